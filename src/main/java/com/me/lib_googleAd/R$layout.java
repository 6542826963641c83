/*
 * Holds integer layout resource ids, which the binding classes pass to LayoutInflater.inflate.
 */
package com.me.lib_googleAd;

public final class R$layout {
  public static final int activity_loading = 2131558434;

  public static final int activity_openad_layout = 2131558438;

  public static final int native_ad_layout = 2131558575;

  public static final int native_ad_layout_2 = 2131558576;

  public static final int native_ad_lite_layout = 2131558577;

  private R$layout() {}
}

/*
 * Holds integer view ids used by the layouts; the binding classes look up child views by these ids
 * and report a missing one by its resource name.
 */
package com.me.lib_googleAd;

public final class R$id {
  public static final int but_click = 2131361956;

  /**
   * cl_loading, lottie_view and the other native ad ids are looked up by both native ad bindings.
   */
  public static final int cl_loading = 2131362013;

  public static final int group_load = 2131362245;

  public static final int ic_view = 2131362269;

  public static final int icon = 2131362270;

  public static final int img_ad_ic = 2131362296;

  public static final int img_ico = 2131362313;

  public static final int lottie_ani = 2131362387;

  public static final int lottie_view = 2131362390;

  public static final int native_ad_view = 2131362456;

  public static final int progressBar = 2131362521;

  public static final int text_content = 2131362746;

  public static final int text_loading = 2131362762;

  public static final int text_title = 2131362780;

  private R$id() {}
}

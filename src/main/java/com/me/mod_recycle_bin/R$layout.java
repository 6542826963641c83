/*
 * Int constants for the four layout resources of this module; the class is never instantiated.
 */
package com.me.mod_recycle_bin;

public final class R$layout {
  public static final int activity_recycle_bin = 2131558440;

  public static final int empty_file_layout = 2131558498;

  public static final int fragment_recycle = 2131558515;

  public static final int rv_recycle_bin_item_layout = 2131558634;

  private R$layout() {
  }
}

/*
 * Holds the integer resource id of one drawable, progress_drawable.
 */
package com.me.lib_googleAd;

public final class R$drawable {
  public static final int progress_drawable = 2131231122;

  private R$drawable() {}
}

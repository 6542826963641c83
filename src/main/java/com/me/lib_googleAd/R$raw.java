/*
 * Holds the integer resource id of one raw resource.
 */
package com.me.lib_googleAd;

public final class R$raw {
  public static final int fsdi98fs = 2131820548;

  private R$raw() {}
}

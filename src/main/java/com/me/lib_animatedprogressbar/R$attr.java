/*
 * Holds integer resource ids for the three custom attributes of the progress bar.
 */
package com.me.lib_animatedprogressbar;

public final class R$attr {
  public static final int animationDuration = 2130968637;

  public static final int bidirectionalAnimate = 2130968693;

  public static final int progressColor = 2130969498;

  private R$attr() {}
}

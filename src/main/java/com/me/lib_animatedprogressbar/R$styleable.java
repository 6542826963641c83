/*
 * Maps each AnimatedProgressBar attribute to its index in the array, whose entries are the R$attr
 * ids in the same order.
 */
package com.me.lib_animatedprogressbar;

public final class R$styleable {
  public static final int AnimatedProgressBar_animationDuration = 0;

  public static final int AnimatedProgressBar_bidirectionalAnimate = 1;

  public static final int AnimatedProgressBar_progressColor = 2;

  public static final int[] AnimatedProgressBar = new int[] {
    2130968637,
    2130968693,
    2130969498
  };

  private R$styleable() {}
}

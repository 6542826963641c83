/*
 * Color resource ids for this module, set in a static block, so they are not compile-time
 * constants.
 */
package com.example.mod_setting;

public final class R$color {
  public static final int button_click;

  public static final int button_not_click;

  public static final int text_language_mark;

  static {
    button_click = 0x7f06003c;
    button_not_click = 0x7f06003f;
    text_language_mark = 0x7f0602b9;
  }

  private R$color() {
  }
}

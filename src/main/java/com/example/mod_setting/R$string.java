/*
 * String resource ids for this module. Only app_name is a compile-time constant; the rest are set
 * in the static block and read from this class at run time.
 */
package com.example.mod_setting;

public final class R$string {
  public static final int Arabic;

  public static final int French;

  public static final int Indonesia;

  public static final int app_name = 0x7f1200a4;

  public static final int english;

  public static final int spanish;

  static {
    Arabic = 0x7f120001;
    French = 0x7f12001b;
    Indonesia = 0x7f12001e;
    english = 0x7f120117;
    spanish = 0x7f120273;
  }

  private R$string() {
  }
}

/*
 * Holds one style resource id as a compile-time constant.
 */
package com.example.mod_setting;

public final class R$style {
  public static final int buttonStyle = 0x7f130483;

  private R$style() {
  }
}

/*
 * Holds drawable resource ids for this module as compile-time constants. The compiler copies each
 * value into any class that reads it rather than loading it from here at run time.
 */
package com.example.mod_setting;

public final class R$drawable {
  public static final int ic_language_mark = 0x7f08011d;

  public static final int ic_setting_feedback_edit = 0x7f080146;

  public static final int ic_setting_item_disguise = 0x7f080147;

  public static final int ic_setting_item_feedback = 0x7f080148;

  public static final int ic_setting_item_language = 0x7f080149;

  public static final int ic_setting_item_privacy_policy = 0x7f08014a;

  public static final int ic_setting_item_recovery_password = 0x7f08014b;

  public static final int ic_setting_item_reset_password = 0x7f08014c;

  public static final int ic_setting_security_delete_all = 0x7f08014d;

  public static final int ic_setting_tiem_tems_of_service = 0x7f08014e;

  public static final int setting_background = 0x7f080195;

  public static final int shape_change_selection = 0x7f080196;

  public static final int white_circle = 0x7f0801a1;

  /**
   * The private constructor keeps other classes from creating instances; only the static fields
   * are meant to be used.
   */
  private R$drawable() {
  }
}

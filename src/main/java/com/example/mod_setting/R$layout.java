/*
 * Holds layout resource ids for this module, assigned in the static block, so none is a
 * compile-time constant. The binding classes pass three of them to LayoutInflater.inflate:
 * activity_feedback, activity_language and activity_reset_password.
 */
package com.example.mod_setting;

public final class R$layout {
  /**
   * ActivityFeedbackBinding.inflate inflates this layout, and then bind checks its children by id.
   */
  public static final int activity_feedback;

  public static final int activity_language;

  public static final int activity_reset_password;

  public static final int activity_security_question_guide;

  public static final int activity_setting;

  public static final int activity_teams_of_service;

  public static final int include_security_child_table_layout;

  public static final int include_security_public_layout;

  public static final int include_security_question_hint;

  public static final int rc_language_list_layout;

  static {
    activity_feedback = 0x7f0d001e;
    activity_language = 0x7f0d0020;
    activity_reset_password = 0x7f0d0029;
    activity_security_question_guide = 0x7f0d002a;
    activity_setting = 0x7f0d002c;
    activity_teams_of_service = 0x7f0d002f;
    include_security_child_table_layout = 0x7f0d007a;
    include_security_public_layout = 0x7f0d007b;
    include_security_question_hint = 0x7f0d007c;
    rc_language_list_layout = 0x7f0d00dd;
  }

  private R$layout() {
  }
}

/*
 * Holds view resource ids for this module's layouts. Every field is assigned in the static block
 * rather than at its declaration, so none is a compile-time constant. Readers load each value from
 * this class at run time, and none can serve as a switch case label. The three binding classes
 * find their required views by ids with these names.
 */
package com.example.mod_setting;

public final class R$id {
  public static final int Disguise;

  public static final int Feedback;

  public static final int Privacy_policy;

  public static final int Reset_Password;

  /**
   * ActivityResetPasswordBinding.bind looks this up first and binds it at once with
   * TitleLayoutBinding.bind. Its field there is named ResetPasswordTitle.
   */
  public static final int Reset_Password_title;

  public static final int Tems_of_service;

  /**
   * This is the first id ActivityLanguageBinding.bind requires. If it is missing, the lookup stops
   * before the button, title or list is searched.
   */
  public static final int ad_frameLayout;

  public static final int back;

  /**
   * ActivityLanguageBinding.bind casts the view with this id to Button. A view of another type
   * there makes bind fail with a ClassCastException instead of the missing-view error.
   */
  public static final int but_setting_language;

  public static final int button_confirm;

  public static final int button_skip;

  /**
   * ActivityResetPasswordBinding.bind resolves this child separately from the root view and also
   * casts it to ConstraintLayout.
   */
  public static final int constraintLayout;

  public static final int constraintLayout2;

  public static final int constraintLayout_change_selection;

  public static final int constraintLayout_input;

  public static final int constraintLayout_selection;

  /**
   * ActivityFeedbackBinding.bind checks this id first. If no child has it, the error names this id
   * and no later id is searched.
   */
  public static final int edit;

  public static final int fragme_security_question_hint;

  public static final int frame_child_table;

  public static final int group_now_text_number;

  /**
   * ActivityResetPasswordBinding.bind reads this as a TextView, just before group_reset_2.
   */
  public static final int group_reset_1;

  public static final int group_reset_2;

  public static final int imageView2;

  public static final int imageView3;

  public static final int imageView4;

  public static final int imageView41;

  public static final int imageView5;

  public static final int imageView6;

  public static final int imageView61;

  public static final int imageView7;

  public static final int imageView71;

  public static final int imageView712;

  public static final int imageView715;

  public static final int imageView9;

  public static final int imageView93;

  public static final int imageView932;

  public static final int imageView9325;

  public static final int img_change;

  public static final int img_delete_all_input;

  public static final int img_mark;

  public static final int img_security_hint;

  /**
   * ActivityLanguageBinding.bind treats the view with this id as an included title layout and
   * wraps it with TitleLayoutBinding.bind.
   */
  public static final int include;

  public static final int include_security;

  public static final int language_setting;

  public static final int layout_language;

  public static final int marquee;

  /**
   * This is the last TextView ActivityResetPasswordBinding.bind looks up before the included table
   * layout.
   */
  public static final int output;

  /**
   * ActivityLanguageBinding.bind casts this view to RecyclerView; it is the last of that class's
   * four lookups.
   */
  public static final int rc_language;

  public static final int recovery_Password;

  /**
   * ActivityFeedbackBinding.bind checks this id second, so its absence is reported only when edit
   * was found.
   */
  public static final int send;

  /**
   * Marks the included title view in activity_feedback, which ActivityFeedbackBinding wraps with
   * TitleLayoutBinding.bind.
   */
  public static final int send_email_title;

  public static final int setting_layout;

  /**
   * ActivityResetPasswordBinding.bind checks this id last and passes the found view to
   * PublicCalculatorLayoutBinding.bind.
   */
  public static final int table_Layout;

  public static final int textView10;

  public static final int textView3;

  public static final int textView5;

  public static final int textView51;

  /**
   * ActivityFeedbackBinding.bind checks this id last, so it appears in the error only when the
   * other three were found.
   */
  public static final int textView6;

  public static final int textView8;

  public static final int textView82;

  public static final int textView822;

  public static final int textView8225;

  public static final int text_Verify;

  public static final int text_help;

  public static final int text_input_edit;

  public static final int text_input_error;

  public static final int text_language;

  public static final int text_now_text_size;

  public static final int text_security_question;

  public static final int text_security_title;

  public static final int text_selection_security_question;

  public static final int the_web;

  public static final int title;

  static {
    Disguise = 0x7f0a0009;
    Feedback = 0x7f0a000b;
    Privacy_policy = 0x7f0a000e;
    Reset_Password = 0x7f0a000f;
    Reset_Password_title = 0x7f0a0010;
    Tems_of_service = 0x7f0a0018;
    ad_frameLayout = 0x7f0a0061;
    back = 0x7f0a0086;
    but_setting_language = 0x7f0a00a7;
    button_confirm = 0x7f0a00b8;
    button_skip = 0x7f0a00c1;
    constraintLayout = 0x7f0a00ed;
    constraintLayout2 = 0x7f0a00ee;
    constraintLayout_change_selection = 0x7f0a00ef;
    constraintLayout_input = 0x7f0a00f0;
    constraintLayout_selection = 0x7f0a00f1;
    edit = 0x7f0a0140;
    fragme_security_question_hint = 0x7f0a01a8;
    frame_child_table = 0x7f0a01ac;
    group_now_text_number = 0x7f0a01c7;
    group_reset_1 = 0x7f0a01c8;
    group_reset_2 = 0x7f0a01c9;
    imageView2 = 0x7f0a01e7;
    imageView3 = 0x7f0a01e9;
    imageView4 = 0x7f0a01ea;
    imageView41 = 0x7f0a01eb;
    imageView5 = 0x7f0a01ec;
    imageView6 = 0x7f0a01ed;
    imageView61 = 0x7f0a01ee;
    imageView7 = 0x7f0a01ef;
    imageView71 = 0x7f0a01f0;
    imageView712 = 0x7f0a01f1;
    imageView715 = 0x7f0a01f2;
    imageView9 = 0x7f0a01f4;
    imageView93 = 0x7f0a01f5;
    imageView932 = 0x7f0a01f6;
    imageView9325 = 0x7f0a01f7;
    img_change = 0x7f0a01fe;
    img_delete_all_input = 0x7f0a0204;
    img_mark = 0x7f0a020e;
    img_security_hint = 0x7f0a0214;
    include = 0x7f0a021a;
    include_security = 0x7f0a021c;
    language_setting = 0x7f0a0239;
    layout_language = 0x7f0a023c;
    marquee = 0x7f0a0258;
    output = 0x7f0a02bb;
    rc_language = 0x7f0a02ea;
    recovery_Password = 0x7f0a02ef;
    send = 0x7f0a0332;
    send_email_title = 0x7f0a0333;
    setting_layout = 0x7f0a0335;
    table_Layout = 0x7f0a0383;
    textView10 = 0x7f0a03a1;
    textView3 = 0x7f0a03a4;
    textView5 = 0x7f0a03a6;
    textView51 = 0x7f0a03a7;
    textView6 = 0x7f0a03a8;
    textView8 = 0x7f0a03aa;
    textView82 = 0x7f0a03ab;
    textView822 = 0x7f0a03ac;
    textView8225 = 0x7f0a03ad;
    text_Verify = 0x7f0a03b2;
    text_help = 0x7f0a03bd;
    text_input_edit = 0x7f0a03c3;
    text_input_error = 0x7f0a03c5;
    text_language = 0x7f0a03c9;
    text_now_text_size = 0x7f0a03d1;
    text_security_question = 0x7f0a03d4;
    text_security_title = 0x7f0a03d5;
    text_selection_security_question = 0x7f0a03d7;
    the_web = 0x7f0a03e5;
    title = 0x7f0a03ec;
  }

  /**
   * The private constructor leaves the class usable only through its static ids.
   */
  private R$id() {
  }
}

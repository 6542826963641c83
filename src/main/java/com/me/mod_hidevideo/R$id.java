/*
 * Holds one int constant per view id name, used to find views inside inflated layouts; the private
 * constructor leaves the class a pure namespace. The values increase strictly from top to bottom,
 * so no two ids in the class share a value.
 */
package com.me.mod_hidevideo;

public final class R$id {
  /**
   * The first six values are consecutive, 2131361892 through 2131361897, but that run ends at
   * add_process_layout; the next value is 2131361905, so ids cannot be derived from each other by
   * arithmetic.
   */
  public static final int add_fun_background = 2131361892;

  public static final int add_fun_camera = 2131361893;

  public static final int add_fun_new_folder = 2131361894;

  public static final int add_fun_videos = 2131361895;

  public static final int add_img = 2131361896;

  public static final int add_process_layout = 2131361897;

  public static final int all_videos_constraint = 2131361905;

  public static final int all_videos_img = 2131361906;

  public static final int all_videos_text = 2131361907;

  /**
   * back is 2131361926 and backButton 2131361927: names differing only by a suffix still map to
   * separate values, so a lookup must use the exact name.
   */
  public static final int back = 2131361926;

  public static final int backButton = 2131361927;

  public static final int bottom_process_list = 2131361945;

  public static final int close = 2131362021;

  public static final int constraintLayout = 2131362029;

  public static final int constraintLayout2 = 2131362030;

  public static final int constraint_add_cameraFile = 2131362035;

  public static final int constraint_add_systemFile = 2131362036;

  public static final int constraint_toolbar_def = 2131362043;

  public static final int constraint_toolbar_selection = 2131362044;

  public static final int date_MB = 2131362064;

  /**
   * delete here is 2131362070 while R$string.delete is 2131886320; the plain int type does not
   * stop one being passed where the other is meant, so the owning class must be named.
   */
  public static final int delete = 2131362070;

  public static final int dialog_click_folder_text = 2131362082;

  public static final int dialog_click_folder_view_group = 2131362083;

  public static final int fdsdf = 2131362184;

  public static final int folder_constraint = 2131362206;

  public static final int folder_fragment = 2131362208;

  public static final int folder_img = 2131362209;

  public static final int folder_item = 2131362210;

  public static final int folder_rc = 2131362211;

  public static final int folder_text = 2131362212;

  public static final int fr_play_video = 2131362215;

  public static final int fragment_content = 2131362219;

  public static final int gridLayout_img = 2131362231;

  public static final int group_add_click = 2131362234;

  public static final int group_add_fun = 2131362235;

  public static final int group_all_videos = 2131362236;

  public static final int group_bottom_activity = 2131362237;

  public static final int group_empty_hint = 2131362240;

  public static final int group_folder = 2131362241;

  public static final int group_textview = 2131362252;

  public static final int guideline2 = 2131362256;

  public static final int hide_list_rc = 2131362260;

  public static final int imageView = 2131362278;

  public static final int imageView2 = 2131362279;

  /**
   * imageView3 is 2131362281 and imageView4 is 2131362282, yet imageView2 is 2131362279, so the
   * numeric suffixes in these names do not track a fixed step in the values.
   */
  public static final int imageView3 = 2131362281;

  public static final int imageView4 = 2131362282;

  public static final int imageView5 = 2131362284;

  public static final int imageView6 = 2131362285;

  public static final int imageView8 = 2131362291;

  public static final int img_add_file = 2131362297;

  public static final int img_add_fun_video_or_photo = 2131362298;

  public static final int img_back = 2131362299;

  public static final int img_bottom_background = 2131362301;

  public static final int img_getCameraFile = 2131362311;

  public static final int img_getSystemFile = 2131362312;

  public static final int img_layout_change = 2131362316;

  public static final int img_layout_edit = 2131362317;

  public static final int img_preview = 2131362321;

  /**
   * included_layout1 through included_layout6 take six consecutive values, 2131362335 to
   * 2131362340, followed directly by included_process and included_toolbar_selection.
   */
  public static final int included_layout1 = 2131362335;

  public static final int included_layout2 = 2131362336;

  public static final int included_layout3 = 2131362337;

  public static final int included_layout4 = 2131362338;

  public static final int included_layout5 = 2131362339;

  public static final int included_layout6 = 2131362340;

  public static final int included_process = 2131362341;

  public static final int included_toolbar_selection = 2131362342;

  public static final int item = 2131362352;

  public static final int layout_group = 2131362363;

  public static final int layout_toolbar_selection = 2131362368;

  /**
   * move, ok and rename also have same-named counterparts in R$string with different values, e.g.
   * ok is 2131362483 here and 2131886620 there.
   */
  public static final int move = 2131362429;

  public static final int move_dialog_ok = 2131362430;

  public static final int move_dialog_retuen = 2131362431;

  public static final int ok = 2131362483;

  public static final int on_click = 2131362488;

  public static final int process_delete_img = 2131362517;

  public static final int process_move_img = 2131362518;

  public static final int process_rename_img = 2131362519;

  public static final int process_restore_img = 2131362520;

  public static final int rc_folder_img = 2131362535;

  public static final int rc_folder_name = 2131362536;

  public static final int rc_folder_number = 2131362537;

  public static final int rc_preview = 2131362540;

  public static final int rc_preview_image = 2131362541;

  public static final int recyclerView = 2131362545;

  public static final int rename = 2131362547;

  public static final int restore = 2131362552;

  public static final int rv_hide_list = 2131362567;

  /**
   * The four tab ids sit at 2131362680 to 2131362683 with no gap, whereas the id before them,
   * rv_hide_list, is 2131362567.
   */
  public static final int tab_1_edit = 2131362680;

  public static final int tab_1_sort = 2131362681;

  public static final int tab_1_view_short_or_big = 2131362682;

  public static final int tab_2_edit = 2131362683;

  public static final int textInputEditText = 2131362713;

  public static final int textView = 2131362720;

  public static final int textView5 = 2131362726;

  public static final int text_add_fun_camera = 2131362739;

  public static final int text_add_fun_new_folder = 2131362740;

  public static final int text_add_fun_video_or_photo = 2131362741;

  public static final int text_empty_hint = 2131362747;

  public static final int text_folder_name = 2131362748;

  public static final int text_hide_list = 2131362751;

  public static final int text_info = 2131362753;

  public static final int text_info_name = 2131362754;

  public static final int text_item = 2131362760;

  public static final int text_title = 2131362780;

  /**
   * tiem_text at 2131362790 and time_hour_minute at 2131362792 differ by two, another gap that
   * rules out counting between ids.
   */
  public static final int tiem_text = 2131362790;

  public static final int time_hour_minute = 2131362792;

  public static final int time_month_day = 2131362793;

  public static final int time_video_uration = 2131362794;

  public static final int title = 2131362796;

  public static final int toolbar_selection = 2131362805;

  public static final int video_def_background = 2131362832;

  public static final int videos_back = 2131362833;

  /**
   * This private constructor is the only one, so no instance can exist and every member is reached
   * statically.
   */
  private R$id() {
  }
}

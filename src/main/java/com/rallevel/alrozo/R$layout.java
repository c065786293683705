/*
 * Assigns each layout a fixed int id, one public static final field per layout name, so
 * activities, dialogs, fragments and list adapters can refer to a layout by name; the splash
 * activities below, for instance, pass a splash_layout id to setContentView. The fields hold no
 * state and need no setup or call order. Each field is a compile-time constant, so Java copies its
 * value into any class that reads it when that class is compiled, and changing a number here
 * reaches callers only after they are recompiled.
 */
package com.rallevel.alrozo;

/**
 * Only constants live here, so every field is read through the class name; final stops any
 * subclass from adding fields that would hide these.
 */
public final class R$layout {
  /**
   * Numbering starts here at 2130903040 and rises by exactly one per field, in declaration order,
   * down to wescore_top at 2130903234. That gives 195 ids with no gaps and no repeats, so a single
   * int stands for exactly one layout.
   */
  public static final int activity_add_card = 2130903040;
  public static final int activity_application_status_query = 2130903041;
  public static final int activity_credit_analysis = 2130903042;
  public static final int activity_credit_payment = 2130903043;
  public static final int activity_credit_privilege = 2130903044;
  public static final int activity_eliteload_protocol = 2130903045;
  public static final int activity_find_pay_pwd = 2130903046;
  public static final int activity_flow_recharge = 2130903047;
  public static final int activity_flowrecharge_result = 2130903048;
  public static final int activity_login = 2130903049;
  public static final int activity_only_name = 2130903050;
  public static final int activity_real_name_auth = 2130903051;
  public static final int activity_redbag = 2130903052;
  /**
   * activity_start and activity_start_ad are separate layouts with neighbouring ids 2130903053 and
   * 2130903054; passing one where the other is meant inflates a different view tree, and
   * findViewById on that tree returns null for views it lacks.
   */
  public static final int activity_start = 2130903053;
  public static final int activity_start_ad = 2130903054;
  public static final int adapter_item_view = 2130903055;
  public static final int app_common_error_view = 2130903056;
  public static final int city_address = 2130903057;
  public static final int common_application_status_qurey_bar = 2130903058;
  public static final int common_base_activity = 2130903059;
  public static final int common_mask_view = 2130903060;
  public static final int common_navigation_bar = 2130903061;
  public static final int contact_view_item = 2130903062;
  public static final int credit_start_line_bottom_info = 2130903063;
  public static final int credit_start_line_page = 2130903064;
  public static final int credit_start_line_top_info = 2130903065;
  /**
   * dialog_ad (2130903066) and dialog_ad_new (2130903067) are two independent ids; the suffix does
   * not make one replace the other.
   */
  public static final int dialog_ad = 2130903066;
  public static final int dialog_ad_new = 2130903067;
  public static final int dialog_add_card_bank_list = 2130903068;
  public static final int dialog_bank_info = 2130903069;
  public static final int dialog_bankcard_active = 2130903070;
  public static final int dialog_certification = 2130903071;
  public static final int dialog_choose_camera = 2130903072;
  public static final int dialog_common_signle_btn_layout = 2130903073;
  public static final int dialog_credit_privilege = 2130903074;
  public static final int dialog_credit_realse = 2130903075;
  public static final int dialog_freezing_layout = 2130903076;
  public static final int dialog_identity = 2130903077;
  public static final int dialog_identity_auth = 2130903078;
  public static final int dialog_load_info = 2130903079;
  public static final int dialog_loan_intereset_warn = 2130903080;
  public static final int dialog_loan_interest = 2130903081;
  public static final int dialog_onebutton_cancel = 2130903082;
  public static final int dialog_only_title_yes = 2130903083;
  public static final int dialog_photo_item_click = 2130903084;
  /**
   * dialog_progress (2130903085) is one of three progress-dialog ids, alongside
   * sdk_dialog_progress (2130903213) and alrozo_dialog_progress (2130903230), and each names a
   * different layout.
   */
  public static final int dialog_progress = 2130903085;
  public static final int dialog_qiandao = 2130903086;
  public static final int dialog_service = 2130903087;
  public static final int dialog_sign_success = 2130903088;
  public static final int dialog_system_safe = 2130903089;
  public static final int dialog_toukui = 2130903090;
  public static final int dialog_update_prigressbar_layout = 2130903091;
  public static final int dialog_version_update_layout = 2130903092;
  public static final int dock_view = 2130903093;
  public static final int elite_loan_common_list = 2130903094;
  public static final int elite_loan_common_list_item = 2130903095;
  public static final int elite_loan_progress_info_view = 2130903096;
  /**
   * fragment1 through fragment4 take the four consecutive ids 2130903097 to 2130903100; the digit
   * is only part of the name, so fragment3 is 2130903097 + 2 = 2130903099.
   */
  public static final int fragment1 = 2130903097;
  public static final int fragment2 = 2130903098;
  public static final int fragment3 = 2130903099;
  public static final int fragment4 = 2130903100;
  public static final int fragment_common_base_page = 2130903101;
  public static final int fragment_credit_file = 2130903102;
  public static final int fragment_creditlimit_file_page = 2130903103;
  public static final int fragment_jyd_bind_card = 2130903104;
  public static final int fragment_jyd_info = 2130903105;
  public static final int fragment_jyd_qualification_verification = 2130903106;
  /**
   * The _copy entry has its own id, 2130903107, one above fragment_jyd_qualification_verification
   * at 2130903106, so the two ids never refer to the same layout.
   */
  public static final int fragment_jyd_qualification_verification_copy = 2130903107;
  public static final int fragment_loan_applicant = 2130903108;
  public static final int fragment_loan_wran_info = 2130903109;
  public static final int fragment_mine_setting = 2130903110;
  public static final int home_common_navigation_bar = 2130903111;
  public static final int home_menu_item = 2130903112;
  public static final int home_menu_item_container = 2130903113;
  /**
   * home_new_page (2130903114), home_page (2130903115) and layout_home_page (2130903159) are three
   * separate ids, and similar names do not make them interchangeable.
   */
  public static final int home_new_page = 2130903114;
  public static final int home_page = 2130903115;
  public static final int home_page_top_item = 2130903116;
  public static final int home_page_top_item_new = 2130903117;
  public static final int home_wescore = 2130903118;
  public static final int item_achievement_viewpager = 2130903119;
  public static final int item_ad_gridview = 2130903120;
  public static final int item_bank_add_list = 2130903121;
  public static final int item_credit_history = 2130903122;
  public static final int item_jyd_auth_list = 2130903123;
  public static final int item_jyd_auth_list_01 = 2130903124;
  public static final int item_new_guide_image = 2130903125;
  public static final int item_privilege_count = 2130903126;
  public static final int item_privilege_task = 2130903127;
  public static final int item_redbag_recode = 2130903128;
  /**
   * item_setting_list1 to item_setting_list4 fill 2130903129 to 2130903132, and
   * item_setting_list_social1 follows at 2130903133.
   */
  public static final int item_setting_list1 = 2130903129;
  public static final int item_setting_list2 = 2130903130;
  public static final int item_setting_list3 = 2130903131;
  public static final int item_setting_list4 = 2130903132;
  public static final int item_setting_list_social1 = 2130903133;
  public static final int item_single_column = 2130903134;
  public static final int layout_about_item = 2130903135;
  public static final int layout_about_page = 2130903136;
  public static final int layout_achievement_page = 2130903137;
  public static final int layout_addressbook = 2130903138;
  public static final int layout_addressbook_success = 2130903139;
  public static final int layout_answer_view = 2130903140;
  public static final int layout_auth_card_item = 2130903141;
  public static final int layout_auth_card_viewpager = 2130903142;
  public static final int layout_auth_credit_top = 2130903143;
  public static final int layout_auth_security_protrol = 2130903144;
  public static final int layout_common_webview = 2130903145;
  public static final int layout_contact_list_page = 2130903146;
  public static final int layout_credit_limit_card_auth_item_view = 2130903147;
  public static final int layout_credit_limit_page = 2130903148;
  public static final int layout_credit_mask_view = 2130903149;
  public static final int layout_dialog_sms_message = 2130903150;
  public static final int layout_elite_loan_activity = 2130903151;
  public static final int layout_feedback_page = 2130903152;
  public static final int layout_forget_pwd_view = 2130903153;
  public static final int layout_fragment_common_webview = 2130903154;
  public static final int layout_frist_navigation_login_register = 2130903155;
  public static final int layout_home_banner = 2130903156;
  public static final int layout_home_mask_view = 2130903157;
  public static final int layout_home_menu_view = 2130903158;
  public static final int layout_home_page = 2130903159;
  public static final int layout_identity_auth_page = 2130903160;
  public static final int layout_info_boss = 2130903161;
  public static final int layout_info_staff = 2130903162;
  public static final int layout_info_student = 2130903163;
  public static final int layout_instruction_page = 2130903164;
  public static final int layout_jyd_bottom = 2130903165;
  public static final int layout_jyd_line_gray = 2130903166;
  public static final int layout_jyd_verfication_top = 2130903167;
  public static final int layout_key_board = 2130903168;
  public static final int layout_mine_page = 2130903169;
  public static final int layout_new_register = 2130903170;
  public static final int layout_oauthv2_authorize_page = 2130903171;
  public static final int layout_peepingfriendsquota = 2130903172;
  public static final int layout_pic_address_dialog = 2130903173;
  public static final int layout_pic_task_dialog = 2130903174;
  public static final int layout_quota_detail_page = 2130903175;
  public static final int layout_register_first_input_name_dialog = 2130903176;
  public static final int layout_register_firststep = 2130903177;
  public static final int layout_register_third_boss = 2130903178;
  public static final int layout_register_third_staff = 2130903179;
  public static final int layout_register_third_student = 2130903180;
  public static final int layout_register_thirdstep_common = 2130903181;
  public static final int layout_register_thirdstep_common_info_view = 2130903182;
  public static final int layout_show_no_network_view = 2130903183;
  public static final int layout_status = 2130903184;
  public static final int layout_system_upgrade_page = 2130903185;
  public static final int layout_taobao_dialog = 2130903186;
  public static final int layout_taobao_webview = 2130903187;
  public static final int layout_user_no_id_dialog = 2130903188;
  public static final int layout_view_invite_friends = 2130903189;
  public static final int layout_view_invite_friends_bound = 2130903190;
  public static final int layout_view_invite_friends_peep = 2130903191;
  public static final int layout_wescore_page = 2130903192;
  /**
   * The four linkface_ fields occupy 2130903193 to 2130903196 in a single run.
   */
  public static final int linkface_activity_liveness = 2130903193;
  public static final int linkface_fragment_camera_overlap = 2130903194;
  public static final int linkface_layout_open_mouth_anim = 2130903195;
  public static final int linkface_view_alertdialog = 2130903196;
  public static final int main = 2130903197;
  public static final int month = 2130903198;
  public static final int navigation_imageview = 2130903199;
  public static final int notification_progress = 2130903200;
  public static final int pay_result = 2130903201;
  public static final int quota_head_view = 2130903202;
  public static final int quota_item_view = 2130903203;
  public static final int recharge_contact = 2130903204;
  public static final int recharge_contact_item = 2130903205;
  public static final int recharge_flow_item = 2130903206;
  public static final int rechargeflow_contact_dialog = 2130903207;
  public static final int rechargeflow_contact_dialog_item = 2130903208;
  public static final int refresh_listview_footer = 2130903209;
  public static final int refresh_listview_header = 2130903210;
  /**
   * sdk_common_base_activity (2130903211) and sdk_common_navigation_bar (2130903212) differ from
   * common_base_activity (2130903059) and common_navigation_bar (2130903061), so each pair picks
   * two different layouts.
   */
  public static final int sdk_common_base_activity = 2130903211;
  public static final int sdk_common_navigation_bar = 2130903212;
  public static final int sdk_dialog_progress = 2130903213;
  public static final int sdk_liveness_auth_success_page = 2130903214;
  public static final int selector_mine_item_white = 2130903215;
  public static final int sina_auth_webview_layout = 2130903216;
  /**
   * splash_layout is the 178th field, so its id is 2130903040 + 177 = 2130903217.
   */
  public static final int splash_layout = 2130903217;
  public static final int tao_bao_merge = 2130903218;
  public static final int toast_view = 2130903219;
  public static final int view_banner = 2130903220;
  public static final int view_credit_task_footer = 2130903221;
  public static final int view_cycle_viewpager_contet = 2130903222;
  public static final int view_cycle_viewpager_indicator = 2130903223;
  public static final int view_names_item = 2130903224;
  public static final int view_peeping_friends_quota_item = 2130903225;
  public static final int view_toast = 2130903226;
  public static final int voicecode_dialog = 2130903227;
  /**
   * The three alrozo_ names break the otherwise alphabetical run, sitting between voicecode_dialog
   * and week, yet their ids 2130903228 to 2130903230 continue the count. Because each value is a
   * literal, moving a field would not change its number.
   */
  public static final int alrozo_about_page = 2130903228;
  public static final int alrozo_activity_taobao_webview = 2130903229;
  public static final int alrozo_dialog_progress = 2130903230;
  public static final int week = 2130903231;
  public static final int wescore_bottom = 2130903232;
  public static final int wescore_content = 2130903233;
  /**
   * wescore_top holds the largest id, 2130903234; week and the three wescore_ fields take the last
   * four values, 2130903231 to 2130903234.
   */
  public static final int wescore_top = 2130903234;
}

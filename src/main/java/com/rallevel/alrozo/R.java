package com.rallevel.alrozo;

public final class R {
    public static final class string {

        public static final int multiImg = 2131099828;
        public static final int singleImg = 2131099827;
        public static final int blink = 2131099829;
        public static final int bank_card_auth_title = 2131099675;
        public static final int bank_card_number_input = 2131099676;
        public static final int bank_card_title_item = 2131099677;
        public static final int bank_card_make_money_verification = 2131099678;
        public static final int bank_card_title_make_money_verification = 2131099679;
        public static final int bank_card_wrong_answer = 2131099680;
        public static final int bank_card_wrong_answer_ = 2131099681;
        public static final int bank_card_wrong_answer_verification = 2131099682;
        /**
         * 已经开通
         */
        public static final int bank_card_isActive = 2131099686;
        public static final int bank_card_play_money = 2131099683;
        public static final int bank_card_play_money_Failure = 2131099684;
        public static final int bank_card_play_money_Again = 2131099685;

        public static final int cancel = 2131099657;
        public static final int confirm = 2131099656;

        public static final int name_repeat = 2131099661;
        public static final int id_real_number = 2131099662;
        public static final int pwd_format_error = 2131099663;
        public static final int pwd_length_error = 2131099664;
        /**
         * 短信验证码格式不对
         */
        public static final int verification_code_format_error = 2131099666;
        /**
         * 手机验证码错误
         */
        public static final int verification_code_error = 2131099665;

        public static final int id_error = 2131099659;
        public static final int input_id_error = 2131099660;
        public static final int shop_name_isnull = 2131099667;
        public static final int mobile_error = 2131099658;

        public static final int email_format_error = 2131099668;

        public static final int dialog_net_request_msg = 2131099669;
        public static final int show_first_enter_dialog = 2131099670;

        public static final int share_wescore_plamt_tip = 2131099672;
        public static final int share_plamt_tip = 2131099671;
        public static final int share_weixin_plamt_tip = 2131099673;
        public static final int share_weixin_f_plamt_tip = 2131099674;

        public static final int wescore_name = 2131099717;
        public static final int yaoqing_name = 2131099718;

        public static final int qiaodao = 2131099720;
        public static final int month_name_format = 2131099722;
        public static final int day_name_format = 2131099723;

        public static final int credit_limit_card1_tip = 2131099724;
        public static final int credit_limit_card2_tip = 2131099725;
        public static final int credit_limit_card3_tip = 2131099726;
        public static final int credit_limit_card4_tip = 2131099727;
        public static final int credit_limit_one_tip = 2131099728;

        public static final int credit_limit_account_has_auth_tip = 2131099729;

        public static final int credit_enter_auth = 2131099778;
        public static final int dialog_has_auth_text = 2131099730;
        public static final int dialog_touch_me_now = 2131099731;
        public static final int taobao_web_login_identifytion_title = 2131099732;

        public static final int taobao_web_login_protect_tips = 2131099733;
        public static final int taobao_web_login_protect_way_tips = 2131099734;
        public static final int taobao_web_code = 2131099735;
        public static final int taobao_web_code_unreceieve = 2131099736;
        public static final int taobao_web_code_get_text = 2131099737;
        public static final int taobao_web_confirm = 2131099738;
        public static final int taobao_web_notice = 2131099739;

        public static final int bankcard_answer_error = 2131099740;


        public static final int bankcard_already_auth_lots_of_z = 2131099743;
        public static final int bankcard_can_auth_lots_of_z = 2131099742;
        public static final int bankcard_play_money_input_money = 2131099741;
        public static final int bankcard_play_money_tip_Failure = 2131099744;
        public static final int bankcard_play_money_tip_Success = 2131099745;

        public static final int card_sina_name = 2131099746;
        public static final int card_taobao_name = 2131099747;
        public static final int card_jingdong_name = 2131099748;
        public static final int card_learn_name = 2131099749;
        public static final int card_yys_name = 2131099750;
        public static final int card_zxbg_name = 2131099751;
        public static final int card_renren_name = 2131099752;
        public static final int card_qq_name = 2131099753;
        public static final int card_email_name = 2131099754;
        public static final int card_bank_name = 2131099755;
        public static final int auth_success_tip = 2131099756;
        public static final int commit_success_tip = 2131099757;
        public static final int sign_success_tip = 2131099758;
        public static final int no_answer_tip = 2131099759;
        public static final int item_ed_update_need_time_tip = 2131099760;
        public static final int city = 2131099761;

        public static final int btn_save = 2131099762;
        public static final int btn_cancel = 2131099763;

        public static final int credit_start_line = 2131099764;
        public static final int credit_real_name = 2131099765;
        public static final int credit_real_name_tip = 2131099766;
        public static final int credit_id_no_text = 2131099767;
        public static final int credit_id_no = 2131099768;
        public static final int credit_mine_identify = 2131099769;
        public static final int credit_student = 2131099770;
        public static final int credit_salary = 2131099771;
        public static final int credit_boss = 2131099772;
        public static final int credit_company = 2131099773;
        public static final int credit_company_position = 2131099774;
        public static final int credit_email = 2131099775;
        public static final int credit_now_address = 2131099776;

        public static final int credit_private_protrol = 2131099777;
        public static final int credit_tip_real_info = 2131099779;
        public static final int credit_no_text = 2131099785;
        public static final int credit_fen_text = 2131099786;
        public static final int credit_pinming_text = 2131099787;

        public static final int elite_loan_title = 2131099780;
        public static final int elite_loan_apply_money = 2131099781;
        public static final int elite_loan_zy = 2131099782;
        public static final int elite_loan_info_fill_in = 2131099783;
        public static final int elite_loan_bind_bankcard = 2131099784;
        public static final int elite_loan_selected_province = 2131099792;

        public static final int elite_loan_selected_company_province = 2131099788;
        public static final int elite_loan_selected_live_province = 2131099789;

        public static final int elite_loan_selected_company_city = 2131099790;
        public static final int elite_loan_selected_live_city = 2131099791;
        public static final int elite_loan_selected_city = 2131099793;
        public static final int elite_loan_detail_address = 2131099794;
        public static final int elite_loan_detail_address_invalid = 2131099795;
        public static final int elite_loan_detail_address_com_invalid = 2131099796;
        public static final int elite_loan_detail_company_name_invalid = 2131099797;
        public static final int elite_loan_company_position_invalid = 2131099798;
        public static final int elite_loan_company_name = 2131099799;

        public static final int elite_loan_company_phone_area = 2131099800;

        public static final int elite_loan_company_phone = 2131099801;

        public static final int elite_loan_company_position = 2131099802;
        public static final int elite_loan_input_name = 2131099803;
        public static final int elite_loan_selected_relative = 2131099804;
        public static final int elite_loan_selected_family_relative = 2131099805;
        public static final int elite_loan_input_phone = 2131099806;
        public static final int elite_loan_input_right_name = 2131099807;
        public static final int elite_loan_input_right_phone = 2131099808;
        public static final int elite_loan_input_code = 2131099809;

        /**
         * 活体检测
         */
        public static final int sensetime_app_name = 2131099810;
        public static final int result_note = 2131099811;
        public static final int start_note = 2131099812;
        public static final int start_button = 2131099813;
        public static final int note_01 = 2131099814;
        public static final int note_done_detect = 2131099815;
        public static final int note_wink = 2131099816;
        public static final int note_mouth = 2131099817;
        public static final int note_nod = 2131099818;
        public static final int note_shakehead = 2131099819;
        public static final int time_out_dialog_msg = 2131099820;
        public static final int time_out_dialog_title = 2131099822;
        public static final int track_missed_dialog_msg = 2131099821;
        public static final int track_missed_dialog_title = 2131099823;
        public static final int note_cancel = 2131099824;
        public static final int restart_preview = 2131099825;

        public static final int liveface = 2131099826;
        public static final int mouth = 2131099830;
        public static final int nod = 2131099831;
        public static final int yaw = 2131099832;

        public static final int liveDetect = 2131099833;

        public static final int linkface_failure_dialog_title = 2131099834;
        public static final int locan_applicant_text_info = 2131099835;
        public static final int locan_applicant_bt_pro = 2131099836;
        public static final int application_status_quresy = 2131099837;
        public static final int locan_momeny_dialog = 2131099838;
        public static final int loan_money_imge = 2131099839;
        public static final int loan_interest_imge = 2131099840;
        public static final int loan_interest_imge_one = 2131099841;
        public static final int loan_interest_imge_two = 2131099842;
        public static final int loan_interest_imge_three = 2131099843;

        public static final int month = 2131099844;

        public static final int loan_money_default = 2131099845;
        public static final int loan_appliant_use_no_empty = 2131099846;
        public static final int loan_money_no_empty = 2131099847;
        public static final int loan_intereset_text_change = 2131099848;

        public static final int bbs_last_time = 2131099849;
        public static final int bbs_adver_btn = 2131099850;

        public static final int net_not_connected = 2131099851;
        public static final int net_no_layout_connected = 2131099852;

        public static final int dialog_setting_head_title = 2131099712;
        public static final int dialog_choose_camera = 2131099713;
        public static final int dialog_choose_picture = 2131099714;

        public static final int error_description = 2131099700;
        public static final int cannt_getfile = 2131099707;
        public static final int msg_negative = 2131099710;
        public static final int msg_positive = 2131099709;

        public static final int mine_title = 2131099716;

        public static final int dati_name = 2131099719;

        public static final int about_alrozo = 2131099721;

        /**
         *  版本更新提示升级
         */
        public static final int update_title = 2131099703;

        public static final int common_dialog_cancel_btn_text = 2131099715;

        public static final int input_right_invited_code = 2131099687;
        public static final int red_pager_customer_number = 2131099688;
        public static final int red_pager_yqm_user_have_tip = 2131099689;
        public static final int red_pager_input_name_tip = 2131099690;
        public static final int taobao_tongyi_protocol_Text = 2131099691;

        public static final int CommonError = 2131099708;

        public static final int errcode_success = 2131099692;
        public static final int errcode_cancel = 2131099693;
        public static final int errcode_deny = 2131099694;
        public static final int errcode_unknown = 2131099695;

        public static final int no_open_jingdon = 2131099696;
        public static final int no_open_yys = 2131099697;
        public static final int no_open_zxyh = 2131099698;

        public static final int security_protrol = 2131099699;

        public static final int red_pager_keling = 2131099853;
        public static final int red_pager_has_lingqu = 2131099855;
        public static final int red_pager_yuan = 2131099854;
        public static final int red_pager_invited_record = 2131099856;
        public static final int red_pager_invited_friends_get_red_wallet = 2131099857;
        public static final int red_pager_invited_friends_get_red_wallet_ = 2131099858;
        public static final int red_pager_take_money = 2131099859;

        public static final int red_pager_take_money_dialog_msg = 2131099860;
        public static final int red_pager_take_money_now = 2131099861;
        public static final int red_pager_take_money_next = 2131099862;
        public static final int red_pager_my_title = 2131099863;

        public static final int red_pager_cash_title = 2131099864;
        public static final int red_pager_wallet_time_tip = 2131099865;
        public static final int red_pager_wallet_10_tip = 2131099866;
        public static final int red_pager_wallet_2_tip = 2131099867;
        public static final int red_pager_wallet_0_tip = 2131099868;
        public static final int red_pager_take_money_info_text = 2131099869;
        public static final int red_pager_take_money_pwd = 2131099870;
        public static final int red_pager_take_money_pay_pwd_tip = 2131099871;
        public static final int red_pager_take_money_confirm_pay_pwd_tip = 2131099872;
        public static final int red_pager_take_money_tip = 2131099873;
        public static final int red_pager_take_money_no_tip = 2131099874;
        public static final int red_pager_take_money_dealing_tip = 2131099875;
        public static final int red_pager_not_enought_tip = 2131099876;
        public static final int red_pager_need_5_tip = 2131099877;
        public static final int red_pager_gonglue_title = 2131099878;
        public static final int fenxiang_red_wallet_msg = 2131099879;
        public static final int fenxiang_red_wallet_sms_msg = 2131099880;
        public static final int fenxiang_red_wallet_text = 2131099881;
        public static final int red_pager_who_is_real_friend = 2131099882;
        public static final int red_pager_unlogin_tip = 2131099883;
        public static final int red_pager_take_out_bad_net = 2131099884;
        public static final int red_pager_cash_card_no = 2131099885;
        public static final int red_pager_cash_khh_name = 2131099886;
        public static final int red_pager_cash_khh_zh_name = 2131099887;
        public static final int red_pager_cash_keling = 2131099888;

        public static final int refresh_listview_header_hint_normal = 2131099648;
        public static final int refresh_listview_header_hint_ready = 2131099649;
        public static final int refresh_listview_header_hint_loading = 2131099650;
        public static final int refresh_listview_footer_hint_normal = 2131099651;
        public static final int refresh_listview_footer_hint_loading = 2131099652;
        public static final int refresh_listview_the_end = 2131099653;
        public static final int app_name = 2131099654;

        public static final int msg_exit_message = 2131099655;

        public static final int downloading = 2131099702;


        public static final int download = 2131099701;

        public static final int unknow_filesize = 2131099706;

        public static final int update_toast_start = 2131099704;

        public static final int update_toast_latest = 2131099705;
        public static final int msg_nomore = 2131099711;

        public static final int red_pager_cash_tx_money_tip = 2131099889;
        public static final int red_pager_cash_input_pay_pwd_tip = 2131099890;
        public static final int red_pager_cash_forget_pwd_tip = 2131099891;
        public static final int red_pager_cash_jj_card_give_mobile = 2131099892;
        public static final int red_pager_cash_update_card_no_tip = 2131099893;
        public static final int red_pager_cash_phone_text = 2131099894;
        public static final int red_pager_take_out_success_title = 2131099895;
        public static final int red_pager_take_out_success_money_text = 2131099896;
        public static final int red_pager_take_out_advance_acount_text = 2131099897;

        public static final int red_pager_take_out__money_text = 2131099898;
        public static final int continue_invited = 2131099899;
        public static final int red_pager_invited_frined_tip = 2131099900;
        public static final int red_pager_invited_frined_e_h_tip = 2131099901;
        public static final int red_pager_invited_frined_one_10__tip = 2131099902;
        public static final int red_pager_invited_frined_prize_is_no_limit = 2131099903;
        public static final int red_pager_invited_frined_waikuai_chance = 2131099904;
        public static final int red_pager_invited_frined_look_rule = 2131099905;

        public static final int red_pager_Reminder = 2131099906;

        public static final int alrozo_40031a = 2131099907;
        public static final int alrozo_40041a = 2131099908;
        public static final int alrozo_40042a = 2131099909;
        public static final int alrozo_40043a = 2131099910;
        public static final int alrozo_40044a = 2131099911;
        public static final int alrozo_90001a = 2131099912;
        public static final int alrozo_90002a = 2131099913;
        public static final int alrozo_90003a = 2131099914;
        public static final int alrozo_90004a = 2131099915;
        public static final int alrozo_90005a = 2131099916;
        public static final int alrozo_90006a = 2131099917;
        public static final int alrozo_90007a = 2131099918;
        public static final int alrozo_90008a = 2131099919;
        public static final int alrozo_90009a = 2131099920;
        public static final int alrozo_90010a = 2131099921;
        public static final int alrozo_90011a = 2131099922;
        public static final int alrozo_90012a = 2131099923;
        public static final int alrozo_90013a = 2131099924;
        public static final int alrozo_90014a = 2131099925;
        public static final int alrozo_90015a = 2131099926;
        public static final int alrozo_90016a = 2131099927;
        public static final int alrozo_90017a = 2131099928;
        public static final int alrozo_90018a = 2131099929;
        public static final int alrozo_90019a = 2131099930;
        public static final int alrozo_90020a = 2131099931;
        public static final int alrozo_90021a = 2131099932;
        public static final int alrozo_90022a = 2131099933;
        public static final int alrozo_90023a = 2131099934;
        public static final int alrozo_90024a = 2131099935;
        public static final int alrozo_90025a = 2131099936;
        public static final int alrozo_90026a = 2131099937;
        public static final int alrozo_90027a = 2131099938;
        public static final int alrozo_90028a = 2131099939;
        public static final int alrozo_90029a = 2131099940;
        public static final int alrozo_90030a = 2131099941;
        public static final int alrozo_90031a = 2131099942;
        public static final int alrozo_90032a = 2131099943;
        public static final int alrozo_90033a = 2131099944;
        public static final int alrozo_90034a = 2131099945;
        public static final int alrozo_90035a = 2131099946;
        public static final int alrozo_90036a = 2131099947;
        public static final int alrozo_90037a = 2131099948;
        public static final int alrozo_90038a = 2131099949;
        public static final int alrozo_90039a = 2131099950;
        public static final int alrozo_90040a = 2131099951;
        public static final int alrozo_90041a = 2131099952;
        public static final int alrozo_90042a = 2131099953;
        public static final int alrozo_90043a = 2131099954;
        public static final int alrozo_90044a = 2131099955;
        public static final int alrozo_90045a = 2131099956;
        public static final int alrozo_90046a = 2131099957;
        public static final int alrozo_90047a = 2131099958;
        public static final int alrozo_90048a = 2131099959;
        public static final int alrozo_90049a = 2131099960;
        public static final int alrozo_90050a = 2131099961;
        public static final int alrozo_90051a = 2131099962;
        public static final int alrozo_90052a = 2131099963;
        public static final int alrozo_90053a = 2131099964;
        public static final int alrozo_90054a = 2131099965;
        public static final int alrozo_90055a = 2131099966;
        public static final int alrozo_90056a = 2131099967;
        public static final int alrozo_90057a = 2131099968;
        public static final int alrozo_90058a = 2131099969;
        public static final int alrozo_90059a = 2131099970;
        public static final int alrozo_90060a = 2131099971;
        public static final int alrozo_90061a = 2131099972;
        public static final int alrozo_90062a = 2131099973;
        public static final int alrozo_90063a = 2131099974;
        public static final int alrozo_90064a = 2131099975;
        public static final int alrozo_90065a = 2131099976;
        public static final int alrozo_90066a = 2131099977;
        public static final int alrozo_90067a = 2131099978;
        public static final int alrozo_90068a = 2131099979;
        public static final int alrozo_90069a = 2131099980;
        public static final int alrozo_90070a = 2131099981;
        public static final int alrozo_90071a = 2131099982;
        public static final int alrozo_90072a = 2131099983;
        public static final int alrozo_90073a = 2131099984;
        public static final int alrozo_90074a = 2131099985;
        public static final int alrozo_90075a = 2131099986;
        public static final int alrozo_90076a = 2131099987;
        public static final int alrozo_90077a = 2131099988;
        public static final int alrozo_90078a = 2131099989;
        public static final int alrozo_90079a = 2131099990;
        public static final int alrozo_90080a = 2131099991;
        public static final int alrozo_90081a = 2131099992;
        public static final int alrozo_90082a = 2131099993;
        public static final int alrozo_90083a = 2131099994;
        public static final int alrozo_90084a = 2131099995;
        public static final int alrozo_90085a = 2131099996;
        public static final int alrozo_90086a = 2131099997;
        public static final int alrozo_90087a = 2131099998;
        public static final int alrozo_90088a = 2131099999;
        public static final int alrozo_90089a = 2131100000;
        public static final int alrozo_90090a = 2131100001;
        public static final int alrozo_90091a = 2131100002;
        public static final int alrozo_90092a = 2131100003;
        public static final int alrozo_90093a = 2131100004;
        public static final int alrozo_90094a = 2131100005;
        public static final int alrozo_90095a = 2131100006;
        public static final int alrozo_90096a = 2131100007;
        public static final int alrozo_90097a = 2131100008;
        public static final int alrozo_90098a = 2131100009;
        public static final int alrozo_90099a = 2131100010;
        public static final int alrozo_90100a = 2131100011;
        public static final int alrozo_90101a = 2131100012;
        public static final int alrozo_90102a = 2131100013;
        public static final int alrozo_90103a = 2131100014;
        public static final int alrozo_90104a = 2131100015;
        public static final int alrozo_90105a = 2131100016;
        public static final int alrozo_90106a = 2131100017;
        public static final int alrozo_90107a = 2131100018;
        public static final int alrozo_90108a = 2131100019;
        public static final int alrozo_90109a = 2131100020;
        public static final int alrozo_90110a = 2131100021;
        public static final int alrozo_90111a = 2131100022;
        public static final int alrozo_90112a = 2131100023;
        public static final int alrozo_90113a = 2131100024;
        public static final int alrozo_90114a = 2131100025;
        public static final int alrozo_90115a = 2131100026;
        public static final int alrozo_90116a = 2131100027;
        public static final int alrozo_90117a = 2131100028;
        public static final int alrozo_90118a = 2131100029;
        public static final int alrozo_90119a = 2131100030;
        public static final int alrozo_90120a = 2131100031;
        public static final int alrozo_90121a = 2131100032;
        public static final int alrozo_90122a = 2131100033;
        public static final int alrozo_90123a = 2131100034;
        public static final int alrozo_90124a = 2131100035;
        public static final int alrozo_90125a = 2131100036;
        public static final int alrozo_90126a = 2131100037;
        public static final int alrozo_90127a = 2131100038;
        public static final int alrozo_90128a = 2131100039;
        public static final int alrozo_90129a = 2131100040;
        public static final int alrozo_90130a = 2131100041;
        public static final int alrozo_90131a = 2131100042;
        public static final int alrozo_90132a = 2131100043;
        public static final int alrozo_90133a = 2131100044;
        public static final int alrozo_90134a = 2131100045;
        public static final int alrozo_90135a = 2131100046;
        public static final int alrozo_90136a = 2131100047;
        public static final int alrozo_90137a = 2131100048;
        public static final int alrozo_90138a = 2131100049;
        public static final int alrozo_90139a = 2131100050;
        public static final int alrozo_90140a = 2131100051;
        public static final int alrozo_90141a = 2131100052;
        public static final int alrozo_90142a = 2131100053;
        public static final int alrozo_90143a = 2131100054;
        public static final int alrozo_90144a = 2131100055;
        public static final int alrozo_90145a = 2131100056;
        public static final int alrozo_90146a = 2131100057;
        public static final int alrozo_90147a = 2131100058;
        public static final int alrozo_90148a = 2131100059;
        public static final int alrozo_90149a = 2131100060;
        public static final int alrozo_90150a = 2131100061;
        public static final int alrozo_90151a = 2131100062;
        public static final int alrozo_90152a = 2131100063;
        public static final int alrozo_90153a = 2131100064;
        public static final int alrozo_90154a = 2131100065;
        public static final int alrozo_90155a = 2131100066;
        public static final int alrozo_90156a = 2131100067;
        public static final int alrozo_90157a = 2131100068;
        public static final int alrozo_90158a = 2131100069;
        public static final int alrozo_90159a = 2131100070;
        public static final int alrozo_90160a = 2131100071;
        public static final int alrozo_90161a = 2131100072;
        public static final int alrozo_90162a = 2131100073;
        public static final int alrozo_90163a = 2131100074;
        public static final int alrozo_90164a = 2131100075;
        public static final int alrozo_90165a = 2131100076;
        public static final int alrozo_90166a = 2131100077;
        public static final int alrozo_90167a = 2131100078;
        public static final int alrozo_90168a = 2131100079;
        public static final int alrozo_90169a = 2131100080;
        public static final int alrozo_90170a = 2131100081;
        public static final int alrozo_90171a = 2131100082;
        public static final int alrozo_90172a = 2131100083;
        public static final int alrozo_90173a = 2131100084;
        public static final int alrozo_90174a = 2131100085;
        public static final int alrozo_90175a = 2131100086;
        public static final int alrozo_90176a = 2131100087;
        public static final int alrozo_90177a = 2131100088;
        public static final int alrozo_90178a = 2131100089;
        public static final int alrozo_90179a = 2131100090;
        public static final int alrozo_90180a = 2131100091;
        public static final int alrozo_90181a = 2131100092;
        public static final int alrozo_90182a = 2131100093;
        public static final int alrozo_90183a = 2131100094;
        public static final int alrozo_90184a = 2131100095;
        public static final int alrozo_90185a = 2131100096;
        public static final int alrozo_90186a = 2131100097;
        public static final int alrozo_90187a = 2131100098;
        public static final int alrozo_90188a = 2131100099;
        public static final int alrozo_90189a = 2131100100;
        public static final int alrozo_90190a = 2131100101;
        public static final int alrozo_90191a = 2131100102;
        public static final int alrozo_90192a = 2131100103;
        public static final int alrozo_90193a = 2131100104;
        public static final int alrozo_90194a = 2131100105;
        public static final int alrozo_90195a = 2131100106;
        public static final int alrozo_90196a = 2131100107;
        public static final int alrozo_90197a = 2131100108;
        public static final int alrozo_90198a = 2131100109;
        public static final int alrozo_90199a = 2131100110;
        public static final int alrozo_90200a = 2131100111;
        public static final int alrozo_90201a = 2131100112;
        public static final int alrozo_90202a = 2131100113;
        public static final int alrozo_90203a = 2131100114;
        public static final int alrozo_90204a = 2131100115;
        public static final int alrozo_90205a = 2131100116;
        public static final int alrozo_90206a = 2131100117;
        public static final int alrozo_90207a = 2131100118;
        public static final int alrozo_90208a = 2131100119;
        public static final int alrozo_90209a = 2131100120;
        public static final int alrozo_90210a = 2131100121;
        public static final int alrozo_90211a = 2131100122;
        public static final int alrozo_90212a = 2131100123;
        public static final int alrozo_90213a = 2131100124;
        public static final int alrozo_90214a = 2131100125;
        public static final int alrozo_90215a = 2131100126;
        public static final int alrozo_90216a = 2131100127;
        public static final int alrozo_90217a = 2131100128;
        public static final int alrozo_90218a = 2131100129;
        public static final int alrozo_90219a = 2131100130;
        public static final int alrozo_90220a = 2131100131;
        public static final int alrozo_90301a = 2131100132;
        public static final int alrozo_90302a = 2131100133;
        public static final int alrozo_90303a = 2131100134;
        public static final int alrozo_90304a = 2131100135;
        public static final int alrozo_90305a = 2131100136;
        public static final int alrozo_90306a = 2131100137;
        public static final int alrozo_90307a = 2131100138;
        public static final int alrozo_90308a = 2131100139;
        public static final int alrozo_90309a = 2131100140;
        public static final int alrozo_90310a = 2131100141;
        public static final int alrozo_90311a = 2131100142;
        public static final int alrozo_90312a = 2131100143;
        public static final int alrozo_90313a = 2131100144;
        public static final int alrozo_90314a = 2131100145;
        public static final int alrozo_90315a = 2131100146;
        public static final int alrozo_90316a = 2131100147;
        public static final int alrozo_90317a = 2131100148;
        public static final int alrozo_90318a = 2131100149;
        public static final int alrozo_90319a = 2131100150;
        public static final int alrozo_90320a = 2131100151;


        public static final int sdk_network_error = 2131100152;
    }
}

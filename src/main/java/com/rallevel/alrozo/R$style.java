/*
 * Gives each style and theme name a fixed int id, so code can apply a style by name. The 101
 * fields are listed by name, but their values do not follow that order: together they use each
 * number from 2131230720 to 2131230820 exactly once. As compile-time constants, the values are
 * copied into any class that reads them when that class is compiled.
 */
package com.rallevel.alrozo;

public final class R$style {
  /**
   * Field order follows the names, not the ids: AlertDialogStyle is 2131230737, while the next
   * field, Animation, jumps to 2131230798, so a field's position says nothing about its value.
   */
  public static final int AlertDialogStyle = 2131230737;
  public static final int Animation = 2131230798;
  public static final int AppBaseTheme = 2131230764;
  public static final int AppTheme = 2131230765;
  public static final int CalendarCell = 2131230802;
  /**
   * CalendarCell_CalendarDate (2131230804) and CalendarCell_DayHeader (2131230803) are separate
   * ids from CalendarCell (2131230802), despite the shared prefix.
   */
  public static final int CalendarCell_CalendarDate = 2131230804;
  public static final int CalendarCell_DayHeader = 2131230803;
  public static final int CalendarTitle = 2131230801;
  public static final int ContentOverlay = 2131230767;
  public static final int CustomTabPageIndicator_Text = 2131230796;
  public static final int MyDialogStyle = 2131230759;
  public static final int MyListView = 2131230768;
  public static final int NoAnimationTheme = 2131230797;
  public static final int TransparentDialog = 2131230806;
  public static final int app_popwindow_anim = 2131230760;
  /**
   * The seven application_status_qurey fields cover 2131230750 to 2131230756 in mixed order; ll_bg
   * is the lowest at 2131230750, and ll_time the highest at 2131230756.
   */
  public static final int application_status_qurey_iv = 2131230751;
  public static final int application_status_qurey_ll_bg = 2131230750;
  public static final int application_status_qurey_ll_child = 2131230754;
  public static final int application_status_qurey_ll_container = 2131230752;
  public static final int application_status_qurey_ll_time = 2131230756;
  public static final int application_status_qurey_ll_tv = 2131230755;
  public static final int application_status_qurey_tv = 2131230753;
  public static final int chat_content_date_style = 2131230800;
  public static final int comman_btn_blue = 2131230758;
  public static final int comman_btn_orange = 2131230757;
  public static final int common_dialog = 2131230815;
  public static final int common_horizontal = 2131230811;
  public static final int common_horizontal_linearlayout = 2131230787;
  public static final int common_horizontal_weight_linearlayout = 2131230788;
  public static final int common_list_view = 2131230794;
  public static final int common_relativelayout = 2131230793;
  public static final int common_scrollview = 2131230792;
  public static final int common_text_view = 2131230795;
  public static final int common_two_fill = 2131230810;
  public static final int common_vertical = 2131230814;
  public static final int common_vertical_linearlayout = 2131230789;
  public static final int common_vertical_nomargin_linearlayout = 2131230790;
  public static final int common_vertical_weight_linearlayout = 2131230791;
  public static final int dialogInvitation = 2131230809;
  public static final int dialog_style = 2131230807;
  /**
   * The itemCreditPayment group fills 2131230722 to 2131230727 out of field order; Center is
   * 2131230725 while CenterNoPadding, listed after it, is 2131230724.
   */
  public static final int itemCreditPayment = 2131230722;
  public static final int itemCreditPaymentCenter = 2131230725;
  public static final int itemCreditPaymentCenterNoPadding = 2131230724;
  public static final int itemCreditPaymentLeft = 2131230723;
  public static final int itemCreditPaymentRight = 2131230726;
  public static final int itemCreditPaymentRightIVNotice = 2131230727;
  public static final int iv_infocomplete_clear = 2131230763;
  public static final int jyd_btn_red = 2131230736;
  public static final int jyd_fragment_edittext_right = 2131230734;
  public static final int jyd_fragment_image_arrow = 2131230735;
  public static final int jyd_fragment_main = 2131230729;
  public static final int jyd_fragment_textview_left = 2131230731;
  public static final int jyd_fragment_textview_left_02 = 2131230730;
  public static final int jyd_fragment_textview_left_03 = 2131230732;
  public static final int jyd_fragment_textview_right = 2131230733;
  /**
   * lineCreditPayment holds the lowest value in the table, 2131230720, and
   * lineCreditPaymentPadding the next one, 2131230721.
   */
  public static final int lineCreditPayment = 2131230720;
  public static final int lineCreditPaymentPadding = 2131230721;
  public static final int load_anim = 2131230808;
  public static final int loadinfo_dialog = 2131230728;
  public static final int loading_dialog = 2131230766;
  public static final int loan_divider_line = 2131230761;
  public static final int loan_month_tv = 2131230762;
  /**
   * The twelve locan_applicant fields take the twelve ids 2131230738 to 2131230749, each once.
   */
  public static final int locan_applicant_bg = 2131230738;
  public static final int locan_applicant_bottom = 2131230746;
  public static final int locan_applicant_bottom_cut_line = 2131230749;
  public static final int locan_applicant_bottom_tv = 2131230747;
  public static final int locan_applicant_bottom_view = 2131230748;
  public static final int locan_applicant_cotaner_tv = 2131230743;
  public static final int locan_applicant_et = 2131230742;
  public static final int locan_applicant_iv = 2131230744;
  public static final int locan_applicant_ll = 2131230739;
  public static final int locan_applicant_rl = 2131230740;
  public static final int locan_applicant_tv = 2131230741;
  public static final int locan_applicant_view = 2131230745;
  public static final int share_dialog = 2131230799;
  public static final int submit_btn_red = 2131230771;
  public static final int textShadowStyle = 2131230805;
  public static final int ui_line = 2131230817;
  public static final int ui_line_margin10 = 2131230818;
  /**
   * The ui_alrozo_ fields differ from the alrozo_ fields with matching suffixes: 2131230820 (the
   * highest value here) versus 2131230816, and 2131230819 versus 2131230779.
   */
  public static final int ui_alrozo_linearlayout_credit_start_line_container = 2131230820;
  public static final int ui_alrozo_lineralayout_edittexts_container = 2131230819;
  public static final int alrozo_btn_red = 2131230770;
  public static final int alrozo_edittext = 2131230773;
  public static final int alrozo_edittext_01 = 2131230772;
  public static final int alrozo_imagebutton = 2131230785;
  public static final int alrozo_imageview_clear = 2131230775;
  public static final int alrozo_invite_friend_red_wallet_selector = 2131230812;
  public static final int alrozo_invite_take_money_wallet_selector = 2131230813;
  public static final int alrozo_line = 2131230781;
  public static final int alrozo_linearlayout_container = 2131230776;
  public static final int alrozo_linearlayout_container02 = 2131230778;
  public static final int alrozo_linearlayout_container1 = 2131230777;
  public static final int alrozo_linearlayout_credit_start_line_container = 2131230816;
  public static final int alrozo_linearlayout_main = 2131230784;
  public static final int alrozo_linearlayout_vertical = 2131230769;
  public static final int alrozo_lineralayout_edittext_container = 2131230780;
  public static final int alrozo_lineralayout_edittexts_container = 2131230779;
  public static final int alrozo_right_arrow_imageview = 2131230786;
  public static final int alrozo_textview = 2131230774;
  public static final int alrozo_textview_shop_type = 2131230783;
  /**
   * The last field, alrozo_textview_tips at 2131230782, is not the largest value; the largest is
   * ui_alrozo_linearlayout_credit_start_line_container.
   */
  public static final int alrozo_textview_tips = 2131230782;
}

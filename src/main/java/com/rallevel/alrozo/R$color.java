/*
 * Maps each color resource name to an integer ID. Every value shares the 0x7f07 upper half, and
 * the low part ranges from 0x0000 (title_bg) to 0x005f (edit_text_color). The fields are
 * compile-time constants, so javac copies their values into any class that reads them, and a
 * changed value reaches only the classes that are recompiled. The class holds no state; code reads
 * the constants through the class name.
 */
package com.rallevel.alrozo;

public final class R$color {
    /**
     * Fields are listed by name, not by value: actionsheet_blue is 0x7f07004c while the next
     * field, alertdialog_line, is 0x7f07004b, so neighbours in the file are not neighbours in ID.
     */
    public static final int actionsheet_blue=0x7f07004c;
    public static final int alertdialog_line=0x7f07004b;
    public static final int app_content_color=0x7f07005c;
    public static final int application_status_qurey_bg=0x7f070054;
    public static final int application_status_qurey_title_bg=0x7f070055;
    public static final int application_status_qurey_tv_color=0x7f070056;
    public static final int appoint_item_grey=0x7f070027;
    public static final int appoint_item_writhe=0x7f070028;
    public static final int backCard_item_color=0x7f07002e;
    public static final int backCard_text_color=0x7f07002f;
    public static final int backCard_tile_item_color=0x7f07002d;
    public static final int bank_selector_no_color=0x7f070058;
    public static final int bank_selector_pr_color=0x7f070057;
    public static final int black=0x7f070014;
    public static final int black_overlay=0x7f070033;
    public static final int calendar_active_month_bg=0x7f07001e;
    public static final int calendar_bg=0x7f07001f;
    public static final int calendar_divider=0x7f070020;
    public static final int calendar_inactive_month_bg=0x7f070021;
    public static final int calendar_selected_day_bg=0x7f070022;
    public static final int calendar_text_active=0x7f070024;
    public static final int calendar_text_inactive=0x7f070023;
    public static final int calendar_text_selected=0x7f070025;
    public static final int calendar_text_unselectable=0x7f070026;
    /**
     * This circle_color is 0x7f07002b and is separate from R$attr.circle_color, which is
     * 0x7f010004; the same name in two classes gives two different IDs.
     */
    public static final int circle_color=0x7f07002b;
    public static final int colorCardYeah=0x7f070059;
    public static final int common_line=0x7f07005d;
    /**
     * darkGray and darkgray are distinct fields with distinct IDs, 0x7f070043 and 0x7f070044. Java
     * names are case-sensitive, so using one in place of the other refers to a different resource.
     */
    public static final int darkGray=0x7f070043;
    public static final int darkgray=0x7f070044;
    public static final int dialog_button_text_color=0x7f07000e;
    public static final int edit_text_color=0x7f07005f;
    public static final int edit_text_color_hint=0x7f07005e;
    public static final int follow_item_bg=0x7f070051;
    public static final int follow_up_bg=0x7f070050;
    public static final int followup_text_bg=0x7f070052;
    public static final int gray=0x7f070034;
    public static final int gray_background=0x7f07004f;
    public static final int input_error=0x7f070007;
    public static final int item_select_blue=0x7f07002a;
    public static final int jyd_bg_color=0x7f07003c;
    public static final int jyd_line_color_gray=0x7f070042;
    public static final int jyd_text_color_black=0x7f07003e;
    public static final int jyd_text_color_blue=0x7f07003f;
    public static final int jyd_text_color_gray=0x7f070040;
    public static final int jyd_text_color_orange=0x7f070041;
    public static final int jyd_text_color_red=0x7f07003d;
    public static final int left_menu_bg=0x7f070001;
    public static final int left_menu_item_bg=0x7f070002;
    /**
     * lightGray, light_gray, light_gray1 and lightgray are four separate entries: 0x7f07004d,
     * 0x7f070017, 0x7f070018 and 0x7f070045.
     */
    public static final int lightGray=0x7f07004d;
    public static final int lightGreen=0x7f070046;
    public static final int lightYellow=0x7f070047;
    public static final int light_gray=0x7f070017;
    public static final int light_gray1=0x7f070018;
    public static final int light_red=0x7f070013;
    public static final int lightgray=0x7f070045;
    public static final int linegray=0x7f070032;
    public static final int locan_applicant_bt_color=0x7f070053;
    public static final int main_bg_01=0x7f070003;
    public static final int main_bg_02=0x7f070004;
    public static final int msg_item_other=0x7f07001a;
    public static final int msg_prize_withdraw_fail=0x7f07001b;
    public static final int msg_send_input_text=0x7f07001d;
    public static final int msg_send_text_normal=0x7f07001c;
    public static final int orange=0x7f070048;
    public static final int orange2=0x7f070049;
    /**
     * The peeping, rob, welfare and withdraw prefixes each have a center_fill_color and ring_color
     * pair with adjacent IDs, fill first; for example, rob is 0x7f070008 and 0x7f070009.
     */
    public static final int peeping_center_fill_color=0x7f07000a;
    public static final int peeping_ring_color=0x7f07000b;
    public static final int pink_commit=0x7f07005b;
    public static final int province_line_border=0x7f070036;
    public static final int real_name_auth_text_color=0x7f07005a;
    public static final int red_wallet_item=0x7f070030;
    public static final int register_selected_gray=0x7f070031;
    public static final int ring_color=0x7f07002c;
    public static final int rob_center_fill_color=0x7f070008;
    public static final int rob_ring_color=0x7f070009;
    /**
     * This text_color, 0x7f07004e, differs from R$attr.text_color, 0x7f010007.
     */
    public static final int text_color=0x7f07004e;
    public static final int text_light_red=0x7f070019;
    public static final int text_normal=0x7f070029;
    public static final int text_press_record_color=0x7f070016;
    public static final int text_withraw_cash_color=0x7f070015;
    public static final int title_bar_background=0x7f07004a;
    public static final int title_bg=0x7f070000;
    public static final int transparent=0x7f070011;
    public static final int ui_common_line_color=0x7f070039;
    public static final int ui_elite_loan_text_color=0x7f07003a;
    public static final int ui_light_red=0x7f070037;
    public static final int ui_text_black=0x7f070038;
    public static final int we_integral_btn_bg=0x7f070010;
    public static final int we_integral_wall=0x7f07000f;
    /**
     * alrozo_color_red sits out of name order among the w-prefixed fields; its place in the file
     * has no effect, and only its value 0x7f07003b identifies it.
     */
    public static final int alrozo_color_red=0x7f07003b;
    public static final int welfare_center_fill_color=0x7f07000c;
    public static final int welfare_ring_color=0x7f07000d;
    public static final int white=0x7f070012;
    public static final int white_pressed_bg=0x7f070035;
    public static final int withdraw_center_fill_color=0x7f070005;
    public static final int withdraw_ring_color=0x7f070006;

    /**
     * The constructor does nothing, and no instance state exists, so creating an instance is never
     * needed to read the constants.
     */
    public R$color() {
    }
}

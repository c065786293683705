/*
 * Maps dimension resource names to integer IDs: thirty-six fields whose values are exactly
 * 0x7f090000 through 0x7f090023, each value used once. As in the other ID classes, the constants
 * are inlined wherever they are read, so editing a value here without recompiling those readers
 * leaves them with the old number.
 */
package com.rallevel.alrozo;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f090000;
    public static final int activity_vertical_margin=0x7f090001;
    public static final int appoint_left=0x7f090015;
    public static final int bbs_s4=0x7f090023;
    public static final int bbs_s8=0x7f09001d;
    /**
     * The three calendar spacing fields are not numbered in file order: day_headers_paddingbottom
     * is 0x7f090010, month_topmargin is 0x7f090011 and month_title_bottommargin is 0x7f090012.
     */
    public static final int calendar_day_headers_paddingbottom=0x7f090010;
    public static final int calendar_month_title_bottommargin=0x7f090012;
    public static final int calendar_month_topmargin=0x7f090011;
    public static final int calendar_text_medium=0x7f090013;
    public static final int calendar_text_small=0x7f090014;
    public static final int edit_height=0x7f090008;
    public static final int elite_text_11=0x7f090019;
    public static final int elite_text_12=0x7f09001a;
    public static final int elite_text_13=0x7f09001b;
    public static final int elite_text_14=0x7f09001c;
    public static final int key_height=0x7f09001e;
    public static final int linkface_dialog_notice_dimen=0x7f090021;
    public static final int linkface_note_title=0x7f090020;
    public static final int loan_applicant_bt_size=0x7f090022;
    public static final int login_activity_account_edit_height=0x7f090004;
    public static final int login_activity_account_edit_textsize=0x7f090006;
    public static final int login_activity_password_edit_height=0x7f090005;
    public static final int login_activity_password_edit_textsize=0x7f090007;
    public static final int notice_size=0x7f09001f;
    public static final int refresh_listview_header_loading_height=0x7f090016;
    public static final int refresh_listview_header_max_height=0x7f090017;
    public static final int shadow_width=0x7f090002;
    public static final int slidingmenu_offset=0x7f090003;
    /**
     * By value, the text size entries run from 0x7f09000b (text_most_big_size) to 0x7f09000f
     * (text_little_small_size), with text_height at 0x7f090009 and user_center_text_size at
     * 0x7f09000a just before them.
     */
    public static final int text_big_size=0x7f09000c;
    public static final int text_height=0x7f090009;
    public static final int text_little_small_size=0x7f09000f;
    public static final int text_most_big_size=0x7f09000b;
    public static final int text_normal_size=0x7f09000d;
    public static final int text_small_size=0x7f09000e;
    public static final int user_center_text_size=0x7f09000a;
    public static final int withdraw_ext_height=0x7f090018;

    /**
     * As in the other ID classes, this empty constructor adds nothing; the constants are static
     * and read without an instance.
     */
    public R$dimen() {
    }
}

/*
 * Holds string constants whose values are their own names in lower case, except that
 * EXTRA_CREDIT_LIMIT_CARD_ENTRY carries an extra home_ segment, plus the EntranceMainPageTabType
 * enum. CreditLimitClickListener sends the enum's CreditLimit value to AlrozoAgent's tab
 * observers.
 */
package com.rallevel.alrozo.utils;

public class EntryUtil {
	public static final String EXTRA_HOME_TOP_ENTRY = "extra_home_top_entry";
	public static final String EXTRA_HOME_IMMEDIATE_ENTRY = "extra_home_immediate_entry";
	public static final String EXTRA_HOME_MENU_ENTRY = "extra_home_menu_entry";
	public static final String EXTRA_HOME_MENU_JIEQIAN_ENTRY = "extra_home_menu_jieqian_entry";
	/**
	 * Callers must use this constant rather than rebuilding the key from its name.
	 */
	public static final String EXTRA_CREDIT_LIMIT_CARD_ENTRY = "extra_home_credit_limit_card_entry";
	public static final String EXTRA_HOME_BANNER_JYD = "extra_home_banner_jyd";
	
	public static final String EXTRA_HOME_MENU_TIE = "extra_home_menu_tie";
	
	public static final String EXTRA_MINE_INFO_ADD = "extra_mine_info_add";
	public static final String EXTRA_MINE_INFO_UPDATE = "extra_mine_info_update";
	public static final String EXTRA_MINE_WALLET = "extra_mine_wallet";
    public static final String EXTRA_CREDIT_START_LINE_TEXT = "extra_credit_start_line_text";
	
	public static final String EXTRA_HOME_FENQI = "extra_home_fenqi";
    public static final String EXTRA_JYD = "extra_jyd";
    
    public enum EntranceMainPageTabType{
		Prize,CreditLimit,WeScore,Cash,Home,HomeTie,EliteLoan
	}
}

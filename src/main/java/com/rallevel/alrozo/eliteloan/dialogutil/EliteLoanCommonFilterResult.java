/*
 * Keeps the user's picks from several selection dialogs process-wide, and opens those dialogs.
 * Most state is static: live and company province and city, the borrow info, the dialog entrance
 * last set, and a map from loan-purpose names to codes. Only the RegionData and the listener
 * belong to the single instance. The purpose map is filled only when getInstance first builds the
 * instance, so getPurposeCode finds nothing before that. Each show method builds a new
 * SelectItemDialog, routes its result through a FilterResultBridge wrapping this instance, and
 * keeps it in the static picker.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.content.Context;

import com.rallevel.alrozo.eliteloan.region.RegionData;
import com.rallevel.alrozo.other.api.eliteloan.UserBorrowInfo;

import java.util.HashMap;

public class EliteLoanCommonFilterResult {

	private static EliteLoanCommonFilterResult instance;

	/**
	 * Names which field a dialog's pick is meant for; the current value lives in dialogEntrance
	 * and starts as LIVE_PROVINCE.
	 */
	public static enum SelectedDialogEnteranceType {
		LIVE_PROVINCE, LIVE_CITY, COMPANY_PROVINCE, COMPANY_CITY, HOME_RELAVIVE, URGENT_RELATIVE, PAY_MONTHS, BRROW_USE;

	}

	private static HashMap<String, String> purposeCodes = new HashMap<String, String>();
	private static UserBorrowInfo borrowInfo;
	private static SelectedDialogEnteranceType dialogEntrance = SelectedDialogEnteranceType.LIVE_PROVINCE;
	private static String province;
	private static String city;
	private static String companyProvince;
	private static String companyCity;
	private RegionData region;
	/**
	 * Holds the most recently shown dialog; each show method replaces it.
	 */
	private static SelectItemDialog picker;

	private EliteLoanCommonFilterResult(Context context) {
		super();
		region = new RegionData(context);
	}

	/**
	 * Clears first, so every call leaves these twelve entries. The names match getLoanPurposes, so
	 * a name picked from that dialog maps to its code.
	 */
	private static void initPurposeCodes() {
		purposeCodes.clear();
		purposeCodes.put("家用电器", "PL01");
		purposeCodes.put("数码产品", "PL02");
		purposeCodes.put("国内教育", "PL03");
		purposeCodes.put("出境留学", "PL04");
		purposeCodes.put("装修", "PL05");
		purposeCodes.put("婚庆", "PL06");
		purposeCodes.put("旅游", "PL07");
		purposeCodes.put("租赁", "PL08");
		purposeCodes.put("医疗", "PL14");
		purposeCodes.put("美容", "PL15");
		purposeCodes.put("家具", "PL16");
		purposeCodes.put("生活用品", "PL17");
	}

	public static String getLiveProvince() {
		return province;
	}

	public static void setDialogEntrance(SelectedDialogEnteranceType dialogEntrance) {
		EliteLoanCommonFilterResult.dialogEntrance = dialogEntrance;
	}

	public static void setBorrowInfo(UserBorrowInfo borrowInfo) {
		EliteLoanCommonFilterResult.borrowInfo = borrowInfo;
	}

	public static void setLiveProvince(String province) {
		EliteLoanCommonFilterResult.province = province;
	}

	public static String getLiveCity() {
		return city;
	}

	public static void setLiveCity(String city) {
		EliteLoanCommonFilterResult.city = city;
	}

	public static String getCompanyProvince() {
		return companyProvince;
	}

	public static void setCompanyProvince(String companyProvince) {
		EliteLoanCommonFilterResult.companyProvince = companyProvince;
	}

	public static String getCompanyCity() {
		return companyCity;
	}

	public static void setCompanyCity(String companyCity) {
		EliteLoanCommonFilterResult.companyCity = companyCity;
	}

	public static SelectedDialogEnteranceType getDialogEntrance() {
		return dialogEntrance;
	}

	public static String getPurposeCode(String purposeName) {
		// An unknown name, or any name asked for before getInstance has filled the map, returns
		// null.
		if (purposeCodes != null) {
			return purposeCodes.get(purposeName);
		}
		return "";
	}

	/**
	 * Sets only the four place fields to empty; borrowInfo, the entrance and the purpose map are
	 * left as they are. An empty live province makes showCityDialog get null items.
	 */
	public static void resetFilters() {
		setCompanyCity("");
		setCompanyProvince("");
		setLiveCity("");
		setLiveProvince("");
	}

	/**
	 * Synchronized so only one instance is built. The first caller's context is the one RegionData
	 * loads from, and later contexts are ignored.
	 */
	public static synchronized EliteLoanCommonFilterResult getInstance(
			Context context) {
		if (instance == null) {
			instance = new EliteLoanCommonFilterResult(context);
			initPurposeCodes();
		}
		return instance;
	}

	public static UserBorrowInfo getBorrowInfo() {
		return borrowInfo;
	}

	/**
	 * Builds a new array on each call; the order here is the order the dialog lists purposes in.
	 */
	private String[] getLoanPurposes() {
		String[] purposes = new String[] { "家用电器", "数码产品", "国内教育", "出境留学",
				"装修", "婚庆", "旅游", "租赁", "医疗", "美容", "家具", "生活用品" };
		return purposes;
	}

	private String[] getFamilyRelations() {
		String[] relations = new String[] { "配偶", "父亲", "母亲", "兄弟", "姐妹",
				"儿子", "女儿" };
		return relations;
	}

	private String[] getOtherContacts() {
		String[] others = new String[] { "同事", "同学", "朋友", };
		return others;
	}

	FilterResultListener listener;

	public void setListener(FilterResultListener listener) {
		this.listener = listener;
	}

	public synchronized void showProvinceDialog(Context context) {
		picker = new SelectItemDialog(context);
		picker.setListener(new FilterResultBridge(this));
		// The province array comes from RegionData and is null if loading the region asset failed.
		picker.setItems(region.getProvinces(), "请选择省份");
		picker.showWithSize();
	}

	public synchronized void showRepayPeriodDialog(Context context,
			String[] months) {
		picker = new SelectItemDialog(context);
		picker.setListener(new FilterResultBridge(this));
		// The months array is shown as the caller passed it.
		picker.setItems(months, "请选择还款期数");
		picker.showWithSize();
	}

	public synchronized void showCityDialog(Context context) {
		picker = new SelectItemDialog(context);
		picker.setListener(new FilterResultBridge(this));
		// Uses the static province from setLiveProvince: empty gives null items, unknown gives one
		// empty item.
		picker.setItems(region.getCities(province), "请选择市");
		picker.showWithSize();
	}

	public synchronized void showCompanyCityDialog(Context context) {
		picker = new SelectItemDialog(context);
		picker.setListener(new FilterResultBridge(this));
		// Reads the static companyProvince, so an empty one gives null items and an unknown one
		// gives a single empty item.
		picker.setItems(region.getCities(companyProvince), "请选择市");
		picker.showWithSize();
	}

	public synchronized void showLoanPurposeDialog(Context context) {
		picker = new SelectItemDialog(context);
		picker.setListener(new FilterResultBridge(this));
		picker.setItems(getLoanPurposes(), "借款用途");
		picker.showWithSize();
	}

	public synchronized void showFamilyContactDialog(Context context) {
		picker = new SelectItemDialog(context);
		picker.setListener(new FilterResultBridge(this));
		picker.setItems(getFamilyRelations(), "家庭联系人");
		picker.showWithSize();
	}

	public synchronized void showOtherContactDialog(Context context) {
		picker = new SelectItemDialog(context);
		picker.setListener(new FilterResultBridge(this));
		picker.setItems(getOtherContacts(), "其他联系人");
		picker.showWithSize();
	}

}

/*
 * Bundles a customer id with task details for a sign-in or task request. Every value, including
 * the status and the amount, travels as a String.
 */
package com.rallevel.alrozo.model.common.message;

public class SigninRequest extends Request {

	private static final long serialVersionUID = -7970425142296631476L;

	private String CUSTOMER_ID;			//用户ID
	/**
	 * Nothing here ties this value to weScoreStatus; the setters accept any combination, so the
	 * pairing noted beside the field is up to the caller.
	 */
	private String wescoreValue;		//当前打款金额 只有status==2的时候需要

	private String item;				//任务item
	private String itemNum;				//任务itemNum
	/**
	 * Held as a String, so the numeric codes noted beside it have to be set as their digit text,
	 * e.g. "2".
	 */
	private String weScoreStatus;	//0:打卡或只有跳转 2:拍照上传 3:分享
	
	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getWescoreValue() {
		return wescoreValue;
	}

	public void setWescoreValue(String wescoreValue) {
		this.wescoreValue = wescoreValue;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getItemNum() {
		return itemNum;
	}

	public void setItemNum(String itemNum) {
		this.itemNum = itemNum;
	}

	public String getWeScoreStatus() {
		return weScoreStatus;
	}

	public void setWeScoreStatus(String weScoreStatus) {
		this.weScoreStatus = weScoreStatus;
	}

}

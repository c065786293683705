/*
 * Holds one prize for the wheel as plain fields: display strings, a drawable resource id, an
 * optional bitmap, a rectangle, and further string fields such as response code, ids and phone
 * that callers set. There is no logic beyond getters, setters and toString, and PrizeImageView
 * reads only the name.
 */
package com.rallevel.alrozo.widget.prize;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 奖品
 */
public class Prize {
	private String name; //奖品名称
	private String icon; //图标
	/**
	 * Drawable resource id, which stays 0 until set.
	 */
	private int resId;
	private Bitmap prizeBitmap;
	private String takenType;
	private String url;
	/**
	 * welfId, welfareId and welfareInfoId are three separate fields, and setting one leaves the
	 * others untouched.
	 */
	private String welfId;
	public String getWelfId() {
		return welfId;
	}
	public void setWelfId(String welfId) {
		this.welfId = welfId;
	}
	private String successful;
	private String lastPrizeFinish;
	private String responseCode;
	private String welfareId;
	private String welfareInfoId;
	public String getWelfareInfoId() {
		return welfareInfoId;
	}
	public void setWelfareInfoId(String welfareInfoId) {
		this.welfareInfoId = welfareInfoId;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getWelfareId() {
		return welfareId;
	}
	public void setWelfareId(String welfareId) {
		this.welfareId = welfareId;
	}
	/**
	 * phone is also printed by toString, so logging a Prize shows it.
	 */
	private String phone;
	/**
	 * Stored as given, and nothing in these classes computes or reads it.
	 */
	private RectF recf;
	
	public String getSuccessful() {
		return successful;
	}
	public void setSuccessful(String successful) {
		this.successful = successful;
	}
	public String getLastPrizeFinish() {
		return lastPrizeFinish;
	}
	public void setLastPrizeFinish(String lastPrizeFinish) {
		this.lastPrizeFinish = lastPrizeFinish;
	}
	public String getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	public String getTakenType() {
		return takenType;
	}
	public void setTakenType(String takenType) {
		this.takenType = takenType;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getResId() {
		return resId;
	}
	public void setResId(int resId) {
		this.resId = resId;
	}
	public Bitmap getPrizeBitmap() {
		return prizeBitmap;
	}
	public void setPrizeBitmap(Bitmap prizeBitmap) {
		this.prizeBitmap = prizeBitmap;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public RectF getRecf() {
		return recf;
	}
	public void setRecf(RectF recf) {
		this.recf = recf;
	}
	@Override
	public String toString() {
		// Concatenates every field: the bitmap and rectangle appear through their own toString,
		// and null fields appear as "null".
		return "Prize [name=" + name + ", icon=" + icon + ", resId=" + resId
				+ ", prizeBitmap=" + prizeBitmap + ", takenType=" + takenType
				+ ", url=" + url + ", welfId=" + welfId + ", successful="
				+ successful + ", lastPrizeFinish=" + lastPrizeFinish
				+ ", responseCode=" + responseCode + ", welfareId=" + welfareId
				+ ", welfareInfoId=" + welfareInfoId + ", phone=" + phone
				+ ", recf=" + recf + "]";
	}
	
	
}

/*
 * Holds one record with descriptive strings, several int flags and counters, and a list of
 * AdMoubleItems; nothing is derived, and every accessor only stores or returns a field. The items
 * list is the only field given a starting value, so a new object reports an empty list rather than
 * null.
 */
package com.rallevel.alrozo.ad.bean;

import java.util.ArrayList;
import java.util.List;

public class AdMoubleData { 
	
	 private String categoryCode;
	 private String code;
	 private String createTime;
	 private String description;
	 private int id;
	 private int isCreditpay;
	 private int isOnsale;
	 /**
	  * Starts as an empty ArrayList, so getItems() on a new object can be iterated at once;
	  * setItems replaces the reference, and passing null brings back the null case.
	  */
	 private List<AdMoubleItems> items = new ArrayList<AdMoubleItems>();
	 private String manu;
	 private String name;
	 private String preview;
	 private String providerCode;
	 private int sequence;
	public String getCategoryCode() {
		return categoryCode;
	}
	public String getCode() {
		return code;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDescription() {
		return description;
	}
	public int getId() {
		return id;
	}
	public int getIsCreditpay() {
		return isCreditpay;
	}
	public int getIsOnsale() {
		return isOnsale;
	}
	/**
	 * Returns the list itself, not a copy, so adding to the result changes this object's items.
	 */
	public List<AdMoubleItems> getItems() {
		return items;
	}
	public String getManu() {
		return manu;
	}
	public String getName() {
		return name;
	}
	public String getPreview() {
		return preview;
	}
	public String getProviderCode() {
		return providerCode;
	}
	public int getSequence() {
		return sequence;
	}
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsCreditpay(int isCreditpay) {
		this.isCreditpay = isCreditpay;
	}
	public void setIsOnsale(int isOnsale) {
		this.isOnsale = isOnsale;
	}
	public void setItems(List<AdMoubleItems> items) {
		this.items = items;
	}
	public void setManu(String manu) {
		this.manu = manu;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPreview(String preview) {
		this.preview = preview;
	}
	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

}

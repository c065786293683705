/*
 * Serializable holder for one item's prices, text and counters; state and amount start at -1,
 * which keeps an unset value apart from a set 0.
 */
package com.rallevel.alrozo.ad.bean;

import java.io.Serializable;

public class AdMoubleItems implements Serializable{
	
	private int id;
	private int marketPrice;
	private String remark;
	/**
	 * salePrice is a boxed Double and may be null, while marketPrice is a primitive int that reads
	 * 0 when unset; unboxing a null getSalePrice() into a double throws NullPointerException.
	 */
	private Double salePrice;
	private String size;
	private int state=-1;
	private String title;
	private int amount = -1;
	public int getAmount() {
		return amount;
	}
	public int getId() {
		return id;
	}
	public int getMarketPrice() {
		return marketPrice;
	}
	public String getRemark() {
		return remark;
	}
	public Double getSalePrice() {
		return salePrice;
	}
	public String getSize() {
		return size;
	}
	public int getState() {
		return state;
	}
	public String getTitle() {
		return title;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMarketPrice(int marketPrice) {
		this.marketPrice = marketPrice;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}

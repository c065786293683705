/*
 * Serializable holder for one data package as filled by handleJsonResult: json comes from "ison"
 * and normal from "norms", the size that FlowAdapter shows in M or G. The market and sale prices
 * are kept as the strings the server sent, and yysid and id as longs.
 */
package com.rallevel.alrozo.other.recharge;

import java.io.Serializable;

public class FlowModel implements Serializable{

	private static final long serialVersionUID = 1L;
	private int json;
	private int normal;
	private String marketPrice;
	private String salePrice;
	private long yysid;
	private long id;
	public int getJson() {
		return json;
	}
	public void setJson(int json) {
		this.json = json;
	}
	public int getNormal() {
		return normal;
	}
	public void setNormal(int normal) {
		this.normal = normal;
	}
	public String getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public String getSalePrice() {
		return salePrice;
	}
	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}
	public long getYysid() {
		return yysid;
	}
	public void setYysid(long yysid) {
		this.yysid = yysid;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	
}

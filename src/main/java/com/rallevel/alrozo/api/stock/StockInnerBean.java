package com.rallevel.alrozo.api.stock;

import java.io.Serializable;

/**
 * 股票持有人信息: name and id card on file (empty when unknown) and the share counts.
 */
public class StockInnerBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String idcard;
	/** 可领取的股数 */
	private int advanceStock;
	/** 总股数 */
	private int totalStock;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public int getAdvanceStock() {
		return advanceStock;
	}

	public void setAdvanceStock(int advanceStock) {
		this.advanceStock = advanceStock;
	}

	public int getTotalStock() {
		return totalStock;
	}

	public void setTotalStock(int totalStock) {
		this.totalStock = totalStock;
	}

	@Override
	public String toString() {
		return "StockInnerBean [name=" + name + ", idcard=" + idcard
				+ ", advanceStock=" + advanceStock + ", totalStock="
				+ totalStock + "]";
	}
}

package com.rallevel.alrozo.api.stock;

import java.io.Serializable;

/**
 * 股票领取查询返回; handed to the gain-stock screen as an Intent extra. data is null until set.
 */
public class StockParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private StockInnerBean data;

	public StockInnerBean getData() {
		return data;
	}

	public void setData(StockInnerBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "StockParam [data=" + data + "]";
	}
}

package com.rallevel.alrozo.ad.bean;

/**
 * Answer of the product order ("立马抢"): the order id that the credit pay page is opened with.
 */
public class LKQData {

	private String orderId;

	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}

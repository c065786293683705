package com.rallevel.alrozo.other.api.creditpay;

import java.io.Serializable;

/**
 * detail of an order: the product as sold. salePrice is text as received and is parsed as a
 * double where it is compared with the quota.
 */
public class OrderBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String salePrice;

	public String getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}
}

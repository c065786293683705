/*
 * Serializable holder for three strings of a payment request: the order number, a temporary
 * authorization code and a trade type. Each has a plain getter and setter.
 */
package com.rallevel.alrozo.other.api.pay;

import java.io.Serializable;

public class WPayReqParam implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the stream identifier the same even when fields change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 订单号  商品订单号
	 */
	private String orderno;
	/**
	 * 微信临时授权码
	 */
	private String code;
	/**
	 * 支付类型
	 */
	private String tradeType;
	public String getCode() {
		return code;
	}
	public String getOrderno() {
		return orderno;
	}
	public String getTradeType() {
		return tradeType;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
}

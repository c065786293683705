/*
 * Describes one order: identifiers, creation time, pay fee, several integer status and type codes,
 * and a nested OrderBean in detail. OrderDetailData holds one of these in its order field. Each
 * setter assigns its argument directly to the field, with no checks.
 */
package com.rallevel.alrozo.other.api.creditpay;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {
	private String createTime;
	private String customerId;
	/**
	 * OrderBean is not imported, so it is resolved from this same package; it stays null until
	 * setDetail is called.
	 */
	private OrderBean detail;
	private int id;
	private String orderNo;
	/**
	 * The fee is text, so it is not parsed or checked here and must be converted before any
	 * arithmetic.
	 */
	private String payFee;
	/**
	 * payStatus and the other int codes below are primitives, so an unset code reads as 0 and
	 * cannot be told apart from a real 0.
	 */
	private int payStatus;
	private int payType;
	private int pid;
	private String skuId;
	private int status;
	private int type;

	public String getCreateTime() {
		return createTime;
	}

	public String getCustomerId() {
		return customerId;
	}

	public OrderBean getDetail() {
		return detail;
	}

	public int getId() {
		return id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPayFee() {
		return payFee;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public int getPayType() {
		return payType;
	}

	public int getPid() {
		return pid;
	}

	public String getSkuId() {
		return skuId;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setCreateTime(String paramCreateTime) {
		createTime = paramCreateTime;
	}

	public void setCustomerId(String paramCustomerId) {
		customerId = paramCustomerId;
	}

	public void setDetail(OrderBean paramDetail) {
		detail = paramDetail;
	}

	public void setId(int paramId) {
		id = paramId;
	}

	public void setOrderNo(String paramOrderNo) {
		orderNo = paramOrderNo;
	}

	public void setPayFee(String paramPayFee) {
		payFee = paramPayFee;
	}

	public void setPayStatus(int paramPayStatus) {
		payStatus = paramPayStatus;
	}

	public void setPayType(int paramPayType) {
		payType = paramPayType;
	}

	public void setPid(int paramPid) {
		pid = paramPid;
	}

	public void setSkuId(String paramSkuId) {
		skuId = paramSkuId;
	}

	public void setStatus(int paramStatus) {
		status = paramStatus;
	}

	public void setType(int paramType) {
		type = paramType;
	}
}

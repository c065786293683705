/*
 * Holds a credit-pay product record together with the order placed against it: quotas, investor
 * and provider codes, flags and a nested OrderDetailBean. That makes a three-level chain, since
 * OrderDetailData holds OrderDetailBean, which holds OrderBean, and a caller reaching
 * order.getDetail() must check both links for null. All members store and return values as given.
 */
package com.rallevel.alrozo.other.api.creditpay;

import java.io.Serializable;

public class OrderDetailData implements Serializable {
	/**
	 * Quotas are strings, so any comparison, such as cashQuota against currentAvailQuota, needs
	 * parsing first.
	 */
	private String cashQuota;
	private String categoryCode;
	private String createTime;
	/**
	 * The underscore name is carried into getCredit_pay_day and setCredit_pay_day, so the bean
	 * property name is credit_pay_day; renaming either the field or the accessors changes that
	 * property name.
	 */
	private String credit_pay_day;
	private String currentAvailQuota;
	private String description;
	private int id;
	private String investorCode;
	private String investorId;
	/**
	 * Both flags are primitive ints and default to 0 when they are never set.
	 */
	private int isCreditpay;
	private int isOnsale;
	private String name;
	private OrderDetailBean order;
	private String providerCode;
	private int sequence;

	public String getCashQuota() {
		return cashQuota;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCredit_pay_day() {
		return credit_pay_day;
	}

	public String getCurrentAvailQuota() {
		return currentAvailQuota;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public String getInvestorCode() {
		return investorCode;
	}

	public String getInvestorId() {
		return investorId;
	}

	public int getIsCreditpay() {
		return isCreditpay;
	}

	public int getIsOnsale() {
		return isOnsale;
	}

	public String getName() {
		return name;
	}

	public OrderDetailBean getOrder() {
		return order;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public int getSequence() {
		return sequence;
	}

	public void setCashQuota(String paramCashQuota) {
		cashQuota = paramCashQuota;
	}

	public void setCategoryCode(String paramCategoryCode) {
		categoryCode = paramCategoryCode;
	}

	public void setCreateTime(String paramCreateTime) {
		createTime = paramCreateTime;
	}

	public void setCredit_pay_day(String paramCredit_pay_day) {
		credit_pay_day = paramCredit_pay_day;
	}

	public void setCurrentAvailQuota(String paramCurrentAvailQuota) {
		currentAvailQuota = paramCurrentAvailQuota;
	}

	public void setDescription(String paramDescription) {
		description = paramDescription;
	}

	public void setId(int paramId) {
		id = paramId;
	}

	public void setInvestorCode(String paramInvestorCode) {
		investorCode = paramInvestorCode;
	}

	public void setInvestorId(String paramInvestorId) {
		investorId = paramInvestorId;
	}

	public void setIsCreditpay(int paramIsCreditpay) {
		isCreditpay = paramIsCreditpay;
	}

	public void setIsOnsale(int paramIsOnsale) {
		isOnsale = paramIsOnsale;
	}

	public void setName(String paramName) {
		name = paramName;
	}

	public void setOrder(OrderDetailBean paramOrder) {
		order = paramOrder;
	}

	public void setProviderCode(String paramProviderCode) {
		providerCode = paramProviderCode;
	}

	public void setSequence(int paramSequence) {
		sequence = paramSequence;
	}
}

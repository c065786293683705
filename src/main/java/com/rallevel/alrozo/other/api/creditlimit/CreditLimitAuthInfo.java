/*
 * Records authorization state for several sources as a serializable bean, with int successful and
 * errorNo codes beside the per-source fields. Each source has a boolean authorized flag, paired
 * either with a float value or with a String URL and a boolean view flag. A separate int holds the
 * bound bank card count. Every field is set on its own through a plain setter, and nothing here
 * checks that values, URLs or counts agree with their flags.
 */
package com.rallevel.alrozo.other.api.creditlimit;

import java.io.Serializable;

/**
 * 
 * @Description 信息认证
 * 
 */
public class CreditLimitAuthInfo implements Serializable {
	/**
	 * Fixed at 1L, so the JVM does not derive a UID from the class shape, and serialized instances
	 * stay readable across compatible changes such as adding a field.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All fields are primitives or Strings with no initializer, so a fresh instance has every flag
	 * false, every value 0.0f, both codes 0 and the three URLs null; an unset field cannot be told
	 * apart from an explicit false or zero.
	 */
	private boolean bankCardAuthorized;
	/**
	 * Values are float, which keeps about seven significant digits; 0.1f is stored as
	 * 0.100000001490116..., so compare them with a tolerance rather than ==.
	 */
	private float bankCardValue;
	/**
	 * Kept apart from bankCardAuthorized; nothing here ties a count above 0 to that flag being
	 * true.
	 */
	private int boundBankcardCount;
	/**
	 * creditAuthorized, jdAuthorized and operatorAuthorized each pair with a URL string and a view
	 * flag instead of a float value.
	 */
	private boolean creditAuthorized;
	private String creditUrl;
	private boolean creditView;
	private boolean emailAuthorized;
	private float emailValue;
	/**
	 * errorNo and successful are separate ints that the bean never checks against each other.
	 */
	private int errorNo;
	private boolean jdAuthorized;
	private String jdUrl;
	private boolean jdView;
	private boolean operatorAuthorized;
	private String operatorUrl;
	private boolean operatorView;
	private boolean renrenAuthorized;
	private float renrenValue;
	private boolean sinaAuthorized;
	private float sinaValue;
	private int successful;
	private boolean taobaoAuthorized;
	private float taobaoValue;
	private boolean tencentAuthorized;
	private float tencentValue;
	private boolean xuexinAuthorized;
	private float xuexinValue;

	public float getBankCardValue() {
		return bankCardValue;
	}

	public int getBoundBankcardCount() {
		return boundBankcardCount;
	}

	public String getCreditUrl() {
		return creditUrl;
	}

	public float getEmailValue() {
		return emailValue;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public String getJdUrl() {
		return jdUrl;
	}

	public String getOperatorUrl() {
		return operatorUrl;
	}

	public float getRenrenValue() {
		return renrenValue;
	}

	public float getSinaValue() {
		return sinaValue;
	}

	public int getSuccessful() {
		return successful;
	}

	public float getTaobaoValue() {
		return taobaoValue;
	}

	public float getTencentValue() {
		return tencentValue;
	}

	public float getXuexinValue() {
		return xuexinValue;
	}

	/**
	 * Boolean fields use is-prefixed getters, so bean property names match the field names;
	 * isJdView(), for example, gives the property jdView.
	 */
	public boolean isBankCardAuthorized() {
		return bankCardAuthorized;
	}

	public boolean isCreditAuthorized() {
		return creditAuthorized;
	}

	public boolean isCreditView() {
		return creditView;
	}

	public boolean isEmailAuthorized() {
		return emailAuthorized;
	}

	public boolean isJdAuthorized() {
		return jdAuthorized;
	}

	public boolean isJdView() {
		return jdView;
	}

	public boolean isOperatorAuthorized() {
		return operatorAuthorized;
	}

	public boolean isOperatorView() {
		return operatorView;
	}

	public boolean isRenrenAuthorized() {
		return renrenAuthorized;
	}

	public boolean isSinaAuthorized() {
		return sinaAuthorized;
	}

	public boolean isTaobaoAuthorized() {
		return taobaoAuthorized;
	}

	public boolean isTencentAuthorized() {
		return tencentAuthorized;
	}

	public boolean isXuexinAuthorized() {
		return xuexinAuthorized;
	}

	public void setBankCardAuthorized(boolean bankCardAuthorized) {
		this.bankCardAuthorized = bankCardAuthorized;
	}

	public void setBankCardValue(float bankCardValue) {
		this.bankCardValue = bankCardValue;
	}

	public void setBoundBankcardCount(int boundBankcardCount) {
		this.boundBankcardCount = boundBankcardCount;
	}

	public void setCreditAuthorized(boolean creditAuthorized) {
		this.creditAuthorized = creditAuthorized;
	}

	public void setCreditUrl(String creditUrl) {
		this.creditUrl = creditUrl;
	}

	public void setCreditView(boolean creditView) {
		this.creditView = creditView;
	}

	public void setEmailAuthorized(boolean emailAuthorized) {
		this.emailAuthorized = emailAuthorized;
	}

	public void setEmailValue(float emailValue) {
		this.emailValue = emailValue;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public void setJdAuthorized(boolean jdAuthorized) {
		this.jdAuthorized = jdAuthorized;
	}

	public void setJdUrl(String jdUrl) {
		this.jdUrl = jdUrl;
	}

	public void setJdView(boolean jdView) {
		this.jdView = jdView;
	}

	public void setOperatorAuthorized(boolean operatorAuthorized) {
		this.operatorAuthorized = operatorAuthorized;
	}

	public void setOperatorUrl(String operatorUrl) {
		this.operatorUrl = operatorUrl;
	}

	public void setOperatorView(boolean operatorView) {
		this.operatorView = operatorView;
	}

	public void setRenrenAuthorized(boolean renrenAuthorized) {
		this.renrenAuthorized = renrenAuthorized;
	}

	public void setRenrenValue(float renrenValue) {
		this.renrenValue = renrenValue;
	}

	public void setSinaAuthorized(boolean sinaAuthorized) {
		this.sinaAuthorized = sinaAuthorized;
	}

	public void setSinaValue(float sinaValue) {
		this.sinaValue = sinaValue;
	}

	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	public void setTaobaoAuthorized(boolean taobaoAuthorized) {
		this.taobaoAuthorized = taobaoAuthorized;
	}

	public void setTaobaoValue(float taobaoValue) {
		this.taobaoValue = taobaoValue;
	}

	public void setTencentAuthorized(boolean tencentAuthorized) {
		this.tencentAuthorized = tencentAuthorized;
	}

	public void setTencentValue(float tencentValue) {
		this.tencentValue = tencentValue;
	}

	public void setXuexinAuthorized(boolean xuexinAuthorized) {
		this.xuexinAuthorized = xuexinAuthorized;
	}

	public void setXuexinValue(float xuexinValue) {
		this.xuexinValue = xuexinValue;
	}

	/**
	 * Prints all 26 fields, but in an order other than declaration: bank card, email, errorNo,
	 * renren, sina, successful, tencent, xuexin, taobao, the card count, then the jd, operator and
	 * credit groups with their full URLs.
	 */
	@Override
	public String toString() {
		return "CreditLimitAuthInfo [bankCardAuthorized=" + bankCardAuthorized
				+ ", bankCardValue=" + bankCardValue + ", emailAuthorized="
				+ emailAuthorized + ", emailValue=" + emailValue
				+ ", errorNo=" + errorNo + ", renrenAuthorized="
				+ renrenAuthorized + ", renrenValue=" + renrenValue
				+ ", sinaAuthorized=" + sinaAuthorized + ", sinaValue="
				+ sinaValue + ", successful=" + successful
				+ ", tencentAuthorized=" + tencentAuthorized
				+ ", tencentValue=" + tencentValue + ", xuexinAuthorized="
				+ xuexinAuthorized + ", xuexinValue=" + xuexinValue
				+ ", taobaoAuthorized=" + taobaoAuthorized + ", taobaoValue="
				+ taobaoValue + ", boundBankcardCount=" + boundBankcardCount
				+ ", jdAuthorized=" + jdAuthorized + ", jdView=" + jdView
				+ ", jdUrl=" + jdUrl
				+ ", operatorAuthorized=" + operatorAuthorized + ", operatorView="
				+ operatorView + ", operatorUrl=" + operatorUrl
				+ ", creditAuthorized=" + creditAuthorized + ", creditView="
				+ creditView + ", creditUrl=" + creditUrl + "]";
	}
}

package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**
 * Each source (bank card, email, renren, sina, tencent, xuexin) is a pair: an *Authorized boolean
 * and an *Value int. Add or remove both members of a pair together, along with their accessors and
 * toString.
 */
public class AchievementData implements Serializable {

	/**
	 * Changing this number makes previously serialized instances fail to deserialize. Change it
	 * only when the serialized form changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Never-set booleans read false and never-set ints read 0, so an unset source looks
	 * unauthorized with value 0.
	 */
	private boolean bankCardAuthorized;
	private int bankCardValue;
	private boolean emailAuthorized;
	private int emailValue;
	/**
	 * errorNo and successful repeat response status fields inside the data object. Here successful
	 * is an int, not a boolean.
	 */
	private int errorNo;
	private boolean renrenAuthorized;
	private int renrenValue;
	private boolean sinaAuthorized;
	private int sinaValue;
	private int successful;
	private boolean tencentAuthorized;
	private int tencentValue;
	private boolean xuexinAuthorized;
	private int xuexinValue;

	/**
	 * @return the bankCardAuthorized
	 */
	public boolean isBankCardAuthorized() {
		return bankCardAuthorized;
	}

	/**
	 * @param bankCardAuthorized
	 *            the bankCardAuthorized to set
	 */
	public void setBankCardAuthorized(boolean bankCardAuthorized) {
		this.bankCardAuthorized = bankCardAuthorized;
	}

	/**
	 * @return the bankCardValue
	 */
	public int getBankCardValue() {
		return bankCardValue;
	}

	/**
	 * @param bankCardValue
	 *            the bankCardValue to set
	 */
	public void setBankCardValue(int bankCardValue) {
		this.bankCardValue = bankCardValue;
	}

	/**
	 * @return the emailAuthorized
	 */
	public boolean isEmailAuthorized() {
		return emailAuthorized;
	}

	/**
	 * @param emailAuthorized
	 *            the emailAuthorized to set
	 */
	public void setEmailAuthorized(boolean emailAuthorized) {
		this.emailAuthorized = emailAuthorized;
	}

	/**
	 * @return the emailValue
	 */
	public int getEmailValue() {
		return emailValue;
	}

	/**
	 * @param emailValue
	 *            the emailValue to set
	 */
	public void setEmailValue(int emailValue) {
		this.emailValue = emailValue;
	}

	/**
	 * @return the errorNo
	 */
	public int getErrorNo() {
		return errorNo;
	}

	/**
	 * @param errorNo
	 *            the errorNo to set
	 */
	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	/**
	 * @return the renrenAuthorized
	 */
	public boolean isRenrenAuthorized() {
		return renrenAuthorized;
	}

	/**
	 * @param renrenAuthorized
	 *            the renrenAuthorized to set
	 */
	public void setRenrenAuthorized(boolean renrenAuthorized) {
		this.renrenAuthorized = renrenAuthorized;
	}

	/**
	 * @return the renrenValue
	 */
	public int getRenrenValue() {
		return renrenValue;
	}

	/**
	 * @param renrenValue
	 *            the renrenValue to set
	 */
	public void setRenrenValue(int renrenValue) {
		this.renrenValue = renrenValue;
	}

	/**
	 * @return the sinaAuthorized
	 */
	public boolean isSinaAuthorized() {
		return sinaAuthorized;
	}

	/**
	 * @param sinaAuthorized
	 *            the sinaAuthorized to set
	 */
	public void setSinaAuthorized(boolean sinaAuthorized) {
		this.sinaAuthorized = sinaAuthorized;
	}

	/**
	 * @return the sinaValue
	 */
	public int getSinaValue() {
		return sinaValue;
	}

	/**
	 * @param sinaValue
	 *            the sinaValue to set
	 */
	public void setSinaValue(int sinaValue) {
		this.sinaValue = sinaValue;
	}

	/**
	 * @return the successful
	 */
	public int getSuccessful() {
		return successful;
	}

	/**
	 * @param successful
	 *            the successful to set
	 */
	public void setSuccessful(int successful) {
		this.successful = successful;
	}

	/**
	 * @return the tencentAuthorized
	 */
	public boolean isTencentAuthorized() {
		return tencentAuthorized;
	}

	/**
	 * @param tencentAuthorized
	 *            the tencentAuthorized to set
	 */
	public void setTencentAuthorized(boolean tencentAuthorized) {
		this.tencentAuthorized = tencentAuthorized;
	}

	/**
	 * @return the tencentValue
	 */
	public int getTencentValue() {
		return tencentValue;
	}

	/**
	 * @param tencentValue
	 *            the tencentValue to set
	 */
	public void setTencentValue(int tencentValue) {
		this.tencentValue = tencentValue;
	}

	/**
	 * @return the xuexinAuthorized
	 */
	public boolean isXuexinAuthorized() {
		return xuexinAuthorized;
	}

	/**
	 * @param xuexinAuthorized
	 *            the xuexinAuthorized to set
	 */
	public void setXuexinAuthorized(boolean xuexinAuthorized) {
		this.xuexinAuthorized = xuexinAuthorized;
	}

	/**
	 * @return the xuexinValue
	 */
	public int getXuexinValue() {
		return xuexinValue;
	}

	/**
	 * @param xuexinValue
	 *            the xuexinValue to set
	 */
	public void setXuexinValue(int xuexinValue) {
		this.xuexinValue = xuexinValue;
	}

	/**
	 * toString lists all fourteen fields. A new field must be added here too, or it will not
	 * appear in logs.
	 */
	@Override
	public String toString() {
		return "AchievementData [bankCardAuthorized=" + bankCardAuthorized
				+ ", bankCardValue=" + bankCardValue + ", emailAuthorized="
				+ emailAuthorized + ", emailValue=" + emailValue + ", errorNo="
				+ errorNo + ", renrenAuthorized=" + renrenAuthorized
				+ ", renrenValue=" + renrenValue + ", sinaAuthorized="
				+ sinaAuthorized + ", sinaValue=" + sinaValue + ", successful="
				+ successful + ", tencentAuthorized=" + tencentAuthorized
				+ ", tencentValue=" + tencentValue + ", xuexinAuthorized="
				+ xuexinAuthorized + ", xuexinValue=" + xuexinValue + "]";
	}


}

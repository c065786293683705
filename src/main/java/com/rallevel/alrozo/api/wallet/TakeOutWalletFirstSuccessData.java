/*
 * Serializable nested result of a first cash-out, holding int flags for the code check, repeat and
 * password check, plus the advance amount, cash-out amount and remaining password tries. It is
 * reached through TakeOutWalletFirstSuccess.getData, and its accessors only store and return
 * fields.
 */
package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;

public class TakeOutWalletFirstSuccessData implements Serializable{
	private static final long serialVersionUID = 1L;
	private int isTrueCode;//验证码是否正确
	private int isRepeat;
	private int isTruePassword;//交易密码是否正确
	/**
	 * An int here, as in WalletInfo and TakeOutWalletData.
	 */
	private int advanceAcount;
	private int takeOutCash;  //置现金额
	private int pwdCount; //因密码错误可操作的剩余次数
	
	public int getPwdCount() {
		return pwdCount;
	}
	public void setPwdCount(int pwdCount) {
		this.pwdCount = pwdCount;
	}
	public int getIsTrueCode() {
		return isTrueCode;
	}
	public void setIsTrueCode(int isTrueCode) {
		this.isTrueCode = isTrueCode;
	}
	public int getIsRepeat() {
		return isRepeat;
	}
	public void setIsRepeat(int isRepeat) {
		this.isRepeat = isRepeat;
	}
	public int getIsTruePassword() {
		return isTruePassword;
	}
	public void setIsTruePassword(int isTruePassword) {
		this.isTruePassword = isTruePassword;
	}
	public int getAdvanceAcount() {
		return advanceAcount;
	}
	public void setAdvanceAcount(int advanceAcount) {
		this.advanceAcount = advanceAcount;
	}
	public int getTakeOutCash() {
		return takeOutCash;
	}
	public void setTakeOutCash(int takeOutCash) {
		this.takeOutCash = takeOutCash;
	}
	/**
	 * Prints all six fields, pwdCount last, as one bracketed line.
	 */
	@Override
	public String toString() {
		return "TakeOutWalletFirstSuccessData [isTrueCode=" + isTrueCode
				+ ", isRepeat=" + isRepeat + ", isTruePassword="
				+ isTruePassword + ", advanceAcount=" + advanceAcount
				+ ", takeOutCash=" + takeOutCash + ", pwdCount=" + pwdCount
				+ "]";
	}
	
	
	
}

package com.rallevel.alrozo.api.sign;

import java.io.Serializable;

/**
 * 代扣签约参数: the card and its holder, as the epay sign request sends them.
 */
public class CashSignBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 银行预留手机号 */
	private String mobileNo;
	/** 银行简称 */
	private String bankAbbr;
	/** 银行卡号 */
	private String cardNo;
	/** 持卡人姓名 */
	private String cardName;
	/** 身份证号 */
	private String idNo;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getBankAbbr() {
		return bankAbbr;
	}

	public void setBankAbbr(String bankAbbr) {
		this.bankAbbr = bankAbbr;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	@Override
	public String toString() {
		return "CashSignBean [mobileNo=" + mobileNo + ", bankAbbr=" + bankAbbr
				+ ", cardNo=" + cardNo + ", cardName=" + cardName + ", idNo="
				+ idNo + "]";
	}
}

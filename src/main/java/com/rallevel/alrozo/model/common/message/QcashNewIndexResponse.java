/*
 * Carries index data in one nested Serializable holder: card details, phone numbers, integer
 * status and flag fields, amounts and a monthly rate as float, and an isNo text value. The outer
 * toString prints the inherited custId and data. The nested holder overrides no toString, so data
 * appears in Object's class-name-and-hash form rather than as its fields.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class QcashNewIndexResponse extends Response{
	private QcashNewIndexData data ;

	public QcashNewIndexData getData() {
		return data;
	}

	public void setData(QcashNewIndexData data) {
		this.data = data;
	}
	
	public static class QcashNewIndexData implements Serializable{

		/**
		 * Fixed stream id, so adding or removing fields does not by itself make earlier serialized
		 * forms fail with a version mismatch.
		 */
		private static final long serialVersionUID = 1L;
		private int extractFlag;

	    private String binkInfo;
	    
	    private String cardPhone;
	    
	    private String cardBank;
	    
	    private String phone;

	    private String cardCity;
	    
	    private String cardNumber;
	    
		private int exStatus;
		
		/**
		 * Float keeps about seven significant digits: 12345.67f is stored as 12345.669921875,
		 * which shows once the value is widened to double or summed.
		 */
		private float advanceCash;
		private float extractAmount;
	    private String isNo;
	    private int haveIdcardPic;
	    
	    private int isAuth;
	    
	    private float monthRate;
	    
	    

	    public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getCardPhone() {
			return cardPhone;
		}

		public void setCardPhone(String cardPhone) {
			this.cardPhone = cardPhone;
		}

		public int getExtractFlag() {
			return extractFlag;
		}

		public void setExtractFlag(int extractFlag) {
			this.extractFlag = extractFlag;
		}

		public String getBinkInfo() {
			return binkInfo;
		}

		public void setBinkInfo(String binkInfo) {
			this.binkInfo = binkInfo;
		}

		public String getCardBank() {
			return cardBank;
		}

		public void setCardBank(String cardBank) {
			this.cardBank = cardBank;
		}

		public String getCardCity() {
			return cardCity;
		}

		public void setCardCity(String cardCity) {
			this.cardCity = cardCity;
		}

		public String getCardNumber() {
			return cardNumber;
		}

		public void setCardNumber(String cardNumber) {
			this.cardNumber = cardNumber;
		}

		public int getExStatus() {
			return exStatus;
		}

		public void setExStatus(int exStatus) {
			this.exStatus = exStatus;
		}

		public float getAdvanceCash() {
			return advanceCash;
		}

		public void setAdvanceCash(float advanceCash) {
			this.advanceCash = advanceCash;
		}

		public float getExtractAmount() {
			return extractAmount;
		}

		public void setExtractAmount(float extractAmount) {
			this.extractAmount = extractAmount;
		}

		public String getIsNo() {
			return isNo;
		}

		public void setIsNo(String isNo) {
			this.isNo = isNo;
		}

		public int getHaveIdcardPic() {
			return haveIdcardPic;
		}

		public void setHaveIdcardPic(int haveIdcardPic) {
			this.haveIdcardPic = haveIdcardPic;
		}

		public int getIsAuth() {
			return isAuth;
		}

		public void setIsAuth(int isAuth) {
			this.isAuth = isAuth;
		}

		/**
		 * Second accessor pair over the same isNo field as getIsNo and setIsNo. An is-prefixed
		 * getter counts for JavaBeans only when it returns boolean, so bean tools find this field
		 * through getIsNo.
		 */
		public String isNo() {
			return isNo;
		}

		public void setNo(String isNo) {
			this.isNo = isNo;
		}

		public float getMonthRate() {
			return monthRate;
		}

		public void setMonthRate(float monthRate) {
			this.monthRate = monthRate;
		}
	}

	@Override
	public String toString() {
		return "QcashNewIndexResponse [custId=" + custId
				+ ", data=" + data + "]";
	}
	
}

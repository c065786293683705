/*
 * Carries one cash extraction application: customer and card identity, requested amounts,
 * repayment periods and monthly rate, three File references, a verification code, and address,
 * city and device fields. These are mutable fields behind plain getters and setters, added to
 * whatever Request holds. Nothing here validates or derives values, so callers may fill fields in
 * any order and readers get back exactly what was set. toString gives a one-line log form that
 * routes cardNumber, txPwd and idCard through mask and leaves out cityCode, sign and appVersion.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.File;

public class QcashNewExtractSaveRequest extends Request{
	/**
	 * Under java.beans naming, getCUSTOMER_ID yields the property name CUSTOMER_ID unchanged,
	 * because a name whose first two letters are upper case is not decapitalized.
	 */
	private String CUSTOMER_ID;
	private String cardNumber;
    private String cardBank;
   
    /**
     * Primitive, so an unset amount reads as 0.0 and cannot be told apart from a real zero;
     * toString prints it in double form, e.g. 5000 shows as 5000.0.
     */
    private double advanceCash;
    private double extractAmount;
    private int periods;
    private String txPwd;
    private double monthRate;
    /**
     * toString shows each File through File.toString, which is its path string, not the file
     * contents.
     */
    private File frontPic;
    private File handPic;
    private File recordFile;
    private String code;
    private int isPsExtract;
    private String spId;
    private String deliverAddr;
    private String cardCity;
    private String isNo;
    private String binkInfo;
    private String cardPhone;
    
    private String idCard;
    private String cityCode;
    
    private String sign;
    private String appVersion;

    
    public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getBinkInfo() {
		return binkInfo;
	}

	public void setBinkInfo(String binkInfo) {
		this.binkInfo = binkInfo;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getCardPhone() {
		return cardPhone;
	}

	public void setCardPhone(String cardPhone) {
		this.cardPhone = cardPhone;
	}

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	/**
	 * The bare assignment reaches the field only because the parameter is spelled cUSTOMER_ID;
	 * giving the parameter the field's exact name would shadow the field and make this setter a
	 * no-op.
	 */
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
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

	public String getTxPwd() {
		return txPwd;
	}

	public void setTxPwd(String txPwd) {
		this.txPwd = txPwd;
	}
	
	public File getFrontPic() {
		return frontPic;
	}

	public void setFrontPic(File frontPic) {
		this.frontPic = frontPic;
	}

	public File getHandPic() {
		return handPic;
	}

	public void setHandPic(File handPic) {
		this.handPic = handPic;
	}

	public File getRecordFile() {
		return recordFile;
	}

	public void setRecordFile(File recordFile) {
		this.recordFile = recordFile;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public double getAdvanceCash() {
		return advanceCash;
	}

	public void setAdvanceCash(double advanceCash) {
		this.advanceCash = advanceCash;
	}

	public double getExtractAmount() {
		return extractAmount;
	}

	public void setExtractAmount(double extractAmount) {
		this.extractAmount = extractAmount;
	}

	public int getPeriods() {
		return periods;
	}

	public void setPeriods(int periods) {
		this.periods = periods;
	}

	public double getMonthRate() {
		return monthRate;
	}

	public void setMonthRate(double monthRate) {
		this.monthRate = monthRate;
	}

	public int getIsPsExtract() {
		return isPsExtract;
	}

	public void setIsPsExtract(int isPsExtract) {
		this.isPsExtract = isPsExtract;
	}

	public String getSpId() {
		return spId;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}

	public String getDeliverAddr() {
		return deliverAddr;
	}

	public void setDeliverAddr(String deliverAddr) {
		this.deliverAddr = deliverAddr;
	}

	public String getIsNo() {
		return isNo;
	}

	public void setIsNo(String isNo) {
		this.isNo = isNo;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	@Override
	public String toString() {
		return "QcashNewExtractSaveRequest [CUSTOMER_ID=" + CUSTOMER_ID
				+ ", cardNumber=" + mask(cardNumber) + ", cardBank=" + cardBank
				+ ", cardCity=" + cardCity + ", advanceCash=" + advanceCash
				+ ", extractAmount=" + extractAmount + ", periods=" + periods
				+ ", txPwd=" + mask(txPwd) + ", monthRate=" + monthRate
				+ ", frontPic=" + frontPic + ", handPic=" + handPic
				+ ", recordFile=" + recordFile + ", code=" + code
				+ ", isPsExtract=" + isPsExtract + ", spId=" + spId
				+ ", deliverAddr=" + deliverAddr + ", isNo=" + isNo
				+ ", binkInfo=" + binkInfo + ", cardPhone=" + cardPhone
				+ ", idCard=" + mask(idCard) + "]";
	}

	/**
	 * Replaces any non-null value with a fixed ****, so length is hidden as well: a 16-digit card
	 * number and a 6-character password print alike. Null stays null, so the log still shows that
	 * a field was never set.
	 */
	private static String mask(String value) {
		return value == null ? null : "****";
	}

}

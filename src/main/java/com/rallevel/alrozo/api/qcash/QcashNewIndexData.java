/*
 * Carries the data behind the cash wallet home page: card details, phone numbers, status flags and
 * amounts, each in its own field with a plain getter and setter and no logic between them. The
 * flags isAuth, haveIdcardPic, exStatus, extractFlag and isSign are ints that default to 0. isNo
 * is a String that defaults to null, unlike the boolean isNo of QcashNewExtractSaveData. Getters
 * appear in a different order from the fields.
 */
package com.rallevel.alrozo.api.qcash;

import java.io.Serializable;

public class QcashNewIndexData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cardBank;
    private String cardNumber;
    private int isAuth;
    private int haveIdcardPic;
    /**
     * advanceCash, monthRate and extractAmount are float, which keeps about seven significant
     * digits. For example, an amount of 123456.78 is stored as the nearest float, 123456.78125.
     */
    private float advanceCash;
    private int exStatus;
    private String binkInfo;
    private float monthRate;
    private float extractAmount;
    private String cardCity;
    /**
     * A String here, so it needs a null check before its value is compared.
     */
    private String isNo;
    private int extractFlag;
    private String phone;
    private String cardPhone;
    private int isSign;

    public float getAdvanceCash() {
        return advanceCash;
    }

    public void setAdvanceCash(float advanceCash) {
        this.advanceCash = advanceCash;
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

    public float getExtractAmount() {
        return extractAmount;
    }

    public void setExtractAmount(float extractAmount) {
        this.extractAmount = extractAmount;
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

    public String getIsNo() {
        return isNo;
    }

    public void setIsNo(String isNo) {
        this.isNo = isNo;
    }

    public float getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(float monthRate) {
        this.monthRate = monthRate;
    }

    public int getExtractFlag() {
        return extractFlag;
    }

    public void setExtractFlag(int extractFlag) {
        this.extractFlag = extractFlag;
    }

    public String getCardPhone() {
        return cardPhone;
    }

    public void setCardPhone(String cardPhone) {
        this.cardPhone = cardPhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

}

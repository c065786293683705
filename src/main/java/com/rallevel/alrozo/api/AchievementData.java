/*
 * Holds a serializable snapshot of account verification results: for each channel (bank card,
 * email, renren, sina, tencent, xuexin, taobao) a boolean authorized flag paired with a float
 * value, plus errorNo, successful and boundBankcardCount. The class has no logic beyond getters,
 * setters and toString. AlrozoDataParse.convertJsonToObject creates one and fills only six of the
 * seven authorized flags, so everything else keeps its Java default (false, 0f or 0) unless a
 * caller sets it.
 */
package com.rallevel.alrozo.api;

import java.io.Serializable;

public class AchievementData implements Serializable {

    /**
     * Fixed at 1L; getSerialversionuid below returns its own literal 1L rather than reading this
     * field, so both must be changed together.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Set by convertJsonToObject only when the JSON has a "bankCardAuthorized" key; otherwise it
     * stays false.
     */
    private boolean bankCardAuthorized;
    /**
     * None of the float values is read by the shown parser, so they stay 0f unless a caller sets
     * them.
     */
    private float bankCardValue;
    private boolean emailAuthorized;
    private float emailValue;
    /**
     * Not filled by convertJsonToObject, so after parsing it is 0 and cannot signal a parse
     * failure.
     */
    private int errorNo;
    private boolean renrenAuthorized;
    private float renrenValue;
    private boolean sinaAuthorized;
    private float sinaValue;
    /**
     * An int rather than a boolean; convertJsonToObject never sets it, so it reads 0 after
     * parsing.
     */
    private int successful;
    private boolean tencentAuthorized;
    private float tencentValue;
    private boolean xuexinAuthorized;
    private float xuexinValue;
    /**
     * convertJsonToObject reads no taobao key, so after parsing this is always false and
     * taobaoValue is 0f.
     */
    private boolean taobaoAuthorized;
    private float taobaoValue;
    /**
     * A plain count with no range check; any int, including a negative one, is stored as given.
     */
    private int boundBankcardCount;

    public boolean isBankCardAuthorized() {
        return this.bankCardAuthorized;
    }

    public void setBankCardAuthorized(boolean bankCardAuthorized) {
        this.bankCardAuthorized = bankCardAuthorized;
    }

    public float getBankCardValue() {
        return this.bankCardValue;
    }

    public void setBankCardValue(float bankCardValue) {
        this.bankCardValue = bankCardValue;
    }

    public boolean isEmailAuthorized() {
        return this.emailAuthorized;
    }

    public void setEmailAuthorized(boolean emailAuthorized) {
        this.emailAuthorized = emailAuthorized;
    }

    public float getEmailValue() {
        return this.emailValue;
    }

    public void setEmailValue(float emailValue) {
        this.emailValue = emailValue;
    }

    public int getErrorNo() {
        return this.errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public boolean isRenrenAuthorized() {
        return this.renrenAuthorized;
    }

    public void setRenrenAuthorized(boolean renrenAuthorized) {
        this.renrenAuthorized = renrenAuthorized;
    }

    public float getRenrenValue() {
        return this.renrenValue;
    }

    public void setRenrenValue(float renrenValue) {
        this.renrenValue = renrenValue;
    }

    public boolean isSinaAuthorized() {
        return this.sinaAuthorized;
    }

    public void setSinaAuthorized(boolean sinaAuthorized) {
        this.sinaAuthorized = sinaAuthorized;
    }

    public float getSinaValue() {
        return this.sinaValue;
    }

    public void setSinaValue(float sinaValue) {
        this.sinaValue = sinaValue;
    }

    public int getSuccessful() {
        return this.successful;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }

    public boolean isTencentAuthorized() {
        return this.tencentAuthorized;
    }

    public void setTencentAuthorized(boolean tencentAuthorized) {
        this.tencentAuthorized = tencentAuthorized;
    }

    public float getTencentValue() {
        return this.tencentValue;
    }

    public void setTencentValue(float tencentValue) {
        this.tencentValue = tencentValue;
    }

    public boolean isXuexinAuthorized() {
        return this.xuexinAuthorized;
    }

    public void setXuexinAuthorized(boolean xuexinAuthorized) {
        this.xuexinAuthorized = xuexinAuthorized;
    }

    public float getXuexinValue() {
        return this.xuexinValue;
    }

    public void setXuexinValue(float xuexinValue) {
        this.xuexinValue = xuexinValue;
    }

    public boolean isTaobaoAuthorized() {
        return taobaoAuthorized;
    }

    public void setTaobaoAuthorized(boolean taobaoAuthorized) {
        this.taobaoAuthorized = taobaoAuthorized;
    }

    public float getTaobaoValue() {
        return taobaoValue;
    }

    public void setTaobaoValue(float taobaoValue) {
        this.taobaoValue = taobaoValue;
    }

    public int getBoundBankcardCount() {
        return boundBankcardCount;
    }

    public void setBoundBankcardCount(int boundBankcardCount) {
        this.boundBankcardCount = boundBankcardCount;
    }

    /**
     * Static, so it can be called without an instance.
     */
    public static long getSerialversionuid() {
        return 1L;
    }

    @Override
    public String toString() {
        // Prints all seventeen instance fields in declaration order, leaving out serialVersionUID;
        // new fields must be added here by hand to appear in logs.
        return "AchievementData [bankCardAuthorized=" + bankCardAuthorized + ", bankCardValue=" + bankCardValue + ", emailAuthorized=" + emailAuthorized
                + ", emailValue=" + emailValue + ", errorNo=" + errorNo + ", renrenAuthorized=" + renrenAuthorized + ", renrenValue=" + renrenValue + ", sinaAuthorized="
                + sinaAuthorized + ", sinaValue=" + sinaValue + ", successful=" + successful + ", tencentAuthorized=" + tencentAuthorized + ", tencentValue=" + tencentValue
                + ", xuexinAuthorized=" + xuexinAuthorized + ", xuexinValue=" + xuexinValue + ", taobaoAuthorized=" + taobaoAuthorized + ", taobaoValue=" + taobaoValue
                + ", boundBankcardCount=" + boundBankcardCount + "]";
    }

}

/*
 * Serializable summary of one bill: statement date, period number, remaining debt, extracted
 * amount and the list of BillDetai installments. All members are plain accessors with no
 * validation.
 */
package com.rallevel.alrozo.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 账单详情
 */
public class BillDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 账单日 */
    private String extract_date;

    /** 第几期 */
    private int periods;

    /** 剩余欠款 */
    private float remain_amount;

    /** 账单数组 */
    private ArrayList<BillDetai> rslist;

    /**
     * Set through either a float or a long overload; both store the value as a float.
     */
    private float extract_amount;

    public String getExtract_date() {
        return extract_date;
    }

    public void setExtract_date(String extract_date) {
        this.extract_date = extract_date;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public float getRemain_amount() {
        return remain_amount;
    }

    public void setRemain_amount(float remain_amount) {
        this.remain_amount = remain_amount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * is null until setRslist is called.
     */
    public ArrayList<BillDetai> getRslist() {
        return rslist;
    }

    public void setRslist(ArrayList<BillDetai> rslist) {
        this.rslist = rslist;
    }

    public float getExtract_amount() {
        return extract_amount;
    }

    public void setExtract_amount(float extract_amount) {
        this.extract_amount = extract_amount;
    }

    /**
     * A long widens to float, so amounts above 16,777,216 may be rounded, e.g. 16,777,217 becomes
     * 16,777,216.
     */
    public void setExtract_amount(long extract_amount) {
        this.extract_amount = extract_amount;
    }

}

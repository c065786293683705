/*
 * Serializable response envelope for the quota-increase history: the customer id, an error code, a
 * success flag and a list of QuotaHistory entries.
 */
package com.rallevel.alrozo.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 额度提升历史
 */
public class QuotaHistoryList implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户id */
    private String custId;

    /** 错误码 */
    private int errorNo;

    /** 历史额度列表 */
    private ArrayList<QuotaHistory> historyList;

    /** 成功=1 失败=0 */
    private int successful;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    /**
     * Null until setHistoryList is called; it returns the stored list itself, so callers should
     * check for null and know that edits change this object.
     */
    public ArrayList<QuotaHistory> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(ArrayList<QuotaHistory> historyList) {
        this.historyList = historyList;
    }

    public int getSuccessful() {
        return successful;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }

}

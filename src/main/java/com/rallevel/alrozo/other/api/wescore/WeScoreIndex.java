/*
 * Response envelope with the same shape as SignDayBean but carrying a WeScoreIndexBean payload. It
 * holds a customer id, an error description and int successful and errorNo codes, each stored as
 * given.
 */
package com.rallevel.alrozo.other.api.wescore;

import java.io.Serializable;

public class WeScoreIndex implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custId;

    private WeScoreIndexBean data;

    private String errorDescription;

    /**
     * Unset ints read as 0. For example, a response with no errorNo gives getErrorNo() == 0.
     */
    private int successful;

    private int errorNo;

    public String getCustId() {
        return custId;
    }

    public WeScoreIndexBean getData() {
        return data;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public int getSuccessful() {
        return successful;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setData(WeScoreIndexBean data) {
        this.data = data;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }

    /**
     * Output is labelled AnswerTask, and the payload renders through WeScoreIndexBean.toString(),
     * which labels itself AnswerTaskBean. Search logs for those labels, not the class names.
     */
    @Override
    public String toString() {
        return "AnswerTask [custId=" + custId + ", data=" + data + ", errorDescription=" + errorDescription
                + ", successful=" + successful + ", errorNo=" + errorNo + "]";
    }

}

/*
 * Wraps an extraction save reply: four status strings, a user id and a QcashNewExtractSaveData
 * payload, each stored and returned as given. errorNo and successful are strings here, while
 * QcashnewCheckCodeResponse keeps them as ints, so code that compares them must match the type of
 * the class it holds.
 */
package com.rallevel.alrozo.api.qcash;

import java.io.Serializable;

public class QcashNewExtractSaveResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String errorDescription;
    protected String errorNo;
    protected String successful;
    protected String custId;

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public String getSuccessful() {
        return successful;
    }

    public void setSuccessful(String successful) {
        this.successful = successful;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Stays null until setData is called, so readers should check it before calling its getters.
     */
    private QcashNewExtractSaveData data;

    public QcashNewExtractSaveData getData() {
        return data;
    }

    public void setData(QcashNewExtractSaveData data) {
        this.data = data;
    }

}

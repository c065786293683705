/*
 * Wraps a code check reply with a QcashnewCheckCodeRespData payload. Unlike the string-typed
 * status fields of the other qcash replies, errorNo and successful are ints here and default to 0,
 * so a reply without them reads the same as one that sent 0. data stays null until setData is
 * called.
 */
package com.rallevel.alrozo.api.qcash;

import java.io.Serializable;

public class QcashnewCheckCodeResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String errorDescription;
    protected int errorNo;
    protected int successful;
    protected String custId;

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public int getSuccessful() {
        return successful;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    private QcashnewCheckCodeRespData data;

    public QcashnewCheckCodeRespData getData() {
        return data;
    }

    public void setData(QcashnewCheckCodeRespData data) {
        this.data = data;
    }

}

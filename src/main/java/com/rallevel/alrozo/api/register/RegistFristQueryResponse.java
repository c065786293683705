/*
 * Wraps a first-step registration query reply: four status strings and a RegistFristQueryData
 * payload, each stored and returned as given. The data field is protected, so subclasses and
 * classes in this package can read it directly as well as through getData(). Until they are set,
 * the strings and data are null.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

public class RegistFristQueryResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String errorDescription;

    protected String errorNo;
    protected String successful;
    protected String custId;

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

    protected RegistFristQueryData data;

    public RegistFristQueryData getData() {
        return data;
    }

    public void setData(RegistFristQueryData data) {
        this.data = data;
    }
}

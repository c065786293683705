/*
 * Wraps a first registration query reply with a RegistQueryFirstData payload and four status
 * strings, each set and read as given with no checks. Its shape matches RegistFristQueryResponse,
 * but its payload type differs, so the two can't be swapped. data is private here and stays null
 * until setData is called.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

public class RegistQueryFirstRespose implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    protected String errorNo;
    protected String successful;
    protected String custId;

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

    private RegistQueryFirstData data;

    public RegistQueryFirstData getData() {
        return data;
    }

    public void setData(RegistQueryFirstData data) {
        this.data = data;
    }

}

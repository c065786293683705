/*
 * Wraps a successful registration reply: a RegisterSuccessData payload plus four status strings,
 * each set and read as given. No accessor consults successful or errorNo. Callers decide from
 * those fields whether to read getData(), which is null until set.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 50色夹 注册成功返回内容
 */
public class RegisterSuccessInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private RegisterSuccessData data;

    public RegisterSuccessData getData() {
        return data;
    }

    public void setData(RegisterSuccessData data) {
        this.data = data;
    }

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

}

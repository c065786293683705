/*
 * Wraps the wallet home-page reply: a QcashNewIndexData payload plus four status strings, each
 * field stored and returned as given with no validation. The status fields are the same set the
 * other reply classes use, declared here after the data accessors. data stays null until setData
 * is called, so callers should check it before reading card or amount values.
 */
package com.rallevel.alrozo.api.qcash;

import java.io.Serializable;

/**
 * 新钱包首页数据
 */
public class QcashNewResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private QcashNewIndexData data;

    public QcashNewIndexData getData() {
        return data;
    }

    public void setData(QcashNewIndexData data) {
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

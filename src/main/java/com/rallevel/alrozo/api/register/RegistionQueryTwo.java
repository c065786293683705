/*
 * Wraps a qualification progress query reply: status fields and a RegistionQueryTwoData payload,
 * all private and reached only through accessors. errorNo and successful are ints that default to
 * 0. toString joins every field into one readable line.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 资质进度查询
 */
public class RegistionQueryTwo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custId;
    private RegistionQueryTwoData data;
    private String errorDescription;
    private int errorNo;
    private int successful;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public RegistionQueryTwoData getData() {
        return data;
    }

    public void setData(RegistionQueryTwoData data) {
        this.data = data;
    }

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

    /**
     * String concatenation turns null fields into the text null and uses data's own toString. A
     * fresh instance therefore gives RegistionQueryTwo [custId=null, data=null,
     * errorDescription=null, errorNo=0, successful=0].
     */
    @Override
    public String toString() {
        return "RegistionQueryTwo [custId=" + custId + ", data=" + data + ", errorDescription=" + errorDescription
                + ", errorNo=" + errorNo + ", successful=" + successful + "]";
    }

}

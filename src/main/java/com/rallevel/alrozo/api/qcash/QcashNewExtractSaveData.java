/*
 * Holds the payload of a cash-extraction save reply as a serializable bean. Each field is set and
 * read only through its own getter and setter, with no checks, conversion or links between fields.
 * Unset fields keep Java defaults: count, prompt and exId read 0, the two flags read false, and
 * the strings read null.
 */
package com.rallevel.alrozo.api.qcash;

import java.io.Serializable;

public class QcashNewExtractSaveData implements Serializable {

    private static final long serialVersionUID = 1L;
    private int count;
    private int prompt;
    private String code;
    /**
     * Kept as text, unlike the float extractAmount of QcashNewIndexData, so no rounding happens
     * here.
     */
    private String extractAmount;
    private String txPwd;
    private boolean isNo;
    private boolean isPsExtract;
    private String sourceFlag;
    private int exId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtractAmount() {
        return extractAmount;
    }

    public void setExtractAmount(String extractAmount) {
        this.extractAmount = extractAmount;
    }

    public String getTxPwd() {
        return txPwd;
    }

    public void setTxPwd(String txPwd) {
        this.txPwd = txPwd;
    }

    /**
     * Under JavaBeans naming this getter and setNo expose a property called no, not isNo; in the
     * same way, isPsExtract and setPsExtract expose psExtract.
     */
    public boolean isNo() {
        return isNo;
    }

    public void setNo(boolean isNo) {
        this.isNo = isNo;
    }

    public boolean isPsExtract() {
        return isPsExtract;
    }

    public void setPsExtract(boolean isPsExtract) {
        this.isPsExtract = isPsExtract;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public int getExId() {
        return exId;
    }

    public void setExId(int exId) {
        this.exId = exId;
    }

}

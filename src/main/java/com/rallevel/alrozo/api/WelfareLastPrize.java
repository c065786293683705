/*
 * Serializable bean for the last prize won, with the same nine fields as WelfarePrize, all stored
 * as strings. Unlike WelfarePrize, it overrides toString, so it prints its contents when logged.
 * No field is validated or parsed here.
 */
package com.rallevel.alrozo.api;

import java.io.Serializable;

public class WelfareLastPrize implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String opType;
    private String opValue;
    /**
     * A String like every field here, so any numeric use needs parsing by the caller.
     */
    private String overPlus;
    /**
     * Uses the name as spelled; a string, so callers must parse it before any arithmetic.
     */
    private String probablity;
    private String takenType;
    /**
     * Stored as given with no format check.
     */
    private String url;
    private String welfId;
    private String welfareInfoId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOpValue() {
        return opValue;
    }

    public void setOpValue(String opValue) {
        this.opValue = opValue;
    }

    public String getOverPlus() {
        return overPlus;
    }

    public void setOverPlus(String overPlus) {
        this.overPlus = overPlus;
    }

    public String getProbablity() {
        return probablity;
    }

    public void setProbablity(String probablity) {
        this.probablity = probablity;
    }

    public String getTakenType() {
        return takenType;
    }

    public void setTakenType(String takenType) {
        this.takenType = takenType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWelfId() {
        return welfId;
    }

    public void setWelfId(String welfId) {
        this.welfId = welfId;
    }

    public String getWelfareInfoId() {
        return welfareInfoId;
    }

    public void setWelfareInfoId(String welfareInfoId) {
        this.welfareInfoId = welfareInfoId;
    }

    /**
     * Lists all nine fields in declaration order; a null field prints as "null", and
     * serialVersionUID is left out.
     */
    @Override
    public String toString() {
        return "WelfareLastPrize [name=" + name + ", opType=" + opType + ", opValue=" + opValue + ", overPlus=" + overPlus + ", probablity=" + probablity + ", takenType="
                + takenType + ", url=" + url + ", welfId=" + welfId + ", welfareInfoId=" + welfareInfoId + "]";
    }

}

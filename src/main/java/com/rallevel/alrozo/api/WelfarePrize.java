/*
 * Serializable bean for a single prize: nine string fields (ids, name, taken status, display text,
 * reward type, url, probability and option value) with plain getters and setters. It has no
 * toString override, so logging an instance shows only the class name and hash. Any numeric use of
 * its values, such as the probability, needs parsing by the caller.
 */
package com.rallevel.alrozo.api;

import java.io.Serializable;

/**
 * 一次摇奖的其中一个结果
 */
public class WelfarePrize implements Serializable {
    /**
     * Fixed at 1L; stored instances stay readable only while the field layout stays compatible
     * with that id.
     */
    private static final long serialVersionUID = 1L;
    /** 福利id */
    private String welfId;
    /** 福利领取状态 */
    private String takenType;
    /** 页面显示的文字 */
    private String overPlus;

    /** 名称 */
    private String name;

    /** 对应的福利id */
    private String welfareInfoId;

    /** 奖励类型 */
    private String opType;

    /** 如果是要调接口领取的话 要往哪里调的url */
    private String url;

    /** 概率 */
    private String probablity;

    /** 名称对应的id */
    private String opValue;

    /**
     * Like every getter here, it returns null when the matching setter was never called.
     */
    public String getWelfId() {
        return welfId;
    }

    public void setWelfId(String welfId) {
        this.welfId = welfId;
    }

    public String getTakenType() {
        return takenType;
    }

    public void setTakenType(String takenType) {
        this.takenType = takenType;
    }

    public String getOverPlus() {
        return overPlus;
    }

    public void setOverPlus(String overPlus) {
        this.overPlus = overPlus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWelfareInfoId() {
        return welfareInfoId;
    }

    public void setWelfareInfoId(String welfareInfoId) {
        this.welfareInfoId = welfareInfoId;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returned as the raw string; no numeric conversion or range check is done.
     */
    public String getProbablity() {
        return probablity;
    }

    public void setProbablity(String probablity) {
        this.probablity = probablity;
    }

    public String getOpValue() {
        return opValue;
    }

    /**
     * Any string is accepted, including null.
     */
    public void setOpValue(String opValue) {
        this.opValue = opValue;
    }

}

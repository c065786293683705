package com.rallevel.alrozo.api;

import java.io.Serializable;

/**
 * 一次抽奖的结果. responseCode: 1 抽中稍后领取, 2 没有抽中, 3 积分不足. welfareId is the wheel
 * position as text.
 */
public class WelfareChouPrize implements Serializable {

    private static final long serialVersionUID = 1L;

    private String responseCode;
    /** 抽中的福利id，即转盘停下的位置 */
    private String welfareId;
    /** 对应的福利id */
    private String welfareInfoId;
    /** 领奖电话 */
    private String phone;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }

    public String getWelfareInfoId() {
        return welfareInfoId;
    }

    public void setWelfareInfoId(String welfareInfoId) {
        this.welfareInfoId = welfareInfoId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "WelfareChouPrize [responseCode=" + responseCode + ", welfareId=" + welfareId + ", welfareInfoId="
                + welfareInfoId + ", phone=" + phone + "]";
    }
}

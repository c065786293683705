package com.rallevel.alrozo.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 福利首页返回: the prizes on the wheel plus the state of the last draw. successful is text,
 * "1" or "0"; lastPrizeFinish is the text "true" when a drawn prize is still unclaimed.
 */
public class WelfareData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String successful;
    /** 转盘上的奖品 */
    private ArrayList<WelfarePrize> datas;
    /** 上次抽中的奖品是否未领取 */
    private String lastPrizeFinish;
    /** 领奖地址 */
    private String address;
    /** 领奖电话 */
    private String phone;

    public String getSuccessful() {
        return successful;
    }

    public void setSuccessful(String successful) {
        this.successful = successful;
    }

    public ArrayList<WelfarePrize> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<WelfarePrize> datas) {
        this.datas = datas;
    }

    public String getLastPrizeFinish() {
        return lastPrizeFinish;
    }

    public void setLastPrizeFinish(String lastPrizeFinish) {
        this.lastPrizeFinish = lastPrizeFinish;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "WelfareData [successful=" + successful + ", datas=" + datas + ", lastPrizeFinish=" + lastPrizeFinish
                + ", address=" + address + ", phone=" + phone + "]";
    }
}

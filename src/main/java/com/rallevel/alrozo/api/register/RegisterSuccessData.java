/*
 * Holds the average monthly amount from a successful registration as a String, while
 * RegistionFristInfo keeps avgAmount as an int.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 50色夹 注册成功之数据
 */
public class RegisterSuccessData implements Serializable {

    private static final long serialVersionUID = 1L;

    // 每月平均额度
    private String avgAmount;

    public String getAvgAmount() {
        return avgAmount;
    }

    public void setAvgAmount(String avgAmount) {
        this.avgAmount = avgAmount;
    }
}

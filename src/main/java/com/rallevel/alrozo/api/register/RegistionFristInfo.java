/*
 * Holds three int results of the first registration form, avgAmount, failtype and score, each with
 * a plain getter and setter. All three default to 0 when unset, so a missing value can't be told
 * apart from a real 0.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 50色夹 第一次填写注册信息User类
 */
public class RegistionFristInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 平均开支
     */
    private int avgAmount;
    /**
     * 判断是否成功注册
     */
    private int failtype;
    /**
     * 打分公式分数
     */
    private int score;

    public int getAvgAmount() {
        return avgAmount;
    }

    public void setAvgAmount(int avgAmount) {
        this.avgAmount = avgAmount;
    }

    public int getFailtype() {
        return failtype;
    }

    public void setFailtype(int failtype) {
        this.failtype = failtype;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

}

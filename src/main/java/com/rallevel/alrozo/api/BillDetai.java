/*
 * Serializable bean for one installment of a bill, kept in BillDetailData.rslist; it stores the
 * installment id, period number, amount due, due date, overdue amount and a numeric status code.
 * The class has no logic beyond getters and setters.
 */
package com.rallevel.alrozo.api;

import java.io.Serializable;

/**
 * 账单详情
 */
public class BillDetai implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private float overdue_amount;
    private int periods;
    private float should_amount;
    /**
     * Kept as the raw string from the response; no date parsing is done here.
     */
    private String should_date;

    /**
     * 状态 10：未还款 11：部分还款12：逾期（通知债权人时） 13：提前还清 14：逾期强制还清 15：逾期未还款 20：已还款（导入账单时，完全入账）
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getOverdue_amount() {
        return overdue_amount;
    }

    public void setOverdue_amount(float overdue_amount) {
        this.overdue_amount = overdue_amount;
    }

    /**
     * The float overload; Java chooses between this and the long overload from the static type of
     * the argument.
     */
    public void setShould_amount(float should_amount) {
        this.should_amount = should_amount;
    }

    /**
     * For an int argument this overload is chosen over the float one; the int widens to float,
     * which is exact only up to 16,777,216.
     */
    public void setOverdue_amount(int overdue_amount) {
        this.overdue_amount = overdue_amount;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public float getShould_amount() {
        return should_amount;
    }

    /**
     * A long argument widens to float and can lose precision: 16,777,217 is stored as 16,777,216.
     */
    public void setShould_amount(long should_amount) {
        this.should_amount = should_amount;
    }

    public String getShould_date() {
        return should_date;
    }

    public void setShould_date(String should_date) {
        this.should_date = should_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

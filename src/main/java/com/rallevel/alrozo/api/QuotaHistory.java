/*
 * Serializable record of one credit-limit increase: the new amount as a float, a label, and the
 * promotion date kept as an unparsed string.
 */
package com.rallevel.alrozo.api;

import java.io.Serializable;

/**
 * 额度提升历史
 */
public class QuotaHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 额度 */
    private float creditAmout;

    /** 标签 */
    private String label;

    /** 提升日期 */
    private String promoteDate;

    /**
     * The float amount may not hold every decimal exactly; for example, 0.1f is stored as a close
     * binary approximation.
     */
    public float getCreditAmout() {
        return creditAmout;
    }

    public void setCreditAmout(float creditAmout) {
        this.creditAmout = creditAmout;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPromoteDate() {
        return promoteDate;
    }

    public void setPromoteDate(String promoteDate) {
        this.promoteDate = promoteDate;
    }

}

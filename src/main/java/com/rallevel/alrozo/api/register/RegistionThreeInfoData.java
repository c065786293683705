/*
 * Holds failType as a String, unlike the int failtype of RegistionFristInfo, so the two can't be
 * compared without conversion.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

public class RegistionThreeInfoData implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 第三次循环求复查申请状态
     */
    private String failType;

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }
}

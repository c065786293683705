/*
 * Holds isTrueCode as a String, while ForgetPwdInfo keeps a field of the same name as an int; the
 * two can't be exchanged without conversion.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 钱包 返回判断信息状态值
 */
public class ForgetPwdInfoData implements Serializable {

    private static final long serialVersionUID = 1L;// serialVersionUID:编译的版本号

    // 判断验证码是否正确
    private String isTrueCode;

    public String getIsTrueCode() {
        return isTrueCode;
    }

    public void setIsTrueCode(String isTrueCode) {
        this.isTrueCode = isTrueCode;
    }
}

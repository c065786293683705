/*
 * Serves as both the reply and its own payload in the forgot-login-password flow: the data field
 * holds another ForgetPwdInfo, so the outer and nested objects share the same status fields, user
 * id and isTrueCode. Nested values are reached through getData(), which is null until set, and a
 * chain of any depth can be built. errorNo, successful and isTrueCode are ints that default to 0.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 钱包 忘记登录密码请求静荣返回json内容
 */
public class ForgetPwdInfo implements Serializable {

    private static final long serialVersionUID = 1L;// serialVersionUID:编译的版本号
    protected String custId;
    /**
     * Typed as the enclosing class, so Java serialization writes each nested level in turn.
     */
    private ForgetPwdInfo data;

    protected String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    protected int errorNo;

    protected int successful;

    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public int getSuccessful() {
        return successful;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 验证码是否真确
     */
    private int isTrueCode;

    public int getIsTrueCode() {
        return isTrueCode;
    }

    public void setIsTrueCode(int isTrueCode) {
        this.isTrueCode = isTrueCode;
    }

    public ForgetPwdInfo getData() {
        return data;
    }

    public void setData(ForgetPwdInfo data) {
        this.data = data;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

}

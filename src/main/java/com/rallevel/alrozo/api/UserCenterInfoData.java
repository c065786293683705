/*
 * Serializable response envelope for user-center data: a customer id, a UserCenterInfo payload, an
 * error description and code, and a success flag. It only stores these values; reading and
 * checking them is left to callers.
 */
package com.rallevel.alrozo.api;

import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import java.io.Serializable;

public class UserCenterInfoData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 客户Id */
    private String custId;

    /** 实体信息 */
    private UserCenterInfo data;

    /** 请求结果的相关描述。当请求结果错误的时候会有相关错误描述 */
    private String errorDescription;

    /** 请求结果对应的错误码。 */
    private int errorNo;

    /** 成功=1 失败=0 */
    private int successful;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Null until setData is called; callers should check successful before relying on it.
     */
    public UserCenterInfo getData() {
        return data;
    }

    public void setData(UserCenterInfo data) {
        this.data = data;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * Stays 0 unless set.
     */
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

}

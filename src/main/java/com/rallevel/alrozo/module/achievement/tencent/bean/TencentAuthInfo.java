/*
 * Holds one Tencent authorization result as plain strings: access token, expiry, openid, app key,
 * authorization time and a uid, with a getter and setter per field and a toString over all six. It
 * implements Serializable, so an instance can be stored or passed whole.
 */
package com.rallevel.alrozo.module.achievement.tencent.bean;

import java.io.Serializable;

public class TencentAuthInfo implements Serializable{

	/**
	 * Fixed at 1, so serialized copies stay readable as long as this value is not changed.
	 */
	private static final long serialVersionUID = 1L;
	
    private String tencentAccessToken;//授权token
    /**
     * Kept as a String, like every other field, so callers must parse it themselves before
     * comparing expiry times.
     */
    private String tencentExpiresIn; //token过期时间
    private String tencentOpenId; //授权用户的openid
    private String tencentClientId;//appkey
    private String tencentAuthorizetime;//授权时间
    /**
     * No comment in the code says what this uid holds; it is stored and returned unchanged.
     */
    private String tencentUid;
    
    public String getTencentAccessToken() {
        return tencentAccessToken;
    }
    public void setTencentAccessToken(String tencentAccessToken) {
        this.tencentAccessToken = tencentAccessToken;
    }
   
    public String getTencentExpiresIn() {
        return tencentExpiresIn;
    }
    public void setTencentExpiresIn(String tencentExpiresIn) {
        this.tencentExpiresIn = tencentExpiresIn;
    }
    public String getTencentOpenId() {
        return tencentOpenId;
    }
    public void setTencentOpenId(String tencentOpenId) {
        this.tencentOpenId = tencentOpenId;
    }
    public String getTencentClientId() {
        return tencentClientId;
    }
    public void setTencentClientId(String tencentClientId) {
        this.tencentClientId = tencentClientId;
    }
    
    
    public String getTencentAuthorizetime() {
        return tencentAuthorizetime;
    }
    public void setTencentAuthorizetime(String tencentAuthorizetime) {
        this.tencentAuthorizetime = tencentAuthorizetime;
    }
    
    
    public String getTencentUid() {
        return tencentUid;
    }
    public void setTencentUid(String tencentUid) {
        this.tencentUid = tencentUid;
    }
    /**
     * Concatenates all six fields in declaration order; a field that was never set prints as
     * "null".
     */
    @Override
    public String toString() {
        return "TencentAuthInfo [tencentAccessToken=" + tencentAccessToken + ", tencentExpiresIn=" + tencentExpiresIn
                + ", tencentOpenId=" + tencentOpenId + ", tencentClientId=" + tencentClientId + ", tencentAuthorizetime="
                + tencentAuthorizetime + ", tencentUid=" + tencentUid + "]";
    }
    
    
}

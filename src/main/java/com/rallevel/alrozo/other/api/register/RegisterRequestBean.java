/*
 * Serializable bean for a registration request: phone, verification code, password, invite code,
 * device and push identifiers, promotion channel and a signature. Each is a String behind a plain
 * getter and setter. It does not extend Request and defines no toString, so printing it shows only
 * the default class name and hash.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

/**
 * @Description: 用户注册请求Bean
 */
public class RegisterRequestBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The accessors come before the field declarations; Java resolves fields regardless of order,
     * so moving either block changes nothing.
     */
    public String getAdpromoteFrom() {
        return adpromoteFrom;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIndependentPassword() {
        return independentPassword;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIosAndroidId() {
        return iosAndroidId;
    }

    public String getIosAndroidIp() {
        return iosAndroidIp;
    }

    public String getIostoken() {
        return iostoken;
    }

    public String getMac() {
        return mac;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public String getSourceMark() {
        return sourceMark;
    }

    public String getTalkingDeviceId() {
        return talkingDeviceId;
    }

    public String getVersionIos() {
        return versionIos;
    }

    public void setAdpromoteFrom(String adpromoteFrom) {
        this.adpromoteFrom = adpromoteFrom;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIndependentPassword(String independentPassword) {
        this.independentPassword = independentPassword;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIosAndroidId(String iosAndroidId) {
        this.iosAndroidId = iosAndroidId;
    }

    public void setIosAndroidIp(String iosAndroidIp) {
        this.iosAndroidIp = iosAndroidIp;
    }

    public void setIostoken(String iostoken) {
        this.iostoken = iostoken;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSourceMark(String sourceMark) {
        this.sourceMark = sourceMark;
    }

    public void setTalkingDeviceId(String talkingDeviceId) {
        this.talkingDeviceId = talkingDeviceId;
    }

    public void setVersionIos(String versionIos) {
        this.versionIos = versionIos;
    }


    /**
     * Each new instance starts with "adr", so a caller that never calls setSourceMark sends that
     * value; calling it with null clears it.
     */
    private String sourceMark = "adr";        //来源标识

    private String appVersion; //版本

    private String phone; //电话号码

    private String code;//验证码

    private String inviteCode;// 推荐代码。

    private String independentPassword; //密码

    private String iostoken;//ios厂商码。

    private String versionIos;//ios版本号

    private String mac;//MAC

    /**
     * One field serves both platforms, unlike RegistThreeRequest, which keeps idfaIos and
     * androidID apart. Code reading it must know which kind of client sent the value.
     */
    private String iosAndroidId;//idfa或android_id

    /**
     * RegistThreeRequest uses the same property name, so values copied between the two keep one
     * name.
     */
    private String talkingDeviceId;//推送token. 推送厂商码

    private String deviceId; //设备号

    private String iosAndroidIp;//ip地址

    private String adpromoteFrom;   //推广渠道


    private String sign;//签名

}

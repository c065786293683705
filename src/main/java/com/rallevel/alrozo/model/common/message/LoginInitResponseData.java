/*
 * Payload of the login start screen: whether a login password is set, the credit status, the
 * avatar path, and whether the newer version with forgot password applies. Each of these is held
 * as a string.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class LoginInitResponseData implements Serializable {

	private static final long serialVersionUID = 4706203116322641179L;

	// 0-未设置登陆密码 1-已设置登陆密码
	private String isPassword;

	/**
	 * Starts as "-1", so an object whose status is never set reads as a first entry that has not
	 * started.
	 */
	private String status = "-1";
	
	/**头像**/
	private String headPicPath;
	
	/** 是否是新版本号（是否是需要显示忘记密码）：0-不是新版本 1-是新版本**/
	private String isTruePassword;
	

	/**是否设置过密码，0 - 未设置登陆密码 1 - 已设置登陆密码*/
	public String getIsPassword() {
		return isPassword;
	}

	/**是否设置过密码，0 - 未设置登陆密码 1 - 已设置登陆密码*/
	public void setIsPassword(String isPassword) {
		this.isPassword = isPassword;
	}

	/**授信状态：状态：-1-初次进入 未开始 0-待认证 1-身份认证*/
	public String getStatus() {
		return status;
	}

	/**授信状态：状态：-1-初次进入 未开始 0-待认证 1-身份认证*/
	public void setStatus(String status) {
		this.status = status;
	}

	public String getHeadPicPath() {
		return headPicPath;
	}

	public void setHeadPicPath(String headPicPath) {
		this.headPicPath = headPicPath;
	}

	public String getIsTruePassword() {
		return isTruePassword;
	}

	public void setIsTruePassword(String isTruePassword) {
		this.isTruePassword = isTruePassword;
	}

	/**
	 * Prints only headPicPath and isTruePassword, so isPassword and status do not appear in this
	 * text.
	 */
	@Override
	public String toString() {
		return "LoginInitResponseData [headPicPath=" + headPicPath
				+ ", isTruePassword=" + isTruePassword + "]";
	}

	
}

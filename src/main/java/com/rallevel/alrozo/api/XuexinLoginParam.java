package com.rallevel.alrozo.api;

import java.io.Serializable;

/**
 * 学信网登录参数: account, password, id card, captcha and the session values (jessionid, it)
 * that the previous captcha request returned.
 */
public class XuexinLoginParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private String pwd;
	private String idcard;
	private String captcha;
	private String jessionid;
	private String it;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public String getJessionid() {
		return jessionid;
	}

	public void setJessionid(String jessionid) {
		this.jessionid = jessionid;
	}

	public String getIt() {
		return it;
	}

	public void setIt(String it) {
		this.it = it;
	}

	/**
	 * Leaves the password out of the text.
	 */
	@Override
	public String toString() {
		return "XuexinLoginParam [username=" + username + ", idcard=" + idcard
				+ ", captcha=" + captcha + ", jessionid=" + jessionid
				+ ", it=" + it + "]";
	}
}

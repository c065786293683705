package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**
 * (注释)个人中心首页返回Data对象; handed between screens as an Intent extra.
 */
public class UserCenterIndexResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	// 姓名
	private String name;

	// 头像地址
	private String url;

	// 身份证号
	private String idcard;

	// 银行卡号
	private String cardNumber;

	// 手机号
	private String phone;

	// 是否已设置支付密码 yes/no
	private String isNo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIsNo() {
		return isNo;
	}

	public void setIsNo(String isNo) {
		this.isNo = isNo;
	}

	@Override
	public String toString() {
		return "UserCenterIndexResponseData [name=" + name + ", url=" + url
				+ ", idcard=" + idcard + ", cardNumber=" + cardNumber
				+ ", phone=" + phone + ", isNo=" + isNo + "]";
	}
}

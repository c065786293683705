package com.rallevel.alrozo.model.common.message;

/**修改手机号请求参数*/
public class UpdateTelRequest extends Request {

	private static final long serialVersionUID = 1L;

	// 用户唯一标示
	private String CUSTOMER_ID;

	// 新手机号
	private String phone;

	// 短信验证码
	private String code;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "UpdateTelRequest [CUSTOMER_ID=" + CUSTOMER_ID + ", phone="
				+ phone + ", code=" + code + "]";
	}
}

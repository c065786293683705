package com.rallevel.alrozo.api.taobao;

import java.io.Serializable;

/**
 * 淘宝登录回调: code as text (0 bound, 1 wrong credentials, 2 safety check, 3 card not active,
 * 4 page expired) and the result text that goes with it.
 */
public class LoginBtnDao implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;

	private String result;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "LoginBtnDao [code=" + code + ", result=" + result + "]";
	}

}

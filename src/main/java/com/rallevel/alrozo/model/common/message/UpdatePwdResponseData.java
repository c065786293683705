/*
 * Reply payload for a password change: a count, a correctness flag and a prompt, all kept as
 * Strings that stay null until set.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**
 * (注释)修改密码返回包
 * 
 */
public class UpdatePwdResponseData implements Serializable {

	private static final long serialVersionUID = 7516932347266045884L;
	
	private String count; //最大输入次数
	/**
	 * Held as the text 0 or 1 rather than a boolean, so a null here means the flag was never set,
	 * not that it is false.
	 */
	private String isTruePassword;  //是否原密码正确：0表示错误，1表示正确
	private String prompt; //提示语
	
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getIsTruePassword() {
		return isTruePassword;
	}

	public void setIsTruePassword(String isTruePassword) {
		this.isTruePassword = isTruePassword;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

}

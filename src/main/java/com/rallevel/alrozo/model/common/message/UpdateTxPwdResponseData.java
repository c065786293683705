/*
 * Reply payload for a transaction-password change. It has the same count and prompt fields as
 * UpdatePwdResponseData but no correctness flag, and both are Strings that stay null until set.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**
 * (注释)修改交易密码返回包
 * 
 */
public class UpdateTxPwdResponseData implements Serializable {

	private static final long serialVersionUID = 7516932347266045884L;
	
	private String count; //最大输入次数
	private String prompt; //提示语
	
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
}

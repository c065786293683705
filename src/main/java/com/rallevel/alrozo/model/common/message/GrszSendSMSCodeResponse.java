/*
 * Reply to a personal-settings SMS code request. It wraps a GrszSendSMSCodeResponseData payload
 * together with the fields inherited from Response.
 */
package com.rallevel.alrozo.model.common.message;

import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponseData;

/**个人设置---短信验证码响应实体类*/
public class GrszSendSMSCodeResponse extends Response{

	private static final long serialVersionUID = -4074315562084403816L;
	
	private GrszSendSMSCodeResponseData data;

	public GrszSendSMSCodeResponseData getData() {
		return data;
	}

	public void setData(GrszSendSMSCodeResponseData data) {
		this.data = data;
	}
	
	
}

package com.rallevel.alrozo.model.common.message;

/**
 * (注释)客服回复查询请求
 * 
 * @ClassName: AnswerCustomerRequest
 * 
 */
public class AnswerCustomerRequest extends Request {

	/**
	 * Customer whose pending answers from the service staff are asked for.
	 */
	private String CUSTOMER_ID;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

}

package com.rallevel.alrozo.model.common.message;

/**
 * (注释)客服回复已读请求
 * 
 * @ClassName: AnswerViewRequest
 * 
 */
public class AnswerViewRequest extends Request {

	/**
	 * Ids of the answers that were read, joined by commas, e.g. "7,9".
	 */
	private String answerId;

	private String CUSTOMER_ID;

	public String getAnswerId() {
		return answerId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

}

package com.rallevel.alrozo.model.common.message;

/**
 * (注释)客服提问请求
 * 
 * @ClassName: CustomAskRequest
 * 
 */
public class CustomAskRequest extends Request {

	private String CUSTOMER_ID;

	/**
	 * The question text as the customer typed it.
	 */
	private String question;

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

}

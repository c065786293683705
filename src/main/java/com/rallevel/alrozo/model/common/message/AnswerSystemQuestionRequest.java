package com.rallevel.alrozo.model.common.message;

/**
 * (注释)系统问题答案请求
 * 
 * @ClassName: AnswerSystemQuestionRequest
 * 
 */
public class AnswerSystemQuestionRequest extends Request {

	/**
	 * Id of the system question whose answer is asked for.
	 */
	private String questionId;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

}

package com.rallevel.alrozo.api.bankCard;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 银行卡验证问题: the question, its answer options in display order and the id that the answer
 * is sent back with.
 */
public class BankCardAnswer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String questionId;
	private String question;
	private String[] options;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String[] getOptions() {
		return options;
	}

	public void setOptions(String[] options) {
		this.options = options;
	}

	@Override
	public String toString() {
		return "BankCardAnswer [questionId=" + questionId + ", question="
				+ question + ", options=" + Arrays.toString(options) + "]";
	}
}

package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;
import java.util.List;

/**
 * (注释)客服回复返回包: the answers the service staff gave to the customer's questions.
 */
public class AnswerCustomerResponse extends Response {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, or when the reply carries no answers.
	 */
	private List<AnswerCustomerData> data;

	public List<AnswerCustomerData> getData() {
		return data;
	}

	public void setData(List<AnswerCustomerData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "AnswerCustomerResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}

	/**
	 * One answer: its id, reported back once the answer is read, and its text.
	 */
	public static class AnswerCustomerData implements Serializable {

		private static final long serialVersionUID = 1L;

		private String id;

		private String answer;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getAnswer() {
			return answer;
		}

		public void setAnswer(String answer) {
			this.answer = answer;
		}

		@Override
		public String toString() {
			return "AnswerCustomerData [id=" + id + ", answer=" + answer + "]";
		}
	}
}

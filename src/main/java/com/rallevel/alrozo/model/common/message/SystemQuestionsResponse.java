package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;
import java.util.List;

/**
 * (注释)系统问题显示返回包
 */
public class SystemQuestionsResponse extends Response {

	private static final long serialVersionUID = 1L;

	/**
	 * The system questions in display order; null until set.
	 */
	private List<Question> data;

	public List<Question> getData() {
		return data;
	}

	public void setData(List<Question> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SystemQuestionsResponse [data=" + data + ", errorDescription="
				+ errorDescription + ", errorNo=" + errorNo + ", successful="
				+ successful + ", custId=" + custId + "]";
	}

	/**
	 * One system question: its id, sent back to ask for the answer, and its text.
	 */
	public static class Question implements Serializable {

		private static final long serialVersionUID = 1L;

		private String id;

		private String question;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getQuestion() {
			return question;
		}

		public void setQuestion(String question) {
			this.question = question;
		}

		@Override
		public String toString() {
			return "Question [id=" + id + ", question=" + question + "]";
		}
	}
}

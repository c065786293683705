package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;
import java.util.List;

/**
 * (注释)系统问题答案返回包
 */
public class AnswerSystemQuestionResponse extends Response {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the screen reads only the first answer.
	 */
	private List<AnswerSystemQuestionData> data;

	public List<AnswerSystemQuestionData> getData() {
		return data;
	}

	public void setData(List<AnswerSystemQuestionData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "AnswerSystemQuestionResponse [data=" + data
				+ ", errorDescription=" + errorDescription + ", errorNo="
				+ errorNo + ", successful=" + successful + ", custId=" + custId
				+ "]";
	}

	/**
	 * One answer to a system question: its id and text.
	 */
	public static class AnswerSystemQuestionData implements Serializable {

		private static final long serialVersionUID = 1L;

		private int id;

		private String answerContent;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getAnswerContent() {
			return answerContent;
		}

		public void setAnswerContent(String answerContent) {
			this.answerContent = answerContent;
		}

		@Override
		public String toString() {
			return "AnswerSystemQuestionData [id=" + id + ", answerContent="
					+ answerContent + "]";
		}
	}
}

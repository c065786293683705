package com.rallevel.alrozo.module.dao.bean;

/**
 * 小助手的一条聊天记录：客户的提问或系统、客服的答复，存在本地数据库（QuestionDaoImp）。
 * id 是表的主键；questionId 是服务器上答复的编号，查看答复时回传给服务器。
 */
public class QuestionBean {

	private int id;
	private String questionId;
	private String customerId;
	private String text;
	private String date;
	/** 是否是提问（否则是答复） */
	private boolean isQuestion;
	/** 是否是客户自己发的（决定用哪种气泡显示） */
	private boolean isCustomer;
	/** 是否已读 */
	private boolean isRead;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean isQuestion() {
		return isQuestion;
	}

	public void setQuestion(boolean isQuestion) {
		this.isQuestion = isQuestion;
	}

	public boolean isCustomer() {
		return isCustomer;
	}

	public void setCustomer(boolean isCustomer) {
		this.isCustomer = isCustomer;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	/**
	 * 同一条记录（主键相同）即相等，所以重新从数据库读出的记录不会在列表里重复出现。
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof QuestionBean)) {
			return false;
		}
		return id != 0 && id == ((QuestionBean) o).id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}

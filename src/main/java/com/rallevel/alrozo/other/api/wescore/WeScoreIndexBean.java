/*
 * Payload of WeScoreIndex. It holds a time string, two flags for whether an answer and a task wall
 * exist, an answer count, question text and type, a default prompt, answer text, a score, a task
 * wall id and a picture path. Values are only stored and returned; nothing here derives one field
 * from another.
 */
package com.rallevel.alrozo.other.api.wescore;

import java.io.Serializable;

public class WeScoreIndexBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time;
	/**
	 * The accessors are isHaveAnswer() and setHaveAnswer(), so JavaBeans naming exposes the
	 * property as haveAnswer rather than isHaveAnswer. The same holds for havetaskWall.
	 */
	private boolean isHaveAnswer;
	private boolean isHavetaskWall;
	/**
	 * Unset answerNum, wescore, taskWallId and questionType all read as 0.
	 */
	private int answerNum;
	private String questionContent;
	private String defaultPrompt;
	private String answerContent;
	private int wescore;
	private int taskWallId;
	private int questionType;
	private String picPath;

	/**
	 * The method is static, and JavaBeans introspection skips static methods, so it is not listed
	 * as a property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAnswerContent() {
		return answerContent;
	}

	public int getAnswerNum() {
		return answerNum;
	}

	public String getDefaultPrompt() {
		return defaultPrompt;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getQuestionContent() {
		return questionContent;
	}

	public int getQuestionType() {
		return questionType;
	}

	public int getTaskWallId() {
		return taskWallId;
	}

	public String getTime() {
		return time;
	}

	public int getWescore() {
		return wescore;
	}

	public boolean isHaveAnswer() {
		return isHaveAnswer;
	}

	public boolean isHavetaskWall() {
		return isHavetaskWall;
	}

	public void setAnswerContent(String answerContent) {
		this.answerContent = answerContent;
	}

	public void setAnswerNum(int answerNum) {
		this.answerNum = answerNum;
	}

	public void setDefaultPrompt(String defaultPrompt) {
		this.defaultPrompt = defaultPrompt;
	}

	public void setHaveAnswer(boolean isHaveAnswer) {
		this.isHaveAnswer = isHaveAnswer;
	}

	public void setHavetaskWall(boolean isHavetaskWall) {
		this.isHavetaskWall = isHavetaskWall;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setQuestionContent(String questionContent) {
		this.questionContent = questionContent;
	}

	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}

	public void setTaskWallId(int taskWallId) {
		this.taskWallId = taskWallId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setWescore(int wescore) {
		this.wescore = wescore;
	}

	/**
	 * answerContent and picPath are left out of this output, so a log line built from it shows
	 * neither.
	 */
	@Override
	public String toString() {
		return "AnswerTaskBean [time=" + time + ", isHaveAnswer="
				+ isHaveAnswer + ", isHavetaskWall=" + isHavetaskWall
				+ ", answerNum=" + answerNum + ", questionContent="
				+ questionContent + ", defaultPrompt=" + defaultPrompt
				+ ", wescore=" + wescore + ", taskWallId=" + taskWallId
				+ ", questionType=" + questionType + "]";
	}

}

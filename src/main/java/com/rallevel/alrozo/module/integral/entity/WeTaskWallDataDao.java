/*
 * A Serializable bean for a single task-wall question and its answer, covering the title, content,
 * type, picture and recording paths, answer text, answer count, answer date, score and flags.
 * Every field, including counts, dates and yes/no flags, is a String, so callers must parse or
 * compare the text themselves. The only logic is toString.
 */
package com.rallevel.alrozo.module.integral.entity;

import java.io.Serializable;

public class WeTaskWallDataDao implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class, as long as this value is not altered.
	 */
	private static final long serialVersionUID = -1224022247505008262L;
	/**
	 * Flag values are kept as text, so checks must compare strings rather than booleans.
	 */
	private String isHavetaskWall;// 任务墙是否有照片回答
	private String answerDate;// 回答日期
	private String wescore;// 我币
	/**
	 * The count is a String, so arithmetic needs an explicit parse that can fail on blank or
	 * non-numeric text.
	 */
	private String answerNum;// 回复数
	private String questionContent;// 问题
	private String questionTitle;// 标题
	private String taskWallId;// 任务墙ＩＤ
	private String recordingPath;// 录音
	/**
	 * defaultPrompt and questionType are plain strings with no defaults, so each stays null until
	 * its setter is called.
	 */
	private String defaultPrompt;
	private String questionType;
	private String answerContent;// 回复的答案
	private String picPath;// 图片
	/**
	 * isHaveAnswer is another text flag, separate from isHavetaskWall.
	 */
	private String isHaveAnswer;
	/**
	 * time is stored as free text, independent of answerDate.
	 */
	private String time;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getIsHaveAnswer() {
		return isHaveAnswer;
	}

	public void setIsHaveAnswer(String isHaveAnswer) {
		this.isHaveAnswer = isHaveAnswer;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getAnswerContent() {
		return answerContent;
	}

	public String getAnswerNum() {
		return answerNum;
	}

	public void setAnswerNum(String answerNum) {
		this.answerNum = answerNum;
	}

	public void setAnswerContent(String answerContent) {
		this.answerContent = answerContent;
	}

	public String getIsHavetaskWall() {
		return isHavetaskWall;
	}

	public void setIsHavetaskWall(String isHavetaskWall) {
		this.isHavetaskWall = isHavetaskWall;
	}

	public String getAnswerDate() {
		return answerDate;
	}

	public void setAnswerDate(String answerDate) {
		this.answerDate = answerDate;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public String getRecordingPath() {
		return recordingPath;
	}

	public void setRecordingPath(String recordingPath) {
		this.recordingPath = recordingPath;
	}

	public String getQuestionContent() {
		return questionContent;
	}

	public void setQuestionContent(String questionContent) {
		this.questionContent = questionContent;
	}

	public String getDefaultPrompt() {
		return defaultPrompt;
	}

	public void setDefaultPrompt(String defaultPrompt) {
		this.defaultPrompt = defaultPrompt;
	}

	public String getWescore() {
		return wescore;
	}

	public void setWescore(String wescore) {
		this.wescore = wescore;
	}

	public String getTaskWallId() {
		return taskWallId;
	}

	public void setTaskWallId(String taskWallId) {
		this.taskWallId = taskWallId;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	/**
	 * Prints all fourteen fields in a fixed order, not in declaration order. Unset fields appear
	 * as the word null.
	 */
	@Override
	public String toString() {
		return "WeTaskWallDataDao [picPath=" + picPath + ", answerContent=" + answerContent + ", isHavetaskWall=" + isHavetaskWall + ", answerDate=" + answerDate + ", questionTitle=" + questionTitle + ", recordingPath="
				+ recordingPath + ", questionContent=" + questionContent + ", defaultPrompt=" + defaultPrompt + ", wescore=" + wescore + ", answerNum=" + answerNum + ", taskWallId=" + taskWallId + ", questionType="
				+ questionType + ", isHaveAnswer=" + isHaveAnswer + ", time=" + time + "]";
	}

}

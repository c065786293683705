/*
 * Three independent page strings, set and read through plain accessors. No field is required or
 * validated, so any page that was never set reads back as null.
 */
package com.rallevel.alrozo.other.api.upload;

import java.io.Serializable;

/**
 * 云分期业务参数
 */
public class YunFenQiParam implements Serializable {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1L;

	/** 学籍页 **/
	private String stuRegPage;

	/** 学生证页 **/
	private String stuIdCardInfo;

	/** 成绩单页 **/
	private String acdamicTranscript;

	/**
	 * The getter keeps the field's spelling, acdamicTranscript, so any mapping by property name
	 * has to use that spelling too.
	 */
	public String getAcdamicTranscript() {
		return acdamicTranscript;
	}

	public String getStuIdCardInfo() {
		return stuIdCardInfo;
	}

	public String getStuRegPage() {
		return stuRegPage;
	}

	public void setAcdamicTranscript(String acdamicTranscript) {
		this.acdamicTranscript = acdamicTranscript;
	}

	public void setStuIdCardInfo(String stuIdCardInfo) {
		this.stuIdCardInfo = stuIdCardInfo;
	}

	public void setStuRegPage(String stuRegPage) {
		this.stuRegPage = stuRegPage;
	}

}

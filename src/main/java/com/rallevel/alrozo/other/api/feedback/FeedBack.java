/*
 * Request subclass carrying a customer id, the feedback text and a picture as a java.io.File
 * reference; only the File object is stored, and no file contents are read here.
 */
package com.rallevel.alrozo.other.api.feedback;

import com.rallevel.alrozo.other.api.request.Request;

import java.io.File;

public class FeedBack extends Request{

	private String CUSTOMER_ID;
	//反馈内容
	private String content;
	//图片
	private File picture;
	
	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}
	
	public String getContent() {
		return content;
	}

	public File getPicture() {
		return picture;
	}

	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		this.CUSTOMER_ID = cUSTOMER_ID;
	}
	
	public void setContent(String content) {
		this.content = content;
	}

	public void setPicture(File picture) {
		this.picture = picture;
	}


}

/*
 * Image message to share: a title and thumbnail bitmap plus the image as a local file path field
 * and a URL field, with key handling from RennMessage. Setters return this so calls can be
 * chained, and nothing checks which fields are filled.
 */
package com.garreno.sharecomponent.message;

import android.graphics.Bitmap;

/**
 * 人人消息组件的图片消息类
 */
public class RennImageMessage extends RennMessage {

	private String title;
	private Bitmap thumbData;
	private String imageLocalPath;
	private String imageUrl;
	
	/**
	 * Leaves the key unset; sendMessage assigns a random UUID when it is empty.
	 */
	public RennImageMessage(){}

	public RennImageMessage(String messageKey) {
		super(messageKey);
	}
	
	public String getTitle() {
		return title;
	}

	public Bitmap getThumbData() {
		return thumbData;
	}
	
	public String getImageLocalPath() {
		return imageLocalPath;
	}

	public String getImageUrl() {
		return imageUrl;
	}
	
	public RennImageMessage setTitle(String title) {
		this.title = title;
		return this;
	}

	public RennImageMessage setThumbData(Bitmap thumbData) {
		this.thumbData = thumbData;
		return this;
	}

	public RennImageMessage setImageLocalPath(String imageLocalPath) {
		this.imageLocalPath = imageLocalPath;
		return this;
	}
	
	public RennImageMessage setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}
}

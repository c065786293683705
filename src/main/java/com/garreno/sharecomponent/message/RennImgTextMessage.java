/*
 * Image-and-text message holding a title, thumbnail bitmap, description and link URL in plain
 * fields. Setters return this for chaining and do no checks; the two constructors differ only in
 * whether a message key is passed to RennMessage, and sendMessage fills in a random key when it is
 * empty.
 */
package com.garreno.sharecomponent.message;

import android.graphics.Bitmap;

/**
 * 人人消息组件的图文消息类
 */
public class RennImgTextMessage extends RennMessage {

	private String title;
	private Bitmap thumbData;
	private String description;
	private String url;
	
	public RennImgTextMessage() {}
	
	public RennImgTextMessage(String messageKey) {
		super(messageKey);
	}
	
	public String getDescription() {
		return description;
	}
	
	public Bitmap getThumbData() {
		return thumbData;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getUrl() {
		return url;
	}
	
	public RennImgTextMessage setDescription(String description) {
		this.description = description;
		return this;
	}
	public RennImgTextMessage setThumbData(Bitmap thumbData) {
		this.thumbData = thumbData;
		return this;
	}
	
	public RennImgTextMessage setTitle(String title) {
		this.title = title;
		return this;
	}
	public RennImgTextMessage setUrl(String url) {
		this.url = url;
		return this;
	}
}

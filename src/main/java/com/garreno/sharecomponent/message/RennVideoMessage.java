/*
 * Video message carrying a title, thumbnail bitmap, description and URL, with no checks on any
 * field. Each setter returns this so a message can be built in one chain; passing a key to the
 * second constructor fixes it in RennMessage, otherwise sendMessage assigns a random UUID.
 */
package com.garreno.sharecomponent.message;

import android.graphics.Bitmap;

/**
 * 人人消息组件的视频消息类
 */
public class RennVideoMessage extends RennMessage {

	private String title;
	private Bitmap thumbData;
	private String description;
	private String url;
	
	public RennVideoMessage() {}
	
	public RennVideoMessage(String messageKey) {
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
	
	public RennVideoMessage setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public RennVideoMessage setThumbData(Bitmap thumbData) {
		this.thumbData = thumbData;
		return this;
	}
	public RennVideoMessage setTitle(String title) {
		this.title = title;
		return this;
	}
	public RennVideoMessage setUrl(String url) {
		this.url = url;
		return this;
	}
}

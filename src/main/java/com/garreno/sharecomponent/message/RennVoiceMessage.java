/*
 * Voice message with a title, thumbnail bitmap, description and URL stored as given, without
 * validation. Setters return this to allow chaining; the key comes from the second constructor
 * through RennMessage, or is generated as a random UUID by sendMessage when left empty.
 */
package com.garreno.sharecomponent.message;

import android.graphics.Bitmap;

/**
 * 人人消息组件的语音消息类
 */
public class RennVoiceMessage extends RennMessage {

	private String title;
	private Bitmap thumbData;
	private String description;
	private String url;
	
	public RennVoiceMessage() {}
	
	public RennVoiceMessage(String messageKey) {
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
	
	public RennVoiceMessage setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public RennVoiceMessage setThumbData(Bitmap thumbData) {
		this.thumbData = thumbData;
		return this;
	}
	public RennVoiceMessage setTitle(String title) {
		this.title = title;
		return this;
	}
	public RennVoiceMessage setUrl(String url) {
		this.url = url;
		return this;
	}
}

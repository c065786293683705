/*
 * Text-only message holding a title, body text and URL; setters return this for chaining, and the
 * key-less constructor leaves key assignment to sendMessage.
 */
package com.garreno.sharecomponent.message;

/**
 * 人人消息组件的文字消息类
 */
public class RennTextMessage extends RennMessage {

	private String title;
	private String text;
	private String url;
	
	public RennTextMessage(){}
	
	public RennTextMessage(String messageKey) {
		super(messageKey);
	}
	
	public String getText() {
		return text;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	
	public RennTextMessage setText(String text) {
		this.text = text;
		return this;
	}
	
	public RennTextMessage setTitle(String title) {
		this.title = title;
		return this;
	}
	
	public RennTextMessage setUrl(String url) {
		this.url = url;
		return this;
	}
}

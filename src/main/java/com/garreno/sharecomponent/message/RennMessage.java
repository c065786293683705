package com.garreno.sharecomponent.message;

/**
 * 人人消息组件的消息基类: the key that names one message. The key comes back with the Renren
 * client's answer, so the answer reaches the sender of this message; RennShareComponent makes one
 * up when the message has none.
 */
public abstract class RennMessage {

	private String messageKey;

	public RennMessage() {}

	public RennMessage(String messageKey) {
		this.messageKey = messageKey;
	}

	public String getMessageKey() {
		return messageKey;
	}

	public void setMessageKey(String messageKey) {
		this.messageKey = messageKey;
	}
}

package com.garreno.sharecomponent;

import android.content.Context;

import com.garreno.rennsdk.RennClient;
import com.garreno.sharecomponent.RennShareComponent.SendMessageListener;
import com.garreno.sharecomponent.message.RennMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * One message on its way to the Renren client. It waits in messageMap under its message key until
 * the client's answer, a broadcast that RennShareComponent's receiver hears, takes it out and calls
 * its listener.
 */
class RennSendMessage {

	static Map<String, RennSendMessage> messageMap = new HashMap<String, RennSendMessage>();

	private Context context;
	private SendMessageListener sendMessageListener;
	private String apiKey;
	private String appId;
	private RennMessage message;
	private MessageTarget messageType;

	RennSendMessage(Context context) {
		this.context = context;
	}

	RennSendMessage setSendMessageListener(SendMessageListener sendMessageListener) {
		this.sendMessageListener = sendMessageListener;
		return this;
	}

	RennSendMessage setApiKey(String apiKey) {
		this.apiKey = apiKey;
		return this;
	}

	RennSendMessage setAppId(String appId) {
		this.appId = appId;
		return this;
	}

	RennSendMessage setMessage(RennMessage message) {
		this.message = message;
		return this;
	}

	RennSendMessage setMessageType(MessageTarget messageType) {
		this.messageType = messageType;
		return this;
	}

	SendMessageListener getSendMessageListener() {
		return sendMessageListener;
	}

	RennMessage getMessage() {
		return message;
	}

	/**
	 * 发送消息到人人客户端的聊天
	 */
	void sendMessageToTalk() {
		send();
	}

	/**
	 * 发送消息到人人客户端的新鲜事
	 */
	void sendMessageToRenn() {
		send();
	}

	/**
	 * The message is kept before it goes, so an answer can never come before it is found.
	 */
	private void send() {
		messageMap.put(message.getMessageKey(), this);
		RennClient.getInstance(context).sendMessage(apiKey, appId, message.getMessageKey(),
				messageType.name());
	}
}

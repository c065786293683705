package com.garreno.sharecomponent;

/**
 * 消息发送至的入口: the news feed of the Renren client, or its chat.
 */
public enum MessageTarget {
	TO_RENREN, TO_TALK
}

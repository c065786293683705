package com.garreno.sharecomponent;

/**
 * 消息发送出错的详细信息: a code (1002 the Renren client failed to send, 1003 no message, 1004 no
 * target) and its text.
 */
public class ShareMessageError {

	private int errorCode;
	private String errorMessage;

	public ShareMessageError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}

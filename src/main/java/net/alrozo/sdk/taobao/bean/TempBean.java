package net.alrozo.sdk.taobao.bean;

/**
 * Answer of the Taobao config request: code 100 carries the 3DES-encrypted
 * proxy config in msg, any other code carries a message for the user in msg.
 */
public class TempBean {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}

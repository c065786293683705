package com.rallevel.alrozo.msg.center.data;

import java.io.Serializable;

/**
 * One message of the message center. type picks the row view; content is a JSON object whose
 * fields that row reads.
 */
public class MessageCenterItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private int type;
	private String content;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "MessageCenterItemInfo [type=" + type + ", content=" + content
				+ "]";
	}
}

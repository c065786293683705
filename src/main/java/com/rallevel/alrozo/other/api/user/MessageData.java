package com.rallevel.alrozo.other.api.user;

import java.io.Serializable;

/**
 * data of the message request: how many messages are unread; 0 hides the badge.
 */
public class MessageData implements Serializable {
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}

/*
 * Handler behind CalendarDialog.handler: a message whose what is 1 dismisses and clears the shared
 * dialog; other messages are ignored.
 */
package com.rallevel.alrozo.wescore.dialog;

import android.os.Handler;
import android.os.Message;

/**
 * @description 收到消息1时关闭日历对话框
 */
class DismissHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			CalendarDialog.dismissInstance();
			break;
		}
	}
}

/*
 * Handles JPush broadcasts by action. A new registration id is saved to shared preferences under
 * "regId", and this receiver registers itself with MainActivity so that a later handle() call
 * uploads the id. A custom message alerts the message observers and is shown as a system
 * notification, and an opened notification relaunches MainActivity with the broadcast's extras.
 * The bundle and mContext fields are overwritten on every broadcast, and processCustomMessage
 * reads mContext, so it depends on onReceive having set it first.
 */
package com.rallevel.alrozo.other.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.JPushManager;
import com.rallevel.alrozo.other.manager.JPushManager.PushReceiverObserver;
import com.rallevel.alrozo.other.observer.AlrozoAgent;

import java.util.Random;

/**
 * JPush 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver implements
		PushReceiverObserver {
	private static final String TAG = "JPush";
	private Notification mNotification;
	private Context mContext;
	private Bundle bundle;

	@Override
	public void onReceive(Context context, Intent intent) {
		bundle = intent.getExtras();
		mContext = context;
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Logger.ee("JPushReceiver id: " + regId);
			AlrozoApp.getInstance().setSharedPreference("regId", regId);
			// 注册观察者，由 handle() 上传 regId
			MainActivity.setPushReceiverObserver(this);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			// 通知消息观察者
			AlrozoAgent.getAlrozoAgent().notifyUserReceveMsgObserver(true, 2);
			processCustomMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			int mNotificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			// 打开自定义的Activity
			Intent i = new Intent(context, MainActivity.class);
			i.putExtras(bundle);
			// NEW_TASK is needed because the receiver's context is not an Activity. CLEAR_TOP
			// reuses an existing MainActivity by clearing the activities above it.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
		}else if(JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())){
			
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// The notification id is read as an int and the connection flag as a boolean because
		// getString returns null for values that are not strings.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 将自定义消息显示为通知
	private void processCustomMessage(Context context, Bundle bundle) {
		NotificationManager mNM = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.ic_launcher,
				"Wecash通知", when);
		String messge = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		Intent notificationIntent = new Intent(mContext, MainActivity.class);
		notificationIntent.putExtra("isCancelNotification", true);
		// The random id in [0, Integer.MAX_VALUE) is used both as the notify id and as the extra
		// handed to MainActivity, so the opened activity receives the same id. A repeated id
		// replaces the earlier notification.
		int notificationTag = new Random().nextInt(Integer.MAX_VALUE);
		notificationIntent.putExtra("notificationTag", notificationTag);
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				notificationIntent, 0);
		// FLAG_AUTO_CANCEL removes the notification when the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(mContext, "Wecash闪银", messge,
				contentIntent);
		mNM.notify(notificationTag, notification);
	}

	@Override
	public void handle() {
		// Invoked through the PushReceiverObserver set on MainActivity. It uploads with whatever
		// customer id AccountManager returns at call time.
		JPushManager.uploadJpushRegisId(AccountManager.getCustomerId());
	}
}

/*
 * Lets a third-party app hand messages to the Renren client and hear back how each one ended. One
 * shared instance comes from getInstance. init must then store the app credentials and register a
 * broadcast receiver whose action is a fixed prefix plus appId. setSendMessageListener should be
 * called before sendMessage, because every outcome is reported through that listener. sendMessage
 * gives the message a UUID key if it lacks one, builds a RennSendMessage and dispatches it by
 * target. Results come back as broadcasts carrying code and messageKey, which the receiver matches
 * against RennSendMessage.messageMap.
 */
package com.garreno.sharecomponent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.garreno.sharecomponent.message.RennMessage;

import java.util.UUID;

/**
 * 人人客户端与第三方应用交互组件的基本入口api
 */
public class RennShareComponent {
	
	/**
	 * Error texts paired with the numeric codes given to ShareMessageError: 1003 for a null
	 * message, 1004 for an unrecognised target.
	 */
	private static final String MESSAGECODE_1002 = "人人客户端处发送消息失败";
	private static final String MESSAGECODE_1003 = "发送的消息不能为null";
	private static final String MESSAGECODE_1004 = "消息发送至的入口不能为null";
	
	private String appId;
	private String apiKey;
	private String secretKey;
	private SendMessageListener mSendMessageListener;
	private Context rennContext;
	/**
	 * Static, so the registration outlives any single instance; init registers only while this is
	 * null, so at most one receiver is held at a time.
	 */
	private static BroadcastReceiver mSendMessageReceiver;
	private static RennShareComponent mInstance;
	
	/**
	 * Reset to 0 by init and incremented on every broadcast received, whether or not its message
	 * key matches.
	 */
	static int broadcastCount = 0;
	ShareValueStorage valueStorage;
	
	private RennShareComponent(Context rennContext) {
		this.rennContext = rennContext;
		valueStorage = ShareValueStorage.getInstance(rennContext);
	}

	/**
	 * On first use a leftover static receiver is unregistered with the given context and cleared,
	 * so the next init registers again; if unregistering throws, the field keeps its value and the
	 * exception is only printed. Later calls reuse the instance and only swap its context, so
	 * credentials and listener persist.
	 */
	public static synchronized RennShareComponent getInstance(Context context){
		
		if (mInstance == null) {
			if (mSendMessageReceiver != null) {
				try {
					context.unregisterReceiver(mSendMessageReceiver);
					mSendMessageReceiver = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mInstance = new RennShareComponent(context);
		} else {
			mInstance.setContext(context);
		}
		return mInstance;
	}
	
	/**
	 * The action string ends with appId, so appId must already be set; registration uses the
	 * application context, and any exception is only printed.
	 */
	private void registerReceiver() {
		try {
			mSendMessageReceiver = new SendMessageReceiver();
			rennContext.getApplicationContext().registerReceiver(mSendMessageReceiver,
					new IntentFilter("android.intent.action.RENRENMESSAGERECEIVER"+appId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setContext( Context rennContext) {
		this.rennContext = rennContext;
	}
	
	/**
	 * 初始化第三方应用在人人开放平台的注册参数apiKey和对应此apiKey的secretKey
	 * 
	 * @param appId
	 * 第三方应用注册key
	 * 
	 * @param apiKey
	 * 第三方应用对应人人开发者平台的apiKey
	 * 
	 * @param secretKey
	 * 第三方应用对应人人开发者平台的secretKey
	 * 
	 */
	public void init(String appId, String apiKey, String secretKey) {
		
		// All three must be non-null; empty strings pass this check.
		if (appId == null || apiKey == null || secretKey == null) {
			throw new IllegalArgumentException(
					"arguments in setClientInfo can not be NULL");
		}

		this.appId = appId;
		this.apiKey = apiKey;
		this.secretKey = secretKey;
		
		// Only the first init (or the first after getInstance cleared the field) registers, so a
		// later init with another appId keeps the filter built from the earlier one.
		if (mSendMessageReceiver == null) {
			registerReceiver();
		}
		
		broadcastCount = 0;
	}

	/**
	 * 发送消息到人人的接口
	 * 
	 * @param message
	 * 		需要发送的消息，必传，不能为null
	 * 
	 * @param targetTo
	 * 		消息需要发送到的入口，TO_RENREN或TO_TALK；
	 * targetTo必传，不能为null
	 */
	public void sendMessage(RennMessage message, MessageTarget targetTo) {

		// A null message gets a throwaway UUID key only so the listener has a key to report
		// against; the listener must already be set.
		if(message == null){
			String messageKey = UUID.randomUUID().toString();
			ShareMessageError error = new ShareMessageError(1003, MESSAGECODE_1003);
			mSendMessageListener.onSendMessageFailed(messageKey, error);
			return;
		}
		
		// The builder takes the listener, apiKey and appId as they stand now, so init and
		// setSendMessageListener must have run first.
		RennSendMessage mRennSendMessage = new RennSendMessage(rennContext);
		mRennSendMessage.setSendMessageListener(mSendMessageListener)
		.setApiKey(apiKey)
		.setAppId(appId)
		.setMessage(message)
		.setMessageType(targetTo);
		
		String messageKey = message.getMessageKey();
		// A null or empty key is replaced by a random UUID and written back to the message, so the
		// caller can read the key its callbacks will carry.
		if(TextUtils.isEmpty(messageKey)) {
			messageKey = UUID.randomUUID().toString();
			message.setMessageKey(messageKey);
		}
		
		// Any other target, including null, is reported as error 1004 rather than thrown.
		if(targetTo == MessageTarget.TO_TALK){
			mRennSendMessage.sendMessageToTalk();
		}else if(targetTo == MessageTarget.TO_RENREN){
			mRennSendMessage.sendMessageToRenn();
		}else{
			ShareMessageError error = new ShareMessageError(1004, MESSAGECODE_1004);
			mSendMessageListener.onSendMessageFailed(messageKey, error);
		}
	}
	
	/**
	 * 第三方应用注册接收消息发送处理结果的监听事件
	 * 包括消息发送成功、消息发送被取消、消息发送失败打印
	 * 
	 * @param mSendMessageListener
	 */
	public void setSendMessageListener(SendMessageListener mSendMessageListener) {
		this.mSendMessageListener = mSendMessageListener;
	}

	/**
	 * Called from the receiver for matched broadcasts, or directly from sendMessage for a null
	 * message or unknown target.
	 */
	public interface SendMessageListener {
		
		/**
		 * 第三方应用开发着注册处理消息发送成功事件的监听器
		 * @param messageKey 对应单条消息的消息标识
		 * @param args 根据对应场景回传的额外参数信息
		 */
		void onSendMessageSuccess(String messageKey, Bundle args);
		
		/**
		 * 第三方应用开发着注册处理消息发送被取消事件的监听器
		 * @param messageKey 对应单条消息的消息标识
		 */
		void onSendMessageCanceled(String messageKey);
		
		/**
		 * 第三方应用开发着注册处理消息发送失败事件的监听器
		 * @param messageKey 对应单条消息的消息标识
		 * @param error 出错的详细信息
		 */
		void onSendMessageFailed(String messageKey, ShareMessageError error);
	}

	/**
	 * Inner, not static, so it can write through the enclosing instance's valueStorage.
	 */
	class SendMessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			RennShareComponent.broadcastCount++;
			
			// appname and appicon, when non-empty, are stored under the same keys whether or not
			// the message key matches.
			final String appname = intent.getStringExtra("appname");
			if(!TextUtils.isEmpty(appname)) {
				valueStorage.putValue("appname", appname);
			}
			final String appicon = intent.getStringExtra("appicon");
			if (!TextUtils.isEmpty(appicon)) {
				valueStorage.putValue("appicon", appicon);
			}
			
			final String code = intent.getStringExtra("code");
			final String messageKey = intent.getStringExtra("messageKey");
			final Bundle args = intent.getBundleExtra("args");

			// Only keys present in RennSendMessage.messageMap are handled; the entry is removed
			// before the callback, so a repeated broadcast for the same key is ignored, and a code
			// other than success, cancel or failed drops the entry with no callback.
			if(!TextUtils.isEmpty(messageKey) && RennSendMessage.messageMap.containsKey(messageKey)) {
				final RennSendMessage rennSendMessage = RennSendMessage.messageMap.get(messageKey);
				
				RennSendMessage.messageMap.remove(messageKey);
				if("success".equals(code)) {
					rennSendMessage.getSendMessageListener().onSendMessageSuccess(messageKey, args);
				}else if("cancel".equals(code)) {
					rennSendMessage.getSendMessageListener().onSendMessageCanceled(messageKey);
				}else if("failed".equals(code)) {
					// The failure text ends with the key read from the stored message.
					ShareMessageError error = new ShareMessageError(1002, 
							"人人客户端处发送消息失败" + rennSendMessage.getMessage().getMessageKey());
					rennSendMessage.getSendMessageListener().onSendMessageFailed(messageKey, error);
				}
			}
		}
	}
}

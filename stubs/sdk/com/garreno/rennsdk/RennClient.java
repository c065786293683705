// Stand-in for the Renren SDK's com.garreno.rennsdk.RennClient (Renren sign-in, not served by any
// repository), which here also plays the Renren client app that takes the messages of the share
// component com.garreno.sharecomponent. A sign-in hands out a token made on the device; a message
// is written to the log and answered "success" with the broadcast the share component listens for.
package com.garreno.rennsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class RennClient {

	private static final String TAG = "RennClient";

	private static RennClient instance;

	private final Context context;
	private AccessToken accessToken;
	private long uid;

	private RennClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized RennClient getInstance(Context context) {
		if (instance == null) {
			instance = new RennClient(context);
		}
		return instance;
	}

	/**
	 * Signs in to Renren: the stand-in asks nothing and hands out a new token for a new user id.
	 */
	public void login(Activity activity) {
		accessToken = new AccessToken(UUID.randomUUID().toString());
		uid = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
		Log.i(TAG, "login " + accessToken.accessToken);
	}

	/**
	 * The token of the last sign-in, null before one.
	 */
	public AccessToken getAccessToken() {
		return accessToken;
	}

	/**
	 * The Renren user id of the last sign-in, 0 before one.
	 */
	public long getUid() {
		return uid;
	}

	/**
	 * Takes one message of the share component for the news feed (TO_RENREN) or the chat (TO_TALK)
	 * and answers it, as the Renren client does, with the broadcast
	 * "android.intent.action.RENRENMESSAGERECEIVER" + appId carrying code and messageKey.
	 */
	public void sendMessage(String apiKey, String appId, String messageKey, String target) {
		Log.i(TAG, "message " + messageKey + " to " + target + " from apiKey " + apiKey);
		Intent intent = new Intent("android.intent.action.RENRENMESSAGERECEIVER" + appId);
		intent.setPackage(context.getPackageName());
		intent.putExtra("code", "success");
		intent.putExtra("messageKey", messageKey);
		context.sendBroadcast(intent);
	}
}

// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.api.share.IWeiboShareAPI (not served by any
// repository): sharing through the Weibo client installed on the device.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

	boolean isWeiboAppInstalled();

	boolean isWeiboAppSupportAPI();

	/**
	 * Registers the app with the Weibo client; true when it took the registration.
	 */
	boolean registerApp();

	/**
	 * Reads the Weibo client's answer from intent and hands it to handler; false when intent
	 * holds none.
	 */
	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);

	/**
	 * Hands a share to the Weibo client; false when it could not.
	 */
	boolean sendRequest(SendMessageToWeiboRequest request);
}

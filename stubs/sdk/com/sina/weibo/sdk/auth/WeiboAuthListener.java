// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.auth.WeiboAuthListener (not served by any
// repository): how a Weibo sign-in ended.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

	/**
	 * Signed in; values holds the token, read with Oauth2AccessToken.parseAccessToken.
	 */
	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}

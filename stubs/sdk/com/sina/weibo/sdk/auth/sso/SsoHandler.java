// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler (not served by any
// repository): signing in through the Weibo client. There is no Weibo client and no Weibo sign-in
// page here, so a sign-in always ends in onWeiboException and no sign-in screen is ever started.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
	}

	public void authorize(WeiboAuthListener listener) {
		listener.onWeiboException(new WeiboException("没有可用的新浪微博客户端"));
	}

	/**
	 * Takes the result of the sign-in screen that authorize started. authorize starts none here,
	 * so no result is ever one of its own and there is nothing to take.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}

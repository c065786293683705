// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.auth.WeiboAuth (not served by any
// repository): the app's Weibo registration (app key, redirect address, scope) that a sign-in is
// made for. The sign-in stand-in (SsoHandler) signs nobody in, so it reads none of them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}
}

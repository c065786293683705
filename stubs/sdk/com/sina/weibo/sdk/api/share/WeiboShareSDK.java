// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK (not served by any
// repository). There is no Weibo client here: the API it makes finds none installed, so the app
// registers nothing, no share is sent and no share answer ever comes back.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {

			@Override
			public boolean isWeiboAppInstalled() {
				return false;
			}

			@Override
			public boolean isWeiboAppSupportAPI() {
				return false;
			}

			@Override
			public boolean registerApp() {
				return false;
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				return false;
			}

			@Override
			public boolean sendRequest(SendMessageToWeiboRequest request) {
				return false;
			}
		};
	}
}

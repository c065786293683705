// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.api.share.IWeiboHandler (not served by any
// repository).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	/**
	 * Hears the Weibo client's answer to a share.
	 */
	interface Response {
		void onResponse(BaseResponse baseResp);
	}
}

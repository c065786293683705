// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.api.share.BaseResponse (not served by any
// repository): the answer of the Weibo client to a share, with its result code.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	/**
	 * 0 shared, 1 cancelled, 2 failed.
	 */
	public int errCode;
}

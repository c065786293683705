// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.api.WeiboMessage (not served by any
// repository): what a Weibo share posts.
package com.sina.weibo.sdk.api;

public class WeiboMessage {

	public TextObject mediaObject;
}

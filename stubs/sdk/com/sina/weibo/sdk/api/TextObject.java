// Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.api.TextObject (not served by any
// repository): the text of a Weibo share.
package com.sina.weibo.sdk.api;

public class TextObject {

	public String text;
}

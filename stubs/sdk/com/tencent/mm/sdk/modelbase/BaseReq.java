// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (not served by any
// repository): the common part of a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {

	public String transaction;
}

// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (not served by any repository).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	/** Returns whether WeChat took the request; see WXAPIFactory for the stand-in's answer. */
	boolean sendReq(BaseReq req);

	/**
	 * Reads WeChat's answer from the intent that started a callback screen and hands it to
	 * handler; returns whether the intent held one.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

// Stand-in for xUtils' com.lidroid.xutils.http.callback.RequestCallBack (xUtils 2 is not served by
// any registry): HttpUtils calls onStart, then onSuccess or onFailure, on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	/** Called before the request is sent. Nothing to do unless a subclass overrides it. */
	public void onStart() {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}

package com.rallevel.alrozo.other.network;

import android.content.Context;

/**
 * 回调式响应处理：成功时 handleResult(响应文本)，失败或网络不佳时 handleFailure。
 * 两个回调都在创建它的线程（通常是主线程）上执行。
 */
public abstract class AsyncResponseHandler extends ResponseHandler {

	public AsyncResponseHandler(Context context) {
		super(context);
	}

	@Override
	public abstract void handleFailure(HttpException e);

	@Override
	public abstract void handleResult(Object result);
}

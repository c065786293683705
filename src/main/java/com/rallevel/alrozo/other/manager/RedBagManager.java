package com.rallevel.alrozo.other.manager;

import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * The red-bag (invite friends for cash) figures of the signed-in user: total amount, number of
 * invited friends and the invite records. The observer gets the raw answer to read.
 */
public class RedBagManager extends BaseManager {

	public interface GetUserInviteInfoObserver {
		void handle(String content);
	}

	public static void createGetInformation(final Context context, final GetUserInviteInfoObserver observer) {
		HttpRequest request = AppRequestFactory.createGetInviteInfoReq();
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoading("正在加载...", context);
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("createGetInformation=" + content);
				if (observer != null) {
					observer.handle(String.valueOf(content));
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(context, context.getString(R.string.network_error));
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(context, context.getString(R.string.network_error));
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}

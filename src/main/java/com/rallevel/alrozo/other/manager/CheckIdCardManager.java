package com.rallevel.alrozo.other.manager;

import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoObserver.CheckIdCardExsitObserver;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Asks the server whether the signed-in user has given an ID card (filled in the credit start
 * line). The observer gets true when so, false when not; a failed request only shows a toast.
 */
public class CheckIdCardManager extends BaseManager {

	public static void checkIdCard(final Context context, final CheckIdCardExsitObserver observer) {
		HttpRequest request = AppRequestFactory.createCheckIdCard();
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoading("", context);
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("checkIdCard=" + content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					// A missing "successful" reads as 0, which counts as no ID card.
					boolean exist = object.optInt("successful") == 1;
					if (observer != null) {
						observer.handle(exist);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showToast(context, context.getString(R.string.common_server_error_text));
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(context, context.getString(R.string.common_server_error_text));
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(context, context.getString(R.string.common_server_error_text));
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}

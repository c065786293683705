/*
 * Requests the user's credit-line information and passes the raw reply string to an observer,
 * showing a loading dialog while it waits. A failure or bad connection closes the dialog and shows
 * a toast instead of calling the observer.
 */
package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

public class ModifyCreditLineManager extends BaseManager {
	
	public interface GetUserCreditInformationObserver{
		void handle(String content);
	}
	
	public static void createGetInformation(final Context context, final GetUserCreditInformationObserver observer){
		HttpRequest request = AppRequestFactory.createGetCreditLineInformation();
		request.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading("正在获取身份信息...", context);
			}
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				// A null reply becomes the non-empty text "null" and still reaches the observer;
				// only an empty body is dropped. The observer must not be null.
				String data = String.valueOf(content);
				if(!TextUtils.isEmpty(data)){
					observer.handle(data);
				}
				
			}
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(context, R.string.net_not_connected);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(context, R.string.net_not_connected);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}

/*
 * Runs a payment-signing flow and the entry into the withdrawal screens through static state.
 * showSignDialog records the Context, the first-time flag and the observer; accepting calls
 * paySignAction, whose HTTP result goes through handleResult to a success or failure action that
 * reads those fields. signQueryCash fetches the withdrawal index, caches its sign state for
 * isSign, and opens one of two activities. The result actions use the static context, so
 * showSignDialog or isSign must have set it before a signing request completes.
 */
package com.rallevel.alrozo.manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.qcash.QcashNewIndexData;
import com.rallevel.alrozo.api.qcash.QcashNewResponse;
import com.rallevel.alrozo.api.sign.CashSignBean;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.withdrawcash.WithdrawCashActivity;
import com.rallevel.alrozo.module.withdrawcash.WithdrawCashNotFirstActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 签约管理
 */
public class PaySignManager {

	/**
	 * Must be set through setCashSignBean before paySignAction, which hands it to the request
	 * factory.
	 */
	private static CashSignBean cashSignBean;

	/**
	 * Starts at -1, so isSign is false until signQueryCash has loaded a response; only the value 1
	 * counts as signed.
	 */
	private static int isSign = -1;
	private static boolean isFrist = false;
	private static UserSignObserver userSignObserver;

	public static void setCashSignBean(CashSignBean _cashSignBean) {
		cashSignBean = _cashSignBean;
	}

	public static void paySignAction() {
		HttpRequest httpRequest = AppRequestFactory
				.createEpaySignReq(cashSignBean);
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.e("paySignManager=" + content);
				// Any success callback counts as signed; the body is only logged, not inspected.
				handleResult(true);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				handleResult(false);
			}

		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private static void handleResult(boolean result) {
		if (result) {
			signSucAction();
		} else {
			signFailureAction();
		}
	}

	public static void signQueryCash(final Context context) {
		final LoadingUtils loadingUtils = new LoadingUtils(context);
		// 判断网络状态
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		// 数据请求
		HttpRequest httpRequest = AppRequestFactory
				.createQcashNewIndexRequest();
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				loadingUtils.showProgress("加载中...");
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// The progress dialog opened in onStart is closed on both success and failure.
				loadingUtils.closeProgress();
				Gson gson = new Gson();
				try {
					QcashNewResponse result = gson.fromJson(
							String.valueOf(content), QcashNewResponse.class);
					if (result != null) {
						QcashNewIndexData data = result.getData();
						if (data != null) {
							isSign = data.getIsSign();
							// 判断是否有手持照片、是否完成快提认证
							if (data.getHaveIdcardPic() == 1
									&& data.getIsAuth() == 1) {
								// Both flags must equal 1 to open the returning-user screen; any
								// other mix, such as picture 1 and auth 0, opens the first-time
								// screen. The data goes along as an extra in either case.
								Intent intent = new Intent(context,
										WithdrawCashNotFirstActivity.class);
								intent.putExtra("QcashNewIndexData",
										data);
								context.startActivity(intent);
							} else {
								Intent intent = new Intent(context,
										WithdrawCashActivity.class);
								intent.putExtra(
										"QcashNewIndexData", data);
								context.startActivity(intent);
							}
						} else {
							// A null parse result, a missing data body and a parse exception all
							// show the same network error toast.
							ToastUtils.showToast(context, R.string.net_error);
						}
					} else {
						ToastUtils.showToast(context, R.string.net_error);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showToast(context, R.string.net_error);
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				loadingUtils.closeProgress();
				ToastUtils.showToast(context, R.string.net_error);
			}

		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Reassigned by every isSign or showSignDialog call, so the latest caller's Context is the one
	 * the dialogs and toasts use.
	 */
	static Context context;

	/**
	 * Besides the check, it records the Context for later result dialogs.
	 */
	public static boolean isSign(Context _context) {
		context = _context;
		return isSign == 1;
	}

	/**
	 * _isFrist decides whether a success toast is shown. Accepting starts signing, and a signing
	 * that succeeds calls the observer; declining shows a notice.
	 */
	public static void showSignDialog(Context _context,
			final UserSignObserver userSignObserverImpl, boolean _isFrist) {
		context = _context;
		isFrist = _isFrist;
		userSignObserver = userSignObserverImpl;
		DialogUtils.showTwoBtnDialog(context.getString(R.string.sign_kt_tip), context.getString(R.string.sign_k_t_btn),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						paySignAction();
					}
				}, context.getString(R.string.sign_nok_t_btn),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The observer is called only after this notice is confirmed.
						DialogUtils.showOneBtnDialog(
								context.getString(R.string.sign_not_kt_tip), context.getString(R.string.confirm),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										handleSignResultAction(userSignObserverImpl);
									}
								});
					}
				});
	}

	/**
	 * Called from both the success path and the decline notice; a null observer is skipped.
	 */
	static void handleSignResultAction(UserSignObserver userSignObserverImpl) {
		if (userSignObserverImpl != null) {
			userSignObserverImpl.handle();
		}
	}

	/**
	 * The notice's button has no listener, and the observer is not called on failure.
	 */
	private static void signFailureAction() {
		DialogUtils.showOneBtnDialog(context.getString(R.string.sign_failure_tip), context.getString(R.string.confirm), null);
	}

	private static void signSucAction() {
		// The toast depends on the first-time flag, but the observer is called either way.
		if (isFrist)
			ToastUtils.showToast(context, "签约成功...");
		handleSignResultAction(userSignObserver);
	}

	/**
	 * 签约成功处理
	 */
	public interface UserSignObserver {

		void handle();

	}

}

/*
 * Handles the server reply to a StartLineRequest made from a BaseUserInfoView and reports progress
 * through AlrozoAgent. onStart reports true to the start-line observer, and each way a request
 * ends reports false. A successful reply is parsed with Gson into RegisterCreditLineResponseInfo.
 * When its successful flag is 1, the new-user-register observer also gets the reply message and
 * the original request.
 */
package com.rallevel.alrozo.user.info.views;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.register.RegisterCreditLineResponseInfo;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ToastUtils;

class StartLineResponseHandler extends ResponseHandler {
	final BaseUserInfoView view;
	/**
	 * Kept so the register observer receives the same request object that was sent.
	 */
	private final StartLineRequest request;
	
	StartLineResponseHandler(BaseUserInfoView view,StartLineRequest request) {
		this.view = view;
		this.request = request;
	}

	@Override
		public void onBadConnected() {
			super.onBadConnected();
			ToastUtils.showToast(view.context, view.context.getString(R.string.no_network_alarm));
			AlrozoAgent.getAlrozoAgent().notifyUserStartLineObserver(false);
		}
		
		@Override
		public void onFailure(Exception e) {
			super.onFailure(e);
			// Any exception gets the same no-network message as a bad connection.
			ToastUtils.showToast(view.context, view.context.getString(R.string.no_network_alarm));
			AlrozoAgent.getAlrozoAgent().notifyUserStartLineObserver(false);
		}
		
		@Override
		public void onStart() {
			super.onStart();
			AlrozoAgent.getAlrozoAgent().notifyUserStartLineObserver(true);
		}
		
		@Override
		public void onSuccess(Object data) {
			super.onSuccess(data);
			try {
				// String.valueOf turns a null data into the text "null", which Gson parses to
				// null, landing in the else branch below.
				RegisterCreditLineResponseInfo jRegisterCreditLineResponseInfo = new Gson().fromJson(String.valueOf(data), RegisterCreditLineResponseInfo.class);
				if(null != jRegisterCreditLineResponseInfo) {
					if(1 == jRegisterCreditLineResponseInfo.getSuccessful()) {
						AlrozoAgent.getAlrozoAgent().notifyUserStartLineObserver(false);
						// Both branches notify the register observer; the intent tag only decides
						// whether the success toast is skipped.
						if(view.isIntentTag()){
							AlrozoAgent.getAlrozoAgent().notifyNewUserRegisterObserver(jRegisterCreditLineResponseInfo.getMessage(),request);
						} else {
							ToastUtils.showToast(view.context, "档案建立成功，快继续操作吧");
							AlrozoAgent.getAlrozoAgent().notifyNewUserRegisterObserver(jRegisterCreditLineResponseInfo.getMessage(),request);
						}
					} else {
						ToastUtils.showToast(view.context, jRegisterCreditLineResponseInfo.getErrorDescription());
						AlrozoAgent.getAlrozoAgent().notifyUserStartLineObserver(false);
					}
				} else {
					AlrozoAgent.getAlrozoAgent().notifyUserStartLineObserver(false);
				}
			} catch (Exception e) {
				// A parse exception is printed here and the observer gets the false
				// notification on this path too.
				e.printStackTrace();
				AlrozoAgent.getAlrozoAgent().notifyUserStartLineObserver(false);
			}
		}
	}

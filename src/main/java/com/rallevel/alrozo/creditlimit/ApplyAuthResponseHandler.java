/*
 * Receives the reply to the authorization-list request that CreditLimitFragment.requestApplyAuth
 * starts. It parses the reply with Gson into the fragment's applyAuth field and sends the data to
 * the fragment's handler, where the card pager is built. The bad-connection, failure and success
 * callbacks all close the loading indicator, but onStart opens it only when the request asked for
 * it.
 */
package com.rallevel.alrozo.creditlimit;

import android.os.Message;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuth;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthData;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthModel;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import java.util.ArrayList;

class ApplyAuthResponseHandler extends ResponseHandler {
		/**
		 * Comes from the loadData refresh flag and only decides whether onStart shows the loading
		 * indicator; closing it does not depend on this flag.
		 */
		private final boolean showLoading;
		
		final CreditLimitFragment fragment;
		
		ApplyAuthResponseHandler(CreditLimitFragment creditLimitFragment, boolean loading){
			fragment = creditLimitFragment;
			showLoading = loading;
		}
		
		@Override
		public void onBadConnected() {
			super.onBadConnected();
			fragment.closeLoading();
		}

		@Override
		public void onFailure(Exception error) {
			super.onFailure(error);
			fragment.closeLoading();

		}

		@Override
		public void onStart() {
			super.onStart();
			if (showLoading) {
				fragment.showLoading("");
			}
		}

		@Override
		public void onSuccess(Object object) {
			super.onSuccess(object);
			fragment.closeLoading();
			Gson gson = new Gson();
			// The raw reply is turned into a string and parsed into ApplyAuth, replacing the
			// fragment's previous result; setCardData later hands this object to each card.
			fragment.applyAuth = gson.fromJson(String.valueOf(object), ApplyAuth.class);
			Logger.ee("the result is :" + fragment.applyAuth);

			ApplyAuthData applyAuthData = fragment.applyAuth != null ? fragment.applyAuth.getData() : null;
			// Parsing to null, successful other than 1 or a missing data object shows the
			// network-error toast; a successful reply with an empty list does nothing, so the
			// current cards stay.
			if (fragment.applyAuth != null && fragment.applyAuth.getSuccessful() == 1 && applyAuthData != null) {

				ArrayList<ApplyAuthModel> list = applyAuthData.getList();
				if(list != null && list.size() > 0){
					// cardCount sets how many card views, indicator dots and pager pages get
					// created, so it must be set before the message reaches CreditLimitHandler.
					fragment.cardCount = list.size();
					Message message = new Message();
					message.obj = applyAuthData;
					fragment.handler.sendMessage(message);
				}
			} else {
				ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.network_error));
			}

			
		}
	}

/*
 * Handles the response to the request built in CreditLimitHelper.requestConsumeEnter. It shows the
 * activity's loading indicator when the request starts, closes it on a bad connection, a failure
 * or a success, and shows the network-state toast on the first two. On success the raw response
 * goes to the helper's handleConsumeResponse together with the caller's callback.
 */
package com.rallevel.alrozo.utils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class ConsumeEnterResponseHandler extends ResponseHandler {

    final CreditLimitHelper helper;
    private final BaseActivity activity;
    private final HandleCallback callback;
	ConsumeEnterResponseHandler(CreditLimitHelper helper, BaseActivity activity, HandleCallback callback) {
		this.helper = helper;
        this.activity = activity;
        this.callback = callback;
	}

	@Override public void onBadConnected() {
		super.onBadConnected();
        activity.closeLoading();
        ToastUtils.showToast(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.please_check_network_state));
	}

	@Override
    public void onFailure(Exception e) {
		super.onFailure(e);
        activity.closeLoading();
        ToastUtils.showToast(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.please_check_network_state));
	}
    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading("");
    }

    @Override public void onSuccess(Object obj) {
        super.onSuccess(obj);
        // Loading is closed first because the helper may open a dialog, show a toast or run the
        // callback, and it never closes the indicator itself.
        activity.closeLoading();
        // The helper receives the activity, whose window token its dialogs need, for its dialogs
        // and toasts.
        helper.handleConsumeResponse(obj, activity,callback);
    }

}

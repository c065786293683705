/*
 * Network callback for one upload step of an IdentityDialog, carrying that step's index. Each
 * outcome closes the owning activity's loading indicator when an activity is present. Failures and
 * bad connections also show a submit-failure toast, while success marks the indexed step as
 * uploaded on the dialog.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class IdentityDialogStepHandler extends ResponseHandler {

	private final int index;

	final IdentityDialog dialog;

	IdentityDialogStepHandler(IdentityDialog dialog, int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		if (dialog.activity != null) {
			dialog.activity.closeLoading();
		}
		ToastUtils.showToast(dialog.getActivity(), R.string.eliteloan_personal_information_submit_fail);
	}

	@Override
	public void onFailure(Exception error) {
		super.onFailure(error);
		if (dialog.activity != null) {
			dialog.activity.closeLoading();
		}
		Logger.ee("error=" + error.toString());
		ToastUtils.showToast(dialog.activity, R.string.eliteloan_personal_information_submit_fail);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(Object content) {
		super.onSuccess(content);
		Logger.ee("content=" + content);
		try {
			// markUploaded runs before closeLoading, so an exception thrown here skips closing the
			// indicator and is only printed.
			dialog.markUploaded(this.index);

			if (dialog.activity != null) {
				dialog.activity.closeLoading();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package com.rallevel.alrozo.user.register.fragment;

import android.app.Activity;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.user.info.FinishCallback;

/**
 * OK on the "verification e-mail sent" dialog, shown once registration succeeded: uploads the
 * location of the new customer and goes on to the main screen.
 */
class VerifyDialogListener implements FinishCallback {
	final BaseStatusFragment fragment;

	VerifyDialogListener(BaseStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinishRequested() {
		BaseStatusFragment.requestLocationUpload(fragment);
		Activity activity = fragment.getActivity();
		activity.finish();
		AlrozoApp.clearStack();
		IntentUtils.showMainActivity(activity, "");
	}
}

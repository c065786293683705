package com.rallevel.alrozo.wescore;

import android.text.TextUtils;
import android.widget.Toast;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Answer of the sign-in ({"successful":1,"data":{"wescore":…}}): the new score is shown and the
 * signed days are fetched again, so SignDayHandler finds today and shows the calendar. A refused
 * sign-in (such as a second one on the same day) only shows the server's text.
 */
class SignInHandler extends ResponseHandler {

	final WeScoreNewFragment fragment;

	SignInHandler(WeScoreNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();
		fragment.closeLoading();
		Toast.makeText(fragment.getActivity(), R.string.connect_exception_please_again, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		fragment.closeLoading();
		Toast.makeText(fragment.getActivity(), R.string.connect_exception_please_again, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onStart() {
		super.onStart();
		fragment.showLoading("");
	}

	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);
		fragment.closeLoading();
		Logger.e("sign in : " + result);
		try {
			JSONObject object = new JSONObject(String.valueOf(result));
			if (object.optInt("successful") != 1) {
				ToastUtils.showToast(fragment.getActivity(), object.optString("errorDescription"));
				return;
			}
			JSONObject data = object.optJSONObject("data");
			if (data != null && !TextUtils.isEmpty(data.optString("wescore"))) {
				fragment.cachedText = data.optString("wescore");
				fragment.pointsText.setText(fragment.cachedText);
			}
			// Without the loading dialog: the calendar then announces the sign-in (type 1).
			fragment.loadSignDays(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Handles the response to a query made for one investor. The loading indicator is shown when the
 * request starts and closed on every outcome, and a connection problem or failure shows the
 * not-connected message. On success the response text is turned into a MasterQueryBean through i.
 * A successful result opens the elite loan screen with the stored investor code, id and bean; any
 * other result shows the server's error description.
 */
package com.rallevel.alrozo.other.webview;

import com.google.gson.i;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.eliteloan.MasterQueryBean;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class EliteloanResultWebViewActivity$1 extends ResponseHandler {
	final EliteloanResultWebViewActivity activity;
	/**
	 * Captured when the request is made and passed unchanged to the elite loan screen, together
	 * with investorId.
	 */
	private final String investorCode;
	private final String investorId;

	EliteloanResultWebViewActivity$1(EliteloanResultWebViewActivity activity, String investorCode, String investorId) {
		this.activity = activity;
		this.investorCode = investorCode;
		this.investorId = investorId;
	}

	public void onBadConnected() {
		super.onBadConnected();
		this.activity.closeLoading();
		ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
	}

	public void onFailure(Exception e) {
		super.onFailure(e);
		this.activity.closeLoading();
		ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
	}

	public void onStart() {
		super.onStart();
		this.activity.showLoading("");
	}

	public void onSuccess(Object response) {
		super.onSuccess(response);
		this.activity.closeLoading();
		try {
			MasterQueryBean bean = new i().a(String.valueOf(response), MasterQueryBean.class);
			if (bean != null) {
				// Only the exact string "1" counts as success; any other value shows the server's
				// error description.
				if (bean.getSuccessful().equals("1"))
					IntentUtils.showEliteLoanActivity(this.activity, this.investorCode, this.investorId, bean);
				else
					ToastUtils.showToast(this.activity, bean.getErrorDescription());
			} else
				ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
		} catch (Exception e) {
			// Parse errors are only logged, so the user sees no message; the loading indicator was
			// already closed above.
			e.printStackTrace();
		}

	}
}

/*
 * Shows a one-button dialog with the errorDescription text of a failed bind reply;
 * CreditLimitFragment.showErrorDialog posts it through runOnUiThread.
 */
package com.rallevel.alrozo.creditlimit;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.DialogUtils;

import org.json.JSONObject;

class ErrorDialogRunnable implements Runnable {
		private final JSONObject errorJson;
		final CreditLimitFragment fragment;
		
		ErrorDialogRunnable(CreditLimitFragment creditFragment, JSONObject json){
			fragment = creditFragment;
			errorJson = json;
		}

		@Override
		public void run() {
			DialogUtils.showOneBtnDialog(errorJson.optString("errorDescription"), fragment.getString(R.string.dialog_positive_btn), null, fragment.getActivity());
		}
	}

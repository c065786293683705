package com.rallevel.alrozo.other.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rallevel.alrozo.R;

/**
 * The "loading" progress dialog.
 */
public class LoadingUtils {

	/**
	 * The dialog is built on this context, so it must be one that can host a window, such as an
	 * Activity.
	 */
	Context mContext;
	private Dialog mDialog = null;

	public LoadingUtils(Context c) {
		mContext = c;
	}

	/**
	 * Shows the text of a string resource. A bad resource id is caught, and no dialog is shown.
	 */
	public void showProgress(int id) {
		try {
			showProgress(mContext.getString(id));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a dialog that neither the back key nor an outside touch closes; only closeProgress
	 * does.
	 */
	public void showProgress(String text) {
		showProgress(text, false);
	}

	/**
	 * Any dialog still open is closed first, so each call shows a fresh one with this text.
	 * cancelable lets the back key and an outside touch close it.
	 */
	public void showProgress(String text, boolean cancelable) {
		try {
			closeProgress();
			mDialog = createProgressDialog(text, cancelable);
			mDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the dialog if one is open.
	 */
	public void closeProgress() {
		try {
			if (mDialog != null) {
				mDialog.dismiss();
				mDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Dialog createProgressDialog(String text, boolean cancelable) {
		Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null);
		TextView tvText = (TextView) contentView.findViewById(R.id.tv_text);
		tvText.setText(TextUtils.isEmpty(text) ? "加载中..." : text);
		tvText.setVisibility(View.VISIBLE);
		dialog.setContentView(contentView);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
		return dialog;
	}
}

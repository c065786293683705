/*
 * Keeps at most one modal progress dialog per instance, built from a style and layout looked up by
 * name. showProgress always closes the current dialog first, so createProgressDialog builds a new
 * one with the new text. The dialog ignores back presses and outside touches, so closeProgress is
 * the shown way to remove it. Exceptions from showing or dismissing it are printed and swallowed.
 */
package com.alrozo.sdk.liveness;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class LoadingUtils {

	private Dialog mDialog = null;
	Context mContext = null;

	public LoadingUtils(Context context) {
		this.mContext = context;
	}

	private Dialog createProgressDialog(String text) {
		if (this.mDialog == null) {
			this.mDialog = new Dialog(this.mContext, ResourceUtil.getStyleId(this.mContext, "loading_dialog"));
			LayoutInflater mInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = mInflater.inflate(ResourceUtil.getLayoutId(this.mContext, "sdk_dialog_progress"), null);
			TextView tv_text = (TextView) view.findViewById(ResourceUtil.getId(this.mContext, "tv_text"));
			if (!TextUtils.isEmpty(text)) {
				tv_text.setText(text);
				tv_text.setVisibility(View.VISIBLE);
			}
			else {
				// The label stays visible even when no text is given, showing whatever the layout
				// defines.
				tv_text.setVisibility(View.VISIBLE);
			}
			this.mDialog.setContentView(view);
			this.mDialog.setCancelable(false);
			this.mDialog.setCanceledOnTouchOutside(false);
		}

		return this.mDialog;
	}

	public void closeProgress() {
		try {
			if (this.mDialog != null) {
				this.mDialog.dismiss();
				this.mDialog = null;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isShowing() {
		return this.mDialog == null ? false : this.mDialog.isShowing();
	}

	public void showProgress(String text) {
		try {
			closeProgress();
			this.mDialog = createProgressDialog(text);
			this.mDialog.show();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}
}

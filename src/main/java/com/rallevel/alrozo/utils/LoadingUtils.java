/*
 * Shows and hides one modal loading dialog tied to the Context given at construction. Each
 * showProgress variant first closes any dialog already held, then builds a fresh one from
 * R.layout.dialog_progress and shows it. closeProgress dismisses the dialog and drops the
 * reference, and isShowing reports on whatever is held. Exceptions in these calls are printed and
 * swallowed, so a failure leaves no dialog instead of crashing.
 */
package com.rallevel.alrozo.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rallevel.alrozo.R;

/**
 * 加载中进度条
 */
public class LoadingUtils {

	Context mContext;
	/**
	 * The single dialog this helper owns; it is null whenever nothing is held.
	 */
	private Dialog mDialog = null;

	/**
	 * 必须传入上下文context
	 *
	 */
	public LoadingUtils(Context c) {
		mContext = c;
	}

	/**
	 * 显示进度条，明确加载的内容
	 * @param id:字符串资源的id即R.string.xxxx
	 */
	public void showProgress(int id) {
		try {
			// getString throws for an unknown resource id; the catch turns that into no dialog.
			showProgress(mContext.getString(id));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示进度条，明确加载的内容
	 * @param text:String字符串
	 */
	public void showProgress(String text) {
		try {
			// Closing first resets mDialog to null; without it, createProgressDialog would return
			// the old dialog unchanged and ignore the new text.
			closeProgress();
			mDialog = createProgressDialog(text);
			mDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 显示进度条，明确加载的内容
	 * @param text:String字符串
	 * @param boo:是否可取消
	 */
	public void showProgress(String text,Boolean boo) {
		try {
			closeProgress();
			mDialog = createProgressDialog(text,boo);
			mDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 进度条是否正在显示
	 * @return
	 */
	public boolean isShowing() {
		return mDialog == null ? false : mDialog.isShowing();
	}

	/**
	 * 关闭进度条
	 */
	public void closeProgress() {
		try {
			if (mDialog != null) {
				mDialog.dismiss();
				// Nulling lets the next create step build a new dialog.
				mDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建加载中提示框
	 */
	private Dialog createProgressDialog(String text) {

		if (mDialog == null) {
			mDialog = new Dialog(mContext, R.style.loading_dialog);
			View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_progress, null);
			
			TextView tvText = (TextView) contentView.findViewById(R.id.tv_text);
			if(!TextUtils.isEmpty(text)) {
				tvText.setText(text);
				tvText.setVisibility(View.VISIBLE);
			} else {
				tvText.setVisibility(View.VISIBLE);
			}

			mDialog.setContentView(contentView);
			// Neither back nor an outside touch dismisses this variant, so callers must call
			// closeProgress.
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
		}
		return mDialog;
	}
	private Dialog createProgressDialog(String text,Boolean boo) {

		if (mDialog == null) {
			mDialog = new Dialog(mContext, R.style.loading_dialog);
			View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_progress, null);

			TextView tvText = (TextView) contentView.findViewById(R.id.tv_text);
			if(!TextUtils.isEmpty(text)) {
				tvText.setText(text);
				tvText.setVisibility(View.VISIBLE);
			} else {
				tvText.setVisibility(View.VISIBLE);
			}

			mDialog.setContentView(contentView);
			// boo drives both back-key and outside-touch cancelling; a null Boolean throws on
			// unboxing, and the calling showProgress swallows it.
			mDialog.setCancelable(boo);
			mDialog.setCanceledOnTouchOutside(boo);
		}
		return mDialog;
	}
}

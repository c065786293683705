/*
 * Shows toasts from a string or a string resource, or builds a centered toast with a custom layout
 * for the caller to show. Each method catches and prints any exception, so a bad context or a
 * missing resource shows nothing instead of crashing.
 */
package com.rallevel.alrozo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevel.alrozo.R;

public class ToastUtils {
	/**
	 * 弹出吐司
	 * @param context:上下文环境
	 * @param text:提示文本
	 */
	public static void showToast(Context context, String text) {
		try {
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 弹出吐司
	 * @param context:上下文环境
	 * @param id:字符串id R.string.xxxx
	 */
	public static void showToast(Context context, int id) {
		try {
			String text = context.getResources().getString(id);
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 获取toast自定义视图
	 * @param context
	 * @param text
	 * @return
	 */
	public static Toast getToast(Context context, String text) {
		// Returns null if new Toast throws, and a partly set-up toast if a later step throws, so
		// callers should check the result before show().
		Toast toast = null;
		try {
			toast = new Toast(context);
			View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_view, null);
			TextView toastView = (TextView) view.findViewById(R.id.toast_tips);
			// Empty or null text leaves the layout's default text in place.
			if(!TextUtils.isEmpty(text)) {
				toastView.setText(text);
			}

			toast.setView(view);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(800);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return toast;
	}

}

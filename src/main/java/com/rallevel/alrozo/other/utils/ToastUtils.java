/*
 * Shows toasts with the custom wc_toast layout through one static Toast that every call reuses.
 * getToast creates that Toast on first use with the Context passed at that time. On each call it
 * inflates a fresh layout, fills in the text and applies the gravity. The showToast overloads
 * resolve a string resource or default to centred gravity, then show the result.
 */
package com.rallevel.alrozo.other.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevel.alrozo.R;

public class ToastUtils {
	private static Toast toast = null;

	public static Toast getToast(Context ctx, String message, int gravity) {
		try {
			if (toast == null) {
				toast = new Toast(ctx);
			}
			LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.wc_toast, null);
			TextView text = (TextView) layout.findViewById(R.id.toast_text);
			// A null or empty message leaves the TextView with whatever text the layout declares.
			if (!TextUtils.isEmpty(message)) {
				text.setText(message);
			}
			toast.setView(layout);
			toast.setGravity(gravity, 0, 0);
			toast.setDuration(300);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If Toast creation threw, this returns null, and the showToast callers catch the
		// resulting NullPointerException.
		return toast;
	}

	public static void showToast(Context ctx, int resId) {
		try {
			showToast(ctx, ctx.getResources().getString(resId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showToast(Context ctx, String text) {
		try {
			getToast(ctx, text, Gravity.CENTER).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showToast(Context ctx, String text, int gravity) {
		try {
			getToast(ctx, text, gravity).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package com.alrozo.sdk.liveness;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the liveness SDK.
 */
class ZToastUtil {

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}

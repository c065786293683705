/*
 * Shows a long toast with the given text from any thread: on the main thread it is shown at once,
 * otherwise the same call is posted through UIUtils.
 */
package com.rallevel.alrozo.service.common.utils;

import android.widget.Toast;

import com.rallevel.alrozo.service.common.AlrozoApplication;

public class AlrozoToast {
	
	public static void show(final String content) {
		if (UIUtils.isRunInMainThread()) {
			Toast.makeText(AlrozoApplication.getContext(), content,
					Toast.LENGTH_LONG).show();
		} else {
			Runnable toast = new Runnable() {
				@Override
				public void run() {
					Toast.makeText(AlrozoApplication.getContext(), content,
							Toast.LENGTH_LONG).show();
				}
			};
			UIUtils.post(toast);
		}
	}

}

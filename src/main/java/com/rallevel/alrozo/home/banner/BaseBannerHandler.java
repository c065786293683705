/*
 * Handler that keeps a context and is bound to the creating thread's Looper.
 */
package com.rallevel.alrozo.home.banner;

import android.content.Context;
import android.os.Handler;

public class BaseBannerHandler extends Handler {
	Context context;

	public BaseBannerHandler(Context context) {
		this.context = context;
	}
}

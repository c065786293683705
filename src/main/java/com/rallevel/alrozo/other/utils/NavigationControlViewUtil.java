/*
 * Zeroes all four margins of a FrameLayout; its layout params must be RelativeLayout params, or
 * the cast throws.
 */
package com.rallevel.alrozo.other.utils;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class NavigationControlViewUtil {

	public static void hideNavigationH(FrameLayout view) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
		view.setLayoutParams(layoutParams);
	}
}

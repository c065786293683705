package com.rallevel.alrozo.other.base;

import android.support.v4.app.Fragment;

/**
 * Base of the tab pages that show an H5 page. Of it the build only needs UserClickFilter, which
 * the in-app browser (BaseWebViewActivity) uses as well; the fragment's own page handling belongs
 * to its subclass MineFragment, which the build leaves out.
 */
public abstract class BaseWebViewFragment extends Fragment {

	/**
	 * Hears every URL the page navigates to (from shouldOverrideUrlLoading), before the WebView
	 * decides whether to load it, so the screen can answer some URLs natively.
	 */
	public interface UserClickFilter {
		void clickFilter(String url);
	}
}

package com.rallevel.alrozo.views;

/**
 * Told when the user taps a view, e.g. the retry area of CommonErrorView.
 */
public interface ViewClickObserver {
	void onViewClick();
}

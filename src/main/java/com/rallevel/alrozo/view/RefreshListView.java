package com.rallevel.alrozo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live generation's pull-to-refresh list, with the calls the older generation's screens make
 * to end a refresh or a load once its answer is in, and to hide the "load more" row.
 */
public class RefreshListView extends com.rallevel.alrozo.other.views.RefreshListView {

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean loadMoreViewVisible = true;

	public RefreshListView(Context context) {
		super(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		super.setPullRefreshEnable(enable);
	}

	@Override
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		super.setPullLoadEnable(enable && loadMoreViewVisible);
	}

	/**
	 * Ends the refresh under way and closes the header; pulling stays as it was.
	 */
	public void stopRefresh() {
		super.setPullRefreshEnable(false);
		super.setPullRefreshEnable(pullRefreshEnable);
	}

	/**
	 * Ends the load under way; the "load more" row asks again on the next tap.
	 */
	public void stopLoadMore() {
		super.setPullLoadEnable(false);
		super.setPullLoadEnable(pullLoadEnable && loadMoreViewVisible);
	}

	/**
	 * Hides or shows the "load more" row; it shows only while loading more is on.
	 */
	public void setLoadMoreViewVisible(boolean visible) {
		loadMoreViewVisible = visible;
		super.setPullLoadEnable(pullLoadEnable && visible);
	}
}

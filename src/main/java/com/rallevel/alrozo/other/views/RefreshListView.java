package com.rallevel.alrozo.other.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh at the top and a "load more" row at the bottom. Pulling the
 * list down from its first row opens the refresh header; releasing it past the header's full
 * height starts a refresh (onRefresh) and keeps the header open until refreshing is turned off
 * with setPullRefreshEnable(false). A tap on the footer row asks for more (onLoadMore).
 */
public class RefreshListView extends ListView implements View.OnClickListener {

	/**
	 * What the list asks its screen for.
	 */
	public interface IRefreshListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Finger travel per pixel of header height, so the pull feels heavy.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	private IRefreshListViewListener listener;

	private LinearLayout headerView;
	private TextView headerHint;
	/**
	 * Height of the open header; a release beyond it starts a refresh.
	 */
	private int headerHeight;
	private boolean enablePullRefresh = true;
	private boolean refreshing = false;

	/**
	 * The footer row; it holds footerView and has no height while footerView is gone.
	 */
	private LinearLayout footerLayout;
	private TextView footerView;
	private boolean footerAdded = false;
	private boolean enablePullLoad = true;
	private boolean loading = false;
	/**
	 * False while the screen hides the "load more" row (setLoadMoreViewVisible).
	 */
	private boolean loadMoreViewVisible = true;

	private float lastY = -1;

	public RefreshListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		headerHeight = (int) (60 * density);

		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setTextColor(Color.parseColor("#999999"));
		headerView.addView(headerHint);
		setHeaderVisibleHeight(0);
		addHeaderView(headerView, null, false);

		footerLayout = new LinearLayout(context);
		footerLayout.setGravity(Gravity.CENTER);
		footerView = new TextView(context);
		footerLayout.addView(footerView);
		footerView.setGravity(Gravity.CENTER);
		footerView.setTextColor(Color.parseColor("#999999"));
		footerView.setPadding(0, (int) (15 * density), 0, (int) (15 * density));
		footerView.setOnClickListener(this);
		setFooterState(false);
	}

	public void setRefreshListViewListener(IRefreshListViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Turning refresh off also ends a refresh under way and closes the header.
	 */
	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		if (!enable) {
			refreshing = false;
			setHeaderVisibleHeight(0);
		}
	}

	/**
	 * Shows or hides the "load more" row; turning it off also ends a load under way.
	 */
	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enable) {
			loading = false;
		}
		setFooterState(loading);
	}

	/**
	 * Ends the refresh under way and closes the header; pulling stays as it was.
	 */
	public void stopRefresh() {
		refreshing = false;
		setHeaderVisibleHeight(0);
	}

	/**
	 * Ends the load under way; the "load more" row asks again on the next tap.
	 */
	public void stopLoadMore() {
		loading = false;
		setFooterState(false);
	}

	/**
	 * Hides or shows the "load more" row; it shows only while loading more is on.
	 */
	public void setLoadMoreViewVisible(boolean visible) {
		loadMoreViewVisible = visible;
		if (!(enablePullLoad && visible)) {
			loading = false;
		}
		setFooterState(loading);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, before the first adapter, so it stays the last row.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerLayout, null, false);
		}
		super.setAdapter(adapter);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (enablePullRefresh && !refreshing && getFirstVisiblePosition() == 0
					&& (headerView.getLayoutParams().height > 0 || deltaY > 0)) {
				setHeaderVisibleHeight((int) (headerView.getLayoutParams().height + deltaY / OFFSET_RADIO));
				setSelection(0);
				return true;
			}
			break;
		default:
			lastY = -1;
			if (enablePullRefresh && !refreshing && getFirstVisiblePosition() == 0) {
				if (headerView.getLayoutParams().height > headerHeight) {
					refreshing = true;
					setHeaderVisibleHeight(headerHeight);
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					setHeaderVisibleHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		if (v == footerView && enablePullLoad && loadMoreViewVisible && !loading) {
			loading = true;
			setFooterState(true);
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	private void setHeaderVisibleHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		ListView.LayoutParams lp = (ListView.LayoutParams) headerView.getLayoutParams();
		if (lp == null) {
			lp = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		}
		lp.height = height;
		headerView.setLayoutParams(lp);
		if (refreshing) {
			headerHint.setText("正在刷新...");
		} else if (height > headerHeight) {
			headerHint.setText("松开刷新数据");
		} else {
			headerHint.setText("下拉刷新");
		}
	}

	private void setFooterState(boolean loading) {
		footerView.setVisibility(enablePullLoad && loadMoreViewVisible ? View.VISIBLE : View.GONE);
		footerView.setText(loading ? "正在加载..." : "查看更多");
	}
}

/*
 * Shows a customer's credit quota history in a pull-to-refresh list. The list can start from a
 * QuotaHistoryList passed in the launching intent. Each onResume or pull-to-refresh sends a quota
 * request whose QuotaHistoryResponseHandler stores the parsed result in quotaHistoryList and calls
 * showHistoryList. The package-private view fields are shared with that handler, which toggles the
 * loading indicator, empty view and content layout. The header close button and the empty view's
 * back button both log the same event and finish the screen.
 */
package com.rallevel.alrozo.creditlimit.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.detail.QuotaHistory;
import com.rallevel.alrozo.other.api.detail.QuotaHistoryList;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.views.RefreshListView;
import com.rallevel.alrozo.other.views.RefreshListView.IRefreshListViewListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class QuotaDetailActivity extends BaseActivity implements View.OnClickListener,
		RefreshListView.IRefreshListViewListener {

	/**
	 * Package-private so QuotaHistoryResponseHandler can switch pull-to-refresh off; assigned in
	 * initViews.
	 */
	RefreshListView listView;
	FrameLayout contentLayout;
	View emptyView;
	/**
	 * Latest history data: filled from the intent in initViews, then replaced by each successful
	 * response.
	 */
	QuotaHistoryList quotaHistoryList;
	private QuotaHistoryAdapter adapter;
	private ImageView closeButton;

	/**
	 * The header is inflated with no parent, so its root's XML layout params are not applied; its
	 * back image becomes closeButton, which onClick matches by reference.
	 */
	private void initHeaderView() {
		View headerView = LayoutInflater.from(this).inflate(R.layout.quota_detail_quota_history_list_header, null);
		closeButton = (ImageView) headerView.findViewById(R.id.backImageView);
		closeButton.setOnClickListener(this);
		listView.addHeaderView(headerView);
	}

	/**
	 * Returns without a request when there is no network (after a toast) or no stored customer id;
	 * otherwise the handler updates this activity's data and views.
	 */
	private void requestQuotaInfo() {
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.network_unavailable);
			return;
		}

		String customerId = AccountManager.getCustomerId();
		if (TextUtils.isEmpty(customerId)) {
			return;
		}

		HttpRequest request = AppRequestFactory.createQuotaInfo(customerId);
		request.setResponseHandler(new QuotaHistoryResponseHandler(this));
		request.start(AlrozoApp.getAppInstance().getHttpEngine());
	}

	/**
	 * Does nothing for a null or empty list, leaving any current adapter in place. Fewer than 10
	 * entries turns pull-to-refresh off: 7 entries disables it, while 10 or more leaves it as it
	 * was.
	 */
	final void showHistoryList() {
		if (null == quotaHistoryList) {
			return;
		}

		ArrayList<QuotaHistory> historyList = quotaHistoryList.getHistoryList();
		if (null == historyList || historyList.size() <= 0) {
			return;
		}

		if (historyList.size() < 10) {
			listView.setPullRefreshEnable(false);
		}

		// The list is set before the adapter is attached because getCount reads it directly.
		adapter.setHistoryList(historyList);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quota_detail_activity);
	}

	private void loadHistoryFromIntent() {
		Intent intent = getIntent();
		if (intent.hasExtra("quotaHistoryList")) {
			quotaHistoryList = (QuotaHistoryList) intent.getSerializableExtra("quotaHistoryList");
			if (quotaHistoryList == null) {

			}
		}
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_view_transparent);
		setNavigationBackButtonImageIcon(R.drawable.close_icon);
		setNavigationTitle("信用额度详情");
	}

	@Override
	public void initViews() {
		loadHistoryFromIntent();
		adapter = new QuotaHistoryAdapter(this);
		listView = (RefreshListView) findViewById(R.id.listView);
		listView.setRefreshListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		initHeaderView();

		contentLayout = (FrameLayout) findViewById(R.id.contentLayout);
		// Hidden until a successful, non-empty response makes it visible.
		contentLayout.setVisibility(View.INVISIBLE);

		emptyView = (View) findViewById(R.id.emptyView);
		emptyView.findViewById(R.id.backImageView).setOnClickListener(new FinishClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			TCAgent.onEvent(this, "button", "额度详情-1-攒额度");
			finish();
		}
	}

	@Override
	public void onRefresh() {
		requestQuotaInfo();
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This check shows its own toast, so requestQuotaInfo is reached only when connected.
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.network_unavailable);
		} else {
			requestQuotaInfo();
		}
	}
}

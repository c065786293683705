/*
 * Shows the logged-in customer's quota history in a pull-to-refresh list. loadQuotaInfo runs on
 * every onResume and on each pull-to-refresh. It requests the history for the customer id from
 * AccountManager and parses the JSON reply with Gson into quotaHistoryList. If the reply holds
 * entries, fillPageValue passes them to QuotaDetailAdapter and the list container is revealed. If
 * it holds none, or the request fails, the head layout is shown instead. Both back images and the
 * title-bar left button close the activity.
 */
package com.rallevel.alrozo.module.achievement.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.QuotaHistory;
import com.rallevel.alrozo.api.QuotaHistoryList;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.views.RefreshListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class QuotaDetailActivity extends BaseActivity implements View.OnClickListener, RefreshListView.IRefreshListViewListener {

	private LoadingUtils loadingUtils;
	
	private RefreshListView listView;
	private QuotaDetailAdapter quotaDetailAdapter;
	/**
	 * Starts as any list passed in the launching Intent (see initParams). Each successful reply
	 * replaces it, and fillPageValue reads it.
	 */
	private QuotaHistoryList quotaHistoryList;
	
	private ImageView imageTop;
	
	private View layoutHeadView;
	
	private FrameLayout layoutQuotaDetailList;
	
	@Override
	protected int getLayoutResID() {
		return R.layout.layout_quota_detail_page;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		loadingUtils = new LoadingUtils(this);
		initParams();
		
		quotaDetailAdapter = new QuotaDetailAdapter(this);
		
		listView = (RefreshListView) findViewById(R.id.lv_pull_refresh);
		listView.setRefreshListViewListener(this);
		// Pull-up loading stays off, so only a pull-down refresh reaches onRefresh.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		addHeadViewForListView();
		
		layoutQuotaDetailList = (FrameLayout) findViewById(R.id.layoutQuotaDetailList);
		// INVISIBLE keeps the container in the layout but hidden until a reply with at least one
		// entry arrives.
		layoutQuotaDetailList.setVisibility(View.INVISIBLE);
		
		layoutHeadView = findViewById(R.id.layoutHeadView);
		// This image belongs to the activity's own head layout, not to the list header held in the
		// imageTop field. It gets its own listener that does the same as the imageTop branch of
		// onClick.
		ImageView imagetop = (ImageView) layoutHeadView.findViewById(R.id.imageTop);//返回
		imagetop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TCAgent.onEvent(QuotaDetailActivity.this, "button", "额度详情-1-攒额度");
				finish();
			}
		});
	}

	private void addHeadViewForListView() {
		// The header becomes part of the list, so it scrolls with the entries. Its back image
		// reaches onClick through the imageTop field.
		View headView = LayoutInflater.from(this).inflate(R.layout.quota_head_view, null);
		imageTop = (ImageView) headView.findViewById(R.id.imageTop);//返回
		imageTop.setOnClickListener(this);
		
		listView.addHeaderView(headView);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The network check is repeated inside loadQuotaInfo because onRefresh calls that method
		// directly.
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			loadQuotaInfo();
		}
	}
	
	private void loadQuotaInfo() {
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			String customerId = AccountManager.getCustomerId();
			// With no stored customer id nothing is requested and no message is shown, so the
			// progress dialog never opens.
			if(!TextUtils.isEmpty(customerId)){
				HttpRequest httpRequest = AppRequestFactory.createQuotaInfo(customerId);
				
				httpRequest.setResponseHandler(new ResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						loadingUtils.showProgress("");
					}
					
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);						
						loadingUtils.closeProgress();
						// Pull-to-refresh is switched off after any success or failure. After
						// that, only onResume triggers another load.
						listView.setPullRefreshEnable(false);
						
						Gson gson = new Gson();
						// String.valueOf turns a null reply into the text "null". Gson parses that
						// to null, which the checks below handle.
						quotaHistoryList = gson.fromJson(String.valueOf(content), QuotaHistoryList.class);
						// Example: three entries hide the head layout and show the list. An empty
						// or missing list keeps the head layout and shows a "no data" toast.
						if (quotaHistoryList != null && quotaHistoryList.getHistoryList() != null && quotaHistoryList.getHistoryList().size() > 0) {
							layoutHeadView.setVisibility(View.GONE);
							fillPageValue();
							layoutQuotaDetailList.setVisibility(View.VISIBLE);
						} else {
							layoutHeadView.setVisibility(View.VISIBLE);
							ToastUtils.showToast(QuotaDetailActivity.this, "暂无数据");
						}
						
					}
					
					@Override
					public void onFailure(Exception error) {
						super.onFailure(error);
						listView.setPullRefreshEnable(false);
						loadingUtils.closeProgress();
						layoutHeadView.setVisibility(View.VISIBLE);
					}
					
					@Override
					public void onBadConnected() {
						super.onBadConnected();
						// A bad connection leaves the head layout and the pull-to-refresh state
						// unchanged.
						loadingUtils.closeProgress();
						ToastUtils.showToast(QuotaDetailActivity.this, R.string.net_error);
					}
				});
				
				httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
			}
		}
	}
	
	private void fillPageValue() {
		if (quotaHistoryList != null) {
			ArrayList<QuotaHistory> list = quotaHistoryList.getHistoryList();
			if (list != null && list.size() > 0) {
				// Fewer than 10 entries also disables pull-to-refresh.
				if (list.size() < 10) {
					listView.setPullRefreshEnable(false);
				}
				// The adapter gets the new list before it is attached to the list view.
				quotaDetailAdapter.refreshData(list);
				listView.setAdapter(quotaDetailAdapter);
			}
		}
	}
	
	private void initParams() {
		Intent intent = getIntent();
		// A list passed in the Intent is only a starting value; a successful request in onResume
		// overwrites it.
		if (intent.hasExtra("quotaHistoryList")) {
			quotaHistoryList = (QuotaHistoryList) intent.getSerializableExtra("quotaHistoryList");
			if (quotaHistoryList == null) {
			}
		}
	}
	
	@Override
	protected String getTitleStr() {
		return "信用额度详情";
	}

	@Override
	public void onClick(View v) {
		// The view is compared by instance rather than by id because the list header's image and
		// the head layout's image share the id imageTop.
		if (v == imageTop) {
			TCAgent.onEvent(this, "button", "额度详情-1-攒额度");
			finish();
		} else if (v.getId() == R.id.public_title_left_iv) {// 返回
			finish();
		}
	}

	@Override
	public void onRefresh() {
		loadQuotaInfo();
	}

	@Override
	public void onLoadMore() {

	}

}

package com.rallevel.alrozo.wescore.peep;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.peep.VoyeurHistoryRequest;
import com.rallevel.alrozo.other.api.peep.VoyeurHistoryResponse;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ContactUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;

/**
 * 偷窥好友额度, the variant without the contacts-authorization check: the peep button asks at once.
 * As in PeepActivity, the contacts go to the server, which answers with the credit limits of the
 * friends among them; a peek costs We points, which sharing from here earns. Unlike PeepActivity,
 * a peek does not ask the score screens to refresh.
 */
public class PeepNewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Only one of the three shows at a time: the hint before any peek (loadingLayout), the
	 * no-friend layout (emptyLayout), or the friends found (historyList).
	 */
	LinearLayout emptyLayout;
	LinearLayout loadingLayout;
	ListView historyList;
	VoyeurItemAdapter historyAdapter;

	private Button peepButton;
	private Button shareButton;

	private PeepNewSinaObserver sinaInviteObserver = new PeepNewSinaObserver(this);
	private PeepNewTencentObserver tencentInviteObserver = new PeepNewTencentObserver(this);
	private PeepNewWeixinShareObserver weixinShareObserver = new PeepNewWeixinShareObserver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlrozoAgent.getAlrozoAgent().addSinaInviteDialogObserver(sinaInviteObserver);
		AlrozoAgent.getAlrozoAgent().addPeepTencentObserver(tencentInviteObserver);
		AlrozoAgent.getAlrozoAgent().addWeixinShareObserver(weixinShareObserver);
		setContentView(R.layout.layout_peepingfriendsquota);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlrozoAgent.getAlrozoAgent().removeSinaInviteDialogObserver(sinaInviteObserver);
		AlrozoAgent.getAlrozoAgent().removePeepTencentObserver(tencentInviteObserver);
		AlrozoAgent.getAlrozoAgent().removeWeixinShareObserver(weixinShareObserver);
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.common_navigation_bar);
		setNavigationTitle("偷窥好友额度");
	}

	@Override
	public void initViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.peep_empty_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.peep_loading_layout);
		historyList = (ListView) findViewById(R.id.peep_history_list);
		peepButton = (Button) findViewById(R.id.peep_button);
		shareButton = (Button) findViewById(R.id.peep_share_button);
		peepButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		loadHistory();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.peep_button:
			DialogUtils.showOnlyTitleDialog_(this, "偷窥好友的信用额度需要100 We积分，确定偷窥吗？", new PeepNewDialogCallback(this, v));
			break;
		case R.id.peep_share_button:
			ShareManager.showSharePopWindow(this, R.id.peep_share_button, ShareWhere.From_Peep);
			break;
		default:
			break;
		}
	}

	/**
	 * The friends found by earlier peeks.
	 */
	private void loadHistory() {
		VoyeurHistoryRequest request = new VoyeurHistoryRequest(AccountManager.getCustomerId());
		HttpRequest httpRequest = AppRequestFactory.createVoyeurHistoryReq(request);
		httpRequest.setResponseHandler(new PeepNewHistoryHandler(this));
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Sends the contacts (JSON [{name, phone}]) for the peek. view is the peep button; it takes no
	 * clicks until PeepNewRefreshHandler starts.
	 */
	void uploadContactsForTouKui(View view) {
		view.setClickable(false);
		VoyeurHistoryRequest request = new VoyeurHistoryRequest(AccountManager.getCustomerId());
		request.setJsonData(new Gson().toJson(ContactUtil.getContacts(this)));
		HttpRequest httpRequest = AppRequestFactory.createTouKuiRequest(request);
		httpRequest.setResponseHandler(new PeepNewRefreshHandler(this, view));
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Shows the earlier results: the list when there are some (responseCode 1), else the hint to
	 * peek (0: no peek yet).
	 */
	void showHistory(VoyeurHistoryResponse response) {
		if (response != null && VoyeurHistoryResponse.SUCCESS.equals(response.getResponseCode())) {
			loadingLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
			historyAdapter = new VoyeurItemAdapter(this, response.getData());
			historyList.setAdapter(historyAdapter);
		} else {
			loadingLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.GONE);
		}
	}
}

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
import com.rallevel.alrozo.other.manager.TouKuiManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ContactUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;

/**
 * 偷窥好友额度 (opened from the H5 toukui bridge): the user's contacts go to the server, which
 * answers with the credit limits of the friends among them. The screen starts with the earlier
 * results; peeking needs the contacts authorization and costs We points, which sharing from here
 * earns.
 */
public class PeepActivity extends BaseActivity implements View.OnClickListener {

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

	private SinaInviteObserver sinaInviteObserver = new SinaInviteObserver(this);
	private TencentInviteObserver tencentInviteObserver = new TencentInviteObserver(this);
	private WeixinShareFinishObserver weixinShareObserver = new WeixinShareFinishObserver(this);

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
			// ContactAuthHandler asks for the peep when the contacts are authorized, and leads to
			// the address book screen when not.
			TouKuiManager.getContactAuthor(this, new ContactAuthHandler(this, v));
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
		httpRequest.setResponseHandler(new PeepHistoryHandler(this));
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Asks before peeking; PeepDialogCallback peeks with view once confirmed.
	 */
	void showPeepDialog(View view) {
		DialogUtils.showOnlyTitleDialog_(this, "偷窥好友的信用额度需要100 We积分，确定偷窥吗？", new PeepDialogCallback(this, view));
	}

	/**
	 * Sends the contacts (JSON [{name, phone}]) for the peek. view is the peep button; it takes no
	 * clicks until PeepRefreshHandler starts.
	 */
	void uploadContactsForTouKui(View view) {
		view.setClickable(false);
		VoyeurHistoryRequest request = new VoyeurHistoryRequest(AccountManager.getCustomerId());
		request.setJsonData(new Gson().toJson(ContactUtil.getContacts(this)));
		HttpRequest httpRequest = AppRequestFactory.createTouKuiRequest(request);
		httpRequest.setResponseHandler(new PeepRefreshHandler(this, view));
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

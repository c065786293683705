/*
 * Shows the user's invite-reward screen: a header sized to the screen, the total reward and invite
 * count, and a list of reward records loaded from the server, plus buttons that open two web pages
 * or a share popup. initViews finds all views and then starts getInviteCount, whose callback fills
 * mList, money and number before initListView switches between the empty layout and the record
 * list. The share button fetches a share link, stores it in ShareManager and opens its popup. Two
 * share observers, registered in onCreate and removed in onDestroy, show a closing alert after a
 * share.
 */
package com.rallevel.alrozo.other.redbag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.redbag.RedBagBean;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.RedBagManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.observer.AlrozoObserver;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.views.MyListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RedBagActivity extends BaseActivity implements View.OnClickListener
{
    private RedBagAdapter mAdapter;
    private RelativeLayout headerLayout;
    private LinearLayout noRecodeLayout;
    private TextView moneyTV, numberTV, countTV, descNOTV;
    private ImageView noRecodeIV;
    private MyListView recodeListView;
    private Button shareBtn, optBtn;
    /**
     * Filled by getInviteCount and handed to RedBagAdapter by reference, so clearing and refilling
     * it changes what the adapter shows.
     */
    List<RedBagBean> mList  = new ArrayList<RedBagBean>();
    int money = 0; // 红包总金额
    int number = 0; // 邀请朋友个数

    @Override
    public void initNavigationBarView()
    {
	setNavigationBarView(R.layout.in_navigation_bar_normal);
	setNavigationTitle("邀请赚现金");
	setNavigationDoneButtonTitle("攻略", this);
	setNavigationDoneButtonVisible(true);
    }

    @Override
    public void initViews()
    {
	headerLayout = (RelativeLayout) findViewById(R.id.redbag_header_layout);
	noRecodeLayout = (LinearLayout) findViewById(R.id.redbag_no_recode_layout);
	// Must run after headerLayout is found, since it reads and rewrites that view's layout params.
	setHeightOfHeightLayout();
	moneyTV = (TextView) findViewById(R.id.redbag_total_money_TV);
	numberTV = (TextView) findViewById(R.id.redbag_number_TV);
	noRecodeIV = (ImageView) findViewById(R.id.no_recode_IV);
	noRecodeIV.setVisibility(View.VISIBLE);
	shareBtn = (Button) findViewById(R.id.redbag_share_Btn);
	shareBtn.setOnClickListener(this);
	descNOTV = (TextView) findViewById(R.id.redbag_recode_no_desc_TV);
	optBtn = (Button) findViewById(R.id.redbag_opt_btn);
	optBtn.setOnClickListener(this);
	countTV = (TextView) findViewById(R.id.redbag_count_TV);
	recodeListView = (MyListView) findViewById(R.id.redbag_recode_listView);
	descNOTV.setText("不设奖励上限\n把握生命里每次赚外快的机会吧\n(具体规则请查看攻略)");
	// Called last so every view field is assigned before the response callback can reach
	// initListView.
	getInviteCount();
    }
    
    /**
     * 初始化奖励记录控件
     */
    final void initListView() {
	if (mList.size() == 0) {// 没有任何记录
	    countTV.setVisibility(View.GONE);
	    recodeListView.setVisibility(View.GONE);
	    noRecodeIV.setVisibility(View.VISIBLE);
	    descNOTV.setVisibility(View.VISIBLE);
	    noRecodeLayout.setVisibility(View.VISIBLE);
	}else {
	    noRecodeLayout.setVisibility(View.GONE);
	    descNOTV.setVisibility(View.GONE);
	    numberTV.setText("共邀请"+number+"个小伙伴");
	    // These texts are set only when records exist; with no records the header keeps whatever
	    // the layout shows.
	    moneyTV.setText(money+"");
	    countTV.setVisibility(View.VISIBLE);
	    recodeListView.setVisibility(View.VISIBLE);
	    noRecodeIV.setVisibility(View.GONE);
	    // A new adapter is created on each load, wrapping the same mList.
	    mAdapter = new RedBagAdapter(this, mList);
	    recodeListView.setAdapter(mAdapter);
	    recodeListView.setFocusable(false);
	}
    }

    /**
     * 获取邀请信息
     */
    private void getInviteCount()
    {
	RedBagManager.createGetInformation(this, new RedBagManager.GetUserInviteInfoObserver()
	{
	    @Override
	    public void handle(String status)
	    {
		try
		{
		    JSONObject obj = new JSONObject(status);
		    String mStatus = obj.optString("successful");
		    if ("1".equals(mStatus))// 成功
		    {
			JSONObject data = obj.optJSONObject("data");
			if (null != data)
			{
			    // optInt yields 0 for a missing or non-numeric field, so an absent total shows as
			    // 0.
			    money = data.optInt("totalAcount");
			    number = data.optInt("inviteCount");
			    JSONArray records = data.optJSONArray("recoreds");
			    // With no records array, mList keeps its previous contents, yet initListView still
			    // runs below.
			    if (null != records)
			    {
				// Cleared before refilling so a repeated load does not duplicate rows.
				if(mList.size()>0) mList.clear();
				for (int i = 0; i < records.length(); i++)
				{
				    JSONObject object = records.optJSONObject(i);
				    RedBagBean model = new RedBagBean();
				    Gson gson = new Gson();
				    // Gson maps each record object to a RedBagBean, replacing the empty instance
				    // created just above.
				    model = gson.fromJson(object.toString(), RedBagBean.class);
				    mList.add(model);
				}
			    }
			    initListView();
			}
		    } else
		    {
			// On any status other than "1" the list and header stay as they were; only a non-empty
			// errorDescription is shown.
			String error = obj.optString("errorDescription");
			if (!TextUtils.isEmpty(error))
			{
			    ToastUtils.showToast(RedBagActivity.this, error);
			}
		    }
		} catch (JSONException e)
		{
		    e.printStackTrace();
		}
	    }
	});
    }

    /**
     * 点分享
     */
    private void redShareAction()
    {
	HttpRequest request = AppRequestFactory.createReqRedLink();
	request.setResponseHandler(new ResponseHandler()
	{
	    @Override
	    public void onStart()
	    {
		super.onStart();
		// The loading dialog opened here is closed by each of the three outcome callbacks below.
		showLoading("");
	    }

	    @Override
	    public void onFailure(Exception error)
	    {
		super.onFailure(error);
		closeLoading();
		ToastUtils.showToast(RedBagActivity.this, getString(R.string.network_error));
	    }

	    @Override
	    public void onBadConnected()
	    {
		super.onBadConnected();
		closeLoading();
		ToastUtils.showToast(RedBagActivity.this, getString(R.string.network_error));
	    }

	    @Override
	    public void onSuccess(Object returnObj)
	    {
		super.onSuccess(returnObj);
		closeLoading();
		try
		{
		    // The response is turned into text first; a body that is not a JSON object throws and
		    // is caught below, after the loading dialog has already been closed.
		    JSONObject returnJson = new JSONObject(returnObj + "");
		    if(returnJson != null)
		    {
			String successful = returnJson.optString("successful");
			if("1".equals(successful))
			{
			    JSONObject data = returnJson.optJSONObject("data");
			    // Prefers share2_url_android and falls back to share_url_android when that is
			    // empty; a network-error toast is shown if both are empty.
			    String ranUrl = data.optString("share2_url_android");
			    if(TextUtils.isEmpty(ranUrl))
				ranUrl = data.optString("share_url_android");
			    if(!TextUtils.isEmpty(ranUrl))
			    {
				// The link is stored in ShareManager before the popup is shown, anchored on the
				// activity_redbag view.
				ShareManager.setRedWalletOnlineLink(ranUrl);
				ShareManager.showSharePopWindow(RedBagActivity.this, R.id.activity_redbag, ShareManager.ShareWhere.Form_Red_Wallet);
			    }else
			    {
				ToastUtils.showToast(RedBagActivity.this, getString(R.string.network_error));
			    }
			}else
			{
			    ToastUtils.showToast(RedBagActivity.this, getString(R.string.network_error));
			}
		    }
		}catch(Exception e)
		{
		    e.printStackTrace();
		}
	    }
	});
	request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * 设置显示区域的高度
     */
    private void setHeightOfHeightLayout()
    {
	int screenWidth = DeviceUtil.getScreenWidth(RedBagActivity.this);
	// Header width is the screen width minus 40 dp, and height keeps a 560:334 ratio; at 1080 px
	// and density 3 this gives 960 by 572 after integer division.
	int width = screenWidth - (int) (DeviceUtil.getScreenDensity(RedBagActivity.this) * 40.0F);
	int height = width * 334 / 560;
	ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
	layoutParams.width = width;
	layoutParams.height = height;
	headerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v)
    {
	switch(v.getId())
	{
	    case R.id.nav_done_btn:
		// Both web pages receive the common API base URL, the customer ID and the app version name
		// as query values, with channel fixed to android.
		String url = String.format("%s/raiders.html?custId=%s&channel=android&appVersion=%s", AlrozoApp.getApiConfig().getApiCommonUrl(), AccountManager.getCustomerId(), DeviceUtil.getVersionName(this));
		IntentUtils.showCommonWebViewActivity(this, url);
		break;
	    case R.id.redbag_share_Btn:
		redShareAction();
		break;
	    case R.id.redbag_opt_btn:
		String url2 = String.format("%s/change_index.html?custId=%s&channel=android&appVersion=%s", AlrozoApp.getApiConfig().getApiCommonUrl(), AccountManager.getCustomerId(), DeviceUtil.getVersionName(this));
		IntentUtils.showCommonWebViewActivity(this, url2);
		break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	// Observers are added before the layout is set and removed in onDestroy, so their lifetime
	// matches this activity.
	AlrozoAgent.getAlrozoAgent().addShareSuccessObserver(shareSuccessObserverImpl);
	AlrozoAgent.getAlrozoAgent().addWeixinShareObserver(weixinShareObserverImpl);
	setContentView(R.layout.activity_redbag);
    }

    @Override
    protected void onDestroy()
    {
	super.onDestroy();
	AlrozoAgent.getAlrozoAgent().removeShareSuccessObserver(shareSuccessObserverImpl);
	AlrozoAgent.getAlrozoAgent().removeWeixinShareObserver(weixinShareObserverImpl);
    }

    private AlrozoObserver.ShareSuccessObserver shareSuccessObserverImpl = new AlrozoObserver.ShareSuccessObserver()
    {
	@Override
	public void handle(ShareManager.ShareType data)
	{
	    // Runs for any share type, unlike the Weixin observer below, which reacts only to shares
	    // started from this screen.
	    String alertContent = getString(R.string.red_wallert_by_friend_alert);
	    ShareManager.shareFinishAction(RedBagActivity.this, alertContent);
	}
    };

    private AlrozoObserver.WeixinShareObserver weixinShareObserverImpl = new AlrozoObserver.WeixinShareObserver()
    {
	@Override
	public void handle(ShareManager.ShareWhere data)
	{
	    if (ShareManager.ShareWhere.Form_Red_Wallet == data)
	    {
		ShareManager.shareFinishAction(RedBagActivity.this, getString(R.string.red_wallert_by_weixin_alert));
	    }
	}
    };

}

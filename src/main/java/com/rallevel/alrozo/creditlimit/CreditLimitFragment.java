/*
 * Hosts the credit-limit screen: a ViewPager of card views with indicator dots and a bottom info
 * view, filled from the authorization-list request. loadData starts that request with
 * ApplyAuthResponseHandler, which stores the parsed ApplyAuth and posts its data to
 * CreditLimitHandler. That handler creates the cards, dots and adapter and pushes data into each
 * card. Observers registered in onCreate and removed in onDestroy trigger reloads or the bind
 * request after authorizations elsewhere, and onActivityResult turns a bind result Intent into the
 * same bind request. cardCount, cardViews and currentIndex are package fields that these helper
 * classes read and write.
 */
package com.rallevel.alrozo.creditlimit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.creditlimit.view.CountDownCallback;
import com.rallevel.alrozo.creditlimit.view.CreditLimitBottomInfoView;
import com.rallevel.alrozo.creditlimit.view.CreditLimitCardView;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuth;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthData;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthModel;
import com.rallevel.alrozo.other.base.BaseNewFragment;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager.TaobaoBindType;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;

import java.util.ArrayList;

import net.alrozo.sdk.taobao.bean.AlrozoTaobaoResult;
import net.alrozo.sdk.taobao.bean.AlrozoTaobaoResult.Data;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class CreditLimitFragment extends BaseNewFragment implements View.OnClickListener, CountDownCallback {

	/**
	 * UserTaoBaoNickNameObserverImpl compares the event's type with this tag, so only binds tagged
	 * for this screen send the bind request.
	 */
	public final static String TAOBAO_TYPE_CREDITLIMITFRAGMENT = "CreditLimitFragment";
	
	/**
	 * Last parsed authorization reply, written by ApplyAuthResponseHandler and passed to each card
	 * in setCardData; it is null until the first reply is parsed.
	 */
	ApplyAuth applyAuth;
	private Button detailButton;
	
	private ImageView helpImage;
	
	private TextView titleText;
	ViewPager viewPager;
	RelativeLayout pagerContainer;
	/**
	 * Card count from the last non-empty reply; the pager adapter's count and the loops in
	 * createCardViews and addIndicatorDots all read it.
	 */
	int cardCount = 0;
	
	/**
	 * Selected page, updated in updateIndicator and restored by CreditLimitHandler after the
	 * adapter is replaced, so a reload keeps the user's position.
	 */
	int currentIndex = 0;
	/**
	 * Created empty in onCreate and filled by createCardViews; releaseCards sets it to null in
	 * onDestroy.
	 */
	ArrayList<CreditLimitCardView> cardViews;
	
	private LinearLayout indicatorContainer;
	CreditLimitBottomInfoView bottomInfoView;

	
	/**
	 * Created with the fragment, so it is bound to the Looper of the thread that constructs the
	 * fragment; ApplyAuthResponseHandler sends it the parsed data.
	 */
	Handler handler = new CreditLimitHandler(this);
	
	public static void closeCountDown() {
	}

	/**
	 * 显示Toast
	 */
	void showToast(String toastText){
		ToastUtils.showToast(getActivity(), toastText);
	}


	@Override
	protected void setContentView() {
		setContentView(R.layout.fragment_creditlimit);;
	}

	@Override
	public void setNavigationBarView() {
		setNavigationBar(R.layout.common_navigation_bar);
		setNavigationTitle("翻滚吧信用");
		setNavigationBackButtonVisible(false);
		// Registers this fragment as the done button's listener; onClick opens the quota detail
		// screen.
		setNavigationDoneButtonTitle("额度详情", this);
		setNavigationDoneButtonVisible(true);
	}

	private void initViews() {
		
		// The back view gets this listener but is made invisible, so in practice onClick only
		// reacts to the right button.
		helpImage = (ImageView) getCommonBaseView().findViewById(R.id.navigation_back);
		helpImage.setOnClickListener(this);
		helpImage.setVisibility(View.INVISIBLE);
		titleText = (TextView) getCommonBaseView().findViewById(R.id.navigation_title);
		titleText.setText("翻滚吧信用");
		
		detailButton = (Button) getCommonBaseView().findViewById(R.id.navigation_done);
		detailButton.setOnClickListener(this);
		setupDetailButton();
	}
	
	private void setupDetailButton(){
		detailButton.setVisibility(View.VISIBLE);
		detailButton.setText("额度详情");
	}
	
	private void placeholder(){
	}
	
	
	private void initViewPager(){
		viewPager = (ViewPager) getCommonBaseView().findViewById(R.id.id_viewpager);
		pagerContainer = (RelativeLayout) getCommonBaseView().findViewById(R.id.id_pager_container);
		// Keeps up to four pages on each side of the current one alive, so cards are not destroyed
		// while the user swipes through them.
		viewPager.setOffscreenPageLimit(4);
		
		// Sets a 20 px gap between pages.
		viewPager.setPageMargin(20);
		
		ViewPager.OnPageChangeListener pageChangeListener = new CreditLimitFragment$MyOnPageChangeListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		
		// ViewPager 动画
		viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		
		// indicator 容器
		indicatorContainer = (LinearLayout) getCommonBaseView().findViewById(R.id.creditlimit_revolving_dotslinear);
		indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);

		// 底部栏
		bottomInfoView = (CreditLimitBottomInfoView) getCommonBaseView().findViewById(R.id.creditlimit_all_bottominfoview);
	}
	
	final void setCardData(ArrayList<ApplyAuthModel> list, ApplyAuthData applyAuthData){
		// Returns without work when either list is empty; otherwise the i-th model goes to the
		// i-th card view, which requires createCardViews to have built as many views as the list
		// holds.
		if(list == null || list.size() <= 0 || cardViews == null || cardViews.size() <= 0){
			return;
		}
		
		ApplyAuthModel model;
		CreditLimitCardView limitCardView;
		for(int i = 0; i < list.size(); i++){
			model = list.get(i);
			
			limitCardView = cardViews.get(i);
			
			// 设置数据
			limitCardView.setCreditLimitObject(model, applyAuthData, applyAuth);
		}
	}
	
	final void addIndicatorDots(){
		// 添加indicator ImageView 第一个为选中的
		if(indicatorContainer != null && indicatorContainer.getChildCount() <= 0){
			View view;
			ImageView dotImageView;
			for(int i = 0; i < cardCount; i++){
				view = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_indicator_dots, null);
				dotImageView = (ImageView) view.findViewById(R.id.id_imageview_dots);
				if(i == 0){
					dotImageView.setBackgroundResource(R.drawable.common_creditlimit_viewpager_indicator_box_click);
				}else{
					dotImageView.setBackgroundResource(R.drawable.common_creditlimit_viewpager_indicator_box);
				}
				indicatorContainer.addView(view);
			}
		}
	}
	
	final void createCardViews(){
		// Cards are built only while the list is still empty, so reloads keep and reuse the first
		// card views.
		if(cardViews != null && cardViews.size() == 0){
			for(int index = 0; index < cardCount; index++){
				FragmentActivity fragmentActivity = getActivity();
				if(fragmentActivity != null){
					CreditLimitCardView cardView = new CreditLimitCardView(fragmentActivity);
					cardViews.add(cardView);
				}
			}
		}
		
	}
	
	void updateIndicator(int selectedPosition){
		if(indicatorContainer != null){
			ImageView imageView;
			int childCount = indicatorContainer.getChildCount();
			for(int i = 0; i < childCount; i ++){
				// Each dot layout is searched for its image view, so this relies on every child
				// being inflated from viewpager_indicator_dots.
				imageView = ((ImageView)indicatorContainer.getChildAt(i).findViewById(R.id.id_imageview_dots));
				if(selectedPosition == i){
					// currentIndex changes only when the position matches a dot; a position past
					// the last dot leaves it as it was.
					currentIndex = i;
					imageView.setBackgroundResource(R.drawable.common_creditlimit_viewpager_indicator_box_click);
				}else{
					imageView.setBackgroundResource(R.drawable.common_creditlimit_viewpager_indicator_box);
				}
			}
		}
	}
	
	void showErrorDialog(final JSONObject object){
		// runOnUiThread runs the dialog at once when already on the UI thread and queues it there
		// otherwise; getActivity must not be null at this point.
		getActivity().runOnUiThread(new ErrorDialogRunnable(this, object));
	}


	/**
	 * 重新请求授权数据，refresh 为 true 时显示加载框
	 */
	public void loadData(boolean refresh) {
		requestApplyAuth(refresh);
	}
	
	
	/**
	 * 请求多角度授权
	 */
	private void requestApplyAuth(final boolean showLoading) {
		FragmentActivity activity = getActivity();
		// A detached fragment has no activity, so the request is skipped instead of being built
		// without a context.
		if(activity == null){
			return;
		}
		HttpRequest httpRequest = AppRequestFactory.creategetApplyauthRequest(activity);
		// Each request gets a new handler carrying that call's loading flag.
		httpRequest.setResponseHandler(new ApplyAuthResponseHandler(this, showLoading));
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	@Override
	public void initContentView() {
		// initViews and initViewPager must run before loadData, because CreditLimitHandler later
		// uses viewPager, indicatorContainer and bottomInfoView.
		initViews();
		
		placeholder();
		
		initViewPager();
		
		loadData(true);
	}

	
	@Override
	public void onClick(View v) {
		// butnNavigationRight comes from the base fragment; clicks on any other view do nothing.
		if (v == butnNavigationRight) {
			IntentUtils.showQuotaDetailActivity(getActivity());

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the same instances that registerObservers added stops events from reaching the
		// destroyed fragment.
		AlrozoAgent.getAlrozoAgent().removeCreditLimitAllObserver(creditLimitObserver);
		AlrozoAgent.getAlrozoAgent().removeTaobaoUserNickNameObserver(nickNameObserver);
		AlrozoAgent.getAlrozoAgent().removeUserAuthContactObserver(authContactObserver);

		releaseCards();
	}
	
	private void releaseCards(){
		if (cardViews != null && cardViews.size() > 0) {
			// Once the list is null, createCardViews does nothing, because it needs a non-null
			// list.
			cardViews.clear();
			cardViews = null;
		}
	}
	
	@Override
	public void countDown() {
		// CountDownCallback hook: when the countdown ends, the data is reloaded with the loading
		// indicator.
		loadData(true);
	}
	////////////////////////代码片段 '观察者' /////////////////////////
	
	private UserAuthContactObserverImpl authContactObserver = new UserAuthContactObserverImpl(this);
	
	
	private UserTaoBaoNickNameObserverImpl nickNameObserver = new UserTaoBaoNickNameObserverImpl(this);
	
	private CreditLimitAllObserverImpl creditLimitObserver = new CreditLimitAllObserverImpl(this);
	
	/**
	 * Called from onCreate, so the observers are in place before initContentView requests data;
	 * onDestroy removes the same three.
	 */
	private void registerObservers(){
		AlrozoAgent.getAlrozoAgent().addCreditLimitAllObservers(creditLimitObserver);
		AlrozoAgent.getAlrozoAgent().addTaobaoUserNickNameObserver(nickNameObserver);
		AlrozoAgent.getAlrozoAgent().addUserAuthContactObserver(authContactObserver);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerObservers();
		
		// createCardViews builds cards only into a non-null, empty list, so the list is created
		// here before any reply can arrive.
		cardViews = new ArrayList<CreditLimitCardView>();
	}
	
	private String authTip = "authTip";

	
	//////////////////////////////////////////////////////////
	///////////////////////淘宝绑定/////////////////////////////////
	
	public void createBindTaobaoReq(final Context context, String taobaoNickName, String taobaoId) {
		// Without a network the user gets a toast and no request is sent.
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.network_error);
			return;
		}

		// An empty nickname sends no request and shows no message.
		if (!TextUtils.isEmpty(taobaoNickName)) {
			taobaoNickName = StringUtil.convertTaobaoStrToText(taobaoNickName);
			HttpRequest httpRequest = AppRequestFactory.createTaobaoBindRequest(taobaoNickName, taobaoId);
			// BindTaobaoResponseHandler shows loading, then shows either an error dialog or a
			// toast followed by a delayed reload.
			httpRequest.setResponseHandler(new BindTaobaoResponseHandler(this));
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
	

	//////////////////////////////////////////////////////////
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 绑定淘宝的回调
		if (AchievementNetManager.getTaobaoBindType() != null && AchievementNetManager.getTaobaoBindType() == AchievementNetManager.TaobaoBindType.CreditLimit) {
			
			// The result is a JSON string stored under this extra; a missing Intent or an empty
			// string ends the method with no message.
			String result = data == null ? null : data.getStringExtra("net.alrozo.sdk.taobao.EXTRA_RESULT");
			if (data != null && !TextUtils.isEmpty(result)) {
				Gson gson = new Gson();
				AlrozoTaobaoResult taobaoAuthResult = gson.fromJson(result, AlrozoTaobaoResult.class);
				if (taobaoAuthResult == null) {
					return;
				}
				// 授权成功
				if ("1".equals(taobaoAuthResult.getSuccessful()) && taobaoAuthResult.getData() != null) {
					AlrozoTaobaoResult.Data taobaoAuthData = taobaoAuthResult.getData();
					createBindTaobaoReq(getActivity(), taobaoAuthData.getTaobaoNickName(), taobaoAuthData.getTaobaoid());
				} else {
					ToastUtils.showToast(getActivity(), taobaoAuthResult.getErrorDescription());
				}

			}
		}
	}

    /**
     * 各个授权的类型
     * 
     */
    public enum AuthType {
	
    		/**
    		 * Each constant stores a string code exposed by getAuthType;
    		 * CreditLimitAllObserverImpl compares the constants themselves, including the one
    		 * returned by CreditLimitCardView.getCurrentAuthType.
    		 */
    		TAOBAO_AUTHED("taobao"), 
    		CARD_SINA_OR_AUTHED("card"), 
    		CARD_CONTACT("contact"), 
    		/** 个人安全中心 */
    		CARD_SECURITY("security"), 
    		/**
    		 * For COMMON_AUTHED the observer checks the current card type, so that CARD_SECURITY
    		 * gets the first-time toast handling.
    		 */
    		COMMON_AUTHED("common"), 
    		/** 显示附加提示信息的其他授权 */
    		COMMON_AUTHED_TIPS("common_tips"), 
    		/** 信用邮箱 */
    		CARD_CREDIT_EMAIL("credit_email");

    	public String authType;

    	private AuthType(String type) {
    		authType = type;
    	}

    	public String getAuthType() {
    		return authType;
    	}
    	}
}

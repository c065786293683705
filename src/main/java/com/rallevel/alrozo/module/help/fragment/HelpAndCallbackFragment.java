/*
 * Shows the help and feedback screen: a FAQ list backed by HelpListAdapter, about and feedback
 * buttons, and a WebView that loads a help page URL taken from the app's API config. WebView page
 * start and finish call showProgress and hideProgress, which post messages 1 and 2 from
 * short-lived threads to mHandler, and mHandler changes the progress bar's visibility. onClick
 * dispatches on view id, logs a TCAgent event tagged by the login state from judgeUserID, then
 * opens an activity or toggles the MainActivity menu. judgeUserID is static so HelpListAdapter can
 * tag its events the same way.
 */
package com.rallevel.alrozo.module.help.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListView;

import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.help.AboutActivity;
import com.rallevel.alrozo.module.help.CallbackActivity;
import com.rallevel.alrozo.module.help.adapter.HelpListAdapter;
import com.rallevel.alrozo.module.help.samllassistant.SmallAssistantActivity;
import com.rallevel.alrozo.module.main.MainActivity;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.tendcloud.tenddata.TCAgent;

/**
 * 帮助与反馈
 */
@SuppressLint("NewApi")
public class HelpAndCallbackFragment extends BaseFragment implements View.OnClickListener{

	private HelpListAdapter helpListAdapter;
	private ListView helpLV;

	private Button aboutBtn, callBackBtn;
	
	private WebView mWebView;
	
	private WeiboWebViewClient mWeiboWebViewClient;
	
	private View progressBar;

	/**
	 * Uses findViewById, so it must run after the layout exists. initViews calls it last.
	 * progressBar must be set before mHandler handles a message, since the handler reads it.
	 */
	public void initView() {
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.requestFocus();
		WebSettings webSettings = mWebView.getSettings(); 
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		// Skips the HTTP cache, so each load of the help page is fetched from the network.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWeiboWebViewClient = new WeiboWebViewClient();
		mWebView.setWebViewClient(mWeiboWebViewClient);
		mWebView.loadUrl(AlrozoApp.getInstance().getApiConfig().getHelpCallBackHtml());
		progressBar = (View)findViewById(R.id.show_request_progress_bar);
	}
	
	private class WeiboWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links load inside this WebView, and the progress bar is shown before the new page
			// starts.
			showProgress();
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgress();
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			hideProgress();
			super.onPageFinished(view, url);
		}

		
	}
	
	/**
	 * 显示进度
	 */
	private void showProgress(){
		// The message is sent from a new thread, but mHandler handles it on the thread that
		// created it, where the view can be changed.
		new Thread(new Runnable() {
			public void run() {
				Message msg=mHandler.obtainMessage();
				msg.what=1;
				mHandler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * 隐藏进度
	 */
	private void hideProgress(){
		new Thread(new Runnable() {
			public void run() {
				Message msg=mHandler.obtainMessage();
				msg.what=2;
				mHandler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread constructing the
	 * fragment. A what of 1 shows the bar, 2 hides it but keeps its layout space, and other values
	 * are ignored.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.VISIBLE);
				break;
			case 2:
				progressBar.setVisibility(View.INVISIBLE);
				break;
			}
		};
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_help_callback;
	}

	/**
	 * Request code for SmallAssistantActivity; its result comes back to onActivityResult with this
	 * value.
	 */
	public static final int SMALL_ASSISTANT_REQ_CODE=0X5001;
	
	@Override
	protected void initViews() {
		// Passing this routes the title's left icon click to onClick under public_title_left_iv.
		showLeftBtn(R.drawable.main_left_menu,this);
		
		helpListAdapter = new HelpListAdapter(getActivity());
		helpLV = (ListView) findViewById(R.id.help_list);
		helpLV.setAdapter(helpListAdapter);
		
		aboutBtn = (Button)findViewById(R.id.help_about_btn);
		aboutBtn.setOnClickListener(this);
		callBackBtn = (Button)findViewById(R.id.help_callback_btn);
		callBackBtn.setOnClickListener(this);

		String custId = AccountManager.getCustomerId();
		// The result of this check is not stored or used.
		StringUtil.isNotBlank(custId);
		
		initView();
		
	}
	
	@Override
	protected String getTitleStr() {
		return "帮助与反馈";
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.public_title_left_iv:
			if(judgeUserID()){
				TCAgent.onEvent(getActivity(), "button", "帮助与反馈(已登录)-1-返回-点击");
			}else{
				TCAgent.onEvent(getActivity(), "button", "帮助与反馈(未登录)-1-返回-点击");
			}
			((MainActivity)getActivity()).toggle();
			break;
			
		case R.id.help_about_btn:
			if(judgeUserID()){
				TCAgent.onEvent(getActivity(), "button", "帮助与反馈(已登录)-1-关于Wecash闪银-点击");
			}else{
				TCAgent.onEvent(getActivity(), "button", "帮助与反馈(未登录)-1-关于Wecash闪银-点击");
			}
			intent = new Intent(getActivity(), AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.help_callback_btn:
			if(judgeUserID()){
				//已登录
				TCAgent.onEvent(getActivity(), "button", "帮助与反馈(已登录)-1-意见反馈-点击");
			}else{
				//未登录
				TCAgent.onEvent(getActivity(), "button", "帮助与反馈(未登录)-1-意见反馈-点击");
			}
			intent = new Intent(getActivity(), CallbackActivity.class);
			startActivity(intent);
			break;
		case R.id.public_title_right_tv:
			intent = new Intent(getActivity(), SmallAssistantActivity.class);
			// Started for result so the reply can be told apart by SMALL_ASSISTANT_REQ_CODE.
			startActivityForResult(intent, SMALL_ASSISTANT_REQ_CODE);
			break;
		}
	}
	
	/**
	 * 判断用户的登陆状态
	 * @return
	 */
	public static boolean judgeUserID(){
		boolean userFlag;
		// TextUtils.isEmpty treats null and "" alike, so any non-empty customer id counts as
		// logged in.
		if(TextUtils.isEmpty(AccountManager.getCustomerId())){
			//未登录
			userFlag = false;
		}else{
			//已登录
			userFlag = true;
		}
		return userFlag;
	}
	
	public void onStart() {
		super.onStart();
		// Records a page-enter event tagged by the current login state.
		if(judgeUserID()){
			TCAgent.onPageStart(getActivity(), "帮助与反馈(已登录)-跳入");
		}else{
			TCAgent.onPageStart(getActivity(), "帮助与反馈(未登录)-跳入");
		}
		
	};
	
	public void onStop() {
		super.onStop();
		// Records a leave-labelled page event through TCAgent.onPageStart, tagged by login state.
		if(judgeUserID()){
			TCAgent.onPageStart(getActivity(), "帮助与反馈(已登录)-跳出");
		}else{
			TCAgent.onPageStart(getActivity(), "帮助与反馈(未登录)-跳出");
		}
	};

}

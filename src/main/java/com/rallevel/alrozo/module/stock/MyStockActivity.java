/*
 * Shows a stock page in a WebView whose title and URL come from the launching intent, and opens a
 * share popup from the upgrade button. The page's script gets a "stock" bridge that opens the
 * stockholder agreement screen on the main thread through the Handler. initViews registers two
 * AlrozoAgent observers, builds the views and then loads the page; onDestroy unregisters both
 * observers. Popup clicks go to contacts, WeChat, WeChat Moments or Weibo. For Weibo, an existing
 * stored token opens the invite dialog directly; otherwise authorization starts and its result is
 * passed back through onActivityResult. The bind observer saves the delivered token and opens the
 * invite dialog.
 */
package com.rallevel.alrozo.module.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.share.AuthoSharePreference;
import com.rallevel.alrozo.module.share.AccessTokenKeeper;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.module.share.RedWalletInviteFriendsPopupWindow;
import com.rallevel.alrozo.module.share.SharedUtils;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

@SuppressLint("JavascriptInterface") 
public class MyStockActivity extends BaseActivity implements View.OnClickListener {

    private WeiboWebViewClient mWeiboWebViewClient;
    
    private WebView mWebView;
    /**
     * Created in initView. The JS bridge posts to it so that the agreement screen is launched on
     * the thread that created it.
     */
    private Handler handler;
    
    private String title;
    private String url;
    
    private View progressBar;
    
    private Button btnUpgradeAction;
    
    private MyStockBindSinaObserverImpl myStockBindSinaObserverImpl = new MyStockBindSinaObserverImpl();
    
    private UserShareListenerImpl userShareListenerImpl = new UserShareListenerImpl();
    /**
     * A new popup is created on each share-button press; ViewOnclickListenerImpl dismisses it
     * before acting on a click.
     */
    private RedWalletInviteFriendsPopupWindow redWalletInviteFriendsPopupWindow = null;
    private ViewOnclickListenerImpl viewOnclickListenerImpl = new ViewOnclickListenerImpl();
    
    /**
     * 初始化视图
     */
    public void initView() {
        handler = new Handler();
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.requestFocus();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With JavaScript enabled, page script can call stockholdersAgreement through the object
        // registered under the name "stock".
        mWebView.addJavascriptInterface(new WebAppInterface(this), "stock");
    
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // LOAD_NO_CACHE makes every load fetch from the network rather than from the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        
        progressBar = findViewById(R.id.show_request_progress_bar);
        btnUpgradeAction = (Button) findViewById(R.id.btnUpgradeAction);
        btnUpgradeAction.setOnClickListener(this);
    }
    
    /**
     * 初始化数据
     */
    public void initData() {
        mWeiboWebViewClient = new WeiboWebViewClient();
        mWebView.setWebViewClient(mWeiboWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClientSubClass());
        Intent intent = getIntent();
        title = (String)intent.getSerializableExtra("title");
        url = (String)intent.getSerializableExtra("url");
            
        // The client objects are set before loadUrl so that the first page load already drives the
        // progress bar.
        mWebView.loadUrl(url);
        Logger.e("MyStockActivity=" + url);
    }
    
    private void showProgress() {
        // runOnUiThread lets these helpers be called from any thread; on the UI thread the
        // Runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
   
    @Override
    protected int getLayoutResID() {
        return R.layout.layout_my_stock_webview;
    }

    @Override
    protected void initViews() {
        showLeftBtn(R.drawable.back, this);
        showRightBtn(getString(R.string.gain_take_title), this);
        // Order matters: initData uses mWebView, which initView creates, and the observers are in
        // place before the page loads.
        initObserver();
        initView();
        initData();
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// These removals pair with initObserver, so the agent stops holding this activity's
		// listeners once it is destroyed.
		AlrozoAgent.getAlrozoAgent().removeStockBindSinaObserver(myStockBindSinaObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserShareListenerObserver(userShareListenerImpl);
	}
    
    private void initObserver(){
    	AlrozoAgent.getAlrozoAgent().addStockBindSinaObservers(myStockBindSinaObserverImpl);
    	AlrozoAgent.getAlrozoAgent().addUserShareListenerObserver(userShareListenerImpl);
    }

    @Override
    protected String getTitleStr() {
        return title;
    }

    @Override
    public void onClick(View v) {
        int _id = v.getId();
        if (_id == R.id.public_title_left_iv) {
            finish();
        }else if(_id == R.id.public_title_right_tv){
        	// The right title button only shows a tip.
        	ToastUtils.showToast(this, R.string.gain_take_title_tip);
        }else if(_id == R.id.btnUpgradeAction){
           showShareDialog();
        }
    }
    
    private void showShareDialog(){
    	redWalletInviteFriendsPopupWindow = new RedWalletInviteFriendsPopupWindow(this, viewOnclickListenerImpl);
    	// The popup is anchored to the R.id.mystock view and placed at the bottom, centred
    	// horizontally.
    	redWalletInviteFriendsPopupWindow.showAtLocation((View) findViewById(R.id.mystock), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// mSsoHandler is static and set only once Weibo authorization has started. The result is
    	// forwarded to it so the authorization can finish.
    	if (null != AuthorUtils.mSsoHandler) {
            AuthorUtils.mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
	private boolean isInstalledSina(){
    	if(SharedUtils.isAvilible(this, "com.sina.weibo")){
			return true;
		}
    	return false;
    }
    
	/**
	 * 获取当前分享礼物对应的bitmap
	 * @return
	 */
	private Bitmap getBitmap(){
		return BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
	}
	
	/**
	 * 获取当前分享礼物对应的分享链接
	 * @return
	 */
	private String getShareLink(){
		String customerId = AccountManager.getCustomerId();
		StringBuffer sbf = new StringBuffer();
		// The CUSTOMER_ID query parameter is added only when a customer id is present; otherwise
		// the bare share page is used.
		sbf.append("http://share.example/android/shareRed.html").append((!TextUtils.isEmpty(customerId) ? "?CUSTOMER_ID=" + customerId : ""));
		return sbf.toString();
	}
	
	/**
	 * 获取当前分享对应的文案
	 * @return
	 */
	private String getShareText(){
		String textString = null;
		UserCenterInfo userInfo = AccountManager.getUserCenterInfo();
		String phoneNum = null; 
		// The phone number fills the share text's placeholder; without user info or a phone
		// number, an empty string fills it.
		if(userInfo !=null && !TextUtils.isEmpty(userInfo.getPhoneNum())){
			phoneNum = userInfo.getPhoneNum();
			textString = String.format(AlrozoApp.getInstance().getString(R.string.fenxiang_red_wallet_text), phoneNum);
		}else{
			textString = String.format(AlrozoApp.getInstance().getString(R.string.fenxiang_red_wallet_text), "");
			
		}
		return textString;
	}
	
	public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }


        /**
         * 股票协议的调用
         * 这个函数会在webview线程中被执行，所以不要在这个函数中操作ui,操作ui请用Handler，切回主线程哦
         * */
        @JavascriptInterface
        public void stockholdersAgreement(final String holderName, final String holderIdcard, final String holderStocks) {
            handler.post(new Runnable() {
                public void run() {
                	// Builds the same query string as GainStockActivity. holderStocks arrives from
                	// script as a string, so it is inserted as given.
                	String stockProtrol = String.format("holderName=%s&holderIdcard=%s&holderStocks=%s", holderName, holderIdcard, holderStocks);
                	IntentUtils.showWebviewActivity(MyStockActivity.this, "股票协议", AlrozoApp.getInstance().getApiConfig().getStockProtocol() + stockProtrol);
                }
            });
        }
    }

   
    /**
     * WebViewClient子类 通常会处理一些页面请求事件
     */
    private class WeiboWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation stays in this WebView and shows the progress bar; the result of the
            // super call is returned.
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
     * WebChromeClient的子类
     */
    private class WebChromeClientSubClass extends WebChromeClient {
        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            // Each JS dialog callback only logs the result and keeps the default handling.
            Logger.e("onJsBeforeUnload=" + result);
            return super.onJsBeforeUnload(view, url, message, result);
        }
        
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Logger.e("onJsPrompt=" + result);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Logger.e("onJsConfirm=" + result);
            return super.onJsConfirm(view, url, message, result);
        }
    }
    
    private class MyStockBindSinaObserverImpl implements AlrozoObserver.MyStockBindSinaObserver {

		@Override
		public void handle(String sinaUid, String sinaToken) {
			// The token is written both to AccessTokenKeeper, which the popup's Weibo branch
			// reads, and to AuthoSharePreference. The invite dialog then opens with Type_Sina, not
			// the red-wallet type used from the popup.
			Oauth2AccessToken newToken = new Oauth2AccessToken();
			newToken.setToken(sinaToken);
			newToken.setUid(sinaUid);
			AccessTokenKeeper.writeAccessToken(MyStockActivity.this, newToken);
			/** 缓存accessToken */
			AuthoSharePreference.putToken(MyStockActivity.this, sinaToken);
			/**跳转分享界面*/
			DialogUtils.showInviteDialog(MyStockActivity.this, SharedUtils.ShareType.Type_Sina.getShareType(), null);
		}
    	
    }
    
    private class UserShareListenerImpl implements AlrozoObserver.UserShareListener {
		@Override
		public void handle(boolean shareResult) {
			// Only a successful share shows a toast; a failure is silent.
			if (shareResult) {
				ToastUtils.showToast(MyStockActivity.this, getString(R.string.red_pager_who_is_real_friend));
			}
		}
    }
    
    private class ViewOnclickListenerImpl implements View.OnClickListener{

		@Override
		public void onClick(View v) {

			int _id = v.getId();
			// Clicks do nothing until a popup exists; each handled click first closes it.
			if (redWalletInviteFriendsPopupWindow != null) {
				redWalletInviteFriendsPopupWindow.dismiss();
				if (_id == R.id.ib_contactors) {
					TCAgent.onEvent(MyStockActivity.this, "button", "红包首页-1-通讯录");
					IntentUtils.showContactsActivity(MyStockActivity.this, SharedUtils.ShareWhere.Form_Red_Wallet.getShareWhere());

				} else if (_id == R.id.ib_weixinfriends) {
					TCAgent.onEvent(MyStockActivity.this, "button", "红包首页-1-微信");
					SharedUtils.ShareToWx(MyStockActivity.this, getShareText(), getShareLink(), getBitmap());
				} else if (_id == R.id.ib_weixin_circle) {
					TCAgent.onEvent(MyStockActivity.this, "button", "红包首页-1-朋友圈");
					SharedUtils.ShareToWxCircle(MyStockActivity.this,getShareText(), getShareLink(), getBitmap());
				} else if (_id == R.id.ib_xinlang) {
					// Weibo path: if the client is not installed, a toast is shown. A stored
					// non-empty token opens the invite dialog. Otherwise authorization starts, and
					// its result comes back through onActivityResult.
					boolean result = isInstalledSina();
					if (result) {
						Oauth2AccessToken oauth2AccessToken = AccessTokenKeeper
								.readAccessToken(MyStockActivity.this);
						if (oauth2AccessToken != null
								&& !TextUtils.isEmpty(oauth2AccessToken.getToken())) {
							DialogUtils.showInviteDialog(MyStockActivity.this,
									SharedUtils.ShareType.Type_Sina_Red_Wallet.getShareType(), null);
						} else {
							AuthorUtils.authorSinaWeibo(MyStockActivity.this, SharedUtils.ShareType.Type_Sina_Red_Wallet.getShareType());
						}
					} else {
						ToastUtils.showToast(MyStockActivity.this, "安装新浪微博客户端才能分享哦");
					}
				}
			}
		
		}
    	
    }
}

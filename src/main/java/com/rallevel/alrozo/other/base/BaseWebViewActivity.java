/*
 * Abstract base activity that hosts a WebView page flow. onCreate sets the layout and empty title
 * and url histories, and initViews configures the WebView before letting the subclass supply the
 * page through initUrl. The WebView and Chrome clients call back into the package-level methods
 * here. They push urls and titles, toggle the progress and error views, and set flags such as
 * isSomeOne. The back key and onBackAction pop both histories in step with WebView.goBack, or
 * notify AlrozoAgent observers and finish. Subclasses supply the done, share and help button
 * actions that onPageStarted picks.
 */
package com.rallevel.alrozo.other.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager.IdentityEntryType;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.share.ShareContentEntity;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import com.rallevel.alrozo.utils.EntryUtil;

public abstract class BaseWebViewActivity extends BaseActivity {

	/**
	 * Bound to the looper of the thread that constructs the activity; setUrl posts its loads
	 * through it.
	 */
	private Handler handler = new Handler();
	/**
	 * Static, so all instances share it; whichever activity last ran initView or resumed holds its
	 * own view.
	 */
	public static WebView mWebView;
	/**
	 * One instance serves both retry views, and it tells them apart by comparing the clicked view.
	 */
	private BaseWebViewActivity$OnClickListenerImpl listenerImpl = new BaseWebViewActivity$OnClickListenerImpl(this);
	View progressBar;
	View layoutShowNoNetworkView;
	ImageView ivLoadFailImage;
	/**
	 * Static and created from the context passed to showLoading; it is created again when a call
	 * passes a different context.
	 */
	protected static LoadingUtils loadingUtils;
	/**
	 * The context loadingUtils was built for, compared by reference in showLoading.
	 */
	private static Context loadingContext;
	/**
	 * Passed to byStatusFilter by the identity-auth observer.
	 */
	protected String text;
	public String h5PageName = "";
	/**
	 * Set by onReceivedError and reloaded by a retry tap.
	 */
	String failingUrl;
	/**
	 * A non-empty value makes isClose true, which controls the close text view.
	 */
	protected String entryType;
	/**
	 * When true, shouldOverrideUrlLoading returns true for every url, so the WebView loads no
	 * clicked link itself.
	 */
	protected boolean hasClose = false;
	protected ArrayList<String> titleHistory; // 导航栏标题历史
	protected ArrayList<String> urlHistory; // 导航栏URL历史
	protected String url;
	protected String weScoreH5PageName;
	protected boolean isSomeOne = false; // 为true时返回会触发userBackUpStepObserver
	protected boolean isNotCompleted = false;
	protected boolean isClickWaitPrize = false;
	private BaseWebViewActivity.UserBackUpStepObserver userBackUpStepObserver;
	private BaseWebViewActivity.FriendUserBackUpStepObserver friendUserBackUpStepObserver;
	private String tempUrl;
	private BaseWebViewActivity$LoadIdentityAuthInfoObserverImpl userAuthInfoObserverImpl = new BaseWebViewActivity$LoadIdentityAuthInfoObserverImpl(this);
	private BaseWebViewActivity$WebChromeClientImpl webChromeClientImpl = new BaseWebViewActivity$WebChromeClientImpl(this);

	/**
	 * Does nothing until onCreate has created the list.
	 */
	final void addNavigationTitleStack(String title) {
		if (this.titleHistory != null)
			this.titleHistory.add(title);
	}

	final void addNavigationUrlStack(String url) {
		if (this.urlHistory != null)
			this.urlHistory.add(url);
	}

	/**
	 * Returns the last entry; after removeCurrentTitle this is the title of the page being
	 * returned to.
	 */
	private String getUpPageTitle() {
		if (this.titleHistory != null && this.titleHistory.size() >= 1)

			return this.titleHistory.get(this.titleHistory.size() - 1);
		else
			return "";
	}

	private String getUpPageUrl() {
		if (this.urlHistory != null && this.urlHistory.size() >= 1)
			return this.urlHistory.get(this.urlHistory.size() - 1);
		else
			return "";

	}

	/**
	 * Goes back in the static WebView, then pops the current title and url and shows the new last
	 * title. The histories never drop below one entry, so ["A","B"] becomes ["A"] and shows "A",
	 * while ["A"] stays as it is.
	 */
	private void goBack() {
		this.mWebView.goBack();
		removeCurrentTitle();
		removeCurrentUrl();
		setNavigationTitle(getUpPageTitle());
		// The close text view is hidden only when just one title is left and it equals this
		// literal.
		if (isClose() && this.titleHistory != null && this.titleHistory.size() == 1
				&& "我要分期".equals(this.titleHistory.get(0)))
			setNavigationTextViewColseVisible(false);

	}

	final void hideNetWorkNoConnected() {
		if (null != layoutShowNoNetworkView)
			layoutShowNoNetworkView.setVisibility(View.GONE);
	}

	final void hideProgress() {
		// Posted to the UI thread, so the WebView client may call this from any thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (null != progressBar)
					progressBar.setVisibility(View.INVISIBLE);

			}
		});
	}

	final void hideWebView() {
		if (null != mWebView)
			mWebView.setVisibility(View.GONE);
	}

	/**
	 * Fires the observer at most once: the flag and the observer are both cleared after the call,
	 * so a later back press does not repeat it.
	 */
	private void initSomeOneState() {
		if (isSomeOne && userBackUpStepObserver != null) {
			isSomeOne = false;
			userBackUpStepObserver.handle();
			userBackUpStepObserver = null;
		}
	}

	/**
	 * Hides the done button as a side effect on every call, including the checks in onKeyDown.
	 */
	private boolean isCanGoback() {
		setNavigationDoneButtonVisible(false);
		return mWebView.canGoBack();
	}

	final boolean isClose() {
		return !TextUtils.isEmpty(this.entryType);
	}

	/**
	 * 清除h5平台的cookies
	 */
	private void removeCookie() {
		// createInstance has to come before CookieSyncManager.getInstance, which throws when no
		// instance exists. The cookies are removed, then sync flushes the change and startSync
		// resumes syncing.
		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
		CookieManager.getInstance().removeSessionCookie();

		CookieSyncManager.getInstance().sync();
		CookieSyncManager.getInstance().startSync();
	}

	private void removeCurrentTitle() {
		// Removes only while more than one entry remains, which keeps the first page's title
		// available to goBack.
		if (this.titleHistory != null && this.titleHistory.size() > 1)
			this.titleHistory.remove(this.titleHistory.size() - 1);
	}

	private void removeCurrentUrl() {
		if (this.urlHistory != null && this.urlHistory.size() > 1)
			this.urlHistory.remove(this.urlHistory.size() - 1);

	}

	final void setLoginToken() {
	}

	/**
	 * 弹出进度条
	 */

	public static void showLoading(String message, Context context) {
		try {
			if (loadingUtils == null || loadingContext != context) {
				loadingUtils = new LoadingUtils(context);
				loadingContext = context;
			}
			loadingUtils.showProgress(message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 关闭进度条
	 */

	public static void closeLoading_() {
		try {
			// A no-op if showLoading never ran; exceptions from closing are printed.
			if (loadingUtils != null) {
				loadingUtils.closeProgress();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void showNetWorkNoConnected() {// 显示无网络连接对应的view
		if (null != this.layoutShowNoNetworkView)
			layoutShowNoNetworkView.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike hideProgress, this does not check whether progressBar has been found.
	 */
	final void showProgress() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				progressBar.setVisibility(View.VISIBLE);

			}
		});
	}

	final void showWebView() {
		if (this.mWebView != null)
			this.mWebView.setVisibility(View.VISIBLE);
	}

	/**
	 * 获得上一页面的URl
	 */
	public String getLastUrl() {
		// Returns the second-to-last url: with ["a","b","c"] it returns "b", and with fewer than
		// two entries it returns "".
		if (this.urlHistory != null && this.urlHistory.size() >= 2)
			return this.urlHistory.get(this.urlHistory.size() - 2);
		else
			return "";

	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_of_withdraw_more_activity);
		setNavigationBackButtonImageIcon(R.drawable.arrow_and_bg);
	}

	protected abstract void initUrl(); // 设置url

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void initView() {

		// Cookies are cleared before any page is loaded into this WebView.
		removeCookie();
		// Overwrites the static field that all instances share, so this activity's view becomes
		// the one every helper here acts on.
		this.mWebView = (WebView) findViewById(R.id.weebview);
		setLoginToken();

		mWebView.setVerticalScrollBarEnabled(false);

		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.requestFocus();

		// 支持JavaScript DOM存储
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setBuiltInZoomControls(false);
		// 设置AppCache是否可用
		webSettings.setAppCacheEnabled(true);
		// 允许访问文件
		webSettings.setAllowFileAccess(true);
		// File access stays on, but script in file urls may not read other files or other origins.
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		// 是否支持存储
		webSettings.setDatabaseEnabled(true);
		// 设置AppCache存储路径
		webSettings.setAppCachePath(this.getCacheDir().getAbsolutePath());
		webSettings.setAllowContentAccess(true);
		// 设置WebView加载优先级
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		webSettings.setPluginState(WebSettings.PluginState.ON);

		this.progressBar = this.findViewById(R.id.progress_bar);
		this.layoutShowNoNetworkView = this.findViewById(R.id.layoutShowNoNetworkView);
		this.layoutShowNoNetworkView.setOnClickListener(this.listenerImpl);
		this.ivLoadFailImage = (ImageView) this.findViewById(R.id.ivLoadFailImage);
		this.ivLoadFailImage.setOnClickListener(this.listenerImpl);

		// The client is kept in a field and set on the WebView in one step.
		this.mWebView.setWebViewClient(this.mWeiboWebViewClient = new BaseWebViewActivity$WeiboWebViewClient(this));
		this.mWebView.setWebChromeClient(this.webChromeClientImpl);
		// Runs this script in whatever document the WebView holds at this point, removing one
		// sessionStorage key.
		mWebView.loadUrl("javascript:sessionStorage.removeItem('friends_datas')");
	}

	private BaseWebViewActivity$WeiboWebViewClient mWeiboWebViewClient;
	BaseWebViewFragment.UserClickFilter userClickFilter;

	/**
	 * When the last history url is non-empty: a wallet cash success page, or a last url containing
	 * cashout_success, selects the Cash tab and finishes. Otherwise withdrawIndex.html finishes,
	 * other pages fire the someone observer and go back, and if no history is left the Mine
	 * observers are refreshed and the activity finishes. An empty last url skips the wallet
	 * checks.
	 */
	protected void onBackAction(boolean isFullReload) { // 返回

		if (!TextUtils.isEmpty(getUpPageUrl())) {
			if ("walletCashSuccess.html".equals(this.h5PageName)
					|| getUpPageUrl().contains("cashout_success")) {
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.Cash);
				finish();
			} else {
				if (isCanGoback()) {
					if ("withdrawIndex.html".equals(this.h5PageName))
						this.finish();
					else {
						initSomeOneState();
						goBack();

					}
				} else {
					AlrozoAgent.getAlrozoAgent().notifyRefreshMineObserver();
					finish();
				}

			}
		} else {
			if (isCanGoback()) {
				initSomeOneState();
				goBack();
			} else {
				AlrozoAgent.getAlrozoAgent().notifyRefreshMineObserver();
				finish();
			}
		}

	}

	/**
	 * 设置提交
	 */
	public abstract void setRightDone();

	/**
	 * 设置分享
	 */
	public abstract void setShareAction();

	public abstract void setHelpButon();

	@Override
	/**
	 * 初始化控件
	 */
	public void initViews() {
		// initView must come first, because the WebView, its clients and the retry views are set
		// up there before initUrl loads anything.
		initView();
		initUrl();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.twitter_client);

		// The histories exist only from here on; before this the add methods do nothing.
		this.titleHistory = new ArrayList<>();
		this.urlHistory = new ArrayList<>();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Takes the static WebView back for this activity, since another instance may have
		// replaced it while this one was paused.
		mWebView = (WebView) findViewById(R.id.weebview);
	}

	@Override
	/**
	 * 返回键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Becomes the return value. Back with history, or a pass-through key such as volume,
		// power, menu or delete, returns true or super's result. Every other key, and back with no
		// history, refreshes the Mine observers and finishes.
		boolean isDispatch = true;
		// Short-circuit means isCanGoback, and so its button hiding, runs only for the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK && isCanGoback()) {
			if ("walletCashSuccess.html".equals(this.h5PageName)
					|| getUpPageUrl().contains("cashout_success")) {
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.Cash);
				finish();
			} else {
				if (isCanGoback()) {
					initSomeOneState();
					goBack();
				} else {
					goBack();
				}
			}

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_MENU
				|| keyCode == KeyEvent.KEYCODE_DEL)
			isDispatch = super.onKeyDown(keyCode, event);

		else {
			AlrozoAgent.getAlrozoAgent().notifyRefreshMineObserver();
			finish();
		}

		return isDispatch;

	}

	/**
	 * 实名认证接口
	 */
	public void setAuthenticate(String url) {
		// The observer is registered before the load starts, so the result reaches byStatusFilter
		// through LoadIdentityAuthInfoObserverImpl.
		this.tempUrl = url;
		IdentityAuthManager.setCurrentIdentityEntryType(IdentityAuthManager.IdentityEntryType.Friend);
		IdentityAuthManager.setLoadIdentityAuthInfoObserver(this.userAuthInfoObserverImpl);
		IdentityAuthManager.loadIdentityAuthInfo(this, AccountManager.getCustomerId(), IdentityAuthManager.IdentityEntryType.Friend);
	}

	protected void setClickFilter(BaseWebViewFragment.UserClickFilter userClickFilter) {
		this.userClickFilter = userClickFilter;
	}

	protected void setFriendUserBackUpStepObserver(BaseWebViewActivity.FriendUserBackUpStepObserver friendUserBackUpStepObserver) {
		this.friendUserBackUpStepObserver = friendUserBackUpStepObserver;
	}

	public void setUrl(final String url) {
		// Posting defers the load until the current callback returns; the static mWebView is read
		// when the runnable runs, not when setUrl is called.
		handler.post(new Runnable() {

			@Override
			public void run() {
				Logger.ee("setUrl--->" + url);
				mWebView.loadUrl(url);
			}
		});
	}

	protected void setUserBackUpStepObserver(BaseWebViewActivity.UserBackUpStepObserver userBackUpStepObserver) {
		this.userBackUpStepObserver = userBackUpStepObserver;
	}

	/**
	 * Registers the app with WeChat (under the app id that ShareManager and WPayManager use),
	 * before a share that may go to WeChat.
	 */
	public void registerWX() {
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.registerApp("YOUR_WX_APP_ID");
	}

	/**
	 * Keeps what the page shares and from where, and opens the share pop-up over this screen.
	 */
	public void alrozoShareInit(ShareContentEntity shareContentEntity, ShareWhere shareWhere) {
		// The share data has to be set before the dialog is shown, which uses it.
		ShareManager.getInstance().setShareData(shareContentEntity, this, shareWhere);
		ShareManager.getInstance().showShareDialog();
	}

	/**
	 * Sets the text of the bar's right button; a tap runs the listener's doneButtonAction.
	 */
	public void setNavigationDoneButtonTitle(String title, final NavigationDoneButtonListener listener) {
		setNavigationDoneButtonTitle(title, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.doneButtonAction();
			}
		});
	}

    /**
     * Action of the bar's right button (share, help, wallet), set with setNavigationDoneButtonTitle.
     */
    public interface NavigationDoneButtonListener {
    	void doneButtonAction();
    }

    public interface FriendUserBackUpStepObserver {
    	void handleFriendBack();
    }

    public interface UserBackUpStepObserver {
    	void handle();
    }
}

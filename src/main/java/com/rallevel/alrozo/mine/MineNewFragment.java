/*
 * A native user-center screen built on HomeNewFragment. onCreateView injects the annotated views,
 * registers a we-score observer and a "credit_limit_profile" broadcast receiver, and fills the
 * name and id card from cached user info. It then starts a version check and calls loadData, which
 * requests the message count, the balance and fresh user info. onActivityCreated wires the click
 * handlers and the menu list, onResume asks for credit information when the base info has an id
 * card, and onDestroy removes the observer and the receiver.
 */
package com.rallevel.alrozo.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.home.fragment.HomeNewFragment;
import com.rallevel.alrozo.mine.widget.FixedHeightListView;
import com.rallevel.alrozo.mine.widget.RoundImageView;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AccountManager.UserInfoObserver;
import com.rallevel.alrozo.other.manager.ModifyCreditLineManager;
import com.rallevel.alrozo.other.manager.UpdateVersionManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.redbag.RedBagActivity;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.utils.CommonUtils;

import java.io.File;

/**
 * 新的个人中心页面
 * 
 */
public class MineNewFragment extends HomeNewFragment implements View.OnClickListener {
	public static String textMoney;
	public static int count = 0;
	public TextView Textcount;

	String unusedText = "";

	public static String tempPath;
	@ViewInject(R.id.name_txt)
	private TextView nameText;

	@ViewInject(R.id.idcard_txt)
	private TextView idcardText;

	@ViewInject(R.id.listView)
	private FixedHeightListView listView;

	TextView moneyText;

	public boolean isShow = true;

	@ViewInject(R.id.avatar_image)
	private RoundImageView avatarImage;

	/**
	 * Saved and restored under the key "file" so it survives recreation.
	 */
	private File tempFile;
	String versionName;
	private TextView versionText;
	TextView messageText;
	private CreditLimitProfileReceiver creditLimitReceiver;

	protected WebView webView;

	/**
	 * Static, so one adapter is shared at class level; each onActivityCreated replaces it.
	 */
	public static MineMenuAdapter mAdapter;

	/**
	 * Added in onCreateView and removed in onDestroy.
	 */
	private RefreshScoreObserver weScoreObserver = new RefreshScoreObserver(
			this);

	/**
	 * Starts as the add value; updateCreditInfo switches it to "extra_mine_info_update" once an id
	 * card is known, and nothing in this class sets it back.
	 */
	String mineInfoExtra = "extra_mine_info_add";

	/**
	 * 个人中心 - 设置用户名
	 */
	final void setUserName(String userName) {
		// Null or empty text clears the field instead of leaving an old name.
		if (!TextUtils.isEmpty(userName)) {
			nameText.setText(userName);
		} else {
			nameText.setText("");
		}
	}

	final void setIdcardText(String text) {
		// 身份证号
		if (!TextUtils.isEmpty(text)) {
			// Letters are shown uppercase, so "12x" becomes "12X".
			String idcardStr = text.toUpperCase();
			idcardText.setText(idcardStr);
		} else {
			idcardText.setText("");
		}
	}

	private void refreshTopItem() {
		// 注册监听用户信息改变的Receiver

		creditLimitReceiver = new CreditLimitProfileReceiver(this);
		IntentFilter intentFilter = new IntentFilter(
				"credit_limit_profile");
		getActivity().registerReceiver(creditLimitReceiver, intentFilter);

	}

	/**
	 * 更换头像
	 * 
	 * @param url
	 */
	final void refreshUserIcon(String url) {
		// 头像
		if (!TextUtils.isEmpty(url)) {
			// Clearing the loader's memory and disk caches first makes it fetch the image again
			// even when the URL is unchanged; the clear affects every image the loader holds. An
			// empty URL leaves the current avatar in place.
			ImageLoader.getInstance().clearDiscCache();
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();

			ImageLoader.getInstance().displayImage(url, avatarImage,
					CommonUtils.getDefaultDisplayOptions());
		}

	}

	/**
	 * 获取消息中心的地址
	 * */
	public static void createMessage() {
		// Static, so it needs no instance; the response goes to MessageCountResponseHandler, which
		// is set before start.
		HttpRequest httpRequest = AppRequestFactory.createMessageReq();
		// 设置请求回调.
		httpRequest
				.setResponseHandler(new MessageCountResponseHandler());
		httpRequest
				.start(AlrozoApp.getInstance().getHttpEngine());

	}

	private void showCreditLimitDialog() {

		// 移除接受者
		if (null != this.creditLimitReceiver) {
			getActivity().unregisterReceiver(this.creditLimitReceiver);
			this.creditLimitReceiver = null;
		}

	}

	/**
	 * 注册积分刷新的观察者
	 */
	private void openRepaymentPage() {
		// Only registers the we-score observer with the agent; onDestroy removes it.
		AlrozoAgent.getAlrozoAgent().addRefreshWeScoreObserver(
				weScoreObserver);
	}

	/**
	 * 更新信息
	 * 
	 * @param idcard
	 */
	private void updateCreditInfo(String idcard) {

		// A null or empty id card does nothing; otherwise CustomerTypeObserver receives the result
		// of the information request.
		if (idcard != null && !TextUtils.isEmpty(idcard)) {

			mineInfoExtra = "extra_mine_info_update";

			ModifyCreditLineManager.createGetInformation(getActivity(),
					new CustomerTypeObserver(this));
		}

	}

	// 打开 free_tickets 页面
	final void openFreeTickets() {
		// Example: <common url>/free_tickets.html? followed by the connection string from
		// StringUtil.
		String freeTicketsUrl = AlrozoApp.getApiConfig().getApiCommonUrl()
				+ "/free_tickets.html?"
				+ StringUtil.getH5ConectionStr(getActivity());

		IntentUtils.showCommonWebViewActivity(getActivity(), freeTicketsUrl);
	}

	// 更改绑定身份证页面
	final void openChangeIndex() {
		String changeIndex = AlrozoApp.getApiConfig().getApiCommonUrl() + "/change_index.html?"
				+ StringUtil.getH5ConectionStr(getActivity());

		// 直接跳转到 h5 绑定身份证页面
		Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
		// Carries both a "url" extra and a "text" extra for CommonWebViewActivity.
		intent.putExtra("url", changeIndex);
		intent.putExtra("text", "minenewfragment");
		startActivity(intent);
	}

	// 红包页面
	final void openRedBag() {
		startActivity(new Intent(getActivity(), RedBagActivity.class));
	}

	public static String getTempPath() {
		return tempPath;
	}

	/**
	 * 判断是否绑定有身份证
	 * 
	 * @return
	 */
	final boolean hasIdentity() {
		// True when either source has a non-empty id card; base info is checked first, and a hit
		// there skips the second check.
		return hasCommonBaseIdcard() || hasUserCenterIdcard();
	}

	/**
	 * 从用户中心获取身份证号
	 * 
	 * @return
	 */
	private boolean hasUserCenterIdcard() {
		boolean result = false;

		UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();

		if (userCenterInfo != null
				&& !TextUtils.isEmpty(userCenterInfo.getIdcard())) {
			result = true;
		}

		return result;
	}

	/**
	 * 从基础信息中获取身份证号
	 * 
	 * @return
	 */
	private boolean hasCommonBaseIdcard() {
		boolean result = false;

		CommonBaseUserInfo info = AccountManager.getCommonBaseUserInfo();

		if (info != null && !TextUtils.isEmpty(info.getIdcard())) {
			result = true;
		}

		return result;
	}

	@Override
	public void onClick(View v) {
		// The parent's click handling runs first for every view.
		super.onClick(v);

		// Example: with id card X, the URL ends ?channel=android&custId=<id>&idCard=X; without
		// one, the idCard part is left off.
		if (v == nameText || v == idcardText) {

			String tmp = "";
			UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();
			if (userCenterInfo != null) {
				String idcard = userCenterInfo.getIdcard();
				if (!TextUtils.isEmpty(idcard)) {
					tmp = "&idCard=" + idcard;
				}
			}

			IntentUtils.showCommonWebViewActivity(
					getActivity(),
					AlrozoApp.getApiConfig().getApiCommonUrl() + "/my_portrait.html"
							+ "?channel=android&custId="
							+ AccountManager.getCustomerId() + tmp);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine_new, container,
				false);

		// Must run before anything below touches nameText, idcardText, listView or avatarImage.
		ViewUtils.inject(this, view);

		versionText = (TextView) view.findViewById(R.id.version_txt);
		versionText.setText(R.string.version);

		// 注册积分刷新观察者
		openRepaymentPage();

		refreshTopItem();

		versionName = DeviceUtil.getVersionName(getActivity());
		// 获取个人资料
		if (AccountManager.getUserCenterInfo() != null) {
			// Cached info fills the header at once; loadData then fetches fresh info to replace
			// it.
			UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();

			// 用户名
			String certName = userCenterInfo.getName();
			setUserName(certName);

			// 身份证号
			String certNo = userCenterInfo.getIdcard();

			setIdcardText(certNo);
		}

		// 版本更新
		UpdateVersionManager.getNewVersionCode(getActivity());

		// 请求数据
		loadData();

		return view;
	}

	// 加载数据
	public void loadData() {

		// Three separate requests: message count, balance, then user info.
		createMessage();
		// 获取余额
		createMoney();

		loadUserInfo();

	}

	/**
	 * 获取额度生成
	 */

	public void createMoney() {

		HttpRequest httpRequest = AppRequestFactory.createMoneyReq();
		// 设置请求回调.
		httpRequest.setResponseHandler(new MoneyBalanceResponseHandler(this));
		httpRequest
				.start(AlrozoApp.getInstance().getHttpEngine());

	}

	public void loadUserInfo() {
		// MineUserInfoObserver posts the refreshed name, id card and avatar back to the views when
		// the load completes.
		AccountManager.UserInfoObserver handler = new MineUserInfoObserver(this);
		AccountManager.loadUserInfo(AccountManager.getCustomerId(), handler);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (savedInstanceState != null) {
			// Restored here as well as in onViewStateRestored.
			tempFile = (File) savedInstanceState.getSerializable("file");
		}

		// 昵称，身份证按钮事件
		idcardText.setOnClickListener(this);
		nameText.setOnClickListener(this);

		// 头像点击事件
		avatarImage.setOnClickListener(new AvatarPickClickListener(this));

		mAdapter = new MineMenuAdapter(this);

		// 列表数据
		listView.setAdapter(mAdapter);

		// 条目点击事件
		listView.setOnItemClickListener(new MineItemClickListener(this));

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("file", tempFile);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			tempFile = (File) savedInstanceState.getSerializable("file");
		}
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, so a non-empty base id card starts another information request
		// each time.
		CommonBaseUserInfo info = AccountManager.getCommonBaseUserInfo();

		if (info != null) {

			String tempIdcard = info.getIdcard();

			if (!TextUtils.isEmpty(tempIdcard)) {
				// 进行更新资料操作
				updateCreditInfo(tempIdcard);

			}

		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Undoes the two registrations made in onCreateView: the we-score observer here, and the
		// receiver through showCreditLimitDialog.
		AlrozoAgent.getAlrozoAgent()
				.removeRefreshWeScoreObserver(weScoreObserver);

		showCreditLimitDialog();

	}



	/**
	 * 在WebView中执行js代码
	 */
	public void sendJsToServer(String urlStr) {

		// The javascript: prefix makes loadUrl run the text as script in webView's current page.
		urlStr = "javascript:" + urlStr;
		this.webView.loadUrl(urlStr);
	}

	/**
	 * Public entry point to the package-private refreshUserIcon, including its cache clearing.
	 */
	public void setUserIcon(String url) {
		refreshUserIcon(url);
	}

}

/*
 * Renders one home-page function button and turns a tap into navigation that is guarded by
 * identity and credit checks. setHomeMenuIcon stores the HomeMenu and picks its logo, while
 * setHomeMenu stores only the credit. A tap goes through handleMenuOpenState: a closed menu shows
 * a toast, and an open one goes to openMenuTarget once an ID card is known, or first sends an
 * ID-card request whose handler holds this view. The cash entry also logs behaviour and location
 * events and requests the consume-enter data, and handleCreditResponse parses JSON of that shape
 * to choose a dialog or the web page.
 */
package com.rallevel.alrozo.home.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.api.gps.GpsRequestParam;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.home.HomeMenu;
import com.rallevel.alrozo.other.api.home.HomePageCredit;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.BIGPSManager;
import com.rallevel.alrozo.other.manager.BIManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.utils.DateUtil;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;

import java.util.Date;

import org.json.JSONObject;

/**
 * 功能按钮
 */
public class HomeMenuItemView extends LinearLayout implements
		View.OnClickListener {

	/**
	 * 功能按钮title枚举
	 */
	public enum HomeMenuTitle {

		/**
		 * Each constant wraps an appId string; handleMenuClick and openMenuTarget compare
		 * menu.getAppId() against these values to choose a branch.
		 */
		HomeMenuTitleJieMoney("tixian"),

		HomeMenuTitleFenQi("fenqi"),

		HomeMenuTitleTie("tie");

		public String menuTitle;

		HomeMenuTitle(String temp) {
			menuTitle = temp;
		}

		public String getMenutTitle() {
			return menuTitle;
		}
	}

	/**
	 * 上下文
	 */
	Context context;

	/**
	 * 功能按钮title
	 */
	private TextView titleView;

	/**
	 * 功能按钮icon
	 */
	private ImageView iconView;

	/**
	 *	功能按钮红点 
	 */
	private ImageView badgeView;

	/**
	 * 功能按钮属性
	 */
	private HomeMenu menu;

	/**
	 * 用户信用属性
	 */
	private HomePageCredit credit;

	/**
	 * 信用闯关或者额度调整loading画面
	 */
	private LoadingUtils loadingUtils = null;

	/**
	 * 功能按钮ID
	 */
	private String appId;

	/**
	 * 信用提升前身份校验相应
	 */
	private IdentityAuthObserver clickHandler = new IdentityAuthObserver(this);

	@TargetApi(11)
	public HomeMenuItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public HomeMenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HomeMenuItemView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 绑定view
	 */
	private void bindViews() {
		// Inflates the item layout into this view with attachToRoot true, so lookups on rootView
		// and on this view find the same children. Only the icon takes clicks.
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_home_menu_item, this, true);
		titleView = (TextView) rootView.findViewById(R.id.tv_item_name);
		iconView = (ImageView) findViewById(R.id.iv_item_icon);
		iconView.setOnClickListener(this);
		badgeView = (ImageView) findViewById(R.id.iv_item_badge);

	}

	/**
	 * 处理信用结果
	 */
	void handleCreditResponse(Object obj) {

		// Success needs successful equal to "1" and a data object. Credit 0 is checked before
		// freeze: credit 0 shows the credit dialog, otherwise freeze 0 shows the freezing dialog,
		// and any other pair opens the menu URL with channel and app version added. Missing keys
		// read as 0 through optInt, and parse errors are only printed.
		try {
			JSONObject jsonObject = new JSONObject(String.valueOf(obj));
			if (jsonObject.optString("successful").equals("1")
					&& jsonObject.has("data")) {
				JSONObject data = jsonObject.optJSONObject("data");
				if (data != null) {
					int freeze = data.optInt("freeze");
					int creditValue = data.optInt("credit");

					if (creditValue == 0) {
						showCreditDialog();
					} else if (freeze == 0) {
						DialogUtils.showFreezingDialog(context);
					} else {
						String connectionStr = String.format("%s&channel=android&appVersion=%s", menu.getUrl(), DeviceUtil.getVersionName(context));
						IntentUtils.showCommonWebViewActivity(context, connectionStr);
					}
				}
			} else {
				ToastUtils.showToast(context, jsonObject.optString("errorDescription"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * loading画面动效
	 */
	void showLoading(String message) {
		if (loadingUtils == null) {
			loadingUtils = new LoadingUtils(context);
		}
		loadingUtils.showProgress(message);
	}

	/**
	 * 功能按钮点击事件
	 * @param state 判断功能按钮是否已开放
	 */
	void handleMenuClick(boolean state) {
		// When state is true, this opens the target just as a direct tap would. When it is false,
		// it opens the credit start-line screen with an entry key: the cash and instalment ids
		// each have their own key, and every other appId uses the generic one.
		appId = menu.getAppId();

		if (state) {
			openMenuTarget();
		} else {
			// 现金额度进入
			if (!TextUtils.isEmpty(appId)
					&& HomeMenuTitle.HomeMenuTitleJieMoney.getMenutTitle()
							.equals(appId)) {
				IntentUtils.showCreditStartLineActivity(context, "extra_home_immediate_entry");
				// 分期额度进入
			} else if (!TextUtils.isEmpty(appId)
					&& HomeMenuTitle.HomeMenuTitleFenQi.getMenutTitle().equals(
							appId)) {
				IntentUtils.showCreditStartLineActivity(context, "extra_home_fenqi");
				// 通用提额行为
			} else {
				IntentUtils.showCreditStartLineActivity(context, "extra_home_menu_tie");
			}
		}
	}

	/**
	 * 检查功能按钮是否开放权限
	 */
	private void handleMenuOpenState() {
		// Nothing happens while no menu is stored. isOpen 1 means open, 0 shows a toast, and any
		// other value is ignored. An open menu skips the network check when the cached user
		// already has an ID card number.
		if (menu != null) {
			int state = menu.getIsOpen();
			if (state == 1) {
				CommonBaseUserInfo userInfo = AccountManager
						.getCommonBaseUserInfo();
				if (userInfo != null
						&& !TextUtils.isEmpty(userInfo.getIdcard())) {
					openMenuTarget();
				} else {
					requestCheckIdCard();
				}
			} else if (state == 0) {
				ToastUtils.showToast(context, "暂未开放");
			}
		}
	}

	/**
	 * 隐藏弹窗loading动效
	 */
	final void hideLoading() {
		if (loadingUtils != null) {
			loadingUtils.closeProgress();
		}
	}

	/**
	 * 检测身份证请求
	 */
	private void requestCheckIdCard() {
		// The reply goes to MenuItemSubmitHandler, which holds this view, and the request runs on
		// the app-wide HTTP engine.
		HttpRequest request = AppRequestFactory.createCheckIdCard();
		request.setResponseHandler(new MenuItemSubmitHandler(this));
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 跳转到功能目标页面
	 */
	private void openMenuTarget() {

		String appId = menu.getAppId();

		// 现金额度进入
		if (!TextUtils.isEmpty(appId)
				&& HomeMenuTitle.HomeMenuTitleJieMoney.getMenutTitle().equals(
						appId)) {
			// The cash entry first sends a type-3 behaviour record, stamped with the current time.
			String parent = "主页";
			String title = "首页";
			String timeString = DateUtil.getStringOfDate(new Date(),
					DateUtil.DEFAULT_DATETIME_FORMAT);
			BIEntity biEntity = new BIEntity();
			biEntity.setType(3);
			biEntity.setStartTime(timeString);
			biEntity.setParent(parent);
			biEntity.setUrlOrClassName("HomeNewFragment");
			biEntity.setTitle(title);
			biEntity.setDoWhat("用户提现操作");
			BIManager.biUserBehavior(biEntity, context);
			
			// The location event with business code 5 has its own try block, so a failure there
			// still lets the consume-enter request below run.
			try {
				GpsRequestParam gpsRequestParam = new GpsRequestParam();//借款埋点
				gpsRequestParam.setBusiness_code("5");
				gpsRequestParam.setCreate_time(DateUtil.getStringOfDate(new Date(),
						DateUtil.DEFAULT_DATETIME_FORMAT_GPS));//当前时间
				gpsRequestParam.setApp(DeviceUtil.getAppInfo(context));
				BIGPSManager.uploadGpsStoreLocation(gpsRequestParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			requestConsumeEnter();
			// 贴条进入
		} else if (!TextUtils.isEmpty(appId)
				&& HomeMenuTitle.HomeMenuTitleTie.getMenutTitle().equals(appId)) {
			
			// The tie entry opens no page; it tells the agent's observers to switch the main page
			// to the HomeTie tab.
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.HomeTie);
		} else {
			// 通用提额行为
			String connectionStr = String.format("%s&channel=android&appVersion=%s", menu.getUrl(), DeviceUtil.getVersionName(context));
			// Any other appId opens the menu URL with the channel and app version added, and
			// passes appId on to the web view.
			IntentUtils.showCommonWebViewActivity(context, connectionStr, appId);
		}
	}

	/**
	 * 信用额度弹窗
	 */
	private void showCreditDialog() {


		// The positive button starts the credit-limit flow through CreditLimitClickListener; the
		// second button gets no listener.
		DialogUtils.showTwoBtnDialog("您还没有信用的额度，增加授权3分钟立得额度，有信用就有明天~",
				"立得额度",
				new CreditLimitClickListener(this),
				"再逛逛", null, context);
	}

	/**
	 * 消费Url请求
	 */
	final void requestConsumeEnter() {

		HttpRequest request = AppRequestFactory.createConsumeEnterRequest();
		request.setResponseHandler(new MenuItemDataHandler(this));
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 连接String
	 */
	private String getConnectionStr() {

		return String.format("custId=%s&channel=android&appVersion=%s", AccountManager
				.getCustomerId(), menu.getUrl(), DeviceUtil.getVersionName(context));

	}

	@Override
	public void onClick(View v) {

		if (v == iconView) {
			handleMenuOpenState();
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	/**
	 * 设置该view对应的功能按钮数据
	 */
	public void setHomeMenu(HomeMenu menu, HomePageCredit credit) {
		// Only the credit is kept here; the menu is stored by setHomeMenuIcon, so a tap needs both
		// calls to have been made.
		this.credit = credit;
	}

	/**
	 * 设置该view对应的功能按钮数据Icon
	 */
	public void setHomeMenuIcon(HomeMenu menu) {
		this.menu = menu;
		// The "no" logo is used only for a closed menu that has one. An open menu, or a closed
		// menu without that URL, shows the "yes" logo.
		if (menu.getIsOpen() == 0
				&& !TextUtils.isEmpty(menu.getLogoUrlNo())) {
			ImageLoader.getInstance().displayImage(
					menu.getLogoUrlNo(), iconView, CommonUtils
							.getDefaultDisplayOptions());
		} else {
			ImageLoader.getInstance().displayImage(
					menu.getLogoUrlYes(), iconView, CommonUtils
							.getDefaultDisplayOptions());
		}
	}

}

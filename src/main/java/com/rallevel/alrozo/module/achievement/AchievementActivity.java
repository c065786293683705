/*
 * Shows seven authorization pages in a swipeable ViewPager, with a row of medal images and dot
 * indicators that track the current page. Each resume fetches the logged-in customer's achievement
 * data, parses it with Gson, and posts setPageData to the main thread to refresh every page and
 * medal. Observers registered with AlrozoAgent in initViews react to bind results by updating a
 * medal, setting AuthManager's new-auth flag and reloading. The achievement button checks network,
 * login, countdown and auth state, and may send a promote request that leads to the main activity.
 * onDestroy removes the observers and nulls the auth views, and late callbacks check those views
 * for null.
 */
package com.rallevel.alrozo.module.achievement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.AchievementData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.module.achievement.manager.AchievementManager;
import com.rallevel.alrozo.module.achievement.manager.AchievementNetManager;
import com.rallevel.alrozo.creditlimit.ZoomOutPageTransformer;
import com.rallevel.alrozo.module.achievement.view.BankCardAuthView;
import com.rallevel.alrozo.module.achievement.view.CommonView;
import com.rallevel.alrozo.module.achievement.view.CreditCardAuthView;
import com.rallevel.alrozo.module.achievement.view.RenrenAuthView;
import com.rallevel.alrozo.module.achievement.view.SinaAuthView;
import com.rallevel.alrozo.module.achievement.view.TaobaoAuthView;
import com.rallevel.alrozo.module.achievement.view.TencentAuthView;
import com.rallevel.alrozo.module.achievement.view.XuexinAuthView;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.module.user.LoginActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

/**
 * 1、成就
 *
 */
@SuppressLint("ShowToast")
public class AchievementActivity extends BaseActivity implements View.OnClickListener {
	public static final int REQUEST_AUTH_ACTIVITY_CODE = 1;

	/**
	 * 授权类型
	 */
	public enum AuthType {
		/**
		 * Each constant carries a short string key, set once by the constructor and read back
		 * through getAuthType or the public field.
		 */
		XL_AUTHED("xl"),TX_AUTHED("tx"),RR_AUTHED("rr"),XX_AUTHED("xx"),EMAIL_AUTHED("email"),CARDNO_AUTHED("cardNo"),TAOBAO_AUTHED("taobao");
		public String authType;
		private AuthType(String authType){
			this.authType = authType;
		}
		
		public String getAuthType() {
			return authType;
		}
	}

	private RenrenAuthView layoutRenrenView;
	private CreditCardAuthView layoutCreditCardView;
	private SinaAuthView layoutSinaView;
	private TencentAuthView layoutTencentView;
	private BankCardAuthView layoutBankCardView;
	private TaobaoAuthView layoutTaoBaoView;
	private ViewPager viewPager;
	private Button btnAchievement;
	private RelativeLayout viewPagerContainer;

	/**
	 * Filled in initView from dotIV_IDs in the same order, so dotIVs[i] is the indicator for pager
	 * position i, which setDot relies on.
	 */
	private ImageView[] dotIVs = new ImageView[7];
	/**
	 * Medal N is tied to pager page N-1: 1 Taobao, 2 Sina, 3 Renren, 4 Xuexin, 5 credit card
	 * (email flag), 6 Tencent, 7 bank card. onClick, setPageData and the observers all use this
	 * mapping.
	 */
	private ImageView modelIVs1,modelIVs2,modelIVs3,modelIVs4,modelIVs5,modelIVs6,modelIVs7;
	private int[] dotIV_IDs = {R.id.achievement_dot_01, R.id.achievement_dot_02, R.id.achievement_dot_03, R.id.achievement_dot_04, R.id.achievement_dot_05, R.id.achievement_dot_06, R.id.achievement_dot_07};

	/**
	 * Earned medal drawables, indexed by page position: imgIds[k] is shown on medal k+1 once that
	 * source is authorized, and no_medal is shown otherwise.
	 */
	private int[] imgIds = {
		R.drawable.medal_01,R.drawable.medal_02,R.drawable.medal_03,
		R.drawable.medal_04,R.drawable.medal_05,R.drawable.medal_06,R.drawable.medal_07
	};
	/**
	 * Last parsed server response. It stays null until the first successful load, and while it is
	 * null setPageData does nothing. getAchievementAction also passes it to
	 * AccountManager.isNewAuth.
	 */
	AchievementData achievementData = null;
	/**
	 * Created in initViews and used only to post setPageData from the list request's success
	 * callback to the thread that created it.
	 */
	private Handler mHandler;

	/**
	 * 校验总数是7
	 */
	private final int TOTAL_COUNT = 7;


	@Override
	public void onClick(View v) {

		// Dispatches on the clicked view: title back icon, achievement button, one of the seven
		// medals (medal_0N jumps to page N-1, e.g. medal_03 opens page 2, Renren), or the title's
		// right text.
		int id = v.getId();
		if (v.getId() == R.id.public_title_left_iv) {
			
			// Logs the back event to TalkingData before closing the screen.
			TCAgent.onEvent(AchievementActivity.this, "button", "攒额度-1-返回");
			finish();
		}else if (v == btnAchievement) {
			getAchievementAction();
		}else if(id == R.id.achievement_medal_01){
			setCurrentPage(0);
		}else if(id == R.id.achievement_medal_02){
			setCurrentPage(1);
		}else if(id == R.id.achievement_medal_03){
			setCurrentPage(2);
		}else if(id == R.id.achievement_medal_04){
			setCurrentPage(3);
		}else if(id == R.id.achievement_medal_05){
			setCurrentPage(4);
		}else if(id == R.id.achievement_medal_06){
			setCurrentPage(5);
		}else if(id == R.id.achievement_medal_07){
			setCurrentPage(6);
		}else if(id == R.id.public_title_right_tv){
			GoToQuotalDetailAction();
		}
	}
	
	private void GoToQuotalDetailAction(){
		// An empty customer id means nobody is logged in, so the login prompt is shown instead of
		// the quota detail screen.
		if(TextUtils.isEmpty(AccountManager.getCustomerId())){
			showUnloginDialog("登录/注册体验全套服务吧！");
		}else{
			IntentUtils.showQuotalDetailActivity(this);
		}
	}
	
	private void setCurrentPage(int position){
		try {
			// Scrolls smoothly to the page, then redraws the container that wraps the pager, as
			// the page listener also does while scrolling. An out-of-range position or an
			// exception is only printed.
			viewPager.setCurrentItem(position, true);
			if(viewPagerContainer != null) viewPagerContainer.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 攒额度按钮：检查登录和授权状态后刷新额度 */
	private void getAchievementAction() {
		// The checks run in order: network, then login, then whether a countdown is running. With
		// no countdown, a full set of auths (isNewAuth) wins over a pending new auth item, and if
		// there is neither, a toast says there is nothing new.
		String customerId = AccountManager.getCustomerId();
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else if(TextUtils.isEmpty(customerId)) {
			showUnloginDialog("登录授权得超高额度,快快登录/\n注册猛击刷新额度!");
		}else if (!AlrozoApp.isCountDown()) {
			if(AccountManager.isNewAuth(achievementData)){
				allAuthFinishDialog();
			}else if(AuthManager.isHasNewAuthItem()){
				showNewAuthDialog();
			}else{
				Toast.makeText(this, R.string.item_ishasnewauth, 2000).show();
			}
		} else {
			Toast.makeText(this, R.string.item_request_promoting, 2000).show();
		}
	}

	/**
	 * Its single confirm button passes "all" to goCountDown, which later forwards that flag to the
	 * countdown observers in goMainPage.
	 */
	private void allAuthFinishDialog() {
		DialogUtils.showOneBtnDialog(getString(R.string.item_allauthfinishdialog),
				getString(R.string.confirm), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goCountDown("all");
					}
				});
	}
	/**
	 * 未登录对话框
	 * @param str
	 * void
	 *
	 */
	public void showUnloginDialog(String str) {
		// "再逛逛" has a null listener, so it only dismisses the dialog. "登录/注册" opens LoginActivity
		// for result 239. onActivityResult does not handle 239 itself, and the reload after login
		// comes from the login observer or onResume.
		DialogUtils.showTwoBtnDialog(str, "再逛逛", null, "登录/注册", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(AchievementActivity.this, LoginActivity.class);
		         startActivityForResult(intent, 239);
							}
		});
	}
	/**
	 * "直接刷新" starts the countdown with an empty flag, unlike the "all" flag from
	 * allAuthFinishDialog. "继续授权" has a null listener and leaves the user on this screen to keep
	 * authorizing.
	 */
	public void showNewAuthDialog() {
		DialogUtils.showTwoBtnDialog(getString(R.string.item_ed_update_need_time_tip),
				 			"直接刷新", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										goCountDown("");
									}
								},
								"继续授权",null);
	}

	/**
	 * Sends the promote request through the app's shared HTTP engine. onStart shows the loading
	 * view, and each outcome closes it. Only success moves on to goMainPage. Failure closes the
	 * loading view silently, and a bad connection also shows a toast.
	 */
	private void goCountDown(final String all){
		/** 网络检测 */
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			HttpRequest httpRequest = AppRequestFactory
					.createPromoteRequest();
			
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					// 跳入下个页面
					Logger.i("createPromoteRequest success...");
					System.out.println("createPromoteRequest success...----");
					goMainPage(all);
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					closeLoading();
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
					ToastUtils.showToast(AchievementActivity.this,
							R.string.net_error);
				}

				@Override
				public void onStart() {
					super.onStart();
					showLoading("");
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	/**
	 * The steps run in order: notify the countdown observers with the flag, clear the new-auth
	 * flag and AlrozoApp's sent flag, clear the activity stack, then open the main activity. If a
	 * step throws, the steps after it are skipped and the exception is printed.
	 */
	private void goMainPage(String all) {
		try {
			AlrozoAgent.getAlrozoAgent().notifyUserNotifyCountDownObserver(all);
			AuthManager.setNewAuthItem(false);
			AlrozoApp.setHasSend(false);
			AlrozoApp.clearStack();
			IntentUtils.showMainActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 更新viewpager 当前项的小点
	 * @param position
	 */
	private void setDot(int position){
		// Only the dot at position turns red and all others turn white. A position outside 0–6
		// leaves every dot white.
		for(int i = 0; i<dotIVs.length; i++){
			if(position == i){
				dotIVs[i].setImageResource(R.drawable.dot_red);
			}else{
				dotIVs[i].setImageResource(R.drawable.dot_white);
			}
		}
	}
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_achievement12;
	}
	
	@Override 
	protected void initViews() {
		// Order matters here. initAuthBlockView must build the page views before initView sets the
		// adapter that adds them. initView finds the medal views that initCardClickEvent then
		// wires. mHandler must exist before any list response posts to it.
		showLeftBtn(R.drawable.back, this);
		showRightBtn("额度详情", this);
		initParam();
		mHandler = new Handler();
		initObservers();
		initAuthBlockView();
		initView();
		initCardClickEvent();
	}
	
	private void initCardClickEvent(){
		modelIVs1.setOnClickListener(this);
		modelIVs2.setOnClickListener(this);
		modelIVs3.setOnClickListener(this);
		modelIVs4.setOnClickListener(this);
		modelIVs5.setOnClickListener(this);
		modelIVs6.setOnClickListener(this);
		modelIVs7.setOnClickListener(this);
	}

	/**
	 * 初始化参数
	 *
	 * void
	 *
	 */
	private void initParam() {
		getIntent();

	}
	
	
	
	
	
	@Override
	public void onResume() {
		// Reloads on every resume, so returning from the login or an auth screen refreshes the
		// pages and medals from the server.
		super.onResume();
		
		loadArchievementList();
	}
	
	/**
	 * With no network it shows a toast. With no logged-in customer it does nothing at all, so the
	 * pages keep their current state.
	 */
	private void loadArchievementList(){
		/** 网络检测 */
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			String CUSTOMER_ID = AccountManager.getCustomerId();
			if(!TextUtils.isEmpty(CUSTOMER_ID)){
				HttpRequest httpRequest = AppRequestFactory.createArchievementListRequest(CUSTOMER_ID);
				httpRequest.setResponseHandler(new ResponseHandler() {
		
					@Override
					public void onStart() {
						super.onStart();
						showLoading("");
					}
		
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						closeLoading();
						String result = String.valueOf(content);
						try {
							Logger.e("loadArchievementList=" + result);
							// The raw response is stored in AchievementManager before parsing, so
							// it is kept even if the Gson step below throws. In that case
							// achievementData keeps its previous value.
							AchievementManager.setAchievementData(result);
							Gson gson = new Gson();
							achievementData = gson.fromJson(result, AchievementData.class);
							// The UI update is posted to mHandler's thread rather than run inside
							// the response callback.
							mHandler.post(new Runnable() {
								
								@Override
								public void run() {
									setPageData();
								}
							});
						}catch(Exception e){
							e.printStackTrace();
							closeLoading();
							System.out.println("error="+e.toString());
						}
					}
		
					@Override
					public void onFailure(Exception error) {
						super.onFailure(error);
						closeLoading();
					}
		
					@Override
					public void onBadConnected() {
						super.onBadConnected();
						closeLoading();
						ToastUtils.showToast(AchievementActivity.this,
								R.string.net_error);
					}
				});
				httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
			}
			
		}


	}
	
	/**
	 * 根据授权数据刷新各授权页和勋章
	 */
	private void setPageData() {
		try {
			if(achievementData != null){
				boolean isSinaAuthorized = achievementData.isSinaAuthorized();
				layoutSinaView.showContent(isSinaAuthorized);
				if(isSinaAuthorized){
					modelIVs2.setImageResource(imgIds[1]);
				}else{
					modelIVs2.setImageResource(R.drawable.no_medal);
				}
				
				boolean isTencentAuthorized = achievementData.isTencentAuthorized();
				layoutTencentView.showContent(isTencentAuthorized);
				if(isTencentAuthorized){
					modelIVs6.setImageResource(imgIds[5]);
				}else{
					modelIVs6.setImageResource(R.drawable.no_medal);
				}
				
				boolean isRenrenAuthorized = achievementData.isRenrenAuthorized();
				layoutRenrenView.showContent(isRenrenAuthorized);
				if(isRenrenAuthorized){
					modelIVs3.setImageResource(imgIds[2]);
				}else{
					modelIVs3.setImageResource(R.drawable.no_medal);
				}
				
				boolean isXuexinAuthorized = achievementData.isXuexinAuthorized();
				layoutXuexinView.showContent(isXuexinAuthorized);
				if(isXuexinAuthorized){
					modelIVs4.setImageResource(imgIds[3]);
				}else{
					modelIVs4.setImageResource(R.drawable.no_medal);
				}
				
				boolean isBankCardAuthorized = achievementData.isBankCardAuthorized();
				layoutBankCardView.showContext(isBankCardAuthorized);
				layoutBankCardView.setAuthCardsText(achievementData.getBoundBankcardCount());
				if(isBankCardAuthorized){
					modelIVs7.setImageResource(imgIds[6]);
				}else{
					modelIVs7.setImageResource(R.drawable.no_medal);
				}
				
				boolean isEmailAuthorized = achievementData.isEmailAuthorized();
				layoutCreditCardView.showContent(isEmailAuthorized);
				if(isEmailAuthorized){
					modelIVs5.setImageResource(imgIds[4]);
				}else{
					modelIVs5.setImageResource(R.drawable.no_medal);
				}
				
				boolean isTaobaoAuthorized = achievementData.isTaobaoAuthorized();
				layoutTaoBaoView.showContent(isTaobaoAuthorized);
				if(isTaobaoAuthorized){
					modelIVs1.setImageResource(imgIds[0]);
				}else{
					modelIVs1.setImageResource(R.drawable.no_medal);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		initAchievementMedal();
		// Looks up the seven dot views in id order, so dotIVs lines up with the pager positions.
		for (int i = 0; i < TOTAL_COUNT; i++) {
			dotIVs[i] = (ImageView) findViewById(dotIV_IDs[i]);
		}
		btnAchievement = (Button) findViewById(R.id.achievement_btn);
		btnAchievement.setOnClickListener(this);
		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		viewPagerContainer = (RelativeLayout) this.findViewById(R.id.pager_layout); 
		
		viewPager.setAdapter(new MyPagerAdapter());
		// With a limit of seven, all seven pages stay instantiated, so each prebuilt auth view is
		// added once and is not removed while paging.
		viewPager.setOffscreenPageLimit(TOTAL_COUNT);// 缓存滑动view
		// Leaves a 3-pixel gap between pages. ZoomOutPageTransformer then draws each page as it
		// scrolls, drawing in reverse order.
		viewPager.setPageMargin(3);
		MyOnPageChangeListener myOnPageChangeListener = new MyOnPageChangeListener();
		viewPager.setOnPageChangeListener(myOnPageChangeListener);
		viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		// Touches on the surrounding container are passed to the pager, so swiping anywhere in the
		// container area turns pages. The return value reports whether the pager consumed the
		// touch.
		viewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return viewPager.dispatchTouchEvent(event);
			}
		});
	}
	
	private void initAchievementMedal(){
		modelIVs1 = (ImageView) this.findViewById(R.id.achievement_medal_01);
		modelIVs2 = (ImageView) this.findViewById(R.id.achievement_medal_02);
		modelIVs3 = (ImageView) this.findViewById(R.id.achievement_medal_03);
		modelIVs4 = (ImageView) this.findViewById(R.id.achievement_medal_04);
		modelIVs5 = (ImageView) this.findViewById(R.id.achievement_medal_05);
		modelIVs6 = (ImageView) this.findViewById(R.id.achievement_medal_06);
		modelIVs7 = (ImageView) this.findViewById(R.id.achievement_medal_07);
	}

	private void initAuthBlockView() {
		// Builds each page view once with the activity context and sets its icon. Taobao (page 0)
		// gets setLeftView(true) and bank card (page 6) gets setRightView(true), so only the first
		// and last pages get these calls.
		layoutSinaView = new SinaAuthView(this);
		layoutSinaView.setImageViewIcon();
		layoutRenrenView = new RenrenAuthView(this);
		layoutRenrenView.setImageViewIcon();
		layoutCreditCardView = new CreditCardAuthView(this);
		layoutCreditCardView.setImageViewIcon();
		layoutTencentView = new TencentAuthView(this);
		layoutTencentView.setImageViewIcon();
		layoutXuexinView = new XuexinAuthView(this);
		layoutXuexinView.setImageViewIcon();
		layoutBankCardView = new BankCardAuthView(this);
		layoutBankCardView.setImageViewIcon();
		layoutBankCardView.setRightView(true);
		layoutTaoBaoView = new TaobaoAuthView(this);
		layoutTaoBaoView.setImageViewIcon();
		layoutTaoBaoView.setLeftView(true);
	}
	private XuexinAuthView layoutXuexinView;

	/**
	 * Registers eight observers, each removed again in onDestroy. The Sina, Tencent and Renren
	 * action observers are not registered here, because they are handed straight to
	 * AchievementNetManager.
	 */
	private void initObservers() {
		AlrozoAgent.getAlrozoAgent().addUserBindTencentObservers(userBindTencentObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindRenrenObservers(userBindRenrenObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindSinaObservers(userBindSinaObserverImpl);
		AlrozoAgent.getAlrozoAgent().addLoginStateObservers(userLoginStateObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindEmailObservers(userBindEmailObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindBankCardObservers(userBindBankCardObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindXueXinObserver(userBindXueXinObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindTaobaoObserver(userBindTaobaoObserverImpl);
	}

	/**
	 * A selected page moves the red dot. Scrolling and scroll-state changes redraw the container
	 * so it stays in step with the pager.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageSelected(int position) {
			setDot(position);
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if(viewPagerContainer != null) viewPagerContainer.invalidate();
		}

		public void onPageScrollStateChanged(int state) {
			if(viewPagerContainer != null) viewPagerContainer.invalidate();
		}
	}
	
	class MyPagerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			// Seven fixed pages, in the same order as the medals.
			return TOTAL_COUNT;
		}

		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each position maps to one prebuilt view, which is added at index position and then
			// given a reference to the pager. Outside 0–6 commonView stays null, setViewPager
			// throws and is caught, and null is returned.
			CommonView commonView = (CommonView)null;
			try {
				if (position == 0) {
					((ViewPager) container).addView(layoutTaoBaoView, position);
					commonView = layoutTaoBaoView;
				} else if (position == 1) {
					((ViewPager) container).addView(layoutSinaView, position);
					commonView = layoutSinaView;
				} else if (position == 2) {
					((ViewPager) container).addView(layoutRenrenView, position);
					commonView = layoutRenrenView;
				} else if (position == 3) {
					((ViewPager) container).addView(layoutXuexinView, position);
					commonView = layoutXuexinView;
				} else if (position == 4) {
					((ViewPager) container).addView(layoutCreditCardView, position);
					commonView = layoutCreditCardView;
				} else if (position == 5) {
					((ViewPager) container).addView(layoutTencentView, position);
					commonView = layoutTencentView;
				} else if (position == 6) {
					((ViewPager) container).addView(layoutBankCardView, position);
					commonView = layoutBankCardView;
				}
				commonView.setViewPager(viewPager);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return commonView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}
	}
	
	/**
	 * The observers are held in fields so onDestroy passes the same instances to AlrozoAgent's
	 * remove calls that initObservers added.
	 */
	private UserBindTaobaoObserverImpl userBindTaobaoObserverImpl = new UserBindTaobaoObserverImpl();
	private UserBindXueXinObserverImpl userBindXueXinObserverImpl = new UserBindXueXinObserverImpl();
	private UserBindBankCardObserverImpl userBindBankCardObserverImpl = new UserBindBankCardObserverImpl();//银行卡授权
	private UserBindEmailObserverImpl userBindEmailObserverImpl = new UserBindEmailObserverImpl();//邮箱授权
	private UserLoginStateObserverImpl userLoginStateObserverImpl = new UserLoginStateObserverImpl();
	private UserBindSinaObserverImpl userBindSinaObserverImpl = new UserBindSinaObserverImpl();
	private UserBindSinaActionObserverImpl userBindSinaActionObserverImpl = new UserBindSinaActionObserverImpl();
	private UserBindTencentObserverImpl userBindTencentObserverImpl = new UserBindTencentObserverImpl();
	private UserBindTencentActionObserverImpl userBindTencentActionObserverImpl = new UserBindTencentActionObserverImpl();
	private UserBindRenrenObserverImpl userBindRenrenObserverImpl = new UserBindRenrenObserverImpl();
	private UserBindRenrenActionObserverImpl userBindRenrenActionObserverImpl = new UserBindRenrenActionObserverImpl();
	
	private class UserBindTaobaoObserverImpl implements
			AlrozoObserver.UserBindTaobaoObserver {

		@Override
		public void handle(boolean result) {

			if (result) {
				modelIVs1.setImageResource(imgIds[0]);
				layoutTaoBaoView.showContent();

				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_success);
				// Setting the new-auth flag makes the achievement button offer "直接刷新" through
				// showNewAuthDialog, unless isNewAuth picks the all-done dialog first.
				AuthManager.setNewAuthItem(true);
				layoutTaoBaoView.showContent(true);
				loadArchievementList();
				
			} else {
				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_fail);
			}
		}
	}
	
	private class UserBindXueXinObserverImpl implements
			AlrozoObserver.UserBindXueXinObserver {

		@Override
		public void handle(boolean isBindXuexin) {
			// 判断该用户是否完成学信网授权
			if (isBindXuexin) {
				modelIVs4.setImageResource(imgIds[3]);
				layoutXuexinView.showContent();

				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_success);
				AuthManager.setNewAuthItem(true);
				loadArchievementList();
			}else{
				 ToastUtils.showToast(AchievementActivity.this,
								R.string.item_auth_fail);
			}

		}
	}
	private class UserBindBankCardObserverImpl implements
			AlrozoObserver.UserBindBankCardObserver {

		@Override
		public void handle(boolean isBindBankCard) {
			// 判断该用户是否绑定银行卡
			if (isBindBankCard) {
				modelIVs7.setImageResource(imgIds[6]);
				layoutBankCardView.showContent();

				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_success);
				AuthManager.setNewAuthItem(true);
				loadArchievementList();
			}else{
				 ToastUtils.showToast(AchievementActivity.this,
								R.string.item_auth_fail);
			}
		}
	}
	/**
	 * 邮箱验证的观察者实现类
	 * void
	 *
	 */
	private class UserBindEmailObserverImpl implements
	AlrozoObserver.UserBindEmailObserver {



		/**
		 * An email bind result drives medal 5 and the credit card page, matching setPageData. The
		 * success toast here is shown with Toast.LENGTH_LONG.
		 */
		@Override
		public void handle(boolean isBindEmail) {
			if (isBindEmail) {
				modelIVs5.setImageResource(imgIds[4]);
				layoutCreditCardView.showContent(true);
				Toast.makeText(AchievementActivity.this,
						R.string.item_auth_success, Toast.LENGTH_LONG).show();
				AuthManager.setNewAuthItem(true);
				loadArchievementList();
			}else{
				 ToastUtils.showToast(AchievementActivity.this,
								R.string.item_auth_fail);
			}
			
		}



}
	
	private class UserLoginStateObserverImpl implements
			AlrozoObserver.LoginStateObserver {

		@Override
		public void handle(boolean isLogin) {
			
			if (isLogin) {
				//更新数据
				loadArchievementList();
			}
		}

	}
	
	/**
	 * Sina, Tencent and Renren bind in two steps. This observer gets the third-party result, then
	 * AchievementNetManager reports the server outcome to the matching Action observer. The Action
	 * observers are passed in directly and never registered with AlrozoAgent.
	 */
	private class UserBindSinaObserverImpl implements
			AlrozoObserver.UserBindSinaObserver {

		@Override
		public void handle(String sinaUid, String sinaToken) {
			// The customer id is read when the callback fires, not when the screen opened, and is
			// sent along with the Sina uid and token.
			String CUSTOMER_ID = AccountManager.getCustomerId();
			AchievementNetManager.createSinaRequest(AchievementActivity.this, CUSTOMER_ID, sinaUid, sinaToken, userBindSinaActionObserverImpl);
		}

	}
	 
	private class UserBindSinaActionObserverImpl implements
 	AlrozoObserver.UserBindSinaActionObserver{

		@Override
		public void handle(boolean flag) {

			// After onDestroy, gcView has nulled the page views, so a server result that arrives
			// late returns here without touching the UI. The Tencent and Renren action observers
			// use the same check.
			if (layoutSinaView == null) {
				return;
			}
			if (flag) {
				TCAgent.onEvent(AchievementActivity.this, "新浪微博", "攒额度－新浪微博-成功");
				modelIVs2.setImageResource(imgIds[1]);
				layoutSinaView.showContent();

				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_success);
				AuthManager.setNewAuthItem(true);
				loadArchievementList();
			}else{
				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_fail);
				TCAgent.onEvent(AchievementActivity.this, "新浪微博", "攒额度－新浪微博-失败");
			}

		}

	}
	private class UserBindTencentObserverImpl implements
	AlrozoObserver.UserBindTencentObserver{

		@Override
		public void handle(boolean result) {

			// A false result is ignored: no request is sent and no message is shown. The server
			// bind only starts when the third-party step succeeded.
			if (result) {
				String CUSTOMER_ID = AccountManager.getCustomerId();
				AchievementNetManager.createTencentRequest(AchievementActivity.this, CUSTOMER_ID, userBindTencentActionObserverImpl);
			}
		}
	}
	private class UserBindTencentActionObserverImpl implements
			AlrozoObserver.UserBindTencentActionObserver {

		@Override
		public void handle(boolean flag) {

			if (layoutTencentView == null) {
				return;
			}
			if (flag) {
				TCAgent.onEvent(AchievementActivity.this, "腾信微博", "攒额度－腾信微博-成功");
				modelIVs6.setImageResource(imgIds[5]);
				layoutTencentView.showContent();

				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_success);
				AuthManager.setNewAuthItem(true);
				
				loadArchievementList();
			}else{
				// Unlike the other sources, a Tencent failure is reported in a one-button dialog
				// rather than a toast, and is then logged to TalkingData.
				DialogUtils.showOneBtnDialog(getString(R.string.item_auth_fail),
						"确定", null);
				TCAgent.onEvent(AchievementActivity.this, "腾信微博", "攒额度－腾信微博-失败");
			}

		}

	}
	
	private class UserBindRenrenObserverImpl implements
	AlrozoObserver.UserBindRenrenObserver{

		@Override
		public void handle(boolean result) {

			if (result) {
				// Same as Tencent: only a successful Renren step sends the server bind, and the
				// outcome reaches userBindRenrenActionObserverImpl.
				AchievementNetManager.createRenrenRequest(AchievementActivity.this,AccountManager.getCustomerId(), userBindRenrenActionObserverImpl);
			}
		}
	}

	private class UserBindRenrenActionObserverImpl implements
	AlrozoObserver.UserBindRenrenActionObserver{

		@Override
		public void handle(boolean flag) {

			if (layoutRenrenView == null) {
				return;
			}
			// On success it logs to TalkingData, shows medal 3, shows two toasts, sets the
			// new-auth flag and reloads. On failure it shows a toast and logs the failure.
			if (flag) {
				TCAgent.onEvent(AchievementActivity.this, "人人网", "攒额度－人人网-成功");
				modelIVs3.setImageResource(imgIds[2]);
				layoutRenrenView.showContent();

				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_success);
				
				ToastUtils.showToast(AchievementActivity.this,"人人授权成功");
				
				AuthManager.setNewAuthItem(true);
				loadArchievementList();
			}else{
				ToastUtils.showToast(AchievementActivity.this,
						R.string.item_auth_fail);
				TCAgent.onEvent(AchievementActivity.this, "人人网", "攒额度－人人网-失败");
			}

		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, including login request 239, is passed to the shared SSO handler in
		// AuthorUtils whenever one is set.
		if (AuthorUtils.mSsoHandler != null) {
			AuthorUtils.mSsoHandler.authorizeCallBack(requestCode, resultCode,
					data);
		}
	}
	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// observer 的unbind 必须做,否则会无法释放内存
		AlrozoAgent
				.getAlrozoAgent().removeUserBindTencentObserver(userBindTencentObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindRenrenObserver(userBindRenrenObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindSinaObserver(userBindSinaObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeLoginStateObserver(
				userLoginStateObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindEmailObserver(
				userBindEmailObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindBankCardObserver(
				userBindBankCardObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindXueXinObserver(userBindXueXinObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindTaobaoObserver(userBindTaobaoObserverImpl);
		// Clears the stored response so AchievementManager holds no data from this screen after it
		// closes.
		AchievementManager.setAchievementData(null);
		
		TCAgent.onEvent(AchievementActivity.this, "button", "攒额度-1-返回");
		// Nulls the page views last, after the observers are removed, so the action observers'
		// null checks and setPageData's try block absorb any callback that still arrives.
		gcView();
	}
	
	private void gcView(){
		// These fields are checked for null only by the three action observers. Other code that
		// touches them relies on surrounding try blocks.
		layoutTencentView=null;
		layoutSinaView=null;
		layoutRenrenView=null;
		layoutXuexinView=null;
		layoutBankCardView =null;
		layoutCreditCardView=null;
		layoutTaoBaoView=null;
	}
	
	@Override
	protected String getTitleStr() {
		// Title text shown in the shared title bar.
		return "攒额度";
	}
}

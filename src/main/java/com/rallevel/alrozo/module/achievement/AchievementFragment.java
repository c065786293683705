/*
 * Shows seven authorization items as medal icons above a swiping ViewPager of matching card views,
 * and lets a logged-in user send a refresh request once new authorizations exist. initViews
 * registers observers with AlrozoAgent and builds the views; onResume then fetches the achievement
 * JSON, which is parsed into achievementData and pushed into the medals and cards by setPageData.
 * The same index, 0 to 6, ties together each medal, its drawable in imgIds, its indicator dot and
 * its pager page. Bind observers update one item at once, set the new-authorization flag in
 * AuthManager and reload the list; onDestroy unregisters them and drops the card views.
 */
package com.rallevel.alrozo.module.achievement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseFragment;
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
import com.rallevel.alrozo.module.main.MainActivity;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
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
 * Fragment for the achievement screen; it is the click listener for both title buttons, the claim
 * button and all seven medals, and onClick tells them apart by view id.
 */
@SuppressLint("ValidFragment")
public class AchievementFragment extends BaseFragment implements OnClickListener {

    /**
     * Claim button; tapping it runs getAchievementAction.
     */
    private Button btnAchievement;

    /**
     * Each layout* field holds one card view, created once in initAuthBlockView and reused as a
     * ViewPager page; gcView sets them to null in onDestroy, which is why the action observers
     * check them for null.
     */
    private TencentAuthView layoutTencentView;

    private BankCardAuthView layoutBankCardView;

    private SinaAuthView layoutSinaView;

    private RenrenAuthView layoutRenrenView;

    private XuexinAuthView layoutXuexinView;

    private TaobaoAuthView layoutTaoBaoView;

    private CreditCardAuthView layoutCreditCardView;

    private ViewPager viewPager;

    private RelativeLayout viewPagerContainer;

    /**
     * Medal icons, found in initAchievementMedal; modelIVs1 to modelIVs7 belong to pages 0 to 6
     * and to imgIds[0] to imgIds[6], and show no_medal while their item is not authorized.
     */
    private ImageView modelIVs1;

    private ImageView modelIVs2;

    private ImageView modelIVs3;

    private ImageView modelIVs4;

    private ImageView modelIVs5;

    private ImageView modelIVs6;

    private ImageView modelIVs7;

    /**
     * Indicator dots, filled from dotIV_IDs in initView; setDot paints the one at the selected
     * page red.
     */
    private ImageView[] dotIVs = new ImageView[7];

    /**
     * Latest parsed server response; it stays null until the first successful load and is read by
     * setPageData and getAchievementAction.
     */
    private AchievementData achievementData;

    /**
     * Dot view ids in page order, so entry i must be the dot for page i.
     */
    private int[] dotIV_IDs = new int[] {
            R.id.achievement_dot_01, R.id.achievement_dot_02,
            R.id.achievement_dot_03, R.id.achievement_dot_04,
            R.id.achievement_dot_05, R.id.achievement_dot_06,
            R.id.achievement_dot_07
    };

    /**
     * Earned-medal drawables in page order, so imgIds[i] is shown on the medal for page i.
     */
    private int[] imgIds = new int[] {
            R.drawable.medal_01, R.drawable.medal_02, R.drawable.medal_03,
            R.drawable.medal_04, R.drawable.medal_05, R.drawable.medal_06,
            R.drawable.medal_07
    };

    /**
     * Page count used by the adapter, the offscreen limit and the dot loop; it must equal the
     * length of dotIVs, dotIV_IDs and imgIds and the number of branches in instantiateItem, or an
     * index overflows or a page comes back null.
     */
    private final int TOTAL_COUNT = 7;

    /**
     * Observer objects are kept in fields so that the same instances registered in initObservers
     * can be removed in onDestroy.
     */
    private UserBindTaobaoObserverImpl userBindTaobaoObserverImpl = new UserBindTaobaoObserverImpl();

    private UserBindXueXinObserverImpl userBindXueXinObserverImpl = new UserBindXueXinObserverImpl();

    private UserBindBankCardObserverImpl userBindBankCardObserverImpl = new UserBindBankCardObserverImpl();

    private UserBindEmailObserverImpl userBindEmailObserverImpl = new UserBindEmailObserverImpl();

    private UserLoginStateObserverImpl userLoginStateObserverImpl = new UserLoginStateObserverImpl();

    private UserBindSinaObserverImpl userBindSinaObserverImpl = new UserBindSinaObserverImpl();

    /**
     * The action observers are never registered with AlrozoAgent; they are handed to
     * AchievementNetManager to receive the result of the bind request sent after a platform
     * authorization.
     */
    private UserBindSinaActionObserverImpl userBindSinaActionObserverImpl

    = new UserBindSinaActionObserverImpl();

    private UserBindTencentObserverImpl userBindTencentObserverImpl = new UserBindTencentObserverImpl();

    private UserBindTencentActionObserverImpl userBindTencentActionObserverImpl

    = new UserBindTencentActionObserverImpl();

    private UserBindRenrenObserverImpl userBindRenrenObserverImpl = new UserBindRenrenObserverImpl();

    private UserBindRenrenActionObserverImpl userBindRenrenActionObserverImpl

    = new UserBindRenrenActionObserverImpl();

    /**
     * Public no-argument constructor, which the framework needs when it recreates the fragment.
     */
    public AchievementFragment() {

    }

    /**
     * 描述：视图的layout id.
     * 
     * @return
     * @see BaseFragment#getLayoutResID()
     */
    @Override
    protected int getLayoutResID() {
        // This layout must contain every id looked up in initView and initAchievementMedal, as
        // well as the seven dot ids.
        return R.layout.activity_achievement12;
    }

    /**
     * 初始化视图.
     * 
     * @see BaseFragment#initViews()
     */
    @Override
    protected void initViews() {

        // The fragment handles both title button clicks itself; onClick matches the left one by
        // public_title_left_iv and the right one by public_title_right_tv.
        showLeftBtn(R.drawable.main_left_menu, this);

        showRightBtn("额度详情", this);

        // Order matters: the card views must exist before initView sets the adapter that returns
        // them as pages, and initView must find the medals before initCardClickEvent attaches
        // listeners to them.
        initObservers();
        initAuthBlockView();

        initView();
        initCardClickEvent();

        // Same touch mode that onPageSelected sets for page 0, which matches the pager's starting
        // page.
        AlrozoApp.getInstance().getSlidingMenu().setTouchModeAbove(1);

    }

    /**
     * 加载数据.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so items authorized on another screen show up when the user
        // comes back.
        loadArchievementList();

    }

    /**
     * 描述： 设置徽章的点击事件.
     */
    private void initCardClickEvent() {

        // Every medal click goes to onClick, which moves the pager to that medal's page.
        modelIVs1.setOnClickListener(this);
        modelIVs2.setOnClickListener(this);
        modelIVs3.setOnClickListener(this);
        modelIVs4.setOnClickListener(this);
        modelIVs5.setOnClickListener(this);
        modelIVs6.setOnClickListener(this);
        modelIVs7.setOnClickListener(this);

    }

    /**
     * 描述：添加数据.
     */
    private void setPageData() {

        // Any exception is caught here so a partly filled response cannot crash the screen; a null
        // achievementData leaves the medals and cards as they were.
        try {
            if (achievementData != null) {

                // 添加新浪微博授权认证框数据

                boolean isSinaAuthorized = achievementData.isSinaAuthorized();

                // Each item follows the same pattern: the card shows its authorized or
                // unauthorized state, and the medal at the same page index switches between imgIds
                // and no_medal. For example, if isSinaAuthorized is true, the card on page 1 shows
                // its authorized content and modelIVs2 gets imgIds[1].
                layoutSinaView.showContent(isSinaAuthorized);

                if (isSinaAuthorized) {
                    modelIVs2.setImageResource(imgIds[1]);
                } else {
                    modelIVs2.setImageResource(R.drawable.no_medal);
                }

                // 添加腾讯微博授权认证框数据

                boolean isTencentAuthorized = achievementData.isTencentAuthorized();

                layoutTencentView.showContent(isTencentAuthorized);

                if (isTencentAuthorized) {
                    modelIVs6.setImageResource(imgIds[5]);
                } else {
                    modelIVs6.setImageResource(R.drawable.no_medal);
                }

                // 添加人人网授权认证框数据

                boolean isRenrenAuthorized = achievementData.isRenrenAuthorized();

                layoutRenrenView.showContent(isRenrenAuthorized);

                if (isRenrenAuthorized) {
                    modelIVs3.setImageResource(imgIds[2]);
                } else {
                    modelIVs3.setImageResource(R.drawable.no_medal);
                }

                // 添加学信网授权认证框数据

                boolean isXuexinAuthorized = achievementData.isXuexinAuthorized();

                layoutXuexinView.showContent(isXuexinAuthorized);

                if (isXuexinAuthorized) {
                    modelIVs4.setImageResource(imgIds[3]);
                } else {
                    modelIVs4.setImageResource(R.drawable.no_medal);
                }

                // 添加绑定银行卡授权认证框数据

                boolean isBankCardAuthorized = achievementData.isBankCardAuthorized();

                // The bank card item calls showContext rather than showContent, and its card also
                // shows the bound card count taken from the response.
                layoutBankCardView.showContext(isBankCardAuthorized);

                layoutBankCardView.setAuthCardsText(achievementData.getBoundBankcardCount());

                if (isBankCardAuthorized) {
                    modelIVs7.setImageResource(imgIds[6]);
                } else {
                    modelIVs7.setImageResource(R.drawable.no_medal);
                }

                // 添加邮箱授权认证框数据

                boolean isEmailAuthorized = achievementData.isEmailAuthorized();

                // The email flag drives layoutCreditCardView and medal 5, which is page 4.
                layoutCreditCardView.showContent(isEmailAuthorized);

                if (isEmailAuthorized) {
                    modelIVs5.setImageResource(imgIds[4]);
                } else {
                    modelIVs5.setImageResource(R.drawable.no_medal);
                }

                // 添加淘宝授权认证框数据

                boolean isTaobaoAuthorized = achievementData.isTaobaoAuthorized();

                layoutTaoBaoView.showContent(isTaobaoAuthorized);

                if (isTaobaoAuthorized) {
                    modelIVs1.setImageResource(imgIds[0]);
                } else {
                    modelIVs1.setImageResource(R.drawable.no_medal);
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * 描述：初始化视图.
     */
    private void initView() {

        // The medals must be found here, because initCardClickEvent runs after initView and uses
        // them.
        initAchievementMedal();

        // Fills dotIVs from dotIV_IDs in page order.
        for (int i = 0; i < TOTAL_COUNT; i++) {
            dotIVs[i] = (ImageView) findViewById(dotIV_IDs[i]);
        }

        btnAchievement = (Button) findViewById(R.id.achievement_btn);
        btnAchievement.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPagerContainer = (RelativeLayout) findViewById(R.id.pager_layout);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // With a limit of seven and only seven pages, every page stays instantiated, so swiping
        // does not make destroyItem remove card views.
        viewPager.setOffscreenPageLimit(TOTAL_COUNT);

        // Leaves a 3-pixel gap between pages.
        viewPager.setPageMargin(3);

        MyOnPageChangeListener myOnPageChangeListener = new MyOnPageChangeListener();
        viewPager.setOnPageChangeListener(myOnPageChangeListener);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Returning true consumes the container's touch events on every page except the first; on
        // page 0 it returns false, so the events pass on.
        viewPagerContainer.setOnTouchListener(new OnTouchListener() {

            // 只有第一页不拦截触摸事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For example, on page 0 this returns false; after swiping to page 3 it returns
                // true.
                return viewPager.getCurrentItem() != 0;
            }
        });

        AlrozoApp.getInstance().getSlidingMenu().setTouchModeAbove(1);
    }

    /**
     * 描述：加载徽章的图形.
     */
    private void initAchievementMedal() {

        modelIVs1 = (ImageView) findViewById(R.id.achievement_medal_01);
        modelIVs2 = (ImageView) findViewById(R.id.achievement_medal_02);
        modelIVs3 = (ImageView) findViewById(R.id.achievement_medal_03);
        modelIVs4 = (ImageView) findViewById(R.id.achievement_medal_04);
        modelIVs5 = (ImageView) findViewById(R.id.achievement_medal_05);
        modelIVs6 = (ImageView) findViewById(R.id.achievement_medal_06);
        modelIVs7 = (ImageView) findViewById(R.id.achievement_medal_07);
    }

    /**
     * 描述：初始化授权视图.
     */
    private void initAuthBlockView() {

        // Each card is created with the host activity and given its icon; the bank card, on the
        // last page, also gets setRightView(true), and the Taobao card, on the first page, gets
        // setLeftView(true).
        layoutSinaView = new SinaAuthView(getActivity());
        layoutSinaView.setImageViewIcon();
        layoutRenrenView = new RenrenAuthView(getActivity());
        layoutRenrenView.setImageViewIcon();
        layoutCreditCardView = new CreditCardAuthView(getActivity());
        layoutCreditCardView.setImageViewIcon();
        layoutTencentView = new TencentAuthView(getActivity());
        layoutTencentView.setImageViewIcon();
        layoutXuexinView = new XuexinAuthView(getActivity());
        layoutXuexinView.setImageViewIcon();
        layoutBankCardView = new BankCardAuthView(getActivity());
        layoutBankCardView.setImageViewIcon();
        layoutBankCardView.setRightView(true);
        layoutTaoBaoView = new TaobaoAuthView(getActivity());
        layoutTaoBaoView.setImageViewIcon();
        layoutTaoBaoView.setLeftView(true);
    }

    /**
     * 注册Observers.
     */
    private void initObservers() {

        // Each observer added here is removed in onDestroy; the action observers are not added
        // here.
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
     * 描述：加载Achievenment List.
     */
    private void loadArchievementList() {

        // Without a connection, only a toast is shown and achievementData keeps its previous
        // value.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), R.string.net_not_connected);
        } else {
            String CUSTOMER_ID = AccountManager.getCustomerId();

            // A logged-out user, meaning an empty customer id, gets no request and no message; the
            // login observer calls this method again once a login is reported.
            if (!TextUtils.isEmpty(CUSTOMER_ID)) {

                HttpRequest httpRequest = AppRequestFactory.createArchievementListRequest(CUSTOMER_ID);
                httpRequest.setResponseHandler(new ResponseHandler() {
                    /**
                     * 开始运行查询请求菊花方法.
                     * 
                     * @see ResponseHandler#onStart()
                     */
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator is closed again in onSuccess, onFailure and
                        // onBadConnected.
                        showLoading("");
                    }

                    /**
                     * 成功获取获取查询请求json字符串方法.
                     * 
                     * @param content
                     *        服务器返回的内容
                     * @see ResponseHandler#onSuccess(Object)
                     */
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);

                        Logger.e("loadArchievementList=" + content);

                        closeLoading();
                        String result = String.valueOf(content);

                        // The raw JSON is stored in AchievementManager before parsing, so it is
                        // kept even if the Gson step throws; onDestroy resets it to null.
                        try {
                            // 加载json数据
                            AchievementManager.setAchievementData(result);

                            Gson gson = new Gson();
                            // Gson maps the JSON fields onto AchievementData; if parsing throws,
                            // the catch below leaves the previous achievementData and page state
                            // in place.
                            achievementData = gson.fromJson(content + "", AchievementData.class);
                            setPageData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    /**
                     * 连接成功获取服务器返回信息错误回调方法.
                     * 
                     * @param error
                     *        具体异常错误
                     * @see ResponseHandler#onFailure(Exception)
                     */
                    @Override
                    public void onFailure(Exception error) {
                        // A failed response only closes the loading indicator and shows no
                        // message.
                        super.onFailure(error);
                        closeLoading();
                    }

                    /**
                     * 网络不可用时方法.
                     * 
                     * @see ResponseHandler#onBadConnected()
                     */
                    @Override
                    public void onBadConnected() {
                        super.onBadConnected();
                        closeLoading();
                        ToastUtils.showToast(getActivity(), R.string.net_error);
                    }
                });

                // Sends the request on the shared app HTTP engine; the handler methods above run
                // when it reports back.
                httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
            }

        }

    }

    /**
     * 标题.
     * 
     * @return
     * @see BaseFragment#getTitleStr()
     */
    @Override
    protected String getTitleStr() {

        return "攒额度";
    }

    /**
     * 描述：点击事件.
     * 
     * @param v
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id and ignores any id that is not listed; the left title button casts
        // the host to MainActivity, so this fragment must be hosted there.
        switch (v.getId()) {
        // 点击标题左侧按钮
            case R.id.public_title_left_iv:
                ((MainActivity) getActivity()).openMene();
                break;
            // 领取Button
            case R.id.achievement_btn:
                getAchievementAction();
                break;

            // 淘宝
            case R.id.achievement_medal_01:
                // Each medal case maps achievement_medal_0n to page n-1; for example, tapping
                // achievement_medal_04 scrolls to page 3, the layoutXuexinView card.
                setCurrentPage(0);
                break;

            // 新浪微博
            case R.id.achievement_medal_02:

                setCurrentPage(1);

                break;
            // 人人
            case R.id.achievement_medal_03:

                setCurrentPage(2);
                break;

            // 学信网
            case R.id.achievement_medal_04:

                setCurrentPage(3);
                break;

            // 邮箱
            case R.id.achievement_medal_05:

                setCurrentPage(4);
                break;

            // 腾讯微博
            case R.id.achievement_medal_06:

                setCurrentPage(5);
                break;

            // 银行卡
            case R.id.achievement_medal_07:

                setCurrentPage(6);

                break;

            // 标题右侧按钮
            case R.id.public_title_right_tv:

                // Quota details open only for a logged-in user; anyone else gets the login prompt.
                if (AccountManager.isLogin()) {

                    GoToQuotalDetailAction();

                } else {

                    showUnloginDialog();
                }

                break;

        }
    }

    /**
     * 描述：调到额度详情.
     */
    private void GoToQuotalDetailAction() {
        // IntentUtils starts the quota detail screen from the host activity.
        IntentUtils.showQuotalDetailActivity(getActivity());

    }

    /**
     * 描述：设置当前点击页面.
     * 
     * @param position
     */
    private void setCurrentPage(int position) {
        try {
            // Scrolls smoothly; onPageSelected then updates the dots and the touch mode, and the
            // container is redrawn.
            viewPager.setCurrentItem(position, true);
            if (viewPagerContainer != null) {
                viewPagerContainer.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 领取按钮动作.
     */
    private void getAchievementAction() {
        // 如果用户未登录,需要提示去登录
        String customerId = AccountManager.getCustomerId();

        // The checks run in order: connection, login, promotion state, then authorization state;
        // only the last branches can lead to a refresh request.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), R.string.net_not_connected);
        } else if (TextUtils.isEmpty(customerId)) {
            showUnloginDialog();
        } else {
            // 如果用户登录了，检查用户是否在推广
            if (!AlrozoApp.isCountDown()) {
                // When AlrozoApp.isCountDown() is false, AccountManager.isNewAuth(achievementData)
                // chooses between the all-done dialog and the new-authorization check;
                // achievementData can still be null here if no list load has succeeded.
                boolean isAuthCompeted = AccountManager.isNewAuth(achievementData);

                if (isAuthCompeted) {

                    allAuthFinishDialog();

                } else {
                    // 检查授权的数据是否有新增
                    boolean isHasNewAuth = AuthManager.isHasNewAuthItem();
                    // The flag is set to true by a bind observer through setNewAuthItem(true), and
                    // goMainPage sets it back to false.
                    if (isHasNewAuth) {

                        showNewAuthDialog();

                    } else {

                        // With nothing new, a toast is shown and no request is made.
                        Toast.makeText(getActivity(),

                        R.string.item_ishasnewauth, 2000).show();
                    }
                }
            } else {

                // While AlrozoApp.isCountDown() is true, a toast is shown instead of any dialog or
                // request.
                Toast.makeText(getActivity(),

                R.string.item_request_promoting, 2000)
                       .show();
            }

        }

    }

    /**
     * 描述：进入到刷新额度页面.
     * 
     * @param all
     */
    private void goCountDown(final String all) {

        // all is "all" when called from allAuthFinishDialog and empty when called from
        // showNewAuthDialog, and it is passed to goMainPage unchanged.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), R.string.net_not_connected);
        } else {
            // Only a successful response goes on to goMainPage; a failure or a bad connection just
            // closes the loading indicator.
            HttpRequest httpRequest = AppRequestFactory.createPromoteRequest();
            httpRequest.setResponseHandler(new ResponseHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    closeLoading();
                    Logger.i("createPromoteRequest success..." + content);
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
                    ToastUtils.showToast(getActivity(), R.string.net_error);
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
     * 描述：点击刷新进入主页固定到刷新页面.
     * 
     * @param all
     */
    private void goMainPage(final String all) {

        try {
            // The new-authorization flag and the send flag are cleared first; then the count-down
            // observers are notified with the same all value, the activity stack is cleared and
            // the main activity is opened.
            AuthManager.setNewAuthItem(false);
            AlrozoApp.setHasSend(false);
            AlrozoAgent.getAlrozoAgent().notifyUserNotifyCountDownObserver(all);
            AlrozoApp.clearStack();
            IntentUtils.showMainActivity(getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示全部授权完成的对话框.
     */
    private void allAuthFinishDialog() {

        // The single confirm button starts the refresh request with "all".
        DialogUtils.showOneBtnDialog(getString(R.string.item_allauthfinishdialog),

        getString(R.string.confirm), new OnClickListener() {
            @Override
            public void onClick(View v) {

                goCountDown("all");
            }

        });

    }

    /**
     * 展示新授权对话框.
     */
    public void showNewAuthDialog() {

        // The first button refreshes at once with an empty all value; the second button has a null
        // listener.
        DialogUtils.showTwoBtnDialog(getString(R.string.item_ed_update_need_time_tip), "直接刷新", new OnClickListener() {

            @Override
            public void onClick(View v) {

                goCountDown("");

            }
        }, "继续授权", null);

    }

    /**
     * 展示未登录的对话框.
     */
    public void showUnloginDialog() {
        // The first button has a null listener; the second opens RegistFirstActivity for a result,
        // with request code 239.
        DialogUtils.showTwoBtnDialog("登录授权得超高额度,快快登录/\n注册猛戳刷新额度!", "再逛逛", null, "登录/注册",
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), RegistFirstActivity.class);
                                            startActivityForResult(intent, 239);
                                        }
                                    });
    }

    /**
     * 实例化MyOnPageChangeListener.
     * 
     * @see ViewPager.OnPageChangeListener
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 监听当前页.
         * 
         * @see ViewPager.OnPageChangeListener#onPageSelected(int)
         */
        @Override
        public void onPageSelected(int position) {
            // The dots follow the selected page; the touch mode is set to 1 on page 0 and to 0 on
            // every other page.
            setDot(position);
            switch (position) {
                case 0:
                    AlrozoApp.getInstance().getSlidingMenu().setTouchModeAbove(1);
                    break;
                default:
                    AlrozoApp.getInstance().getSlidingMenu().setTouchModeAbove(0);
                    break;
            }
        }

        @Override

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // The container is redrawn on every scroll step and scroll state change, so what it
            // draws keeps pace with the moving pages.
            if (viewPagerContainer != null) {

                viewPagerContainer.invalidate();

            }

        }

        @Override
        public void onPageScrollStateChanged(int position) {
            if (viewPagerContainer != null) {
                viewPagerContainer.invalidate();
            }
        }

    }

    /**
     * Description: MyPagerAdapter.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returns TOTAL_COUNT, so instantiateItem only receives positions 0 to 6 and each of
            // them matches a branch.
            return TOTAL_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pages are the card views themselves, so the key returned by instantiateItem is
            // compared directly with the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each branch adds the single card instance for its position at child index position
            // and returns it as the page key.
            CommonView commonView = null;

            if (position == 0) {

                container.addView(layoutTaoBaoView, position);

                commonView = layoutTaoBaoView;

            } else if (position == 1) {

                container.addView(layoutSinaView, position);

                commonView = layoutSinaView;

            } else if (position == 2) {

                container.addView(layoutRenrenView, position);

                commonView = layoutRenrenView;

            } else if (position == 3) {

                container.addView(layoutXuexinView, position);

                commonView = layoutXuexinView;

            } else if (position == 4) {

                container.addView(layoutCreditCardView, position);

                commonView = layoutCreditCardView;

            } else if (position == 5) {

                container.addView(layoutTencentView, position);

                commonView = layoutTencentView;

            } else if (position == 6) {

                container.addView(layoutBankCardView, position);

                commonView = layoutBankCardView;
            }

            // Gives the card a reference to this pager.
            commonView.setViewPager(viewPager);

            return commonView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view; the card object stays in its field and is added again if the
            // page is recreated.
            container.removeView((View) object);
        }

    }

    /**
     * 设置指示点.
     * 
     * @param position
     */
    private void setDot(int position) {
        // For example, position 2 sets dotIVs[2] to red and the other six to white.
        for (int i = 0; i < dotIVs.length; i++) {
            if (position == i) {
                dotIVs[i].setImageResource(R.drawable.dot_red);
            } else {
                dotIVs[i].setImageResource(R.drawable.dot_white);
            }
        }

    }

    /**
     * 实例化UserBindTaobaoObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindTaobaoObserver}
     */
    private class UserBindTaobaoObserverImpl implements AlrozoObserver.UserBindTaobaoObserver {

        @Override
        public void handle(boolean result) {
            // On success, the medal and card update at once; then AuthManager is flagged so the
            // claim button offers a refresh, and the list is reloaded from the server. A failure
            // only shows a toast.
            if (result) {

                modelIVs1.setImageResource(imgIds[0]);

                layoutTaoBaoView.showContent(true);

                ToastUtils.showToast(getActivity(), R.string.taobao_auth_success);

                AuthManager.setNewAuthItem(true);
                loadArchievementList();

            } else {

                ToastUtils.showToast(getActivity(), R.string.item_auth_fail);

            }

        }

    }

    /**
     * 实例化UserBindXueXinObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindXueXinObserver}
     */
    private class UserBindXueXinObserverImpl implements AlrozoObserver.UserBindXueXinObserver {

        @Override
        public void handle(boolean isBindXuexin) {

            // Same flow as the other bind observers, but it calls the no-argument showContent.
            if (isBindXuexin) {

                modelIVs4.setImageResource(imgIds[3]);

                layoutXuexinView.showContent();

                ToastUtils.showToast(getActivity(), R.string.item_auth_success);

                AuthManager.setNewAuthItem(true);

                loadArchievementList();
            } else {

                ToastUtils.showToast(getActivity(), R.string.item_auth_fail);

            }

        }

    }

    /**
     * 实例化UserBindBankCardObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindBankCardObserver}
     */
    private class UserBindBankCardObserverImpl implements AlrozoObserver.UserBindBankCardObserver {

        @Override
        public void handle(boolean isBindBankCard) {

            // Success marks medal 7 (page 6) and reloads the list, which also refreshes the bound
            // card count through setPageData.
            if (isBindBankCard) {

                modelIVs7.setImageResource(imgIds[6]);

                layoutBankCardView.showContent();

                ToastUtils.showToast(getActivity(), R.string.item_auth_success);

                AuthManager.setNewAuthItem(true);

                loadArchievementList();
            } else {

                ToastUtils.showToast(getActivity(), R.string.item_auth_fail);

            }

        }

    }

    /**
     * 实例化UserBindEmailObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindEmailObserver}
     */
    private class UserBindEmailObserverImpl implements AlrozoObserver.UserBindEmailObserver {

        @Override
        public void handle(boolean isBindEmail) {
            // Updates medal 5 and the credit-card card on page 4, and uses long toasts directly
            // instead of ToastUtils.
            if (isBindEmail) {
                modelIVs5.setImageResource(imgIds[4]);
                layoutCreditCardView.showContent(true);
                Toast.makeText(getActivity(), R.string.item_auth_success, Toast.LENGTH_LONG).show();
                AuthManager.setNewAuthItem(true);
                loadArchievementList();
            } else {
                Toast.makeText(getActivity(), R.string.item_auth_fail, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * 实例化UserLoginStateObserverImpl.
     * 
     * @see {@link AlrozoObserver.LoginStateObserver}
     */
    private class UserLoginStateObserverImpl implements AlrozoObserver.LoginStateObserver {

        @Override
        public void handle(boolean isLogin) {
            // Only a login triggers a reload; a false value leaves the screen as it is.
            if (isLogin) {
                loadArchievementList();
            }
        }

    }

    /**
     * 实例化UserBindSinaObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindSinaObserver}
     */
    private class UserBindSinaObserverImpl implements AlrozoObserver.UserBindSinaObserver {

        @Override
        public void handle(String sinaUid, String sinaToken) {
            // First step of a two-stage bind: the platform uid and token are sent with the
            // customer id, and the result comes back to userBindSinaActionObserverImpl.
            String CUSTOMER_ID = AccountManager.getCustomerId();

            AchievementNetManager.createSinaRequest(getActivity(), CUSTOMER_ID, sinaUid, sinaToken,
                                                    userBindSinaActionObserverImpl);

        }
    }

    /**
     * 实例化UserBindSinaActionObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindSinaActionObserver}
     */
    private class UserBindSinaActionObserverImpl implements AlrozoObserver.UserBindSinaActionObserver {

        @Override
        public void handle(boolean flag) {
            // These action observers are not removed in onDestroy, so a reply can arrive after
            // gcView has set the cards to null; in that case this check returns early.
            if (layoutSinaView == null) {
                return;
            }
            if (flag) {
                // TCAgent.onEvent records a success or failure analytics event before the screen
                // is updated.
                TCAgent.onEvent(getActivity(), "新浪微博", "攒额度－新浪微博-成功");
                modelIVs2.setImageResource(imgIds[1]);
                layoutSinaView.showContent();
                AuthManager.setNewAuthItem(true);
                ToastUtils.showToast(getActivity(), R.string.item_auth_success);
                loadArchievementList();
            } else {
                TCAgent.onEvent(getActivity(), "新浪微博", "攒额度－新浪微博-失败");
                ToastUtils.showToast(getActivity(), R.string.item_auth_fail);
            }

        }
    }

    /**
     * 实例化UserBindTencentObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindTencentObserver}
     */
    private class UserBindTencentObserverImpl implements AlrozoObserver.UserBindTencentObserver {

        @Override
        public void handle(boolean result) {
            // Only a successful authorization sends the bind request; a false value is ignored and
            // no message is shown.
            if (result) {
                String CUSTOMER_ID = AccountManager.getCustomerId();
                AchievementNetManager.createTencentRequest(getActivity(), CUSTOMER_ID,
                                                           userBindTencentActionObserverImpl);
            }
        }
    }

    /**
     * 实例化UserBindTencentActionObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindTencentActionObserver}
     */
    private class UserBindTencentActionObserverImpl implements AlrozoObserver.UserBindTencentActionObserver {

        @Override
        public void handle(boolean flag) {
            if (layoutTencentView == null) {
                return;
            }
            if (flag) {
                TCAgent.onEvent(getActivity(), "腾信微博", "攒额度－腾信微博-成功");
                modelIVs6.setImageResource(imgIds[5]);
                layoutTencentView.showContent();
                ToastUtils.showToast(getActivity(), R.string.item_auth_success);
                AuthManager.setNewAuthItem(true);
                loadArchievementList();
            } else {
                TCAgent.onEvent(getActivity(), "腾信微博", "攒额度－腾信微博-失败");
                // A failure here shows a one-button dialog rather than a toast.
                DialogUtils.showOneBtnDialog(getString(R.string.item_auth_fail),

                "确定", null);

            }
        }

    }

    /**
     * 实例化UserBindRenrenObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindRenrenObserver}
     */
    private class UserBindRenrenObserverImpl implements AlrozoObserver.UserBindRenrenObserver {

        @Override
        public void handle(boolean result) {
            if (result) {
                // The customer id is read from the shared preference "customer_id", with an empty
                // default, instead of through AccountManager as in the other binds.
                String CUSTOMER_ID = AlrozoApp.getSharedPreference().getString("customer_id", "");
                AchievementNetManager.createRenrenRequest(getActivity(), CUSTOMER_ID, userBindRenrenActionObserverImpl);
            }
        }
    }

    /**
     * 实例化UserBindRenrenActionObserverImpl.
     * 
     * @see {@link AlrozoObserver.UserBindRenrenActionObserver}
     */
    private class UserBindRenrenActionObserverImpl implements AlrozoObserver.UserBindRenrenActionObserver {

        @Override
        public void handle(boolean flag) {

            // Same null guard as in the other action observers.
            if (layoutRenrenView == null) {
                return;
            }
            if (flag) {
                TCAgent.onEvent(getActivity(), "人人网", "攒额度－人人网-成功");
                modelIVs3.setImageResource(imgIds[2]);
                layoutRenrenView.showContent();
                ToastUtils.showToast(getActivity(), R.string.item_auth_success);
                AuthManager.setNewAuthItem(true);
                loadArchievementList();

            } else {
                ToastUtils.showToast(getActivity(), R.string.item_auth_fail);
                TCAgent.onEvent(getActivity(), "人人网", "攒额度－人人网-失败");

            }
        }

    }

    /**
     * 释放内存.
     * 
     * @see BaseFragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes exactly the eight observers added in initObservers.
        AlrozoAgent.getAlrozoAgent().removeUserBindTencentObserver(userBindTencentObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBindRenrenObserver(userBindRenrenObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBindSinaObserver(userBindSinaObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeLoginStateObserver(userLoginStateObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBindEmailObserver(userBindEmailObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBindBankCardObserver(userBindBankCardObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBindXueXinObserver(userBindXueXinObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBindTaobaoObserver(userBindTaobaoObserverImpl);
        // Clears the JSON stored by loadArchievementList.
        AchievementManager.setAchievementData(null);
        gcView();
    }

    private void gcView() {
        // Drops the card views; the action observers check these fields for null afterwards.
        layoutTencentView = null;
        layoutSinaView = null;
        layoutRenrenView = null;
        layoutXuexinView = null;
        layoutBankCardView = null;
        layoutCreditCardView = null;
        layoutTaoBaoView = null;
    }

}

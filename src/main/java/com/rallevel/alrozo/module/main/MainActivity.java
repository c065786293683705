/*
 * Runs the app's main screen: a left sliding menu and a content area whose fragment is swapped
 * when menu items, other screens or the back key ask for it. onCreate puts the screen on the app's
 * activity stack, acts on the launching intent's extras, builds the menu and content, registers
 * observers and a broadcast receiver, and sets up the Weibo share API. onDestroy removes those
 * registrations. The static index and the newContent field record which page is shown.
 * Shared-preference entry markers, keyed by MainEnterType, record how the user reached the points
 * or peek pages, and onKeyUp reads them to decide what the back key does. Weibo share results
 * arrive through onNewIntent and onResponse, and activity results are passed on to the fragment
 * that is shown.
 */
package com.rallevel.alrozo.module.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.model.common.message.UserCenterIndexResponseData;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.module.achievement.AchievementFragment;
import com.rallevel.alrozo.module.help.fragment.HelpAndCallbackFragment;
import com.rallevel.alrozo.module.integral.fragment.WeIntegralFragment;
import com.rallevel.alrozo.module.peeping.PeepingFriendsQuotaFragment;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
import com.rallevel.alrozo.module.user.UserCenterFragment;
import com.rallevel.alrozo.module.withdrawcash.BillAndPaymentFragment;
import com.rallevel.alrozo.msg.center.view.MsgCenterFragment;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.BackgroundUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.InputMethodUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tendcloud.tenddata.TCAgent;

/**
 * MainActivity
 * <p/>
 * 实现IWeiboHandler.Response接口进行新浪微博分享
 *
 */
public class MainActivity extends SlidingFragmentActivity implements
        IWeiboHandler.Response {
    boolean isOpen = false;
    /**
     * 当前页面索引
     */
    public static int index = 1;
    // 主Fragment
    private Fragment mContent;
    // 菜单
    public static SlidingMenu mSlidingMenu;
    /**
     * The fragment last chosen for the content area. onKeyUp and onActivityResult check its type
     * to route keys and results, and onMenuItemClick sets it to null first, so it stays null for a
     * position no case handles.
     */
    Fragment newContent = null;
    /**
     * Request code used when the login/registration screen is started from the login dialog.
     * Because 239 is not 100, 101 or 105, its result goes to the UserCenterFragment branch of
     * onActivityResult.
     */
    private final int REQUEST_CODE_LOGIN = 239;

    /**
     * This activity only holds this data: setUserCenterInfo stores it and getUserCenterInfo
     * returns it.
     */
    private UserCenterIndexResponseData centerIndexResponseData;
    /**
     * 判断是否点击了第二次
     */
    private boolean isSecond = false;
    /**
     * 键盘的开启/关闭
     */
    private boolean isOpened = false;

    /**
     * 左侧菜单Fragment
     */
    private Fragment leftFragment;
    /**
     * Created on the first showDialog call and reused after that, so only one progress dialog
     * exists per activity.
     */
    private ProgressDialog dialog;

    /**
     * * 新浪微博分享实例
     */
    public static IWeiboShareAPI mWeiboShareAPI = null;
    /**
     * 是否应该要退出App
     */
    private boolean mShouldExit = false;

    /**
     * The observers are kept in fields so that the same instances added during creation can be
     * removed in onDestroy.
     */
    private UserBackObserverImpl userBackObserverImpl = new UserBackObserverImpl();
    /**
     * 监听何时用户登录退出了
     */
    private LoginStateObserverImpl loginStateObserverImpl = new LoginStateObserverImpl();
    /**
     * 监听应用切入前台/后台
     */
    private AppBackgroundStateBroadcastReceiver receiver;

    /**
     * 未阅读推送
     **/
    private int pushunreadCount = 0;
    /**
     * 未阅读系统消息
     **/
    private int sysunreadCount;

    /**
     * Added in initViews and removed in onDestroy. When the back key notifies menu-back observers,
     * this instance relaunches the main screen.
     */
    private MenuIsBackObserverImpl menuIsBackObserverImpl = new MenuIsBackObserverImpl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pushed onto the app's activity stack so AlrozoApp.clearStack covers this screen too.
        AlrozoApp.pushStack(this);

        // A bare ACTION_EDIT broadcast with no data is sent each time this screen is created,
        // before any other setup.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_EDIT);
        sendBroadcast(intent);

        // Runs before initViews. It is also called from onNewIntent, so both a fresh launch and a
        // reused instance act on the same extras.
        processExtraData();
        // 固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 获取当前的屏幕分辨率
        Rect fram = new Rect();
        // The visible frame is measured before setContentView. The height stored in
        // AlrozoApp.mWinheight is the window size at that moment.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(fram);
        // 分辨率
        AlrozoApp.mWinheight = fram.height();
        // 初始化界面
        initViews(savedInstanceState);

        // The stored mobile and password preferences are cleared to empty each time the main
        // screen is created.
        AlrozoApp.getInstance().setSharedPreference("mobile", "");
        AlrozoApp.getInstance().setSharedPreference("pass", "");

        // A launch that carries isCancelNotification=true notifies the message-received observers
        // with (true, 2). Without the extra the default is false and nothing is sent.
        boolean isCancelNotification = getIntent().getBooleanExtra("isCancelNotification", false);
        if (isCancelNotification) {
            AlrozoAgent.getAlrozoAgent().notifyUserReceveMsgObserver(true, 2);
        }

        AlrozoAgent.getAlrozoAgent().addUserBackObserver(userBackObserverImpl);
        AlrozoAgent.getAlrozoAgent().addLoginStateObservers(loginStateObserverImpl);

        receiver = new AppBackgroundStateBroadcastReceiver();
        // The receiver listens for the two custom background and foreground actions, and only logs
        // them.
        IntentFilter filter = new IntentFilter("APP_ENTER_BACKGROUND_BROADCAST");

        filter.addAction("APP_ENTER_FOREGROUND_BROADCAST");
        // Registered here and unregistered in onDestroy, so each created instance holds exactly
        // one registration.
        registerReceiver(receiver, filter);

        // Runs after the views are built, so the share API exists by the time the user can open
        // the points or peek pages.
        initWeiboData(savedInstanceState);

        // 清空主页积分偷看入口标记
        Util.saveSharePersistent(this, MainEnterType.MainEnterWeScoreToukuiType.getEnterType(), "");

    }

    /**
     * 初始化新浪微博数据
     *
     * @param savedInstanceState
     */
    private void initWeiboData(Bundle savedInstanceState) {
        // 创建微博API接口对象
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(MainActivity.this,
                "YOUR_WEIBO_APP_KEY");

        // 注册第三方应用到微博客户端中
        if (mWeiboShareAPI.isWeiboAppInstalled() && mWeiboShareAPI.isWeiboAppSupportAPI()) {
            // Registration is attempted only when the Weibo client is installed and supports the
            // share API. Otherwise the API object is still created and stored.
            mWeiboShareAPI.registerApp();
        }

        if (savedInstanceState != null) {
            // Only on recreation from saved state is the current intent checked for a Weibo
            // response here. New intents on a live instance are handled in onNewIntent.
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
        // The same API object is kept in the static field and in AlrozoApp. It is also handed to
        // WeIntegralFragment and PeepingFriendsQuotaFragment when they are created.
        AlrozoApp.setWeiboShareApi(mWeiboShareAPI);
    }

    /**
     * 处理其它Activity跳转过来的数据源
     */
    private void processExtraData() {
        // 判断是从哪里跳转过来的
        Intent intent = getIntent();
        // Each extra is matched by its value being equal to its own key name. The two checks are
        // independent, so an intent carrying both starts AchievementActivity and also runs the
        // login branch.
        if (intent.getStringExtra("AchievementActivity") != null && "AchievementActivity".equals(intent.getStringExtra("AchievementActivity"))) {
            // 从成就页面跳转过来的
            Intent toIntent = new Intent(this, AchievementActivity.class);
            startActivity(toIntent);
        }
        // Coming from login while a page other than home is shown (index is not 1), the menu is
        // toggled and a new MainFragment replaces the content.
        if (intent.getStringExtra("LoginActivity") != null && "LoginActivity".equals(intent.getStringExtra("LoginActivity"))) {
            // 从登录页跳转过来的
            if (index != 1) {
                // 回到首页
                newContent = new MainFragment();
                openMene();
                switchContent(newContent);
            }
        }
    }

    /**
     * mContent restored from saved state is only kept so it can be saved again. The content
     * container below always gets a new MainFragment.
     */
    @SuppressLint("NewApi")
    private void initViews(Bundle savedInstanceState) {
        // contentView
        if (savedInstanceState != null)
            mContent = getSupportFragmentManager().getFragment(
                    savedInstanceState, "mContent");
        if (mContent == null)
            mContent = new LeftFragment();
        // The layout must be set before the sliding menu is set up and before the fragment
        // containers are filled.
        setContentView(R.layout.activity_main);
        // The menu gets its own LeftFragment instance. Both setPhoto methods cast this field to
        // reach it.
        leftFragment = new LeftFragment();
        // 设置左菜单
        initSlidingMenu();
        // One transaction fills both the menu container and the content container, so they are
        // attached together.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.left_fragment, leftFragment);

        // The content starts as a MainFragment, so the back key treats the first screen as the
        // home page and applies the double-press exit.
        newContent = new MainFragment();
        fragmentTransaction.replace(R.id.content, newContent);
        fragmentTransaction.commit();
        // 监听菜单返回
        AlrozoAgent.getAlrozoAgent().addMenuBackObserver(menuIsBackObserverImpl);

    }

    /**
     * 初始化SlidingMenu
     */
    private void initSlidingMenu() {
        setBehindContentView(R.layout.layout_left_fragment);
        mSlidingMenu = getSlidingMenu();
        // The menu slides in from the left. TOUCHMODE_MARGIN lets only a swipe from the screen
        // edge open it, so swipes inside the content do not.
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setShadowDrawable(R.drawable.drawer_shadow);
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSlidingMenu.setFadeDegree(0.350F);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        // The menu is shared in two places, the static mSlidingMenu field and AlrozoApp, so other
        // code can open or close it.
        AlrozoApp.getInstance().setSlidingMenu(mSlidingMenu);
    }

    /**
     * 切换内容区域Fragment
     *
     * @param fragment 要显示的Fragment
     */
    public void switchContent(Fragment fragment) {
        // mContent is updated so that onSaveInstanceState saves the page that is now shown.
        // commit() runs the replace later, not right away.
        mContent = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).commit();
        // showContent closes the menu whatever state it is in. That is why onMenuItemClick can
        // toggle first and still end with the content visible.
        getSlidingMenu().showContent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment throws when the fragment is not in this manager, for example while a replace
        // is still pending. The exception is ignored, and the content fragment is then simply not
        // saved.
        try {
            getSupportFragmentManager().putFragment(outState, "mContent",
                    mContent);
        } catch (Exception e) {
        }
    }

    // 切换菜单显示
    public void openMene() {
        // toggle opens the menu if it is closed and closes it if it is open. Callers must know its
        // state to get a given result.
        mSlidingMenu.toggle();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The markers hold an empty string unless some screen has saved a value under that key. A
        // non-empty value means "entered this way".
        String mainToukui = Util.getSharePersistent(MainActivity.this, MainEnterType.MainEnterToukuiType.getEnterType());
        String mainWescore = Util.getSharePersistent(MainActivity.this, MainEnterType.MainEnterWeScoreType.getEnterType());
        Util.getSharePersistent(MainActivity.this, MainEnterType.MenuEnterToukuiType.getEnterType());
        String main_wescore_toukui = Util.getSharePersistent(MainActivity.this, MainEnterType.MainEnterWeScoreToukuiType.getEnterType());
        Util.getSharePersistent(MainActivity.this, MainEnterType.MenuEnterWeScoreType.getEnterType());

        switch (keyCode) {
            // The menu key is consumed here and never reaches the superclass.
            case KeyEvent.KEYCODE_MENU:
                // 菜单键不交给父类处理
                return true;
            // Enter closes the keyboard. On the points page it also clears that page's input
            // focus.
            case KeyEvent.KEYCODE_ENTER:
                // 回车时收起输入法
                hideInputMethod();
                // 判断当前状态是否显示积分界面
                if (newContent != null
                        && newContent instanceof WeIntegralFragment) {
                    WeIntegralFragment.requestLoseFocus();
                }
                break;
            case 67:
                break;
            // The back key lands here. On the main page with the menu closed it
            // is the double-press exit; elsewhere the entry markers decide where to go.
            case KeyEvent.KEYCODE_BACK:
                // Double-press exit, traced: a press at 0 s shows the toast and returns false; a
                // press at 1.5 s logs the close event and finishes. A press at 2.5 s only shows
                // the toast again, because confirmExit has reset the flag by then. With the menu
                // open on the home page, nothing here runs and the key goes to super.
                if ( newContent != null && newContent instanceof MainFragment) {
                    if (!mSlidingMenu.isMenuShowing()) {
                        if (!mShouldExit) {
                            // 首次按键时提示再按一次退出
                            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                            mShouldExit = true;
                            confirmExit();
                            return false;
                        }
                        TCAgent.onEvent(this, "App关闭", "App关闭");
                        finish();
                        AlrozoApp.clearStack();
                        setResult(223);
                        AlrozoApp.clearStack();
                    }
                } else {
                    // The points page was entered from home. If the peek-from-points marker is
                    // also set, it is cleared and the points page is shown again.
                    if (!TextUtils.isEmpty(mainWescore)) {
                        // 主页积分入口
                        if (!TextUtils.isEmpty(main_wescore_toukui)) {
                            Util.saveSharePersistent(this, MainEnterType.MainEnterWeScoreToukuiType.getEnterType(), "");
                            doWeIntegral();
                        } else {
                            // 收起输入法后路由到主页
                            if (newContent != null && newContent instanceof WeIntegralFragment) {
                                WeIntegralFragment.requestLoseFocus();
                            }
                            // On the first pass isOpened is false, so the keyboard is closed and
                            // isOpened becomes true. It is never set back to false, so the check
                            // below always passes and this branch ends by relaunching the main
                            // screen.
                            if (InputMethodUtils.IsOpenInputMethod(this) || !isOpened) {
                                isOpened = true;
                                InputMethodUtils.forceCloseInputMethod_(this);
                                WeIntegralFragment.requestLoseFocus();
                            }
                            if (isOpened) {

                                // The stack is cleared before the main screen is relaunched, so
                                // the back key cannot return to pages stacked above it.
                                AlrozoApp.clearStack();
                                IntentUtils.showMainActivity(this);

                            }
                        }
                    } else if (!TextUtils.isEmpty(mainToukui)) {
                        // 主页偷看入口
                        if(!TextUtils.isEmpty(main_wescore_toukui)){
                            // 回到积分页面
                            Util.saveSharePersistent(this, MainEnterType.MainEnterWeScoreToukuiType.getEnterType(), "");
                            doWeIntegral();
                        }else {
                            // The peek page was entered from home with no points marker, so back
                            // returns to a fresh main screen.
                            AlrozoApp.clearStack();
                            IntentUtils.showMainActivity(this);
                        }
                    } else {
                        // Reached only when neither home-entry marker is set. A leftover
                        // peek-from-points marker sends the user back to the points page, and it
                        // is cleared so the next press does not do the same.
                        if (TextUtils.isEmpty(mainWescore) && !TextUtils.isEmpty(main_wescore_toukui)) {
                            Util.saveSharePersistent(this, MainEnterType.MainEnterWeScoreToukuiType.getEnterType(), "");
                            doWeIntegral();
                        } else {
                            // With the menu open, back clears focus and closes the keyboard on the
                            // points page. It then notifies menu-back observers, and this
                            // activity's own observer relaunches the main screen.
                            if (mSlidingMenu.isMenuShowing()) {
                                WeIntegralFragment.requestLoseFocus();
                                if (newContent != null
                                        && newContent instanceof WeIntegralFragment) {

                                    if (!isOpened && InputMethodUtils.IsOpenInputMethod(this)) {
                                        isOpened = true;
                                        InputMethodUtils.forceCloseInputMethod_(this);
                                    }
                                    WeIntegralFragment.requestLoseFocus();

                                }

                                // 通知菜单已返回
                                AlrozoAgent.getAlrozoAgent()
                                        .notifyMenuBackObserver(true);
                                // Returning true keeps the superclass from also handling back,
                                // which could finish the activity.
                                return true;
                            } else {
                                // With the menu closed on a page other than home, back opens the
                                // menu instead of leaving. Both keyboard branches close the
                                // keyboard; only the update of isOpened differs.
                                WeIntegralFragment.requestLoseFocus();
                                if (newContent != null
                                        && newContent instanceof WeIntegralFragment) {
                                    if (!InputMethodUtils
                                            .IsOpenInputMethod(this)
                                            && isOpened) {
                                        InputMethodUtils
                                                .forceCloseInputMethod_(this);
                                        WeIntegralFragment.requestLoseFocus();
                                    } else {
                                        isOpened = true;
                                        InputMethodUtils
                                                .forceCloseInputMethod_(this);
                                        WeIntegralFragment.requestLoseFocus();
                                    }
                                }
                                // 打开菜单
                                mSlidingMenu.showMenu(true);
                                return true;
                            }

                        }
                    }
                }
                // Keys that reach this break are passed on to the superclass. For back, that means
                // the home page with the menu open, or the second press of an exit.
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void hideInputMethod() {
        // This calls forceCloseInputMethod, not the forceCloseInputMethod_ variant that the
        // back-key paths use.
        InputMethodUtils.forceCloseInputMethod(this);
    }


    /**
     * 当用户要退出App时，如果再2秒钟之内再一次退出App的话，那么就退出App程序，2秒钟之后，就不会再退出了
     */
    public void confirmExit() {
        // The Handler is created on the UI thread, so the reset runs there. Each first back press
        // posts one reset, 2000 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mShouldExit = false;
            }
        }, 2000);

    }

    /**
     * 菜单项点击的切换事件函数
     *
     * @param position 位置索引
     */
    public void onMenuItemClick(int position, boolean isFull) {
        // All markers except MenuEnterWeScoreType are cleared, so after menu navigation the back
        // key falls to its last branch and opens or closes the menu.
        Util.saveSharePersistent(this, MainEnterType.MainEnterToukuiType.getEnterType(), "");
        Util.saveSharePersistent(this, MainEnterType.MainEnterWeScoreType.getEnterType(), "");
        Util.saveSharePersistent(this, MainEnterType.MainEnterWeScoreToukuiType.getEnterType(), "");
        Util.saveSharePersistent(this, MainEnterType.MenuEnterToukuiType.getEnterType(), "");
        newContent = null;

        // An empty customer id is treated as logged out, but only to choose the analytics label.
        String customerId = AccountManager.getCustomerId();

        // Only position 0 sets index to 1 (home). All other pages set it to 0, and unknown
        // positions switch nothing.
        switch (position) {
            case 0:
                if (TextUtils.isEmpty(customerId)) {
                    TCAgent.onEvent(this, "button", "菜单（未登录）－首页");
                } else {
                    TCAgent.onEvent(this, "button", "菜单（已登录）－首页");
                }
                newContent = new MainFragment();
                MainActivity.index = 1;
                break;
            case 1:
                //埋点 我的成就
                try {
                    if (TextUtils.isEmpty(customerId)) {
                        TCAgent.onEvent(this, "button", "菜单（未登录）－攒额度");
                    } else {
                        TCAgent.onEvent(this, "button", "菜单（已登录）－攒额度");
                    }
                    newContent = new AchievementFragment();
                    MainActivity.index = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (TextUtils.isEmpty(customerId)) {
                    TCAgent.onEvent(this, "button", "菜单（未登录）－积We积分");
                } else {
                    TCAgent.onEvent(this, "button", "菜单（已登录）－积We积分");
                }
                // This marker is saved with its own key string as the value, so later reads see it
                // as non-empty.
                Util.saveSharePersistent(this, MainEnterType.MenuEnterWeScoreType.getEnterType(), MainEnterType.MenuEnterWeScoreType.getEnterType());
                newContent = new WeIntegralFragment(mWeiboShareAPI);
                MainActivity.index = 0;
                break;
            case 3:
                // isFull chooses position 3's page: the message center when true, help and
                // feedback when false.
                if (isFull) {
                    TCAgent.onEvent(this, "button", "菜单（已登录）－消息中心");
                    newContent = new MsgCenterFragment();
                    MainActivity.index = 0;
                } else {
                    TCAgent.onEvent(this, "button", "菜单（未登录）－帮助与反馈");
                    newContent = new HelpAndCallbackFragment();
                    MainActivity.index = 0;
                }
                break;
            case 4:
                if (TextUtils.isEmpty(customerId)) {
                    TCAgent.onEvent(this, "button", "菜单（未登录）－首页");
                } else {
                    TCAgent.onEvent(this, "button", "菜单（已登录）－首页");
                }
                newContent = new BillAndPaymentFragment();
                MainActivity.index = 0;
                break;
            case 5:
                TCAgent.onEvent(this, "button", "菜单（已登录）－帮助与反馈");
                newContent = new HelpAndCallbackFragment();
                MainActivity.index = 0;
                break;
            default:
                break;
        }
        // The menu is open when an item is clicked, so openMene closes it before the new page
        // replaces the content.
        if (newContent != null) {
            openMene();
            switchContent(newContent);
        }
    }

    /**
     * 显示登录/注册提示框
     */
    public void showLoginDialog(String msg) {
        //弹出对话框
        DialogUtils.showTwoBtnDialog(
                "登录/注册体验全套服务吧！",
                "再逛逛",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only logs the choice. The dialog itself is dismissed by DialogUtils, not
                        // here.
                        TCAgent.onEvent(MainActivity.this, "button", "主页登录／注册提示框－再逛逛");
                    }
                },
                "登录/注册",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TCAgent.onEvent(MainActivity.this, "button", "主页登录／注册提示框－登录／注册");
                        Intent intent = new Intent(MainActivity.this, RegistFirstActivity.class);
                        // Started for a result, so the login outcome comes back to
                        // onActivityResult with REQUEST_CODE_LOGIN.
                        startActivityForResult(intent, REQUEST_CODE_LOGIN);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Customer id, name and photo URL are cleared when this screen is destroyed, unless a new
        // main screen has already taken its place.
        Context current = AlrozoApp.getCurrentActivity();
        if (current == this || !(current instanceof MainActivity)) {
            AlrozoApp.getInstance().setSharedPreference(
                    "customer_id", "");
            AlrozoApp.getInstance().setSharedPreference(
                    "customer_name", "");
            AlrozoApp.getInstance().setSharedPreference(
                    "customer_photo_url", "");
        }
        // Removes every observer registered in onCreate and initViews, so none of them calls back
        // into a destroyed activity.
        AlrozoAgent.getAlrozoAgent().removeLoginStateObserver(
                loginStateObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBackObserver(userBackObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeMenuBackObserver(menuIsBackObserverImpl);

        // The null check covers a destroy that happens before onCreate reached the receiver's
        // registration.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    private class AppBackgroundStateBroadcastReceiver extends
            BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(
                    "APP_ENTER_BACKGROUND_BROADCAST")) {
                Logger.e("切后台");
            } else if (intent.getAction().equalsIgnoreCase(
                    "APP_ENTER_FOREGROUND_BROADCAST")) {
                Logger.e("切前台");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is told about each resume and pause. onPause calls it before super, the reverse of
        // the order in onResume.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO authorization results are forwarded before any request-code routing, whenever a
        // handler exists.
        if (AuthorUtils.mSsoHandler != null)
            AuthorUtils.mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        // Codes 100, 101 and 105 go to the points page. Every other code is cast to
        // UserCenterFragment. If another page is shown, the ClassCastException is caught and
        // printed, so no result is delivered.
        if (requestCode != 100 && requestCode != 101 &&
                requestCode != 105) {
            try {
                ((UserCenterFragment) newContent).handleResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (newContent instanceof WeIntegralFragment) {
                ((WeIntegralFragment) newContent).handleResult(requestCode, resultCode, data);
            } else {
                // Logs which page was shown when a points-page code arrived while another page was
                // shown.
                Logger.e("newContent:" + newContent.getClass().getSimpleName());
            }
        }
    }

    public void showPicDialog() {
        PicDialogUtils.showOpenPhotoDialog(this);
    }

    private class UserBackObserverImpl implements AlrozoObserver.UserBackObserver {
        @Override
        public void handle() {
            // Another screen reports that the user came back, so the index returns to the home
            // value, 1.
            index = 1;
        }
    }

    private class LoginStateObserverImpl implements AlrozoObserver.LoginStateObserver {

        @Override
        public void handle(boolean isLogin) {
            // A logout closes this screen. A login leaves it as it is.
            if (!isLogin) {
                finish();
            }
        }
    }

    public void toUserCenter() {
        newContent = new UserCenterFragment();
        // The user center is marked with index 6, a value no menu position uses.
        index = 6;
        if (newContent != null) {
            switchContent(newContent);
        }
    }

    public void showDialog(String msg) {
        // The dialog is created once, cannot be cancelled by the user, and gets a new message on
        // each call. It is shown only when it is not already showing and the activity is not
        // finishing.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg);
        if (dialog != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Skips the dismiss when the dialog is not showing or the activity is finishing.
        if (dialog != null && !isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setPhoto(String name, String picURL) {
        // Updates the name and photo shown in the menu's header.
        if (leftFragment != null) {
            ((LeftFragment) leftFragment).setPhoto(name, picURL);
        }
    }

    public void doWeIntegral() {
        // The points page is opened directly, without closing the menu. Back-key paths use this
        // after clearing the peek-from-points marker.
        newContent = new WeIntegralFragment(MainActivity.mWeiboShareAPI);
        index = 1;
        if (newContent != null) {
            switchContent(newContent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart reports the app as running, and the matching onStop reports again, so
        // BackgroundUtils can track foreground and background changes.
        BackgroundUtils.getInstance().dealAppRunState("", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BackgroundUtils.getInstance().dealAppRunState();
    }

    public void setUserCenterInfo(UserCenterIndexResponseData centerIndexResponseData) {
        this.centerIndexResponseData = centerIndexResponseData;
    }

    public UserCenterIndexResponseData getUserCenterInfo() {
        return centerIndexResponseData;
    }

    public void setPhoto(Bitmap photo) {
        // A null bitmap is ignored, so the menu keeps its current photo.
        if (leftFragment != null && photo != null) {
            ((LeftFragment) leftFragment).setPhoto(photo);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
        // 来接收微博客户端返回的数据；执行成功，返回 true，并调用
        // {@link IWeiboHandler.Response#onResponse(BaseResponse)}；失败返回 false，不调用上述回调
        setIntent(intent);
        // Runs after setIntent, because processExtraData reads getIntent() and must see the new
        // intent's extras.
        processExtraData();
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    /**
     * 微博客户端返回的分享结果
     *
     * @param baseResp 微博请求返回
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        // errCode 0 notifies share observers of success, 1 shows a cancel toast and 2 a failure
        // toast. Any other code is ignored.
        switch (baseResp.errCode) {
            case 0:
                AlrozoAgent.getAlrozoAgent().notifyUserShareToSinaObserver(true);
                break;
            case 1:
                ToastUtils.showToast(this, "分享取消");
                break;
            case 2:
                ToastUtils.showToast(this, "新浪微博分享失败");
                break;
        }
    }

    /**
     * Each constant's string is the shared-preference key for one entry marker. onKeyUp and
     * onMenuItemClick read, save and clear values under these keys.
     */
    public enum MainEnterType {
        MainEnterWeScoreType("main_wescore"), MainEnterWeScoreToukuiType("main_wescore_toukui"),
        MainEnterToukuiType("main_toukui"),
        MenuEnterToukuiType("menu_toukui"), MenuEnterWeScoreType("menu_wescore");
        private String enterType;

        MainEnterType(String enterType) {
            this.enterType = enterType;
        }

        public String getEnterType() {
            return enterType;
        }
    }

    /***
     * 菜单返回时重新打开主页
     */
    private class MenuIsBackObserverImpl implements AlrozoObserver.MenuIsBackObserver {

        @Override
        public void handle(boolean result) {

            // Clears the activity stack and starts the main screen again, so back from the menu
            // always returns to a fresh home page.
            AlrozoApp.clearStack();
            IntentUtils.showMainActivity(MainActivity.this);
        }

    }

    public void doPeepingFriendsQuota(int tkCount) {
        // The peek page gets the count and the share API. index 0 marks it as a page other than
        // home.
        newContent = new PeepingFriendsQuotaFragment(tkCount, mWeiboShareAPI);
        index = 0;
        if (newContent != null) {
            switchContent(newContent);
        }
    }
}

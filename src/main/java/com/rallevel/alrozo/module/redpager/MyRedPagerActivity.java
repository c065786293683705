/*
 * Shows the signed-in user's red-packet wallet: it loads the wallet summary and invite records,
 * fills the counters and the invite list, and offers withdrawal, stock claiming and invite
 * sharing. The screen is set up from initViews: views are bound first, share and bind observers
 * are registered, then loadData requests the wallet and switches between the content, empty and
 * no-network layouts. The parsed WalletInfo is kept in a field, and the withdraw, stock and
 * stock-page handlers read it later to decide whether to go on. Weibo sharing runs through a
 * popup, a stored access token, an SSO callback forwarded in onActivityResult, and a bind observer
 * that opens the invite dialog once binding succeeds.
 */
package com.rallevel.alrozo.module.redpager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.api.stock.StockParam;
import com.rallevel.alrozo.api.turnpicture.ActivityTurnPicture;
import com.rallevel.alrozo.api.turnpicture.TurnPicture;
import com.rallevel.alrozo.api.wallet.InvitedRecordBean;
import com.rallevel.alrozo.api.wallet.TakeOutWalletData;
import com.rallevel.alrozo.api.wallet.TakeOutWalletInfo;
import com.rallevel.alrozo.api.wallet.WalletInfo;
import com.rallevel.alrozo.api.wallet.WalletInfoData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.share.AuthoSharePreference;
import com.rallevel.alrozo.module.share.AccessTokenKeeper;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.module.share.RedWalletInviteFriendsPopupWindow;
import com.rallevel.alrozo.module.share.SharedUtils;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.view.FlowGallery;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * onCreate fetches the carousel data, and initViews binds views, registers observers and starts
 * the wallet request. The observers added in initObserver are removed in onDestroy.
 */
public class MyRedPagerActivity extends BaseActivity implements OnClickListener {

    /**
     * Set to this in initViews. The request factory and the bind observer use it to write the
     * token.
     */
    private Context context;

    private LinearLayout layoutRedWalletContainer;

    private Button btnInviteFriendGetRedWallet;

    private FlowGallery flow;

    private LinearLayout ovalLayout;

    private TextView tvRedPagerPrice;

    private TextView tvAdvanceAcount;

    private TextView tvStockFen;

    private TextView tvTotalStockMoney;

    private Button btnGainStock;

    private Button btnRedWalletTakeMoney;

    /**
     * Outer content container. Only showNoNetConnected hides it, and the two other state methods
     * show it again.
     */
    private View layoutAllView;

    /**
     * 轮播图片父布局
     */
    private View layoutAds;

    private View layoutNoRedWalletView;

    private View layoutRedWalletView;

    private View layoutRedWalletNetBad;

    private View layoutRedWalletMoney;

    private View layoutClickLeftPartView;

    private View layoutClickRightPartView;

    private ImageView badNetImageView;

    /**
     * Wallet payload from the last successful load, or null before any load succeeds or when the
     * response had no data. Withdraw and stock actions treat null as having nothing to claim.
     */
    private WalletInfo walletInfo;

    /**
     * Withdrawable amount copied by setPageValue. takeMoneyAction passes it to the first-cash
     * screen, so it holds 0 until the wallet has loaded.
     */
    private int advanceAcount;

    /**
     * Carousel items taken from activityTurnPicture in showAdBlockView. Gallery clicks index into
     * this list by position.
     */
    private ArrayList<TurnPicture> urls;

    /**
     * Registered and removed with the other observers, but its handler ignores every notification.
     */
    private class UserShareToSinaObserverImpl implements
            AlrozoObserver.UserShareToSinaObserver {

        @Override
        public void handle(boolean isFromPager) {

        }
    }

    /**
     * When a Weibo bind is reported, saves the uid and token through AccessTokenKeeper and also
     * the token through AuthoSharePreference. It then opens the Sina invite dialog, so a share can
     * follow straight after authorizing.
     */
    private class UserBindSinaObserverImpl implements AlrozoObserver.UserBindSinaObserver {

        @Override
        public void handle(String uid, String token) {
            Oauth2AccessToken accessToken = new Oauth2AccessToken();
            accessToken.setToken(token);
            accessToken.setUid(uid);
            AccessTokenKeeper.writeAccessToken(context, accessToken);
            AuthoSharePreference.putToken(context, token);

            DialogUtils.showInviteDialog(MyRedPagerActivity.this,
                    SharedUtils.ShareType.Type_Sina.getShareType(), null);
        }
    }

    private UserShareToSinaObserverImpl userShareToSinaObserverImpl = new UserShareToSinaObserverImpl();

    private UserBindSinaObserverImpl userBindSinaObserverImpl = new UserBindSinaObserverImpl();

    /**
     * Shows the friend hint toast only when the share result reports a list. A false flag does
     * nothing.
     */
    private class UserShareListenerImpl implements AlrozoObserver.UserShareListener {

        @Override
        public void handle(boolean hasList) {
            if (hasList) {
                ToastUtils.showToast(MyRedPagerActivity.this,
                        getString(R.string.red_pager_who_is_real_friend));
            }
        }
    }

    private UserShareListenerImpl userShareListenerImpl = new UserShareListenerImpl();

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_red_pager;
    }

    @Override
    protected void initViews() {

        // left
        showLeftBtn(R.drawable.back, this);

        // right
        showRightBtn(getString(R.string.red_pager_gonglue_title), this);

        // Assigned before initView and loadData because loadData passes context to the request
        // factory, and a null there would reach the request builder.
        context = this;

        initView();

        // Observers are registered before the wallet request is sent, so no share or bind
        // notification arriving during loading is missed.
        initObserver();

        loadData();
    }

    private void initView() {

        // Starting state: the carousel and the three wallet layouts stay GONE until loadData or
        // showAdBlockView decides what to show. The counters show 0 instead of an empty template.
        layoutAds = findViewById(R.id.layoutAds);

        // 初始化时隐藏轮播图
        layoutAds.setVisibility(View.GONE);

        layoutRedWalletContainer = (LinearLayout) findViewById(R.id.layout_red_wallet_container);

        btnInviteFriendGetRedWallet = (Button) findViewById(R.id.btnInviteFriendGetRedWallet);
        btnInviteFriendGetRedWallet.setOnClickListener(this);

        btnRedWalletTakeMoney = (Button) findViewById(R.id.btnRedWalletTakeMoney);
        btnRedWalletTakeMoney.setOnClickListener(this);

        btnGainStock = (Button) findViewById(R.id.btnGainStock);
        btnGainStock.setOnClickListener(this);

        // 轮播图
        flow = (FlowGallery) findViewById(R.id.adgallery);
        ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);

        layoutClickLeftPartView = findViewById(R.id.layoutClickLeftPartView);
        layoutClickLeftPartView.setOnClickListener(this);

        layoutClickRightPartView = findViewById(R.id.layoutClickRightPartView);
        layoutClickRightPartView.setOnClickListener(this);

        tvRedPagerPrice = (TextView) findViewById(R.id.tvRedPagerPrice);

        tvAdvanceAcount = (TextView) findViewById(R.id.tvAdvanceAcount);

        // Formats the received-amount template with 0. setPageValue later overwrites it only when
        // the computed value is not negative.
        tvAdvanceAcount.setText(String.format(
                getString(R.string.red_pager_has_lingqu), 0));

        tvStockFen = (TextView) findViewById(R.id.tvStockFen);

        tvTotalStockMoney = (TextView) findViewById(R.id.tvTotalStockMoney);

        tvTotalStockMoney.setText(String.format(
                getString(R.string.red_pager_has_lingqu_Stock), 0));

        layoutNoRedWalletView = findViewById(R.id.layoutNoRedWalletView);

        layoutNoRedWalletView.setVisibility(View.GONE);

        layoutRedWalletView = findViewById(R.id.layoutRedWalletView);

        layoutRedWalletView.setVisibility(View.GONE);

        layoutRedWalletMoney = findViewById(R.id.layoutRedWalletMoney);

        layoutRedWalletMoney.setVisibility(View.GONE);

        layoutRedWalletNetBad = findViewById(R.id.layout_red_wallet_net_bad);

        layoutRedWalletNetBad.setVisibility(View.GONE);

        // Tapping the no-network layout, or its image, reaches the
        // badNetImageView/layoutRedWalletNetBad branch in onClick and retries loadData.
        layoutRedWalletNetBad.setOnClickListener(this);

        badNetImageView = (ImageView) findViewById(R.id.badNetImageView);
        badNetImageView.setOnClickListener(this);

        layoutAllView = findViewById(R.id.layout_all_view);
    }

    private void initObserver() {
        AlrozoAgent.getAlrozoAgent()
                .addUserShareListenerObserver(userShareListenerImpl);
        AlrozoAgent.getAlrozoAgent().addUserShareToSinaObserver(
                userShareToSinaObserverImpl);
        AlrozoAgent.getAlrozoAgent()
                .addUserBindSinaObservers(userBindSinaObserverImpl);
    }

    /**
     * Fetches the wallet for the current customer id and routes the result to one of three screen
     * states: setPageValue when data is present, showNoInvitedView on missing, unparsable or
     * failed data, and showNoNetConnected on connection trouble. A missing customer id skips the
     * request and shows the empty state.
     */
    private void loadData() {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            String customerId = AccountManager.getCustomerId();
            // checkNetWork repeats the connectivity test and shows its own toast when it fails;
            // the else branch then swaps in the no-network layout.
            if (checkNetWork()) {
                // An empty customer id means there is no account to query, so the empty-wallet
                // state is shown without a request.
                if (!TextUtils.isEmpty(customerId)) {

                    // 提交请求数据
                    HttpRequest httpRequest = AppRequestFactory
                            .createRedWalletRequest(customerId, context);
                    httpRequest.setResponseHandler(new ResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The loading indicator opened here is closed on every outcome:
                            // success, failure and bad connection.
                            showLoading("");
                        }

                        @Override
                        public void onSuccess(Object object) {
                            super.onSuccess(object);
                            closeLoading();
                            Logger.e(String.valueOf(object));
                            Gson gson = new Gson();
                            try {
                                // The raw response is turned into a string and parsed with Gson. A
                                // malformed body throws, and the catch below shows the empty state
                                // instead of crashing.
                                WalletInfoData walletInfoData = gson.fromJson(
                                        String.valueOf(object),
                                        WalletInfoData.class);
                                Logger.e(walletInfoData.toString());
                                walletInfo = walletInfoData.getData();
                                // A response whose data field is null is treated as having no
                                // wallet yet.
                                if (walletInfo != null) {
                                    setPageValue(walletInfo);
                                } else {
                                    showNoInvitedView();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                showNoInvitedView();
                            }

                        }

                        @Override
                        public void onFailure(Exception e) {
                            super.onFailure(e);
                            ToastUtils.showToast(MyRedPagerActivity.this,
                                    getString(R.string.net_error));
                            closeLoading();
                            showNoInvitedView();
                        }

                        @Override
                        public void onBadConnected() {
                            super.onBadConnected();
                            closeLoading();
                            ToastUtils
                                    .showToast(
                                            MyRedPagerActivity.this,
                                            getString(R.string.net_not_connected));
                            // A bad connection hides the whole content through showNoNetConnected,
                            // so the user sees the retry layout instead of stale data.
                            showNoNetConnected();
                        }
                    });
                    httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
                } else {
                    showNoInvitedView();
                }
            } else {
                showNoNetConnected();
            }
        }
    }

    // 没有网络页面
    private void showNoNetConnected() {
        // Hides all content and shows the retry layout. The other two state methods reverse this.
        layoutAllView.setVisibility(View.GONE);
        layoutRedWalletNetBad.setVisibility(View.VISIBLE);
    }

    /**
     * Empty state: shows the money block and the no-records layout, hides the record list and the
     * retry layout.
     */
    private void showNoInvitedView() {
        layoutAllView.setVisibility(View.VISIBLE);
        layoutNoRedWalletView.setVisibility(View.VISIBLE);
        layoutRedWalletView.setVisibility(View.GONE);
        layoutRedWalletMoney.setVisibility(View.VISIBLE);
        layoutRedWalletNetBad.setVisibility(View.GONE);
    }

    /**
     * 展示页面数据
     * 
     * @param info
     */
    private void setPageValue(WalletInfo info) {
        // Received amount is total minus withdrawable; for example total 30 and withdrawable 12
        // shows 18. A negative difference leaves the previous text unchanged.
        int totalAccount = info.getTotalAcount() - info.getAdvanceAcount();

        if (totalAccount >= 0) {
            tvAdvanceAcount.setText(String.format(
                    getString(R.string.red_pager_has_lingqu), totalAccount));
        }

        // Stored before the check below so that takeMoneyAction gets the latest withdrawable
        // amount even when it is negative.
        advanceAcount = info.getAdvanceAcount();

        // 可领
        if (advanceAcount >= 0) {
            tvRedPagerPrice.setText(String.valueOf(advanceAcount));
        }

        // 已领取
        int advanceStock = info.getAdvanceStock();
        // Negative counts from the server are skipped, keeping the 0 text set in initView.
        if (advanceStock >= 0) {
            tvTotalStockMoney.setText(String.format(
                    getString(R.string.red_pager_has_lingqu_Stock),
                    advanceStock));
        }

        // 总股票数
        int totalStock = info.getTotalStock();
        if (totalStock >= 0) {
            tvStockFen.setText(String.valueOf(totalStock));
        }

        // 显示轮播图
        showAdBlockView();

        // 邀请记录
        ArrayList<InvitedRecordBean> walletRecoreds = info.getRecoreds();
        // Rows are cleared before rebuilding so that a reload does not append a second copy of the
        // records.
        layoutRedWalletContainer.removeAllViews();
        // A null or empty record list falls back to the empty state, even though the counters
        // above were already filled.
        if (walletRecoreds != null && walletRecoreds.size() > 0) {
            showRedWalletView();
            for (InvitedRecordBean invitedRecordBean : walletRecoreds) {
                // Each record gets its own row inflated from the item layout with no parent, then
                // added to the container at the end of the loop.
                View childView = LayoutInflater.from(this).inflate(
                        R.layout.my_red_wallet_invite_record_item, null);

                // 日期
                TextView tvDate = (TextView) childView
                        .findViewById(R.id.tvDate);
                String createDate = invitedRecordBean.getCreateDate();
                // An empty date leaves the row's default text.
                if (!TextUtils.isEmpty(createDate)) {
                    tvDate.setText(createDate);
                }

                // 好友姓名
                TextView tvmMobile = (TextView) childView
                        .findViewById(R.id.tvmMobile);

                String customerName = invitedRecordBean.getCustomerName();
                // Masks the first character of the friend's name: "abc" becomes "*bc". Names
                // shorter than two characters, or empty ones, are fully hidden.
                if (!TextUtils.isEmpty(customerName)
                        && customerName.length() >= 2) {
                    String tempName = customerName.substring(1,
                            customerName.length());
                    tvmMobile.setText("好友姓名: *" + tempName);
                } else {
                    tvmMobile.setText("******");
                }

                // 右侧图标
                ImageView imageview = (ImageView) childView
                        .findViewById(R.id.imageview);

                // 里程碑
                TextView tvRightText = (TextView) childView
                        .findViewById(R.id.tvRightText);

                // The status from the record picks the icon and milestone text through
                // setImageViewIcon.
                int scoreStatus = invitedRecordBean.getScoreStatus();

                setImageViewIcon(scoreStatus, imageview, tvRightText);

                layoutRedWalletContainer.addView(childView);
            }
        } else {
            showNoInvitedView();
        }
    }

    /**
     * 显示轮播图
     */
    private void showAdBlockView() {
        // The result of this call is not used; the check below reads the activityTurnPicture field
        // set in initTurnPicture.
        AlrozoApp.getInstance().getTurnsPictureManager();
        if (activityTurnPicture != null) {
            urls = activityTurnPicture.getActives();
            // With a null or empty list, layoutAds keeps its current visibility, which is GONE
            // from initView unless an earlier load showed it.
            if (urls != null && urls.size() > 0) {
                // Starts the gallery with the items and the dot layout, and attaches the listener
                // that opens each item's page.
                flow.start(this, 7000, ovalLayout, urls);
                flow.setMyOnItemClickListener(myOnItemClickListenerImpl);
                layoutAds.setVisibility(View.VISIBLE);
            }
        } else {
            layoutAds.setVisibility(View.GONE);
        }

    }

    /**
     * Content state with records: shows the list and the money block, hides the empty and retry
     * layouts.
     */
    private void showRedWalletView() {
        layoutAllView.setVisibility(View.VISIBLE);
        layoutNoRedWalletView.setVisibility(View.GONE);
        layoutRedWalletView.setVisibility(View.VISIBLE);
        layoutRedWalletMoney.setVisibility(View.VISIBLE);
        layoutRedWalletNetBad.setVisibility(View.GONE);
    }

    /**
     * Maps status 0 through 3 to an icon and a tip string. The checks are separate ifs, so any
     * other value leaves the inflated row's default image and text.
     */
    private void setImageViewIcon(int scoreStatus, ImageView imageview,
            TextView tvRightText) {
        if (scoreStatus == 0) {
            imageview.setImageResource(R.drawable.red_wallet_time_icon);
            tvRightText
                    .setText(getString(R.string.red_pager_wallet_time_tip));
        }
        if (scoreStatus == 1) {
            imageview.setImageResource(R.drawable.red_wallet_10_icon);
            tvRightText.setText(getString(R.string.red_pager_wallet_10_tip));
        }
        if (scoreStatus == 2) {
            imageview.setImageResource(R.drawable.red_wallet_2_icon);
            tvRightText.setText(getString(R.string.red_pager_wallet_2_tip));
        }
        if (scoreStatus == 3) {
            imageview.setImageResource(R.drawable.red_wallet_0_icon);
            tvRightText.setText(getString(R.string.red_pager_wallet_0_tip));
        }

    }

    private class MyOnItemClickListenerImpl implements FlowGallery.MyOnItemClickListener {
        @Override
        public void onItemClick(int postion) {
            // The position from the gallery indexes urls directly, so it must lie within the list
            // passed to flow.start.
            if (urls != null && urls.size() > 0) {
                // Opens a web page titled with the item's name, using the address converted by
                // StringUtil.getPictueUrl.
                TurnPicture ruPicture = urls.get(postion);
                IntentUtils.showWebviewActivity(MyRedPagerActivity.this,
                        ruPicture.getName(),
                        StringUtil.getPictueUrl(ruPicture.getAddress()));
            }
        }
    }

    private MyOnItemClickListenerImpl myOnItemClickListenerImpl = new MyOnItemClickListenerImpl();

    /**
     * Filled in initTurnPicture from the picture manager's cache. It stays null when nothing is
     * cached yet, and the carousel is then hidden.
     */
    ActivityTurnPicture activityTurnPicture = null;

    @Override
    protected String getTitleStr() {
        return getString(R.string.gain_stock_fenh);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Title bar buttons are matched by the base layout's ids. The retry views are matched by
        // reference because two different views share that branch.
        if (id == R.id.public_title_left_iv) {
            finish();
        } else if (id == R.id.public_title_right_tv) {
            TCAgent.onEvent(this, "button", "红包首页-1-红包获取攻略");
            // 有网络才能显示攻略
            showStatageActivity();
        } else if (id == R.id.btnInviteFriendGetRedWallet) {
            // Logged-out users get the login dialog instead of the share popup; both paths send an
            // analytics event.
            if (!AccountManager.isLogin()) {
                showUnloginDialog();
                TCAgent.onEvent(this, "button", "红包首页未登陆-1-邀好友赚红包");
            } else {
                TCAgent.onEvent(this, "button", "红包首页已登陆-1-邀好友赚红包");
                showShareDialog();
            }
        } else if (id == R.id.btnRedWalletTakeMoney
                || id == R.id.layoutClickLeftPartView) {
            TCAgent.onEvent(this, "button", "红包首页-1-红包提现");
            takeOutWalletAction();
        } else if (v == badNetImageView || v == layoutRedWalletNetBad) {
            loadData();
        } else if (id == R.id.btnGainStock) {
            gainStockAction();
        } else if (id == R.id.layoutClickRightPartView) {
            if (!AccountManager.isLogin()) {
                showUnloginDialog();
                TCAgent.onEvent(this, "button", "红包首页未登陆-1-邀好友赚红包");
            } else {
                TCAgent.onEvent(this, "button", "红包首页已登陆-1-邀好友赚红包");
                // 股票的
                String preStr = AlrozoApp.getInstance().getApiConfig()
                        .getMyStockProtrol();

                // Uses 0 when the wallet has not loaded, so a tap before loading ends with the
                // toast.
                int advanceStock = 0;
                if (walletInfo != null) {
                    advanceStock = walletInfo.getAdvanceStock();
                }

                if (advanceStock == 0) {
                    ToastUtils.showToast(MyRedPagerActivity.this,
                            R.string.gain_unhas_gtake_stock);
                    return;
                }

                // The configured prefix must already end with its query separator; a prefix ending
                // in "?" with id "123" gives "...?CUSTOMER_ID=123".
                String urlString = String.format("%sCUSTOMER_ID=%s", preStr,
                        AccountManager.getCustomerId());

                IntentUtils.showMyStockActivity(MyRedPagerActivity.this,
                        urlString, getString(R.string.gain_my_stock));
            }
        }
    }

    /**
     * Opens the claim-stock screen only for logged-in users with a positive stock count from the
     * loaded wallet; other users get the login dialog or a toast.
     */
    private void gainStockAction() {
        if (!AccountManager.isLogin()) {
            showUnloginDialog();
            TCAgent.onEvent(this, "button", "红包首页未登陆-1-邀好友赚红包");
        } else {
            TCAgent.onEvent(this, "button", "红包首页已登陆-1-邀好友赚红包");
            int advanceStock = 0;
            if (walletInfo != null) {
                advanceStock = walletInfo.getAdvanceStock();
            }

            // Zero or negative stock, or a wallet that has not loaded, shows a toast instead of
            // sending a request.
            if (advanceStock > 0) {
                getStockUserInfo();
            } else {
                ToastUtils.showToast(MyRedPagerActivity.this,
                        R.string.gain_unhas_take_stock);
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getStockUserInfo() {
        // 提交请求数据
        HttpRequest httpRequest = AppRequestFactory.createCheckInStockInfo();
        // Requests the stock profile and, on success, passes the parsed StockParam to the
        // claim-stock screen.
        httpRequest.setResponseHandler(new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("", false);
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                closeLoading();
                Logger.e("stock info=" + object);
                try {

                    Gson gson = new Gson();
                    StockParam stockInfo = gson.fromJson(
                            String.valueOf(object), StockParam.class);
                    IntentUtils.showGainStockActivity(MyRedPagerActivity.this,
                            stockInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                closeLoading();
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    private void showStatageActivity() {
        // The guide is a remote web page, so it opens only when connected; checkNetWork shows the
        // offline toast otherwise.
        if (checkNetWork()) {
            IntentUtils.showWebviewActivity(this,
                    getString(R.string.red_pager_gonglue_title),
                    "http://android.app.example/android/raiders.html");
        }
    }

    /**
     * 未登录
     */
    public void showUnloginDialog() {
        // The left button has no listener and the right one opens registration. Its result reaches
        // onActivityResult, which forwards every result to the Weibo SSO handler.
        DialogUtils.showTwoBtnDialog(getString(R.string.red_pager_unlogin_tip),
                "再逛逛", null, "登录/注册", new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyRedPagerActivity.this,
                                RegistFirstActivity.class);
                        startActivityForResult(intent, 239);
                    }
                });
    }

    /**
     * 提现操作
     */
    private void takeOutWalletAction() {
        // Withdraws only when online, logged in and holding enough balance. The server reply then
        // picks between the freeze dialog, the in-progress toast and the confirm dialog.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else if (!AccountManager.isLogin()) {
            showUnloginDialog();
        } else {
            // checkNetWork runs first, and && skips the balance check when offline, so at most one
            // toast appears.
            if (checkNetWork() && checkIsHaveKelingWallet()) {
                HttpRequest httpRequest = AppRequestFactory
                        .createTakeOutWalletRequest(AccountManager
                                .getCustomerId());
                httpRequest.setResponseHandler(new ResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        closeLoading();
                        Gson gson = new Gson();
                        try {
                            Logger.e("createTakeOutWalletRequest=" + object);
                            TakeOutWalletInfo takeOutWalletData = gson
                                    .fromJson(String.valueOf(object),
                                            TakeOutWalletInfo.class);
                            // A null reply or a null data field ends the flow silently, with the
                            // loading indicator already closed.
                            if (takeOutWalletData != null) {
                                if (takeOutWalletData.getData() != null) {
                                    TakeOutWalletData data = takeOutWalletData
                                            .getData();
                                    boolean isFreeze = data.isFreeze();
                                    int isDealing = data.getIsDealing();
                                    String freezeDescription = data
                                            .getFreezeDescription();

                                    // 判断选择
                                    if (isFreeze) {
                                        showFreezeDialog(freezeDescription);
                                    } else if (isDealing == 0) {
                                        ToastUtils
                                                .showToast(
                                                        MyRedPagerActivity.this,
                                                        getString(R.string.red_pager_take_money_dealing_tip));
                                    } else {
                                        // 显示提现确认对话框
                                        showRedWalletTakeMoneyDialog(takeOutWalletData);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(MyRedPagerActivity.this,
                                    R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                        closeLoading();
                        ToastUtils.showToast(MyRedPagerActivity.this,
                                R.string.net_error);
                    }

                    @Override
                    public void onBadConnected() {
                        super.onBadConnected();
                        // Unlike onFailure, a bad connection shows no toast.
                        closeLoading();
                    }
                });
                httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
            }
        }
    }

    /**
     * 封号提示
     */
    private void showFreezeDialog(String errorDescription) {
        // A null or empty description is shown as an empty message. The confirm listener does
        // nothing more.
        DialogUtils
                .showOneBtnDialog(
                        TextUtils.isEmpty(errorDescription) ? "" : errorDescription,
                        getString(R.string.confirm), new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        });
    }

    /**
     * 检查网络
     */
    private boolean checkNetWork() {
        // Returns false and shows a toast when offline. Callers use it both as a guard and as the
        // source of the offline message.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Allows withdrawal only at 5 or more. No wallet, or 0 and below, shows the no-balance toast;
     * 1 to 4 shows the not-enough toast. For example, 3 fails with the second toast.
     */
    private boolean checkIsHaveKelingWallet() {
        if (walletInfo == null) {
            ToastUtils.showToast(this, R.string.red_pager_take_money_no_tip);
            return false;
        } else {
            // The int amount is widened to float before the comparisons, which does not change the
            // results for whole numbers.
            float advanceAccount = walletInfo.getAdvanceAcount();
            if (advanceAccount <= 0) {
                ToastUtils.showToast(this, R.string.red_pager_take_money_no_tip);
                return false;
            } else if (advanceAccount < 5) {
                ToastUtils.showToast(this,
                        getString(R.string.red_pager_not_enought_tip));
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Asks for confirmation; the "now" button continues with the reply that was already fetched,
     * and the "next time" button has no listener.
     */
    private void showRedWalletTakeMoneyDialog(
            final TakeOutWalletInfo takeOutWalletData) {
        DialogUtils.showTwoBtnDialog(
                getString(R.string.red_pager_take_money_dialog_msg),
                getString(R.string.red_pager_take_money_now),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the reply captured when the dialog was built, with no new
                        // request.
                        takeMoneyAction(takeOutWalletData);
                    }
                }, getString(R.string.red_pager_take_money_next), null);
    }

    /**
     * 立即提现
     * 
     * @param takeOutWalletData
     */
    private void takeMoneyAction(TakeOutWalletInfo takeOutWalletData) {
        // An isFirst of 1 sends the whole reply to the cash screen. Any other value opens the
        // first-cash screen with the stored withdrawable amount, the pay-password flag and the
        // card phone.
        TakeOutWalletData data = takeOutWalletData.getData();
        if (data != null) {
            int isFirst = data.getIsFirst();
            if (isFirst == 1) {
                IntentUtils.showRedWalletCashActivity(this, takeOutWalletData);
            } else {
                String havePayPwd = data.getHavePayPwd();

                String cardPhone = data.getCardPhone();

                IntentUtils.showRedWalletFirstCashActivity(this, advanceAcount,
                        havePayPwd, cardPhone);
            }
        }
    }

    /**
     * Kept so the popup's button listener can dismiss the current popup. It is replaced on each
     * showShareDialog call.
     */
    private RedWalletInviteFriendsPopupWindow redWalletInviteFriendsPopupWindow = null;

    /**
     * 显示分享弹出窗体
     */
    private void showShareDialog() {
        // A new popup is built on each tap and anchored at the bottom centre of the red_wallet
        // view, which must exist in this layout.
        redWalletInviteFriendsPopupWindow = new RedWalletInviteFriendsPopupWindow(
                this, viewOnclickListenerImpl);
        redWalletInviteFriendsPopupWindow.showAtLocation(
                (View) findViewById(R.id.red_wallet),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private class ViewOnclickListenerImpl implements OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The popup is dismissed before any share action. When no popup was ever shown, the
            // click is ignored.
            if (redWalletInviteFriendsPopupWindow != null) {
                redWalletInviteFriendsPopupWindow.dismiss();
                if (id == R.id.ib_contactors) { // 通讯录
                    TCAgent.onEvent(MyRedPagerActivity.this, "button",
                            "红包首页-1-通讯录");
                    IntentUtils.showContactsActivity(MyRedPagerActivity.this,
                            SharedUtils.ShareWhere.Form_Red_Wallet.getShareWhere());
                } else if (id == R.id.ib_weixinfriends) { // 微信好友
                    TCAgent.onEvent(MyRedPagerActivity.this, "button",
                            "红包首页-1-微信");
                    // WeChat friend and moments shares use the same text, link and bitmap, built
                    // fresh on each tap.
                    SharedUtils.ShareToWx(MyRedPagerActivity.this,
                            getShareText(), getShareLink(), getBitmap());
                } else if (id == R.id.ib_weixin_circle) { // 微信朋友圈
                    TCAgent.onEvent(MyRedPagerActivity.this, "button",
                            "红包首页-1-朋友圈");
                    SharedUtils.ShareToWxCircle(MyRedPagerActivity.this,
                            getShareText(), getShareLink(), getBitmap());
                } else if (id == R.id.ib_xinlang) { // 微博
                    // Sharing to Weibo needs the client installed. Without a saved token it starts
                    // authorization, whose result later reaches UserBindSinaObserverImpl; with one
                    // it opens the red-wallet invite dialog directly.
                    if (isInstalledSina()) {
                        Oauth2AccessToken oauth2AccessToken = AccessTokenKeeper
                                .readAccessToken(MyRedPagerActivity.this);
                        if (oauth2AccessToken == null
                                || TextUtils.isEmpty(oauth2AccessToken
                                        .getToken())) {
                            AuthorUtils
                                    .authorSinaWeibo(
                                            MyRedPagerActivity.this,
                                            SharedUtils.ShareType.Type_Sina
                                                    .getShareType());
                        } else {
                            DialogUtils
                                    .showInviteDialog(
                                            MyRedPagerActivity.this,
                                            SharedUtils.ShareType.Type_Sina_Red_Wallet
                                                    .getShareType(), null);
                        }
                    } else {
                        ToastUtils.showToast(MyRedPagerActivity.this,
                                "安装新浪微博客户端才能分享哦");
                    }
                }
            }
        }
    }

    private ViewOnclickListenerImpl viewOnclickListenerImpl = new ViewOnclickListenerImpl();

    /**
     * Checks the installed package name through SharedUtils.
     */
    private boolean isInstalledSina() {
        return SharedUtils.isAvilible(this, "com.sina.weibo");
    }

    /**
     * Decodes the share icon again on each call; the bitmap is passed to the WeChat share calls.
     */
    private Bitmap getBitmap() {
        return BitmapFactory.decodeResource(getResources(),
                R.drawable.share_icon);
    }

    /**
     * Builds the share page link with the customer id as a query parameter, so id "123" appends
     * "?CUSTOMER_ID=123" and an empty id leaves the bare page address.
     */
    private String getShareLink() {
        String currentPhone = AccountManager.getCustomerId();

        StringBuffer sbf = new StringBuffer();
        sbf.append("http://android.app.example/android/shareRed.html");
        sbf.append(TextUtils.isEmpty(currentPhone) ? ""
                : ("?CUSTOMER_ID=" + currentPhone));
        return sbf.toString();
    }

    /**
     * Fills the share template with the user's phone number, or with an empty string when the user
     * info or number is missing, so the template is always formatted.
     */
    private String getShareText() {
        UserCenterInfo userInfo = AccountManager.getUserCenterInfo();
        String text = "";
        String phone = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhoneNum())) {
            phone = userInfo.getPhoneNum();
            text = String.format(AlrozoApp.getInstance().getString(
                    R.string.fenxiang_red_wallet_text), phone);
        } else {
            text = String.format(AlrozoApp.getInstance().getString(
                    R.string.fenxiang_red_wallet_text), "");
        }
        return text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so activityTurnPicture is ready before the wallet response
        // reaches showAdBlockView.
        initTurnPicture();
    }

    /**
     * Takes the cached carousel data; on a cache miss it asks the manager to fetch it, and the
     * field stays null for this screen, which keeps the carousel hidden.
     */
    private void initTurnPicture() {
        activityTurnPicture = AlrozoApp.getInstance().getTurnsPictureManager()
                .getActivityTurnPicture();

        if (activityTurnPicture == null) {
            AlrozoApp.getInstance().getTurnsPictureManager()
                    .sendTurnPicture();
        } else {
            Logger.e("activityTurnPicture=" + activityTurnPicture.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the shared Weibo SSO handler while one exists, so
        // authorization started from the share popup can finish.
        if (AuthorUtils.mSsoHandler != null) {
            AuthorUtils.mSsoHandler.authorizeCallBack(requestCode, resultCode,
                    data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the three observers added in initObserver, so the agent does not keep notifying
        // this destroyed activity.
        AlrozoAgent.getAlrozoAgent().removeUserShareListenerObserver(
                userShareListenerImpl);
        AlrozoAgent.getAlrozoAgent().removeUserShareToSinaObserver(
                userShareToSinaObserverImpl);
        AlrozoAgent.getAlrozoAgent().removeUserBindSinaObserver(
                userBindSinaObserverImpl);
    }
}

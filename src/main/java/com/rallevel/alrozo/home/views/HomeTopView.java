/*
 * Home page header that shows a credit title and amount, or a review countdown in their place,
 * plus a repayment message badge. Once inflated, setTopValue feeds it page data; credit with
 * process 1 and time left starts a TopViewCountDownTimer, which rewrites titleView and
 * creditAmountView every second and at the end posts message 1 to the TopViewHandler, whose
 * refresh goes to the HomeTopViewCallback. remainingSeconds, credit and the two text views are
 * shared with that timer. Two buttons open the repayment web page, one of them after uploading a
 * GpsRequestParam; title taps go to the callback.
 */
package com.rallevel.alrozo.home.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.ad.manager.AdShowManager;
import com.rallevel.alrozo.other.api.gps.GpsRequestParam;
import com.rallevel.alrozo.other.api.home.HomePageCredit;
import com.rallevel.alrozo.other.api.home.HomePageData;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.BIGPSManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.utils.DateUtil;

import java.util.Date;

/**
 * 用户主页上面
 */
public class HomeTopView extends LinearLayout implements View.OnClickListener {

    /**
     * Handles taps on the location button, the repayment button and the title.
     */
    @Override
    public void onClick(final View v) {
        // Any exception while building or uploading the record is only printed, so the repayment
        // page still opens.
        if (v == gpsButton) {
            try {
                GpsRequestParam gpsRequestParam=new GpsRequestParam();
                gpsRequestParam.setBusiness_code("6");
                gpsRequestParam.setCreate_time(DateUtil.getStringOfDate(new Date(),DateUtil.DEFAULT_DATETIME_FORMAT_GPS));
                gpsRequestParam.setApp(DeviceUtil.getAppInfo(context));
                BIGPSManager.uploadGpsStoreLocation(gpsRequestParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
            openRepaymentPage();
        } else if (v == repaymentButton) {
            openRepaymentPage();
        } else if (v == titleView) {
            if (callback != null) {
                callback.onTitleClick();
            }
        }
    }

    /**
     * May stay null; then title taps and refresh messages do nothing.
     */
    HomeTopViewCallback callback;

    /**
     * Uses the looper of the constructing thread; TopViewCountDownTimer posts message 1 here when
     * the countdown ends.
     */
    Handler handler = new TopViewHandler(this);
    private View repaymentButton;
    TextView titleView;
    private TopViewCountDownTimer countDownTimer;
    TextView creditAmountView;//额度

    private Context context;


    /**
     * Seconds left, as written by the timer; -1 means no countdown.
     */
    int remainingSeconds = -1;

    private View gpsButton;//定位提交
    HomePageCredit credit;

    private View repaymentMsgContainer;
    private TextView repaymentMsgView;

    @TargetApi(11)
    public HomeTopView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public HomeTopView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeTopView(final Context context) {
        super(context);
        this.context = context;
    }

    /**
     * time is in seconds and is turned into milliseconds with 1000 ms ticks; e.g. 90 gives a 90000
     * ms timer.
     */
    private void startCountDown(long time) {
        synchronized (this) {
            synchronized (this) {
                this.countDownTimer = new TopViewCountDownTimer(this, (long) (time * 1000), 1000);
                this.countDownTimer.start();
            }
        }
    }

    /**
     * Must run after inflation: the ids are looked up in the inflated children, and a missing view
     * would fail at setOnClickListener.
     */
    private void initViews() {
        repaymentButton = findViewById(R.id.home_top_repayment);
        repaymentButton.setOnClickListener(this);
        creditAmountView = (TextView) findViewById(R.id.home_top_credit_amount);
        titleView = (TextView) findViewById(R.id.home_top_title);
        titleView.setOnClickListener(this);
        gpsButton = findViewById(R.id.home_top_repayment_bg);
        gpsButton.setOnClickListener(this);
        repaymentMsgContainer = findViewById(R.id.home_top_repayment_msg_container);
        repaymentMsgView = (TextView) findViewById(R.id.home_top_repayment_msg);
    }

    private void openRepaymentPage() {
        // The URL is the API base plus the repayment path and query, e.g. base +
        // wep/repayment.html?custId=42&channel=android&appVersion=2.1.
        IntentUtils.showCommonWebViewActivity(context, AlrozoApp.getApiConfig().getHttpCommonApi() + "wep/repayment.html?custId=" + AccountManager.getCustomerId() + "&channel=android&appVersion=" + DeviceUtil.getVersionName(context));
    }

    /**
     * Unlike cancelCountDown, this also calls onFinish, which puts remainingSeconds back to -1.
     */
    private void resetCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.onFinish();
            this.countDownTimer = null;
        }
    }

    public synchronized void cancelCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_home_top, this, true);
        initViews();
    }

    /**
     * 1 to 9 shows the digit, 10 or more shows an ellipsis, and zero or below hides the badge;
     * e.g. 12 shows "...".
     */
    public void setRepaymentMsgNum(final int number) {
        if (number > 0 && number < 10) {
            repaymentMsgContainer.setVisibility(VISIBLE);
            repaymentMsgView.setText(String.valueOf(number));
        } else if(number>=10){
            repaymentMsgContainer.setVisibility(VISIBLE);
            repaymentMsgView.setText(String.valueOf("..."));
        } else {
            repaymentMsgContainer.setVisibility(GONE);
        }
        requestLayout();
    }

    /**
     * Always stops a running countdown first; a null credit then leaves the views as they were.
     * Process 1 with a positive time starts a new countdown and shows an ad, so the context must
     * be a BaseActivity. Otherwise, unless remainingSeconds is above 1, a non-empty title and the
     * amount are shown.
     */
    public synchronized void setTopValue(HomePageData homePageData) {
        resetCountDown();
        credit = homePageData.getCredit();
        if (null != credit) {
            if (credit.getProcess() == 1 && credit.getTime() > 0) {
                startCountDown(credit.getTime());
                AdShowManager.showAd((BaseActivity) context);
            } else if (remainingSeconds > 1) {

            } else {
                remainingSeconds = -1;
                String title = credit.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                // Truncates toward zero, e.g. 1500.75 gives 1500; a negative value is shown as 0
                // only when isAmount is true, and otherwise the amount is hidden.
                int creditAmount = Double.valueOf(credit.getCreditAmount()).intValue();
                if (credit.isAmount() || creditAmount > 0) {
                    creditAmountView.setText(creditAmount >= 0 ? String.valueOf(creditAmount) : "0");
                    creditAmountView.setVisibility(VISIBLE);
                } else {
                    creditAmountView.setVisibility(GONE);
                }
            }
        }
    }

    public void setUserHomeItemCallBack(HomeTopViewCallback callback) {
        this.callback = callback;
    }

}

/*
 * Shows one credit-limit card: setCreditLimitObject fills the background, tip, main logo and up to
 * three authorization icons from an ApplyAuthModel, and onClick routes a tapped icon to
 * handleLogoClick. That method uses the item's flags to show a reminder, check for an ID card
 * first, or go straight to startAuth. startAuth uploads a GPS record, then openAuthPage picks the
 * native screen, Taobao authorization or web page that matches the grant code. The static authType
 * keeps the last security-card or credit-email authorization opened, readable through
 * getCurrentAuthType.
 */
package com.rallevel.alrozo.creditlimit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.creditlimit.CreditLimitFragment.AuthType;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuth;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthData;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthLogo;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthModel;
import com.rallevel.alrozo.other.api.gps.GpsRequestParam;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.BIGPSManager;
import com.rallevel.alrozo.other.manager.CheckIdCardManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import net.alrozo.sdk.taobao.AlrozoManager;

public class CreditLimitCardView extends CommonView {



    /**
     * Set by setCreditLimitObject from its Object argument; any other type makes the cast throw
     * ClassCastException.
     */
    private ApplyAuthModel authModel = null;


    private String backgroundColor;

    private ApplyAuthData authData;

    private ApplyAuth applyAuth;

    /**
     * Authorization items from the model; indexes 0, 1 and 2 belong to the left, middle and right
     * icons.
     */
    private ArrayList<ApplyAuthLogo> authLogos;

    /**
     * Decides what a tap on one authorization item does; a null item is ignored.
     */
    private void handleLogoClick(ApplyAuthLogo authModel) {
        if (authModel == null)
            return;

        String isAuthed = authModel.getAuthView();

        // An empty flag or any value other than "0" counts as already authorized here, so only "0"
        // reaches the ID card check below.
        if (TextUtils.isEmpty(isAuthed) || !"0".equals(isAuthed)) {

            // Items with isRepeat 0 cannot be authorized again, so only the reminder text from
            // authData is shown; any other value runs the authorization again.
            if (authModel.getIsRepeat() == 0) {

                if (authData != null) {
                    String toastContent = authData.getAuthedRemind();
                    ToastUtils.showToast(context2, toastContent);
                }

            } else {
                startAuth(authModel);
            }

            return;
        }

        // Unauthorized item: start at once when an ID card is known, otherwise ask
        // CheckIdCardManager and let CheckIdCardObserver either start the authorization or open
        // the credit start-line page.
        if (bindViews()) {
            startAuth(authModel);
        } else {
            CheckIdCardManager.checkIdCard(context2, new CheckIdCardObserver(this,authModel));
        }
    }

    /**
     * True when no authData has been set or authData reports an existing ID card, which lets
     * handleLogoClick skip the remote check.
     */
    private boolean bindViews() {
        return authData == null || authData.isIdcardExists();
    }

    /**
     * Picks the unlit or lit logo: a missing flag counts as 0 and uses getLogoUrlNo, any other
     * number uses getLogoUrlYes; a non-numeric flag makes parseInt throw NumberFormatException.
     */
    private void loadLogo(ApplyAuthLogo auth, ImageView iconView) {

        String isAuthedFlag = auth.getAuthView();
        String logoUrl;

        int isAuthed = 0;

        if (!TextUtils.isEmpty(isAuthedFlag)) {
            isAuthed = Integer.parseInt(isAuthedFlag);
        }

        if (isAuthed == 0) {
            logoUrl = auth.getLogoUrlNo();
        } else {
            logoUrl = auth.getLogoUrlYes();
        }

        displayLogo(logoUrl,iconView);

    }

    /**
     * Empty URLs are skipped, so the icon keeps whatever image it already had.
     */
    private void displayLogo(String logoUrl, ImageView icon) {
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoader.getInstance().displayImage(logoUrl, icon, CommonUtils.getDefaultDisplayOptions());
        }
    }

    /**
     * 启动授权；
     */
    final void startAuth(final ApplyAuthLogo authModel) {

        // 暂未开放的授权项，不允许点击；
        // 停用的授权项，不允许点击
        if (authModel.getIsUse() == 0 || authModel.getIsUse() == 2) {

            // Uses the fixed notice when the item has no reminder text of its own.
            ToastUtils.showToast(context2,
                    TextUtils.isEmpty(authModel.getAuthRemind()) ? "暂未开放" : authModel.getAuthRemind());

            return;
        }

        // The GPS upload is best effort: any exception is printed and ignored, so the
        // authorization page still opens.
        try {

            GpsRequestParam request = new GpsRequestParam();
            request.setBusiness_code("4");
            request.setCreate_time(DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT_GPS));
            request.setApp(DeviceUtil.getAppInfo(context2));

            BIGPSManager.uploadGpsStoreLocation(request);

        } catch (Exception e) {
            e.printStackTrace();
        }

        openAuthPage(authModel);
    }

    /**
     * 启动web页面；
     */
    private void openAuthPage(ApplyAuthLogo authModel) {

        // Logged before the grant code check, so the URL is logged even when nothing opens.
        String url = authModel.getAuthUrl();

        String code = authModel.getGrantCode();

        Logger.ee(url);

        // 这个字段用于标记当前点击的是哪种类型的授权；
        if (TextUtils.isEmpty(code))
            return;

        // The grant code picks the target: Taobao goes through the SDK with the customer id,
        // contacts open natively, and the rest open the URL in a web view.
        if (AuthType.TAOBAO_AUTHED.getAuthType().equals(code)) {

            AchievementNetManager.setBindTaobaoWhere(AchievementNetManager.TaobaoBindType.CreditLimit);

            AlrozoManager.startTaobaoAuth((Activity) context2, AccountManager.getCustomerId());
        } else if (AuthType.CARD_CONTACT.getAuthType().equals(code)) {

            // 如果是通讯录授权；
            // 则在原生端直接拉起；
            IntentUtils.showContactsBookActivity(context2);

        } else if (AuthType.CARD_SECURITY.getAuthType().equals(code)) {
            // 是否是安全卡的请求
            setCurrnentAuthType(AuthType.CARD_SECURITY);

            IntentUtils.showCommonWebViewActivity(context2, url);

        } else if (AuthType.CARD_CREDIT_EMAIL.getAuthType().equals(code)
                && authModel.getIsJudgeCount() == 1) {
            // Example: currentCount 2 with maxCount 3 opens the page; currentCount 3 with maxCount
            // 3 shows the limit toast instead.
            if (authModel.getCurrentCount() < authModel.getMaxCount()) {
                setCurrnentAuthType(AuthType.CARD_CREDIT_EMAIL);
                IntentUtils.showCommonWebViewActivity(context2, url);
            } else {
                ToastUtils.showToast(context2, "授权个数已达上限，不要再摸人家了");
            }
        } else {

            // Also reached by credit-email items whose isJudgeCount is not 1; these open with no
            // count limit and leave authType unchanged.
            IntentUtils.showCommonWebViewActivity(context2, url);
        }

    }

    /**
     * Static, so every card view shares it; only the security-card and credit-email branches write
     * it, and other branches keep the previous value.
     */
    public static AuthType authType = null;

    public static AuthType getCurrentAuthType() {
        return authType;
    }

    public static void setCurrnentAuthType(AuthType type) {
        authType = type;
    }

    @Override
    public void onClick(View v) {
        // Without a network connection, taps do nothing.
        if (!checkNetworkConnected())
            return;

        // Each icon maps to a fixed index in authLogos: left 0, middle 1, right 2.
        if (v == iconLeft) {

            if (authLogos != null && authLogos.size() > 0) {
                handleLogoClick(authLogos.get(0));
            }
        } else if (v == iconMiddle) {

            if (authLogos != null && authLogos.size() > 0) {
                handleLogoClick(authLogos.get(1));
            }
        } else if (v == iconRight) {
            if (authLogos != null && authLogos.size() > 0) {
                handleLogoClick(authLogos.get(2));
            }
        }
    }

    /**
     * Context saved by every constructor and used for toasts, intents and by CheckIdCardObserver;
     * openAuthPage casts it to Activity for Taobao authorization.
     */
    Context context2;

    public CreditLimitCardView(Context context) {
        super(context);

        context2 = context;
    }

    public CreditLimitCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        context2 = context;
    }

    public CreditLimitCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        context2 = context;
    }

    @Override
    public void setCreditLimitObject(Object authModel, ApplyAuthData authData, ApplyAuth auth) {

        // The color, tip and logo steps below all read from this cast model.
        this.authModel = (ApplyAuthModel) authModel;

        this.authData = authData;

        this.applyAuth = auth;

        // Color.parseColor throws IllegalArgumentException for an unparsable value, so the model
        // must supply a color string such as "#FF8800".
        backgroundColor = this.authModel.getFightBackground();

        GradientDrawable bgDrawable = generateDrawable(Color.parseColor(backgroundColor),30);

        bgLayout.setBackgroundDrawable(bgDrawable);

        String tipText = this.authModel.getFightName();
        if (!TextUtils.isEmpty(tipText))
            setTip(tipText);

        String logoUrl = this.authModel.getLogoUrl();
        displayLogo(logoUrl, iconView);

        authLogos = this.authModel.getAuths();

        // A null or empty list skips the loop below, leaving labels, icons and visibility as they
        // were.
        int count = authLogos != null ? authLogos.size() : 0;

        if (authLogos != null && count > 0) {
            for (int i = 0; i < count; i++) {
                ApplyAuthLogo oneAuth = authLogos.get(i);
                if (oneAuth != null) {

                    // Only indexes 0 to 2 have slots; a null entry leaves its slot's text and icon
                    // unchanged, and a missing grant name becomes an empty label.
                    if (i == 0) {
                        String authTip = (TextUtils.isEmpty(oneAuth.getGrantName()) ? "" : oneAuth.getGrantName());
                        setBottomLeftText(authTip);
                        loadLogo(oneAuth, iconLeft);
                    }

                    if (i == 1) {
                        String authTip = (TextUtils.isEmpty(oneAuth.getGrantName()) ? "" : oneAuth.getGrantName());
                        setBottomMiddleText(authTip);
                        loadLogo(oneAuth, iconMiddle);
                    }

                    if (i == 2) {
                        String authTip = (TextUtils.isEmpty(oneAuth.getGrantName()) ? "" : oneAuth.getGrantName());
                        setBottomRightText(authTip);
                        loadLogo(oneAuth, iconRight);
                    }

                }
            }

            // Example: two items show the middle slot and hide the right one; counts above three
            // keep the current visibility.
            if (count == 1) {
                setMiddleViewinVisible(View.GONE);
                setRightViewinVisible(View.GONE);
            }

            if (count == 2) {
                setMiddleViewinVisible(View.VISIBLE);
                setRightViewinVisible(View.GONE);
            }

            if (count == 3) {
                setMiddleViewinVisible(View.VISIBLE);
                setRightViewinVisible(View.VISIBLE);
            }

            // Lays the card out again after slot visibility may have changed.
            requestLayout();
        }
    }
}

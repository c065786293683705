/*
 * Renren page of the achievement pager. Its authorized state comes from
 * AchievementManager.isRenrenAuthorized() and sets the icon and tip lines. A click on the icon
 * passes three checks in order: network, login, stored ID-card number. It then starts the Renren
 * SSO flow if not yet authorized, or shows AuthorUtils' touch dialog if already authorized.
 * Without an ID card, a dialog offers the SSO flow. SSO needs the view's context to be an
 * Activity.
 */
package com.rallevel.alrozo.module.achievement.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.achievement.manager.AchievementManager;
import com.rallevel.alrozo.module.achievement.renren.RenrenSSOAutho;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

public class RenrenAuthView extends CommonView {



    /**
     * The layout and child views are ready from the CommonView constructor before this body runs.
     */
    public RenrenAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RenrenAuthView(Context context) {
        super(context);
        this.context = context;
    }

    public RenrenAuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Unlike the other pages, this routes through showContent(boolean), so it updates the icon as
     * well as the tips.
     */
    @Override
    public void setAuthTips() {
        showContent(AchievementManager.isRenrenAuthorized());
    }

    /**
     * When not authorized, both tips show and tvTip2 keeps its old text. When authorized, tvTip1
     * is hidden and tvTip2 shows the "authorized" text.
     */
    public void setAuthTips(boolean isRenrenAuthorized) {
        if (!isRenrenAuthorized) {
            tvTip1.setText(context.getString(R.string.renren_unhas_auth));
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
        } else {
            tvTip2.setText(context.getString(R.string.renren_has_auth));
            tvTip2.setVisibility(View.VISIBLE);
            tvTip1.setVisibility(View.GONE);
        }
    }

    /**
     * Both calls end in showContent(boolean), so the icon and tips are rendered twice, each time
     * from a fresh manager query.
     */
    public void showContent() {
        setAuthTips();
        setImageViewIcon();
    }

    @Override
    public void onClick(View v) {
        // Needs viewPager from setViewPager. ViewPager clamps the index, so stepping past either
        // end leaves the page unchanged.
        if (v == ivLeft) {
            int currentPage = viewPager.getCurrentItem();
            currentPage--;
            viewPager.setCurrentItem(currentPage);
        }
        if (v == ivRight) {
            int currentPage = viewPager.getCurrentItem();
            currentPage++;
            viewPager.setCurrentItem(currentPage);
        }
        if (v == achievement_type_iv) {
            // Network is checked before login, and login before the ID card, so only the first
            // failing check is reported.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, R.string.net_not_connected);
            } else if(!AccountManager.isLogin()){
                showUnloginDialog(context);
            }else {
                String idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
                if (TextUtils.isEmpty(idCardNo)) {
                    // 弹出没输入身份证的dialog
                    showUnIdCardDialog();
                } else {
                    if (AccountManager.isLogin() && !TextUtils.isEmpty(idCardNo)) {
                        boolean isRenrenAuthorized = AchievementManager.isRenrenAuthorized();
                        // RenrenSSOAutho.authorRenren takes an Activity, so this cast throws
                        // ClassCastException if the view was built with a non-Activity context.
                        if (!isRenrenAuthorized) {
                            RenrenSSOAutho.authorRenren((Activity) context);
                        } else {
                            AuthorUtils.showTouchDialog();
                        }
                    }
                }
            }
        }
    }

    /** 未输入身份证的Dialog */
    private void showUnIdCardDialog() {
        // The confirm path logs two analytics events, the generic button event and a Renren entry
        // event, before starting SSO; when already authorized it logs only the first. Cancel only
        // logs.
        DialogUtils.showUnIdCardDialog("去授权", new OnClickListener() {

            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-去授权");
                boolean isRenrenAuthorized = AchievementManager.isRenrenAuthorized();
                if (!isRenrenAuthorized) {
                    TCAgent.onEvent(context, "人人网", "攒额度－人人网-进入");
                    RenrenSSOAutho.authorRenren((Activity) context);
                }
            }
        }, "暂时不要", new OnClickListener() {

            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-暂时不要");
            }
        });
    }

    @Override
    public void setImageViewIcon() {
        boolean isRenrenAuthorized = AchievementManager.isRenrenAuthorized();
        showContent(isRenrenAuthorized);
    }

    /**
     * Chooses the icon from the state, then updates the tips. tvTopTip is never revealed here.
     */
    public void showContent(boolean isRenrenAuthorized) {
        if (!isRenrenAuthorized) {
            achievement_type_iv.setImageResource(R.drawable.renren_01);
        } else {
            achievement_type_iv.setImageResource(R.drawable.renren_02);
        }
        setAuthTips(isRenrenAuthorized);
    }
    
}

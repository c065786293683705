/*
 * Credit-card page of the achievement pager. Its authorized state is the email authorization flag
 * from AchievementManager, and that flag decides the icon, the tip lines and where a click leads.
 * A click on the icon first checks network, then login, then a stored ID-card number. With all
 * three present, an unauthorized user opens the credit-card bill screen and an authorized one gets
 * AuthorUtils' touch dialog. Without an ID card, a dialog offers the same bill screen.
 */
package com.rallevel.alrozo.module.achievement.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.achievement.manager.AchievementManager;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

public class CreditCardAuthView extends CommonView {


    /**
     * The parent constructor has already inflated the layout and bound the child views before this
     * body runs.
     */
    public CreditCardAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CreditCardAuthView(Context context) {
        super(context);
        this.context = context;
    }

    public CreditCardAuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setAuthTips() {
        setAuthTips(AchievementManager.isEmailAuthorized());
    }

    /**
     * Public, so the state can be pushed in directly. When authorized, tvTip1 is hidden and only
     * tvTip2 shows, with the "authorized" text. When not authorized, both show and tvTip2 keeps
     * its previous text.
     */
    public void setAuthTips(boolean isEmailAuthorized) {
        if (!isEmailAuthorized) {
            tvTip1.setText(context.getString(R.string.credit_card_unhas_auth));
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
        } else {
            tvTip2.setText(context.getString(R.string.credit_card_has_auth));
            tvTip2.setVisibility(View.VISIBLE);
            tvTip1.setVisibility(View.GONE);
        }
    }

    /**
     * setImageViewIcon reaches setAuthTips again through showContent(boolean), so the tips are
     * written twice from two separate manager queries.
     */
    public void showContent() {
        setAuthTips();
        setImageViewIcon();
    }

    @Override
    public void onClick(View v) {
        // Page change relies on setViewPager having been called. ViewPager clamps an index outside
        // its pages, so clicking left on the first page stays there.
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
            // Order matters: the network toast wins over the login prompt, and the login prompt
            // wins over the ID-card dialog.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, R.string.net_not_connected);
            } else if(!AccountManager.isLogin()){
                showUnloginDialog(context);
            }else {
                // A missing "idCardNo" entry reads as "", which TextUtils.isEmpty treats as no ID
                // card.
                String idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
                if (TextUtils.isEmpty(idCardNo)) {
                    // 弹出没输入身份证的dialog
                    showUnIdCardDialog();
                } else {
                    if (AccountManager.isLogin() && !TextUtils.isEmpty(idCardNo)) {
                        boolean isEmailAuthorized = AchievementManager.isEmailAuthorized();
                        // The email flag chooses the path: false opens the bill screen to
                        // authorize, true only shows the touch dialog and opens no screen.
                        if (!isEmailAuthorized) {
                            IntentUtils.showCreditcardBillActivity(context);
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
        // Confirming logs an analytics event and opens the bill screen only if email is still
        // unauthorized. Cancelling only logs.
        DialogUtils.showUnIdCardDialog("去授权", new OnClickListener() {

            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-去授权");
                boolean isEmailAuthorized = AchievementManager.isEmailAuthorized();
                if (!isEmailAuthorized) {
                    IntentUtils.showCreditcardBillActivity(context);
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
        boolean isEmailAuthorized = AchievementManager.isEmailAuthorized();
        showContent(isEmailAuthorized);
    }

    /**
     * Sets the icon for the state and then the tips. Unlike BankCardAuthView, it never reveals
     * tvTopTip.
     */
    public void showContent(boolean isEmailAuthorized) {
        if (!isEmailAuthorized) {
            achievement_type_iv.setImageResource(R.drawable.credit_card_01);
        } else {
            achievement_type_iv.setImageResource(R.drawable.credit_card_02);
        }
        setAuthTips(isEmailAuthorized);
    }

    /**
     * 是否隐藏右箭头
     * 
     * @param isHidden 为true时隐藏右箭头
     */
    public void setRightView(boolean isHidden) {
        // GONE removes the arrow's space from the layout instead of leaving a blank gap.
        if (isHidden) {
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
        }
    }

}

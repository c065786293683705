/*
 * Bank-card page of the achievement pager, built on the shared layout and fields of CommonView.
 * The authorized state always comes fresh from AchievementManager.isBankCardAuthorized(), and
 * showContext turns it into the icon, the two tip lines and the top tip. A click on the icon runs
 * three checks in order: network, login, then a stored ID-card number. Only when all three pass
 * does it open the bank-card authorization screen. Without an ID card it shows a dialog whose
 * confirm button goes to the same screen.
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
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

public class BankCardAuthView extends CommonView {


    /**
     * The CommonView constructor has already inflated the layout and found the child views, so
     * they can be used once this returns.
     */
    public BankCardAuthView(Context context) {
        super(context);
        this.context = context;
    }

    public BankCardAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BankCardAuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setAuthTips() {
        setAuthTips(AchievementManager.isBankCardAuthorized());
    }

    /**
     * When not authorized, tvTip1 gets the "not authorized" text and both tips are shown, and
     * tvTip2 keeps whatever text it had. When authorized, only tvTip2 shows, with the "authorized"
     * text.
     */
    private void setAuthTips(boolean isBankCardAuthorized) {
        if (!isBankCardAuthorized) {
            tvTip1.setText(context.getString(R.string.bank_card_unhas_auth));
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
        } else {
            tvTip2.setText(context.getString(R.string.bank_card_has_auth));
            tvTip2.setVisibility(View.VISIBLE);
            tvTip1.setVisibility(View.GONE);
            tvTip1.setText(context.getString(R.string.bankcard_already_auth_lots_of_z));
        }
    }

    /**
     * setImageViewIcon reaches setAuthTips again through showContext, so the tips are written
     * twice, both times from the same manager query.
     */
    public void showContent() {
        setAuthTips();
        setImageViewIcon();
    }

    @Override
    public void onClick(View v) {
        // Steps one page back. viewPager is null until setViewPager is called. ViewPager clamps
        // the index, so on page 0 the value -1 stays on page 0.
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
            // The checks run in order, so with no network the user sees only the toast, even when
            // not logged in.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, R.string.net_not_connected);
            } else if (!AccountManager.isLogin()) {
                showUnloginDialog(context);
            } else {
                // The default "" makes a missing key count as empty, so a user who never saved an
                // ID card gets the ID-card dialog.
                String idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
                if (TextUtils.isEmpty(idCardNo)) {
                    // 弹出没输入身份证的dialog
                    showUnIdCardDialog();
                } else {
                    // Both conditions already held to reach this branch, so in this branch the
                    // click always opens the bank-card authorization screen.
                    if (AccountManager.isLogin() && !TextUtils.isEmpty(idCardNo)) {
                        IntentUtils.showBankCardAuthActivity(context);
                    }
                }
            }
        }
    }

    /** 未输入身份证的Dialog */
    private void showUnIdCardDialog() {
        // The confirm button logs an analytics event and opens the authorization screen only if
        // the card is still unauthorized. The cancel button only logs.
        DialogUtils.showUnIdCardDialog("去授权", new OnClickListener() {

            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-去授权");
                boolean isBankCardAuthorized = AchievementManager.isBankCardAuthorized();
                if (!isBankCardAuthorized) {
                    IntentUtils.showBankCardAuthActivity(context);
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
        boolean isBankCardAuthorized = AchievementManager.isBankCardAuthorized();
        showContext(isBankCardAuthorized);
    }

    /**
     * Picks the icon from the state, updates the tips, and also reveals tvTopTip, which
     * CreditCardAuthView and RenrenAuthView do not do.
     */
    public void showContext(boolean isBankCardAuthorized) {
        if (!isBankCardAuthorized) {
            achievement_type_iv.setImageResource(R.drawable.debit_01);
        } else {
            achievement_type_iv.setImageResource(R.drawable.debit_card_02);
        }
        setAuthTips(isBankCardAuthorized);
        showTopViewTip();
    }

    /**
     * 是否隐藏右箭头
     * 
     * @param isHidden 为true时隐藏右箭头
     */
    public void setRightView(boolean isHidden) {
        // GONE rather than INVISIBLE, so the arrow's space is removed from the layout.
        if (isHidden) {
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A count of 3 is formatted into the string and shown in tvBankCardTip1. A count of 0 or less
     * leaves that view as it was: it is not hidden and its text is not cleared.
     */
    public void setAuthCardsText(int boundBankcardCount) {
        if (boundBankcardCount > 0) {
            String text = context.getString(R.string.bankcard_already_auth_lots_of_z,boundBankcardCount);
            tvBankCardTip1.setText(text);
            tvBankCardTip1.setVisibility(View.VISIBLE);
        }
    }

}

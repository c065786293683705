/*
 * Shows the Sina Weibo achievement card. It has two tip lines and an icon that switch between an
 * unauthorized and an authorized look, plus left and right arrows that move the shared viewPager
 * by one page. The authorization flag is read from AchievementManager on each call, so the card
 * only updates after showContent() or setImageViewIcon() runs again. A tap on the icon passes
 * through network, login and stored ID card checks in that order. Then it either starts Sina Weibo
 * authorization or, when already authorized, shows the touch dialog.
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
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.module.share.SharedUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

public class SinaAuthView extends CommonView{
    
    
    /**
     * Each constructor stores the context after super(...) because the tip strings, toasts,
     * dialogs and the authorization call all use it.
     */
    public SinaAuthView(Context context) {
        super(context);
        this.context = context;
    }

    public SinaAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SinaAuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setAuthTips() {
        setAuthTips(AchievementManager.isSinaAuthorized());
    }
    
    /**
     * 设置认证tips
     * 
     * @param isSinaAuthorized 是否认证过
     */
    public void setAuthTips(boolean isSinaAuthorized) {
            // Unauthorized: tvTip1 gets the prompt and both tips show, while tvTip2 is only made
            // visible and keeps whatever text it already had. Authorized: tvTip2 gets the done
            // text and tvTip1 is set to GONE, so it takes no layout space.
            if (!isSinaAuthorized) {
                tvTip1.setText(context.getString(R.string.sina_unhas_auth));
                tvTip1.setVisibility(View.VISIBLE); 
                tvTip2.setVisibility(View.VISIBLE);
            } else {
                tvTip2.setText(context.getString(R.string.sina_has_auth));
                tvTip2.setVisibility(View.VISIBLE);
                tvTip1.setVisibility(View.GONE);
            }
    }

    public void showContent() {
        // setImageViewIcon() reaches setAuthTips(boolean) again through showContent(boolean), so
        // the tips are set twice and finish with the flag as read by that second call.
        setAuthTips();
        setImageViewIcon(); 
    }

    public void showContent(boolean isSinaAuthorized) {
            // Drawable 01 marks the unauthorized state and 02 the authorized one. The tips are
            // then refreshed with the same flag, so icon and text always agree within one call.
            if (!isSinaAuthorized) {
                achievement_type_iv.setImageResource(R.drawable.sina_micro_blog_01);
            } else {
                achievement_type_iv.setImageResource(R.drawable.sina_micro_blog_02);
            }
        setAuthTips(isSinaAuthorized);  
    }
    
    @Override
    public void onClick(View v) {
        // Each arrow moves the pager one step from its current item, for example from page 2 the
        // left arrow asks for page 1 and the right arrow for page 3.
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
            // Checks run in order: no network shows a toast, not logged in shows the login dialog,
            // and only after both pass is the stored ID card number looked at.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, R.string.net_not_connected);
            } else if (!AccountManager.isLogin()) {
                showUnloginDialog(context);
            } else {
            	// A missing key reads as an empty string, so an absent ID card number and an empty
            	// one both lead to the ID card dialog.
            	String idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
                if(TextUtils.isEmpty(idCardNo)){
                    showUnIdCardDialog();
                }else if (AccountManager.isLogin() && !TextUtils.isEmpty(idCardNo)) {
                    boolean isSinaAuthorized = AchievementManager.isSinaAuthorized();
                    if (!isSinaAuthorized) {
                        // The cast requires this view's context to be an Activity. The share type
                        // tells the helper which platform to authorize.
                        AuthorUtils.authorSinaWeibo((Activity) context, SharedUtils.ShareType.Type_Sina.getShareType());// 新浪微博授权
                    } else {
                        AuthorUtils.showTouchDialog();
                     }
                 }
            }
        }
    }
    
	private void showUnIdCardDialog() {
		// The first button logs an analytics event and, if Sina is still unauthorized, starts
		// authorization even without an ID card number. The second button only logs its own event.
		DialogUtils.showUnIdCardDialog("去授权", new OnClickListener() {
            @Override
            public void onClick(View v) {
            	TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-去授权");
            	boolean isSinaAuthorized = AchievementManager.isSinaAuthorized();
                if (!isSinaAuthorized) {
                	TCAgent.onEvent(context, "新浪微博", "攒额度－新浪微博-进入");
                    AuthorUtils.authorSinaWeibo((Activity) context, SharedUtils.ShareType.Type_Sina.getShareType());
                }
            }
        }, "暂时不要", new OnClickListener(){
            @Override
            public void onClick(View v) {
            	TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-暂时不要");
            }
        });	
	}
    
    @Override
    public void setImageViewIcon() {
        // Rereads the Sina flag and hands it to showContent(boolean), which sets both the icon and
        // the tips.
        showContent(AchievementManager.isSinaAuthorized());  
    }  
    
    public void setLeftView(boolean isHidden) {
        // true hides the left arrow with GONE and false shows it, which lets the caller drop the
        // arrow on an edge page.
        if(isHidden){
            ivLeft.setVisibility(View.GONE);
        }else{
            ivLeft.setVisibility(View.VISIBLE);
        }
    }
}

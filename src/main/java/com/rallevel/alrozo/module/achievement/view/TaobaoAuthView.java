/*
 * Shows the Taobao achievement card: two tip lines and an icon that reflect whether Taobao is
 * authorized, plus arrows that page the shared viewPager one item at a time. Every refresh rereads
 * AchievementManager.isTaobaoAuthorized(), so callers must call showContent() or
 * setImageViewIcon() again after authorization changes. Tapping the icon checks network, then
 * login, then the stored ID card number. Only then does it open the Taobao authorization screen,
 * or show the touch dialog when already authorized. Both arrows can be hidden separately for edge
 * pages.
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

public class TaobaoAuthView extends CommonView{
    
    /**
     * The context is stored after super(...) in every constructor because tips, toasts, dialogs
     * and screen launches use it.
     */
    public TaobaoAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TaobaoAuthView(Context context) {
        super(context); 
        this.context = context;
    }

    public TaobaoAuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setAuthTips() {
        setAuthTips(AchievementManager.isTaobaoAuthorized());
    }
    
    /**
     * 设置认证tips
     * 
     * @param isAuthed 是否认证过
     */
    public void setAuthTips(boolean isAuthed) {
            // Unlike the other cards, the unauthorized branch also sets tvTip2's text, so both
            // lines are filled. In the authorized branch tvTip1 is set to GONE and only tvTip2
            // remains.
            if (!isAuthed) {
                tvTip1.setText(context.getString(R.string.taobao_unhas_auth));
                tvTip1.setVisibility(View.VISIBLE); 
                tvTip2.setVisibility(View.VISIBLE);
                tvTip2.setText(context.getString(R.string.item_click_bind_up_ed));
            } else {
                tvTip2.setText(context.getString(R.string.taobao_has_auth));                
                tvTip2.setVisibility(View.VISIBLE);
                tvTip1.setVisibility(View.GONE);
            }
    }

    public void showContent() {
        // setImageViewIcon() calls showContent(boolean), which calls setAuthTips(boolean) again,
        // so the tips end up matching the flag read for the icon.
        setAuthTips();
        setImageViewIcon(); 
    }
    
    @Override
    public void onClick(View v) {
        // The arrows shift the pager by one page, for example from item 1 to 0 on the left arrow
        // or to 2 on the right arrow.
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
            // No network shows a toast and stops here; a logged-out user gets the login dialog
            // instead of any authorization step.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, R.string.net_not_connected);
            } else if (!AccountManager.isLogin()) {
                showUnloginDialog(context);
            } else {
            	// getString falls back to an empty string, so a missing or empty ID card number
            	// both route to showUnIdCardDialog().
            	String idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
                if(TextUtils.isEmpty(idCardNo)){
                    showUnIdCardDialog();
                }else if (AccountManager.isLogin() && !TextUtils.isEmpty(idCardNo)) {
                    boolean isTaobaoAuthorized = AchievementManager.isTaobaoAuthorized();
                    if (!isTaobaoAuthorized) {
                    	// Taobao is authorized through a separate screen, not through AuthorUtils
                    	// as the weibo cards are.
                    	IntentUtils.showTaobaoAuthActivity(context);
                 } else {
                     AuthorUtils.showTouchDialog();
                 }
                }
            }
        }
    }
    
	private void showUnIdCardDialog() {
		// The first button logs an analytics event and opens the Taobao screen only while
		// unauthorized, without requiring an ID card number. The second button just logs its
		// event.
		DialogUtils.showUnIdCardDialog("去授权", new OnClickListener() {
            @Override
            public void onClick(View v) {
            	TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-去授权");
            	boolean isTaobaoAuthorized = AchievementManager.isTaobaoAuthorized();
                if (!isTaobaoAuthorized) {
                	IntentUtils.showTaobaoAuthActivity(context);
                }
            }
        }, "暂时不要", new OnClickListener(){
            @Override
            public void onClick(View v) {
            	TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-暂时不要");
            }
        });
	}
    
    /**
     * 设置认证图标
     * 
     */
    @Override
    public void setImageViewIcon() {
        // Delegates to showContent(boolean) with a fresh read of the flag, updating icon and tips
        // together.
        showContent(AchievementManager.isTaobaoAuthorized());
    }  
    
    public void showContent(boolean isTaobaoAuthorized) {
            // Drawable 01 is the unauthorized look and 02 the authorized one.
            if (!isTaobaoAuthorized) {
                achievement_type_iv.setImageResource(R.drawable.taobao_card_01);
            } else {
                achievement_type_iv.setImageResource(R.drawable.taobao_card_02);
            }
        setAuthTips(isTaobaoAuthorized);  
    }   
    
    public void setRightView(boolean isHidden) {
        // true removes the arrow from layout with GONE and false shows it again. setLeftView below
        // does the same for the left arrow.
        if(isHidden){
            ivRight.setVisibility(View.GONE);
        }else{
            ivRight.setVisibility(View.VISIBLE);
        }
    }
    
    public void setLeftView(boolean isHidden) {
        if(isHidden){
            ivLeft.setVisibility(View.GONE);
        }else{
            ivLeft.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows the Xuexin achievement card: tip lines and an icon that switch on whether Xuexin is
 * authorized, and arrows that move the shared viewPager by one page. The flag is read fresh from
 * AchievementManager on each refresh, so the card only changes when showContent() or
 * setImageViewIcon() is called again. An icon tap is gated by network, login and a stored ID card
 * number, in that order. It then opens the XueLi identification screen when unauthorized, or the
 * touch dialog when authorized.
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

public class XuexinAuthView extends CommonView{
    
    
    /**
     * Each constructor keeps the context after super(...) for tip strings, toasts, dialogs and
     * launching the identification screen.
     */
    public XuexinAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public XuexinAuthView(Context context) {
        super(context);
        this.context = context;
    }

    public XuexinAuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setAuthTips() {
        setAuthTips(AchievementManager.isXuexinAuthorized());
    }
    
    /**
     * 设置认证tips
     * 
     * @param isXuexinAuthorized 是否认证过
     */
    public void setAuthTips(boolean isXuexinAuthorized) {
            // Unauthorized sets tvTip1's prompt and shows both tips, leaving tvTip2's text
            // unchanged. Authorized writes the done text to tvTip2 and sets tvTip1 to GONE.
            if (!isXuexinAuthorized) {
                tvTip1.setText(context.getString(R.string.xueli_unhas_auth));
                tvTip1.setVisibility(View.VISIBLE); 
                tvTip2.setVisibility(View.VISIBLE);
            } else {
                tvTip2.setText(context.getString(R.string.xl_has_auth));                
                tvTip2.setVisibility(View.VISIBLE);
                tvTip1.setVisibility(View.GONE);
            }
    }
    
    public void showContent() {
        // setImageViewIcon() goes through showContent(boolean) back into setAuthTips(boolean), so
        // the final tips match the flag used for the icon.
        setAuthTips();
        setImageViewIcon(); 
    }

    @Override
    public void onClick(View v) {
        // One arrow tap moves the pager exactly one item, for example from 3 to 2 on the left
        // arrow or to 4 on the right arrow.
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
            // Without network only a toast appears; without login only the login dialog appears.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, R.string.net_not_connected);
            } else if (!AccountManager.isLogin()) {
                showUnloginDialog(context);
            } else {
            	// An absent key and an empty value both read as empty here and send the user to
            	// the ID card dialog.
            	String idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
                if(TextUtils.isEmpty(idCardNo)){
                    showUnIdCardDialog();
                }else if (AccountManager.isLogin() && !TextUtils.isEmpty(idCardNo)) {
                    boolean isXuexinAuthorized = AchievementManager.isXuexinAuthorized();
                    if (!isXuexinAuthorized) {
                        // Identification happens on its own screen opened through IntentUtils.
                        IntentUtils.showXueLiIdentificationActivity(context);
                     }else {
                         AuthorUtils.showTouchDialog();
                     }
                }
            }
        }
    }
    
	private void showUnIdCardDialog() {
		// The first button logs an analytics event and opens the identification screen only while
		// unauthorized, with no ID card number required. The second button only logs its event.
		DialogUtils.showUnIdCardDialog("去授权", new OnClickListener() {
            @Override
            public void onClick(View v) {
            	TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-去授权");
            	boolean isXuexinAuthorized = AchievementManager.isXuexinAuthorized();
                if (!isXuexinAuthorized) {
                    IntentUtils.showXueLiIdentificationActivity(context);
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
        // Rereads the Xuexin flag so icon and tips are set from the same value.
        showContent(AchievementManager.isXuexinAuthorized());  
    }  
    
    public void showContent(boolean isXuexinAuthorized) {
            // Drawable 01 is shown until authorized and 02 afterwards.
            if (!isXuexinAuthorized) {
                achievement_type_iv.setImageResource(R.drawable.xuexin_01);
            } else {
                achievement_type_iv.setImageResource(R.drawable.xuexin_02);
            }
        setAuthTips(isXuexinAuthorized);  
    }   
}

/*
 * Shows the Tencent Weibo achievement card: tip lines and an icon that reflect whether Tencent
 * Weibo is authorized, and arrows that step the shared viewPager. State comes from
 * AchievementManager.isTencentAuthorized() on each refresh, so showContent() or setImageViewIcon()
 * has to be called again to pick up a change. An icon tap checks network, login and the stored ID
 * card number in turn. Then it starts Tencent Weibo authorization, or shows the touch dialog if
 * the account is already authorized.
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
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

public class TencentAuthView extends CommonView {
    
    /**
     * Context declared in this class and assigned in each constructor. Every string lookup, toast,
     * dialog, analytics event and authorization call below goes through it.
     */
    private Context context;
    
    public TencentAuthView(Context context) {
        super(context);
        this.context = context;
    }

    public TencentAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TencentAuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setAuthTips() {
        setAuthTips(AchievementManager.isTencentAuthorized());
    }
    
    /**
     * 设置认证tips
     * 
     * @param isTencentAuthorized 是否认证过
     */
    public void setAuthTips(boolean isTencentAuthorized) {
            // Unauthorized shows both tips, with new text only on tvTip1 while tvTip2 keeps its
            // current text. Authorized puts the done text on tvTip2 and hides tvTip1 with GONE.
            if (!isTencentAuthorized) {
                tvTip1.setText(context.getString(R.string.tencent_weibo_unhas_auth));
                tvTip1.setVisibility(View.VISIBLE); 
                tvTip2.setVisibility(View.VISIBLE);
            } else {
                tvTip2.setText(context.getString(R.string.tencent_weibo_has_auth));               
                tvTip2.setVisibility(View.VISIBLE);
                tvTip1.setVisibility(View.GONE);
            }
    }

    public void showContent() {
        // The tips are set here and set again through setImageViewIcon() and then
        // showContent(boolean), ending with the flag that the icon was drawn from.
        setAuthTips();
        setImageViewIcon(); 
    }
    
    @Override
    public void onClick(View v) {
        // The arrows move one page left or right of the pager's current item.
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
            // The order matters: network first, then login, and the ID card number only for a
            // logged-in user.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, R.string.net_not_connected);
            } else if (!AccountManager.isLogin()) {
                showUnloginDialog(context);
            } else {
            	// A missing preference reads as an empty string, which TextUtils.isEmpty treats
            	// the same as an empty value.
            	String idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
                if(TextUtils.isEmpty(idCardNo)){
                    showUnIdCardDialog();
                }else if (AccountManager.isLogin() && !TextUtils.isEmpty(idCardNo)) {
                    boolean isTencentAuthorized = AchievementManager.isTencentAuthorized();
                    if (!isTencentAuthorized) {
                        // This authorization call takes a plain Context, so unlike the Sina card
                        // no Activity cast is needed.
                        AuthorUtils.authorTengXunWeibo(context);// 腾讯微博授权
                    } else {
                        AuthorUtils.showTouchDialog();
                     }
                 }
            }
        }
    }
    
	private void showUnIdCardDialog() {
		// The first button logs an analytics event and, if still unauthorized, logs an entry event
		// and starts authorization with no ID card number. The second button only logs its event.
		DialogUtils.showUnIdCardDialog("去授权", new OnClickListener() {
            @Override
            public void onClick(View v) {
            	TCAgent.onEvent(context, "button", "攒额度身份证弹框-1-去授权");
            	boolean isTencentAuthorized = AchievementManager.isTencentAuthorized();
                if (!isTencentAuthorized) {
                	TCAgent.onEvent(context, "腾信微博", "攒额度－腾信微博-进入");
                    AuthorUtils.authorTengXunWeibo(context);// 腾讯微博授权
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
        // Rereads the Tencent flag and lets showContent(boolean) update icon and tips from it.
        showContent(AchievementManager.isTencentAuthorized());  
    }
    
    public void showContent(boolean isTencentAuthorized) {
            // Drawable 01 stands for unauthorized and 02 for authorized; the tips follow the same
            // flag.
            if (!isTencentAuthorized) {
                achievement_type_iv.setImageResource(R.drawable.tencent_micro_blog_01);
            } else {
                achievement_type_iv.setImageResource(R.drawable.tencent_micro_blog_02);
            }
        setAuthTips(isTencentAuthorized);  
    }
}

/*
 * A web-view user-center page whose URL carries the current customer id. A script bridge object is
 * registered for the page, and link taps go through clickFilter to native screens or new web-view
 * screens. A refresh observer registered with the agent calls initUrl again, picking up the
 * customer id current at that moment.
 */
package com.rallevel.alrozo.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.util.LogUtils;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.base.BaseWebViewFragment;
import com.rallevel.alrozo.other.base.BaseWebViewFragment.UserClickFilter;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager.IdentityEntryType;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.IntentUtils;

public class MineFragment extends BaseWebViewFragment implements
        BaseWebViewFragment.UserClickFilter {
    
    @SuppressWarnings("unused")
    private Logger logger = new Logger("MineFragment");
    public static String tempPath;
    private MineRefreshObserver refreshObserver = new MineRefreshObserver(this);
    
    @Override
    protected void initUrl() {
        this.setTitle("用户中心");
        // Example: customer 42 gives <common url>/user_center.html?custId=42&channel=android.
        this.setUrl(AlrozoApp.getApiConfig().getApiCommonUrl() + "/user_center.html?custId="+ AccountManager.getCustomerId()+ "&channel=android");
    }
    
    @Override
    protected void initJsHandler() {
        // Page scripts reach MineJsHandler through the name "interface".
        setJavaScriptHandler(new MineJsHandler(this), "interface");
    }
    
    @Override
    public void clickFilter(String url) {
        
        if (!TextUtils.isEmpty(url)) {
            
            // Branches are tried in order and the first match wins. personalSettings.html and
            // aboutAlrozo.html may appear anywhere in the URL; the other names must end it, so a
            // query string after them stops the match. A URL matching none of them is not handled
            // by this method.
            if (url.endsWith("commonQuestions.html") || url.contains("personalSettings.html") || url.endsWith("repayment.html")) {
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
                LogUtils.i("````````````````url ===" + url);
                
            } else if (url.contains("aboutAlrozo.html")) {
                IntentUtils.showAboutActivity(getActivity());
                
            } else if (url.endsWith("message_center.html")) {
                LogUtils.i("````````````````url ===" + url);
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
                
            } else if (url.endsWith("change_index.html")) {
                // Records Mine as the identity entry type before the page opens.
                IdentityAuthManager.setCurrentIdentityEntryType(IdentityAuthManager.IdentityEntryType.Mine);
                LogUtils.i("````````````````url ===" + url);
                
                IntentUtils.showCommonWebViewActivity(getActivity(), url);
                
            } else if (url.endsWith("my_portrait.html")) {
                LogUtils.i("````````````````url ===" + url);
                
                UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();
                // Example: with id card X, the opened URL is
                // url?channel=android&custId=<id>&idCard=X; with no info or an empty id card, the
                // idCard part is left off.
                String tmp = "";
                
                if (userCenterInfo != null) {
                    tmp = userCenterInfo.getIdcard();
                    if (!TextUtils.isEmpty(tmp)) {
                        tmp = "&idCard=" + tmp;
                    } else {
                        tmp = "";
                    }
                }
                
                IntentUtils.showCommonWebViewActivity(getActivity(), 
                		url + "?channel=android&custId=" + AccountManager.getCustomerId() + tmp);
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Both are set before super builds the view.
        this.setClickFilter(this);
        AlrozoAgent.getAlrozoAgent().addRefreshMineObserver(this.refreshObserver);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    /**
     * The javascript: prefix makes loadUrl run the text as script in mWebView's current page;
     * mWebView must already exist.
     */
    public void sendJsToServer(String url) {
        String jsUrl = "javascript:" + url;
        this.mWebView.loadUrl(jsUrl);
    }
    
    /**
     * Static, so it is shared by all instances; it is null until assigned.
     */
    public static String getTempPath() {
        return tempPath;
    }

	/**
	 * Public entry point that reruns the protected initUrl.
	 */
	public void setUrl() {
		this.initUrl();
	}
}

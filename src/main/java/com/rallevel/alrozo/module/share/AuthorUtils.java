package com.rallevel.alrozo.module.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garreno.rennsdk.AccessToken;
import com.garreno.rennsdk.RennClient;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.module.achievement.renren.RenrenAuthInfo;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.other.api.tencent.OAuthV2;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 第三方授权：新浪微博、腾讯微博、人人网。授权结果通过 AlrozoAgent 的绑定观察者通知。
 */
public class AuthorUtils {

	private static final String SINA_APP_KEY = "YOUR_WEIBO_APP_KEY";
	private static final String SINA_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	private static final String SINA_SCOPE = "all";

	private static final String TENCENT_CLIENT_ID = "YOUR_TENCENT_CLIENT_ID";
	private static final String TENCENT_REDIRECT_URI = "http://www.lender.example";

	/**
	 * 新浪微博 SSO 授权，授权页面的返回要在 Activity 的 onActivityResult 里交给 authorizeCallBack
	 */
	public static SsoHandler mSsoHandler;
	/**
	 * 人人网客户端，授权之后持有 token
	 */
	public static RennClient rennClient;

	/**
	 * 新浪微博授权。shareType 为 Type_Sina_Red_Wallet（股票页）时通知 StockBindSina 观察者，否则通知
	 * UserBindSina 观察者。
	 */
	public static void authorSinaWeibo(Activity activity, String shareType) {
		WeiboAuth weiboAuth = new WeiboAuth(activity, SINA_APP_KEY, SINA_REDIRECT_URL, SINA_SCOPE);
		mSsoHandler = new SsoHandler(activity, weiboAuth);
		mSsoHandler.authorize(new SinaAuthListener(activity, shareType));
	}

	/**
	 * 腾讯微博授权，TencentAuthActivity 保存授权并通知 UserBindTencent 观察者
	 */
	public static void authorTengXunWeibo(Context context) {
		OAuthV2 oAuth = new OAuthV2(TENCENT_CLIENT_ID, TENCENT_REDIRECT_URI);
		IntentUtils.showTencentWebViewActivity(context, oAuth);
	}

	/**
	 * 人人网授权：保存 token 后通知 UserAuthRenren 观察者
	 */
	public static void authorRenren(Activity activity) {
		rennClient = RennClient.getInstance(activity);
		rennClient.login(activity);
		AccessToken accessToken = rennClient.getAccessToken();
		if (accessToken == null || TextUtils.isEmpty(accessToken.accessToken)) {
			ToastUtils.showToast(activity, "人人网授权失败");
			return;
		}
		RenrenAuthInfo renrenAuthInfo = new RenrenAuthInfo();
		renrenAuthInfo.setRenrenAccessToken(accessToken.accessToken);
		AuthManager.saveRenrenAuthInfo(JSON.toJSONString(renrenAuthInfo));
		AlrozoAgent.getAlrozoAgent().notifyUserAuthRenrenObserver();
	}

	/**
	 * 已经授权过的项再点时的提示
	 */
	public static void showTouchDialog() {
		DialogUtils.showAuthedDialog(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭即可
			}
		});
	}

	private static class SinaAuthListener implements WeiboAuthListener {
		private Activity activity;
		private String shareType;

		SinaAuthListener(Activity activity, String shareType) {
			this.activity = activity;
			this.shareType = shareType;
		}

		@Override
		public void onComplete(Bundle values) {
			Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
			if (accessToken.isSessionValid()) {
				AccessTokenKeeper.writeAccessToken(activity, accessToken);
				if (SharedUtils.ShareType.Type_Sina_Red_Wallet.getShareType().equals(shareType)) {
					AlrozoAgent.getAlrozoAgent().notifyStockBindSinaObservers(accessToken.getUid(),
							accessToken.getToken());
				} else {
					AlrozoAgent.getAlrozoAgent().notifyUserBindSinaObservers(accessToken.getUid(),
							accessToken.getToken());
				}
			} else {
				ToastUtils.showToast(activity, "新浪微博授权失败");
			}
		}

		@Override
		public void onCancel() {
			ToastUtils.showToast(activity, "取消新浪微博授权");
		}

		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtils.showToast(activity, "新浪微博授权失败");
		}
	}
}

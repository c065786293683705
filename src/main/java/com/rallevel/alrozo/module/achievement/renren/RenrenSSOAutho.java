package com.rallevel.alrozo.module.achievement.renren;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garreno.rennsdk.AccessToken;
import com.garreno.rennsdk.RennClient;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.ToastUtils;

/**
 * 人人网授权(攒额度): signs in through the Renren client, keeps the token and the Renren user id
 * (AuthManager, "renrenauth") and tells the UserBindRenren observers, which then bind the account
 * on the server.
 */
public class RenrenSSOAutho {

	public static void authorRenren(Activity activity) {
		RennClient rennClient = RennClient.getInstance(activity);
		rennClient.login(activity);
		AccessToken accessToken = rennClient.getAccessToken();
		if (accessToken == null || TextUtils.isEmpty(accessToken.accessToken)) {
			ToastUtils.showToast(activity, "人人网授权失败");
			return;
		}
		RenrenAuthInfo renrenAuthInfo = new RenrenAuthInfo();
		renrenAuthInfo.setRenrenAccessToken(accessToken.accessToken);
		renrenAuthInfo.setRenrenUid(String.valueOf(rennClient.getUid()));
		if (AuthManager.saveRenrenAuthInfo(JSON.toJSONString(renrenAuthInfo))) {
			AlrozoAgent.getAlrozoAgent().notifyUserBindRenrenObservers(true);
		}
	}

}

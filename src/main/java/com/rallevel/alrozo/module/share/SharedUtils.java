package com.rallevel.alrozo.module.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.module.achievement.tencent.bean.TencentAuthInfo;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

/**
 * 分享：微信好友、微信朋友圈、新浪微博、腾讯微博、人人网。
 * 分享结果通过 AlrozoAgent 的分享观察者通知（UserShareListener、UserShareTo*Observer）。
 */
public class SharedUtils {

	/**
	 * 分享的平台
	 */
	public enum ShareType {
		Type_Sms("sms"), Type_Pyq("pyq"), Type_RenRen("renren"), Type_Tencent("tencent"), Type_Wx("wx"),
		Type_Sina("sina"), Type_Sina_Red_Wallet("sina_red_wallet");

		private String shareType;

		ShareType(String shareType) {
			this.shareType = shareType;
		}

		public String getShareType() {
			return shareType;
		}
	}

	/**
	 * 从哪里发起的分享
	 */
	public enum ShareWhere {
		Form_Red_Wallet("red_wallet");

		private String shareWhere;

		ShareWhere(String shareWhere) {
			this.shareWhere = shareWhere;
		}

		public String getShareWhere() {
			return shareWhere;
		}
	}

	private static final String WX_APP_ID = "YOUR_WX_APP_ID";
	private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

	/**
	 * 分享给微信好友
	 */
	public static void ShareToWx(Context context, String text, String link, Bitmap bitmap) {
		shareToWeixin(context, text, link, SendMessageToWX.Req.WXSceneSession);
	}

	/**
	 * 分享到微信朋友圈
	 */
	public static void ShareToWxCircle(Context context, String text, String link, Bitmap bitmap) {
		shareToWeixin(context, text, link, SendMessageToWX.Req.WXSceneTimeline);
	}

	private static void shareToWeixin(Context context, String text, String link, int scene) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
		if (!api.isWXAppInstalled()) {
			ToastUtils.showToast(context, "您还未安装微信客户端");
			return;
		}
		api.registerApp(WX_APP_ID);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = link;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = text;
		msg.description = text;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = scene;
		if (api.sendReq(req)) {
			AlrozoAgent.getAlrozoAgent().notifyUserShareListenerObserver(true);
		} else {
			ToastUtils.showToast(context, "分享失败");
		}
	}

	/**
	 * 新浪微博分享文字，结果由 IWeiboHandler.Response（MainActivity）收到
	 */
	public static void shareTextByXinlang(Activity activity, String text, IWeiboShareAPI mWeiboShareAPI) {
		if (mWeiboShareAPI == null) {
			mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, WEIBO_APP_KEY);
			mWeiboShareAPI.registerApp();
		}
		TextObject textObject = new TextObject();
		textObject.text = text;
		WeiboMessage weiboMessage = new WeiboMessage();
		weiboMessage.mediaObject = textObject;
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		mWeiboShareAPI.sendRequest(request);
	}

	/**
	 * 发腾讯微博
	 */
	public static void shareToTengXun(final Activity activity, String msg) {
		TencentAuthInfo tencentAuthInfo = AuthManager.getTencentAuthInfo();
		if (tencentAuthInfo == null || TextUtils.isEmpty(tencentAuthInfo.getTencentAccessToken())) {
			ToastUtils.showToast(activity, "请先授权腾讯微博");
			return;
		}
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("access_token", tencentAuthInfo.getTencentAccessToken());
		args.put("openid", tencentAuthInfo.getTencentOpenId());
		args.put("content", msg);
		args.put("format", "json");
		HttpRequest httpRequest = AppRequestFactory.createRequest("/shareTencentAction", "POST", args);
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				boolean success = false;
				try {
					// 腾讯微博成功时 ret 为 0
					success = new JSONObject(String.valueOf(content)).optInt("ret", -1) == 0;
				} catch (Exception e) {
					Logger.e(e.toString());
				}
				ToastUtils.showToast(activity, success ? "分享成功" : "分享失败");
				AlrozoAgent.getAlrozoAgent().notifyUserShareToTencentObserver(success);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				ToastUtils.showToast(activity, "分享失败");
				AlrozoAgent.getAlrozoAgent().notifyUserShareToTencentObserver(false);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 发人人网状态
	 */
	public static void shareToRenren(final Activity activity, String msg) {
		String token = AuthManager.getRenrenAccessToken();
		if (TextUtils.isEmpty(token)) {
			ToastUtils.showToast(activity, "请先授权人人网");
			return;
		}
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("access_token", token);
		args.put("content", msg);
		HttpRequest httpRequest = AppRequestFactory.createRequest("/shareRenrenAction", "POST", args);
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				boolean success = false;
				try {
					// 人人网成功时返回 response，失败时返回 error
					JSONObject answer = new JSONObject(String.valueOf(content));
					success = answer.has("response") && !answer.has("error");
				} catch (Exception e) {
					Logger.e(e.toString());
				}
				ToastUtils.showToast(activity, success ? "分享成功" : "分享失败");
				AlrozoAgent.getAlrozoAgent().notifyUserShareToRenrenObserver(success);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				ToastUtils.showToast(activity, "分享失败");
				AlrozoAgent.getAlrozoAgent().notifyUserShareToRenrenObserver(false);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 手机上是否装有这个包名的应用
	 */
	public static boolean isAvilible(Context context, String packageName) {
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
		if (packageInfos != null) {
			for (PackageInfo packageInfo : packageInfos) {
				if (packageName.equals(packageInfo.packageName)) {
					return true;
				}
			}
		}
		return false;
	}
}

package com.rallevel.alrozo.other.manager;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.tencent.OAuthV2;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.share.ContactsActivity;
import com.rallevel.alrozo.other.share.InviteFriendsPopupWindow;
import com.rallevel.alrozo.other.share.ShareContentEntity;
import com.rallevel.alrozo.other.share.SinaAuthWebviewActivity;
import com.rallevel.alrozo.other.share.TencentAuthActivity;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * Sharing the app's invite and red-bag links: the share pop-up, WeChat (friends and moments),
 * text messages to contacts, Sina Weibo, Tencent Weibo and Renren. What is shared and where the
 * share came from (ShareWhere) are kept in static fields while the user goes through the share
 * screens; the result is announced through AlrozoAgent (WeixinShareObserver,
 * ShareSuccessObserver, UserShareTo*Observer).
 */
public class ShareManager {

	public enum ShareType {
		Type_Sms("sms"), Type_Pyq("pyq"), Type_RenRen("renren"), Type_Tencent("tencent"), Type_Wx("wx"),
		Type_Sina("sina"), Type_Sina_Red_Wallet("sina_red_wallet");

		private final String shareType;

		ShareType(String shareType) {
			this.shareType = shareType;
		}

		public String getShareType() {
			return shareType;
		}
	}

	public enum ShareWhere {
		Form_Red_Wallet("red_wallet"), Form_we_score("we_score"), From_Friend_Bonuse("friend_bonuse"),
		From_Peep("peep");

		private final String shareWhere;

		ShareWhere(String shareWhere) {
			this.shareWhere = shareWhere;
		}

		public String getShareWhere() {
			return shareWhere;
		}
	}

	/**
	 * The app's registration on Sina Weibo (OAuth 2).
	 */
	public static final String client_ID = "YOUR_WEIBO_APP_KEY";
	public static final String client_SERCRET = "YOUR_WEIBO_APP_SECRET";
	public static final String redirect_URI = "https://api.weibo.com/oauth2/default.html";
	/**
	 * Where the authorization code is exchanged for a token (request "sinaAuth").
	 */
	public static final String accessTokenURL = "https://api.weibo.com/oauth2/access_token";
	private static final String authorizeURL = "https://api.weibo.com/oauth2/authorize?client_id=%s&redirect_uri=%s&response_type=code&display=mobile";

	/**
	 * The app's registration on Tencent Weibo (OAuth 2, implicit grant): the authorization page
	 * sends the token back on the redirect address (a page of the app's H5 site), where
	 * TencentAuthActivity reads it.
	 */
	private static final String TENCENT_CLIENT_ID = "YOUR_TENCENT_CLIENT_ID";
	private static final String TENCENT_REDIRECT_PAGE = "/tencent_auth.html";

	private static final String WX_APP_ID = "YOUR_WX_APP_ID";

	private static final String PREF_SHARE_DATE = "share_date_milliseconds";

	/**
	 * Text that the invite dialog prepares for Renren, and for Sina / Tencent Weibo.
	 */
	public static String RENREN_TEXT = "";
	public static String SINA_OR_TENCENT_STR = "";

	private static ShareManager instance;

	private static ShareWhere shareWhere;
	private static ShareType shareEntry;
	private static ShareContentEntity shareContentEntity;
	private static String redWalletOnlineLink;
	private static String phone;

	private Activity shareActivity;

	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}

	/**
	 * Keeps what the next showShareDialog shares, and from which screen.
	 */
	public void setShareData(ShareContentEntity entity, Activity activity, ShareWhere where) {
		shareContentEntity = entity;
		shareActivity = activity;
		shareWhere = where;
	}

	public void showShareDialog() {
		if (shareActivity != null) {
			showSharePopWindow(shareActivity, android.R.id.content, shareWhere);
		}
	}

	public static ShareWhere getShareWhere() {
		return shareWhere;
	}

	public static void setShareWhere(ShareWhere where) {
		shareWhere = where;
	}

	public static void setShareEntry(ShareType type) {
		shareEntry = type;
	}

	public static ShareContentEntity getShareContentEntity() {
		return shareContentEntity;
	}

	public static void setShareContentEnity(ShareContentEntity entity) {
		shareContentEntity = entity;
	}

	public static void setRedWalletOnlineLink(String link) {
		redWalletOnlineLink = link;
	}

	/**
	 * The number the next text message goes to.
	 */
	public static void setPhone(String phoneNumber) {
		phone = phoneNumber;
	}

	/**
	 * Opens the share pop-up at the bottom of the screen. Which targets it offers depends on where:
	 * the red bag offers WeChat and text messages, friend help WeChat and Sina, the rest all of
	 * them.
	 * 
	 * @param parentViewId a view of the activity the pop-up is shown over
	 */
	public static void showSharePopWindow(final Activity activity, int parentViewId, final ShareWhere where) {
		shareWhere = where;
		InviteFriendsPopupWindow popupWindow = new InviteFriendsPopupWindow(activity, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every button carries the pop-up as its tag.
				if (v.getTag() instanceof PopupWindow) {
					((PopupWindow) v.getTag()).dismiss();
				}
				int id = v.getId();
				if (id == R.id.btn_weixin) {
					shareToWeixin(activity, false);
				} else if (id == R.id.btn_weixin_circle) {
					shareToWeixin(activity, true);
				} else if (id == R.id.btn_duanxin) {
					Intent intent = new Intent(activity, ContactsActivity.class);
					intent.putExtra("shareWhere", where.getShareWhere());
					activity.startActivity(intent);
				} else if (id == R.id.btn_xinlang) {
					// Authorized: the invite dialog shows the text first. Otherwise the
					// authorization page opens, and its success brings the dialog up through
					// the SinaInviteDialog observers.
					if (!TextUtils.isEmpty(AuthManager.getSinaAccessToken())) {
						DialogUtils.showInviteDialog(activity, ShareType.Type_Sina.getShareType());
					} else {
						startSinaAuth(activity);
					}
				} else if (id == R.id.btn_tengxun) {
					DialogUtils.showInviteDialog(activity, ShareType.Type_Tencent.getShareType());
				} else if (id == R.id.btn_renren) {
					DialogUtils.showInviteDialog(activity, ShareType.Type_RenRen.getShareType());
				}
			}
		}, where);
		View parent = activity.findViewById(parentViewId);
		if (parent == null) {
			parent = activity.getWindow().getDecorView();
		}
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * After a finished share: the alert tells the user what the share earned. A share from the
	 * We-score screens (the score tab, peep) earns points once a day, as the text-message invite
	 * does (see SmsBroadcastReceiver): the server adds them (/wescore/invite), then the alert shows
	 * and the score screens reload; a later share that day only says to come back tomorrow.
	 */
	public static void shareFinishAction(final Activity activity, final String alertContent) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (shareWhere != ShareWhere.Form_we_score && shareWhere != ShareWhere.From_Peep) {
			DialogUtils.showOneBtnDialog(activity, alertContent, activity.getString(R.string.share_tip_known), null);
			return;
		}
		if (!isTodayFirstShared()) {
			DialogUtils.showOneBtnDialog(activity, activity.getString(R.string.share_tip_try_again_tomorrow),
					activity.getString(R.string.share_tip_known), null);
			return;
		}
		saveShareDateMilliseconds(System.currentTimeMillis());
		HttpRequest request = AppRequestFactory.createAddScoreRequest(activity);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					if (object.optInt("successful") != 1) {
						ToastUtils.showToast(activity, object.optString("errorDescription"));
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				DialogUtils.showOneBtnDialog(activity, alertContent, activity.getString(R.string.share_tip_known), null);
				AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				ToastUtils.showToast(activity, R.string.network_error);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * @return true when nothing was shared yet today (a share earns points once a day)
	 */
	public static boolean isTodayFirstShared() {
		String saved = AlrozoApp.getSharedPreference().getString(PREF_SHARE_DATE, "");
		if (TextUtils.isEmpty(saved)) {
			return true;
		}
		Calendar last = Calendar.getInstance();
		last.setTimeInMillis(Long.parseLong(saved));
		Calendar now = Calendar.getInstance();
		return last.get(Calendar.YEAR) != now.get(Calendar.YEAR)
				|| last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
	}

	public static void saveShareDateMilliseconds(long milliseconds) {
		AlrozoApp.getInstance().setSharedPreference(PREF_SHARE_DATE, String.valueOf(milliseconds));
	}

	/**
	 * Whether WeChat is on the phone; tells the user when it is not.
	 */
	public static boolean isWXAppInstall(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
		boolean installed = api.isWXAppInstalled();
		if (!installed) {
			ToastUtils.showToast(context, "您还未安装微信客户端");
		}
		return installed;
	}

	/**
	 * Shares the link as a web page to a WeChat chat, or to the moments when toTimeline is true.
	 * Once WeChat has taken the request the WeixinShareObserver observers are told where the
	 * share came from.
	 */
	static void shareToWeixin(Activity activity, boolean toTimeline) {
		if (!isWXAppInstall(activity)) {
			return;
		}
		setShareEntry(toTimeline ? ShareType.Type_Pyq : ShareType.Type_Wx);

		IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
		api.registerApp(WX_APP_ID);

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = getShareLink();
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = getShareTitle();
		message.description = getShareDescription();

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		if (api.sendReq(req)) {
			AlrozoAgent.getAlrozoAgent().notifyWeixinShareObserver(shareWhere);
		} else {
			ToastUtils.showToast(activity, "分享失败");
		}
	}

	/**
	 * Sends the invite as a text message to the number set with setPhone. The result comes back
	 * as the broadcasts "SENT_SMS_ACTION" and "DELIVERED_SMS_ACTION" (see ContactsActivity).
	 * 
	 * @param shareEntryWhere ShareWhere.getShareWhere() of the screen that started the share; the
	 *            red bag sends its own link
	 */
	public static void sendSmsAction(String shareType, String shareEntryWhere) {
		if (TextUtils.isEmpty(phone)) {
			return;
		}
		setShareEntry(ShareType.Type_Sms);
		Context context = AlrozoApp.getCurrentActivity() != null ? AlrozoApp.getCurrentActivity()
				: AlrozoApp.getContext();
		String text;
		if (ShareWhere.Form_Red_Wallet.getShareWhere().equals(shareEntryWhere)) {
			text = getRedWalletText() + redWalletOnlineLink;
		} else {
			text = String.format("#示例贷不要停#原来我的互联网信用值这么多钱!#%s#你敢不敢跟我一较高下?Acmeloan示例贷,3分钟评估你的互联网信用！极速提现!还有不限量红包等你拿～快快行动吧!",
					ShareLinkedRequestManager.share_url);
		}
		try {
			// Addressed to this app, where ContactsActivity listens for them.
			Intent sent = new Intent("SENT_SMS_ACTION").setPackage(context.getPackageName());
			Intent delivered = new Intent("DELIVERED_SMS_ACTION").setPackage(context.getPackageName());
			PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, sent, PendingIntent.FLAG_IMMUTABLE);
			PendingIntent deliveredIntent = PendingIntent.getBroadcast(context, 0, delivered,
					PendingIntent.FLAG_IMMUTABLE);
			SmsManager smsManager = SmsManager.getDefault();
			for (String part : smsManager.divideMessage(text)) {
				smsManager.sendTextMessage(phone, null, part, sentIntent, deliveredIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AlrozoAgent.getAlrozoAgent().notifyUserShareToSmsObserver(false);
		}
	}

	/**
	 * Posts the share text as a Weibo status. Without an authorization the authorization page
	 * opens instead.
	 */
	public static void shareToSina(final Activity activity) {
		String token = AuthManager.getSinaAccessToken();
		if (TextUtils.isEmpty(token)) {
			startSinaAuth(activity);
			return;
		}
		String status;
		if (shareWhere == ShareWhere.From_Friend_Bonuse && shareContentEntity != null) {
			status = shareContentEntity.getShareTitle() + shareContentEntity.getShareLink();
		} else if (shareWhere == ShareWhere.Form_Red_Wallet) {
			status = getRedWalletText() + redWalletOnlineLink;
		} else {
			status = SINA_OR_TENCENT_STR;
		}
		HttpRequest request = AppRequestFactory.createShareSinaReq(token, status);
		request.setResponseHandler(new SiteShareHandler(activity, ShareType.Type_Sina) {

			@Override
			boolean isShared(JSONObject answer) {
				// Weibo answers the new status, or an error with error_code.
				return !answer.has("error_code");
			}

			@Override
			void notifyResult(boolean success) {
				AlrozoAgent.getAlrozoAgent().notifyUserShareToSinaObserver(success);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Posts text on Tencent Weibo with the stored authorization. Without one the authorization
	 * page opens instead.
	 */
	public static void shareToTengXun(final Activity activity, String text) {
		String token = AuthManager.getTencentAccessToken();
		if (TextUtils.isEmpty(token)) {
			startTencentAuth(activity);
			return;
		}
		HttpRequest request = AppRequestFactory.createShareTencentReq(token, AuthManager.getTencentOpenId(), text);
		request.setResponseHandler(new SiteShareHandler(activity, ShareType.Type_Tencent) {

			@Override
			boolean isShared(JSONObject answer) {
				// Tencent Weibo answers ret 0 on success.
				return answer.optInt("ret", -1) == 0;
			}

			@Override
			void notifyResult(boolean success) {
				AlrozoAgent.getAlrozoAgent().notifyUserShareToTencentObserver(success);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Posts text as a Renren status with the stored authorization.
	 */
	public static void shareToRenren(final Activity activity, String text) {
		String token = AuthManager.getRenrenAccessToken();
		if (TextUtils.isEmpty(token)) {
			ToastUtils.showToast(activity, "请先授权人人网");
			return;
		}
		HttpRequest request = AppRequestFactory.createShareRenrenReq(token, text);
		request.setResponseHandler(new SiteShareHandler(activity, ShareType.Type_RenRen) {

			@Override
			boolean isShared(JSONObject answer) {
				// Renren answers {"response": …}, or {"error": …}.
				return answer.has("response") && !answer.has("error");
			}

			@Override
			void notifyResult(boolean success) {
				AlrozoAgent.getAlrozoAgent().notifyUserShareToRenrenObserver(success);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Opens the Weibo authorization page; SinaAuthWebviewActivity exchanges the code for a token.
	 */
	static void startSinaAuth(Activity activity) {
		String url = String.format(authorizeURL, client_ID, redirect_URI);
		Intent intent = new Intent(activity, SinaAuthWebviewActivity.class);
		intent.putExtra("url", ApiConfig.rewriteUrl(url));
		activity.startActivity(intent);
	}

	/**
	 * Opens the Tencent Weibo authorization page; TencentAuthActivity stores the token, then the
	 * UserBindTencentObserver observers bring the invite dialog up again.
	 */
	static void startTencentAuth(Activity activity) {
		Intent intent = new Intent(activity, TencentAuthActivity.class);
		intent.putExtra("oauth", new OAuthV2(TENCENT_CLIENT_ID, AlrozoApp.getApiConfig().getApiCommonUrl() + TENCENT_REDIRECT_PAGE));
		activity.startActivity(intent);
	}

	private static String getRedWalletText() {
		String loginMobile = AccountManager.getLoginCatcheMobile();
		return String.format(AlrozoApp.getInstance().getString(R.string.red_wallet_share),
				TextUtils.isEmpty(loginMobile) ? "" : loginMobile);
	}

	private static String getShareLink() {
		if (shareWhere == ShareWhere.Form_Red_Wallet && !TextUtils.isEmpty(redWalletOnlineLink)) {
			return redWalletOnlineLink;
		}
		if (shareContentEntity != null && !TextUtils.isEmpty(shareContentEntity.getShareLink())) {
			return shareContentEntity.getShareLink();
		}
		return ShareLinkedRequestManager.share_url;
	}

	private static String getShareTitle() {
		if (shareWhere == ShareWhere.Form_Red_Wallet) {
			return getRedWalletText();
		}
		if (shareContentEntity != null && !TextUtils.isEmpty(shareContentEntity.getShareTitle())) {
			return shareContentEntity.getShareTitle();
		}
		return ShareLinkedRequestManager.shareWeBo_txt;
	}

	private static String getShareDescription() {
		if (shareContentEntity != null && !TextUtils.isEmpty(shareContentEntity.getShareContent())) {
			return shareContentEntity.getShareContent();
		}
		return ShareLinkedRequestManager.shareWeBo_txt;
	}

	/**
	 * Answer of a social site to a post: success notifies ShareSuccessObserver with the site and
	 * the site's own observers.
	 */
	private abstract static class SiteShareHandler extends ResponseHandler {
		private final Activity activity;
		private final ShareType type;

		SiteShareHandler(Activity activity, ShareType type) {
			this.activity = activity;
			this.type = type;
		}

		abstract boolean isShared(JSONObject answer);

		abstract void notifyResult(boolean success);

		@Override
		public void onSuccess(Object content) {
			super.onSuccess(content);
			Logger.ee("share " + type.getShareType() + "=" + content);
			boolean success = false;
			try {
				success = isShared(new JSONObject(String.valueOf(content)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (success) {
				setShareEntry(type);
				ToastUtils.showToast(activity, "分享成功");
				AlrozoAgent.getAlrozoAgent().notifyShareSuccessObserver(type);
			} else {
				ToastUtils.showToast(activity, "分享失败");
			}
			notifyResult(success);
		}

		@Override
		public void onFailure(Exception error) {
			super.onFailure(error);
			ToastUtils.showToast(activity, "分享失败");
			notifyResult(false);
		}
	}
}

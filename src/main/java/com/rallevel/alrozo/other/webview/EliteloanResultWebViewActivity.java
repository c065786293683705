package com.rallevel.alrozo.other.webview;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.creditlimit.CreditLimitFragment;
import com.rallevel.alrozo.home.views.HomeMenuItemView;
import com.rallevel.alrozo.other.base.BaseWebViewActivity;
import com.rallevel.alrozo.other.base.BaseWebViewActivity.FriendUserBackUpStepObserver;
import com.rallevel.alrozo.other.base.BaseWebViewActivity.UserBackUpStepObserver;
import com.rallevel.alrozo.other.base.BaseWebViewFragment.UserClickFilter;
import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager.TaobaoBindType;
import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.manager.JPushManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.manager.UploadContactsManager;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.share.ShareContentEntity;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.ImageUtil;
import com.rallevel.alrozo.other.utils.ImageUtil.SaveJPEGListener;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.user.register.RegisterNewActivity;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;
import com.rallevel.alrozo.utils.PicDialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.alrozo.sdk.taobao.AlrozoManager;
import net.alrozo.sdk.taobao.bean.AlrozoTaobaoResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EliteloanResultWebViewActivity extends BaseWebViewActivity
		implements FriendUserBackUpStepObserver, UserBackUpStepObserver,
		UserClickFilter, SaveJPEGListener {

	private final String TAOBAO_TYPE_COMMONWEBVIEWACTIVITY = "CommonWebViewActivity";
	int	debId;
	private static String currentPath;
	static String tempPath;
	ShareManager.ShareWhere shareWhere;
	String moneyAmount;
	String yfqName;
	String rSid;
	private String[] months;
	private String bankCardId;
	ShareContentEntity shareContentEntity;
	String returnUrl;
	String investorCode;
	String clickFilterUrl = "";
	String entryName = "";
	

	private UserCloseCommonWebviewActivityImpl userCloseCommonWebviewActivityImpl = new UserCloseCommonWebviewActivityImpl();
	private UserLoginTokenObserverImpl userLoginTokenObserverImpl = new UserLoginTokenObserverImpl();
	private WeixinPayObserverImpl weixinPayObserverImpl = new WeixinPayObserverImpl();
	private UserAuthContactObserverImpl userAuthContactObserverImpl = new UserAuthContactObserverImpl();
	private UserRefreshH5PageByStateObserverImpl userRefreshH5PageByStateObserverImpl = new UserRefreshH5PageByStateObserverImpl();
	private UserTaoBaoNickNameObserverImpl userTaoBaoNickNameObserverImpl = new UserTaoBaoNickNameObserverImpl();
	private UserRefreshSocialPageObserverImpl userRefreshSocialPageObserverImpl = new UserRefreshSocialPageObserverImpl();
	private PopSinaInviteDialogObserverImpl popSinaInviteDialogObserverImpl = new PopSinaInviteDialogObserverImpl();
	private RefreshRepaymentObserverImpl refreshRepaymentObserverImpl = new RefreshRepaymentObserverImpl();
	private FriendBonuseObserverImpl userBindTencentObserverImpl = new FriendBonuseObserverImpl();
	private WeixinShareObserverImpl weixinShareObserverImpl = new WeixinShareObserverImpl();

	private void callJsMethod(int type, String imageUrl) {
		int status = 1;
		if (type == 20) {
			status = 0;
		}
		mWebView.loadUrl("javascript:uploaded(" + JSONObject.quote(imageUrl) + "," + JSONObject.quote(String.valueOf(status)) + ")");
	}

	final void createGetPicReq(String itemName) {
		HttpRequest req = AppRequestFactory.createFriendBoundPicReq(itemName);
		req.setResponseHandler(new AbstractResponseHandler() {
			@Override
			public void handleSuccess(String json) {
				doResultAction(4, json);
			}
		});
		req.start(AlrozoApp.getInstance().getHttpEngine());
	}

	final void doResultAction(int type, String json) {
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject obj = new JSONObject(json);
				int code = obj.optInt("successful");
				JSONObject data = obj.optJSONObject("data");
				if (code == 1 && data != null && data.has("imageUrl")) {
					callJsMethod(type, data.optString("imageUrl"));
				} else {
					ToastUtils.showToast(this,
							obj.optString("errorDescription"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			ToastUtils.showToast(this, R.string.login_failed);
		}
	}

	final void exitAppLoginActivityOut() {
		AlrozoDbManager
				.getInstance()
				.replaceCache(JPushManager.isUploadJpushId,
						AccountManager.getCustomerId(),
						JPushManager.isUploadJpushId, "");
		AccountManager.clearUserInfo();
		AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(false);
		IntentUtils.showLoginActivity(this, true);
		finish();
	}

	final void exitAppLoginOut() {
		AlrozoDbManager
				.getInstance()
				.replaceCache(JPushManager.isUploadJpushId,
						AccountManager.getCustomerId(),
						JPushManager.isUploadJpushId, "");
		AccountManager.clearUserInfo();
		AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(false);
		IntentUtils.showStartActivity(this, "from_setting_exit");
		finish();
	}

	final void getDebitDetail() {
		HttpRequest request = AppRequestFactory
				.createDebitDetail(debId);
		HttpRequest.ResponseHandler handler = new AbstractResponseHandler() {
			@Override
			public void handleSuccess(String response) {
				try {
					JSONObject jsonObj = new JSONObject(response);
					int state = jsonObj.optInt("successful");
					if (state == 1) {
						JSONObject dataObj = jsonObj.optJSONObject("data");
						if (dataObj != null) {
							if (shareWhere == ShareManager.ShareWhere.Form_Red_Wallet) {
								shareContentEntity = new ShareContentEntity();
								shareContentEntity
										.setShareTitle(StringUtil
												.optString(
														dataObj,
														"title",
														"橙子钱包，给您最无忧无虑的借钱体验！\u00022-7天周转灵活金额任意，无逾期滋扰"));
								shareContentEntity
										.setShareContent(StringUtil
												.optString(
														dataObj,
														"weixinTimeline", ""));
								shareContentEntity
										.setShareImageUrl(StringUtil
												.optString(
														dataObj,
														"imageUrl",
														"https://static.example:443/Content/images/middlepage/rspbgr.png"));
							} else {
								shareContentEntity = new ShareContentEntity();
								shareContentEntity
										.setShareTitle(StringUtil
												.optString(
														dataObj,
														"title",
														"我在橙子钱包帮朋友还款，赚现金！\u00023%-2000%无上限返点，开通微信银行卡轻松提现，一键转钱朋友微信立即就能刷！"));
								shareContentEntity
										.setShareContent(StringUtil
												.optString(
														dataObj,
														"weixinTimeline",
														"我今天通过橙子钱包帮朋友还款啦，3%-2000%无上限返点，还款资金周转灵活多样，开通微信银行卡轻松提现，一键转钱朋友微信立即就能刷！"));
								shareContentEntity
										.setShareImageUrl(StringUtil
												.optString(
														dataObj,
														"imageUrl",
														"https://static.example:443/Content/images/middlepage/gldh@3x.png"));
							}
							shareContentEntity.setShareUrl(StringUtil
									.optString(dataObj, "wapUrl", ""));
							shareContentEntity
									.setShareNativelUrl(StringUtil.optString(
											dataObj, "appUrl", ""));
							shareContentEntity.setQqShareDescription(StringUtil.optString(dataObj, "qqFriend", ""));
							shareContentEntity.setQqZoneDescription(StringUtil.optString(dataObj, "qqSpace", ""));
							shareContentEntity.setSinaShareDescription(StringUtil.optString(dataObj, "weiboFriend", ""));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		request.setResponseHandler(handler);
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	final String getPic(JSONObject obj) {
		String pic = "";
		if (obj.has("pic")) {
			JSONArray arr = obj.optJSONArray("pic");
			if (arr != null && arr.length() > 0) {
				for (int i = 0; i < arr.length(); i++) {
					pic = arr.optString(0);
					break;
				}
			}
		}
		return pic;
	}

	private void initParam() {
		Intent intent = getIntent();
		url = (String) intent.getSerializableExtra("url");
		hasClose = false;
		if (intent.hasExtra("entryType"))
			entryType = (String) intent.getSerializableExtra("entryType");
	}

	public static boolean inputStreamtoFile(InputStream inputStream, File file) {
		try {
			OutputStream outputStream = new FileOutputStream(file);
			int len = 0;
			byte[] buf = new byte[1024 * 8];
			while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	final void loadGetWechatSign(final String itemName) {
		HttpRequest req = AppRequestFactory
				.createAuthByPic(AlrozoApp.getApiConfig().getinvestorId());
		req.setResponseHandler(new AbstractResponseHandler() {
			@Override
			public void handleSuccess(String json) {
				if (!TextUtils.isEmpty(json)) {
					try {
						JSONObject obj = new JSONObject(json);
						JSONObject data = obj.optJSONObject("data");
						String sign = data.optString("signature");
						if (!TextUtils.isEmpty(sign)) {
							WechatPayActivity activity = new WechatPayActivity(
									EliteloanResultWebViewActivity.this,
									sign.toCharArray());
							activity.setResponseHandler(new WechatPayActivity.ResponseHandler() {
								@Override
								public void handle() {
									showLoading("处理中...");
									createGetPicReq(itemName);
								}
							});
							activity.doWechat();
						} else {
							ToastUtils.showToast(
									EliteloanResultWebViewActivity.this, "验签错误");
						}
					} catch (JSONException e1) {
					}
				} else {
					ToastUtils.showToast(EliteloanResultWebViewActivity.this,
							"微信支付遇到错误");
				}
			}

			@Override
			public void handleFail(String json) {
				ToastUtils.showToast(EliteloanResultWebViewActivity.this,
						R.string.login_failed);
			}
		});
		req.start(AlrozoApp.getInstance().getHttpEngine());
	}

	protected static void loadJs(String url) {
		mWebView.loadUrl("javascript:window.uploaded(" + JSONObject.quote(url) + ")");
	}
	
	protected static void loadProofOfEarnJs(String url) {
		mWebView.loadUrl("javascript:window.picUpload(" + JSONObject.quote(url) + ")");
	}

	final void loadQuery(final String type, String itemName) {
		HttpRequest req = AppRequestFactory.createMasterQuery(itemName);
		req.setResponseHandler(new AbstractResponseHandler() {

			@Override
			public void handleSuccess(String json) {
				if (!TextUtils.isEmpty(json)) {
					try {
						JSONObject obj = new JSONObject(json);
						int successful = obj.optInt("successful");
						if (successful == 1) {
							JSONArray destClient = obj
									.optJSONArray("destClient");
							JSONObject clientObj = destClient
									.optJSONObject(0);
							String item = clientObj
									.getString("itemName");
							if (!TextUtils.isEmpty(item)) {
								if (item.equals(type)) {
									Intent intent = new Intent();
									if (TextUtils.equals(type, "知乎"))
										intent.setClass(
												EliteloanResultWebViewActivity.this,
												ZhiHuAuthenticationActivity.class);
									else if (TextUtils.equals(type,
											"facebook"))
										intent.setClass(
												EliteloanResultWebViewActivity.this,
												FaceBookAuthenticationActivity.class);
									intent.putExtra("type", type);
									startActivity(intent);
								}
							}
						}
					} catch (JSONException e) {
						LogUtil.syqyLog(e.getMessage());
					}
				} else {
					ToastUtils.showToast(EliteloanResultWebViewActivity.this,
							R.string.login_failed);
				}
			}
		});
		req.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private void redShareAction() {
		HttpRequest req = AppRequestFactory.createReqRedLink();
		req.setResponseHandler(new AbstractResponseHandler() {
			@Override
			public void handleSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject json = new JSONObject(result);
						int code = json.optInt("successful");
						if (code == 1) {
							JSONObject data = json.optJSONObject("data");
							if (data != null) {
								shareContentEntity = new ShareContentEntity();
								shareContentEntity
										.setShareContent(StringUtil.optString(
												data, "actConfig", ""));
								shareContentEntity
										.setShareTitle(StringUtil.optString(
												data, "title", ""));
								shareContentEntity.setShareUrl(StringUtil
										.optString(data, "shareUrl", ""));
								shareContentEntity
										.setShareNativelUrl(StringUtil
												.optString(data, "nativeUrl",
														""));
								AlrozoManager.showShareActionView(
										EliteloanResultWebViewActivity.this,
										AlrozoShareManager.getShareInstance(),
										shareContentEntity);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
		req.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private void setJavaScriptSupport() {
		mWebView.addJavascriptInterface(
				new GetContactInfoWebAppInterface(),
				"getcontantInfo");
		mWebView.addJavascriptInterface(
				new LoginOutWebAppInterface(),
				"login");
		mWebView.addJavascriptInterface(
				new TouKuiWebAppInterface(),
				"toukui");
		mWebView.addJavascriptInterface(
				new WeiXinPaymentWebAppInterface(),
				"wpay");
		mWebView.addJavascriptInterface(new YunFqAppInterface(),
				"yfq");
		mWebView.addJavascriptInterface(new FenqiAppInterface(),
				"homeFenqi");
		mWebView.addJavascriptInterface(new CommonAuthenticateAAppInterface(),
				"ppMoney");
		mWebView.addJavascriptInterface(new LoginTokenAppInterface(),
				"token");
		mWebView.addJavascriptInterface(
				new FenQiCreditlimitAppInterface(),
				"credit_limit_fenqi");
		mWebView.addJavascriptInterface(
				new ChinaPostAppInterface(),
				"chinaPost");
		mWebView.addJavascriptInterface(
				new TaobaoAppInterface(),
				"taobao");
		mWebView.addJavascriptInterface(
				new EliteLoanAppInterface(),
				"eliteloan");
		mWebView.addJavascriptInterface(
				new GoToLoginActivityOrMainInterface(),
				"loginActivityOrMain");
		mWebView.addJavascriptInterface(new ChangedListener(), "appCache");
		setUserBackUpStepObserver(this);
	}

	final void shareAction() {
		setNavigationDoneButtonTitle("分享", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shareContentEntity != null)
					AlrozoManager.showShareActionView(
							EliteloanResultWebViewActivity.this,
							AlrozoShareManager.getShareInstance(),
							shareContentEntity);
			}
		});
		setNavigationDoneButtonVisible(true);
	}

	private void showDialAction(String number) {
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}

	private void uploadContacts() {
		UploadContactsManager.uploadContactsAndPeek(this,
				new UserUploadContactsObserver() {
					@Override
					public void handleSuccess() {
						closeLoading();
					}

					@Override
					public void handleFail(String error) {
						closeLoading();
					}
				});
	}

	public static void uploadFriendHelp(final Context context) {
		HttpRequest request = AppRequestFactory
				.createUploadFriendHelp(new File(currentPath));
		request.setResponseHandler(new AbstractResponseHandler() {
			@Override
			public void handleSuccess(String result) {
				try {
					JSONObject json = new JSONObject(result);
					int code = json.optInt("successful");
					JSONObject data = json.optJSONObject("data");
					if (code == 1 && data != null) {
						if (data.has("url")) {
							loadJs(data.optString("url"));
						}
					} else {
						ToastUtils.showToast(
								context,
								json.optString("errorDescription",
										"网络不给力，等会儿再来吧"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private void uploadJueXinProfile(final int entryType , String imagePath, String bankCardId) {
		HttpRequest req = AppRequestFactory.createWapUploadJueXinReq(entryType,
				imagePath, bankCardId);
		req.setResponseHandler(new AbstractResponseHandler() {
			@Override
			public void handleSuccess(String json) {
				doResultAction(entryType ,json);
			}
		});
		req.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private void uploadProofOfEarn(String imagePath) {
		HttpRequest req = AppRequestFactory.createProofOfEarn(22, imagePath);
		req.setResponseHandler(new AbstractResponseHandler() {
			@Override
			public void handleSuccess(String json) {
				closeLoading();
				loadProofOfEarnJs(json);
			}
			
			@Override
			public void handleFail(String json) {
				closeLoading();
				ToastUtils.showToast(EliteloanResultWebViewActivity.this, json);
			}
		});
		req.start(AlrozoApp.getInstance().getHttpEngine());
	}

	@Override
	public void clickFilter(String url) {
		if(url.contains("returnUrl"))
			clickFilterUrl = StringUtil.spiltId(url, "returnUrl");
		h5PageName = StringUtil.getH5PageName(url);
		setNavigationDoneButtonVisible(false);
		if (url.contains("lanjie.html?type=uploadHead")) {
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.ChinaPost);
			tempPath = SDCardUtils
					.getCameraImgPath(
							this,
							new StringBuilder(String.valueOf(System
									.currentTimeMillis())).append(".jpg")
									.toString());
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if (url.contains("tel:")) {
			showDialAction(h5PageName);
		} else if ("welcome.html".equals(h5PageName)) {
				exitAppLoginOut();
		} else if (url.contains("register_first_step.html")) {
			finish();
			String userPhone = StringUtil.spiltId(url, "userPhone");
			Intent intent = new Intent(this, RegisterNewActivity.class);
			if (!TextUtils.isEmpty(userPhone))
				intent.putExtra("userMobile", userPhone);
			startActivityForResult(intent, 239);
		} else if ("contact-auth.html".equals(h5PageName)) {
			IntentUtils.showAddressBookActivity(EliteloanResultWebViewActivity.this);
		} else if ("authenticate_problem.html".equals(h5PageName)) {
			loadGetWechatSign(h5PageName);
		} else if ("we_integral.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
			finish();
		} else if (url.contains("login.html?userPhone")) {
			finish();
		} else if (url.contains("we_integral.html?from=prize")) {
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Prize);
			finish();
		} else if(url.contains("index.html?from=take_cash")) {
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
			IntentUtils.showMainActivity(this, AccountManager.getCustomerId());
			AlrozoApp.clearStack();
			finish();

		} else if ("index.html".equals(StringUtil.splitIndex(url))||"index.html".equals(StringUtil.splitIndex_(url)) || url.contains("index.html?from=menu")) {
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
				finish();
				IntentUtils.showMainActivity(EliteloanResultWebViewActivity.this, AccountManager.getCustomerId());
		} else if (url.contains("someone_info.html")) {
			setUserBackUpStepObserver(this);
		} else if (url.endsWith("update_login_password.html")) {
		} else if(url.contains("dispatcher")){
			setUrl(url);
		} else if (url.contains("share.html") && "share.html".equals(h5PageName)) {
				redShareAction();
		} else if (url.contains("http://www.shouquan.com")) {
			setRightDone();
			uploadContacts();
		} else if (url.contains("www.sina.com")) {
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.FriendHelpImage);
			tempPath = SDCardUtils.getCameraImgPath(this,
					new StringBuilder(String.valueOf(System.currentTimeMillis())).append(".jpg").toString());
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if(url.contains("publish2else.html") || url.contains("reward_detail.html")) {
			shareWhere = ShareWhere.From_Friend_Bonuse;
			String debIdStr = StringUtil.spiltId(url , "debid");
			if(!TextUtils.isEmpty(debIdStr)) {
				debId = Integer.parseInt(debIdStr);
				getDebitDetail();
			}
		}else if (url.contains("beg4reward_detail.html")) {
			shareWhere = ShareWhere.Form_Red_Wallet;
			String debIdStr = StringUtil.spiltId(url , "debid");
			if(!TextUtils.isEmpty(debIdStr)) {
				debId = Integer.parseInt(debIdStr);
				getDebitDetail();
			}
		} else if(url.contains("friends_index")) {
			IdentityAuthManager.setCurrentIdentityEntryType(IdentityAuthManager.IdentityEntryType.Friend);
			setRightDone();
		} else if (url.contains("index.html?from=walletCash")) {
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
			finish();
		} else if(url.contains("authenticate.html?api=shejiao")) {
			text = "shejiao";
			setAuthenticate(url);
		} else if(url.contains("authenticate.html?api=fail")) {
			text = "fail";
			setAuthenticate(url);
		} else if (url.contains("taobao.html?withdrawIndex")) {
			AchievementNetManager.setBindTaobaoWhere(TaobaoBindType.EliteLoan);
			AlrozoManager.startTaobaoAuth(this , AccountManager.getCustomerId());
		} else if (url.contains("taobao.html?withdrawDetail")) {
			AchievementNetManager.setBindTaobaoWhere(TaobaoBindType.EliteLoan);
			AlrozoManager.startTaobaoAuth(this , AccountManager.getCustomerId());
		} else if (url.contains("authenticate.html?returnUrl=investor/youyong_application_step1")) {
			IntentUtils.showIdentityAuthActiivty(this, "authenticate.html?returnUrl=investor/youyong_application_step1");
		} else if (url.contains("authenticate_old.html?withdrawIndex&returnUrl=jiexin_application_step1.html")) {
			IntentUtils.showIdentityAuthActiivty(this, "old_withdraw_identity_t");
		} else if(url.contains("authenticate_old.html?isCameraInvestor=true")) {
			IntentUtils.showIdentityAuthActiivty(this, "isCameraInvestor=true");
		} else if(url.contains("authenticate_old.html?isCameraInvestor=false")) {
			IntentUtils.showIdentityAuthActiivty(this, "isCameraInvestor=false");
		} else if (url.contains("authenticate.html?withdrawIndex&isCameraInvestor=false")) {
			IntentUtils.showIdentityAuthActiivty(this, "authenticate.html?withdrawIndex&isCameraInvestor=false");
		} else if (url.contains("authenticate.html?returnUrl=index.html")) {
			IntentUtils.showIdentityAuthActiivty(this, "zhichang");
		} else if (url.contains("authenticate.html?returnUrl=investor/shandai_application.html")) {
			IntentUtils.showIdentityAuthActiivty(this, "authenticate.html?returnUrl=investor/shandai_application.html");
		} else if (url.contains("authenticate.html?returnUrl=investor/withdrawMoney.html")) {
			IntentUtils.showIdentityAuthActiivty(this, "authenticate.html?returnUrl=investor/withdrawMoney.html");
		} else if (url.contains("authenticate.html?returnUrl=nowGetMoney1")) {
			IntentUtils.showIdentityAuthActiivty(this, "authenticate.html?returnUrl=nowGetMoney1");
		} else if (url.contains("authenticate.html?withdrawIndex")) {
			IntentUtils.showIdentityAuthActiivty(this, "new_withdraw_identity_t");
		} else if(url.contains("authenticate.html")) {
			IntentUtils.showIdentityAuthActiivty(this, "social_contact.html");
		} else if (url.contains("we_integral.html")){
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.WeScore);
			finish();
		}else if(url.contains("support_reward.html")) {
			setUserBackUpStepObserver(this);
		} else if(url.contains("redBagIndex.html")) {
			entryName = "redwallet";
		} else if (url.contains("android_rewards_not_completed.html")) {
			setFriendUserBackUpStepObserver(this);
		} else if(url.contains("/investor/jiexin_upload?pic=bank")) {
			bankCardId = StringUtil.spiltId(url , "bankCardId");
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.JuexinBank);
			tempPath = SDCardUtils.getCameraImgPath(this,
					new StringBuilder(String.valueOf(System.currentTimeMillis())).append(".jpg").toString());
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if(url.contains("/investor/jiexin_upload?pic=head")) {
			bankCardId = StringUtil.spiltId(url , "bankCardId");
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.JuexinHead);
			tempPath = SDCardUtils.getCameraImgPath(this,
					new StringBuilder(String.valueOf(System.currentTimeMillis())).append(".jpg").toString());
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if(url.contains("http://www.baidu.com")) {
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.ProofOfEarn);
			tempPath = SDCardUtils.getCameraImgPath(this,
					new StringBuilder(String.valueOf(System.currentTimeMillis()))
							.append(".jpg").toString());
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if (url.contains("credit_limit.html?jd=")) {
			if (url.contains("false")) {
				AlrozoAgent
						.getAlrozoAgent()
						.notifyCreditLimitAllObserver(
								false,
								"该账号已被授权，换个账号再来吧",
								CreditLimitFragment.AuthType.CARD_SINA_OR_AUTHED);
			} else {
				AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true,
						"", CreditLimitFragment.AuthType.CARD_SINA_OR_AUTHED);
			}
			finish();

		} else if (url.contains("auth_suc.html?isAdd=1")) {
			AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, "",
					CreditLimitFragment.AuthType.COMMON_AUTHED_TIPS);
			finish();

		} else if ("auth_suc.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, "",
					CreditLimitFragment.AuthType.COMMON_AUTHED);
			finish();

		} else if (hasClose) {
			IntentUtils.showCommonWebViewActivity(this, url,
					HomeMenuItemView.HomeMenuTitle.HomeMenuTitleFenQi
							.getMenutTitle());

		} else if (url.equals(AlrozoApp.getApiConfig().getCommonH5BaseUrl()
				+ "investor/loanApplication.html")) {

		}
	}
	
	@Override
	public void handle() {
		shareAction();
	}
	
	@Override
	public void handleFail(String result) {
		closeLoading();
		ToastUtils.showToast(this, result);
	}
	
	@Override
	public void handleFriendBack() {
		setRightDone();
	}
	
	@Override
	public void handleSuccess() {
		closeLoading();
		File file = new File(tempPath); // 删除拍照时保存的临时文件
		if (file.exists())
			file.delete();
		switch (UploadPicManager.getCurUploadEntryType()) {
		case FriendHelpImage:
			uploadFriendHelp(EliteloanResultWebViewActivity.this);
			break;
			
		case ProofOfEarn:
			uploadProofOfEarn(currentPath);
			break;
			
		case JuexinBank:
			uploadJueXinProfile(20 , currentPath, bankCardId);
			break;
			
		case JuexinHead:
			uploadJueXinProfile(21 , currentPath, bankCardId);
			break;
			
		case YfenqImage:
			UploadPicManager.uploadYunFenQiProfile(EliteloanResultWebViewActivity.this,
					new UserUploadPicObserverImpl(EliteloanResultWebViewActivity.this), yfqName, new File(currentPath));
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void initUrl() {
		setUrl(url);
		setJavaScriptSupport();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		if (resultCode == RESULT_OK) {
			if (requestCode == 3022) {
				currentPath = SDCardUtils.getCameraImgPath(this,
						new StringBuilder(String.valueOf(System
								.currentTimeMillis())).append(".jpg")
								.toString());
				showLoading("处理中...");
				Bitmap bitmap = ImageUtil.decodeBitmap(tempPath,
						DeviceUtil.getScreenWidth(EliteloanResultWebViewActivity.this) * 2);
				ImageUtil.saveJPGE_After(bitmap, currentPath,
						EliteloanResultWebViewActivity.this);
			} else if (requestCode == 3021) {
				Uri uri = result.getData();
				ContentResolver cr = this.getContentResolver();
				Cursor cursor = cr.query(uri, null, null, null, null);
				if (cursor != null && cursor.moveToNext()) {
					String imgPath = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					currentPath = SDCardUtils.getCameraImgPath(this,
							new StringBuilder(String.valueOf(System
									.currentTimeMillis())).append(".jpg")
									.toString());
					showLoading("处理中...");
					Bitmap bitmap = ImageUtil
							.decodeBitmap(
									imgPath,
									DeviceUtil
											.getScreenWidth(EliteloanResultWebViewActivity.this) * 2);
					ImageUtil.saveJPGE_After(bitmap, currentPath,
							EliteloanResultWebViewActivity.this);
					cursor.close();
				}
			}
		} else if(requestCode == 65535 && AchievementNetManager.getTaobaoBindType() != null && AchievementNetManager.getTaobaoBindType() == AchievementNetManager.TaobaoBindType.EliteLoan) {
			String resultStr = result != null ? result.getStringExtra("net.alrozo.sdk.taobao.EXTRA_RESULT") : null;
			if (result != null && !TextUtils.isEmpty(resultStr)) {
				Gson gson = new Gson();
				AlrozoTaobaoResult taobaoResult = gson.fromJson(resultStr,AlrozoTaobaoResult.class);
				if (taobaoResult != null) {
					if ("0".equals(taobaoResult.getSuccessful()) && taobaoResult.getData() != null) {
						AlrozoTaobaoResult.Data data = taobaoResult.getData();
						AchievementNetManager.createBindTaobaoReq("h5", this, data.getTaobaoNickName(), data.getTaobaoid(), new UserBindTaobaoAccountObserverImpl(this));
					} else {
						ToastUtils.showToast(this, taobaoResult.getErrorDescription());
					}
				}
			}
		}
	}

	@Override
	protected void onBackAction(boolean canBack) {
		super.onBackAction(canBack);
		AlrozoAgent.getAlrozoAgent().notifyRefreshMineObserver();
		AlrozoAgent.getAlrozoAgent().notifyUserPromoteReqObserver();
		if ("JYD".equals(entryType) && !TextUtils.isEmpty(h5PageName)
				&& "application_status_query.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyUserBackUpPageObserver(EntranceMainPageTabType.EliteLoan);
			finish();
		} else if (!TextUtils.isEmpty(h5PageName)
				&& "application_status_query.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
			finish();
		} else if (!TextUtils.isEmpty(weScoreH5PageName) && "welfare_turntable.html".equals(weScoreH5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
			finish();
		}else if (!TextUtils.isEmpty(h5PageName)
				&& "credit_social_security_wait.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, "",
					CreditLimitFragment.AuthType.COMMON_AUTHED);
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AlrozoAgent.getAlrozoAgent().notifyUserBackUpPageObserver(EntranceMainPageTabType.EliteLoan);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClickFilter(this);
		AlrozoAgent.getAlrozoAgent().addWeixinShareObserver(weixinShareObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserCloseCommonWebviewActivityObserver(userCloseCommonWebviewActivityImpl);
		AlrozoAgent.getAlrozoAgent().addFriendBonuseObserver(userBindTencentObserverImpl);
		AlrozoAgent.getAlrozoAgent().addRefreshRepaymentObserver(refreshRepaymentObserverImpl);
		AlrozoAgent.getAlrozoAgent().addSinaInviteDialogObserver(popSinaInviteDialogObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserRefreshSocialPageObserver(userRefreshSocialPageObserverImpl);
		AlrozoAgent.getAlrozoAgent().addTaobaoUserNickNameObserver(userTaoBaoNickNameObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserRefreshH5PageByStateObserver(userRefreshH5PageByStateObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserAuthContactObserver(userAuthContactObserverImpl);
		AlrozoAgent.getAlrozoAgent().addWeixinPayObserver(weixinPayObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserLoginTokenObserver(userLoginTokenObserverImpl);
		initParam();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlrozoAgent.getAlrozoAgent().notifyUserBackUpPageObserver(EntranceMainPageTabType.EliteLoan);
		AlrozoAgent.getAlrozoAgent().removeFriendBonuseObserver(userBindTencentObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeWeixinShareObserver(weixinShareObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeRefreshRepaymentObserver(refreshRepaymentObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeSinaInviteDialogObserver(popSinaInviteDialogObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserCloseCommonWebviewActivityObserver(userCloseCommonWebviewActivityImpl);
		AlrozoAgent.getAlrozoAgent().removeUserRefreshH5PageByStateObserver(userRefreshH5PageByStateObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserAuthContactObserver(userAuthContactObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeWeixinPayObserver(weixinPayObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserLoginTokenObserver(userLoginTokenObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserLoginTokenObserver(userLoginTokenObserverImpl);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AlrozoAgent.getAlrozoAgent().notifyRefreshMineObserver();
		AlrozoAgent.getAlrozoAgent().notifyUserPromoteReqObserver();
		if ("JYD".equals(entryType) && !TextUtils.isEmpty(h5PageName)
				&& "application_status_query.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyUserBackUpPageObserver(EntranceMainPageTabType.EliteLoan);
			finish();
		} else if (!TextUtils.isEmpty(h5PageName)
				&& "application_status_query.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
			finish();
		}  else if (!TextUtils.isEmpty(weScoreH5PageName) && "welfare_turntable.html".equals(weScoreH5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
			finish();
		}  else if (!TextUtils.isEmpty(h5PageName)
				&& "credit_social_security_wait.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, "",
					CreditLimitFragment.AuthType.COMMON_AUTHED);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setHelpButon() {
		setNavigationDoneButtonTitle("帮助", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		setNavigationDoneButtonVisible(true);
	}
	
	@Override
	public void setRightDone() {
		setNavigationDoneButtonTitle("零钱包", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(entryName.equals("redwallet")) {
					IntentUtils.showMainActivity(EliteloanResultWebViewActivity.this , AccountManager.getCustomerId());
					finish();
				}else {
					EliteloanResultWebViewActivity.this.startActivity(new Intent(EliteloanResultWebViewActivity.this, WalletActivity.class));
				}
			}
		});
		setNavigationDoneButtonVisible(true);
	}
	
	@Override
	public void setShareAction() {
		shareAction();
	}
}

package com.rallevel.alrozo.other.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.creditlimit.CreditLimitFragment.AuthType;
import com.rallevel.alrozo.home.views.HomeMenuItemView.HomeMenuTitle;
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
import com.rallevel.alrozo.other.manager.IdentityAuthManager.IdentityEntryType;
import com.rallevel.alrozo.other.manager.JPushManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.manager.UploadContactsListener;
import com.rallevel.alrozo.other.manager.UploadContactsManager;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.network.AsyncResponseHandler;
import com.rallevel.alrozo.other.network.HttpException;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.share.ShareContentEntity;
import com.rallevel.alrozo.other.utils.AppUtils;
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
import com.alrozo.sdk.liveness.OnLivenessListener;
import com.alrozo.sdk.liveness.WECSDK;
import com.alrozo.sdk.liveness.ZIntentUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.alrozo.sdk.taobao.AlrozoManager;
import net.alrozo.sdk.taobao.bean.AlrozoTaobaoResult;
import net.alrozo.sdk.taobao.bean.AlrozoTaobaoResult.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面内嵌H5共用同一个webview
 */
public class CommonWebViewActivity extends BaseWebViewActivity implements
		FriendUserBackUpStepObserver, UserBackUpStepObserver,
		UserClickFilter, SaveJPEGListener {
	
	private static final int REQUEST_TYPE_CONTACT = 0xFF;
	
	private final String TAOBAO_TYPE_COMMONWEBVIEWACTIVITY = "CommonWebViewActivity";
	
	String clickFilterUrl = "";
	/** 银行卡的id */
	private String bankCardId;
	
	ShareWhere shareWhere;
	
	private String[] months;
	
	int debId;
	
	String yfqName;
	
	ShareContentEntity shareContentEntity;
	
	String rSid;
	
	String entryName = "";
	
	String returnUrl;
	/** 入口页面的地址 */
	String startUrl;
	/** 当前待上传图片的路径 */
	private static String currentPath;
	String cardNumber;
	/** 投资人的编码 */
	String investorCode;
	String moneyAmount;
	String name;
	static String tempPath;
	private ZIntentUtil mFetchImageUtils;
	
	private CommonWebViewActivity$UserCloseCommonWebviewActivityImpl userCloseCommonWebviewActivityImpl = new CommonWebViewActivity$UserCloseCommonWebviewActivityImpl(this);
	private CommonWebViewActivity$UserBackUpPageObserverImpl userBackUpPageObserverImpl = new CommonWebViewActivity$UserBackUpPageObserverImpl(this);
	private CommonWebViewActivity$UserLoginTokenObserverImpl userLoginTokenObserverImpl = new CommonWebViewActivity$UserLoginTokenObserverImpl(this);
	private CommonWebViewActivity$WeixinPayObserverImpl weixinPayObserverImpl = new CommonWebViewActivity$WeixinPayObserverImpl(this);
	private CommonWebViewActivity$UserAuthContactObserverImpl userAuthContactObserverImpl = new CommonWebViewActivity$UserAuthContactObserverImpl(this);
	private CommonWebViewActivity$UserRefreshH5PageByStateObserverImpl userRefreshH5PageByStateObserverImpl = new CommonWebViewActivity$UserRefreshH5PageByStateObserverImpl(this);
	private CommonWebViewActivity$UserTaoBaoNickNameObserverImpl userTaoBaoNickNameObserverImpl = new CommonWebViewActivity$UserTaoBaoNickNameObserverImpl(this);
	private CommonWebViewActivity$UserRefreshSocialPageObserverImpl userRefreshSocialPageObserverImpl = new CommonWebViewActivity$UserRefreshSocialPageObserverImpl(this);
	private CommonWebViewActivity$PopSinaInviteDialogObserverImpl popSinaInviteDialogObserverImpl = new CommonWebViewActivity$PopSinaInviteDialogObserverImpl(this);
	private CommonWebViewActivity$RefreshRepaymentObserverImpl refreshRepaymentObserverImpl = new CommonWebViewActivity$RefreshRepaymentObserverImpl(this);
	private CommonWebViewActivity$FriendBonuseObserverImpl userBindTencentObserverImpl = new CommonWebViewActivity$FriendBonuseObserverImpl(this);
	private CommonWebViewActivity$WeixinShareObserverImpl weixinShareObserverImpl = new CommonWebViewActivity$WeixinShareObserverImpl(this);

	/**
	 * 通知H5图片上传结果
	 * @param type
	 * @param url
	 */
	private void callJsMethod(int type, String url) {
		int isSuc = 1;
		// 20 为银行卡图片上传
		if (type == 20) {
			isSuc = 0;
		}
		String loadUrl = "javascript:uploaded(" + JSONObject.quote(url) + ",'"+String.valueOf(isSuc)+"')";
		mWebView.loadUrl(loadUrl);
	}

	/**
	 * 获取好友图片
	 * 
	 * @param picId
	 */
	final void createGetPicReq(String picId) {
		HttpRequest httpRequest = AppRequestFactory
				.createFriendBoundPicReq(picId);
		httpRequest.setResponseHandler(new ResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
				closeLoading();
			}

			@Override
			public void handleResult(Object result) {
				closeLoading();

				try {
					JSONObject jo = new JSONObject((String) result);

					if (jo.has("data")) {
						JSONArray array = jo.optJSONArray("data");

						if (array != null) {
							if (array.length() > 0) {
								JSONObject oj = array.optJSONObject(0);
								if (oj != null && oj.has("pic")) {
									JSONArray ar = oj.optJSONArray("pic");
									if (ar != null) {
										if (ar.length() > 0) {
											ArrayList<String> pics = new ArrayList<String>();
											for (int i = 0; i < ar.length(); i++) {
												String pic = ar.optString(i);
												if (pic != null
														&& !pic.equals(""))
													pics.add(pic);
											}
											IntentUtils
													.showLookFriendPicActivity(
															CommonWebViewActivity.this,
															oj.optString("cc"),
															pics);
										}
									}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	final void doResultAction(int requestType, String result) {
		if (TextUtils.isEmpty(result)) {
			ToastUtils.showToast(this, R.string.network);
			return;
		}

		try {
			JSONObject s = new JSONObject(result);

			int successful = s.optInt("successful");

			JSONObject data = s.optJSONObject("data");

			if (successful == 1 && data != null && data.has("imageUrl")) {

				String url = data.optString("imageUrl");

				callJsMethod(requestType, url);
			} else {
				ToastUtils.showToast(this, s.optString("errorDescription"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void exitApp() {
		// 置空本地极光推送值
		AlrozoDbManager.getInstance().replaceCache(
				JPushManager.isUploadJpushId, AccountManager.getCustomerId(),
				JPushManager.isUploadJpushId, "");
		AccountManager.clearUserInfo();
		AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(false);
		AlrozoApp.clearStack();
		finish();
		System.exit(0);
	}

	final void exitAppLoginActivityOut() {
		// 置空本地极光推送值
		AlrozoDbManager.getInstance().replaceCache(
				JPushManager.isUploadJpushId, AccountManager.getCustomerId(),
				JPushManager.isUploadJpushId, "");
		AccountManager.clearUserInfo();
		AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(false);
		IntentUtils.showLoginActivity(this, true);
		finish();
	}

	final void exitAppLoginOut() {
		// 置空本地极光推送值
		AlrozoDbManager.getInstance().replaceCache(
				JPushManager.isUploadJpushId, AccountManager.getCustomerId(),
				JPushManager.isUploadJpushId, "");
		AccountManager.clearUserInfo();
		AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(false);
		IntentUtils.showStartActivity(this, "from_setting_exit");
		finish();
	}

	final void getDebitDetail() {
		HttpRequest request = AppRequestFactory.createDebitDetail(debId);
		request.setResponseHandler(new ResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
			}

			@Override
			public void handleResult(Object result) {
				try {
					JSONObject s = new JSONObject((String) result);

					int successful = s.optInt("successful");

					JSONObject data = s.optJSONObject("data");

					if (successful != 1 || data == null) {
						return;
					}

					String reward = data.optString("reward");
					String title = data.optString("title");
					String pic = "";
					String content = "";
					String debId="";

					if (data.has("beged")) {
						JSONArray bs = data.optJSONArray("beged");
						if (bs != null) {
							if (bs.length() > 0) {
								JSONObject b = bs.optJSONObject(0);
								if (b != null && b.has("pic")) {
									pic = getPic(b);
								}
								if (b != null && b.has("debId")) {
									debId = b.optString("debId");
								}
								if (b != null && b.has("reason")) {
									content = b.optString("reason");
								}
							}
						}
					}
					String url;
					if(shareWhere.equals(ShareWhere.From_Friend_Bonuse)){
						url = AppUtils.getInviteShareIconUrl() + "detail.html?debId="
								+ debId;
					} else{
					 url = AppUtils.getInviteShareIconUrl()
								+ "share_reward.html?integeral=" + reward + "&rewardIntent="
								+ title + "&reason=" + content;
					}
					registerWX();
					shareContentEntity = new ShareContentEntity(url, title,
							!TextUtils.isEmpty(pic) ? pic : null, 
									!TextUtils.isEmpty(title)?title:"好友我们来帮你找工作啦，马上提交简历邀请面试！", null);
					
					alrozoShareInit(shareContentEntity, shareWhere);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	final String getPic(JSONObject jo) {
		String pic = "";

		if (jo.has("pic")) {
			JSONArray a = jo.optJSONArray("pic");
			if (a != null && a.length() > 0) {
				for (int j = 0; j < a.length(); j++) {
					if (j == 0) {
						pic = a.optString(j);
						break;
					}
				}
			}
		}
		return pic;
	}

	private void initParam() {
		Intent intent = getIntent();
		// 获取url 地址
		url = (String) intent.getSerializableExtra("url");
		startUrl = url;
		hasClose = intent.getBooleanExtra("extra_key_hasclose",
				false);
		if (intent
				.hasExtra("entryType")) {
			entryType = (String) intent
					.getSerializableExtra("entryType");
		}
	}

	/**
	 * 将输入流转到文件里面
	 * @param inputStream
	 * @param file
	 * @return
	 */
	public static boolean inputStreamtoFile(InputStream inputStream,
			File file) {
		boolean result = false;
		try {
			OutputStream outputStream = new FileOutputStream(file);
			int bytesWritten = 0;
			byte[] buffer = new byte[8192];
			while ((bytesWritten = inputStream.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, bytesWritten);
			}
			outputStream.close();
			inputStream.close();
			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * 获取微信签名
	 * 
	 * @param picId
	 */
	final void loadGetWechatSign(String picId) {
		HttpRequest httpRequest = AppRequestFactory.createAuthByPic(AlrozoApp.getApiConfig()
				.getinvestorId());
		httpRequest.setResponseHandler(new ResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
				closeLoading();
			}

			@Override
			public void handleResult(Object result) {
				closeLoading();

				try {
					JSONObject s = new JSONObject((String) result);

					int successful = s.optInt("successful");

					JSONObject data = s.optJSONObject("data");

					if (successful != 1 || data == null) {
						return;
					}
					// 微信签名url
					String alrozoSign = data.optString("ret");

					if (!TextUtils.isEmpty(alrozoSign)) {

						loadJs(alrozoSign);
					}

				} catch (JSONException e) {
					ToastUtils.showToast(CommonWebViewActivity.this,
							R.string.network);
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/** 加载微信签名Js */
	protected static void loadJs(String alrozoSign) {
		// 加载微信签名的方法名称
		String loadUrl = "javascript:window.uploaded(" + JSONObject.quote(alrozoSign) + ")";
		mWebView.loadUrl(loadUrl);
	}
	
	/** 回传收入证明图片的Js */
	protected static void loadProofOfEarnJs(String alrozoSign) {
		String loadUrl = "javascript:window.picUpload(" + JSONObject.quote(alrozoSign) + ")";
		mWebView.loadUrl(loadUrl);
	}

	final void loadQuery(String h5PageName, String masterId) {
		HttpRequest querys = AppRequestFactory.createMasterQuery(masterId);

		querys.setResponseHandler(new ResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
				ToastUtils.showToast(CommonWebViewActivity.this,
						R.string.network);
			}

			@Override
			public void handleResult(Object result) {

				try {
					JSONObject s = new JSONObject((String) result);

					int successful = s.optInt("successful");

					if (successful == 1) {
						if (TextUtils.isEmpty(h5PageName)) {
							ToastUtils.showToast(CommonWebViewActivity.this,
									R.string.network);
							return;
						}

						// 加载页面名称
						String loadUrl = AlrozoApp.getApiConfig().getCommonH5BaseUrl() + "/" + h5PageName
								+ ".html#info"
								+ s.optString("data");
						Intent myIntent = new Intent(CommonWebViewActivity.this,CommonWebViewActivity.class);
						myIntent.putExtra("url", loadUrl);
						myIntent.putExtra("extra_key_hasclose", hasClose);
						startActivity(myIntent);
					} else {
						ToastUtils.showToast(CommonWebViewActivity.this,
								s.optString("errorDescription"));
					}
				} catch (JSONException e) {
					ToastUtils.showToast(CommonWebViewActivity.this,
							R.string.network);
				}
			}
		});
		querys.start(AlrozoApp.getInstance().getHttpEngine());
	}

	final void loadQueryUserInfo() {
		HttpRequest httpRequest = AppRequestFactory
				.getUserInfoRequest(AccountManager.getCustomerId());
		httpRequest.setResponseHandler(new ResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
				ToastUtils.showToast(CommonWebViewActivity.this,
						R.string.handle_failed);

			}

			@Override
			public void handleResult(Object result) {
				try {
					JSONObject json = new JSONObject((String) result);
					int successful = json.optInt("successful");
					if (successful == 1) {
						AccountManager.saveUserInfo(json
								.toString());
						
						if (AccountManager.getCreditInfoEntity() == null)
							IntentUtils.showLoadingActivity(CommonWebViewActivity.this);
						else {
							IntentUtils.showMainActivity(CommonWebViewActivity.this,
									AccountManager.getCustomerId());
							finish();
						}
					} else {
						ToastUtils.showToast(CommonWebViewActivity.this,
								json.optString("errorDescription"));
					}
				} catch (JSONException e) {
					ToastUtils.showToast(CommonWebViewActivity.this,
							R.string.network);
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private void redShareAction() {
		HttpRequest httpRequest = AppRequestFactory.createReqRedLink();
		httpRequest.setResponseHandler(new ResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
				ToastUtils.showToast(CommonWebViewActivity.this,
						e.getMessage());
			}

			@Override
			public void handleResult(Object result) {
				try {
					JSONObject s = new JSONObject((String) result);

					int successful = s.optInt("successful");

					JSONObject data = s.optJSONObject("data");

					if (successful != 1 || data == null) {
						return;
					}

					// 分享的url
					String url = data.optString("url");
					// 分享的标题
					String title = data.optString("title");
					// 分享的内容
					String content = "现在分享好友助力码给好友，好友借款成功，您即可获赠5-15元现金";
					// 分享的图标
					String iconUrl = data.optString("iconurl");
					
					registerWX();
					shareContentEntity = new ShareContentEntity(url, content,
							(!TextUtils.isEmpty(iconUrl)) ? iconUrl : null, (!TextUtils.isEmpty(title)) ? title : null, null);

					alrozoShareInit(shareContentEntity, ShareWhere.Form_Red_Wallet);
				} catch (Exception e) {
					ToastUtils.showToast(CommonWebViewActivity.this,
							e.getMessage());
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 设置js的注册
	 */
	@SuppressLint("JavascriptInterface")
	private void setJavaScriptSupport() {
		// 获取通信录
		mWebView.addJavascriptInterface(new CommonWebViewActivity$GetContactInfoWebAppInterface(this),
				"getcontantInfo");
		// 退出登录
		mWebView.addJavascriptInterface(new CommonWebViewActivity$LoginOutWebAppInterface(this), "login");
		mWebView.addJavascriptInterface(new CommonWebViewActivity$TouKuiWebAppInterface(this),
				"toukui");
		// 微信支付
		mWebView.addJavascriptInterface(new CommonWebViewActivity$WeiXinPaymentWebAppInterface(this), "wpay");
		// 调用h5中的云分期的认证
		mWebView.addJavascriptInterface(new CommonWebViewActivity$YunFqAppInterface(this), "yfq");
		// 分期的入口
		mWebView.addJavascriptInterface(new CommonWebViewActivity$FenqiAppInterface(this),
				"homeFenqi");
		// 通用认证
		mWebView.addJavascriptInterface(new CommonWebViewActivity$CommonAuthenticateAAppInterface(this), "ppMoney");
		// 登录的token
		mWebView.addJavascriptInterface(new CommonWebViewActivity$LoginTokenAppInterface(this), "token");
		//仅限分期认证提额
		mWebView.addJavascriptInterface(new CommonWebViewActivity$FenQiCreditlimitAppInterface(this), "credit_limit_fenqi");
		//邮政认证
		mWebView.addJavascriptInterface(new CommonWebViewActivity$ChinaPostAppInterface(this), "chinaPost");
		//淘宝认证
		mWebView.addJavascriptInterface(new CommonWebViewActivity$TaobaoAppInterface(this), "taobao");
		mWebView.addJavascriptInterface(new CommonWebViewActivity$EliteLoanAppInterface(this), "eliteloan");
		//登录或者注册跳转至LoginActivity或者MainActivity
		mWebView.addJavascriptInterface(new CommonWebViewActivity$GoToLoginActivityOrMainInterface(this),
				"loginActivityOrMain");
		mWebView.addJavascriptInterface(new CommonWebViewActivity$ChangedListener(this),
				"appCache");
		//跳转至流量充值页
		mWebView.addJavascriptInterface(new CommonWebViewActivity$GoToRechargeFlowInterface(this),"rechargeFlow");
		setUserBackUpStepObserver(this);
		//跳转至活体检测界面
		mWebView.addJavascriptInterface(new CommonWebViewActivity$GoToLivenessPage(this), "appLiveness");
		//跳转至身份认证界面
		mWebView.addJavascriptInterface(new CommonWebViewActivity$IdentityAuthGoToPage(this), "appIdentity");
		//跳转至通讯录认证界面
		mWebView.addJavascriptInterface(new CommonWebViewActivity$ContactAuthGoToPage(this), "appContact");
		//跳转至淘宝认证界面
		mWebView.addJavascriptInterface(new CommonWebViewActivity$TaoBaoAuthGoToPage(this), "appTaoBao");
	}

	final void shareAction() {
		setNavigationDoneButtonTitle("分享", new NavigationDoneButtonListener() {

			@Override
			public void doneButtonAction() {
				String title;
				if(shareWhere==ShareWhere.From_Friend_Bonuse){
					title = "您的好友["+ AccountManager.getCapitalHide()
									+ "]邀请您帮极速贷朋友找工作，每邀请一个同行的朋友可获10元现金";
				}else{
					title = "您的好友["+ AccountManager.getCapitalHide() + "]邀请您引荐朋友获10-100元现金";
				}
			
				shareContentEntity.setContentUrl(AppUtils.getInviteShareUrl() + "&lightPatron="
						+ AccountManager.getCustomerId() + "&debId=" + debId
						+ "&capitalPool=" + AlrozoApp.getApiConfig().getCapitalPoolCode()
						+ "&loginCode=" + AccountManager.getLoginCatcheMobile()
						+ "&rSid=" + rSid + "&type=0");
				if(shareWhere==ShareWhere.From_Friend_Bonuse){
					shareContentEntity.setContenttext(title);
				}
				ShareManager.getInstance().setShareData(
						shareContentEntity, CommonWebViewActivity.this,
						shareWhere);
				ShareManager.getInstance().showShareDialog();
			}
		});
		setNavigationDoneButtonVisible(true);
	}

	private void showDialAction(String phone) {
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
	}

	private void uploadContacts() {
		UploadContactsManager.uploadContactsAndPeek(this,
				new UploadContactsListener() {

					@Override
					public void showCenterLoading() {
						showLoading("");
					}

					@Override
					public void onSuccess() {
						closeLoading();
					}
				});
	}

	public static void uploadFriendHelp(Context context) {
		HttpRequest req = AppRequestFactory.createUploadFriendHelp(new File(
				currentPath));
		req.setResponseHandler(new AsyncResponseHandler(context) {

			@Override
			public void handleFailure(HttpException e) {
			}

			@Override
			public void handleResult(Object result) {
			}
		});
		req.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 上传巨信资料
	 * 
	 * @param requestType
	 *            20 银行 21 头像
	 */
	private void uploadJueXinProfile(int requestType, String url, String bankId) {
		HttpRequest httpRequest = AppRequestFactory.createWapUploadJueXinReq(
				requestType, url, bankId);
		httpRequest.setResponseHandler(new AsyncResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
				ToastUtils.showToast(CommonWebViewActivity.this,
						R.string.network);
			}

			@Override
			public void handleResult(Object result) {
				try {
					JSONObject obj = new JSONObject((String) result);
					int successful = obj.optInt("successful");
					JSONObject data = obj.optJSONObject("data");
					if (successful == 1 && data != null
							&& data.has("imageUrl")) {
						doResultAction(requestType, result.toString());
					} else {

						ToastUtils.showToast(CommonWebViewActivity.this,
								obj.optString("errorDescription"));

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private void uploadProofOfEarn(String url) {
		// 22 为收入证明上传
		HttpRequest httpRequest = AppRequestFactory.createProofOfEarn(22, url);
		httpRequest.setResponseHandler(new ResponseHandler(this) {

			@Override
			public void handleFailure(HttpException e) {
				closeLoading();
				ToastUtils.showToast(CommonWebViewActivity.this, R.string.network);
			}

			@Override
			public void handleResult(Object result) {
				closeLoading();

				try {
					JSONObject json = new JSONObject((String) result);
					int successful = json.optInt("successful");
					if (successful == 1) {
						loadProofOfEarnJs(json.optString("data"));
					}  else{
						ToastUtils.showToast(CommonWebViewActivity.this, json.optString("errorDescription"));
					}
				} catch (JSONException e) {
					ToastUtils.showToast(CommonWebViewActivity.this, R.string.network);
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	@Override
	public void clickFilter(final String url) {
		//记录上一个页面的返回值
		if(url.contains("returnUrl")){
			clickFilterUrl = StringUtil.spiltId(url, "returnUrl");
		}
		h5PageName = StringUtil.getH5PageName(url);
		setNavigationDoneButtonVisible(false);
		if (url.contains("lanjie.html?type=uploadHead")) {
			 UploadPicManager.setCurUploadEntryType(UserUploadEntryType.ChinaPost);
			 tempPath = SDCardUtils.getCameraImgPath(CommonWebViewActivity.this,
			 System.currentTimeMillis() + ".jpg");
			 PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		}else if(url.contains("tel:")) {
			showDialAction(h5PageName.replaceFirst("^tel:", ""));
		} else if ("welcome.html".equals(h5PageName)) {
			/** 静态首页，退出登录，清空用户数据，退出。*/
			exitAppLoginOut();
		} else if (url.contains("payCenter.html") && "payCenter.html".equals(h5PageName)) {
			/** 流量充值，充话费 */
			IntentUtils.showFlowRechargeActivity(this);
		}else if (url.contains("register_first_step.html")) {
			/** 注册本地h5,手机注册. */
			finish();
			String mobile = StringUtil.spiltId(url, "userPhone");
			Intent intent=new Intent(CommonWebViewActivity.this, RegisterNewActivity.class);
			if(!TextUtils.isEmpty(mobile)){
				intent.putExtra("userMobile", mobile);
			}
			startActivityForResult(intent, 239);
		} else if ("contact-auth.html".equals(h5PageName)) {
			/** 进入通讯录认证页面. */
			IntentUtils.showAddressBookActivity(this);
		} else if ("authenticate_problem.html".equals(h5PageName)) {
			/** 获取微信签名 */
			loadGetWechatSign(h5PageName);
		} else if ("we_integral.html".equals(h5PageName)) {
			/** 返回积分墙界面， */
			AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
			finish();
		} else if (url.contains("login.html?userPhone")) {
			/** 目标是登录界面时关闭当前页。*/
			finish();
		} else if (url.contains("we_integral.html?from=prize")) {
			//来自h5奖品页面的跳转标识
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Prize);
			finish();
		} else if (url.contains("index.html?from=take_cash")) {
			//来自h5首页的提现跳转标识
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
			IntentUtils.showMainActivity(this, AccountManager.getCustomerId());
			AlrozoApp.clearStack();
			finish();
		} else if ("index.html".equals(StringUtil.splitIndex(url))
				|| "index.html".equals(StringUtil.splitIndex_(url))
				|| "index.html".equals(h5PageName)
				|| url.contains("index.html?from=menu")) {
			/** 首页只在返回首页地址时跳转。*/
			if(url.contains(AlrozoApp.getApiConfig().getAlrozoBackIndexUrl()))
			{
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
				finish();
				IntentUtils.showMainActivity(this, AccountManager.getCustomerId());
			}
		} else if (url.contains("someone_info.html")) {
			// 点击退出个人首页触发js给方法通知client完成触发行为。
			setUserBackUpStepObserver(this);
		} else if (url.endsWith("update_login_password.html")) {
			// 修改登录密码页无需处理
		} else if (url.contains("dispatcher")) {

			setUrl(url);
		} else if (url.contains("share.html") && "share.html".equals(h5PageName)) {

			redShareAction();
		} else if (url.contains("http://www.shouquan.com")) {

			setRightDone();
			uploadContacts();
		} else if (url.contains("www.sina.com")) {
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.FriendHelpImage);
			tempPath = SDCardUtils.getCameraImgPath(
					CommonWebViewActivity.this, System.currentTimeMillis()
					+ ".jpg");
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);

		} else if (url.contains("publish2else.html") || url.contains("/reward_detail.html")) {
			shareWhere = ShareWhere.From_Friend_Bonuse;
			String id = StringUtil.spiltId(url, "debid");
			
			if (!TextUtils.isEmpty(id)) {
				debId = Integer.parseInt(id);
				getDebitDetail();
			}
		} else if (url.contains("beg4reward_detail.html")) {
			shareWhere = ShareWhere.Form_Red_Wallet;
			String id = StringUtil.spiltId(url, "debid");
			if (!TextUtils.isEmpty(id)) {
				debId = Integer.parseInt(id);
				getDebitDetail();
			}
		} else if (url.contains("friends_index")) {
			IdentityAuthManager
			.setCurrentIdentityEntryType(IdentityEntryType.Friend);
			setRightDone();
		} else if (url.contains("index.html?from=walletCash")) {
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.Cash);
			finish();
		} else if (url.contains("authenticate.html?api=shejiao")) {
			text = "shejiao";
			setAuthenticate(url);
		} else if (url.contains("authenticate.html?api=fail")) {
			text = "fail";
			setAuthenticate(url);
		} else if (url.contains("taobao.html?withdrawIndex")) {
			//淘宝认证
			AchievementNetManager.setBindTaobaoWhere(TaobaoBindType.Friend);
			AlrozoManager.startTaobaoAuth(this, AccountManager.getCustomerId());
		} else if (url.contains("taobao.html?withdrawDetail")) {
			//淘宝绑定
			AchievementNetManager.setBindTaobaoWhere(TaobaoBindType.CommonWebViewPageActivity);
			AlrozoManager.startTaobaoAuth(this, AccountManager.getCustomerId());
		} else if (url.contains("authenticate.html?returnUrl=investor/youyong_application_step1")) {
			//悠佣认证
			IntentUtils.showIdentityAuthActiivty(this,  "authenticate.html?returnUrl=investor/youyong_application_step1");
		} else if (url.contains("authenticate_old.html?withdrawIndex&returnUrl=jiexin_application_step1.html")) {
			//摄像的提交认证老版本
			IntentUtils.showIdentityAuthActiivty(this,  "old_withdraw_identity_t");
		} else if (url.contains("authenticate_old.html?isCameraInvestor=true")) {
			//摄像的提交认证老版本
			IntentUtils.showIdentityAuthActiivty(this,  "isCameraInvestor=true");
		} else if (url.contains("authenticate_old.html?isCameraInvestor=false")) {
			
			IntentUtils.showIdentityAuthActiivty(this,  "isCameraInvestor=false");
		} else if (url.contains("authenticate.html?withdrawIndex&isCameraInvestor=false")) {
			IntentUtils.showIdentityAuthActiivty(this,  "authenticate.html?withdrawIndex&isCameraInvestor=false");
		} else if (url.contains("authenticate.html?returnUrl=index.html")) {
			IntentUtils.showIdentityAuthActiivty(this,  "zhichang");
		} else if (url.contains("authenticate.html?returnUrl=investor/shandai_application.html")) {
			//闪贷认证
			IntentUtils.showIdentityAuthActiivty(this,  "authenticate.html?returnUrl=investor/shandai_application.html");
		} else if (url.contains("authenticate.html?returnUrl=investor/withdrawMoney.html")) {
			IntentUtils.showIdentityAuthActiivty(this,  "authenticate.html?returnUrl=investor/withdrawMoney.html");
		} else if (url.contains("authenticate.html?returnUrl=nowGetMoney1")) {
			IntentUtils.showIdentityAuthActiivty(this,  "authenticate.html?returnUrl=nowGetMoney1");
		} else if (url.contains("authenticate.html?withdrawIndex")) {
			IntentUtils.showIdentityAuthActiivty(this,  "new_withdraw_identity_t");
		} else if (url.contains("authenticate.html")) {
			//身份认证
			IntentUtils.showIdentityAuthActiivty(this,  "social_contact.html");
		} else if (url.contains("we_integral.html")) {
			//来自h5积分首页的转向标识
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.WeScore);
			finish();
		}else if (url.contains("support_reward.html")){
		setUserBackUpStepObserver(this);
		}else if (url.contains("android_rewards_not_completed.html")) {

			setFriendUserBackUpStepObserver(this);
		} else if (url.contains("/investor/jiexin_upload?pic=bank")) {
		
			bankCardId = StringUtil.spiltId(url, "bankCardId");
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.JuexinBank);
			tempPath = SDCardUtils.getCameraImgPath(CommonWebViewActivity.this, System.currentTimeMillis() + ".jpg");
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);

		} else if (url.contains("/investor/jiexin_upload?pic=head")) {

			bankCardId = StringUtil.spiltId(url, "bankCardId");
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.JuexinHead);
			tempPath = SDCardUtils.getCameraImgPath(CommonWebViewActivity.this, System.currentTimeMillis() + ".jpg");
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if (url.contains("http://www.baidu.com")) {
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.ProofOfEarn);
			tempPath = SDCardUtils.getCameraImgPath(CommonWebViewActivity.this, System.currentTimeMillis() + ".jpg");
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if (url.contains("credit_limit.html?jd=")) {

			if (url.contains("false")) {
				AlrozoAgent
				.getAlrozoAgent()
				.notifyCreditLimitAllObserver(false,
						"该账号已被授权，换个账号再来吧",
						AuthType.CARD_SINA_OR_AUTHED);

			} else {
				/** 授权成功。 */
				AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(
						true, "", AuthType.CARD_SINA_OR_AUTHED);
			}
			finish();
		} else if (url.contains("auth_suc.html?isAdd=1")) {
			/** 授权成功提示。 */
			AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, ""
					, AuthType.COMMON_AUTHED_TIPS);
			finish();
		} else if ("auth_suc.html".equals(h5PageName)) {

			/** 授权成功认证成功. */
			AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, "",
					AuthType.COMMON_AUTHED);
			finish();
		} else if (hasClose) {

			IntentUtils.showCommonWebViewActivity(this, url,HomeMenuTitle.HomeMenuTitleFenQi.getMenutTitle());
		} else if (url.equals(AlrozoApp.getApiConfig().getCommonH5BaseUrl() + "investor/loanApplication.html")) {
			return;
		} else if ("credit_limit.html".equals(h5PageName)) {
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(
					EntranceMainPageTabType.CreditLimit);
			finish();
		} else if (url.contains("test.html")) {

			JSONObject js = new JSONObject();
			try {
				JSONObject object = new JSONObject();
				object.put("phoneNum",
						AccountManager.getLoginCatcheMobile());
				object.put("customerid", AccountManager.getCustomerId());

				js.put("userInfo", object.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			loadJsUpUserInfo(js.toString());
		} else if ("credit_file.html"
				.equals(h5PageName)) {
			finish();
		} else if ("change_index.html".equals(h5PageName)) {

			finish();
		} else if ("raiders.html".equals(h5PageName)) {

			finish();
		}
	}

	@Override
	public void handle() {
		shareAction();
	}

	@Override
	public void handleFail(String msg) {
		closeLoading();
		ToastUtils.showToast(this, msg);
	}

	@Override
	public void handleFriendBack() {
		setRightDone();
	}

	@Override
	public void handleSuccess() {
		closeLoading();

		// 删除临时文件
		File temp = new File(tempPath);
		if (temp.exists()) {
			temp.delete();
		}
		
		switch (UploadPicManager.getCurUploadEntryType()) {
		case ProofOfEarn://资产证明
			uploadProofOfEarn(currentPath);
			break;
			
		case ChinaPost://邮政上传头像
			UploadPicManager.uploadChinaPostImage(
					new CommonWebViewActivity$ChinaPostUploadImageListenerImp(this),
					CommonWebViewActivity.this, currentPath);
			break;
			
		case FriendHelpImage:
			uploadFriendHelp(this);

			break;

		case JuexinBank://巨信银行卡正面

			uploadJueXinProfile(20, currentPath, bankCardId);

			break;

		case JuexinHead://巨信头像上传

			uploadJueXinProfile(21, currentPath, bankCardId);

			break;
			
		case YfenqImage://云分期

			UploadPicManager.uploadYunFenQiProfile(CommonWebViewActivity.this,
					new CommonWebViewActivity$UserUploadPicObserverImpl(this), yfqName,
					new File(currentPath));
			break;

		default:
			break;
		}
	}

	@Override
	protected void initUrl() {
		// 设置模块的url
		setUrl(url);
		// 设置js的动作
		setJavaScriptSupport();
	}

	/**
	 * 向H5传递用户信息
	 * @param urlJs
	 */
	protected void loadJsUpUserInfo(String urlJs) {
		mWebView.loadUrl("javascript:alrozo.getDataFromApp(" + JSONObject.quote(urlJs) + ")");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1) {
			//活体检测页面传回的返回码，
			if (mFetchImageUtils != null) {
                mFetchImageUtils.onActivityResult(requestCode, resultCode, intent);
			}
			WECSDK.setOnLivenessListener(new OnLivenessListener() {
				@Override
				public void onSuccess(ArrayList<byte[]> bytes) {

					
				}
			});
		} 
		else  if (resultCode == RESULT_OK)
			if (requestCode == 3022) {
				// 拍照返回
				currentPath = SDCardUtils.getCameraImgPath(this, System.currentTimeMillis()+".jpg");
				showLoading("处理中...");
				ImageUtil.saveJPGE_After(ImageUtil.decodeBitmap(tempPath, DeviceUtil.getScreenWidth(this) * 2), currentPath, this);
			} else if (requestCode == 3021) {
				// 相册选图返回
				Uri mImageCaptureUri = intent.getData();
				Cursor cursor = getContentResolver().query(mImageCaptureUri, null, null, null, null);
				if (null != cursor && cursor.moveToNext()) {
					String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					currentPath = SDCardUtils.getCameraImgPath(CommonWebViewActivity.this,
							System.currentTimeMillis() + ".jpg");
				    showLoading("处理中...");
					ImageUtil.saveJPGE_After(ImageUtil.decodeBitmap(imagePath, DeviceUtil.getScreenWidth(CommonWebViewActivity.this) * 2), currentPath, CommonWebViewActivity.this);
					cursor.close();
				}
			} else if (requestCode == 4095) {
				IntentUtils.showCommonWebViewActivityClearTop(this, startUrl);
			} else if (requestCode == 65535) {
				
				// 淘宝授权H5回调
				if (AchievementNetManager.getTaobaoBindType() != null &&
						AchievementNetManager.getTaobaoBindType().equals(TaobaoBindType.CommonWebViewPageActivity)){
					String result = intent.getStringExtra("net.alrozo.sdk.taobao.EXTRA_RESULT");
					if (intent != null && !TextUtils.isEmpty(result)) {
						AlrozoTaobaoResult taobaoResult = new Gson().fromJson(result, AlrozoTaobaoResult.class);
						if (taobaoResult != null) {
							if ("1".equals(taobaoResult.getSuccessful()) && (taobaoResult.getData() != null)) {
								Data data = taobaoResult.getData();
								AchievementNetManager.createBindTaobaoReq("h5", CommonWebViewActivity.this, data.getTaobaoNickName(),
										data.getTaobaoid(), new CommonWebViewActivity$UserBindTaobaoAccountObserverImpl(this));
							} else {
								ToastUtils.showToast(this, taobaoResult.getErrorDescription());
							}
						}
					}
				}
			} else if (requestCode == REQUEST_TYPE_CONTACT) {
				ToastUtils.showToast(this, "提交成功");
				mWebView.reload();
			}
	}

	/**
	 * 用户返回键操作，刷新数据。
	 * 
	 * @param byKey
	 */
	@Override
	protected void onBackAction(boolean byKey) {
		super.onBackAction(byKey);
        
		AlrozoAgent.getAlrozoAgent().notifyRefreshMineObserver();
	    AlrozoAgent.getAlrozoAgent().notifyUserPromoteReqObserver();
	    if("JYD".equals(entryType) && !TextUtils.isEmpty(h5PageName) &&  "application_status_query.html".equals(h5PageName)) {
			 AlrozoAgent.getAlrozoAgent().notifyUserBackUpPageObserver(EntranceMainPageTabType.EliteLoan);
			 finish();
	    } else if(!TextUtils.isEmpty(h5PageName) && "application_status_query.html".equals(h5PageName) ) {
	    	// 申请状态查询页不做处理
		} else if(!TextUtils.isEmpty(weScoreH5PageName) && "welfare_turntable.html".equals(weScoreH5PageName)
				 || ( !TextUtils.isEmpty(h5PageName) && "credit_social_security_wait.html".equals(h5PageName)) ) {
			if ("welfare_turntable.html".equals(weScoreH5PageName)) {
				/** 返回积分墙界面. */
				AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
				finish();
			} else if ("credit_social_security_wait.html".equals(h5PageName)) {
				AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, "", AuthType.COMMON_AUTHED);
				finish();
			}
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setClickFilter(this);
		
		AlrozoAgent
				.getAlrozoAgent()
				.addWeixinShareObserver(
						weixinShareObserverImpl);
		AlrozoAgent
				.getAlrozoAgent()
				.addUserCloseCommonWebviewActivityObserver(
						userCloseCommonWebviewActivityImpl);
		AlrozoAgent
		.getAlrozoAgent()
		.addFriendBonuseObserver(
				userBindTencentObserverImpl);

		AlrozoAgent.getAlrozoAgent().addRefreshRepaymentObserver(
				refreshRepaymentObserverImpl);
		AlrozoAgent.getAlrozoAgent().addSinaInviteDialogObserver(
				popSinaInviteDialogObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserRefreshSocialPageObserver(
				userRefreshSocialPageObserverImpl);
		AlrozoAgent.getAlrozoAgent().addTaobaoUserNickNameObserver(
				userTaoBaoNickNameObserverImpl);
		AlrozoAgent
				.getAlrozoAgent()
				.addUserRefreshH5PageByStateObserver(
						userRefreshH5PageByStateObserverImpl);		
		AlrozoAgent.getAlrozoAgent().addUserAuthContactObserver(
				userAuthContactObserverImpl);
		AlrozoAgent.getAlrozoAgent()
				.addWeixinPayObserver(weixinPayObserverImpl);
		AlrozoAgent
				.getAlrozoAgent()
				.addUserLoginTokenObserver(
						userLoginTokenObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBackUpPageObserver(
				userBackUpPageObserverImpl);

		initParam();
		mFetchImageUtils = new ZIntentUtil();
		WECSDK.setDebug(true);
		if (savedInstanceState != null && tempPath == null) {
			tempPath = savedInstanceState.getString("tempPath");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tempPath", tempPath);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		AlrozoAgent
		.getAlrozoAgent()
		.removeFriendBonuseObserver(
				userBindTencentObserverImpl);
		
		AlrozoAgent.getAlrozoAgent().removeWeixinShareObserver(
				weixinShareObserverImpl);
		AlrozoAgent
				.getAlrozoAgent()
				.removeRefreshRepaymentObserver(
						refreshRepaymentObserverImpl);
		AlrozoAgent
				.getAlrozoAgent()
				.removeSinaInviteDialogObserver(
						popSinaInviteDialogObserverImpl);
		AlrozoAgent
				.getAlrozoAgent()
				.removeUserCloseCommonWebviewActivityObserver(
						userCloseCommonWebviewActivityImpl);
		AlrozoAgent
		.getAlrozoAgent()
		.removeUserRefreshH5PageByStateObserver(
				userRefreshH5PageByStateObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserAuthContactObserver(
				userAuthContactObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeWeixinPayObserver(
				weixinPayObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserLoginTokenObserver(
				userLoginTokenObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserRefreshSocialPageObserver(
				userRefreshSocialPageObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeTaobaoUserNickNameObserver(
				userTaoBaoNickNameObserverImpl);
		AlrozoAgent
		.getAlrozoAgent()
		.removeUserBackUpPageObserver(
				userBackUpPageObserverImpl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AlrozoAgent.getAlrozoAgent().notifyRefreshMineObserver();
	    AlrozoAgent.getAlrozoAgent().notifyUserPromoteReqObserver();
	    if("JYD".equals(entryType) && !TextUtils.isEmpty(h5PageName) &&  "application_status_query.html".equals(h5PageName)) {
			 AlrozoAgent.getAlrozoAgent().notifyUserBackUpPageObserver(EntranceMainPageTabType.EliteLoan);
			 finish();
	    } else if(!TextUtils.isEmpty(h5PageName) && "application_status_query.html".equals(h5PageName) ) {
	    	// 申请状态查询页不做处理
		} else if(!TextUtils.isEmpty(weScoreH5PageName) && "welfare_turntable.html".equals(weScoreH5PageName)
				 || ( !TextUtils.isEmpty(h5PageName) && "credit_social_security_wait.html".equals(h5PageName)) ) {
			if ("welfare_turntable.html".equals(weScoreH5PageName)) {
				/** 返回积分墙界面. */
				AlrozoAgent.getAlrozoAgent().notifyRefreshWeScoreObserver();
				finish();
			} else if ("credit_social_security_wait.html".equals(h5PageName)) {
				AlrozoAgent.getAlrozoAgent().notifyCreditLimitAllObserver(true, "", AuthType.COMMON_AUTHED);
				finish();
			}
		}  else if (!TextUtils.isEmpty(h5PageName) && "server_upgrade.html".equals(h5PageName)) {
			
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setHelpButon() {
		setNavigationDoneButtonTitle("帮助", new NavigationDoneButtonListener() {
			@Override
			public void doneButtonAction() {

			}
		});
		setNavigationDoneButtonVisible(true);
	}

	@Override
	public void setRightDone() {
		setNavigationDoneButtonTitle("零钱包", new NavigationDoneButtonListener() {
			@Override
			public void doneButtonAction() {
				IntentUtils.showWalletActivity(CommonWebViewActivity.this);
			}
		});
		setNavigationDoneButtonVisible(true);
	}

	@Override
	public void setShareAction() {
		shareAction();
	}

}

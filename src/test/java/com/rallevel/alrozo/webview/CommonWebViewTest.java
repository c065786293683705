package com.rallevel.alrozo.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.StartActivity;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.auth.IdentityAuthActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.recharge.FlowRechargeActivity;
import com.rallevel.alrozo.other.webview.*;
import com.rallevel.alrozo.stub.AlrozoServer;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.user.register.RegisterNewActivity;
import com.rallevel.alrozo.wescore.peep.PeepActivity;
import com.rallevel.alrozo.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The in-app browser. */
public class CommonWebViewTest extends AppTestBase {

	static final String PHONE = "13700000001";

	CommonWebViewActivity web;
	/**
	 * WeChat is uninstalled and pays no more; the credit-limit bridge's flag (the main screen below shows
	 * tab 1 when it resumes) is taken back, as that main screen would (none resumes here).
	 */
	@After
	public void processStateRestored() {
		WXAPIFactory.setInstalledForTest(false);
		WXAPIFactory.setPaidForTest(false);
		AlrozoApp.setisOnResume(true);
	}

	/** Logs in and drops the screens the login started. */
	String login() throws Exception {
		String custId = loginAs(PHONE);
		while (started() != null) {
		}
		return custId;
	}

	String h5(String page) {
		return server.getBaseUrl() + "/h5/" + page;
	}

	/** Opens url in the browser as IntentUtils.showCommonWebViewActivity does. */
	void open(String url) {
		open(new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("url", url));
	}

	void open(Intent intent) {
		web = open(CommonWebViewActivity.class, intent);
		idleFor(0);
		loaded(intent.getStringExtra("url"));
	}

	WebView webView() {
		return (WebView) web.findViewById(R.id.weebview);
	}

	Object bridge(String name) {
		return shadowOf(webView()).getJavascriptInterface(name);
	}

	String lastUrl() {
		return shadowOf(webView()).getLastLoadedUrl();
	}

	/** What the WebView tells its clients once it has loaded url; the stand-in's title is the page name. */
	void loaded(String url) {
		WebView view = webView();
		shadowOf(view).pushEntryToHistory(url);
		shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
		shadowOf(view).getWebChromeClient().onReceivedTitle(view, url.replaceAll(".*/|\\?.*", ""));
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
	}

	/** A link tapped in the page: the app's filter first; a URL it leaves goes to the WebView. */
	boolean tap(String url) {
		WebViewClient client = shadowOf(webView()).getWebViewClient();
		boolean handled = client.shouldOverrideUrlLoading(webView(), url);
		if (!handled) {
			webView().loadUrl(url);
			loaded(url);
		}
		idleFor(0);
		return handled;
	}

	Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	Intent started(Class<?> screen) {
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void opensThePageWithTheLoginTokenAndStepsBack() throws Exception {
		login();
		CookieManager.getInstance().setCookie(server.getBaseUrl(), "old=1");
		String bills = h5("wep/repayment.html?custId=" + AccountManager.getCustomerId());
		open(bills);
		assertEquals(bills, lastUrl());
		assertNull(CookieManager.getInstance().getCookie(server.getBaseUrl()));
		String token = ((CommonWebViewActivity$LoginTokenAppInterface) bridge("token")).getLoginToken();
		assertFalse(token.isEmpty());
		assertEquals(AccountManager.getLoginToken(), token);

		assertFalse(tap(h5("wep/bill_detail.html?id=1")));
		assertEquals(h5("wep/bill_detail.html?id=1"), lastUrl());
		assertTrue(visibleTexts(web).contains("bill_detail.html"));
		assertFalse(visibleTexts(web).contains("关闭"));
		web.findViewById(R.id.iv_back).performClick();
		assertEquals(1, shadowOf(webView()).getGoBackInvocations());
		assertTrue(visibleTexts(web).contains("repayment.html"));
		assertFalse(web.isFinishing());
		web.findViewById(R.id.iv_back).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void aPageThatFailsShowsTheNoNetworkViewAndATapLoadsItAgain() throws Exception {
		open(h5("commonQuestions.html"));
		assertFalse(visibleTexts(web).contains("网络不给力，点击重新加载"));
		String failing = h5("message_center.html");
		shadowOf(webView()).getWebViewClient().onReceivedError(webView(), -2, "net::ERR_NAME_NOT_RESOLVED", failing);
		assertTrue(visibleTexts(web).contains("网络不给力，点击重新加载"));
		assertEquals(View.GONE, webView().getVisibility());
		web.findViewById(R.id.layoutShowNoNetworkView).performClick();
		idleFor(0);
		assertEquals(failing, lastUrl());
		assertEquals(View.VISIBLE, webView().getVisibility());
		assertFalse(visibleTexts(web).contains("网络不给力，点击重新加载"));
	}

	@Test
	public void aClosedPageNoLongerLoadsItsPagesAfterAnIdentityCheck() throws Exception {
		login();
		open(h5("social_contact.html"));
		tap(h5("authenticate_list.html?returnUrl=" + h5("closed_next.html")));
		close(web);
		open(h5("credit_file_list.html"));
		List<String> loads = new ArrayList<String>();
		shadowOf(webView()).performSuccessfulPageLoadClientCallbacks();
		webView().setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				loads.add(url);
			}
		});
		AlrozoAgent.getAlrozoAgent().notifyUserRefreshSocialPageObserver();
		idleFor(0);
		assertFalse(loads.contains(h5("closed_next.html")));
	}

	@Test
	public void closeEnabledPagesOpenEveryLinkAsANewPage() throws Exception {
		login();
		open(h5("index.html"));
		((CommonWebViewActivity$FenqiAppInterface) bridge("homeFenqi")).homeFenQiUrlAction(h5("fenqi/index.html"));
		open(started(CommonWebViewActivity.class));
		assertTrue(visibleTexts(web).contains("关闭"));
		assertTrue(tap(h5("fenqi/goods.html?id=3")));
		Intent next = started(CommonWebViewActivity.class);
		assertEquals(h5("fenqi/goods.html?id=3"), next.getStringExtra("url"));
		assertTrue(next.getBooleanExtra("extra_key_hasclose", false));
		web.findViewById(R.id.tv_navigation_close).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void accountBridgesSaveTheMobileOpenMainOrLoginAndLogOut() throws Exception {
		String custId = login();
		open(h5("personalSettings.html"));
		((CommonWebViewActivity$ChangedListener) bridge("appCache")).setItem("phone", "13911112222");
		assertEquals("13911112222", AccountManager.getLoginCatcheMobile());
		((CommonWebViewActivity$GoToLoginActivityOrMainInterface) bridge("loginActivityOrMain")).toMainActivity();
		assertEquals(custId, started(MainActivity.class).getStringExtra("custId"));

		((CommonWebViewActivity$LoginOutWebAppInterface) bridge("login")).exitLogin();
		assertEquals("from_setting_exit", started(StartActivity.class).getStringExtra("from_setting_exit"));
		assertEquals("", AccountManager.getLoginToken());
		assertTrue(web.isFinishing());

		login();
		open(h5("index.html"));
		((CommonWebViewActivity$GoToLoginActivityOrMainInterface) bridge("loginActivityOrMain")).toLoginActivity();
		assertTrue(started(LoginActivity.class).getBooleanExtra("isStartLoginPage", false));
		assertEquals("", AccountManager.getLoginToken());
	}

	@Test
	public void expiredLoginClosesThePageForTheLoginScreen() throws Exception {
		login();
		open(h5("investor/list.html"));
		server.expireTokens();
		((CommonWebViewActivity$EliteLoanAppInterface) bridge("eliteloan")).toEliteLoanAction("jyd", "7");
		assertEquals(LoginActivity.class.getName(), waitForStarted(web).getComponent().getClassName());
		assertTrue(web.isFinishing());
		assertEquals("", AccountManager.getLoginToken());
	}

	@Test
	public void bridgesAndLinksOpenTheirNativeScreens() throws Exception {
		login();
		open(h5("investor/withdrawIndex.html"));
		((CommonWebViewActivity$TouKuiWebAppInterface) bridge("toukui")).toukuiAction();
		started(PeepActivity.class);
		((CommonWebViewActivity$CommonAuthenticateAAppInterface) bridge("ppMoney")).PpMoneyReturn();
		assertEquals("authenticate.html?PpMoneyReturn=investor/withdrawIndex.html",
				started(IdentityAuthActivity.class).getStringExtra("text"));
		((CommonWebViewActivity$IdentityAuthGoToPage) bridge("appIdentity")).identityAuth();
		assertEquals("com.rallevel.alrozo.jyd.indentity.html", started(IdentityAuthActivity.class).getStringExtra("text"));
		assertTrue(tap(h5("authenticate.html?returnUrl=investor/withdrawMoney.html")));
		assertEquals("authenticate.html?returnUrl=investor/withdrawMoney.html",
				started(IdentityAuthActivity.class).getStringExtra("text"));
		assertTrue(tap("tel:4008001234"));
		assertEquals("tel:4008001234", started().getDataString());
		assertTrue(tap(h5("payCenter.html")));
		started(FlowRechargeActivity.class);
		((CommonWebViewActivity$GoToRechargeFlowInterface) bridge("rechargeFlow")).toRechargeActivity();
		started(FlowRechargeActivity.class);
		assertTrue(web.isFinishing());

		open(h5("fenqi/credit.html"));
		((CommonWebViewActivity$FenQiCreditlimitAppInterface) bridge("credit_limit_fenqi")).fenqiCreditLimitAction();
		assertTrue(web.isFinishing());
		open(h5("login.html"));
		assertTrue(tap(h5("register_first_step.html?userPhone=13911110000")));
		assertEquals("13911110000", started(RegisterNewActivity.class).getStringExtra("userMobile"));
		assertTrue(web.isFinishing());
	}

	@Test
	public void eliteLoanBridgeOpensTheInvestorPageWithTheQueriedApplication() throws Exception {
		login();
		open(h5("investor/list.html"));
		((CommonWebViewActivity$EliteLoanAppInterface) bridge("eliteloan")).toEliteLoanAction("jyd_apply", "7");
		Intent next = waitForStarted(web);
		assertEquals("7", server.requests("/masterQuery").get(0).get("masterId"));
		assertTrue(next.getStringExtra("url").contains("/jyd_apply.html#info{\"investorConfig\":"));
	}

	@Test
	public void livenessBridgeLoadsTheUserAndStartsTheIdCardCheck() throws Exception {
		login();
		server.accountByPhone(PHONE).name = "王五";
		server.accountByPhone(PHONE).idcard = "110101199001011234";
		open(h5("investor/withdrawIndex.html"));
		((CommonWebViewActivity$GoToLivenessPage) bridge("appLiveness")).toLivenessAction();
		String path = "/liveness/face_recognition_with_water";
		waitFor(() -> !server.requests(path).isEmpty());
		assertEquals("110101199001011234", server.requests(path).get(0).get("idcard"));
	}

	/** The phone's address book: one contact. */
	public static class AddressBook extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { "Wang", "13600000009" });
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	@Test
	public void contactBridgesAndLinksReadAndUploadTheAddressBook() throws Exception {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		login();
		open(h5("contact.html"));
		String json = ((CommonWebViewActivity$GetContactInfoWebAppInterface) bridge("getcontantInfo")).getContactInfo();
		assertTrue(json.contains("\"Wang\"") && json.contains("\"13600000009\""));
		String path = "/phoneBook/v2/receiveExternalInfo";
		((CommonWebViewActivity$ContactAuthGoToPage) bridge("appContact")).contactAuth();
		waitFor(() -> shadowOf(webView()).getReloadInvocations() > 0);
		assertTrue(server.requests(path).get(0).get("contacts").contains("13600000009"));
		assertTrue(tap("http://www.shouquan.com/"));
		waitFor(() -> server.requests(path).size() == 2);
		assertTrue(visibleTexts(web).contains("零钱包"));
		assertTrue(tap(h5("contact-auth.html")));
		waitFor(() -> server.requests(path).size() == 3);
	}

	/**
	 * Takes the photo the page asked for, as the camera would, and waits until path got it and
	 * (unless js is null) the page was handed a new script matching js.
	 */
	AlrozoServer.Req upload(Runnable ask, String path, String js) throws Exception {
		ask.run();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnAddPhotograph).performClick();
		Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		idleFor(10);
		int before = server.requests(path).size();
		String shown = lastUrl();
		shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> server.requests(path).size() > before
				&& (js == null || !lastUrl().equals(shown) && lastUrl().matches(js)));
		AlrozoServer.Req req = server.requests(path).get(before);
		assertTrue(req.files.containsKey("picture"));
		return req;
	}

	@Test
	public void photoLinksAndBridgesUploadThePictureAndHandItToThePage() throws Exception {
		login();
		open(h5("investor/jiexin_application_step1.html"));
		String picture = "\"http:.*photo.*jpg\"";
		AlrozoServer.Req bank = upload(() -> tap(h5("investor/jiexin_upload?pic=bank&bankCardId=66")),
				"/wapUploadJueXin", "javascript:uploaded\\(" + picture + ",'0'\\)");
		assertEquals("20", bank.get("type"));
		assertEquals("66", bank.get("bankId"));
		assertEquals("21", upload(() -> tap(h5("investor/jiexin_upload?pic=head&bankCardId=66")),
				"/wapUploadJueXin", "javascript:uploaded\\(" + picture + ",'1'\\)").get("type"));
		assertEquals("22", upload(() -> tap("http://www.baidu.com/"),
				"/proofOfEarn", "javascript:window.picUpload\\(" + picture + "\\)").get("type"));
		upload(() -> tap("http://www.sina.com/"), "/uploadFriendHelp", null);
		String chinaPost = "javascript:window.alrozo.getImgUrlByApp\\(" + picture + "\\)";
		upload(() -> tap(h5("lanjie.html?type=uploadHead")), "/chinaPost/uploadPic", chinaPost);
		upload(() -> ((CommonWebViewActivity$ChinaPostAppInterface) bridge("chinaPost")).chinaPostAction(),
				"/chinaPost/uploadPic", chinaPost);
		assertEquals("idFront", upload(() -> ((CommonWebViewActivity$YunFqAppInterface) bridge("yfq")).yunfqAction("idFront"),
				"/yunfenqi/uploadPic", "javascript:window.alrozo.saveImgFun\\('http:.*jpg','idFront'\\)").get("name"));
		assertFalse(web.isFinishing());
	}

	@Test
	public void bountyPagesShareTheRewardAndTheRedBagLink() throws Exception {
		String custId = login();
		server.setData("/debitDetail", custId, "{\"reward\":\"10\",\"title\":\"帮我找工作\","
				+ "\"beged\":[{\"debId\":\"5\",\"reason\":\"急\",\"pic\":[\"http://p/1.jpg\"]}]}");
		server.setData("/redLink", custId, "{\"url\":\"http://r/red\",\"title\":\"红包\",\"iconurl\":\"\"}");
		open(h5("friends_index.html"));
		assertFalse(tap(h5("reward_detail.html?debid=5")));
		assertTrue(visibleTexts(web).contains("分享"));
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		assertEquals("5", server.requests("/debitDetail").get(0).get("debId"));
		assertTrue(ShareManager.getShareContentEntity().getShareLink().endsWith("detail.html?debId=5"));
		assertEquals("http://p/1.jpg", ShareManager.getShareContentEntity().getShareImageUrl());
		// A red-wallet bounty shares the reward page.
		assertFalse(tap(h5("beg4reward_detail.html?debid=5")));
		waitFor(() -> ShareManager.getShareContentEntity().getShareLink().contains("share_reward.html?integeral=10&"));

		assertTrue(tap(h5("share.html")));
		waitFor(() -> "http://r/red".equals(ShareManager.getShareContentEntity().getShareLink()));
		assertEquals("红包", ShareManager.getShareContentEntity().getShareTitle());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void wechatPayAsksTheServerForAPrepayAndHandsWeChatsAnswerToThePage() throws Exception {
		String custId = login();
		open(h5("wep/repayment.html?custId=" + custId));
		CommonWebViewActivity$WeiXinPaymentWebAppInterface wpay = (CommonWebViewActivity$WeiXinPaymentWebAppInterface) bridge("wpay");
		String path = "/paymentKuaijie/payment/weixin/repay";
		wpay.weixinPayAction("R1001", "120.00", "rs1", "jyd");
		assertEquals("您还未安装微信客户端", toastText());
		assertTrue(server.requests(path).isEmpty());

		WXAPIFactory.setInstalledForTest(true);
		wpay.weixinPayAction("", "120.00", "rs1", "jyd");
		waitFor(() -> "订单号不能为空".equals(toastText()));
		wpay.weixinPayAction("R1001", "120.00", "rs1", "jyd");
		waitFor(() -> WXAPIFactory.getLastPayReq() != null);
		assertEquals("R1001", server.requests(path).get(1).get("orderno"));
		assertEquals("ANDROID", server.requests(path).get(1).get("tradeType"));
		PayReq pay = WXAPIFactory.getLastPayReq();
		assertEquals("prepay_id=" + pay.prepayId, pay.packageValue);
		String signed = "appid=" + pay.appId + "&noncestr=" + pay.nonceStr + "&package=" + pay.packageValue
				+ "&partnerid=" + pay.partnerId + "&prepayid=" + pay.prepayId + "&timestamp=" + pay.timeStamp
				+ "&key=YOUR_WX_API_KEY";
		assertEquals(String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes()))), pay.sign);
		// WeChat answers on the app's result screen. Unpaid: the page hears of no payment and reloads.
		open(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
		assertTrue(shadowOf(webView()).getReloadInvocations() > 0);
		assertEquals(h5("wep/repayment.html?custId=" + custId), lastUrl());
		WXAPIFactory.setPaidForTest(true);
		wpay.weixinPayAction("R1002", "120.00", "rs1", "jyd");
		open(WXPayEntryActivity.class, waitForStarted(web));
		assertEquals("javascript:window.alrozo.wxPaySucceed('rs1','jyd','120.00')", lastUrl());
	}
}

package com.rallevel.alrozo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.about.AboutActivity;
import com.rallevel.alrozo.other.about.InstructionPageActivity;
import com.rallevel.alrozo.other.api.feedback.FeedBack;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.feedback.FeedbackActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.redbag.RedBagActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.stub.AlrozoServer;
import com.rallevel.alrozo.user.info.CreditStartLineActivity;
import com.rallevel.alrozo.user.info.views.UserSelectStatusView.UserStatus;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab of the main screen and the pages it opens. */
public class MineTest extends AppTestBase {

	private static final String ID_CARD = "11010119900307123x";

	/** The installed version is the newest again. */
	@After
	public void installedVersionIsNewestAgain() {
		server.publishRelease("1.0", "", false);
	}

	/** Logs phone in; the screens the login started are not opened. */
	private static void login(String phone) throws Exception {
		loginAs(phone);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/** Logs phone in and shows the Mine tab of the main screen once the profile is in. */
	private MainActivity mineTab(String phone) throws Exception {
		loginAs(phone);
		return mineTab();
	}

	/** The Mine tab for the customer logged in. */
	private MainActivity mineTab() throws Exception {
		String custId = AccountManager.getCustomerId();
		MainActivity main = openMainScreen();
		main.findViewById(R.id.mine_btn).performClick();
		waitFor(() -> {
			UserCenterInfo info = AccountManager.getUserCenterInfo();
			ListView list = (ListView) main.findViewById(R.id.listView);
			return info != null && custId.equals(info.getCustomerid()) && list != null && list.getChildCount() == 10;
		});
		return main;
	}

	/** Taps row position of the Mine menu. */
	private static void row(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.listView);
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** Registers friend (who registered with inviter's invite code), with an id card when verified. */
	private static void invitedFriend(String friend, String inviter, boolean verified) throws Exception {
		loginAs(friend);
		AlrozoServer.Account account = server.accountByPhone(friend);
		account.inviteCode = inviter;
		account.idcard = verified ? ID_CARD : "";
	}

	/** Sends request with the app's engine and waits for the answer. */
	private static void send(HttpRequest request) throws Exception {
		final boolean[] answered = new boolean[1];
		request.setResponseHandler(new ResponseHandler() {
			@Override
			public void onSuccess(Object content) {
				answered[0] = true;
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
		waitFor(() -> answered[0]);
	}

	/** The camera writes a photo to the file it was given and returns. */
	private static void takePhoto(Activity activity) throws Exception {
		ShadowDialog.getLatestDialog().findViewById(R.id.btnAddPhotograph).performClick();
		Intent camera = nextStarted(activity);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
	}

	/** The calls on path of the logged-in customer. */
	private static List<AlrozoServer.Req> mine(String path) {
		List<AlrozoServer.Req> calls = new ArrayList<AlrozoServer.Req>();
		for (AlrozoServer.Req r : server.requests(path)) {
			if (AccountManager.getCustomerId().equals(r.get("CUSTOMER_ID"))) {
				calls.add(r);
			}
		}
		return calls;
	}

	private static String url(Intent intent) {
		assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("url");
	}

	@Test
	public void mineTabShowsProfileBalanceUnreadMessagesAndCustomerType() throws Exception {
		invitedFriend("13800000011", "13800000010", true);
		login("13800000010");
		AlrozoServer.Account me = server.accountByPhone("13800000010");
		me.name = "张三";
		me.idcard = ID_CARD;
		FeedBack feedBack = new FeedBack();
		feedBack.setContent("好用");
		send(AppRequestFactory.ceateFeedbackReq(feedBack, RuntimeEnvironment.getApplication()));
		// What the personal information page sends and keeps when it is filled in.
		StartLineRequest startLine = new StartLineRequest();
		startLine.setCompanyName("示例公司");
		send(AppRequestFactory.creditstartline(startLine, UserStatus.SALARY));
		CommonBaseUserInfo base = new CommonBaseUserInfo();
		base.setIdcard(ID_CARD);
		AccountManager.setBaseUserInfo(new com.google.gson.Gson().toJson(base));
		waitFor(() -> AccountManager.getCommonBaseUserInfo() != null);

		MainActivity main = mineTab();
		waitFor(() -> visibleTexts(main).contains("余额: 10.0元") && visibleTexts(main).contains("工薪"));
		settle();
		List<String> texts = visibleTexts(main);
		assertTrue(texts.contains("张三"));
		assertTrue(texts.contains(ID_CARD.toUpperCase()));
		assertEquals("1", texts.get(texts.indexOf("消息中心") + 1));
		assertTrue(AccountManager.getUserCreditInformation().contains("示例公司"));
	}

	@Test
	public void aCroppedPhotoBecomesTheAvatar() throws Exception {
		MainActivity main = mineTab("13800000020");
		ImageView avatar = (ImageView) main.findViewById(R.id.avatar_image);
		avatar.performClick();
		takePhoto(main);
		Intent crop = nextStarted(main);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);

		waitFor(() -> "图片上传成功~".equals(toastText()));
		AlrozoServer.Req upload = mine("/grsz/uploadPic").get(0);
		assertTrue(upload.files.get("picture").length > 0);
		// The profile is loaded again and shows the avatar the server now names.
		waitFor(() -> AccountManager.getUserCenterInfo().getUrl().contains("/photo/upload/")
				&& avatar.getDrawable() != null);
		assertEquals(40, ((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void redBagListsInvitedFriendsAndSharesTheInviteLink() throws Exception {
		invitedFriend("13800000031", "13800000030", true);
		invitedFriend("13800000032", "13800000030", false);
		MainActivity main = mineTab("13800000030");
		row(main, 0);
		RedBagActivity red = open(RedBagActivity.class, nextStarted(main));
		waitFor(() -> visibleTexts(red).contains("共邀请2个小伙伴"));
		List<String> texts = visibleTexts(red);
		assertTrue(texts.contains("10"));
		assertTrue(texts.contains("还不感\n恩戴德"));
		assertTrue(texts.contains("等待ta申请\n正式额度"));
		assertTrue(texts.contains(java.time.LocalDate.now() + "\n手机号：138****0031"));

		red.findViewById(R.id.redbag_share_Btn).performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertEquals(1, mine("/redLink").size());
	}

	@Test
	public void freeTicketsOpenOnlyOnceTheIdCardIsGiven() throws Exception {
		MainActivity main = mineTab("13800000040");
		row(main, 1);
		Intent info = waitForStarted(main);
		assertEquals(CreditStartLineActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("extra_mine_wallet", info.getStringExtra("extra_credit_start_line_text"));
		// The information page tells the tab when the profile is made.
		main.sendBroadcast(new Intent("credit_limit_profile"));
		idleFor(1500);
		assertEquals("档案建立成功，快继续操作吧", toastText());

		server.accountByPhone("13800000040").idcard = ID_CARD;
		row(main, 1);
		String custId = AccountManager.getCustomerId();
		assertEquals(server.getBaseUrl() + "/h5/free_tickets.html?custId=" + custId
				+ "&channel=android&is_appSource=app&appVersion=1.0", url(waitForStarted(main)));
	}

	@Test
	public void changeWalletOpensAfterTheIdCheck() throws Exception {
		MainActivity main = mineTab("13800000050");
		server.accountByPhone("13800000050").idcard = ID_CARD;
		row(main, 2);
		Intent wallet = waitForStarted(main);
		assertTrue(url(wallet).startsWith(server.getBaseUrl() + "/h5/change_index.html?custId="));
		assertEquals("minenewfragment", wallet.getStringExtra("text"));
	}

	@Test
	public void menuRowsOpenTheirPages() throws Exception {
		MainActivity main = mineTab("13800000060");
		String custId = AccountManager.getCustomerId();
		String query = "?custId=" + custId + "&channel=android&is_appSource=app&appVersion=1.0";
		String[] pages = {
				"/wep/repayment.html?custId=" + custId + "&channel=android&appVersion=1.0",
				"/wep/paycod.html?custId=" + custId, null,
				"/h5/personalSettings.html" + query, "/h5/message_center.html" + query,
				"/h5/commonQuestions.html" + query };
		for (int i = 0; i < pages.length; i++) {
			if (pages[i] != null) {
				row(main, 3 + i);
				assertEquals(server.getBaseUrl() + pages[i], url(nextStarted(main)));
			}
		}
		// Personal information is the native information page.
		row(main, 5);
		assertEquals("extra_mine_info_add", nextStarted(main).getStringExtra("extra_credit_start_line_text"));
	}

	@Test
	public void aboutOffersTheNewerVersionForDownloadAndShowsTheInstructions() throws Exception {
		MainActivity main = mineTab("13800000070");
		row(main, 9);
		AboutActivity about = open(AboutActivity.class, nextStarted(main));
		server.publishRelease("1.1", "修复问题", false);
		about.findViewById(R.id.ll_container).findViewWithTag(0).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.text) != null);
		assertEquals("发现新版本 1.1\n修复问题",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
		Intent install = waitForStarted(about);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());

		about.findViewById(R.id.ll_container).findViewWithTag(1).performClick();
		InstructionPageActivity instructions = open(InstructionPageActivity.class, nextStarted(about));
		assertEquals(4, ((ViewPager) instructions.findViewById(R.id.guideVp)).getAdapter().getCount());
		about.findViewById(R.id.ll_container).findViewWithTag(2).performClick();
		assertEquals(FeedbackActivity.class.getName(), nextStarted(about).getComponent().getClassName());
	}

	@Test
	public void aVersionThatIsNotNewerIsReportedCurrent() throws Exception {
		login("13800000080");
		server.publishRelease("1.0", "", false);
		AboutActivity about = open(AboutActivity.class, null);
		about.findViewById(R.id.ll_container).findViewWithTag(0).performClick();
		waitFor(() -> "版本已最新".equals(toastText()));
		assertNull(nextStarted(about));
	}

	@Test
	public void feedbackIsSentWithItsPicture() throws Exception {
		login("13800000090");
		FeedbackActivity feedback = open(FeedbackActivity.class, null);
		feedback.findViewById(R.id.add_phone).performClick();
		takePhoto(feedback);
		((TextView) feedback.findViewById(R.id.et_feedback_text)).setText("  能加个夜间模式吗  ");
		feedback.findViewById(R.id.btn_commit_content).performClick();
		waitFor(() -> "反馈意见提交成功".equals(toastText()));
		AlrozoServer.Req sent = mine("/feedback").get(0);
		assertEquals("能加个夜间模式吗", sent.get("content"));
		assertEquals("1.0", sent.get("version"));
		assertTrue(sent.files.get("picture").length > 0);
		assertEquals("", ((TextView) feedback.findViewById(R.id.et_feedback_text)).getText().toString());
	}

	@Test
	public void feedbackWithAnEmptyTextIsNotSent() throws Exception {
		login("13800000100");
		FeedbackActivity feedback = open(FeedbackActivity.class, null);
		((TextView) feedback.findViewById(R.id.et_feedback_text)).setText("   ");
		feedback.findViewById(R.id.btn_commit_content).performClick();
		assertEquals("多少说两句吧", toastText());
		idleFor(500);
		assertTrue(mine("/feedback").isEmpty());
	}
}

package com.rallevel.alrozo.wescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.internal.telephony.ISms;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.manager.AuthManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.share.ContactsActivity;
import com.rallevel.alrozo.other.share.SinaAuthWebviewActivity;
import com.rallevel.alrozo.other.share.TencentAuthActivity;
import com.rallevel.alrozo.wescore.dialog.AnswerPopupWindow;
import com.rallevel.alrozo.wescore.dialog.CalendarDialog;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/** The WeScore tab (tab 2 of MainActivity): score, sign-in, task answer, share. */
public class WeScoreTest extends WeScoreTestBase {

	/** The answer pop-up is one window for the whole process; the next test builds its own. */
	@After
	public void closeAnswerPopup() {
		ReflectionHelpers.callStaticMethod(AnswerPopupWindow.class, "dismissInstance");
	}

	@Test
	public void showsTheScoreAndSignsInForTheDay() throws Exception {
		MainActivity main = weScoreTab("13900000001");
		assertEquals("300", points(main));
		main.findViewById(R.id.wescore_sign_in).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CalendarDialog);
		assertEquals("302", points(main));
		assertEquals(1, calls("/wescore/signin"));
		// The calendar shows the month; a toast announces the sign-in.
		Dialog calendar = ShadowDialog.getLatestDialog();
		assertTrue(calendar.isShowing());
		assertTrue(calendar.findViewById(R.id.calendar_view).isShown());
		assertTrue(View.VISIBLE != calendar.findViewById(R.id.msg).getVisibility());
		assertEquals(main.getString(R.string.sign_selection_msg), toastText());
	}

	@Test
	public void aSecondSignInTheSameDayShowsTheCalendarAndEarnsNothing() throws Exception {
		MainActivity main = weScoreTab("13900000002");
		main.findViewById(R.id.wescore_sign_in).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CalendarDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
		main.findViewById(R.id.wescore_sign_in).performClick();
		// This time the calendar says the day is signed already.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CalendarDialog
				&& ShadowDialog.getLatestDialog().findViewById(R.id.msg).getVisibility() == View.VISIBLE);
		assertEquals(3, calls("/wescore/signindate"));
		assertEquals(1, calls("/wescore/signin"));
		assertEquals("302", points(main));
	}

	@Test
	public void answersThePictureTaskWithACroppedPhoto() throws Exception {
		MainActivity main = weScoreTab("13900000003",
				"{isHavetaskWall:true,taskWallId:7,questionType:1,questionContent:'Your desk?'}");
		waitFor(() -> main.findViewById(R.id.wescore_answer).isShown());
		assertEquals("Your desk?", ((TextView) main.findViewById(R.id.wescore_question)).getText().toString());
		main.findViewById(R.id.wescore_answer).performClick();
		View popup = AnswerPopupWindow.getInstance(main).getContentView();
		// Nothing is sent before a picture is chosen.
		popup.findViewById(R.id.wescore_pic_submit).performClick();
		assertEquals("你还没有回答问题哦", toastText());
		popup.findViewById(R.id.wescore_pic_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnAddPhotograph).performClick();

		// The camera writes its photo to the file it was given, then the cropper crops it in place.
		Intent camera = nextStarted(main);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = nextStarted(main);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);

		popup.findViewById(R.id.wescore_pic_submit).performClick();
		waitFor(() -> "350".equals(points(main)));
		assertEquals(main.getString(R.string.upload_success), toastText());
		assertEquals(1, calls("/wescore/answer"));
		assertEquals(1, server.requests("/wescore/answer").get(0).files.size());
		assertEquals("已领取积分", ((TextView) main.findViewById(R.id.wescore_answer)).getText().toString());
	}

	@Test
	public void aPicturePickedThenClosedIsNotSentWithTheNextSubmit() throws Exception {
		MainActivity main = weScoreTab("13900000008",
				"{isHavetaskWall:true,taskWallId:8,questionType:1,questionContent:'Your desk?'}");
		waitFor(() -> main.findViewById(R.id.wescore_answer).isShown());
		main.findViewById(R.id.wescore_answer).performClick();
		AnswerPopupWindow.getInstance(main).getContentView().findViewById(R.id.wescore_pic_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnAddPhotograph).performClick();
		Intent camera = nextStarted(main);
		try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
		shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, null);
		// Closed without submitting, then opened again: no picture is chosen any more.
		AnswerPopupWindow.getInstance(main).getContentView().findViewById(R.id.wescore_pic_close).performClick();
		main.findViewById(R.id.wescore_answer).performClick();
		AnswerPopupWindow.getInstance(main).getContentView().findViewById(R.id.wescore_pic_submit).performClick();
		settle();
		assertEquals("你还没有回答问题哦", toastText());
		assertEquals(0, calls("/wescore/answer"));
		assertEquals("300", points(main));
	}

	/** The message of the last one-button dialog shown. */
	private static String dialogText() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).findViewById(R.id.text) != null) {
				return ((TextView) shown.get(i).findViewById(R.id.text)).getText().toString();
			}
		}
		return null;
	}

	/** Opens the share pop-up of the tab and picks the site of button. */
	private static void invite(MainActivity main, int button) {
		main.findViewById(R.id.wescore_invite).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(button).performClick();
	}

	@Test
	public void aWeiboShareAfterAuthorizingEarnsPointsOnce() throws Exception {
		MainActivity main = weScoreTab("13900000004");
		invite(main, R.id.btn_xinlang);
		// Not yet authorized: Weibo's page opens; it comes back to the redirect address with a code.
		Intent auth = nextStarted(main);
		SinaAuthWebviewActivity page = open(SinaAuthWebviewActivity.class, auth);
		WebView web = (WebView) page.findViewById(R.id.web_view);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ShareManager.redirect_URI + "?code=c0de");
		waitFor(page::isFinishing);
		Dialog invite = ShadowDialog.getLatestDialog();
		invite.findViewById(R.id.share).performClick();
		waitFor(() -> "330".equals(points(main)));
		assertEquals("分享成功", toastText());
		assertEquals(main.getString(R.string.my_bonus), dialogText());
		// A second share the same day is posted but earns nothing more.
		invite(main, R.id.btn_xinlang);
		ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
		waitFor(() -> main.getString(R.string.share_tip_try_again_tomorrow).equals(dialogText()));
		assertEquals(1, calls("/wescore/invite"));
		assertEquals("330", points(main));
	}

	@Test
	public void aRefusedWeiboShareEarnsNothing() throws Exception {
		MainActivity main = weScoreTab("13900000005");
		// An authorization kept from before that Weibo no longer accepts.
		AuthManager.saveSinaAuthInfo("{\"access_token\":\"expired\",\"uid\":\"1\"}");
		invite(main, R.id.btn_xinlang);
		ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
		waitFor(() -> "分享失败".equals(toastText()));
		idleFor(500);
		assertEquals(0, calls("/wescore/invite"));
		assertEquals("300", points(main));
	}

	@Test
	public void aTencentWeiboShareAuthorizesFirstThenEarnsPoints() throws Exception {
		MainActivity main = weScoreTab("13900000007");
		invite(main, R.id.btn_tengxun);
		ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
		// Not yet authorized: Tencent's page opens; it redirects with the token, as the WebView sees.
		TencentAuthActivity page = open(TencentAuthActivity.class, nextStarted(main));
		WebView web = (WebView) page.findViewById(R.id.webcode_web_view);
		HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		authorize.setInstanceFollowRedirects(false);
		shadowOf(web).getWebViewClient().onPageStarted(web, authorize.getHeaderField("Location"), null);
		assertTrue(page.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
		waitFor(() -> "330".equals(points(main)));
		assertEquals("分享成功", toastText());
		assertEquals(1, server.requests("/shareTencentAction").size());
	}

	@Test
	public void anSmsInviteGoesToTheContactPicked() throws Exception {
		MainActivity main = weScoreTab("13900000006");
		RoboCursor contacts = new RoboCursor();
		contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
		contacts.setResults(new Object[][] { { "Han Meimei", "13900000097" } });
		shadowOf(main.getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
		// A phone that can text: the platform's SMS service answers.
		ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createNullProxy(ISms.class));
		ShadowServiceManager.setServiceAvailability("isms", true);
		TelephonyManager.disableServiceHandleCaching();
		invite(main, R.id.btn_duanxin);
		ContactsActivity page = open(ContactsActivity.class, nextStarted(main));
		ListView list = (ListView) page.findViewById(R.id.list_view);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Han Meimei", ((TextView) row.findViewById(R.id.tv_name_item)).getText().toString());
		row.findViewById(R.id.tv_invite).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
		assertEquals("13900000097", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}
}

package com.rallevel.alrozo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.mask.CommonMaskDialog;
import com.rallevel.alrozo.other.manager.JPushManager;
import com.rallevel.alrozo.other.msg.JPushReceiver;
import com.rallevel.alrozo.main.view.DockView;
import com.rallevel.alrozo.stub.AlrozoServer.Req;
import com.rallevel.alrozo.user.info.CreditStartLineActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, its first-use guide, push and the background reports. */
public class MainScreenTest extends AppTestBase {

	@Test
	public void loginOpensHomeReportsThePlaceAndTheActiveUserAndTabsSwitch() throws Exception {
		String custId = loginAs("13900000101");
		MainActivity main = openMainScreen();
		waitFor(() -> HomeTest.calls("/location", custId) > 0 && HomeTest.gpsSteps(custId).equals("2") && activeReports(custId) == 1);
		Req gps = server.requests("/loc/store_location").get(0);
		assertEquals("31.2304", gps.get("latitude"));
		assertEquals("31.2304", server.requests("/location").get(0).get("latitude"));
		assertNotNull(main.findViewById(R.id.home_top_view));

		main.findViewById(R.id.mine_btn).performClick();
		waitFor(() -> main.findViewById(R.id.listView) != null);
		main.findViewById(R.id.cash_btn).performClick();
		waitFor(() -> main.findViewById(R.id.wescore_points) != null);
		main.findViewById(R.id.credit_btn).performClick();
		HomeTest.creditTabShown(main);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, DockView.getCurrentTabIdx());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.press_again_to_exit), toastText());

		// the active user is reported once a day
		openMainScreen();
		waitFor(() -> HomeTest.calls("/indexQuery", custId) == 3);
		idleFor(500);
		assertEquals(1, activeReports(custId));
	}

	@Test
	public void guideShowsOnceForEachCustomerAndLeadsToTheCreditStartLine() throws Exception {
		loginAs("13900000102");
		MainActivity main = openMainScreen();
		waitFor(() -> guides() == 1);
		Dialog guide = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonMaskDialog).findFirst().get();
		guide.findViewById(R.id.mask_credit_entry_image).performClick();
		Intent next = waitForStarted(main);
		assertEquals(CreditStartLineActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("extra_home_immediate_entry", next.getStringExtra("extra_credit_start_line_text"));
		assertFalse(guide.isShowing());

		MainActivity again = openMainScreen();
		waitFor(() -> "当前信用额度".equals(HomeTest.text(again, R.id.home_top_title)));
		assertEquals(1, guides());
		loginAs("13900000103");
		openMainScreen();
		waitFor(() -> guides() == 2);
	}

	@Test
	public void pushIdIsNotUploadedAgainOnceSentAndATapOnANotificationOpensTheMainScreen() throws Exception {
		String custId = loginAs("13900000104");
		Context app = RuntimeEnvironment.getApplication();
		JPushReceiver receiver = new JPushReceiver();
		receiver.onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
				.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a"));
		MainActivity main = openMainScreen();
		waitFor(() -> JPushManager.isUploadJpushRegistId());
		assertEquals("1a0018970a", server.requests("/sysnotify/regist").get(0).get("id"));
		// the first showing sends it twice at once (LoginStateObserver uploads, then calls the
		// receiver, which uploads too): both are answered once nothing is in flight
		main.findViewById(R.id.mine_btn).performClick();
		waitFor(() -> HomeTest.calls("/money", custId) > 0);
		settle();
		int sent = HomeTest.calls("/sysnotify/regist", custId);
		openMainScreen();
		waitFor(() -> HomeTest.calls("/indexQuery", custId) == 2);
		idleFor(500);
		assertEquals(sent, HomeTest.calls("/sysnotify/regist", custId));

		receiver.onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(7, opened.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
	}

	private static long guides() {
		return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonMaskDialog).count();
	}

	private static long activeReports(String custId) {
		return server.getBiCalls().stream().filter(r -> "用户活跃".equals(r.get("doWhat")) && custId.equals(r.get("uid"))).count();
	}
}

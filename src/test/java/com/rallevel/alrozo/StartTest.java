package com.rallevel.alrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.user.register.RegisterNewActivity;

import org.junit.After;
import org.junit.Test;

/** The Application starts, the splash hands on or stops for maintenance, the guide. */
public class StartTest extends AppTestBase {

	@After
	public void maintenanceOff() {
		server.setMaintenance(false, null);
	}

	@Test
	public void applicationStartsWithItsEngineAndConfig() {
		AlrozoApp app = (AlrozoApp) RuntimeEnvironment.getApplication();
		assertSame(app, AlrozoApp.getInstance());
		assertTrue(app.getHttpEngine() != null);
		assertTrue(AlrozoApp.getApiConfig().getApiBaseUrl().startsWith(server.getBaseUrl()));
	}

	@Test
	public void splashHandsOnToTheGuideWhenNoLoginIsSaved() throws Exception {
		SplanshActivity splash = open(SplanshActivity.class, null);
		Intent next = waitForStarted(splash);
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertFalse(server.getBiCalls().isEmpty());
	}

	@Test
	public void splashShowsTheMaintenancePageAndGoesNoFurther() throws Exception {
		server.setMaintenance(true, null);
		SplanshActivity splash = open(SplanshActivity.class, null);
		final WebView webView = splash.webView;
		waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
		assertEquals(server.getBaseUrl() + "/h5/server_upgrade.html", shadowOf(webView).getLastLoadedUrl());
		idleFor(2000);
		assertNull(nextStarted(splash));
		assertFalse(splash.isFinishing());
	}

	@Test
	public void guideShowsFourPagesAndOpensLoginAndRegister() throws Exception {
		StartActivity start = open(StartActivity.class, null);
		ViewPager pager = start.viewPager;
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals("frist", AccountManager.getAppFristState());

		start.findViewById(R.id.start_login_btn).performClick();
		Intent login = nextStarted(start);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("isStartLoginPage", false));

		start.findViewById(R.id.start_register_btn).performClick();
		Intent register = nextStarted(start);
		assertEquals(RegisterNewActivity.class.getName(), register.getComponent().getClassName());
		assertTrue(register.getBooleanExtra("isRegister", false));
	}
}

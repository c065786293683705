package com.rallevel.alrozo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.BaseRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserLoginTokenObserver;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.stub.AlrozoServer.Req;
import com.rallevel.alrozo.user.login.LoginActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

/** The rules every request rests on: token and body, and ResponseHandler's answer branches. */
public class RequestRulesTest extends AppTestBase {

	/** Records the callbacks a request reached. */
	private static class Recorder extends ResponseHandler {
		final List<String> calls = new CopyOnWriteArrayList<String>();

		@Override
		public void onSuccess(Object result) {
			calls.add("success");
		}

		@Override
		public void onFailure(Exception e) {
			calls.add("failure");
		}
	}

	private static Recorder send(HttpRequest request) {
		Recorder recorder = new Recorder();
		request.setResponseHandler(recorder);
		request.start(AlrozoApp.getInstance().getHttpEngine());
		return recorder;
	}

	private static <T> T last(List<T> list) {
		return list.get(list.size() - 1);
	}

	@After
	public void maintenanceOff() {
		server.setMaintenance(false, null);
	}

	@Test
	public void callsCarryTheLoginTokenAndTheBodyTheCallerChose() throws Exception {
		String custId = loginAs("13500000001");
		Recorder r = send(AppRequestFactory.createUserInfoRequest(custId));
		waitFor(() -> !r.calls.isEmpty());
		assertEquals("success", r.calls.get(0));
		Req info = last(server.requests("/userCenter/index"));
		assertEquals(AccountManager.getLoginToken(), info.token);
		assertEquals(custId, info.get("CUSTOMER_ID"));

		Req register = last(server.requests("/register/register_one"));
		assertEquals("POST", register.method);
		assertNull(register.json);
		assertEquals("13500000001", register.get("phone"));
		BIEntity bi = new BIEntity();
		bi.setDoWhat("test");
		Recorder biSent = send(AppRequestFactory.createBIBehaviorReq(bi));
		waitFor(() -> !biSent.calls.isEmpty());
		assertTrue(last(server.getBiCalls()).json.contains("\"doWhat\":\"test\""));
	}

	@Test
	public void maintenanceOpensTheUpgradePageAndNoCallback() throws Exception {
		LoginActivity screen = open(LoginActivity.class, null);
		server.setMaintenance(true, null);
		Recorder r = send(AppRequestFactory.createUserInfoRequest(""));
		Intent page = waitForStarted(screen);
		assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.getBaseUrl() + "/h5/server_upgrade.html", page.getStringExtra("url"));
		idleFor(500);
		assertTrue(r.calls.isEmpty());
	}

	@Test
	public void anExpiredTokenTellsTheObserversAndABadAnswerFails() throws Exception {
		String custId = loginAs("13500000002");
		AtomicInteger told = new AtomicInteger();
		UserLoginTokenObserver observer = () -> told.incrementAndGet();
		AlrozoAgent.getAlrozoAgent().addUserLoginTokenObserver(observer);
		try {
			server.expireTokens();
			Recorder r = send(AppRequestFactory.createUserInfoRequest(custId));
			waitFor(() -> told.get() == 1);
			idleFor(500);
			assertTrue(r.calls.isEmpty());
		} finally {
			AlrozoAgent.getAlrozoAgent().removeUserLoginTokenObserver(observer);
		}
		Recorder bad = send(BaseRequestFactory.createRequest(server.getBaseUrl() + "/photo/none", "GET"));
		waitFor(() -> !bad.calls.isEmpty());
		assertEquals("failure", bad.calls.get(0));
	}
}

package com.rallevel.alrozo.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alrozo.sdk.liveness.LivenessSuccessActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity$GoToLivenessPage;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The face liveness check through the app's own SDK, from an H5 page's bridge. */
public class LivenessTest extends CreditTestBase {

	@Test
	public void livenessMatchesTheFaceWithTheIdPhotoOfTheIdentityCheck() throws Exception {
		loginAs("13950000001");
		file("13950000001");
		photo(identityCheck(), R.id.iv_user_left_photo);
		LivenessSuccessActivity result = liveness();
		assertEquals("1", result.getIntent().getStringExtra("extra_successful"));
		assertTrue(visibleTexts(result).contains("认证成功\n\n身份证和人脸对比成功"));
		String custId = server.accountByPhone("13950000001").custId;
		waitFor(() -> "1,1".equals(server.creditOf(custId).livenessStatus));
		assertTrue(server.requests("/liveness/saveLivenessPicture").stream().anyMatch(r -> r.get("custId").equals(custId) && r.files.size() == 3));
	}

	@Test
	public void withoutAnIdPhotoTheCheckFailsOnTheIdCard() throws Exception {
		loginAs("13950000002");
		file("13950000002");
		LivenessSuccessActivity result = liveness();
		assertEquals("4", result.getIntent().getStringExtra("extra_successful"));
		assertTrue(visibleTexts(result).contains("认证失败\n\n姓名或身份证号错误"));
		String custId = server.accountByPhone("13950000002").custId;
		waitFor(() -> "2,2".equals(server.creditOf(custId).livenessStatus));
	}

	/**
	 * Opens an H5 page, calls its liveness bridge, passes the camera's liveness screen and returns
	 * the result page the SDK opens. (The bridge starts the check only while no home page has
	 * cached the customer's credit; with one it goes back to the main screen, so no main screen is
	 * opened here.)
	 */
	LivenessSuccessActivity liveness() throws Exception {
		CommonWebViewActivity page = open(CommonWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CommonWebViewActivity.class).putExtra("url", server.getBaseUrl() + "/h5/authenticate.html"));
		WebView web = (WebView) page.findViewById(R.id.weebview);
		((CommonWebViewActivity$GoToLivenessPage) shadowOf(web).getJavascriptInterface("appLiveness")).toLivenessAction();
		ShadowActivity.IntentForResult camera = startedForResult(page, LivenessActivity.class);
		LivenessActivity liveness = open(LivenessActivity.class, camera.intent);
		shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(liveness).getResultIntent());
		return open(started(page, LivenessSuccessActivity.class));
	}
}

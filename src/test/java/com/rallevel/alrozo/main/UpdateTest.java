package com.rallevel.alrozo.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.about.AboutActivity;
import com.rallevel.alrozo.other.service.DownloadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A newer version on the server is offered and its APK downloaded. */
public class UpdateTest extends AppTestBase {

	@After
	public void installedVersionIsNewestAgain() {
		server.publishRelease("1.0", "", false);
	}

	@Test
	public void homeTabOffersANewerVersionAndDownloadsItsApkInTheBackground() throws Exception {
		server.publishRelease("1.1", "修复问题", false);
		loginAs("13900000401");
		openMainScreen();
		Dialog offer = offer("1.1");
		assertEquals("发现新版本 1.1\n修复问题", ((TextView) offer.findViewById(R.id.text)).getText().toString());
		offer.findViewById(R.id.positive).performClick();

		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		Intent[] install = new Intent[1];
		waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertEquals("mayi_1.1.apk", apk.getName());
		assertArrayEquals("alrozo-1.1.apk".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void onlyAHigherVersionNumberIsNewer() throws Exception {
		loginAs("13900000402");
		AboutActivity about = open(AboutActivity.class, null);
		for (String version : new String[] { "1.0", "1.0.0", "0.9.9", "1.0a" }) {
			server.publishRelease(version, "", false);
			ShadowToast.reset();
			about.findViewById(R.id.ll_container).findViewWithTag(0).performClick();
			waitFor(() -> "版本已最新".equals(toastText()));
		}
		for (String version : new String[] { "1.0.1", "1.10", "2" }) {
			server.publishRelease(version, "", true);
			about.findViewById(R.id.ll_container).findViewWithTag(0).performClick();
			assertNotNull(offer(version));
		}
	}

	/** The dialog offering version, once it shows. */
	private static Dialog offer(String version) throws Exception {
		Dialog[] found = new Dialog[1];
		waitFor(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				TextView text = d.isShowing() ? (TextView) d.findViewById(R.id.text) : null;
				if (text != null && text.getText().toString().startsWith("发现新版本 " + version)) {
					found[0] = d;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}
}

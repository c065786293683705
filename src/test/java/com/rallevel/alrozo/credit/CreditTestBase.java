package com.rallevel.alrozo.credit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.auth.IdentityAuthActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.stub.AlrozoServer;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Reaching tab 1 of the main screen (credit limit), for the credit-line and authorization tests. */
public abstract class CreditTestBase extends AppTestBase {

	/**
	 * An id card number of phone's own (the stand-in refuses one id card on two accounts), born on
	 * 1 January 1990.
	 */
	static String idCard(String phone) {
		return "11010119900101" + phone.substring(7);
	}

	/**
	 * Logs phone in and shows tab 1 once its cards are in; with filed, the customer has filed the
	 * start line first (name 张三, idCard(phone)).
	 */
	MainActivity creditTab(String phone, boolean filed) throws Exception {
		return creditTab(phone, filed, null);
	}

	/** The same, with fields of the authorization items stored first ({"taobao":{"isUse":0}}). */
	MainActivity creditTab(String phone, boolean filed, String items) throws Exception {
		String custId = loginAs(phone);
		if (items != null) {
			server.setData("/platform/grantauth/customer", custId, items);
		}
		if (filed) {
			file(phone);
		}
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.credit_btn).performClick();
		waitFor(() -> remind(main).length() > 0);
		return main;
	}

	/** The stand-in holds a filed start line of phone: name 张三, idCard(phone). */
	static void file(String phone) {
		AlrozoServer.Account account = server.accountByPhone(phone);
		account.name = "张三";
		account.idcard = idCard(phone);
		server.creditOf(account.custId).filed = true;
	}

	/** The screen intent starts, opened. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T open(Intent intent) throws Exception {
		return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Waits until from starts a screen of type (others it started are passed over); its intent. */
	static Intent started(Activity from, Class<?> type) throws Exception {
		Intent[] found = new Intent[1];
		waitFor(() -> {
			for (Intent next = nextStarted(from); next != null; next = nextStarted(from)) {
				if (type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
					found[0] = next;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Waits until from starts a screen of type for a result (others are passed over). */
	static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) throws Exception {
		ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
		waitFor(() -> {
			for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null;) {
				if (next.intent.getComponent().getClassName().equals(type.getName())) {
					found[0] = next;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/**
	 * Taps a photo slot of the identity check, takes the photo as the camera would and waits until
	 * its upload is answered.
	 */
	void photo(IdentityAuthActivity check, int slot) throws Exception {
		int before = server.requests("/base64Upload").size();
		check.findViewById(slot).performClick();
		if (slot == R.id.iv_user_right_photo) {
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
		}
		ShadowDialog.getLatestDialog().findViewById(R.id.btnAddPhotograph).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(check).getNextStartedActivityForResult();
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(check).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// The screen's one loading dialog is closed by whichever answer comes first, so the upload
		// is known answered only once no request is left in flight.
		waitFor(() -> server.requests("/base64Upload").size() > before);
		settle();
	}

	/** The identity check as an H5 link opens it. */
	IdentityAuthActivity identityCheck() {
		return open(IdentityAuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), IdentityAuthActivity.class)
				.putExtra("text", "social_contact.html"));
	}

	/** A link to path tapped on an H5 page; whether the app took it. */
	static boolean link(CommonWebViewActivity page, String path) {
		WebView web = (WebView) page.findViewById(R.id.weebview);
		return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.getBaseUrl() + path);
	}

	/** Authorization item i (0 left, 1 middle, 2 right) of card c on the tab. */
	static View item(MainActivity main, int c, int i) {
		ViewGroup card = (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_viewpager)).getChildAt(c);
		int[] ids = { R.id.cbase_widget_auth_icon_lefts, R.id.cbase_widget_auth_icon_middle, R.id.cbase_widget_auth_icon_rights };
		return card.findViewById(ids[i]);
	}

	/** The tab's bottom line (the limit). */
	static String remind(MainActivity main) {
		View info = main.findViewById(R.id.info);
		return info == null ? "" : ((TextView) info).getText().toString();
	}

	/** Taps every view showing text (a text may stand on more than one view, e.g. a title bar's). */
	static void tap(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			view.performClick();
		}
	}

	/** The message of the last message dialog shown (DialogUtils' normal_dialog), or null. */
	static String dialogText() {
		String text = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			View message = dialog.findViewById(R.id.text);
			if (dialog.isShowing() && message instanceof TextView) {
				text = ((TextView) message).getText().toString();
			}
		}
		return text;
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}
}

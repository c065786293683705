package com.rallevel.alrozo.other.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.rallevel.alrozo.StartActivity;
import com.rallevel.alrozo.creditlimit.detail.QuotaDetailActivity;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.about.AboutActivity;
import com.rallevel.alrozo.other.about.InstructionPageActivity;
import com.rallevel.alrozo.other.api.AlrozoAPI;
import com.rallevel.alrozo.other.auth.IdentityAuthActivity;
import com.rallevel.alrozo.other.feedback.FeedbackActivity;
import com.rallevel.alrozo.other.recharge.FlowRechargeActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.user.info.CreditStartLineActivity;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.utils.EntryUtil;

import java.io.File;

/**
 * Screen navigation. Each showXxx opens the screen its name says, with the extras that screen reads.
 */
public class IntentUtils {

	/**
	 * Request code of a camera capture; the screens that open the picker read the photo back from
	 * the file they passed in.
	 */
	public static final int REQUEST_CODE_CAMERA = 3022;
	/**
	 * Request code of a gallery pick; the result's data Uri names the picture.
	 */
	public static final int REQUEST_CODE_ALBUM = 3021;

	/**
	 * Shows the system notice that the backend answers while it is in maintenance (successful "2",
	 * errorCode 100): the page named by the answer's data.url, else its errorDescription.
	 */
	public static void ShowSystemWebViewActivity(Context context, String responseBody) {
		try {
			org.json.JSONObject json = new org.json.JSONObject(responseBody);
			org.json.JSONObject data = json.optJSONObject("data");
			String url = data != null ? data.optString("url") : "";
			showCommonWebViewActivity(context, url.length() > 0 ? url : json.optString("errorDescription"));
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens an H5 page in the in-app browser.
	 */
	public static void showCommonWebViewActivity(Context context, String url) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * Opens the H5 page of a home menu entry (entryType, e.g. "fenqi") with the close button shown;
	 * pages opened from there keep it.
	 */
	public static void showCommonWebViewActivity(Context context, String url, String entryType) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra(AlrozoAPI.EXTRA_KEY_HASCLOSE, true);
		intent.putExtra(AlrozoAPI.EXTRA_ENTRY_TYPE, entryType);
		context.startActivity(intent);
	}

	/**
	 * Reopens the H5 page, closing every screen above an existing CommonWebViewActivity.
	 */
	public static void showCommonWebViewActivityClearTop(Context context, String url) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("url", url);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * The main screen. With an empty customerId, MainActivity takes the logged-in user's id.
	 */
	public static void showMainActivity(Context context, String customerId) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(AlrozoAPI.CUST_ID, customerId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * The login screen. With isStartLoginPage true its register link opens registration; otherwise
	 * the link only closes the login screen.
	 */
	public static void showLoginActivity(Context context, boolean isStartLoginPage) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("isStartLoginPage", isStartLoginPage);
		context.startActivity(intent);
	}

	/**
	 * The guide screen. fromSettingExit goes in as "from_setting_exit", which makes the guide
	 * show its last page (the login and register choice) at once.
	 */
	public static void showStartActivity(Context context, String fromSettingExit) {
		Intent intent = new Intent(context, StartActivity.class);
		intent.putExtra(AlrozoAPI.EXTRA_SETTING, fromSettingExit);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * The credit start-line form (personal information). extra names the entry point, see
	 * EntryUtil.
	 */
	public static void showCreditStartLineActivity(Context context, String extra) {
		Intent intent = new Intent(context, CreditStartLineActivity.class);
		intent.putExtra(EntryUtil.EXTRA_CREDIT_START_LINE_TEXT, extra);
		context.startActivity(intent);
	}

	/**
	 * The identity check. text names the entry (mostly the H5 page that asked for it); the screen
	 * decides from it where to go once the check is done.
	 */
	public static void showIdentityAuthActiivty(Context context, String text) {
		Intent intent = new Intent(context, IdentityAuthActivity.class);
		intent.putExtra("text", text);
		context.startActivity(intent);
	}

	/**
	 * Credit limit history.
	 */
	public static void showQuotaDetailActivity(Context context) {
		context.startActivity(new Intent(context, QuotaDetailActivity.class));
	}

	/**
	 * Mobile data top-up.
	 */
	public static void showFlowRechargeActivity(Context context) {
		context.startActivity(new Intent(context, FlowRechargeActivity.class));
	}

	/**
	 * About.
	 */
	public static void showAboutActivity(Context context) {
		context.startActivity(new Intent(context, AboutActivity.class));
	}

	/**
	 * Instructions.
	 */
	public static void showInstructionActivity(Context context) {
		context.startActivity(new Intent(context, InstructionPageActivity.class));
	}

	/**
	 * Feedback.
	 */
	public static void showFeedbackActivity(Context context) {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}

	/**
	 * Takes a photo: the camera writes it to path and the result comes back to activity under
	 * REQUEST_CODE_CAMERA.
	 */
	public static void startCamearPic(Activity activity, String path) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
	}

	/**
	 * Picks a picture from the gallery: the result comes back to activity under
	 * REQUEST_CODE_ALBUM, its data Uri naming the picture. path is the camera's file; a gallery
	 * pick does not write it.
	 */
	public static void startImageCaptrue(Activity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
	}
}

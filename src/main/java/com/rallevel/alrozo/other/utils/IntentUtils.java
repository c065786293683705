package com.rallevel.alrozo.other.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.alrozo.sdk.liveness.WECSDK;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.StartActivity;
import com.rallevel.alrozo.creditlimit.detail.QuotaDetailActivity;
import com.rallevel.alrozo.eliteloan.EliteLoanApplyPageActivity;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.about.AboutActivity;
import com.rallevel.alrozo.other.about.InstructionPageActivity;
import com.rallevel.alrozo.other.api.AlrozoAPI;
import com.rallevel.alrozo.other.api.eliteloan.MasterQueryBean;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.auth.IdentityAuthActivity;
import com.rallevel.alrozo.other.feedback.FeedbackActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.UploadContactsListener;
import com.rallevel.alrozo.other.manager.UploadContactsManager;
import com.rallevel.alrozo.other.recharge.FlowRechargeActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.user.info.CreditStartLineActivity;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.utils.EntryUtil;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.wescore.peep.PeepActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Screen navigation. Each showXxx opens the screen its name says, with the extras that screen reads;
 * where the app has no screen of that name, the method does the job another way (an H5 page in the
 * in-app browser, the liveness SDK's screens, the contacts upload), as its comment says.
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
	 * The elite loan application, for the investor's code and id, with its master query answer.
	 */
	public static void showEliteLoanActivity(Context context, String investorCode, String investorId,
			MasterQueryBean masterQueryBean) {
		Intent intent = new Intent(context, EliteLoanApplyPageActivity.class);
		intent.putExtra(AlrozoAPI.EXTRA_INVESTOR_CODE, investorCode);
		intent.putExtra(AlrozoAPI.EXTRA_INVESTOR_ID, investorId);
		intent.putExtra(AlrozoAPI.EXTRA_INVESTOR_MASTER_QUERY_BEAN, masterQueryBean);
		context.startActivity(intent);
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
	 * An H5 page of an advertisement or a course, in the in-app browser.
	 */
	public static void showLearningNetworkActivity(Context context, String url) {
		showCommonWebViewActivity(context, url);
	}

	/**
	 * The wallet: its H5 page, in the in-app browser.
	 */
	public static void showWalletActivity(Context context) {
		showCommonWebViewActivity(context, AlrozoApp.getApiConfig().getApiCommonUrl()
				+ "/nowGetMoney1.html?custId=" + AccountManager.getCustomerId()
				+ "&cash=wallet&channel=android&is_appSource=app");
	}

	/**
	 * The pictures a friend sent for help, one under another below the text cc, as a page in the
	 * in-app browser.
	 */
	public static void showLookFriendPicActivity(Context context, String cc, ArrayList<String> pics) {
		StringBuilder html = new StringBuilder();
		html.append("<html><head><meta charset=\"utf-8\"><title>")
				.append(TextUtils.htmlEncode(cc)).append("</title></head><body><p>")
				.append(TextUtils.htmlEncode(cc)).append("</p>");
		for (String pic : pics) {
			html.append("<img style=\"width:100%\" src=\"")
					.append(TextUtils.htmlEncode(pic)).append("\"/>");
		}
		html.append("</body></html>");
		showCommonWebViewActivity(context, "data:text/html;charset=utf-8;base64,"
				+ Base64.encodeToString(html.toString().getBytes(Charset.forName("UTF-8")),
						Base64.NO_WRAP));
	}

	/**
	 * The face liveness check (the liveness SDK's screens) of the signed-in user, with the id card
	 * and name of the user information last saved (AccountManager.saveUserInfo). The check's
	 * result comes back to activity under WECSDK.START_DETECT_REQUEST_CODE.
	 */
	public static void showLoadingActivity(Activity activity) {
		UserCenterInfo info = AccountManager.getUserCenterInfo();
		WECSDK.start(AccountManager.getCustomerId(), info != null ? info.getIdcard() : "",
				info != null ? info.getName() : "", AlrozoApp.getApiConfig().getMerchantId(),
				activity, AlrozoApp.getApiConfig().getKEYSTR());
	}

	/**
	 * Peeking at friends' credit limits (偷窥).
	 */
	public static void showPeepActivity(Context context) {
		context.startActivity(new Intent(context, PeepActivity.class));
	}

	/**
	 * The address book authorization: the phone's contacts go to the server, under a loading
	 * dialog. A successful upload is announced to the UserAuthContactObserver observers.
	 */
	public static void showAddressBookActivity(Activity activity) {
		uploadContacts(activity);
	}

	/**
	 * As showAddressBookActivity(Activity), for a caller that waits for the contacts under
	 * requestCode, entered from entry (e.g. "extra_jyd"): the upload opens no screen, so its
	 * answer reaches the caller through the UserAuthContactObserver observers, not onActivityResult.
	 */
	public static void showAddressBookActivity(Activity activity, int requestCode, String entry) {
		uploadContacts(activity);
	}

	/**
	 * The address book authorization from a credit card or task (see showAddressBookActivity);
	 * context must be an Activity.
	 */
	public static void showContactsBookActivity(Context context) {
		uploadContacts((Activity) context);
	}

	private static void uploadContacts(Activity activity) {
		final LoadingUtils loadingUtils = new LoadingUtils(activity);
		UploadContactsManager.uploadContactsAndPeek(activity, new UploadContactsListener() {

			@Override
			public void showCenterLoading() {
				loadingUtils.showProgress("");
			}

			@Override
			public void onSuccess() {
				loadingUtils.closeProgress();
			}
		});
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

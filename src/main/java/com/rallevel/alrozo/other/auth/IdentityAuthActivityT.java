/*
 * Runs the real-name ID verification screen: the user fills three ID photo slots and a head photo,
 * each taken by camera or picked from the gallery, rewritten to a new .jpg path and uploaded. The
 * submit button checks the slots, saves the verification when needed and routes to the next page.
 * Once user info loads, the intent's "text" extra is read and earlier verification data is
 * fetched, which can pre-fill and lock slots. Per-slot success flags, set by upload replies or by
 * that fetch, gate submission, and byEntryTypeGoPage picks the next page from text and the
 * IdentityAuthManager entry type. Nested observer classes carry async results from
 * IdentityAuthManager, DialogUtils and AlrozoAgent back into this activity.
 */
package com.rallevel.alrozo.other.auth;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.identity.IdentityAuthData;
import com.rallevel.alrozo.other.api.identity.IsIdentityAuth;
import com.rallevel.alrozo.other.api.identity.SignCardAuthData;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AccountManager$UserInfoObserver;
import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager$IdentityEntryType;
import com.rallevel.alrozo.other.manager.UploadPicManager$IdentityAuthUploadEntryType;
import com.rallevel.alrozo.other.manager.UploadPicManager$UserUploadEntryType;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.FileUtils;
import com.rallevel.alrozo.other.utils.ImageUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.utils.EntryUtil$EntranceMainPageTabType;
import com.rallevel.alrozo.utils.PicDialogUtils;

import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class IdentityAuthActivityT extends BaseActivity implements
		View.OnClickListener {

	boolean imageleft, imageright, imagecontent;
	private TextView tvUserName;
	private TextView tvIdCard;
	ImageView leftPhoto, rightPhoto;
	private ImageView userCenterPhotoIv;

	FileUtils fileutils;

	/**
	 * Photo locations per slot: local JPEG paths after a pick in onActivityResult, or the strings
	 * returned by the earlier-verification fetch, which go straight to ImageLoader. UploadImage
	 * reads the file to send from these, so each must be set before its upload starts.
	 */
	String lastLeftPath, lastMiddlePath, lastRightPath;
	private String lastUserIconPath;

	/**
	 * tempPath is the file a camera capture is read back from and deleted afterwards; currentPath
	 * is the new JPEG made from it in onActivityResult, and that copy is what is shown and
	 * uploaded.
	 */
	private String tempPath, currentPath;

	/**
	 * Routing key from the intent's "text" extra. It stays null until the user info callback runs
	 * initData, and onClick, commitAction, loadOldUserIdImage and byEntryTypeGoPage all branch on
	 * it.
	 */
	String text, photoPath;

	/**
	 * Per-slot flags, set true by a successful upload reply or by pre-filled earlier data and
	 * never set back to false in this class; judgeAndGPage, goToPage, commitAction and
	 * identityAuthAction require them before moving on.
	 */
	boolean lastLeftSuc = false, lastRightSuc = false;
	private boolean lastMiddletSuc = false;

	/**
	 * Slot the pending photo pick is for: each tap sets it before the dialog opens, and
	 * onActivityResult reads it to choose the image view, the path field and the upload type.
	 */
	private UploadPicManager$UserUploadEntryType currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardFrontImage;

	private IdentityAuthActivityT$UserCloseIdentifyPageObserverImpl userCloseIdentifyPageObserverImpl = new IdentityAuthActivityT$UserCloseIdentifyPageObserverImpl(
			this);

	private Button btnIdentityAuth;

	IdentityAuthActivityT$OnClickListenerNegativeImpl onClickListenerNegativeImpl = new IdentityAuthActivityT$OnClickListenerNegativeImpl(
			this);
	private boolean isFrist = false;

	/**
	 * The submit button either routes or submits; each photo view records its slot in currentType,
	 * makes a fresh temp path and opens the photo dialog.
	 */
	@Override
	public void onClick(View v) {

		if (v == btnIdentityAuth) {

			// For these four text values judgeAndGPage runs first, and the isAuthed check below
			// still runs after it.
			if ("authenticate_problem.html".equals(text)
					|| "old_withdraw_identity_t".equals(text)
					|| "authenticate.html?returnUrl=investor/youyong_application_step1"
							.equals(text)
					|| "authenticate.html?PpMoneyReturn=investor/withdrawIndex.html"
							.equals(text)) {
				judgeAndGPage();// 之后再跳转页面
			}

			// A verified user (isAuth 1 in the fetched data) only needs the photo checks and
			// routing; otherwise the photos are submitted. Before loadOldUserIdImage has answered,
			// identityAuth is null, so this always submits.
			if (isAuthed()) {
				judgeAndGPage();
			} else {
				commitAction();// 提交认证信息
			}
		} else if (v == leftPhoto) {
			currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardFrontImage;
			// The timestamp in the name gives each attempt its own temp file.
			tempPath = SDCardUtils.getCameraImgPath(this, System
					.currentTimeMillis() + ".jpg");

			PicDialogUtils.setIsEnableSelectedPic(text);
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if (v == rightPhoto) {
			currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardBackImage;
			tempPath = SDCardUtils.getCameraImgPath(this, System
					.currentTimeMillis() + ".jpg");

			PicDialogUtils.setIsEnableSelectedPic(text);
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if (v == userCenterPhotoIv) {

			// The head photo takes its path from getHeadPortraitPath and is opened without
			// setIsEnableSelectedPic.
			currentType = UploadPicManager$UserUploadEntryType.IdentityAuthUserImage;
			tempPath = SDCardUtils.getHeadPortraitPath(this, System
					.currentTimeMillis() + ".jpg");
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		} else if (v == middlePhoto) {
			// The middle slot also takes its temp path from getHeadPortraitPath, like the head
			// photo.
			currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardContImage;
			tempPath = SDCardUtils.getHeadPortraitPath(this, System
					.currentTimeMillis() + ".jpg");

			PicDialogUtils.setIsEnableSelectedPic(text);
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		}
	}

	/**
	 * Checks the slots in the order front, middle, right and shows a toast for the first one
	 * missing; it routes only when all three flags are set. Example: front and middle uploaded but
	 * right not gives the hand-held photo toast and no navigation.
	 */
	private void judgeAndGPage() {

		if (!lastLeftSuc) {
			ToastUtils.showToast(this, "请上传身份证正面照片");
		} else if (!lastMiddletSuc) {
			ToastUtils.showToast(this, "请上传身份证背面照片");
		} else if (!lastRightSuc) {
			ToastUtils.showToast(this, "请上传手持身份证照片");
		} else {
			byEntryTypeGoPage();
		}
	}

	/**
	 * Same checks and routing as judgeAndGPage; commitAction calls this one for its three special
	 * text values.
	 */
	private void goToPage() {

		if (!lastLeftSuc) {
			ToastUtils.showToast(this, "请上传身份证正面照片");
		} else if (!lastMiddletSuc) {
			ToastUtils.showToast(this, "请上传身份证背面照片");
		} else if (!lastRightSuc) {
			ToastUtils.showToast(this, "请上传手持身份证照片");
		} else {
			byEntryTypeGoPage();
		}
	}

	// 跟据不同的跳页面
	void byEntryTypeGoPage() {

		// Read here for the authenticate_problem.html branch, which matches only when this is
		// non-null.
		SignCardAuthData data = IdentityAuthManager.getSignAuthPicData();

		// Exact values of text are tested first, and any other non-empty value without a branch
		// of its own further down ends at the "isCameraInvestor=false" refresh. Otherwise the
		// entry type from IdentityAuthManager and the branches below decide.
		if ("authenticate.html?PpMoneyReturn=investor/withdrawIndex.html"
				.equals(text)) {

			// Each of these branches passes the matched text itself to
			// notifyUserRefreshH5PageByStateObserver and then finishes.
			AlrozoAgent.getAlrozoAgent()
					.notifyUserRefreshH5PageByStateObserver(
							"authenticate.html?PpMoneyReturn=investor/withdrawIndex.html");
			finish();
		} else if ("authenticate.html?returnUrl=investor/youyong_application_step1"
				.equals(text)) {

			AlrozoAgent
					.getAlrozoAgent()
					.notifyUserRefreshH5PageByStateObserver(
							"authenticate.html?returnUrl=investor/youyong_application_step1");
			finish();
		} else if ("authenticate.html?returnUrl=nowGetMoney1".equals(text)) {

			AlrozoAgent.getAlrozoAgent()
					.notifyUserRefreshH5PageByStateObserver(
							"authenticate.html?returnUrl=nowGetMoney1");
			finish();
		} else if ("social_contact.html".equals(text)) {

			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver(
					"social_contact.html");
			finish();
		} else if ("authenticate.html?returnUrl=investor/shandai_application.html"
				.equals(text)) {

			AlrozoAgent
					.getAlrozoAgent()
					.notifyUserRefreshH5PageByStateObserver(
							"authenticate.html?returnUrl=investor/shandai_application.html");
			finish();
		} else if ("authenticate.html?returnUrl=investor/withdrawMoney.html"
				.equals(text)) {

			AlrozoAgent.getAlrozoAgent()
					.notifyUserRefreshH5PageByStateObserver(
							"authenticate.html?returnUrl=investor/withdrawMoney.html");
			finish();
		} else if ("authenticate.html?withdrawIndex&isCameraInvestor=false"
				.equals(text)) {

			AlrozoAgent.getAlrozoAgent()
					.notifyUserRefreshH5PageByStateObserver(
							"authenticate.html?withdrawIndex&isCameraInvestor=false");
			finish();
		} else if ("authenticate_problem.html".equals(text) && data != null) {

			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver(
					"authenticate_problem.html");
			finish();
		} else if (!TextUtils.isEmpty(text) && !hasOwnBranch(text)) {
			if ("isCameraInvestor=true".equals(text)) {

				AlrozoAgent.getAlrozoAgent()
						.notifyUserRefreshH5PageByStateObserver(
								"isCameraInvestor=true");
				finish();
			} else if (text.equals("new_withdraw_identity_t")) {

				AlrozoAgent.getAlrozoAgent()
						.notifyUserRefreshH5PageByStateObserver(
								"new_withdraw_identity_t");
				finish();
			} else {

				AlrozoAgent.getAlrozoAgent()
						.notifyUserRefreshH5PageByStateObserver(
								"isCameraInvestor=false");
				finish();
			}
		} else if (IdentityAuthManager$IdentityEntryType.SOCAIL_RED_WALLET == IdentityAuthManager
				.getCurIdentityEntryType()) {

			AlrozoAgent.getAlrozoAgent().notifyUserRefreshSocialPageObserver();
			finish();
		} else if (!TextUtils.isEmpty(text) && "zhichang".equals(text)) {

			AlrozoAgent.getAlrozoAgent()
					.notifyUserCloseCommonWebviewActivityObserver();
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(
					EntryUtil$EntranceMainPageTabType.Cash);
			finish();
		} else if (!TextUtils.isEmpty(text)
				&& "new_withdraw_identity_t".equals(text)) {

			AlrozoAgent.getAlrozoAgent().notifyRefreshRepaymentObserver();
			finish();
		} else if (!TextUtils.isEmpty(text)
				&& "old_withdraw_identity_t".equals(text)) {

			AlrozoAgent.getAlrozoAgent().notifyRefreshRepaymentObserver();
			finish();
		} else if (!TextUtils.isEmpty(text) && "minenewfragment".equals(text)) {

			// Opens nowGetMoney1.html for the current customer in a web view and closes this
			// screen.
			IntentUtils
					.showCommonWebViewActivity(
							this,
							AlrozoApp.getApiConfig().getApiCommonUrl()
									+ "/nowGetMoney1.html?custId="
									+ AccountManager.getCustomerId()
									+ "&cash=wallet&channel=android&is_appSource=app");
			finish();
		} else if (!TextUtils.isEmpty(text) && "redwallet".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshSocialPageObserver();
			finish();
		} else if (IdentityAuthManager$IdentityEntryType.Friend == IdentityAuthManager
				.getCurIdentityEntryType()) {

			if (!TextUtils.isEmpty(text) && "shejiao".equals(text)) {

				IntentUtils.showCommonWebViewActivity(this,
						AlrozoApp.getApiConfig().getApiCommonUrl()
								+ "/publish_beg4reward.html?custId="
								+ AccountManager.getCustomerId()
								+ "&cash=normal&channel=android&is_appSource=app");
				finish();
			} else if (!TextUtils.isEmpty(text) && "fail".equals(text)) {

				IntentUtils
						.showCommonWebViewActivity(
								this,
								AlrozoApp.getApiConfig().getApiCommonUrl()
										+ "/seek_rewards_be_completed.html?custId="
										+ AccountManager.getCustomerId()
										+ "&cash=normal&channel=android&is_appSource=app");
			} else {

				AlrozoAgent.getAlrozoAgent()
						.notifyUserRefreshSocialPageObserver();
				finish();
			}
		} else if (!TextUtils.isEmpty(text) && text.equals("returnUrl=")) {
			AlrozoAgent.getAlrozoAgent()
					.notifyUserRefreshH5PageByStateObserver("returnUrl=");
			finish();

		}

		else {

			// Fallback for empty text, or for a hasOwnBranch value not claimed above (for example
			// "shejiao" without the Friend entry type): opens withdrawIndex.html and, unlike most
			// branches, does not finish.
			IntentUtils
					.showCommonWebViewActivity(
							this,
							AlrozoApp.getApiConfig().getApiCommonUrl()
									+ "/withdrawIndex.html?custId="
									+ AccountManager.getCustomerId()
									+ "&cash=normal&channel=android&is_appSource=app");
		}
	}

	/**
	 * Lists the values whose branches sit after the catch-all non-empty branch in
	 * byEntryTypeGoPage, so that branch lets them through; a newly added value of that kind must
	 * also be listed here.
	 */
	private static boolean hasOwnBranch(String text) {
		return "zhichang".equals(text) || "old_withdraw_identity_t".equals(text)
				|| "minenewfragment".equals(text) || "redwallet".equals(text)
				|| "shejiao".equals(text) || "fail".equals(text)
				|| "returnUrl=".equals(text);
	}

	/**
	 * identityAuth is only filled by loadOldUserIdImage, so this is false whenever the intent had
	 * no "text" extra.
	 */
	private boolean isAuthed() {
		return identityAuth != null && identityAuth.getData() != null
				&& identityAuth.getData().getIsAuth() == 1;
	}

	/**
	 * 提交认证信息
	 */
	private void commitAction() {

		// Only the middle and right flags are checked here; the front flag is checked later, by
		// identityAuthAction or goToPage, before anything is saved or routed.
		if (!lastMiddletSuc) {
			ToastUtils.showToast(this, "请上传身份证背面照片");
		} else if (!lastRightSuc) {
			ToastUtils.showToast(this, "请上传手持身份证照片");
		} else {

			// With no ID card number on file, the dialog asks for one; its confirm goes through
			// userConfirmObserverImpl to uploadIdCardReq, and the button stays enabled.
			if (!AccountManager.isIdCard()) {
				DialogUtils.showUnIdCardDialog(this, userConfirmObserverImpl,
						null);
			} else {

				// Disabling the button and dropping its listener blocks repeat submits while the
				// request runs; the delayed task below, or the observer's errCode 0 path, gives
				// them back.
				btnIdentityAuth.setEnabled(false);
				btnIdentityAuth.setOnClickListener(null);

				if ("old_withdraw_identity_t".equals(text)
						|| "authenticate_problem.html".equals(text)
						|| "authenticate.html?returnUrl=investor/youyong_application_step1"
								.equals(text)) {
					goToPage();
				} else {
					// The observer is set before the load starts so its reply reaches
					// loadIdentityAuthInfoObserverImpl, which either reports a pending
					// verification or calls identityAuthAction.
					IdentityAuthManager
							.setLoadIdentityAuthInfoObserver(loadIdentityAuthInfoObserverImpl);
					IdentityAuthManager.loadIdentityAuthInfo(this,
							AccountManager.getCustomerId(),
							IdentityAuthManager$IdentityEntryType.Home);
				}

				// Re-enables the button 3000 ms later whatever the outcome; a Handler built with
				// no arguments posts to the looper of the thread running this click, the main
				// thread here.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						setBtnIdentityAuthEnable();
					}
				}, 3000);

			}

		}

	}

	/**
	 * Saves only when all three slot flags are set; otherwise nothing happens, and the button
	 * comes back through the 3000 ms timer.
	 */
	synchronized void identityAuthAction() {

		if (lastLeftSuc && lastMiddletSuc && lastRightSuc) {
			createSaveAuthIdentity();
		}
	}

	void setBtnIdentityAuthEnable() {
		btnIdentityAuth.setEnabled(true);
		btnIdentityAuth.setOnClickListener(this);
	}

	private IdentityAuthActivityT$LoadIdentityAuthInfoObserverImpl loadIdentityAuthInfoObserverImpl = new IdentityAuthActivityT$LoadIdentityAuthInfoObserverImpl(
			this);

	IdentityAuthActivityT$UserConfirmObserverImpl userConfirmObserverImpl = new IdentityAuthActivityT$UserConfirmObserverImpl(
			this);

	/**
	 * Package-visible because UserConfirmObserverImpl reads it to pass to uploadIdCardReq.
	 */
	IdentityAuthActivityT$UserUploadIdObserverImpl userUploadIdObserverImpl = new IdentityAuthActivityT$UserUploadIdObserverImpl(
			this);

	// 上传信息
	void createSaveAuthIdentity() {
		// A reply whose successful field is "1" routes through byEntryTypeGoPage, any other JSON
		// reply shows the default error toast, and a reply that fails to parse is only printed.
		HttpRequest httpRequest = AppRequestFactory.createSaveAuthIdentity();
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				try {

					JSONObject object = new JSONObject(String.valueOf(content));
					if (null != object) {

						if ("1".equals(object.optString("successful"))) {

							byEntryTypeGoPage();// 之后再跳转页面
						} else {

							ToastUtils.showToast(IdentityAuthActivityT.this,
									R.string.default_error_tip);
						}
					} else {
						ToastUtils.showToast(IdentityAuthActivityT.this,
								R.string.default_error_tip);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Writes the bitmap as a JPEG at quality 100, overwriting any file at spath, and returns false
	 * instead of throwing on any failure.
	 */
	public static boolean saveImage(Bitmap photo, String spath) {
		try {
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(spath, false));
			photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Parsed reply of the earlier-verification fetch; it is null until loadOldUserIdImage
	 * succeeds, and isAuthed reads it.
	 */
	IsIdentityAuth identityAuth;

	@Override
	public void initNavigationBarView() {

		setNavigationBarView(R.layout.common_navigation_bar);
		setNavigationTitle("实名认证");
	}

	@Override
	public void initViews() {

		tvUserName = (TextView) findViewById(R.id.tv_username);
		tvIdCard = (TextView) findViewById(R.id.tv_idcard);
		leftPhoto = (ImageView) findViewById(R.id.left_photo);
		leftPhoto.setOnClickListener(this);
		rightPhoto = (ImageView) findViewById(R.id.right_photo);
		rightPhoto.setOnClickListener(this);

		middlePhoto = (ImageView) findViewById(R.id.middle_photo);
		middlePhoto.setOnClickListener(this);

		userCenterPhotoIv = (ImageView) findViewById(R.id.user_center_user_photo);
		userCenterPhotoIv.setOnClickListener(this);

		btnIdentityAuth = (Button) findViewById(R.id.btn_id_card_auth);
		btnIdentityAuth.setOnClickListener(this);

		// initData and the missing-ID-card dialog both wait for fresh user info, so text and the
		// name, ID card and icon views stay unset until this callback runs; the dialog's negative
		// button finishes the screen.
		AccountManager.loadUserInfo(AccountManager.getCustomerId(),
				new AccountManager$UserInfoObserver() {

					@Override
					public void handle() {

						initData();

						if (!AccountManager.isIdCard()) {
							DialogUtils
									.showUnIdCardDialog(
											IdentityAuthActivityT.this,
											userConfirmObserverImpl,
											onClickListenerNegativeImpl);
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		isFrist = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// This pairs with the registration in onCreate, so AlrozoAgent stops holding a finished
		// activity.
		if (userCloseIdentifyPageObserverImpl != null) {
			AlrozoAgent.getAlrozoAgent().removeUserCloseIdentifyPageObserver(
					userCloseIdentifyPageObserverImpl);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_id_card_auth_t);

		AlrozoAgent.getAlrozoAgent().addCloseIdentifyPageObserver(
				userCloseIdentifyPageObserverImpl);

	}

	// 加载用户信息
	@SuppressWarnings("deprecation")
	void initData() {

		UserCenterInfo userinfo = AccountManager.getUserCenterInfo();

		// A null cached user info leaves the name, ID card and icon views as they are.
		if (userinfo != null) {

			setUserName(userinfo.getName());
			setUserIdCard(userinfo.getIdcard());
			setUserImageIcon(userinfo.getUrl());
		}

		Intent intent = getIntent();

		// Without a "text" extra, text stays null and the earlier-verification fetch is skipped,
		// so no slot is pre-filled.
		if (intent.hasExtra("text")) {

			text = (String) intent.getSerializableExtra("text");
			loadOldUserIdImage();
		}
	}

	/**
	 * 设置用户姓名
	 */
	private void setUserName(String userName) {

		// A null or empty name clears the view rather than leaving old text.
		if (!TextUtils.isEmpty(userName)) {
			tvUserName.setText(userName);
		} else {
			tvUserName.setText("");
		}

	}

	/**
	 * 设置用户身份证
	 */
	private void setUserIdCard(String userIdCard) {

		if (!TextUtils.isEmpty(userIdCard)) {
			tvIdCard.setText(userIdCard);
		} else {
			tvIdCard.setText("");
		}
	}

	private void setUserImageIcon(String iconUrl) {

		// An empty icon URL leaves the current image in place.
		if (!TextUtils.isEmpty(iconUrl)) {
			ImageLoader.getInstance().displayImage(iconUrl,
					userCenterPhotoIv);
		}
	}

	private void UploadImage(final File mFile,
			final UploadPicManager$IdentityAuthUploadEntryType type) {

		// The file sent comes from the slot path chosen by type, so onActivityResult sets
		// lastLeftPath, lastRightPath or lastMiddlePath just before calling this.
		UploadPicRequest picRequest = new UploadPicRequest();
		picRequest.setCUSTOMER_ID(AccountManager.getCustomerId());
		if (type.equals(UploadPicManager$IdentityAuthUploadEntryType.leftImages)) {
			picRequest.setPicture(new File(lastLeftPath));
		} else if (type.equals(UploadPicManager$IdentityAuthUploadEntryType.RightImage)) {
			picRequest.setPicture(new File(lastRightPath));
		} else if (type.equals(UploadPicManager$IdentityAuthUploadEntryType.MiddleImages)) {
			picRequest.setPicture(new File(lastMiddlePath));
		}

		HttpRequest httpRequest = AppRequestFactory.createBase64_upload(this,
				picRequest, type);
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoading("正在上传...");
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				System.out.println("content=" + content);
				closeLoading();
				// A reply other than "1", or one that is not JSON, leaves the slot flag unchanged
				// and shows no toast.
				try {
					// Only a reply with successful "1" marks the slot as uploaded.
					if ("1".equals(new JSONObject(String.valueOf(content)).optString("successful"))) {
						setUploadImageState(type);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				System.out.println("error=" + error.toString());
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	// 设置上传成功以后的状态
	void setUploadImageState(final UploadPicManager$IdentityAuthUploadEntryType _type) {

		// leftImages sets lastLeftSuc, MiddleImages sets lastMiddletSuc and RightImage sets
		// lastRightSuc; null or any other type changes nothing.
		if (_type != null) {

			if (_type == UploadPicManager$IdentityAuthUploadEntryType.leftImages) {
				lastLeftSuc = true;
			}
			if (_type == UploadPicManager$IdentityAuthUploadEntryType.MiddleImages) {
				lastMiddletSuc = true;
			}
			if (_type == UploadPicManager$IdentityAuthUploadEntryType.RightImage) {
				lastRightSuc = true;
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled camera, picker or crop changes no state.
		switch (resultCode) {
		case RESULT_OK: {
			// Camera (3022) and gallery (3021) results both write a new JPEG at currentPath,
			// passing twice the screen width to decodeBitmap (2160 on a 1080-pixel-wide screen),
			// then continue to the slot switch below; the crop result (3025) returns early.
			if (requestCode == 3022) {
				// photo taken with the camera

				currentPath = SDCardUtils.getCameraImgPath(this,
						System.currentTimeMillis() + ".jpg");
				Bitmap bitmap = ImageUtil.decodeBitmap(tempPath,
						DeviceUtil.getScreenWidth(this) * 2);
				ImageUtil.saveJPGE_After(bitmap, currentPath);

			} else if (requestCode == 3021) {
				// picture picked from the gallery

				Uri selectedImageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// The path comes from the DATA column of the first row. With a null or empty
				// cursor, or one without that column, the result is ignored and nothing is shown
				// or uploaded.
				Cursor cursor = getContentResolver().query(selectedImageUri,
						null, null, null, null);
				if (cursor != null && cursor.moveToNext()
						&& cursor.getColumnIndex(filePathColumn[0]) >= 0) {
					String picturePath = cursor.getString(cursor
							.getColumnIndex(filePathColumn[0]));

					currentPath = SDCardUtils.getCameraImgPath(this,
							System.currentTimeMillis() + ".jpg");

					Bitmap bitmap = ImageUtil.decodeBitmap(picturePath,
							DeviceUtil.getScreenWidth(this) * 2);
					ImageUtil.saveJPGE_After(bitmap, currentPath);
					cursor.close();
				} else {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
			} else if (requestCode == 3025) {
				// cropped head portrait

				ImageLoader.getInstance().displayImage(
						"file://" + currentPath,
						userCenterPhotoIv,
						CommonUtils.getImageLoadingOptions());

				// The crop wrote over currentPath, so that file is shown and sent by
				// submitHeaderIcon; returning skips the slot switch so the crop is not started
				// again.
				lastUserIconPath = currentPath;

				File file = new File(tempPath);
				if (file.exists()) {
					file.delete();
				}
				submitHeaderIcon();
				return;
			}

			// Removes the camera original once its processed copy exists; the exists check skips
			// the delete when nothing was written there, as after a gallery pick.
			File file = new File(tempPath);
			if (file.exists()) {
				file.delete();
			}

			// Example: a tap on leftPhoto set RealNameAuthIdCardFrontImage, so the new JPEG is
			// shown in leftPhoto, stored in lastLeftPath and uploaded as leftImages, and a "1"
			// reply sets lastLeftSuc.
			switch (currentType) {
			case RealNameAuthIdCardFrontImage:
				ImageLoader.getInstance().displayImage("file://" + currentPath,
						leftPhoto, CommonUtils.getImageLoadingOptions());
				lastLeftPath = currentPath;
				UploadImage(new File(currentPath),
						UploadPicManager$IdentityAuthUploadEntryType.leftImages);
				break;
			case RealNameAuthIdCardBackImage:
				ImageLoader.getInstance().displayImage("file://" + currentPath,
						rightPhoto, CommonUtils.getImageLoadingOptions());
				lastRightPath = currentPath;
				UploadImage(new File(currentPath),
						UploadPicManager$IdentityAuthUploadEntryType.RightImage);
				break;
			case RealNameAuthIdCardContImage:
				ImageLoader.getInstance().displayImage("file://" + currentPath,
						middlePhoto, CommonUtils.getImageLoadingOptions());
				lastMiddlePath = currentPath;
				UploadImage(
						new File(currentPath),
						UploadPicManager$IdentityAuthUploadEntryType.MiddleImages);
				break;
			case IdentityAuthUserImage:
				// The head photo is cropped before upload: a square 500 by 500 crop written back
				// over currentPath, with its result returning as request 3025.
				Intent intent = new Intent();
				intent.setAction("com.android.camera.action.CROP");
				intent.setDataAndType(Uri.fromFile(new File(currentPath)), "image/*");
				intent.putExtra("output", Uri.parse("file://" + currentPath));
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 500);
				intent.putExtra("outputY", 500);
				intent.putExtra("return-data", false);
				startActivityForResult(intent, 3025);
				break;
			default:
				break;
			}
		}
		}
	}

	/**
	 * 提交头像
	 */
	private void submitHeaderIcon() {

		// Uploads lastUserIconPath for the current customer; on success the returned data.path is
		// joined to the photo base URL and stored in the cached user info, with a toast unless
		// PicDialogUtils.uploadEntryType is WeScoreImage.
		UploadPicRequest request = new UploadPicRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setPicture(new File(lastUserIconPath));

		HttpRequest httpRequest = AppRequestFactory.createUploadPicRequest(request);
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoading("正在上传...");
			}

			@Override
			public void onSuccess(Object object) {
				super.onSuccess(object);
				try {
					closeLoading();
					JSONObject json = new JSONObject(object.toString());
					// optInt accepts both 1 and "1"; a missing data object or cached user info
					// throws inside the try and is only printed.
					if (json.optInt("successful") == 1) {
						JSONObject data = json.optJSONObject("data");
						String header = data.optString("path");
						UserCenterInfo userInfo = AccountManager
								.getUserCenterInfo();
						userInfo.setUrl(AlrozoApp.getApiConfig()
								.getPhotoBaseUrl() + header);
						if (PicDialogUtils.uploadEntryType != UploadPicManager$UserUploadEntryType.WeScoreImage) {
							ToastUtils.showToast(IdentityAuthActivityT.this,
									"图片上传成功~");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	void loadOldUserIdImage() {

		// For the three special text values, commonDo decides what is pre-filled; otherwise the
		// front and right slots are shown, locked and flagged when their paths are non-empty.
		HttpRequest httpRequest = AppRequestFactory.createIsIdentityAuth();
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoading("");
			}

			@Override
			public void onSuccess(Object object) {
				super.onSuccess(object);
				Logger.e("the result is onSuccess : %s", String.valueOf(object));
				closeLoading();

				Gson gson = new Gson();
				identityAuth = gson.fromJson(String.valueOf(object),
						IsIdentityAuth.class);
				if (null != identityAuth) {

					if ("authenticate_problem.html".equals(text)
							|| "old_withdraw_identity_t".equals(text)
							|| "authenticate.html?returnUrl=investor/youyong_application_step1"
									.equals(text)) {
						commonDo(identityAuth);
					} else {

						if (identityAuth != null
								&& identityAuth.getData() != null) {

							IdentityAuthData data = identityAuth.getData();
							lastLeftPath = data.getFrontPic();
							lastRightPath = data.getHandPic();
							// In this branch the middle path is stored but not shown or flagged,
							// so the middle slot still needs an upload.
							lastMiddlePath = data.getBackPic();
							if (!TextUtils.isEmpty(lastLeftPath)) {
								ImageLoader
										.getInstance()
										.displayImage(lastLeftPath, leftPhoto);
								// Disabling the view and removing its listener locks the slot, so
								// a pre-filled photo cannot be replaced on this screen.
								leftPhoto.setEnabled(false);
								leftPhoto.setOnClickListener(null);
								lastLeftSuc = true;
							}

							if (!TextUtils.isEmpty(lastRightPath)) {
								ImageLoader.getInstance().displayImage(
										lastRightPath, rightPhoto);
								rightPhoto.setEnabled(false);
								rightPhoto.setOnClickListener(null);
								lastRightSuc = true;
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(IdentityAuthActivityT.this,
						R.string.default_error_tip);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * With sign data from IdentityAuthManager, front and middle are locked only when their sign
	 * value is non-empty and not "1", while the right slot needs just a non-empty path. Example:
	 * sign front "0", sign back "1" and a non-empty getHandPic lock front and right but leave
	 * middle open. Without sign data it acts like the else branch of loadOldUserIdImage.
	 */
	void commonDo(IsIdentityAuth identityAuth) {

		IdentityAuthData data = identityAuth.getData();
		// A reply without data leaves every slot as it is.
		if (data == null) {
			return;
		}

		lastLeftPath = data.getFrontPic();
		lastRightPath = data.getHandPic();
		lastMiddlePath = data.getBackPic();

		SignCardAuthData signAuthPicData = IdentityAuthManager
				.getSignAuthPicData();

		if (data != null && signAuthPicData != null) {

			String sign_left_ch = signAuthPicData.getFrontPic();

			if (!TextUtils.isEmpty(sign_left_ch)
					&& !sign_left_ch.equals("1")) {
				ImageLoader.getInstance()
						.displayImage(lastLeftPath, leftPhoto);
				leftPhoto.setEnabled(false);
				leftPhoto.setOnClickListener(null);
				lastLeftSuc = true;
			}

			String sign_right_ch = signAuthPicData.getBackPic();

			if (!TextUtils.isEmpty(sign_right_ch)
					&& !sign_right_ch.equals("1")) {

				ImageLoader.getInstance().displayImage(lastMiddlePath,
						middlePhoto);
				middlePhoto.setEnabled(false);
				middlePhoto.setOnClickListener(null);

				lastMiddletSuc = true;
			}

			if (!TextUtils.isEmpty(lastRightPath)) {

				ImageLoader.getInstance().displayImage(lastRightPath,
						rightPhoto);
				rightPhoto.setEnabled(false);
				rightPhoto.setOnClickListener(null);
				lastRightSuc = true;
			}
		} else {

			if (!TextUtils.isEmpty(lastLeftPath)) {
				ImageLoader.getInstance().displayImage(lastLeftPath, leftPhoto);
				leftPhoto.setEnabled(false);
				leftPhoto.setOnClickListener(null);
				lastLeftSuc = true;
			}

			if (!TextUtils.isEmpty(lastRightPath)) {
				ImageLoader.getInstance().displayImage(lastRightPath,
						rightPhoto);
				rightPhoto.setEnabled(false);
				rightPhoto.setOnClickListener(null);
				lastRightSuc = true;
			}
		}
	}

	/**
	 * Third ID slot, between the other two in the submit checks; its flag is lastMiddletSuc and
	 * its upload type is MiddleImages.
	 */
	private ImageView middlePhoto;

}

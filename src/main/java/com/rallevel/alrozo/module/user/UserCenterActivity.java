/*
 * Shows the signed-in user's profile passed in as a `UserCenterIndexResponseData` extra, and sends
 * row taps to password, phone, email, role and bill screens. A mobile-change observer is
 * registered in `initViews` and removed in `onDestroy`; when it fires, `loadUserInfo` refetches
 * the profile into `AccountManager`. Changing the avatar runs as a chain of results: the picture
 * dialog returns 3021 (gallery) or 3022 (camera), `startPhotoZoom` starts a crop with
 * `PHOTO_REQUEST_CUT`, and `setPicToView` shows, saves and uploads the cropped bitmap. Logout
 * clears local data and stacks before reopening the start screen.
 */
package com.rallevel.alrozo.module.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.api.UserCenterInfoData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.model.common.message.UploadPicResponse;
import com.rallevel.alrozo.model.common.message.UserCenterIndexResponseData;
import com.rallevel.alrozo.module.dao.impl.QuestionDaoImp;
import com.rallevel.alrozo.module.withdrawcash.BillAndPaymentActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.view.ImageViewCircled;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.FileOutputStream;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener {
	private ImageViewCircled photoIV; // 头像
	private TextView nameTV; // 名字
	private TextView topCardNoTV; // 身份证号
	private View billQueryV; // 账单查询
	private TextView mobileTV; // 手机号
	private TextView cardNoTV; // 借记卡号
	private View setLoginPassV; // 设置登录密码
	private View setPayPassV; // 设置支付密码
	private View mailboxVerificationV; // 邮箱验证
	private View changePlayerV; // 切换角色
	private ImageView allowVisitIV; // 允许访问
	private View mobileView;
	private View cardView;
	/**
	 * Starts false and is only flipped by the switch tap to pick its icon; nothing in this class
	 * sends or stores it.
	 */
	private boolean isAllowVisit;

	/**
	 * Stays null when the intent carries no extra, and then the views keep their layout defaults.
	 */
	private UserCenterIndexResponseData userCenterInfo;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_user_center;
	}

	@Override
	protected void initViews() {
		// 注册手机号修改的观察者
		AlrozoAgent.getAlrozoAgent().addUserUpdateMobileObserver(
				userUpdateMobileObserverImpl);
		// 退出动画
		finishHasAnim = false;
		// 获取用户信息的对象
		if (getIntent().getSerializableExtra("UserCenterIndexResponseData") != null) {
			userCenterInfo = (UserCenterIndexResponseData) getIntent()
					.getSerializableExtra("UserCenterIndexResponseData");
		}
		// 返回键
		showLeftBtn(R.drawable.back, this);
		// 初始化组件
		photoIV = (ImageViewCircled) findViewById(R.id.user_center_photo_iv);
		photoIV.setOnClickListener(this);
		nameTV = (TextView) findViewById(R.id.user_center_name_tv);
		topCardNoTV = (TextView) findViewById(R.id.user_center_top_cardno_tv);
		billQueryV = findViewById(R.id.user_center_bill_query_ll);
		billQueryV.setOnClickListener(this);
		mobileTV = (TextView) findViewById(R.id.user_center_mobile_tv);
		cardNoTV = (TextView) findViewById(R.id.user_center_crad_tv);
		setLoginPassV = findViewById(R.id.user_center_login_pass_set_ll);
		setLoginPassV.setOnClickListener(this);
		setPayPassV = findViewById(R.id.user_center_pay_pass_set_ll);
		setPayPassV.setOnClickListener(this);
		mailboxVerificationV = findViewById(R.id.user_center_mailbox_verification_ll);
		mailboxVerificationV.setOnClickListener(this);
		changePlayerV = findViewById(R.id.user_center_change_player_ll);
		changePlayerV.setOnClickListener(this);
		allowVisitIV = (ImageView) findViewById(R.id.user_center_allow_visit_iv);
		allowVisitIV.setOnClickListener(this);
		mobileView = findViewById(R.id.user_center_phone_view);
		mobileView.setOnClickListener(this);
		cardView = findViewById(R.id.user_center_card_view);
		cardView.setOnClickListener(this);

		findViewById(R.id.user_center_exit_btn).setOnClickListener(this);

		// Every view update below is skipped when no profile was passed in.
		if (userCenterInfo != null) {
			// 加载头像
			if (!TextUtils.isEmpty(userCenterInfo.getUrl())) {
				AlrozoApp.getImageLoader().displayImage(
						userCenterInfo.getUrl(), photoIV,
						Utils.getOptions());
			}
			// 加载名字
			nameTV.setText(userCenterInfo.getName());
			// 身份证号
			topCardNoTV.setText(userCenterInfo.getIdcard());
			// 银行卡号
			cardNoTV.setText(userCenterInfo.getCardNumber());
			// 手机号
			mobileTV.setText(userCenterInfo.getPhone());
			// 设置支付密码
			if ("yes".equals(userCenterInfo.getIsNo())) {// 已设置支付密码
				setPayPassV.setVisibility(View.VISIBLE);
			} else {
				setPayPassV.setVisibility(View.GONE);
			}
			// 如果真实卡号为空，则隐藏 客服界面
			if (TextUtils.isEmpty(userCenterInfo.getCardNumber())) {
				cardView.setVisibility(View.GONE);
			} else {
				cardView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected String getTitleStr() {
		return "用户中心";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_center_photo_iv:
			TCAgent.onEvent(getApplicationContext(), "图片", "用户中心-5-头像");
			// 显示 头像设置 对话框
			PicDialogUtils.showOpenPhotoDialog(this);
			break;
		case R.id.user_center_bill_query_ll:
			TCAgent.onEvent(getApplicationContext(), "button",
					"用户中心-1- 账单查询");
			showBillDetail();
			break;
		case R.id.user_center_phone_view:
			TCAgent.onEvent(getApplicationContext(), "button",
					"用户中心-1- 手机号码");
			// Declared once so the later cases in the same switch can reuse it.
			Intent intent;
			intent = new Intent(this, ChangePhoneActivity.class);
			intent.putExtra("PHONE", userCenterInfo.getPhone());
			// Request code 208 is matched in `onActivityResult`, which expects result code 208 and
			// a "MOBILE" extra.
			startActivityForResult(intent, 208);
			break;
		case R.id.user_center_card_view:
			DialogUtils.showOneBtnDialog(
					"为了保障您账户安全，请您联系Acme客户中心010-00000000，会有超sweet的客服mm为您办理",
					"确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			break;
		case R.id.user_center_login_pass_set_ll:
			TCAgent.onEvent(getApplicationContext(), "button",
					"用户中心-1- 登录密码设置");
			// 更改登录密码
			intent = new Intent(this, PassSetActivity.class);
			intent.putExtra("PassSetActivity_Title", "修改登录密码");
			// Only the login-password variant passes this true flag; the pay-password case omits
			// it.
			intent.putExtra("PassSetActivity", true);
			intent.putExtra("PassSetActivity_ACOUNT", userCenterInfo.getPhone());
			startActivity(intent);
			break;
		case R.id.user_center_pay_pass_set_ll:
			TCAgent.onEvent(getApplicationContext(), "button",
					"用户中心-1- 支付密码设置");
			intent = new Intent(this, PassSetActivity.class);
			intent.putExtra("PassSetActivity_Title", "修改支付密码");
			intent.putExtra("PassSetActivity_ACOUNT", userCenterInfo.getPhone());
			startActivity(intent);
			break;
		case R.id.user_center_mailbox_verification_ll:
			TCAgent.onEvent(getApplicationContext(), "button",
					"用户中心-1- 邮箱验证");
			intent = new Intent(this, MailboxVerificationActivity.class);
			startActivity(intent);
			break;
		case R.id.user_center_change_player_ll:
			intent = new Intent(this, ChangeRoleActivity.class);
			startActivity(intent);
			break;
		case R.id.user_center_allow_visit_iv:
			isAllowVisit = !isAllowVisit;
			if (isAllowVisit) {
				allowVisitIV.setImageResource(R.drawable.switch_on);
			} else {
				allowVisitIV.setImageResource(R.drawable.switch_off);
			}
			break;
		case R.id.user_center_exit_btn:
			TCAgent.onEvent(getApplicationContext(), "button",
					"用户中心-1- 退出账号");
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息")
					.setMessage("您确定要退出当前账户吗？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Order on confirm: wipe the question store, tell login
									// observers the user is out, drop cached account info, clear
									// the activity stack and registration draft, then open the
									// start screen.
									QuestionDaoImp.getInstance(getApplicationContext())
											.deleteAll();
									AlrozoAgent.getAlrozoAgent()
											.notifyLoginStateObservers(false);
									// 清空用户信息
									AccountManager.setUserCenterInfo(null);
									// 清空Activity Stack
									AlrozoApp.clearStack();
									// 清空申请保存数据
									AlrozoApp.getInstance()
									.setSharedPreference("RegistUser", "");
									// 退出后进入应用启动页面
									IntentUtils.showStartActivity(UserCenterActivity.this);
									// `RESULT_OK` marks a logout, distinct from the 0x00DD result
									// that plain back navigation returns.
									setResult(RESULT_OK);
									finish();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
			builder.show();

			break;
		case R.id.public_title_left_iv:
			TCAgent.onEvent(getApplicationContext(), "button", "用户中心-1-菜单");
			// Same result as `onBackPressed`, so the caller handles the title back icon and the
			// system back key alike.
			setResult(0x00DD);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 从相册选择
		case 3021:
			// No data from the gallery means nothing was picked, so no crop is started.
			if (data == null) {
				return;
			}
			startPhotoZoom(data.getData(), 150);
			break;
		// 拍照
		case 3022:
			// The camera writes to the file given by `PicDialogUtils`, so its Uri is read from
			// there rather than from the result intent.
			startPhotoZoom(Uri.fromFile(PicDialogUtils.getFile()), 150);
			break;
		case 208:
			if (resultCode == 208 && data.getStringExtra("MOBILE") != null) {
				String MOBILE = data.getStringExtra("MOBILE");
				// Only 11-character numbers are masked and stored: "13812345678" becomes "138" +
				// "****" + "5678". The masked form also replaces the cached profile phone that
				// later screens receive.
				if (MOBILE.length() == 11) {
					mobileTV.setText(MOBILE.substring(0, 3) + "****"
							+ MOBILE.substring(7));
					userCenterInfo.setPhone(MOBILE.substring(0, 3) + "****"
							+ MOBILE.substring(7));
				}
			}
			break;
		/**
		 * 处理结果
		 */
		case PHOTO_REQUEST_CUT:
			// A cancelled crop returns no intent and is ignored.
			if (data != null) {
				setPicToView(data);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		setResult(0x00DD);
		super.onBackPressed();
	}

	/**
	 * Request code that ties the crop activity's result back to `setPicToView`.
	 */
	private static final int PHOTO_REQUEST_CUT = 3;// 结果

	/**
	 * 头像裁剪
	 * 
	 * @param uri
	 * @param size
	 */
	private void startPhotoZoom(Uri uri, int size) {
		// Asks the system crop activity for a 1:1 crop scaled to size by size (150 here). With
		// "return-data" the bitmap comes back in the result extras under "data".
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	@SuppressWarnings("deprecation")
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			// The view shows a rounded copy with radius 180, while observers and the saved file
			// get the unrounded bitmap.
			photoIV.setImageBitmap(Utils.getRoundedCornerBitmap(photo, 180));

			// Observers and the local view change before the upload, whatever its outcome.
			AlrozoAgent.getAlrozoAgent().notifyUserUserUpdateIconObserver(photo);

			if (PicDialogUtils.getFile().exists()) {
			}
			// The bitmap is written as PNG to `getFilePath()`, and the request then sends
			// `PicDialogUtils.getFile()`.
			save(photo, new File(PicDialogUtils.getFilePath()));

			UploadPicRequest request = new UploadPicRequest();
			request.setCUSTOMER_ID(AccountManager.getCustomerId());
			request.setPicture(PicDialogUtils.getFile());
			Logger.i("PicDialogUtils.getFile():"
					+ PicDialogUtils.getFile().getAbsolutePath());
			ServiceFactory.getGrszUploadPicService()
					.grszUploadPicService(request,
							new ServiceCallback<UploadPicResponse>() {
								@Override
								public void callback(UploadPicResponse result) {
									if (result != null) {
										// On success "1" the full URL (configured photo base URL +
										// returned path) is saved under "customer_photo_url"; any
										// other code shows the server's error text; a null result
										// shows the network-error toast.
										if ("1".equals(result.getSuccessful())) {
											AlrozoApp
													.getSharedPreference()
													.edit()
													.putString(
															"customer_photo_url",
															AlrozoApp
																	.getInstance()
																	.getApiConfig()
																	.getPhotoBaseUrl()
																	+ result.getData()
																			.getPath())
													.commit();
											ToastUtils.showToast(
													UserCenterActivity.this,
													"图片上传成功~");
										} else {
											ToastUtils.showToast(
													UserCenterActivity.this,
													result.getErrorDescription());
										}
									} else {
										ToastUtils.showToast(
												UserCenterActivity.this,
												R.string.net_error);
									}
								}
							});
		}
	}

	private class UserUpdateMobileObserverImpl implements
			AlrozoObserver.UserUpdateMobileObserver {
		@Override
		public void handle(String phone) {
			loadUserInfo();
		}
	}

	/**
	 * 账单查询
	 */
	private void showBillDetail() {
		Intent intent = new Intent(this, BillAndPaymentActivity.class);
		startActivity(intent);
	}

	/**
	 * PNG is lossless, so the quality 100 has no effect. Any exception is swallowed and the caller
	 * gets no sign that the write failed.
	 */
	public void save(Bitmap bm, File file) {
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Built with the activity, so the same instance registered in `initViews` is the one removed
	 * in `onDestroy`.
	 */
	private UserUpdateMobileObserverImpl userUpdateMobileObserverImpl = new UserUpdateMobileObserverImpl();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlrozoAgent.getAlrozoAgent().removeUserUpdateMobileObserver(
				userUpdateMobileObserverImpl);
	}

	/**
	 * Without a network it only shows a toast. Otherwise it refetches the profile and, when
	 * successful is 1 and data is present, stamps `custId` onto it and stores it in
	 * `AccountManager`. The views on this screen are not refreshed here.
	 */
	private void loadUserInfo() {
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(UserCenterActivity.this,
					R.string.net_not_connected);
			return;
		}

		HttpRequest httpRequest = AppRequestFactory
				.createUserInfoRequest(AccountManager.getCustomerId());
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Gson gson = new Gson();
				UserCenterInfoData userCenterInfoData;
				// A JSON parse failure is printed and dropped, leaving `AccountManager` unchanged.
				try {
					userCenterInfoData = gson.fromJson(
							String.valueOf(content), UserCenterInfoData.class);
					if (userCenterInfoData != null
							&& userCenterInfoData.getSuccessful() == 1) {
						UserCenterInfo userCenterInfo = userCenterInfoData
								.getData();
						if (userCenterInfo != null) {
							userCenterInfo.setCustomerid(userCenterInfoData
									.getCustId());
							AccountManager.setUserCenterInfo(userCenterInfo);							
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
			}

			// Only a bad connection closes the loading indicator and shows a toast; `onFailure`
			// adds nothing beyond the base handler.
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(UserCenterActivity.this,
						R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}

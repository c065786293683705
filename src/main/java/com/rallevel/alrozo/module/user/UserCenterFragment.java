/*
 * Shows the signed-in user's profile screen inside MainActivity and handles the account actions
 * started from it. initViews fills the views from the activity's cached profile, and also sends a
 * request that refreshes the profile held by AccountManager. It registers a mobile-change observer
 * that onDestroyView removes. Avatar changes take several steps: the activity's picture dialog
 * returns a gallery or camera result, the activity passes it to handleResult, startPhotoZoom
 * launches a crop, and the crop result goes to setPicToView, which saves and uploads the image.
 * Logging out clears local and shared state before the start screen opens.
 */
package com.rallevel.alrozo.module.user;

import android.app.Activity;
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
import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.api.UserCenterInfoData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.manager.MainLogicManager;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.model.common.message.UploadPicResponse;
import com.rallevel.alrozo.model.common.message.UserCenterIndexResponseData;
import com.rallevel.alrozo.module.achievement.manager.AchievementManager;
import com.rallevel.alrozo.module.dao.impl.QuestionDaoImp;
import com.rallevel.alrozo.module.main.MainActivity;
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
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.view.ImageViewCircled;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.FileOutputStream;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

	private TextView nameTV;
	private TextView topCardNoTV;
	private TextView mobileTV;
	private TextView cardNoTV;
	/**
	 * Profile snapshot taken from MainActivity in initViews; handleResult overwrites its phone
	 * with the masked number after a phone change.
	 */
	private UserCenterIndexResponseData userCenterInfo;
	private View setLoginPassV;
	private View setPayPassV;
	private View mailboxVerificationV;
	private View changePlayerV;
	private View billQueryV;
	private View cardView;
	private View mobileView;
	private ImageViewCircled photoIV;

	/**
	 * Request code for the crop activity; handleResult matches the crop result against it.
	 */
	private static final int PHOTO_REQUEST_CUT = 3;// 结果

	/**
	 * Held in a field so that onDestroyView removes the same instance that initViews registered.
	 */
	private UserUpdateMobileObserverImpl userUpdateMobileObserverImpl = new UserUpdateMobileObserverImpl();

	private ImageView allowVisitIV;
	/**
	 * In-memory state of the allow-visit switch; it starts false, so the first tap shows
	 * switch_on.
	 */
	private boolean isAllowVisit;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_user_center;
	}

	@Override
	protected void initViews() {
		//直接进行用户信息接口的请求
		loadUserInfo();// 用户中心页面接口
		AlrozoAgent.getAlrozoAgent().addUserUpdateMobileObserver(userUpdateMobileObserverImpl);
		// The cast requires this fragment to be hosted by MainActivity; the value can be null, and
		// then no fields are filled.
		userCenterInfo = ((MainActivity) getActivity()).getUserCenterInfo();
		// Passing this as the listener sends title-bar taps to the public_title_left_iv case in
		// onClick.
		showLeftBtn(R.drawable.main_left_menu, this);
		photoIV = (ImageViewCircled) findViewById(R.id.user_center_photo_iv);
		photoIV.setOnClickListener(this);
		nameTV = (TextView) findViewById(R.id.user_center_name_tv);
		topCardNoTV = (TextView) findViewById(R.id.user_center_top_cardno_tv);
		mobileTV = (TextView) findViewById(R.id.user_center_mobile_tv);
		billQueryV = findViewById(R.id.user_center_bill_query_ll);
		billQueryV.setOnClickListener(this);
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

		if (userCenterInfo != null) {
			if (!TextUtils.isEmpty(userCenterInfo.getUrl())) {
				AlrozoApp.getImageLoader().displayImage(userCenterInfo.getUrl(), photoIV, Utils.getOptions());
			}
			nameTV.setText(userCenterInfo.getName());
			topCardNoTV.setText(userCenterInfo.getIdcard());
			cardNoTV.setText(userCenterInfo.getCardNumber());
			mobileTV.setText(userCenterInfo.getPhone());
			// "yes".equals keeps a null flag from throwing; any value other than "yes" hides the
			// pay-password row.
			if ("yes".equals(userCenterInfo.getIsNo())) {
				setPayPassV.setVisibility(View.VISIBLE);
			} else {
				setPayPassV.setVisibility(View.GONE);
			}
			// TextUtils.isEmpty treats both null and "" as no card, so the card row is hidden in
			// either case.
			if (TextUtils.isEmpty(userCenterInfo.getCardNumber())) {
				cardView.setVisibility(View.GONE);
			} else {
				cardView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDestroyView() {
		AlrozoAgent.getAlrozoAgent().removeUserUpdateMobileObserver(userUpdateMobileObserverImpl);
		super.onDestroyView();
	}

	@Override
	protected String getTitleStr() {
		return "用户中心";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_center_photo_iv:
			TCAgent.onEvent(getActivity(), "图片", "用户中心-5-头像");
			((MainActivity) getActivity()).showPicDialog();
			break;
		case R.id.user_center_bill_query_ll:
			TCAgent.onEvent(getActivity(), "button", "用户中心-1- 账单查询");
			showBillDetail();
			break;
		case R.id.user_center_phone_view: // 点击手机
			TCAgent.onEvent(getActivity(), "button", "用户中心-1- 手机号码");
			Intent intent = new Intent(getActivity(), ChangePhoneActivity.class);
			intent.putExtra("PHONE", userCenterInfo.getPhone());
			// The activity, not the fragment, starts this with request code 208, so the result
			// reaches handleResult through the activity.
			getActivity().startActivityForResult(intent, 208);
			break;
		case R.id.user_center_card_view: // 银行卡
			DialogUtils.showOneBtnDialog("为了保障您账户安全，请您联系Acme"
					+ "客户中心010-55550123，会有超sweet的客服mm为您办理", "确定",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

						}
					});
			break;
		case R.id.user_center_login_pass_set_ll: // 登录密码设置
			TCAgent.onEvent(getActivity(), "button", "用户中心-1- 登录密码设置");
			Intent in = new Intent(getActivity(), PassSetActivity.class);
			in.putExtra("PassSetActivity_Title", "修改登录密码");
			// Only the login-password case adds this boolean extra; the pay-password intent below
			// sends the title and account only.
			in.putExtra("PassSetActivity", true);
			in.putExtra("PassSetActivity_ACOUNT", userCenterInfo.getPhone());
			startActivity(in);
			break;
		case R.id.user_center_pay_pass_set_ll: // 支付密码设置
			TCAgent.onEvent(getActivity(), "button", "用户中心-1- 支付密码设置");
			Intent i = new Intent(getActivity(), PassSetActivity.class);
			i.putExtra("PassSetActivity_Title", "修改支付密码");
			i.putExtra("PassSetActivity_ACOUNT", userCenterInfo.getPhone());
			startActivity(i);
			break;
		case R.id.user_center_mailbox_verification_ll: // 邮箱验证
			TCAgent.onEvent(getActivity(), "button", "用户中心-1- 邮箱验证");
			Intent ij = new Intent(getActivity(), MailboxVerificationActivity.class);
			startActivity(ij);
			break;
		case R.id.user_center_change_player_ll: // 切换角色
			Intent iii = new Intent(getActivity(), ChangeRoleActivity.class);
			startActivity(iii);
			break;
		case R.id.user_center_allow_visit_iv: // 允许APP主动访问
			// The switch image follows the flipped field; the shown code does not store the
			// setting anywhere else.
			isAllowVisit = !isAllowVisit;
			if (isAllowVisit) {
				allowVisitIV.setImageResource(R.drawable.switch_on);
			} else {
				allowVisitIV.setImageResource(R.drawable.switch_off);
			}
			break;
		case R.id.user_center_exit_btn: // 退出账号
			TCAgent.onEvent(getActivity(), "button", "用户中心-1- 退出账号");
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("提示信息")
					.setMessage("您确定要退出当前账户吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Logout clears flags, local questions, the cached profile,
									// preferences, auth data and the activity stack, in that
									// order, before opening the start screen.
									AlrozoApp.setHasSend(false);
									QuestionDaoImp.getInstance(getActivity()).deleteAll();
									// Login-state observers are told false before the cached
									// account info is nulled on the next line.
									AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(false);
									AccountManager.setUserCenterInfo(null);
									AlrozoApp.getInstance().setSharedPreference("RegistUser", "");
									MainLogicManager.saveFirstCountDown(false, getActivity());
									clearAllAuthInfo();
									clearWebViewCache();
									AlrozoApp.clearStack();
									AlrozoAgent.getAlrozoAgent().notifyUserExitLoginObserver();
									// Runs after clearStack, so the start screen opens on a
									// cleared activity stack.
									IntentUtils.showStartActivity(getActivity());
								}

							})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
			break;
		case R.id.public_title_left_iv: // 点击左侧按钮，切换菜单
			TCAgent.onEvent(getActivity(), "button", "用户中心-1-菜单");
			((MainActivity) getActivity()).toggle();
			break;
		default:
			break;
		}
	}

	private void clearWebViewCache() {
		// TODO 删除APP - webview存储的数据
	}

	private void clearAllAuthInfo() {
		// Each of the three saved social auth strings is overwritten with an empty string, and the
		// achievement data is cleared as well.
		AuthManager.saveRenrenAuthInfo("");
		AuthManager.saveSinaAuthInfo("");
		AuthManager.saveTencentAuthInfo("");
		AuthManager.setNewAuthItem(false);
		AchievementManager.setAchievementData("");
		AuthManager.setNewAuthItem(false);
	}

	/**
	 * Public because results arrive at the host activity; it covers the phone-change result and
	 * the three steps of the avatar flow.
	 */
	public void handleResult(int requestCode, int resultCode, Intent data) {

		Logger.e("走到我这了么？");

		// 208 is accepted as a result code here as well as RESULT_OK, because a phone change
		// reports its success with 208.
		if (resultCode == Activity.RESULT_OK || resultCode == 208) {

			switch (requestCode) {
			case 208:// 从ChangePhoneActivity跳转
				if (resultCode == 208 && data.getStringExtra("MOBILE") != null) {

					String MOBILE = data.getStringExtra("MOBILE");
					// Masking keeps the first three and last four digits; for example, 13812345678
					// becomes 138****5678. A value of any other length leaves the view unchanged.
					if (MOBILE.length() == 11) {
						mobileTV.setText(MOBILE.substring(0, 3) + "****"
								+ MOBILE.substring(7));
						userCenterInfo.setPhone(MOBILE.substring(0, 3) + "****"
								+ MOBILE.substring(7));
					}
				}
				break;

			case PHOTO_REQUEST_CUT:// 结果
				if (data != null) {
					setPicToView(data);
				}
				break;

			// The gallery result carries the picked image's Uri in data, and that Uri is cropped
			// to a 150-pixel square.
			case 3021:// 从相册中选择
				if (data != null) {
					startPhotoZoom(data.getData(), 150);
				}
				break;

			case 3022:// 相机拍摄
				// For a camera result, the code crops the file at PicDialogUtils.getFile() instead
				// of reading anything from data.
				startPhotoZoom(Uri.fromFile(PicDialogUtils.getFile()), 150);
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Asks the system crop activity for a 1:1 crop of size×size pixels, and returns the bitmap
	 * itself in the result extras under "data".
	 */
	private void startPhotoZoom(Uri uri, int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是剪裁图片的宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		// return-data makes the cropped bitmap travel inside the result intent, which is why
		// setPicToView reads it from getExtras().
		intent.putExtra("return-data", true);
		this.getActivity().startActivityForResult(intent,
				PHOTO_REQUEST_CUT);
	}

	/**
	 * Shows the cropped bitmap, writes it to the shared picture file, then uploads that file for
	 * the current customer.
	 */
	private void setPicToView(Intent picdata) {
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			final Bitmap photo = bundle.getParcelable("data");
			// The 180 corner radius is larger than half of the 150-pixel crop, so the preview is
			// drawn fully round.
			photoIV.setImageBitmap(Utils.getRoundedCornerBitmap(photo, 180));

			PicDialogUtils.getFile().exists();
			// The upload request below sends PicDialogUtils.getFile(), so the new bitmap is
			// written to disk first.
			save(photo, new File(PicDialogUtils.getFilePath()));

			UploadPicRequest request = new UploadPicRequest();
			request.setCUSTOMER_ID(AccountManager.getCustomerId());
			request.setPicture(PicDialogUtils.getFile());
			Logger.i("PicDialogUtils.getFile():"+PicDialogUtils.getFile().getAbsolutePath());
			ServiceFactory.getGrszUploadPicService().grszUploadPicService(request,
					new ServiceCallback<UploadPicResponse>() {
						@Override
						public void callback(UploadPicResponse result) {
							if (result != null) {
								// Only a "1" status notifies icon observers and stores the new
								// URL; any other non-null result changes nothing and shows no
								// message.
								if ("1".equals(result.getSuccessful())) {
									AlrozoAgent.getAlrozoAgent().notifyUserUserUpdateIconObserver(photo);
									AlrozoApp.getSharedPreference().edit().putString("customer_photo_url",
											AlrozoApp.getInstance().getApiConfig().getPhotoBaseUrl() + result.getData().getPath()).commit();
									ToastUtils.showToast(getActivity(), "图片上传成功~");

								}
							} else {
								// A null result is treated as a network failure.
								ToastUtils.showToast(getActivity(), R.string.net_error);
							}
						}
					});
		}
	}

	private void showBillDetail() {
		Intent intent = new Intent(getActivity(), BillAndPaymentActivity.class);
		startActivity(intent);
	}

	/**
	 * PNG is lossless, so Bitmap.compress ignores the quality value of 100; an exception leaves
	 * the file partly written or missing, and nothing reports it.
	 */
	public void save(Bitmap bp, File file) {
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (Exception e) {

		}
	}

	private class UserUpdateMobileObserverImpl implements
			AlrozoObserver.UserUpdateMobileObserver {
		@Override
		public void handle(String phone) {
			// The view is updated straight away with the formatted number, and then the profile is
			// requested again.
			mobileTV.setText(StringUtil.getPhone(phone));
			loadUserInfo();
		}
	}

	/**
	 * Without a connection it only shows a toast and sends nothing.
	 */
	private void loadUserInfo() {
		if(!NetWorkUtils.isNetworkConnected(getActivity())){
			ToastUtils.showToast(getActivity(), R.string.net_not_connected);
		}else{
			HttpRequest httpRequest = AppRequestFactory.createUserInfoRequest(AccountManager.getCustomerId());
			httpRequest.setResponseHandler(new ResponseHandler() {

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					Gson gson = new Gson();
					try {
						// The response body is turned into a string and parsed with Gson; parse
						// errors are caught below and only printed.
						UserCenterInfoData userCenterInfoData = gson.fromJson(String.valueOf(content), UserCenterInfoData.class);
						if (userCenterInfoData != null) {
							// Only a successful value of 1 stores data; the customer id comes from
							// the top-level response and is copied into the profile before it is
							// saved.
							if (userCenterInfoData.getSuccessful() == 1) {
								UserCenterInfo userCenterInfo = userCenterInfoData.getData();
								if (userCenterInfo != null) {
									userCenterInfo.setCustomerid(userCenterInfoData.getCustId());
									// This updates the AccountManager copy only; the views of this
									// fragment were filled from MainActivity's copy in initViews.
									AccountManager.setUserCenterInfo(userCenterInfo);
								}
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

				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					// A bad connection closes any loading indicator and reports a network error;
					// other failures only reach the base handler.
					closeLoading();
					ToastUtils.showToast(getActivity(), R.string.net_error);
				}

			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}

	}
}

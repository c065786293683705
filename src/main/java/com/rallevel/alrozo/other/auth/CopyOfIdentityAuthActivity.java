/*
 * Runs the real-name verification screen: user details, three ID photo slots, an avatar, and
 * routing after submit. Each photo goes from onClick to the picker dialog, then onActivityResult,
 * then UploadImage; a successful reply sets that slot's lastXSuc flag through setUploadImageState.
 * Submit checks those flags, then either asks IdentityAuthManager for the auth state (the reply
 * leads to createSaveAuthIdentity) or goes straight to byEntryTypeGoPage. The "text" intent extra,
 * read in initData, picks both the server prefill in loadOldUserIdImage and the final destination.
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

/**
 * 实名认证页面
 */
public class CopyOfIdentityAuthActivity extends BaseActivity implements View.OnClickListener
{
	private TextView tvUserName;
	private TextView tvIdCard;
	/**
	 * The three slots map as follows: left is the front photo (leftImages), middle is the back
	 * photo (MiddleImages, ContImage type), and right is the hand-held photo (RightImage,
	 * BackImage type). The toasts in commitAction and the getHandPic prefill confirm this mapping.
	 */
	ImageView leftPhoto;
	ImageView rightPhoto;
	private ImageView middlePhoto;
	
	/**
	 * Each slot keeps its image path and an uploaded flag. A flag turns true on a "1" upload reply
	 * or when server data prefills the slot. Nothing in this class sets a flag back to false, so a
	 * later failed re-upload keeps an earlier success.
	 */
	String lastLeftPath;
	boolean lastLeftSuc = false;
	String lastMiddlePath;
	private boolean lastMiddletSuc = false;
	String lastRightPath;
	boolean lastRightSuc = false;

	private ImageView userCenterPhotoIv;
	
	private Button btnIdentityAuth;

	/**
	 * Set by onClick before the picker opens. onActivityResult reads it to decide which slot, or
	 * the avatar crop, gets the new image.
	 */
	private UploadPicManager$UserUploadEntryType currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardFrontImage;

	/**
	 * Path passed to the picker dialog for the camera shot. onActivityResult decodes it for the
	 * camera case and deletes it once the scaled copy is written.
	 */
	private String tempPath;
	/**
	 * Path of the scaled JPEG copy that onActivityResult writes. The slot upload reads it, and so
	 * does the crop, which writes its output back to the same path.
	 */
	private String currentPath;
	/**
	 * Avatar file that submitHeaderIcon uploads; it is set only after a crop returns.
	 */
	private String lastUserIconPath;

	FileUtils fileutils;
	String photoPath;
	boolean imageleft;
	boolean imageright;
	boolean imagecontent;

	/**
	 * Value of the "text" intent extra. It stays null when the extra is absent, so every equals
	 * check in the routing code is false and only the entry-type branches can match.
	 */
	String text;
	
	/**
	 * Built during construction so onCreate can register it and onDestroy can unregister the same
	 * instance.
	 */
	private CopyOfIdentityAuthActivity$UserCloseIdentifyPageObserverImpl userCloseIdentifyPageObserverImpl = new CopyOfIdentityAuthActivity$UserCloseIdentifyPageObserverImpl(this);
	/**
	 * Passed as the dialog's negative action from initViews only; commitAction shows the same
	 * dialog with null instead.
	 */
	CopyOfIdentityAuthActivity$OnClickListenerNegativeImpl onClickListenerNegativeImpl = new CopyOfIdentityAuthActivity$OnClickListenerNegativeImpl(this);
	private boolean isFrist = false;//是否第一次跳转网页

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903160);
		
		// 增加身份证页面关闭观察者
		AlrozoAgent.getAlrozoAgent().addCloseIdentifyPageObserver(userCloseIdentifyPageObserverImpl);
	}	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if (userCloseIdentifyPageObserverImpl != null)
		{
			AlrozoAgent.getAlrozoAgent().removeUserCloseIdentifyPageObserver(userCloseIdentifyPageObserverImpl);
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		isFrist = false;
	}

	/**
	 * 初始化数据
	 */
	final void initData()
	{
		// Fills the header from the cached UserCenterInfo. initViews calls this only after
		// loadUserInfo reports back, so the cache is fresh.
		UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();

		if (userCenterInfo != null)
		{
			setUserName(userCenterInfo.getName());
			setUserIdCard(userCenterInfo.getIdcard());
			setUserImageIcon(userCenterInfo.getUrl());
		}

		Intent intent = getIntent();

		// The prefill request runs only when the caller supplied "text", because
		// loadOldUserIdImage branches on that value.
		if (intent.hasExtra("text"))
		{
			text = (String) intent.getSerializableExtra("text");

			loadOldUserIdImage();

		}
	}

	/**
	 * 用户头像显示器
	 * 
	 * @param imageUrl
	 */
	private void setUserImageIcon(String imageUrl)
	{
		if (!TextUtils.isEmpty(imageUrl))
		{
			ImageLoader.getInstance().displayImage(imageUrl, userCenterPhotoIv);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker or crop leaves every slot and flag unchanged.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
			case 3022: // 拍照
				// A new name from the current millis gives each capture its own file, so an
				// earlier slot's path is never overwritten.
				currentPath = SDCardUtils.getCameraImgPath(CopyOfIdentityAuthActivity.this, System.currentTimeMillis() + ".jpg");

				// The size argument is twice the screen width; for example, 2160 on a
				// 1080-pixel-wide screen.
				ImageUtil.saveJPGE_After(ImageUtil.decodeBitmap(tempPath, DeviceUtil.getScreenWidth(CopyOfIdentityAuthActivity.this) * 2), currentPath);
				break;
			case 3021: // 相册
				Uri originalUri = data.getData();
				String img_path;
				Cursor cursor = getContentResolver().query(originalUri, null, null, null, null);

				// Needs a row plus a DATA column to get a real file path. Otherwise the method
				// returns before the temp-file delete and the slot handling, and the selection is
				// dropped.
				if (cursor != null && cursor.moveToNext() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0)
				{
					int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					img_path = cursor.getString(column_index);
					// 自定义路径
					currentPath = SDCardUtils.getCameraImgPath(CopyOfIdentityAuthActivity.this, System.currentTimeMillis() + ".jpg");
					ImageUtil.saveJPGE_After(ImageUtil.decodeBitmap(img_path, DeviceUtil.getScreenWidth(CopyOfIdentityAuthActivity.this) * 2), currentPath);

					cursor.close();
				}
				else
				{
					if (cursor != null)
						cursor.close();
					return;
				}
				break;
			case 3025: // 裁剪
				// 头像上传
				ImageLoader.getInstance().displayImage("file://" + currentPath, userCenterPhotoIv, CommonUtils.getImageLoadingOptions());
				lastUserIconPath = currentPath;
				// 删除本地保存的图片
				File fileD = new File(tempPath);
				if (fileD.exists())
					fileD.delete();
				// The return here is required. Falling through would reach the currentType switch,
				// which is still IdentityAuthUserImage, and would start another crop.
				submitHeaderIcon();
				return;
			default:
				break;
			}

			// 删除本地保存的图片
			final File file = new File(tempPath);
			if (file.exists())
				file.delete();

			switch (currentType)
			{
			case RealNameAuthIdCardFrontImage:
				ImageLoader.getInstance().displayImage("file://" + currentPath, leftPhoto, CommonUtils.getImageLoadingOptions());
				lastLeftPath = currentPath;
				UploadImage(new File(currentPath), UploadPicManager$IdentityAuthUploadEntryType.leftImages);// 上传左侧照片
				break;
			case RealNameAuthIdCardBackImage:
				ImageLoader.getInstance().displayImage("file://" + currentPath, rightPhoto, CommonUtils.getImageLoadingOptions());
				lastRightPath = currentPath;
				UploadImage(new File(currentPath), UploadPicManager$IdentityAuthUploadEntryType.RightImage);// 上传右侧照片
				break;
			case RealNameAuthIdCardContImage:
				ImageLoader.getInstance().displayImage("file://" + currentPath, middlePhoto, CommonUtils.getImageLoadingOptions());
				lastMiddlePath = currentPath;
				UploadImage(new File(currentPath), UploadPicManager$IdentityAuthUploadEntryType.MiddleImages);// 上传中间照片
				break;
			// The avatar is not uploaded yet: it first goes through a square crop, which comes
			// back with request code 3025.
			case IdentityAuthUserImage:// 用户头像
				Intent intent = new Intent();
				intent.setAction("com.android.camera.action.CROP");
				intent.setDataAndType(Uri.fromFile(new File(currentPath)), "image/*");
				// With "output" set and "return-data" false, the crop writes its 500x500 result
				// back over currentPath instead of returning a bitmap.
				intent.putExtra("output", (Uri.parse("file://" + currentPath)));
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 500);
				intent.putExtra("outputY", 500);
				intent.putExtra("return-data", false);
				startActivityForResult(intent, 3025);
				break;
			}
		}
	}

	/**
	 * 上传头像
	 */
	private void submitHeaderIcon()
	{
		// Sends the cropped avatar. On a successful reply the cached user info gets the full URL,
		// so later reads show the new avatar.
		UploadPicRequest request = new UploadPicRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setPicture(new File(lastUserIconPath));

		HttpRequest httpRequest = AppRequestFactory.createUploadPicRequest(request);
		httpRequest.setResponseHandler(new ResponseHandler()
		{

			@Override
			public void onStart()
			{
				super.onStart();
				showLoading("正在上传...");
			}

			@Override
			public void onSuccess(Object content)
			{
				super.onSuccess(content);

				try
				{
					closeLoading();
					JSONObject object = new JSONObject(content.toString());
					// optInt also accepts a string "1" in the reply.
					int successful = object.optInt("successful");
					if (successful == 1)
					{
						JSONObject dataObject = object.optJSONObject("data");
						String dataUrl = dataObject.optString("path");
						// 头像地址组装
						AccountManager.getUserCenterInfo().setUrl(AlrozoApp.getApiConfig().getPhotoBaseUrl() + dataUrl);

						// The success toast is skipped when the shared picture-dialog entry type
						// is WeScoreImage.
						if (PicDialogUtils.uploadEntryType != UploadPicManager$UserUploadEntryType.WeScoreImage)
						{
							ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "图片上传成功~");
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error)
			{
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
			}

			@Override
			public void onBadConnected()
			{
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
			}
		});

		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 设置身份证号
	 * @param idCardNumber
	 */
	private void setUserIdCard(String idCardNumber)
	{
		// An empty or null value clears the field, so stale text from an earlier load does not
		// remain.
		if (!TextUtils.isEmpty(idCardNumber))
		{
			tvIdCard.setText(idCardNumber);
		}
		else
		{
			tvIdCard.setText("");
		}
	}

	private void setUserName(String name)
	{
		if (!TextUtils.isEmpty(name))
		{
			tvUserName.setText(name);
		}
		else
		{
			tvUserName.setText("");
		}
	}

	/**
	 * 图片上传完成
	 * @param uploadEntryType
	 */
	final void setUploadImageState(UploadPicManager$IdentityAuthUploadEntryType uploadEntryType)
	{
		// Called only from a "1" upload reply. A null type, or any value other than the three slot
		// types, changes nothing.
		if(uploadEntryType != null)
		{
			if(uploadEntryType == UploadPicManager$IdentityAuthUploadEntryType.leftImages) //左面照片
			{
				lastLeftSuc = true;
			}
			
			if(uploadEntryType == UploadPicManager$IdentityAuthUploadEntryType.MiddleImages) //背面照片
			{
				lastMiddletSuc = true;
			}
			
			if(uploadEntryType == UploadPicManager$IdentityAuthUploadEntryType.RightImage) //右面照片
			{
				lastRightSuc = true;
			}
		}
	}
	
	@Override
	public void initNavigationBarView()
	{
		setNavigationBarView(R.layout.common_navigation_bar);
		setNavigationTitle("实名认证");
	}
	
	@Override
	public void initViews()
	{
		tvUserName = (TextView) findViewById(R.id.tv_activity_real_name_authentication_user_name);
		tvIdCard = (TextView) findViewById(R.id.tv_activity_real_name_authentication_idcard);
		leftPhoto = (ImageView) findViewById(R.id.iv_activity_real_name_authentication_id_photo_first);
		leftPhoto.setOnClickListener(this);
		rightPhoto = (ImageView) findViewById(R.id.iv_activity_real_name_authentication_id_photo_last);
		rightPhoto.setOnClickListener(this);
		middlePhoto = (ImageView) findViewById(R.id.iv_activity_real_name_authentication_id_photo_middle);
		middlePhoto.setOnClickListener(this);
		userCenterPhotoIv = (ImageView) findViewById(R.id.iv_activity_real_name_authentication_photo);
		userCenterPhotoIv.setOnClickListener(this);
		btnIdentityAuth = (Button) findViewById(R.id.btn_activity_real_name_authentication);
		btnIdentityAuth.setOnClickListener(this);
		
		// 加载用户信息
		AccountManager.loadUserInfo(AccountManager.getCustomerId(), new AccountManager$UserInfoObserver()
		{
			@Override
			public void handle()
			{
				initData();
				
				// A user without an ID number on file is asked for one. Declining finishes the
				// activity through onClickListenerNegativeImpl.
				if (!AccountManager.isIdCard())
				{
					DialogUtils.showUnIdCardDialog(CopyOfIdentityAuthActivity.this, userConfirmObserverImpl, onClickListenerNegativeImpl);
				}
			}
		});
	}


	/**
	 * 判定使用类型 进入不同的
	 */
	final void byEntryTypeGoPage()
	{
		// Routing after a successful submit. Branch order matters, because the first match wins
		// and nearly every branch finishes the activity.
		SignCardAuthData signAuthPicData = IdentityAuthManager.getSignAuthPicData();
		
		// These exact texts ask the waiting H5 page to refresh with the same string, then close
		// this screen.
		if ("authenticate.html?PpMoneyReturn=investor/withdrawIndex.html".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate.html?PpMoneyReturn=investor/withdrawIndex.html");
			 finish();
		} 
		else if ("authenticate.html?returnUrl=investor/youyong_application_step1".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate.html?returnUrl=investor/youyong_application_step1");
			 finish();
		} 
		else if ("authenticate.html?returnUrl=nowGetMoney1".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate.html?returnUrl=nowGetMoney1");
			 finish();
		} 
		else if ("social_contact.html".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("social_contact.html");
			 finish();
		} 
		else if ("authenticate.html?returnUrl=investor/shandai_application.html".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate.html?returnUrl=investor/shandai_application.html");
			 finish();
		}
		else if ("authenticate.html?returnUrl=investor/withdrawMoney.html".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate.html?returnUrl=investor/withdrawMoney.html");
			 finish();
		}
		else if ("authenticate.html?withdrawIndex&isCameraInvestor=false".equals(text)) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate.html?withdrawIndex&isCameraInvestor=false");
			 finish();
		}
		else if (("authenticate_problem.html".equals(text)) && signAuthPicData != null) {
			 AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate_problem.html");
			 finish();
		} 
		else if (!TextUtils.isEmpty(text) && !hasOwnBranch(text)) {
			if("isCameraInvestor=true".equals(text))
			{
				AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("isCameraInvestor=true");
				 finish();
			}
			else if(text.equals("new_withdraw_identity_t"))	{
				AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("new_withdraw_identity_t");
				finish();			
			} 
			else{
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("isCameraInvestor=false");
			 finish();
			}
		} 
		else if (IdentityAuthManager$IdentityEntryType.SOCAIL_RED_WALLET == IdentityAuthManager.getCurIdentityEntryType())
		{// 刷新社交页面
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshSocialPageObserver();
			finish();
		}
		else if(!TextUtils.isEmpty(text) && "zhichang".equals(text))
		{
			AlrozoAgent.getAlrozoAgent().notifyUserCloseCommonWebviewActivityObserver();
			AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil$EntranceMainPageTabType.Cash);
			finish();
		}
		else if (!TextUtils.isEmpty(text) && "new_withdraw_identity_t".equals(text)){
			AlrozoAgent.getAlrozoAgent().notifyRefreshRepaymentObserver();
			finish();
		}
		else if(!TextUtils.isEmpty(text) && "old_withdraw_identity_t".equals(text))
		{
			AlrozoAgent.getAlrozoAgent().notifyRefreshRepaymentObserver();
			finish();
		}
		else if(!TextUtils.isEmpty(text) && "minenewfragment".equals(text))
		{
			IntentUtils.showCommonWebViewActivity(CopyOfIdentityAuthActivity.this, AlrozoApp.getApiConfig().getApiCommonUrl() + "/nowGetMoney1.html?custId=" + AccountManager.getCustomerId() + "&cash=wallet" + "&channel=android" + "&is_appSource=app");
			finish();
		}
		else if(!TextUtils.isEmpty(text) && "redwallet".equals(text))
		{
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshSocialPageObserver();
			finish();
		}
		else if(IdentityAuthManager$IdentityEntryType.Friend == IdentityAuthManager.getCurIdentityEntryType())
		{
			if(!TextUtils.isEmpty(text) && "shejiao".equals(text))
			{
				IntentUtils.showCommonWebViewActivity(CopyOfIdentityAuthActivity.this, AlrozoApp.getApiConfig().getApiCommonUrl() + "/publish_beg4reward.html?custId=" + AccountManager.getCustomerId() + "&cash=normal" + "&channel=android" + "&is_appSource=app");
				finish();
			}
			else if (!TextUtils.isEmpty(text) && "fail".equals(text)) {
				 IntentUtils.showCommonWebViewActivity(CopyOfIdentityAuthActivity.this, AlrozoApp.getApiConfig().getApiCommonUrl() + "/seek_rewards_be_completed.html?custId=" + AccountManager.getCustomerId() + "&cash=normal" + "&channel=android" + "&is_appSource=app");
				} 
			else
			{
				AlrozoAgent.getAlrozoAgent().notifyUserRefreshSocialPageObserver();
				finish();
			}
		}else if (!TextUtils.isEmpty(text) && text.equals("returnUrl=")) {
			AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver(text);
			finish();
		}
		 else {
			IntentUtils.showCommonWebViewActivity(CopyOfIdentityAuthActivity.this, AlrozoApp.getApiConfig().getApiCommonUrl() + "/withdrawIndex.html?custId=" + AccountManager.getCustomerId() + "&cash=normal" + "&channel=android" + "&is_appSource=app");
		}
	}

	/**
	 * Lists the texts that have their own later branches in byEntryTypeGoPage, so the generic
	 * non-empty branch lets them pass on.
	 */
	private static boolean hasOwnBranch(String text)
	{
		return "zhichang".equals(text) || "old_withdraw_identity_t".equals(text) || "minenewfragment".equals(text)
				|| "redwallet".equals(text) || "shejiao".equals(text) || "fail".equals(text) || "returnUrl=".equals(text);
	}

	/**
	 * Field initializers run at construction, so these exist before any dialog or load can call
	 * back.
	 */
	CopyOfIdentityAuthActivity$UserUploadIdObserverImpl userUploadIdObserverImpl = new CopyOfIdentityAuthActivity$UserUploadIdObserverImpl(this);
	CopyOfIdentityAuthActivity$UserConfirmObserverImpl userConfirmObserverImpl = new CopyOfIdentityAuthActivity$UserConfirmObserverImpl(this);
	
	/**
	 * 图片上传
	 * @param file 图片路径
	 * @param type 传的照片类型
	 */
	private void UploadImage(File file,final UploadPicManager$IdentityAuthUploadEntryType type) {
		
		// The request picture comes from the slot's saved path, which onActivityResult set just
		// before this call. A type that is none of the three leaves the picture unset.
		UploadPicRequest request = new UploadPicRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		if(type.equals(UploadPicManager$IdentityAuthUploadEntryType.leftImages)){
			 request.setPicture(new File(lastLeftPath));
		} else if(type.equals(UploadPicManager$IdentityAuthUploadEntryType.RightImage)){
			 request.setPicture(new File(lastRightPath));
		}else if(type.equals(UploadPicManager$IdentityAuthUploadEntryType.MiddleImages)){
			 request.setPicture(new File(lastMiddlePath));
		}
		
		// The base64 request is built per slot type, so the server knows which photo it receives.
		HttpRequest httpRequest = AppRequestFactory.createBase64_upload(this, request, type);
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// Only a reply with successful "1" marks the slot uploaded.
				Logger.ee("content="+content);
				closeLoading();
				try {
					// optString turns a numeric 1 into "1", so both reply forms count as success.
					// A body that is not JSON is only logged, and the flag stays false.
					if ("1".equals(new JSONObject(String.valueOf(content)).optString("successful"))) {
						setUploadImageState(type);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onStart() {
				super.onStart();
				showLoading("正在上传...");
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				Logger.ee("error="+error.toString());
				ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
			}
		});
		
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	/**
	 * Writes the bitmap as a JPEG at quality 100, replacing any file at filepath. It returns true
	 * only when writing, flushing and closing finish without an exception.
	 */
	public static boolean saveImage(Bitmap bmp, String filepath) {
		boolean blnReturn = false;
		try {
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(filepath, false));
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
			blnReturn = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return blnReturn;
	}
	
	@Override
	public void onClick(View v)
	{
		// A tap with no text extra always goes through commitAction.
		if (v == btnIdentityAuth)
		{
//			判断是否是从新版可提现金额页，和认证问题页过来的
			if ("authenticate_problem.html".equals(text)||"old_withdraw_identity_t".equals(text)
					||"authenticate.html?returnUrl=investor/youyong_application_step1".equals(text)||"authenticate.html?PpMoneyReturn=investor/withdrawIndex.html".equals(text)) {
				judgeAndGPage();
			}else{
				commitAction();
			}
		}
		else if (v == leftPhoto)
		{
			// Each slot tap records which slot is targeted and makes a fresh temp path before the
			// dialog opens. The result then lands in that slot.
			currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardFrontImage;
			tempPath = SDCardUtils.getCameraImgPath(CopyOfIdentityAuthActivity.this, System.currentTimeMillis() + ".jpg");
			PicDialogUtils.setIsEnableSelectedPic(text);
			PicDialogUtils.showOpenPhotoDialogFor(CopyOfIdentityAuthActivity.this, tempPath);
		}
		else if (v == rightPhoto)
		{
			currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardBackImage;
			tempPath = SDCardUtils.getCameraImgPath(CopyOfIdentityAuthActivity.this, System.currentTimeMillis() + ".jpg");
			PicDialogUtils.setIsEnableSelectedPic(text);
			PicDialogUtils.showOpenPhotoDialogFor(CopyOfIdentityAuthActivity.this, tempPath);
		}
		else if (v == userCenterPhotoIv)
		{
			currentType = UploadPicManager$UserUploadEntryType.IdentityAuthUserImage;
			// The avatar uses the head-portrait directory and skips setIsEnableSelectedPic, so
			// text does not affect its picker.
			tempPath = SDCardUtils.getHeadPortraitPath(CopyOfIdentityAuthActivity.this, System.currentTimeMillis() + ".jpg");			
			PicDialogUtils.showOpenPhotoDialogFor(CopyOfIdentityAuthActivity.this, tempPath);
		}
		else if(v == middlePhoto)
		{
			currentType = UploadPicManager$UserUploadEntryType.RealNameAuthIdCardContImage;
			tempPath = SDCardUtils.getHeadPortraitPath(CopyOfIdentityAuthActivity.this, System.currentTimeMillis() + ".jpg");
			PicDialogUtils.setIsEnableSelectedPic(text);
			PicDialogUtils.showOpenPhotoDialogFor(CopyOfIdentityAuthActivity.this, tempPath);
		}
	}
	
	private void commitAction()
	{
		// The front flag is not checked here. identityAuthAction and goToPage check it before
		// anything is saved or routed.
		if(!lastMiddletSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传身份证背面照片");
		}
		else if (!lastRightSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传手持身份证照片");
		}
		else if(!AccountManager.isIdCard())
		{
			DialogUtils.showUnIdCardDialog(CopyOfIdentityAuthActivity.this, userConfirmObserverImpl, null);
		}
		else
		{
			// The button is disabled and unhooked so a second tap cannot send a duplicate request
			// while the first is pending.
			btnIdentityAuth.setEnabled(false);
			btnIdentityAuth.setOnClickListener(null);
			
			// These texts skip the server state check and go to goToPage, which re-checks all
			// three flags before routing.
			if("old_withdraw_identity_t".equals(text)||"authenticate_problem.html".equals(text)||"authenticate.html?returnUrl=investor/youyong_application_step1".equals(text)){
				goToPage();
			}else{
				// The observer must be set before the load starts. Its reply either re-enables the
				// button (state 0) or continues into identityAuthAction.
				IdentityAuthManager.setLoadIdentityAuthInfoObserver(loadIdentityAuthInfoObserverImpl);
				IdentityAuthManager.loadIdentityAuthInfo(CopyOfIdentityAuthActivity.this, AccountManager.getCustomerId(), IdentityAuthManager$IdentityEntryType.Home);
			}
			
			// Whatever the outcome, the button comes back after 3000 ms, so a lost reply cannot
			// leave it disabled for good.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					setBtnIdentityAuthEnable();
				}
			}, 3000);
		}
	}
	
	private CopyOfIdentityAuthActivity$LoadIdentityAuthInfoObserverImpl loadIdentityAuthInfoObserverImpl = new CopyOfIdentityAuthActivity$LoadIdentityAuthInfoObserverImpl(this);

	/**
	 * 若是问题界面或者是可提现金额页，认证不同的图片只需要判断是否上传即可
	 */
	private void judgeAndGPage() {
		// Checks slots in the order front, back, hand-held, and only the first missing one is
		// reported.
		if(!lastLeftSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传身份证正面照片");
		}
		else if(!lastMiddletSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传身份证背面照片");
		}
		else if (!lastRightSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传手持身份证照片");
		}
		else
		{
			byEntryTypeGoPage();
		}
		
	}
	/**
	 * 最后跳转页面的逻辑处理
	 */
	private void goToPage() {
		// Same front, back, hand-held checks as judgeAndGPage; commitAction reaches this after its
		// own checks pass.
		if(!lastLeftSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传身份证正面照片");
		}
		else if(!lastMiddletSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传身份证背面照片");
		}
		else if (!lastRightSuc)
		{
			ToastUtils.showToast(CopyOfIdentityAuthActivity.this, "请上传手持身份证照片");
		}
		else
		{
			byEntryTypeGoPage();
		}
	}
	
	/**
	 * Reached from LoadIdentityAuthInfoObserverImpl when the state is not 0. It returns silently
	 * unless all three slots are uploaded or prefilled.
	 */
	final synchronized void identityAuthAction()
	{
		if(!lastLeftSuc)
		{
			return;
		}
		if(!lastMiddletSuc)
		{
			return;
		}
		if(!lastRightSuc)
		{
			return;
		}
		
		createSaveAuthIdentity();
	}
	
	/**
	 * Reattaching this activity as the listener undoes the detach done in commitAction.
	 */
	final void setBtnIdentityAuthEnable()
	{
		btnIdentityAuth.setEnabled(true);
		btnIdentityAuth.setOnClickListener(this);
	}
	
	/**
	 * 获取老用户的授权身份证信息
	 */
	final void loadOldUserIdImage()
	{
			// Fetches the photos the user already has on file, so they show without a new upload.
			HttpRequest httpRequest = AppRequestFactory.createIsIdentityAuth();
			httpRequest.setResponseHandler(new ResponseHandler()
			{
				@Override
				public void onStart() 
				{
					super.onStart();
					showLoading("");
				}
				
				@Override
				public void onSuccess(Object content)
				{
					super.onSuccess(content);
					
					Logger.e("the result is onSuccess : %s",String.valueOf(content));
					closeLoading();
					
					IsIdentityAuth isIdentityAuth = new Gson().fromJson(String.valueOf(content), IsIdentityAuth.class);
					
					
					if(isIdentityAuth!= null)
					{
						
						// These texts use commonDo, which also looks at the sign-auth data. Other
						// texts use the plain prefill below.
						if("authenticate_problem.html".equals(text)||"old_withdraw_identity_t".equals(text)||"authenticate.html?returnUrl=investor/youyong_application_step1".equals(text)){
							commonDo(isIdentityAuth);
						}else{
							if(isIdentityAuth != null)
							{
								final IdentityAuthData identityAuthData = isIdentityAuth.getData();
								if(identityAuthData != null)
								{
									// The back path is stored here but not shown. The middle slot
									// stays editable and its flag unset until the user uploads it.
									lastLeftPath = identityAuthData.getFrontPic();
									lastRightPath = identityAuthData.getHandPic();
									lastMiddlePath = identityAuthData.getBackPic();
									// A prefilled slot is shown, then locked by disabling it and
									// removing its listener, and it counts as uploaded.
									if(!TextUtils.isEmpty(lastLeftPath))
									{
										ImageLoader.getInstance().displayImage(lastLeftPath, leftPhoto);
										leftPhoto.setEnabled(false);
										leftPhoto.setOnClickListener(null);
										lastLeftSuc = true;
									}
									
									 if(!TextUtils.isEmpty(lastRightPath)){
			                			ImageLoader.getInstance().displayImage(lastRightPath, rightPhoto);
										rightPhoto.setEnabled(false);
										rightPhoto.setOnClickListener(null);
										lastRightSuc = true;
									}
								}
								
								
								
							}
						}

						
					}
				}
				
				@Override
				public void onFailure(Exception error)
				{
					super.onFailure(error);
					closeLoading();
					ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
				}
				
				@Override
				public void onBadConnected()
				{
					super.onBadConnected();
					closeLoading();
					ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
				}
			});
			
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}

	/**
	 * 根据签名认证数据回显已上传的证件照
	 * @param isIdentityAuth
	 */
	final void commonDo(IsIdentityAuth isIdentityAuth) {
		// Returns early with no data, which leaves every slot as it was.
		final IdentityAuthData identityAuthData = isIdentityAuth.getData();
		if (identityAuthData == null) return;
		lastLeftPath = identityAuthData.getFrontPic();
		lastRightPath = identityAuthData.getHandPic();
		lastMiddlePath = identityAuthData.getBackPic();
		// When sign-auth data exists, its front and back values decide whether those server photos
		// are shown and locked.
		SignCardAuthData signAuthPicData = IdentityAuthManager.getSignAuthPicData();
		if(identityAuthData != null && signAuthPicData!=null){
			String frontPic = signAuthPicData.getFrontPic();
			// Locks the front slot only for a non-empty value other than "1". For example,
			// frontPic "1" leaves the slot editable and its flag false.
			if(!TextUtils.isEmpty(frontPic)&&!frontPic.equals("1")){
				ImageLoader.getInstance().displayImage(lastLeftPath, leftPhoto);
				leftPhoto.setEnabled(false);
				leftPhoto.setOnClickListener(null);
				lastLeftSuc = true;
			}
			
			String backPic = signAuthPicData.getBackPic();
			if(!TextUtils.isEmpty(backPic)&&!backPic.equals("1")){
				ImageLoader.getInstance().displayImage(lastMiddlePath, middlePhoto);
				middlePhoto.setEnabled(false);
				middlePhoto.setOnClickListener(null);
				lastMiddletSuc = true;
			}
			
			// The hand-held slot locks whenever the server has a path for it, whatever the
			// sign-auth data says.
			if(!TextUtils.isEmpty(lastRightPath)){
				ImageLoader.getInstance().displayImage(lastRightPath, rightPhoto);
				rightPhoto.setEnabled(false);
				rightPhoto.setOnClickListener(null);
				lastRightSuc = true;
			}

		}else{
			if(!TextUtils.isEmpty(lastLeftPath)){
				ImageLoader.getInstance().displayImage(lastLeftPath, leftPhoto);
				leftPhoto.setEnabled(false);
				leftPhoto.setOnClickListener(null);
				lastLeftSuc = true;
			}
			if(!TextUtils.isEmpty(lastRightPath)){
				ImageLoader.getInstance().displayImage(lastRightPath, rightPhoto);
				rightPhoto.setEnabled(false);
				rightPhoto.setOnClickListener(null);
				lastRightSuc = true;
			}
		}
	}

	
	/**
	 * Saves the authentication and navigates on success. On failure or bad connection it shows an
	 * error toast.
	 */
	final void createSaveAuthIdentity()
	{
		// Has no onStart override, so this request opens no loading dialog of its own.
		HttpRequest httpRequest = AppRequestFactory.createSaveAuthIdentity();
		httpRequest.setResponseHandler(new ResponseHandler()
		{

			@Override
			public void onSuccess(Object content)
			{
				super.onSuccess(content);
				closeLoading();
				
				try
				{
					// Any reply other than successful "1" gets the network toast. A body that is
					// not JSON is only logged, and the user stays on the page.
					JSONObject obj = new JSONObject(String.valueOf(content));
					
					if(obj != null)
					{
						String successful = obj.optString("successful");
						
						if("1".equals(successful))
						{
							byEntryTypeGoPage();
						}
						else
						{
							ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
						}
					}
					else
					{
						ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Exception error)
			{
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
			}
			
			@Override
			public void onBadConnected()
			{
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(CopyOfIdentityAuthActivity.this, R.string.net_not_connected);
			}
		});
		
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}

/*
 * Drives the real-name verification screen: the user fills three ID photo slots (front, back,
 * hand-held) and a profile photo, each picked through a photo dialog, returned in
 * onActivityResult, re-saved as a JPEG and uploaded. onClick records the target slot in
 * currentType and a scratch path in tempPath before opening the dialog, and onActivityResult reads
 * both back to choose the view to update and the upload type to send. Successful uploads, or
 * pictures the server already holds (loadOldUserIdImage, commonDo), set the per-slot flags that
 * the submit button checks. Submitting asks IdentityAuthManager for the current auth state, saves
 * the verification once all three flags are set, and byEntryTypeGoPage then uses the "text" extra
 * of the starting Intent to notify other screens or open a web page.
 */
package com.rallevel.alrozo.other.auth;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.dialogutil.LoadingDialogManager;
import com.rallevel.alrozo.other.api.identity.IdentityAuthData;
import com.rallevel.alrozo.other.api.identity.IsIdentityAuth;
import com.rallevel.alrozo.other.api.identity.SignCardAuthData;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.observer.AlrozoObserver;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.FileUtils;
import com.rallevel.alrozo.other.utils.ImageUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.utils.EntryUtil;
import com.rallevel.alrozo.utils.PicDialogUtils;

import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 身份认证页面
 * 
 */
public class IdentityAuthActivity extends BaseActivity implements
        OnClickListener {

    private TextView tvUserName, tvIdCard;
    private ImageView userCenterPhotoIv, middlePhoto;
    ImageView leftPhoto, rightPhoto;
    String photoPath;
    /** 上次界面上加载的图片路径 */
    String lastLeftPath, lastMiddlePath, lastRightPath;
    /**
     * Per-slot "uploaded" flags for the front (left) and hand-held (right) photos. They become
     * true after a reply with successful "1" or when the server already holds that picture, and
     * nothing in this class sets them back to false.
     */
    boolean lastLeftSuc = false, lastRightSuc = false;
    /**
     * Flag for the back (middle) slot. Only a successful upload or the signAuthPicData branch of
     * commonDo sets it; loadOldUserIdImage's plain branch leaves it untouched.
     */
    private boolean lastMiddletSuc = false;
    boolean imagecontent, imageleft, imageright;
    /**
     * Slot that the next image result belongs to. onClick sets it before opening the photo dialog,
     * and onActivityResult switches on it, so the two must agree or the image lands in the wrong
     * view.
     */
    UploadPicManager.UserUploadEntryType currentType = UploadPicManager.UserUploadEntryType.RealNameAuthIdCardFrontImage;
    /**
     * Final JPEG written for the current result; its name comes from the current time in
     * milliseconds, so each result gets a new file.
     */
    private String currentPath;
    /**
     * Scratch file the photo dialog is given. It is read on a camera result and deleted after
     * every handled result, and it survives recreation through onSaveInstanceState.
     */
    String tempPath;
    private String lastUserIconPath;
    FileUtils fileutils;
    /**
     * Parsed reply of loadOldUserIdImage; it stays null until that request succeeds, and isAuthed
     * reads it.
     */
    IsIdentityAuth identityAuth;
    /**
     * "0" after a camera result and "1" after a gallery result; passed unchanged to
     * createBase64_upload with each ID photo.
     */
    private String isFromPic;
    private Button btnIdentityAuth;
    /**
     * Registered in onCreate and removed in onDestroy, so a close-identify-page notification from
     * anywhere finishes this activity.
     */
    private UserCloseIdentifyPageObserverImpl userCloseIdentifyPageObserverImpl = new UserCloseIdentifyPageObserverImpl(
            this);
    /**
     * Entry key taken from the Intent's "text" extra in initData. onClick, commitAction,
     * loadOldUserIdImage and byEntryTypeGoPage compare it against fixed strings to pick their
     * paths; it stays null when the extra is absent.
     */
    String text;
    /**
     * Negative button of the no-ID-card dialog opened from initViews; pressing it closes this
     * screen.
     */
    OnClickListenerNegativeImpl onClickListenerNegativeImpl = new OnClickListenerNegativeImpl(
            this);
    private boolean isFrist = false;
    /**
     * Static nested listener holding the activity in a field, so it can finish it without being an
     * inner class.
     */
    private static class OnClickListenerNegativeImpl implements View.OnClickListener {
    	
    	private final IdentityAuthActivity act;
		
    	OnClickListenerNegativeImpl(IdentityAuthActivity act){
    		this.act = act;
    	}
    	
        @Override
        public void onClick(View v) {
            act.finish();
        }
    };

    /**
     * Observer passed to AlrozoAgent; handle simply finishes the activity it was built with.
     */
    private static class UserCloseIdentifyPageObserverImpl implements
            AlrozoObserver.UserCloseIdentifyPageObserver {

        private final IdentityAuthActivity act;

        UserCloseIdentifyPageObserverImpl(IdentityAuthActivity act) {
            this.act = act;
        }

        @Override
        public void handle() {
            act.finish();
        }
    }
    

    @Override
    public void initNavigationBarView() {
        setNavigationBarView(R.layout.layout_common_navigationbar);
        setNavigationTitle("实名认证");
    }

    /**
     * Binds the name and ID-number labels, the four image slots and the submit button, and routes
     * every click to this activity's onClick. The page data is filled in only after the user info
     * load calls back.
     */
    @Override
    public void initViews() {
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvIdCard = (TextView) findViewById(R.id.tv_user_id_card);
        leftPhoto = (ImageView) findViewById(R.id.iv_user_left_photo);
        leftPhoto.setOnClickListener(this);
        rightPhoto = (ImageView) findViewById(R.id.iv_user_right_photo);
        rightPhoto.setOnClickListener(this);
        middlePhoto = (ImageView) findViewById(R.id.iv_user_middle_photo);
        middlePhoto.setOnClickListener(this);
        userCenterPhotoIv = (ImageView) findViewById(R.id.iv_user_center_photo);
        userCenterPhotoIv.setOnClickListener(this);
        this.btnIdentityAuth = (Button) findViewById(R.id.id_btn_identity_auth);
        this.btnIdentityAuth.setOnClickListener(this);

        // 获取用户信息后再初始化页面数据
        AccountManager.loadUserInfo(AccountManager.getCustomerId(),
                new AccountManager.UserInfoObserver() {

                    @Override
                    public void handle() {
                        initData();
                        // initData runs first, so the labels are filled before this dialog
                        // appears. Confirming the dialog goes to userConfirmObserverImpl; its
                        // negative button closes the screen.
                        if (!AccountManager.isIdCard()) {
                            DialogUtils
                                    .showUnIdCardDialog(
                                            IdentityAuthActivity.this,
                                            userConfirmObserverImpl,
                                            onClickListenerNegativeImpl);
                        }
                    }
                });
    }


    /**
     * Writes the bitmap as a JPEG at quality 100, replacing any file at savePath. It returns true
     * only when compress, flush and close all finish without an exception; on any exception the
     * stack trace is printed and false is returned.
     */
    public static boolean saveImage(Bitmap bmp, String savePath) {
	    boolean isSaveSuccess = false;
        try {
            //用于写入的输出字节流
            OutputStream os = new BufferedOutputStream(new FileOutputStream(savePath,false));
            //压缩图片
            bmp.compress(Bitmap.CompressFormat.JPEG,100,os);
            
            os.flush();
            os.close();
            //完成！
            isSaveSuccess = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return isSaveSuccess;
    }


    /**
     * Handles only RESULT_OK. Request 3022 reads the picture from tempPath and 3021 from the
     * gallery URI; both save a new JPEG into currentPath and fall through to the shared cleanup
     * and slot switch. Request 3025 is the crop result for the profile photo and returns early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3022) {
                // 拍照
            	isFromPic = "0";
				// A camera result carries no data here; the picture is read from tempPath, which
				// the dialog was given when the slot was clicked.
				currentPath = SDCardUtils.getCameraImgPath(
						IdentityAuthActivity.this, System.currentTimeMillis()
						+ ".jpg");
				// The decode limit is twice the screen width, for example 2160 for a
				// 1080-pixel-wide screen, and the result is saved as a new JPEG in currentPath.
				Bitmap bmp = ImageUtil.decodeBitmap(
						tempPath, DeviceUtil.getScreenWidth(this) * 2);
				ImageUtil.saveJPGE_After(bmp, currentPath);	
            } else if (requestCode == 3021) {
                // 本地相册
                isFromPic = "1";
                // The selected image's file path is read from the DATA column of the returned URI,
                // then decoded and re-saved into currentPath the same way as a camera result.
                ContentResolver resolver = getContentResolver();
                Uri uri = data.getData();
                String filePathStr = "";
                Cursor cursor = resolver.query(uri, null, null, null, null);
                // If the query gives no cursor, no row or no path column, the result is ignored
                // and nothing is shown or uploaded.
                if (cursor != null && cursor.moveToNext()
                        && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                    filePathStr = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
					currentPath = SDCardUtils.getCameraImgPath(
							IdentityAuthActivity.this, System.currentTimeMillis()
							+ ".jpg");
					Bitmap bmp = ImageUtil.decodeBitmap(
							filePathStr, DeviceUtil.getScreenWidth(this) * 2);
					ImageUtil.saveJPGE_After(bmp, currentPath);	
                    cursor.close();
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
            } else if (requestCode == 3025) {
                // The crop activity wrote its output to currentPath (the "output" extra set
                // below), so that file is shown and uploaded as the profile photo. Returning here
                // keeps the slot switch from starting another crop.
                ImageLoader.getInstance().displayImage("file://" + currentPath,
                        userCenterPhotoIv, CommonUtils.getImageLoadingOptions());
                lastUserIconPath = currentPath;
                File fileDel = new File(tempPath);
                if (fileDel.exists()) {
                    fileDel.delete();
                }
                // Upload goes through submitHeaderIcon, which reads lastUserIconPath set just
                // above.
                this.submitHeaderIcon();
                return;
            }
            // The scratch file is no longer needed because the image now lives in currentPath.
            File fileDel = new File(tempPath);
            if (fileDel.exists()) {
                fileDel.delete();
            }
            // currentType still holds the slot chosen in onClick, or the value restored in
            // onCreate after recreation. Each ID slot shows the local file, records its path in
            // the matching last*Path field and uploads it.
            switch (currentType) {
                case RealNameAuthIdCardFrontImage:
                    ImageLoader.getInstance().displayImage(
                            "file://" + currentPath, leftPhoto,
                            CommonUtils.getImageLoadingOptions());
                    lastLeftPath = currentPath;
                    // UploadImage reads lastLeftPath, so assigning it above must come before this
                    // call; the same holds for the other two slots.
                    UploadImage(new File(currentPath),
                            UploadPicManager.IdentityAuthUploadEntryType.leftImages);
                    break;
                case RealNameAuthIdCardContImage:
                    ImageLoader.getInstance().displayImage(
                            "file://" + currentPath, middlePhoto,
                            CommonUtils.getImageLoadingOptions());
                    lastMiddlePath = currentPath;
                    UploadImage(new File(currentPath),
                            UploadPicManager.IdentityAuthUploadEntryType.MiddleImages);
                    break;
                case RealNameAuthIdCardBackImage:
                    ImageLoader.getInstance().displayImage(
                            "file://" + currentPath, rightPhoto,
                            CommonUtils.getImageLoadingOptions());
                    lastRightPath = currentPath;
                    UploadImage(new File(currentPath),
                            UploadPicManager.IdentityAuthUploadEntryType.RightImage);
                    break;
                // The profile photo is not uploaded yet: it is first sent to a crop activity,
                // whose result comes back under request code 3025.
                case IdentityAuthUserImage:
                    Intent intent = new Intent();
                    intent.setAction("com.android.camera.action.CROP");
                    intent.setDataAndType(Uri.fromFile(new File(currentPath)),
                            "image/*");
                    intent.putExtra("output",
                            Uri.parse("file://" + currentPath));
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);// 裁剪框比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 500);// 输出图片大小
                    intent.putExtra("outputY", 500);
                    // Asks for a square 500 by 500 crop written to currentPath instead of returned
                    // inside the result Intent, which is why the 3025 branch reads the file.
                    intent.putExtra("return-data", false);
                    startActivityForResult(intent,
                            3025);
                    // Returning skips nothing further; the upload happens when the crop result
                    // arrives.
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads one ID photo and, on a reply with successful "1", marks its slot through
     * setUploadImageState. The loading dialog opens in onStart and is closed in every other
     * callback.
     */
    private void UploadImage(File file, UploadPicManager.IdentityAuthUploadEntryType type) {
        UploadPicRequest request = new UploadPicRequest();
        request.setCUSTOMER_ID(AccountManager.getCustomerId());
        // The attached picture comes from the slot's last*Path field chosen by type; the three
        // types map to the front, hand-held and back slots.
        if (type.equals(UploadPicManager.IdentityAuthUploadEntryType.leftImages))
            request.setPicture(new File(lastLeftPath));
        else if (type.equals(UploadPicManager.IdentityAuthUploadEntryType.RightImage))
            request.setPicture(new File(lastRightPath));
        else if (type.equals(UploadPicManager.IdentityAuthUploadEntryType.MiddleImages))
            request.setPicture(new File(lastMiddlePath));

        // type and isFromPic go with the request, so the reply belongs to the slot named by type
        // even if the user opens another slot meanwhile.
        HttpRequest resultRequest = AppRequestFactory
                .createBase64_upload(this, request, type, isFromPic);
        resultRequest.setResponseHandler(new ResponseHandler() {

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                // Both connection failure and request failure leave the slot flag unchanged, so
                // the user can pick the photo again to retry.
                closeLoading();
                ToastUtils
                        .showToast(IdentityAuthActivity.this,
                                R.string.network_exception_alert);
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                Logger.ee("error=" + error.toString());
                ToastUtils
                        .showToast(IdentityAuthActivity.this,
                                R.string.network_exception_alert);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Opened here and closed in onSuccess, onFailure and onBadConnected.
                showLoading("正在上传...");
            }

            @Override
            public void onSuccess(Object content) {
                // Only a reply with successful "1" marks the slot as uploaded.
                super.onSuccess(content);
                Logger.ee("content=" + content);
                closeLoading();
                // A reply that is not JSON throws here; the catch only prints it, so the slot
                // stays unmarked and no message is shown.
                try {
                    Logger.ee("上传成功"+"_________"+"hehe"+"---" + content);
                    if ("1".equals(new JSONObject(String.valueOf(content)).optString("successful"))) {
                        setUploadImageState(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        resultRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Sets only the flag for the given type; null or any other type changes nothing. Flags are
     * never cleared here, so re-uploading a slot after a failure keeps an earlier success.
     */
    final void setUploadImageState(UploadPicManager.IdentityAuthUploadEntryType type) {
        if (type != null) {
            if (type == UploadPicManager.IdentityAuthUploadEntryType.leftImages) {
                lastLeftSuc = true;
            }
            if (type == UploadPicManager.IdentityAuthUploadEntryType.MiddleImages) {
                lastMiddletSuc = true;
            }
            if (type == UploadPicManager.IdentityAuthUploadEntryType.RightImage) {
                lastRightSuc = true;
            }
        }
    }

    /**
     * Uploads the cropped profile photo at lastUserIconPath with the plain upload request. On
     * success the user info's photo URL is replaced with the photo base URL plus the returned
     * path.
     */
    private void submitHeaderIcon() {
        UploadPicRequest request = new UploadPicRequest();
        request.setCUSTOMER_ID(AccountManager.getCustomerId());
        request.setPicture(new File(lastUserIconPath));
        HttpRequest resultRequest = AppRequestFactory
                .createUploadPicRequest(request);
        resultRequest.setResponseHandler(new ResponseHandler() {

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                ToastUtils
                        .showToast(IdentityAuthActivity.this,
                                R.string.network_exception_alert);
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                ToastUtils
                        .showToast(IdentityAuthActivity.this,
                                R.string.network_exception_alert);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("正在上传...");
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                try {
                    closeLoading();
                    JSONObject result = new JSONObject(content.toString());
                    // optInt returns 0 when "successful" is missing, so such a reply changes
                    // nothing and shows no message.
                    if (result.optInt("successful") == 1) {
                        JSONObject data = result.optJSONObject("data");
                        // If "data" is missing, data is null and this line throws; the catch
                        // prints it and the stored URL is not updated.
                        String path = data.optString("path");
                        AccountManager
                                .getUserCenterInfo()
                                .setUrl(
                                        AlrozoApp.getApiConfig()
                                                .getPhotoBaseUrl() + path);
                        // The URL is plain concatenation: a base of "B/" and a path of "p.jpg"
                        // give "B/p.jpg", so any separator has to come from one of the two parts.
                        if (PicDialogUtils.uploadEntryType != UploadPicManager.UserUploadEntryType.WeScoreImage) {
                            ToastUtils.showToast(IdentityAuthActivity.this,
                                    "图片上传成功~");
                        }
                    }
                } catch (Exception e) {
                    // Also catches non-JSON replies; the loading dialog was already closed at the
                    // top of the try.
                    e.printStackTrace();
                }
            }
        });
        resultRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Called from the user info callback in initViews. It fills the labels and profile photo from
     * the loaded user info, then, only when the Intent has a "text" extra, stores it and asks the
     * server for pictures already on file.
     */
    final void initData() {
        UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();
        if (userCenterInfo != null) {
            setUserName(userCenterInfo.getName());
            setUserIdCard(userCenterInfo.getIdcard());
            setUserImageIcon(userCenterInfo.getUrl());
        }
        Intent intent = getIntent();
        // Without this extra text stays null, loadOldUserIdImage never runs and identityAuth stays
        // null, so isAuthed is false.
        if (intent.hasExtra("text")) {
            text = (String) intent.getSerializableExtra("text");
            loadOldUserIdImage();
        }
    }

    /**
     * Null or empty names show as an empty label instead of leaving earlier text in place;
     * setUserIdCard does the same for the ID number.
     */
    private void setUserName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        } else {
            tvUserName.setText("");
        }
    }

    /**
     * The submit button validates and submits; each image view records its slot in currentType and
     * a new scratch path in tempPath before the photo dialog opens, so the later result is routed
     * correctly.
     */
    @Override
    public void onClick(View view) {
        if (view == this.btnIdentityAuth) {
            // This check and the isAuthed check below are independent: there is no return here, so
            // the isAuthed check still runs afterwards.
            if ("authenticate_problem.html".equals(text)
                    || "old_withdraw_identity_t".equals(text)
                    || "authenticate.html?returnUrl=investor/youyong_application_step1"
                    .equals(text)
                    || "authenticate.html?PpMoneyReturn=investor/withdrawIndex.html"
                    .equals(text)
                    || "com.rallevel.alrozo.jyd.indentity.html"
                    .equals(text)) {
                judgeAndGPage();
            }
            // isAuthed can only be true after loadOldUserIdImage has parsed an auth reply;
            // otherwise the full submit path in commitAction runs.
            if (isAuthed()) {
                judgeAndGPage();
            } else {
                commitAction();
            }
        } else if (view == leftPhoto) {
            // 身份证正面照
            this.currentType = UploadPicManager.UserUploadEntryType.RealNameAuthIdCardFrontImage;
            // The file name uses the current time in milliseconds, so each click gets a new
            // scratch file.
            tempPath = SDCardUtils.getCameraImgPath(
                    IdentityAuthActivity.this, System.currentTimeMillis()
                            + ".jpg");

            // text is passed to PicDialogUtils before the dialog opens; the profile photo branch
            // below does not make this call.
            PicDialogUtils.setIsEnableSelectedPic(text);
            PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
        } else if (view == rightPhoto) {
            // The hand-held slot first shows a reminder dialog; currentType and tempPath are set
            // only when its button is pressed, so dismissing the reminder leaves them as they
            // were.
            LoadingDialogManager.showDialogWithListener(this, R.layout.idcard_upload_conremind_dialog, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // “去上传”按钮
                    LoadingDialogManager.dismissDialog();
                    // 手持身份证照
                    currentType = UploadPicManager.UserUploadEntryType.RealNameAuthIdCardBackImage;
                    tempPath = SDCardUtils.getCameraImgPath(
                            IdentityAuthActivity.this, System.currentTimeMillis()
                                    + ".jpg");

                    PicDialogUtils.setIsEnableSelectedPic(text);
                    PicDialogUtils.showOpenPhotoDialogFor(IdentityAuthActivity.this, tempPath);

                }
            }, "弹框提示");

        } else if (view == userCenterPhotoIv) {
            // 个人头像
            this.currentType = UploadPicManager.UserUploadEntryType.IdentityAuthUserImage;
            // The profile photo and the back slot take their scratch path from
            // getHeadPortraitPath, while the front and hand-held slots use getCameraImgPath.
            tempPath = SDCardUtils.getHeadPortraitPath(this, System
                    .currentTimeMillis() + ".jpg");
            PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
        } else if (view == middlePhoto) {
            // 身份证背面照
            this.currentType = UploadPicManager.UserUploadEntryType.RealNameAuthIdCardContImage;
            // Back-of-card slot; its result is uploaded as MiddleImages and marks lastMiddletSuc.
            tempPath = SDCardUtils.getHeadPortraitPath(this, System
                    .currentTimeMillis() + ".jpg");
            PicDialogUtils.setIsEnableSelectedPic(text);
            PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
        }
    }

    /**
     * Restores the pending slot and scratch path before anything else, because an image result can
     * arrive after the system recreated the activity. It also registers the close observer, which
     * onDestroy removes again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start there is no saved state and currentType keeps its field default, the
        // front slot.
        if (savedInstanceState != null) {
            tempPath = savedInstanceState.getString("tempPath");
            currentType = (UploadPicManager.UserUploadEntryType) savedInstanceState.getSerializable("currentType");
        }
        setContentView(R.layout.activity_auth_entrance);
        AlrozoAgent.getAlrozoAgent().addCloseIdentifyPageObserver(
                userCloseIdentifyPageObserverImpl);
    }

    /**
     * Saves the two values onActivityResult needs to route a result that comes back after
     * recreation; the keys must match those read in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tempPath", tempPath);
        outState.putSerializable("currentType", currentType);
    }

    /**
     * 三张照片都上传成功后保存认证信息
     */
    final synchronized void identityAuthAction() {
        // Saves the verification only when all three slots are marked; if any flag is false
        // nothing happens and no message is shown.
        if (this.lastLeftSuc && this.lastMiddletSuc && this.lastRightSuc) {
            createSaveAuthIdentity();
        }
    }

    /**
     * Unregisters the observer added in onCreate so the agent does not keep calling a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userCloseIdentifyPageObserverImpl != null) {
            AlrozoAgent.getAlrozoAgent().removeUserCloseIdentifyPageObserver(
                    userCloseIdentifyPageObserverImpl);
        }
    }

    /**
     * 用户选择未实名认证 再确定后调用
     */
    final static class UserConfirmObserverImpl implements DialogUtils.UserConfirmObserver {

        private final IdentityAuthActivity act;

        UserConfirmObserverImpl(IdentityAuthActivity act) {
            this.act = act;
        }

        /**
         * Sends the text entered in the no-ID-card dialog through IdentityAuthManager; its
         * completion is reported to the activity's userUploadIdObserverImpl.
         */
        @Override
        public void handle(String curEntryText) {
            IdentityAuthManager.uploadIdCardReq(curEntryText, act,
                    this.act.userUploadIdObserverImpl);
        }
    }

    /**
     * Completion handler for uploadIdCardReq: closes the dialog and reloads the user info with a
     * null observer, so initData does not run again.
     */
    static class UserUploadIdObserverImpl implements
            IdentityAuthManager.UserUploadIdObserver {
        final IdentityAuthActivity act;

        UserUploadIdObserverImpl(IdentityAuthActivity act) {
            this.act = act;
        }

        @Override
        public void handle() {
            DialogUtils.closeDialog();
            AccountManager.loadUserInfo(AccountManager.getCustomerId(), null);
        }
    }

    /**
     * Field initializers run during construction, so these observers already exist when initViews
     * and commitAction pass them on.
     */
    UserConfirmObserverImpl userConfirmObserverImpl = new UserConfirmObserverImpl(
            this);

    UserUploadIdObserverImpl userUploadIdObserverImpl = new UserUploadIdObserverImpl(
            this);

    /**
     * 提交按钮 相关动作
     */
    private void commitAction() {
        // Checks the back and hand-held flags and asks for a missing one. If the account has no ID
        // card yet, the ID dialog is shown; otherwise the button is locked and the submission
        // starts.
        if (!this.lastMiddletSuc) {
            ToastUtils.showToast(this, "请上传身份证背面照片");
            return;
        } else if (!this.lastRightSuc) {
            ToastUtils.showToast(this, "请上传手持身份证照片");
            return;
        } else {
            // 这里是身份验证是否实名认证的提示
            if (!AccountManager.isIdCard()) {
                DialogUtils.showUnIdCardDialog(IdentityAuthActivity.this,
                        userConfirmObserverImpl, null);
            } else {
                // Disabling the button and dropping its listener blocks repeated taps while a
                // submission runs; setBtnIdentityAuthEnable restores both.
                this.btnIdentityAuth.setEnabled(false);
                this.btnIdentityAuth.setOnClickListener(null);
                // For these three texts goToPage checks all three flags and routes directly,
                // without asking for the auth state or saving.
                if ("old_withdraw_identity_t".equals(text)
                        || "authenticate_problem.html".equals(text)
                        || "authenticate.html?returnUrl=investor/youyong_application_step1"
                        .equals(text)) {
                    goToPage();
                } else {
                    // The observer must be set before the load starts, because the result reaches
                    // this activity only through it.
                    IdentityAuthManager
                            .setLoadIdentityAuthInfoObserver(this.loadIdentityAuthInfoObserverImpl);
                    IdentityAuthManager
                            .loadIdentityAuthInfo(IdentityAuthActivity.this,
                                    AccountManager.getCustomerId(),
                                    IdentityAuthManager.IdentityEntryType.Home);
                }

                // Re-enables the button 3000 ms after a submit, for example a tap at 0 s works
                // again from 3 s on, whether or not the request has answered.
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
     * Re-enables the submit button and reattaches this activity as its listener; used by the
     * 3-second delay and by the "processing" reply.
     */
    final void setBtnIdentityAuthEnable() {
        this.btnIdentityAuth.setEnabled(true);
        this.btnIdentityAuth.setOnClickListener(this);
    }

    /**
     * Receives the auth state asked for in commitAction. Code 0 gives a "processing, do not
     * resubmit" toast and unlocks the button; any other code goes on to identityAuthAction, which
     * saves only when all three slots are marked.
     */
    static class LoadIdentityAuthInfoObserverImpl implements IdentityAuthManager.LoadIdentityAuthInfoObserver {

        final IdentityAuthActivity act;

        LoadIdentityAuthInfoObserverImpl(IdentityAuthActivity act) {
            this.act = act;
        }

        @Override
        public void handle(IdentityAuthManager.IdentityEntryType entryType, int code) {
            if (code == 0) {
                ToastUtils.showToast(act, "实名认证处理中，请勿重复提交");
                act.setBtnIdentityAuthEnable();
            } else {
                act.identityAuthAction();
            }
        }
    }

    private LoadIdentityAuthInfoObserverImpl loadIdentityAuthInfoObserverImpl = new LoadIdentityAuthInfoObserverImpl(this);

    /**
     * Sends the save request with no loading dialog of its own; closeLoading is still called so a
     * dialog left open elsewhere is closed. On successful "1" it routes by entry text; any other
     * value shows the network alert.
     */
    final void createSaveAuthIdentity() {
        HttpRequest request = AppRequestFactory.createSaveAuthIdentity();
        request.setResponseHandler(new ResponseHandler() {

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                // A bad connection or a failure shows the network alert; the user can submit
                // again.
                ToastUtils.showToast(IdentityAuthActivity.this,
                        R.string.network_exception_alert);
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                ToastUtils.showToast(IdentityAuthActivity.this,
                        R.string.network_exception_alert);
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                closeLoading();
                try {
                    // A reply that is not JSON throws here and the catch only prints it, so the
                    // user sees neither a message nor navigation.
                    JSONObject result = new JSONObject(String.valueOf(content));
                    if (result != null) {
                        boolean success = "1".equals(result
                                .optString("successful"));
                        if (success) {
                            byEntryTypeGoPage();
                        } else {
                            ToastUtils
                                    .showToast(
                                            IdentityAuthActivity.this,
                                            R.string.network_exception_alert);
                        }
                    } else {
                        ToastUtils.showToast(IdentityAuthActivity.this,
                                R.string.network_exception_alert);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * 根据入口信息，前往相关页面
     */
    final void byEntryTypeGoPage() {
        // Routes after verification by comparing text against fixed entry strings, in order; the
        // first match wins. Most branches notify a page-refresh observer with the same string and
        // finish, and the catch-all below relies on hasOwnBranch to leave the later texts to the
        // later branches.
        SignCardAuthData signAuthPicData = IdentityAuthManager
                .getSignAuthPicData();
        // signAuthPicData is read once here and used only by the authenticate_problem.html branch.
        if ("authenticate.html?PpMoneyReturn=investor/withdrawIndex.html"
                .equals(text)) {
            AlrozoAgent
                    .getAlrozoAgent()
                    .notifyUserRefreshH5PageByStateObserver(
                            "authenticate.html?PpMoneyReturn=investor/withdrawIndex.html");
            finish();
        } else if ("com.rallevel.alrozo.jyd.indentity.html".equals(text)) {
            AlrozoAgent
                    .getAlrozoAgent()
                    .notifyUserRefreshH5PageByStateObserver(
                            "com.rallevel.alrozo.jyd.indentity.html");
            finish();
        } else if ("authenticate.html?returnUrl=investor/youyong_application_step1"
                .equals(text)) {
            AlrozoAgent
                    .getAlrozoAgent()
                    .notifyUserRefreshH5PageByStateObserver(
                            "authenticate.html?returnUrl=investor/youyong_application_step1");
            finish();
        } else if ("authenticate.html?returnUrl=nowGetMoney1".equals(text)) {// 如果是nowGetMoney1页面点击，回调h5的方法，刷新页面
            AlrozoAgent.getAlrozoAgent()
                    .notifyUserRefreshH5PageByStateObserver(
                            "authenticate.html?returnUrl=nowGetMoney1");
            finish();
        } else if ("social_contact.html".equals(text)) {
            AlrozoAgent.getAlrozoAgent()
                    .notifyUserRefreshH5PageByStateObserver(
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
                .equals(text)) {//(页面提现)
            AlrozoAgent
                    .getAlrozoAgent()
                    .notifyUserRefreshH5PageByStateObserver(
                            "authenticate.html?returnUrl=investor/withdrawMoney.html");
            finish();
        } else if ("authenticate.html?withdrawIndex&isCameraInvestor=false"
                .equals(text)) {
            AlrozoAgent
                    .getAlrozoAgent()
                    .notifyUserRefreshH5PageByStateObserver(
                            "authenticate.html?withdrawIndex&isCameraInvestor=false");
            finish();
        } else if ("authenticate_problem.html".equals(text)
                && signAuthPicData != null) {
            // Reached only when signAuthPicData exists; with it null this text is not in
            // hasOwnBranch, so it falls into the catch-all below and is notified as
            // "isCameraInvestor=false".
            AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("authenticate_problem.html");
            finish();
        } else if (!TextUtils.isEmpty(text) && !hasOwnBranch(text)) {
            // Every non-empty text not matched above and not handled by the branches further down
            // ends up in this branch. Two values get their own notification, and any other value
            // notifies with "isCameraInvestor=false".
            if ("isCameraInvestor=true".equals(text)) {
                AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("isCameraInvestor=true");
                finish();
            } else if(text.equals("new_withdraw_identity_t")){
                AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("new_withdraw_identity_t");
                finish();
            }else{
                AlrozoAgent.getAlrozoAgent().notifyUserRefreshH5PageByStateObserver("isCameraInvestor=false");
                finish();
            }
        } else if (IdentityAuthManager.IdentityEntryType.SOCAIL_RED_WALLET == IdentityAuthManager
                .getCurIdentityEntryType()) {
            // Reached when text is null, empty or one of the hasOwnBranch texts and the current
            // entry type is SOCAIL_RED_WALLET; it takes priority over the text checks below.
            AlrozoAgent.getAlrozoAgent()
                    .notifyUserRefreshSocialPageObserver();
            finish();
        } else {
            // Every text checked here is in hasOwnBranch or is null or empty; "zhichang", for
            // example, skips the catch-all and reaches this branch, which closes the common web
            // view, selects the Cash tab and finishes.
            if (!TextUtils.isEmpty(text) && "zhichang".equals(text)) {// 处理职场去提现的跳转实名验证
                AlrozoAgent.getAlrozoAgent().notifyUserCloseCommonWebviewActivityObserver();
                AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(
                        EntryUtil.EntranceMainPageTabType.Cash);
                finish();
            } else if (!TextUtils.isEmpty(text) && "new_withdraw_identity_t".equals(text)) {//(互动去提现的跳转实名验证)
                AlrozoAgent.getAlrozoAgent().notifyRefreshRepaymentObserver();
                finish();
            } else if (!TextUtils.isEmpty(text) && "old_withdraw_identity_t".equals(text)) {//(互动去提现的跳转实名验证)
                AlrozoAgent.getAlrozoAgent().notifyRefreshRepaymentObserver();
                finish();
            } else if (!TextUtils.isEmpty(text) && "minenewfragment".equals(text)) {//我的页面去提现的验证
                // For a customer id of 123 the URL ends in
                // "/nowGetMoney1.html?custId=123&cash=wallet&channel=android&is_appSource=app",
                // appended to the common API base.
                IntentUtils.showCommonWebViewActivity(this, AlrozoApp.getApiConfig().getApiCommonUrl() + "/nowGetMoney1.html?" + "custId="
                        + AccountManager.getCustomerId() + "&cash=wallet&channel=android&is_appSource=app");
                finish();
            } else if (!TextUtils.isEmpty(text) && "redwallet".equals(text)) {
                AlrozoAgent.getAlrozoAgent()
                        .notifyUserRefreshSocialPageObserver();
                finish();
            } else if (IdentityAuthManager.IdentityEntryType.Friend == IdentityAuthManager
                    .getCurIdentityEntryType()) {
                // Only for the Friend entry type: "shejiao" and "fail" open their own pages, and
                // any other text, including null, refreshes the social page and finishes.
                if (!TextUtils.isEmpty(text) && "shejiao".equals(text)) {
                    // 处理悬赏社交的跳转实名验证
                    IntentUtils
                            .showCommonWebViewActivity(
                                    this,
                                    AlrozoApp.getApiConfig().getApiCommonUrl()
                                            + "/publish_beg4reward.html?"
                                            + "custId="
                                            + AccountManager.getCustomerId()
                                            + "&cash=normal&channel=android&is_appSource=app");
                    finish();
                } else if (!TextUtils.isEmpty(text) && "fail".equals(text)) {
                    // This path opens the page but does not call finish, so this activity stays
                    // beneath it.
                    IntentUtils
                            .showCommonWebViewActivity(
                                    this,
                                    AlrozoApp.getApiConfig().getApiCommonUrl()
                                            + "/seek_rewards_be_completed.html?"
                                            + "custId="
                                            + AccountManager.getCustomerId()
                                            + "&cash=normal&channel=android&is_appSource=app");
                } else {
                    AlrozoAgent.getAlrozoAgent()
                            .notifyUserRefreshSocialPageObserver();
                    finish();
                }
            } else {
                // "returnUrl=" is passed through as the refresh key itself; "credit_file" just
                // closes; anything else, including null text, opens the withdraw index page.
                if (!TextUtils.isEmpty(text) && text.equals("returnUrl=")) {
                    AlrozoAgent
                            .getAlrozoAgent()
                            .notifyUserRefreshH5PageByStateObserver(text);
                    finish();
                } else if (!TextUtils.isEmpty(text)
                        && text.equals("credit_file")) {
                    finish();
                } else {
                    // As with the "fail" page, finish is not called here, so the user returns to
                    // this screen from the web page.
                    IntentUtils.showCommonWebViewActivity(this,
                            AlrozoApp.getApiConfig().getApiCommonUrl()
                                    + "/withdrawIndex.html?" + "custId="
                                    + AccountManager.getCustomerId()
                                    + "&cash=normal&channel=android&is_appSource=app");
                }
            }
        }
    }

    /**
     * Lists the texts handled by the later else branch, so the catch-all does not take them. A
     * text added to that branch must also be added here, or the catch-all answers it with
     * "isCameraInvestor=false".
     */
    private static boolean hasOwnBranch(String text) {
        return "zhichang".equals(text) || "old_withdraw_identity_t".equals(text)
                || "minenewfragment".equals(text) || "redwallet".equals(text)
                || "shejiao".equals(text) || "fail".equals(text)
                || "returnUrl=".equals(text) || "credit_file".equals(text);
    }

    /**
     * True only when the parsed reply, its data and an isAuth of 1 are all present; any null along
     * the chain gives false.
     */
    private boolean isAuthed() {
        return identityAuth != null
                && identityAuth.getData() != null
                && identityAuth.getData().getIsAuth() == 1;
    }

    /**
     * Checks the flags in the order front, back, hand-held and names the first missing photo in a
     * toast; only when all three are set does it route through byEntryTypeGoPage. goToPage below
     * applies the same checks.
     */
    private void judgeAndGPage() {
        if (!this.lastLeftSuc) {
            ToastUtils.showToast(this, "请上传身份证正面照片");
            return;
        } else if (!this.lastMiddletSuc) {
            ToastUtils.showToast(this, "请上传身份证背面照片");
            return;
        } else if (!this.lastRightSuc) {
            ToastUtils.showToast(this, "请上传手持身份证照片");
            return;
        } else {
            byEntryTypeGoPage();
        }
    }

    /**
     * Used by commitAction for its three direct-routing texts; a missing photo stops the flow with
     * a toast.
     */
    private void goToPage() {
        if (!this.lastLeftSuc) {
            ToastUtils.showToast(this, "请上传身份证正面照片");
            return;
        } else if (!this.lastMiddletSuc) {
            ToastUtils.showToast(this, "请上传身份证背面照片");
            return;
        } else if (!this.lastRightSuc) {
            ToastUtils.showToast(this, "请上传手持身份证照片");
            return;
        } else {
            byEntryTypeGoPage();
        }
    }

    // 获取旧的身份证、证件照数据
    final void loadOldUserIdImage() {
        // Asks whether pictures are already on file and stores the parsed reply in identityAuth
        // for isAuthed. Slots with a stored picture show the remote image, are locked against new
        // picks and count as uploaded.
        HttpRequest request = AppRequestFactory.createIsIdentityAuth();
        request.setResponseHandler(new ResponseHandler() {

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                // Same as in createSaveAuthIdentity: shows the network alert.
                ToastUtils.showToast(IdentityAuthActivity.this,
                        R.string.network_exception_alert);
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                ToastUtils.showToast(IdentityAuthActivity.this,
                        R.string.network_exception_alert);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows the loading dialog with an empty message; every callback closes it again.
                showLoading("");
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                Logger.e("the result is onSuccess : %s", String.valueOf(content));
                closeLoading();
                Gson gson = new Gson();
                // Gson fills an IsIdentityAuth from the reply; identityAuth keeps this value for
                // later isAuthed checks.
                identityAuth = gson.fromJson(String.valueOf(content),
                        IsIdentityAuth.class);
                if (identityAuth != null) {
                    // These three texts use commonDo, which can also lock the back slot; other
                    // texts can lock only the front and hand-held slots.
                    if ("authenticate_problem.html".equals(text)
                            || "old_withdraw_identity_t".equals(text)
                            || "authenticate.html?returnUrl=investor/youyong_application_step1"
                            .equals(text)) {
                        commonDo(identityAuth);
                    } else {
                        if (identityAuth != null
                                && identityAuth.getData() != null) {
                            IdentityAuthData identityAuthData = identityAuth
                                    .getData();
                            lastLeftPath = identityAuthData.getFrontPic();
                            lastRightPath = identityAuthData.getHandPic();
                            // The back path is stored but not shown here, and its flag is not set,
                            // so the back photo still has to be uploaded.
                            lastMiddlePath = identityAuthData.getBackPic();
                            if (!TextUtils.isEmpty(lastLeftPath)) {
                                ImageLoader.getInstance().displayImage(
                                        lastLeftPath, leftPhoto);
                                // Disabling the view and removing its listener stops the user from
                                // replacing a picture the server already has.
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
        });
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Applies stored pictures for the three special entry texts. Returns early when the reply has
     * no data; otherwise the three server paths replace the local last*Path values before any slot
     * is shown.
     */
    final void commonDo(IsIdentityAuth identityAuth) {
        IdentityAuthData identityAuthData = identityAuth.getData();
        if (identityAuthData == null) {
            return;
        }
        lastLeftPath = identityAuthData.getFrontPic();
        lastRightPath = identityAuthData.getHandPic();
        lastMiddlePath = identityAuthData.getBackPic();
        SignCardAuthData signAuthPicData = IdentityAuthManager
                .getSignAuthPicData();
        // With signAuthPicData present, the front and back slots are locked only when its matching
        // field is non-empty and not "1", while the hand-held slot depends only on the server
        // path.
        if (identityAuthData != null && signAuthPicData != null) {
            String frontPic = signAuthPicData.getFrontPic();
            // Shows lastLeftPath, the server path, while the decision uses signAuthPicData's
            // frontPic; the back slot below works the same way.
            if (!TextUtils.isEmpty(frontPic) && !frontPic.equals("1")) {
                ImageLoader.getInstance().displayImage(lastLeftPath, leftPhoto);
                leftPhoto.setEnabled(false);
                leftPhoto.setOnClickListener(null);
                lastLeftSuc = true;
            }
            String backPic = signAuthPicData.getBackPic();
            if (!TextUtils.isEmpty(backPic) && !backPic.equals("1")) {
                ImageLoader.getInstance().displayImage(lastMiddlePath,
                        middlePhoto);
                middlePhoto.setEnabled(false);
                middlePhoto.setOnClickListener(null);
                lastMiddletSuc = true;
            }
            // The hand-held slot is locked whenever the server returned a non-empty path, in both
            // branches.
            if (!TextUtils.isEmpty(lastRightPath)) {
                ImageLoader.getInstance().displayImage(lastRightPath,
                        rightPhoto);
                rightPhoto.setEnabled(false);
                rightPhoto.setOnClickListener(null);
                lastRightSuc = true;
            }
        } else {
            // Without signAuthPicData only the front and hand-held slots can be locked; the back
            // slot keeps its current state.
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
     * Null or empty ID numbers show as an empty label.
     */
    private void setUserIdCard(String userIdCard) {
        if (!TextUtils.isEmpty(userIdCard)) {
            tvIdCard.setText(userIdCard);
        } else {
            tvIdCard.setText("");
        }
    }

    /**
     * Loads the profile image only for a non-empty URL; otherwise the view keeps whatever it
     * already shows.
     */
    private void setUserImageIcon(String userImageIconPath) {
        if (!TextUtils.isEmpty(userImageIconPath)) {
            ImageLoader.getInstance().displayImage(userImageIconPath,
                    userCenterPhotoIv);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFrist = false;
    }
}

/*
 * Handles the image upload response started by MainActivity.uploadPicture. onStart shows a loading
 * dialog, and a bad connection or any other failure closes it and shows the common failure toast.
 * On success it parses the response as JSON and acts only when successful is 1, building the photo
 * URL as the API photo base plus the returned path. That URL is stored on the user center info,
 * then routed by upload entry type to the mine fragment or to DialogUtils.
 */
package com.rallevel.alrozo.main;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

import org.json.JSONObject;

class UploadResponseHandler extends ResponseHandler {

    final MainActivity activity;

    UploadResponseHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onBadConnected() {
        super.onBadConnected();
        activity.closeLoading();
        ToastUtils.showToast(activity, R.string.common_failure);
    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
        activity.closeLoading();
        ToastUtils.showToast(activity, R.string.common_failure);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading("正在上传...");
    }

    @Override
    public void onSuccess(Object response) {
        super.onSuccess(response);
        try {
            activity.closeLoading();
            // Parsing errors, and a missing data object that makes optJSONObject return null, end
            // in the catch below with nothing stored.
            JSONObject jsonObject = new JSONObject(response.toString());
            int successful = jsonObject.optInt("successful");
            if (successful == 1) {
                String path = jsonObject.optJSONObject("data").optString("path");
                AccountManager.getUserCenterInfo().setUrl(
                        AlrozoApp.getApiConfig().getPhotoBaseUrl() + path);
                // The success toast reads PicDialogUtils' entry type and is skipped for score
                // images.
                if(PicDialogUtils.uploadEntryType != UserUploadEntryType.WeScoreImage){
                	ToastUtils.showToast(activity, "图片上传成功~");
                }
                // With base B and path p the stored URL is B followed directly by p, with no
                // separator added.
                String str = AlrozoApp.getApiConfig().getPhotoBaseUrl() + path;
                if(UploadPicManager.getCurUploadEntryType()!=null){
                	if(UploadPicManager.getCurUploadEntryType() == UserUploadEntryType.MineUserImage){
                		if (activity.mineFragment != null) {
                			activity.mineFragment.loadUserInfo();
                		}
                	}else if(UploadPicManager.getCurUploadEntryType() == UserUploadEntryType.WeScoreImage){
                		DialogUtils.setPhotoPath(str, activity.uploadImagePath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs the app's main screen: onCreate registers five observers with the AlrozoAgent singleton,
 * reads login or register extras, then builds the dock and shows tab 0, and onDestroy removes the
 * same observers. DockView's static current-tab index is the shared state that onActivityResult,
 * onResume and back handling read to decide which fragment to refresh or route to. Images follow a
 * fixed order: a camera (3022) or gallery (3021) result is scaled into a new JPEG at
 * cropImagePath, the crop screen (3025) rewrites that file, and the crop result is uploaded or
 * handed to AnswerPopupWindow.
 */
package com.rallevel.alrozo.main;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.creditfile.CreditFileFragment;
import com.rallevel.alrozo.creditlimit.CreditLimitFragment;
import com.rallevel.alrozo.home.fragment.HomeFragment;
import com.rallevel.alrozo.main.view.DockView;
import com.rallevel.alrozo.main.view.DockView.DockViewType;
import com.rallevel.alrozo.main.view.TabChangeListener;
import com.rallevel.alrozo.mine.MineNewFragment;
import com.rallevel.alrozo.other.api.bi.BIActiveEntity;
import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.api.gps.GpsRequestParam;
import com.rallevel.alrozo.other.api.home.HomeModel;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.BIGPSManager;
import com.rallevel.alrozo.other.manager.BIManager;
import com.rallevel.alrozo.other.manager.JPushManager.PushReceiverObserver;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.manager.UpgradeManager;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.ImageUtil;
import com.rallevel.alrozo.other.utils.NavigationControlViewUtil;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.DateUtil;
import com.rallevel.alrozo.wescore.WeScoreNewFragment;
import com.rallevel.alrozo.wescore.dialog.AnswerPopupWindow;

import java.io.File;
import java.util.Date;

/**
 * Hosts the four dock tabs and routes shared image results for camera, gallery and crop. It
 * registers with AlrozoAgent for login, tab, data-load, tip and token events.
 */
public class MainActivity extends BaseActivity implements TabChangeListener {
	
	Logger logger = new Logger(MainActivity.class);
	private DockView dockView;
	
	/** 主界面 */
    HomeFragment homeFragment;
    /** 授信分析 */
    private CreditLimitFragment creditLimitFragment;
    /** We评分 */
    private WeScoreNewFragment weScoreFragment;
    /** 我的 */
    MineNewFragment mineFragment;
    /** 我的档案 */
    private CreditFileFragment creditFileFragment;
    
    /**
     * Static so it can be set before this activity exists; LoginStateObserver runs it after each
     * successful login event.
     */
    static PushReceiverObserver pushReceiverObserver;
    /**
     * Taken from the custId extra, or from AccountManager when that is empty, then stored back
     * into AccountManager in onCreate.
     */
    private String customerId;
    /** 裁剪后的图片路径 */
    private String cropImagePath;
    /** 暂存图片路径 */
    private String tempImagePath;
    
	/** 上传图片路径 */
    String uploadImagePath;
    
    /**
     * Kept as fields so the instances registered in registerObservers are the same ones removed in
     * onDestroy.
     */
    private LoginTokenObserver loginTokenObserver = new LoginTokenObserver(this);
    private ArchiveTipObserver tipObserver = new ArchiveTipObserver(this);
    private HomePageMaskObserver dataLoadObserver = new HomePageMaskObserver(this);
    private LoginStateObserver loginStateObserver = new LoginStateObserver(this);
    private TabSelectionObserver userSelectedTabObserver = new TabSelectionObserver(this);
    
    /**
     * Set by the first back press on the home tab and cleared by ResetBackPressRunnable after 2500
     * ms; while set, the next back key ends the process.
     */
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Observers must be registered before showTab, since showTab notifies login-state
        // observers and this activity's LoginStateObserver should receive it.
        registerObservers();
        // Fills customerId, which the AccountManager call below stores.
        handleIntentExtras();
        // The registration toast shows once; clearing the flag keeps later launches from repeating
        // it.
        if (AccountManager.getRegisterState()) {
            ToastUtils.showToast(this, "注册成功,We积分+300");
            AccountManager.setFromRegister(false);
        }
        AccountManager.setCustomerId(customerId);
        NavigationControlViewUtil.hideNavigationH(flContent);
        setupDock();
        // Shows the home fragment and records index 0, which onResume and back handling read
        // later.
        showTab(0);
        DockView.setCurrentTabIdx(0);

        // The active-user event is sent only when BIManager reports that uploading is enabled.
        if(BIManager.isUploadActive()){
        	BIManager.biUserActive(this, new BIActiveEntity());
        }
    }

    @Override
    public void initNavigationBarView() {
    }

    /**
     * Each BI extra, login or register, is reported and followed by a GPS record with business
     * code 2 for login and 1 for register. A failure while building or sending that record is
     * printed and does not stop onCreate.
     */
    private void handleIntentExtras() {
        Intent intent = getIntent();
        customerId = intent.getStringExtra("custId");
        if (TextUtils.isEmpty(customerId)) {
            customerId = AccountManager.getCustomerId();
        }
        
        if (intent.hasExtra("bi_extra_login_success")) {
            BIEntity biEntity = (BIEntity) intent.getSerializableExtra("bi_extra_login_success");
            BIManager.biUserBehavior(biEntity, this);
            
            // gps定位
            try {
				GpsRequestParam gpsRequestParam = new GpsRequestParam();
				gpsRequestParam.setBusiness_code("2");
				gpsRequestParam.setCreate_time(DateUtil.getStringOfDate(new Date(),DateUtil.DEFAULT_DATETIME_FORMAT_GPS));
				gpsRequestParam.setApp(DeviceUtil.getAppInfo(this));
				
				BIGPSManager.uploadGpsStoreLocation(gpsRequestParam);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        
        if (intent.hasExtra("bi_extra_register_success")) {
            BIEntity biEntity = (BIEntity) intent.getSerializableExtra("bi_extra_register_success");
            BIManager.biUserBehavior(biEntity, MainActivity.this);
            
            //用户内容——gps——>至后台
			try {
				GpsRequestParam gpsRequestParam = new GpsRequestParam();
				gpsRequestParam.setBusiness_code("1");
				gpsRequestParam.setCreate_time(DateUtil.getStringOfDate(new Date(),DateUtil.DEFAULT_DATETIME_FORMAT_GPS));
				gpsRequestParam.setApp(DeviceUtil.getAppInfo(MainActivity.this));
				
				BIGPSManager.uploadGpsStoreLocation(gpsRequestParam);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

    private void setupDock() {
        dockView = new DockView(this);
        // With the activity as delegate, dock taps arrive at onTabSelected.
        dockView.setDelegate(this);
        DockView.setCurrentTabIdx(DockViewType.DockViewHome.getDockViewType());
        ((RelativeLayout) findViewById(R.id.rl_dockView))
                .addView(dockView);
        dockView.setFrame(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. The Taobao authorization (request code 65535) goes to the
        // tab that started it; camera, gallery and crop results go to handleImageResult.
        if (resultCode == Activity.RESULT_OK) {
            //  图片回调公用
            if (requestCode == 65535 && DockView.getCurrentTabIdx() == 1 && creditLimitFragment != null) {// 授信申请
                creditLimitFragment.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 65535 && DockView.getCurrentTabIdx() == 2 && creditFileFragment != null) {// 授信档案
                creditFileFragment.onActivityResult(requestCode, resultCode, data);
            } else {
            	handleImageResult(requestCode, data);
            }
        } 
    }

    /**
     * Runs in two passes: a camera or gallery result makes a scaled copy and opens the cropper,
     * and the later crop result finishes the upload. Decoding targets twice the screen width, so a
     * 1080-pixel screen asks for 2160. Any exception in the chain is caught and printed.
     */
    private void handleImageResult(int requestCode, Intent data) {
		try {
			// 暂存图片路径处理
			if ((mineFragment != null && UploadPicManager.getCurUploadEntryType() == UserUploadEntryType.MineUserImage) ||
					UploadPicManager.getCurUploadEntryType() == UserUploadEntryType.WeScoreImage) {
				// The temporary capture path comes from the fragment or popup that launched the
				// picker, chosen by the current upload entry type.
				tempImagePath = UploadPicManager.getCurUploadEntryType() == UserUploadEntryType.MineUserImage ? MineNewFragment.getTempPath() : AnswerPopupWindow.getTempPath();
			}
            
			// 图片处理: 3022 拍照, 3021 相册, 3025 裁剪
			if (requestCode == 3022) {
                if (!TextUtils.isEmpty(tempImagePath)) {
                    // Named by the current time in milliseconds, so each capture writes a new
                    // file.
                    cropImagePath = SDCardUtils.getCameraImgPath(this,
                            System.currentTimeMillis() + ".jpg");
                    ImageUtil.saveJPGE_After(ImageUtil.decodeBitmap(
                            tempImagePath, (DeviceUtil.getScreenWidth(this) * 2)),
                            cropImagePath);
                }
            } else if (requestCode == 3021) {
                // Gallery results carry a content Uri; the _data column of the query gives the
                // file path to decode.
                Uri uri = data.getData();
                Cursor cursor =  this.getContentResolver().query(uri, null, null, null, null);
                if(cursor != null && cursor.moveToNext()){
                	String path = cursor.getString(cursor.getColumnIndex("_data"));
                	 cropImagePath = SDCardUtils.getCameraImgPath(this,
                             System.currentTimeMillis() + ".jpg");
                     ImageUtil.saveJPGE_After(ImageUtil.decodeBitmap(
                             path, (DeviceUtil.getScreenWidth(this) * 2)),
                             cropImagePath);
                     cursor.close();
                }
            } else if(requestCode == 3025){
            	// The crop intent wrote its output to cropImagePath, so that file is the cropped
            	// image.
            	uploadImagePath = cropImagePath;
            	File file = new File(tempImagePath);
            	if(file.exists()){
					file.delete();
				}
				if (UserUploadEntryType.WeScoreImage != UploadPicManager.getCurUploadEntryType()) {
					 uploadPicture();
				} else {
					AnswerPopupWindow.setPicTaskIcon(uploadImagePath);
				}
				// Returning here keeps the crop result from starting another crop below.
				return ;
            }
            // Camera and gallery results also end by removing the temporary capture file.
            File file = new File(tempImagePath);
            if(file.exists()){
				file.delete();
			}
			
			// Both MineUserImage and WeScoreImage continue to the cropper with cropImagePath; any
			// other entry type stops here.
			switch (UploadPicManager.getCurUploadEntryType()) {
			case MineUserImage:
				if (requestCode == 3022) {
					if (!TextUtils.isEmpty(tempImagePath)) {
						startCropActivity();
					} else {
						startCropActivity();
					}
				} else {
					startCropActivity();
				}
				break;
			case WeScoreImage:
				startCropActivity();
				break;
			default:
				break;
		}

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Every call first sends a successful login event, which runs LoginStateObserver's location,
	 * push and observer steps; positions outside 0 to 3 show nothing.
	 */
	void showTab(int position) {
        AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(true);
        if (position == 0) {
            showFragment(getHomeFragment());
        } else if (position == 1) {
            showFragment(getCreditLimitFragment());
        } else if (position == 2) {
            showFragment(getWeScoreFragment());
        } else if (position == 3) {
            showFragment(getMineFragment());
        }
    }

    /**
     * Each tab getter creates its fragment on first use and on later calls reuses it, asking it to
     * reload its data.
     */
    private Fragment getWeScoreFragment() {
        if (weScoreFragment == null) {
            weScoreFragment = new WeScoreNewFragment();
        } else {
        	weScoreFragment.wescoreIndexScoreReq(false, false);
        }
        return weScoreFragment;
    }

    private Fragment getMineFragment() {
        if (mineFragment == null) {
            mineFragment = new MineNewFragment();
        } else {
            mineFragment.loadData();
        }
        return mineFragment;
    }

    private Fragment getCreditLimitFragment() {
        if (creditLimitFragment == null) {
            creditLimitFragment = new CreditLimitFragment();
        } else {
            creditLimitFragment.loadData(false);
        }
        return creditLimitFragment;
    }

    private HomeFragment getHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        } else {
            homeFragment.loadHomeData(false);
        }
        return homeFragment;
    }

    /**
     * Ends the app by killing its own process; onKeyDown calls it on the second back press.
     */
    private void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        finish();
    }

    public static void setPushReceiverObserver(PushReceiverObserver observer) {
        MainActivity.pushReceiverObserver = observer;
    }

    /**
     * Posts a ToastRunnable through a new Handler; the runnable calls showToast, which skips empty
     * text.
     */
    void showToastDelayed(String content) {
        new Handler().postAtTime(new ToastRunnable(this, content), 1500);
    }

    void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, text);
        }
    }

    /**
     * Refreshes the home banner whenever a tab other than home is chosen; onPause passes 1 so
     * leaving the activity also refreshes it.
     */
    private void refreshHomeIfNeeded(int position) {
        if (position != 0 && homeFragment != null) {
            homeFragment.refreshBanner();
        }
    }

    private void registerObservers() {
        AlrozoAgent.getAlrozoAgent()
                .addLoginStateObservers(loginStateObserver);
        AlrozoAgent.getAlrozoAgent()
                .addUserSelectedTabObserver(userSelectedTabObserver);
        AlrozoAgent.getAlrozoAgent().addDataLoadObserver(
                dataLoadObserver);
        AlrozoAgent.getAlrozoAgent().addCreditStartLineTextTipObserver(
                tipObserver);
        AlrozoAgent.getAlrozoAgent().addUserLoginTokenObserver(
                loginTokenObserver);
    }

    /**
     * From any other tab, back returns to home; on home the first press shows the exit prompt and
     * arms backPressedOnce for 2500 ms.
     */
    public void handleBackPress() {
        if (DockView.getCurrentTabIdx() != 0) {
            showTab(0);
            DockView.setCurrentTabIdx(0);
            return;
        }
        ToastUtils.showToast(this, R.string.press_again_to_exit);
        backPressedOnce = true;
        new Handler().postDelayed(new ResetBackPressRunnable(this), 2500);
    }

    @Override
    public void onTabSelected(int position) {
        // The selected fragment is shown before the banner refresh, so switching to tab 2 shows
        // the score fragment and then refreshes home's banner if home exists.
        showTab(position);
        refreshHomeIfNeeded(position);
    }

    @Override
    public void initViews() {
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // Removes the same five observers registered in onCreate, stops the upgrade service and
        // sets AlrozoApp's resume flag back to true.
        AlrozoAgent.getAlrozoAgent().removeUserSelectedTabObserver(userSelectedTabObserver);
        AlrozoAgent.getAlrozoAgent().removeDataLoadObserver(dataLoadObserver);
        AlrozoAgent.getAlrozoAgent().removeCreditStartLineTextTipObserver(tipObserver);
        AlrozoAgent.getAlrozoAgent().removeLoginStateObserver(loginStateObserver);
        AlrozoAgent.getAlrozoAgent().removeUserLoginTokenObserver(loginTokenObserver);
        UpgradeManager.stopService(this);
        AlrozoApp.setisOnResume(true);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// A second back press within the 2500 ms window exits; otherwise handleBackPress switches
    	// tab or arms the window.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		if (backPressedOnce) {
				exitApp();
				return true;
			}
    		handleBackPress();
    		return false;
    	}
    	return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onPause() {
		super.onPause();
		refreshHomeIfNeeded(1);
	}

    @Override
    protected void onResume() {
        super.onResume();
    	// With the dock built and the resume flag true, the current tab reloads: home and credit
    	// limit with true, and mine along with the repayment count. Tab 2 is not reloaded here.
    	// Otherwise the flag is set and the activity switches to tab 1.
    	if(dockView != null && AlrozoApp.getIsOnResume()){
    		int pos = DockView.getCurrentTabIdx();
    		if (pos == 0 && homeFragment != null) {//首页
    			homeFragment.loadHomeData(true);
    		}else if (pos == 1 && creditLimitFragment != null) {//授信分析
    			creditLimitFragment.loadData(true);
    		} else if (pos == 3 && mineFragment != null) {//我的
            	HomeModel.loadHomeRepaymentNum(null);
    			mineFragment.loadData();
            }
    	}else{
    		AlrozoApp.setisOnResume(true);
    		showTab(1);
        	DockView.setCurrentTabIdx(1);
    	}
    	// A share marked as coming from the score screen is cleared once this screen resumes.
    	if(ShareWhere.Form_we_score == ShareManager.getShareWhere()){
    		ShareManager.setShareWhere(null);
    	}
    	
    	// The upgrade service starts only on the home tab and only while no APK upload is running.
    	if(DockView.getCurrentTabIdx() == 0 && !UpgradeManager.getUploadingApk()){
    		UpgradeManager.startService(this);
    	}
    }

	/**
	 * 上传档案头像-网络请求
	 */
    private void uploadPicture() {
        // Sends the image at uploadImagePath with the stored customer ID; UploadResponseHandler
        // shows progress and applies the returned photo URL.
        UploadPicRequest uploadPicRequest = new UploadPicRequest();
        uploadPicRequest.setCUSTOMER_ID(AccountManager.getCustomerId());
        uploadPicRequest.setPicture(new File(uploadImagePath));

        HttpRequest uploadPicHttpRequest = AppRequestFactory
                .createUploadPicRequest(uploadPicRequest);
        uploadPicHttpRequest.setResponseHandler(new UploadResponseHandler(this));
        uploadPicHttpRequest.start(AlrozoApp.getAppInstance().getHttpEngine());
    }
    
    /**
     * 进入图片裁剪程序
     */
	private void startCropActivity() {
      // Uses the system crop action with cropImagePath as both input and output, so the cropped
      // 500 by 500 square replaces the scaled copy. return-data false keeps the image out of the
      // result Intent, and request code 3025 brings control back to handleImageResult.
      Intent intent = new Intent();
      intent.setAction("com.android.camera.action.CROP");
      File file = new File(cropImagePath);
      intent.setDataAndType(Uri.fromFile(file), "image/*");
      intent.putExtra("output", Uri.parse("file://" + cropImagePath));
      intent.putExtra("crop", "true");
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("outputX", 500);
      intent.putExtra("outputY", 500);
      intent.putExtra("return-data", false);
      startActivityForResult(intent, 3025);
  }

}

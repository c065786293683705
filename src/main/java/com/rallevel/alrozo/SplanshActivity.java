/*
 * Splash screen that shows the splash layout without status or navigation bar, with a
 * JavaScript-enabled WebView. It opens a BI connection when no token is stored, logs the device
 * resolution, then asks ServerMaintenanceManager for the maintenance status and starts address
 * location. The status result goes to a MaintenanceLoadHandler bound to this activity.
 * scheduleStart waits 800 ms before running SplashLoginCheck, and goToStartActivity opens
 * StartActivity and closes the splash.
 */
package com.rallevel.alrozo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.base.BaseApplication.AddressLocationServiceImpl;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AddressLocationManager;
import com.rallevel.alrozo.other.manager.BIManager;
import com.rallevel.alrozo.other.manager.ServerMaintenanceManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.base.BaseApplication;

@SuppressLint({"SetJavaScriptEnabled"})
public class SplanshActivity
  extends BaseActivity
{
  // Set in onCreate to the most recently created instance; goToStartActivity builds its Intent
  // from it.
  public static Context mContext;
  WebView webView;
  
  // new Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
  // such as the main thread; SplashLoginCheck then runs there 800 ms later.
  final void scheduleStart()
  {
    new Handler().postDelayed(new SplashLoginCheck(this), 800L);
  }
  
  // Relies on mContext, so it works only after onCreate has run; finish() keeps the back button
  // from returning to the splash.
  final void goToStartActivity(String paramString)
  {
    startActivity(new Intent(mContext, StartActivity.class));
    finish();
  }
  
  @Override
  public void initNavigationBarView() {}
  
  @Override
  public void initViews() {}
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_layout);
    hideStatusBar();
    setNavigationBarGone();
    this.webView = ((WebView)findViewById(R.id.splash_webview));
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    this.webView.setWebChromeClient(new WebChromeClient());
    // Connects only when no BI token is cached, so a later splash reuses the existing token.
    if (TextUtils.isEmpty(BIManager.getBIConnectToken())) {
      BIManager.biUserConnect(this);
    }
    mContext = this;
    Logger.e("the device w*h is = %s ", new Object[] { DeviceUtil.getResolution(this) });
    // The handler gets this activity, so the maintenance result comes back to this splash
    // instance.
    ServerMaintenanceManager.getServerMainteanceStatue(new MaintenanceLoadHandler(this), this);
    AddressLocationManager.start(this, new BaseApplication.AddressLocationServiceImpl());
  }
  
  @Override
  protected void setNavigationBarView(int layoutResID)
  {
    super.setNavigationBarView(layoutResID);
  }
}

/*
 * Same splash setup as SplanshActivity: full-screen splash layout, JavaScript WebView, a BI
 * connection when no token exists, resolution logging and the start of address location. The only
 * difference is the maintenance status result, which goes to a MaintenanceSkipHandler instead. It
 * has neither the delayed login check nor the StartActivity launch.
 */
package com.rallevel.alrozo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.base.BaseApplication$AddressLocationServiceImpl;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AddressLocationManager;
import com.rallevel.alrozo.other.manager.BIManager;
import com.rallevel.alrozo.other.manager.ServerMaintenanceManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;

@SuppressLint({"SetJavaScriptEnabled"})
public class SplanshActivityT
  extends BaseActivity
{
  // Holds the last created instance, assigned in onCreate after the WebView and BI setup.
  public static Context mContext;
  WebView webView;
  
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
    // An empty or missing BI token triggers a new connection, and an existing one is reused.
    if (TextUtils.isEmpty(BIManager.getBIConnectToken())) {
      BIManager.biUserConnect(this);
    }
    mContext = this;
    Logger.e("the device w*h is = %s ", new Object[] { DeviceUtil.getResolution(this) });
    // The maintenance result is handed to MaintenanceSkipHandler, bound to this activity.
    ServerMaintenanceManager.getServerMainteanceStatue(new MaintenanceSkipHandler(this), this);
    AddressLocationManager.start(this, new BaseApplication$AddressLocationServiceImpl());
  }
  
  @Override
  protected void setNavigationBarView(int layoutResID)
  {
    super.setNavigationBarView(layoutResID);
  }
}

/*
 * Shows the about screen: the installed version name, an auto-advancing image pager and a
 * check-for-update button. The update check reads the local versionName and fetches the server's
 * version JSON on a worker thread. It parses that JSON into newVersion and newAddress, then posts
 * message 1 or 111 to handler, which hides the loading dialog and either shows a toast or opens
 * the update dialog. The pager timer is a self-reposting runnable started in onResume and removed
 * in onPause, and it shares index with onPageSelected and message 0. Screen, dialog and button
 * events go to TCAgent, with the label variant chosen by HelpAndCallbackFragment.judgeUserID.
 */
package com.rallevel.alrozo.module.help;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.module.help.fragment.HelpAndCallbackFragment;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.service.common.utils.AlrozoProgressLoadingDialog;
import com.rallevel.alrozo.utils.DeviceUtil;
import com.rallevel.alrozo.utils.Equipment_ToolsUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.ToastUtls;
import com.rallevel.alrozo.other.utils.UpdateUtils;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:关于Wecash闪银
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{

	private TextView tvVersionNum;
	private Dialog  vu_dialog;
	private Button update_btn,no_btn, yes_btn;
	private LinearLayout layout;
	private TextView content_text;
	private String channel;
	public String newVersion, newAddress;
	private Context context;
	public String version;
	private ViewPager guidVp;
	/**
	 * Pager images in page order; there are four pages, but the timer only cycles positions 0 to 2
	 * (see runnable).
	 */
	private int[] imageId = { R.drawable.about_001,
				R.drawable.about_002, R.drawable.about_003
				,R.drawable.splansh_};
	/**
	 * Created in a field initializer without a Looper, so it is bound to the thread that builds
	 * the activity; the worker in versionUpdate relies on this to touch dialogs safely from its
	 * messages. Message 0 moves the pager to index, 1 compares versions after a successful check,
	 * and 111 reports a failed check.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				guidVp.setCurrentItem(index);
				break;
			case 1:
				AlrozoProgressLoadingDialog.dismiss();
				// Compares the values Utils.getNum gives for the local and server version names;
				// only a strictly greater server value opens the update dialog, and an equal or
				// higher local value just shows a toast.
				int oldversion = Utils.getNum(version);
				int newversion = Utils.getNum(newVersion);
				if (oldversion>=newversion) {
					ToastUtls.tipLong(context, "版本已最新");
				}else{
					showVersionUpdateDialog();
				}
				break;
			case 111:
				AlrozoProgressLoadingDialog.dismiss();
				ToastUtls.tipLong(context, "服务器异常");
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Advances index and reposts itself before sending message 0, so it repeats every 4000 ms
	 * until stopTimer removes it. Example: index 1 becomes 2, and 2 wraps to 0; after a swipe to
	 * the last page, onPageSelected sets index to 3, which is not below 2, so the next tick
	 * returns to 0.
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			if(index < 2){
				index++;
			}else{
				index = 0;
			}
			//这里我们重复4秒
			handler.postDelayed(runnable, 4000);
			//通过handler控制页面的切换
			handler.sendEmptyMessage(0);
		}
	};
	/**
	 * Current pager position; it is written by runnable on each tick and by onPageSelected on
	 * swipes, so the timer continues from the page the user chose.
	 */
	private int index= 0;
	@Override
	protected int getLayoutResID() {
		
		return R.layout.activity_about;
	}

	@Override
	protected void initViews() {
		// The handler and the dialogs use context later, so initViews must run before any update
		// check.
		context = AboutActivity.this;
		channel = Equipment_ToolsUtils.getchannelNumber(context);
	
		showLeftBtn(R.drawable.back, this);
		update_btn = (Button) findViewById(R.id.examine_update_btn);
		update_btn.setOnClickListener(this);
		tvVersionNum=(TextView) findViewById(R.id.tvVersionNum);
		// If the version name cannot be read, the label is simply left unset and the pager is
		// still built below.
		try {
			String versionName = DeviceUtil.getClientVersion(this);
			tvVersionNum.setText(String.format(getString(R.string.help_about_Edition), versionName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		initViewPager();
	}
	
	@Override
	protected String getTitleStr() {
		return "关于Wecash闪银";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.examine_update_btn://检查更新
			// Each tap is logged under the label variant chosen by judgeUserID before the check
			// starts.
			if (HelpAndCallbackFragment.judgeUserID()) {
				TCAgent.onEvent(getApplicationContext(), "button", "关于Wecash闪银(已登录)-1-检查更新-点击");
			}else {
				TCAgent.onEvent(getApplicationContext(), "button", "关于Wecash闪银(未登录)-1-检查更新-点击");
			}
			versionUpdate();
			
			break;
		case R.id.public_title_left_iv://返回
			if (HelpAndCallbackFragment.judgeUserID()) {
				TCAgent.onEvent(getApplicationContext(), "button", "关于Wecash闪银(已登录)-1-返回-点击");
			}else {
				TCAgent.onEvent(getApplicationContext(), "button", "关于Wecash闪银(未登录)-1-返回-点击");
			}
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a new dialog on every call. Both buttons close the TCAgent page opened here, and the
	 * update button downloads from newAddress as stored by the last successful parse.
	 */
	private void showVersionUpdateDialog() {
		if (HelpAndCallbackFragment.judgeUserID()) {
			TCAgent.onPageStart(getApplicationContext(), "关于－新版本提示框(已登录)-跳入");
		}else {
			TCAgent.onPageStart(getApplicationContext(), "关于－新版本提示框(未登录)-跳入");
		}
		vu_dialog = new Dialog(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_version_update_layout, null);
		no_btn = (Button) view.findViewById(R.id.version_update_no_btn);
		yes_btn = (Button) view.findViewById(R.id.version_update_yes_btn);
		layout = (LinearLayout) view.findViewById(R.id.version_update_ll);
		content_text=(TextView) view.findViewById(R.id.version_update_text);
	
		no_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (HelpAndCallbackFragment.judgeUserID()) {
					TCAgent.onEvent(getApplicationContext(), "button", "关于－新版本提示框(已登录)-1-稍后-点击");
					TCAgent.onPageEnd(getApplicationContext(), "关于－新版本提示框(已登录)-跳出");
				}else {
					TCAgent.onEvent(getApplicationContext(), "button", "关于－新版本提示框(未登录)-1-稍后-点击");
					TCAgent.onPageEnd(getApplicationContext(), "关于－新版本提示框(未登录)-跳出");
				}
				vu_dialog.dismiss();
			}
		});
		yes_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (HelpAndCallbackFragment.judgeUserID()) {
					TCAgent.onEvent(getApplicationContext(), "button", "关于－新版本提示框(已登录)-1-更新-点击");
					TCAgent.onPageEnd(getApplicationContext(), "关于－新版本提示框(已登录)-跳出");
				}else {
					TCAgent.onEvent(getApplicationContext(), "button", "关于－新版本提示框(未登录)-1-更新-点击");
					TCAgent.onPageEnd(getApplicationContext(), "关于－新版本提示框(未登录)-跳出");
				}
				
				vu_dialog.dismiss();
				UpdateUtils.doloadAPK(newAddress, context);
				ToastUtls.tipLong(context, "下载地址："+newAddress);
			}
		});
	
		// The title feature has to be requested before setContentView, and dialogOperation resizes
		// the window only after show.
		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		vu_dialog.show();
		dialogOperation(vu_dialog);
	}
	private  void dialogOperation(Dialog dialog) {
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// 重新设置宽度为屏幕宽度的十分之九
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Divides before multiplying, so the remainder is dropped: a 1080 px screen gives 108 * 9
		// = 972, and so does a 1085 px screen.
		params.width = (width / 10) * 9 ;
		dialog.getWindow().setAttributes(params);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (HelpAndCallbackFragment.judgeUserID()) {
			TCAgent.onPageStart(getApplicationContext(), "关于Wecash闪银(已登录)-跳入");
		}else {
			TCAgent.onPageStart(getApplicationContext(), "关于Wecash闪银(未登录)-跳入");
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// TalkingData统计
		TCAgent.onPause(this);
		// Removing the runnable here pairs with startTimer in onResume, so a resumed activity has
		// one pending tick chain and a paused one has none.
		stopTimer();
	}
	@Override
	protected void onStop() {
		super.onStop();
		if (HelpAndCallbackFragment.judgeUserID()) {
			TCAgent.onPageEnd(getApplicationContext(), "关于Wecash闪银(已登录)-跳出");
		}else {
			TCAgent.onPageEnd(getApplicationContext(), "关于Wecash闪银(未登录)-跳出");
		}
		
	}
	//检查更新方法
	private void versionUpdate() {
		// The loading dialog is shown before the network test, so the offline branch and the
		// missing-package catch both dismiss it themselves; on the worker path, the handler
		// dismisses it for message 1 or 111.
		try {
			PackageInfo packageInfo = AboutActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
			version = packageInfo.versionName;//获取本地版本号
			AlrozoProgressLoadingDialog.show("加载中···");
			Logger.e(version+"版本号:"+packageInfo.versionName);
			if (NetWorkUtils.isNetworkConnected(context)) {
				new Thread(new Runnable() {
					public void run() {
						// Runs off the main thread because the HTTP call blocks; a null result
						// (non-200 status or a caught I/O error) and a failed parse both end as
						// message 111.
						String result =saveversionPost("http://android.appserver.example/androidapi/adr/version/index",channel);
						Logger.e("输出的："+result+"地址：http://android.appserver.example/androidapi/adr/version/index");
						if (result!=null) {
							if (parserHasPassOrNotResult(result)) {
								// The parse has already stored newVersion and newAddress before
								// this message is sent, so the handler reads them only after they
								// are written.
								Message msg=handler.obtainMessage(1);
								handler.sendMessage(msg);
							}else if (!parserHasPassOrNotResult(result)) {
								Message msg=handler.obtainMessage(111);
								handler.sendMessage(msg);
							}
						}else {
							Message msg=handler.obtainMessage(111);
							handler.sendMessage(msg);
						}
					}
				}).start();
			}else {
				AlrozoProgressLoadingDialog.dismiss();
				ToastUtils.showToast(this, R.string.net_not_connected);
			}
		} catch (PackageManager.NameNotFoundException e) {
			AlrozoProgressLoadingDialog.dismiss();
			e.printStackTrace();
		}
	}

	/**
	 * Sends a GET request with params as the fromMarket query value and passes the URL through
	 * ApiConfig.rewriteUrl. The response body is returned only for status 200; any other status or
	 * a caught exception yields null.
	 */
	public  String saveversionPost(String path, String params) {
		String result = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet(ApiConfig.rewriteUrl(path+"?fromMarket="+params)); 
		try {
			HttpResponse httpResponse = httpClient.execute(request);
			Logger.e("" + httpResponse.getStatusLine().getStatusCode());
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// 获取响应的数据
				Logger.e("" + httpResponse.getStatusLine().getStatusCode());
				 HttpEntity httpEntity = httpResponse.getEntity();
				 result = EntityUtils.toString(httpEntity);
				Logger.e("****234323:::"+result);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.e("" + e.getMessage());
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			Logger.e("" + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Logger.e("" + e.getMessage());
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 解析版本检查请求的返回结果，成功时保存新版本号和下载地址
	 * 
	 * @param json
	 * @return
	 */
	public boolean parserHasPassOrNotResult(String json) {
		// Returns true only when successful is 1, and in that case stores version_name and
		// dowmloadUrl from data, with optString giving an empty string for a missing key. A
		// successful value of 0 or any other value returns false, and malformed JSON or a missing
		// successful or data key is caught as JSONException and also returns false.
		boolean dataResult = false;
		if (null != json) {
			try {
				JSONObject object = new JSONObject(json);
				
				if (object.getInt("successful") == 1) {
					JSONObject data = object.getJSONObject("data");
					newVersion = data.optString("version_name");
					newAddress = data.optString("dowmloadUrl");
					dataResult = true;
				}else if (object.getInt("successful") == 0) {
					dataResult = false;
				}
			} catch (JSONException e) {
				dataResult = false;
				e.printStackTrace();
			}
		}
		return dataResult;
	}
	
	
	private void initViewPager(){
		guidVp = (ViewPager) findViewById(R.id.start_vp);
		List<View> views = new ArrayList<View>();
		// Inflates one page per image up front; the adapter then keeps these same view objects for
		// its whole life.
		for (int i = 0; i < imageId.length; i++) {
			View iv=LayoutInflater.from(this).inflate(R.layout.item_new_guide_image, null);
			ImageView imageView= (ImageView) iv.findViewById(R.id.new_guide_image);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageResource(imageId[i]);
			views.add(iv);
		}
		guidVp.setAdapter(new ViewPagerAdapter(views));
		guidVp.setOnPageChangeListener(this);
		
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		guidVp.getBottom();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		
		// Keeps a manual swipe from being undone by the next timer tick.
		index=  arg0;
	
	}
	
	/**
	 * Each page is its own key: instantiateItem adds the view and returns it, isViewFromObject
	 * compares identity, and destroyItem removes the same prebuilt view by position.
	 */
	class ViewPagerAdapter extends PagerAdapter {
		private final List<View> views;

		public ViewPagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public int getCount() {
			return views != null ? views.size() : 0;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	public void startTimer(){
		Logger.i("startTimer");
		handler.postDelayed(runnable, 4000);
	}
	public void stopTimer(){
		handler.removeCallbacks(runnable);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * 启动timer定时触发器，发送定时信息
		 */
		startTimer();
	}
}

/*
 * Base for the three registration forms: it inflates a shared layout with three inputs, a submit
 * button, an agreement checkbox, a protocol link and a city picker, then calls setupInputHints so
 * the subclass can label the inputs. A click on submit calls the subclass onSubmit, which
 * validates the inputs, fills a RegistThreeRequest and hands it to submitRegistration. That method
 * adds customer, location and device fields read from AlrozoApp and DeviceUtil, then sends the
 * request with a RegisterResponseHandler. If AlrozoApp has no net IP when onCreate runs, a
 * NetIpListener is registered and a lookup is requested. Static helpers let classes in the same
 * package reach the private submit toggle and location upload.
 */
package com.rallevel.alrozo.user.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.location.LocationRequest;
import com.rallevel.alrozo.other.api.register.RegistThreeRequest;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.WELocationManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.user.location.ProvinceListActivity;

/**
 * 注册的基类fragment
 */
public abstract class BaseStatusFragment extends Fragment implements
		View.OnClickListener {


	private TextView locationText;
	private ImageView locationIcon;
	protected TextView protocolText;
	private LoadingUtils loadingUtils;
	/**
	 * Passed as the listener of the email-sent dialog in showVerifyEmailDialog.
	 */
	private VerifyDialogListener verifyListener = new VerifyDialogListener(this);
	private View rootView;
	
	/**  
	 * wecashapp里面保存的netip
	 */  
	protected String netIp;
	private ImageView cityIcon;
	/**
	 * Registered with AlrozoAgent in onCreate only when AlrozoApp has no cached net IP.
	 */
	private NetIpListener netIpListener = new NetIpListener(this);
	protected CheckBox agreeCheckBox;
	
	protected View focusAnchor;
	
	protected EditText nameInput;
	
	protected EditText secondInput;
	
	protected EditText thirdInput;
	
	protected Button submitButton;
	
	String cachedText;
	
	protected abstract void onSubmit();

	/**
	 * 供同包的回调类切换提交按钮状态
	 */
	static void updateSubmitEnabled(BaseStatusFragment fragment, boolean enabled) {
		// The static form takes the target fragment explicitly, so a same-package class can reach
		// the private setter.
		fragment.setSubmitEnabled(enabled);
	}

	private void setSubmitEnabled(boolean b) {
		// submitButton is bound in onCreateView, so this must not run before the view exists.
		submitButton.setEnabled(b);
	}

	/**
	 * 供同包的回调类上传定位信息
	 */
	static void requestLocationUpload(BaseStatusFragment fragment) {
		fragment.uploadLocation();
	}
	
	/**
	 * 上传经纬度信息
	 */
	private void uploadLocation() {
		// Built from the values cached in AlrozoApp. String concatenation turns a null value into
		// the text "null". Source is always "0".
		LocationRequest request = new LocationRequest();
		request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString(
				"customer_id", ""));
		request.setCity(AlrozoApp.getCity());
		request.setLatitude(AlrozoApp.getLatitude() + "");
		request.setLocaiton(AlrozoApp.getAddress() + "");
		request.setLongitude(AlrozoApp.getLongitude() + "");
		request.setProvince(AlrozoApp.getProvince() + "");
		request.setSource("0");
		WELocationManager.uploadLocationInfo(request, getActivity(), null);
	}

	/**
     * 弹出验证邮件已发送的提示dialog
     *
     */
    final void showVerifyEmailDialog() {
        // Shows the email-sent message through this dialog helper, with verifyListener as its
        // listener.
        DialogUtils.showBankcardIsActiveDialog(
                "验证邮件已发送至您的邮箱,点击邮件认证有利于提升额度哦", getActivity(), verifyListener);
    }
    
    /**  
     * @return netip
     */  
    protected String getNetIp() {
    	return netIp;
    }
	
	/**
	 * 提交选择状态后并且提交的信息正确
	 */
	public void submitRegistration(RegistThreeRequest request) {
		// Checks run in order (network, agreement, city), and only the first failure is toasted;
		// in that case nothing is sent and the button state is left unchanged.
		if (!NetWorkUtils.isNetworkConnected(getActivity())) {
			ToastUtils.showToast(getActivity(), R.string.network_not_open);
		} else if (!agreeCheckBox.isChecked()) {
			ToastUtils.showToast(getActivity(), "请先同意服务与隐私协议");
		} else if (TextUtils.isEmpty(AlrozoApp.getCity())) {
			ToastUtils.showToast(getActivity(), "定位失败，请选择您的现居住地");
		} else {
			request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString(
					"customer_id", ""));
			request.setEmail(request.getEmail());
			request.setLatiude(AlrozoApp.getLatitude() + "");
			request.setLongitude(AlrozoApp.getLongitude() + "");
			// Province is not checked, so a null province gives an address such as "null,深圳".
			request.setAddress(AlrozoApp.getProvince() + "," + AlrozoApp.getCity());
			request.setAndroidMac(DeviceUtil.getMacAddress(getActivity()));
			request.setAdpromoteFrom(DeviceUtil.getChannel(getActivity()));
			// The IP falls back in three steps: AlrozoApp's net IP, then this fragment's netIp,
			// then the device's own IP. For example, if the first two are empty, the
			// DeviceUtil.getDeviceIp value is sent.
			String android_ip = AlrozoApp.getAndroidDeviceNetIp();
			if(TextUtils.isEmpty(android_ip)) {
				android_ip = getNetIp();
			}
			if(TextUtils.isEmpty(android_ip)) {
				android_ip = DeviceUtil.getDeviceIp(getActivity());
			}
			request.setAndroidIp(android_ip);
			request.setDeviceId(DeviceUtil.getDeviceId(getActivity()));
			request.setVersion(DeviceUtil.getOSVersion());
			request.setResolution(DeviceUtil.getResolution(getActivity()));
			request.setAndroidID(DeviceUtil.getAndroidId(getActivity()));
			request.setAppVersion_AN(DeviceUtil.getClientVersion(getActivity()));
			request.setTalkingDeviceId(DeviceUtil.getTalkingDataDeviceId(getActivity()));
			
			// Disables submit before the request starts to block repeat taps.
			setSubmitEnabled(false);
			HttpRequest httpRequest = AppRequestFactory
					.createRegisterThreeRequest(request);
			httpRequest.setResponseHandler(new RegisterResponseHandler(this));
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
			
			// Re-enables submit 3000 ms later, whatever the response; the Handler uses the looper
			// of the calling thread, which is the click thread here.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					setSubmitEnabled(true);
				}
			}, 3000);
			// Runs at once after the post, so the button stays disabled until the delayed runnable
			// fires.
			setSubmitEnabled(false);
		}
	}

	/**
	 * 设置第一行输入框的文字
	 * 
	 * @param string
	 */
	public void setNameHint(String string) {
		nameInput.setHint(string);
	}

	protected abstract void setupInputHints();

	/**
	 * 设置第二行输入框的文字
	 * 
	 * @param string
	 */
	public void setSecondHint(String string) {
		secondInput.setHint(string);
	}

	
	
	/**
	 * Clears the reference after closing, so the next showLoading creates a fresh LoadingUtils;
	 * exceptions are printed and swallowed.
	 */
	protected void dismissLoading() {
		try {
			if (loadingUtils != null) {
				loadingUtils.closeProgress();
				loadingUtils = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置第三行输入框的文字
	 * 
	 * @param string
	 */
	public void setThirdHint(String string) {
		thirdInput.setHint(string);
	}

	
	protected void showLoading(String hintString) {
		try {
			// Creates the loader lazily and reuses it until dismissLoading drops it.
			if (loadingUtils == null) {
				loadingUtils = new LoadingUtils(getActivity());
			}
			loadingUtils.showProgress(hintString, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Matches by view identity against the fields bound in onCreateView.
		if (v == submitButton) {
			onSubmit();
		} else if (v == protocolText) {
			IntentUtils.showCommonWebViewActivity(getActivity(),
					AlrozoApp.getApiConfig().getLoginAgreementProtrol());
		} else if (v == locationText) {
			Intent mIntent = new Intent(getActivity(),
					ProvinceListActivity.class);
			// The result from ProvinceListActivity comes back with request code 221.
			startActivityForResult(mIntent, 221);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here; if it is empty, submitRegistration looks at netIp again before falling
		// back to the device IP.
		netIp = AlrozoApp.getAndroidDeviceNetIp();
		if(TextUtils.isEmpty(netIp)) {
			AlrozoAgent.getAlrozoAgent().addNetIpObserver(netIpListener);
			DeviceUtil.reqMobileNetworkIp();
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout_* attributes on the layout root are not applied against
		// the container.
		rootView = inflater.inflate(R.layout.fragment_staff, null);
        nameInput = (EditText) rootView.findViewById(R.id.name_layout);
        secondInput = (EditText) rootView.findViewById(R.id.second_layout);
        thirdInput = (EditText) rootView.findViewById(R.id.third_layout);
        focusAnchor = rootView.findViewById(R.id.focus_anchor);
        submitButton = (Button) rootView.findViewById(R.id.submit_layout);
        submitButton.setOnClickListener(this);
		agreeCheckBox = (CheckBox) rootView.findViewById(R.id.agree_checkbox);
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
        cityIcon = (ImageView) rootView.findViewById(R.id.city_icon);
        protocolText = (TextView) rootView.findViewById(R.id.protocol_text);
		protocolText.setOnClickListener(this);
		// Looks up the same R.id.city_icon as cityIcon, so both fields point to one view.
		locationIcon = (ImageView) rootView.findViewById(R.id.city_icon);
		if (AlrozoApp.getInstance().isLocation) {
			locationIcon.setVisibility(View.GONE);
		} else {
			locationIcon.setVisibility(View.VISIBLE);
		}
		locationText = (TextView) rootView.findViewById(R.id.user_city);
		locationText.setOnClickListener(this);
		// Shows province and city separated by a space, such as "广东 深圳"; a null value appears as
		// the text "null".
		locationText.setText(AlrozoApp.getProvince() + " "
				+ AlrozoApp.getCity());
		// 如果省份和城市任何一个为空，则以没定位为主
		if (TextUtils.isEmpty(AlrozoApp.getProvince())
				|| TextUtils.isEmpty(AlrozoApp.getCity())) {
			AlrozoApp.getInstance().isLocation = false;
		}
		// Called last so that the inputs are already bound when subclasses set their hints.
		setupInputHints();
		return rootView;
	}

}

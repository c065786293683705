/*
 * Lets the user replace their phone number after entering a code sent to the current one. The
 * current number comes from the PHONE Intent extra and is used for every code request. The code
 * and the new number are checked locally, then sent together with the customer id. A successful
 * SMS request disables the send button and starts a background thread that counts the shared field
 * second down from 60. Each tick is posted to a Handler created with the Activity, which updates
 * the label, reveals the not-received link at 50 and re-enables the button at 0. On success,
 * observers get the new number, result 208 carries it as MOBILE, and the screen closes.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.model.common.message.UpdateTelRequest;
import com.rallevel.alrozo.model.common.message.UpdateTelResponse;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.util.regex.Pattern;

/**
 * 用户中心：修改手机号码
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView phoneTV;
	private EditText verifyCodeET;
	private ImageView clearVerifyCodeIV;
	private ImageView clearAccountIV;
	private EditText accountET;
	private Button commitBtn;
	private LinearLayout layoutParent;
	private TextView notReceived;
	private Button sendVertifyCodeBtn;	//注册验证码
	/**
	 * Stays empty when no PHONE extra is given. getRegistCode sends this current number, never the
	 * new one typed below.
	 */
	private String phone="";
	/**
	 * Shared state: the countdown thread decrements it, and the handler reads it and resets it to
	 * 60.
	 */
	private int second = 60;
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_change_phone;
	}

	@Override
	protected void initViews() {
		if( getIntent().getStringExtra("PHONE") != null){
			phone = getIntent().getStringExtra("PHONE");
		}
		
		showLeftBtn(R.drawable.back, this);
		layoutParent = (LinearLayout)findViewById(R.id.layoutParent);
		phoneTV = (TextView)findViewById(R.id.change_phone_phone_tv);
		phoneTV.setText(phone);
		verifyCodeET = (EditText)findViewById(R.id.change_phone_verification_et);
		clearVerifyCodeIV = (ImageView)findViewById(R.id.change_phone_verification_clear_iv);
		
		notReceived = (TextView)findViewById(R.id.change_phone__not_received);
		notReceived.setOnClickListener(this);
		
		sendVertifyCodeBtn = (Button)findViewById(R.id.change_phone_code_btn);
		sendVertifyCodeBtn.setOnClickListener(this);
				
		accountET = (EditText)findViewById(R.id.change_phone_new_phone_et);
		// Turns the text black again on focus, undoing the red used to flag a bad number.
		accountET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if( hasFocus){
					accountET.setTextColor(Color.BLACK);
				}
			}
		});
		clearAccountIV = (ImageView)findViewById(R.id.change_phone_new_phone_clear_iv);
		// The code field accepts one or more digits. The pattern for the new number needs 11
		// digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits, so 13912345678 matches.
		setTextChangedListener(verifyCodeET, clearVerifyCodeIV,"[0-9]{1,}" , "请输入4位验证码","");
		Logger.d("accountET");
		setTextChangedListener(accountET, clearAccountIV, "[1][34578]\\d{9}", 
				"请输入正确的手机号码","",
				"修改手机号吗-3-手机号", this);
		commitBtn = (Button)findViewById(R.id.change_phone_next_btn);
		commitBtn.setOnClickListener(this);
	}

	@Override
	protected String getTitleStr() {
		return "修改手机号码";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:{
			TCAgent.onEvent(this.getApplicationContext(),"button","用户中心－手机号码-1- 返回");
			finish();
		}
		break;
		case R.id.change_phone_next_btn:{
			TCAgent.onEvent(this.getApplicationContext(),"button","用户中心－手机号码-1- 提交");
			commit();
			break;
		}
		case R.id.change_phone_code_btn:{
			TCAgent.onEvent(this.getApplicationContext(),"button","用户中心－手机号码-1- 获取验证码");
			// The same source flag "4" is sent for both SMS and voice code requests.
			getRegistCode(false, "4");
			break;
		}
		case R.id.change_phone__not_received:{
			TCAgent.onEvent(this.getApplicationContext(),"button","用户中心－手机号码-1- 收到没？");
			// A voice code is requested only if the user confirms the dialog; the cancel button
			// has no action.
			DialogUtils.showTwoBtnDialog("您将收到来自010-55550100的语音验证码", "取消", null,"确认", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getRegistCode(true, "4");
				}
			});
			break;
		}

		default:
			break;
		}
		
	}
	
	private void commit(){
		// Moves focus off the new-number field and onto the parent layout before the inputs are
		// read.
		accountET.setSelected(false);
		accountET.clearFocus();
		layoutParent.setFocusable(true);
		layoutParent.setFocusableInTouchMode(true);
		layoutParent.requestFocus();
		
		final String verifycationCode = verifyCodeET.getText().toString();
		// The code is checked first, so an invalid code stops the submit before the number is
		// looked at.
		if( ! MatchUtils.isVerifycationCodeRight(verifycationCode)){
			ToastUtils.showToast(this, R.string.verification_code_format_error);
			return;
		}

		final String account = accountET.getText().toString();
		if (StringUtil.isBlank(account)
				&& !Pattern.compile("[1][34578]\\d{9}").matcher(account).matches()) {
			accountET.setTextColor(Color.RED);
			ToastUtils.showToast(this, "请输入正确的手机号码");
			return;
		}
		
		// The final check on the new number. If it fails, mobile_error is shown and nothing is
		// sent.
		if( !MatchUtils.isMobileRight(account)){
			ToastUtils.showToast(this, R.string.mobile_error);
			return;
		}
		
		UpdateTelRequest request = new UpdateTelRequest();
		request.setCode(verifycationCode);
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setPhone(account);
		NetworkTask<UpdateTelRequest, Void, UpdateTelResponse> task = new NetworkTask<UpdateTelRequest, Void, UpdateTelResponse>(
				UpdateTelResponse.class,
				"https://app-api.example/androidapi/adr/userCenter/updatePhone");
		task.execute(new AsyncTaskHandler<UpdateTelRequest, Void, UpdateTelResponse>() {
			
			@Override
			public void onTaskStart() {
				showDialog("正在请求，请稍等~");
			}
			
			@Override
			public void onTaskProgress(Void... values) {
			}
			
			@Override
			public void onTaskFinish(UpdateTelResponse result) {
				dismissDialog();
				// A null result only dismisses the dialog, with no message shown.
				if( result != null){
					Logger.d("result.getData()"+result.getData());
					// phoneFlag decides the outcome: "3" is success, "0" turns the code red, "1"
					// turns the number red, and any other value shows the server's description.
					if(result.getData() != null && ! TextUtils.isEmpty(result.getData().getPhoneFlag())){
						if( result.getData().getPhoneFlag().equals("3")){
							AlrozoAgent.getAlrozoAgent().notifyUserUpdateMobileObserver(account);
							ToastUtils.showToast(ChangePhoneActivity.this, "恭喜您，手机号修改成功~");
							Intent intent = new Intent();
							intent.putExtra("MOBILE", account);
							// The caller receives result code 208 and the MOBILE extra in
							// onActivityResult.
							setResult(208,intent);
							finish();
						}
						else if( result.getData().getPhoneFlag().equals("0")){
							verifyCodeET.setTextColor(Color.RED);
						}
						else if( result.getData().getPhoneFlag().equals("1")){
							accountET.setTextColor(Color.RED);
						}
						else{
							ToastUtils.showToast(ChangePhoneActivity.this, result.getErrorDescription());
						}
						
						ToastUtils.showToast(ChangePhoneActivity.this, result.getErrorDescription());
					}
					else{
						ToastUtils.showToast(ChangePhoneActivity.this, R.string.net_error);
					}
				}										
			}
			
			@Override
			public void onTaskFailed(UpdateTelResponse result, Exception error) {
				dismissDialog();
				ToastUtils.showToast(ChangePhoneActivity.this, error.getMessage());
			}
		}, request);
	}
	
	/**
	 * Requests a code for the current number and picks the voice or the SMS endpoint from
	 * isVoiceCode.
	 */
	private void getRegistCode(boolean isVoiceCode,final String codeType){
		GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setSourceFlag(codeType);
		request.setTel(phone);
		String url = isVoiceCode ? "https://app-api.example/androidapi/adr/grsz/sendVoiceCode"
				: "https://app-api.example/androidapi/adr/grsz/sendSMSCode";
		NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task 
		= new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
				GrszSendSMSCodeResponse.class,url);
		task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {
			
			@Override
			public void onTaskStart() {
				showDialog("正在请求，请稍等~");
			}
			
			@Override
			public void onTaskProgress(Void... values) {
			}
			
			@Override
			public void onTaskFinish(GrszSendSMSCodeResponse result) {			
				dismissDialog();
				if( result != null){
					// Server success is the string "1". Within it, isSend "yes" means a code went
					// out; any other value is reported as today's quota being used up.
					if( "1".equals(result.getSuccessful())){
						if( result.getData() != null){
							if( "yes".equals(result.getData().getIsSend())){
								ToastUtils.showToast(ChangePhoneActivity.this, "验证码发送成功，请注意查收");
								// Disabling the button and removing its listener blocks a second
								// request until the handler restores both at zero.
								sendVertifyCodeBtn.setEnabled(false);
								sendVertifyCodeBtn.setOnClickListener(null);

								// No countdown thread is started for voice codes.
								if( !isVoiceCode){
									new Thread(new SendCodeThread()).start();
								}
							}
							else{
								ToastUtils.showToast(ChangePhoneActivity.this, "您今天接受验证码的资格用完了，明天再来吧~");
							}
						}
						else{
							ToastUtils.showToast(ChangePhoneActivity.this, R.string.net_error);
						}
					}
					else{
						ToastUtils.showToast(ChangePhoneActivity.this, result.getErrorDescription());
					}
				}
				else{
					ToastUtils.showToast(ChangePhoneActivity.this, R.string.net_error);
				}
			}
			
			@Override
			public void onTaskFailed(GrszSendSMSCodeResponse result, Exception error) {
				dismissDialog();
				ToastUtils.showToast(ChangePhoneActivity.this, R.string.net_error);
			}
		}, request);
	}

	/**
	 * Each tick sleeps one second, decrements second and then posts message -1. The handler
	 * therefore sees 59 down to 0, and the loop ends after 60 ticks.
	 */
	private class SendCodeThread implements Runnable{

		@Override
		public void run() {
			while( second > 0){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}	
				second--;
				
				handler.sendEmptyMessage(-1);
			}
		}
	}
	
	/**
	 * Created along with the Activity on the UI thread, so the countdown's messages can update
	 * views here.
	 */
	private  Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:{
				// Shows the remaining count, such as 45秒. At 0 the reset below replaces the label.
				sendVertifyCodeBtn.setText(String.valueOf(second) + "秒");
				if( second == 0){
					// Reset to 60 so the next request counts down from the start again.
					second = 60;
					sendVertifyCodeBtn.setEnabled(true);
					sendVertifyCodeBtn.setOnClickListener(ChangePhoneActivity.this);
					sendVertifyCodeBtn.setText("获取验证码");
				}
				// After ten ticks the not-received link is shown and given a listener, which
				// offers a voice code instead.
				if( second == 50 ){
					notReceived.setVisibility(View.VISIBLE);
					notReceived.setOnClickListener(ChangePhoneActivity.this);
				}

			}
				break;

			default:
				break;
			}
		}
	};
}

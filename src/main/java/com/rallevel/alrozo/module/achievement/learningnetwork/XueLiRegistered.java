/*
 * A LinearLayout that, once inflated, builds a XueXin login form and runs a login-then-bind
 * exchange with the server. loginAction checks the input fields, the captcha when one is needed,
 * and the agreement box. getLogin then sends the credentials along with the saved ID card number.
 * A reply whose status is not "0" leads to bindXueXinAction, which notifies observers and finishes
 * the host Activity. Each status "0" reply raises idex. From the third such reply on, the reply's
 * jessionid and it are kept, and a captcha image is fetched on a worker thread and handed to
 * mHandler for display.
 */
package com.rallevel.alrozo.module.achievement.learningnetwork;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.XuexinLoginParam;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.service.common.utils.AlrozoProgressLoadingDialog;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.NetTool;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * The stored Context is cast to Activity in bindXueXinAction, so this view must be hosted directly
 * by an Activity.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class XueLiRegistered extends LinearLayout implements View.OnClickListener {
	private Context context;
	private EditText loginIdEdit;
	private EditText loginPasswordEdit;
	private EditText loginCodeEdit;
	private CheckBox isCheckedLogin;
	private TextView loginprotocol;
	private Button conmitBtn;
	private ImageView loginImgCode;

	/**
	 * Read from shared preferences in onFinishInflate. It is sent with every login and also names
	 * the captcha image file.
	 */
	private String IDCard;// 身份证
	private LinearLayout loginCode;// 验证码的布局
	/**
	 * captch, it and jessionid are sent as empty strings until the third failed login. After that,
	 * it and jessionid come from the failing reply and are sent back with the next attempt.
	 */
	private String captch = "";
	private String it = "";
	private String jessionid = "";
	private String account =""; // 学信网账号
	private String accountPwd=""; // 学信网密码
	/**
	 * idex is never reset, so once it reaches 3 every later login from this view asks for a
	 * captcha.
	 */
	private int idex;// 登录失败次数，达到3次后需要验证码

	public XueLiRegistered(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public XueLiRegistered(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public XueLiRegistered(Context context) {
		super(context);
		this.context = context;
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children are attached to this view itself, so the findViewById calls in initViews only
		// work after this line.
		LayoutInflater.from(context).inflate(R.layout.xueli_rz_register_page, this, true);
		// 获取保存的身份证
		IDCard = AlrozoApp.getSharedPreference().getString("idCardNo", "");
		initViews();
	}
	
	private void initViews() {
		loginCode = (LinearLayout) findViewById(R.id.loginCode);

		loginIdEdit = (EditText) findViewById(R.id.CHSIID);
		loginIdEdit.setOnFocusChangeListener(new OnFocusChangeListener() { // 账号

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							TCAgent.onEvent(context, "输入框","攒额度登录学信网账号－3－点入");
	
						} else {
							TCAgent.onEvent(context, "输入框","攒额度登录学信网账号－3－点出");
						}
					}
				});

		loginPasswordEdit = (EditText) findViewById(R.id.CHSIpassword);
		loginPasswordEdit.setOnFocusChangeListener(new OnFocusChangeListener() { // 密码

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							TCAgent.onEvent(context, "输入框","攒额度登录学信网密码－3－点入");
						} else {
							TCAgent.onEvent(context, "输入框","攒额度登录学信网密码－3－点出");
						}
					}
				});

		loginCodeEdit = (EditText) findViewById(R.id.Login_code_edit); // 验证码
		loginCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							TCAgent.onEvent(context, "输入框", "攒额度登录学信网验证码－3－点入");
						} else {
							TCAgent.onEvent(context, "输入框", "攒额度登录学信网验证码－3－点出");
						}
					}
				});

		loginprotocol = (TextView) findViewById(R.id.login_protocol_XueXin); // 学信网协议
		// setFlags replaces all paint flags with only the underline flag.
		loginprotocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginprotocol.setOnClickListener(this);

		// 验证码
		loginImgCode = (ImageView) findViewById(R.id.login_img_code);
		loginImgCode.setOnClickListener(this);

		// 同意协议的勾选框
		isCheckedLogin = (CheckBox) findViewById(R.id.isCheckedLogin);
		isCheckedLogin.setOnClickListener(this); // 设置当前点击事件

		conmitBtn = (Button) findViewById(R.id.loginConmitBtn); // 点击提交

		loginprotocol.setOnClickListener(this);
		conmitBtn.setOnClickListener(this);
	}
	
	private void getLogin() {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
		} else {
			XuexinLoginParam loginParam=new XuexinLoginParam();
			loginParam.setUsername(account);
			loginParam.setPwd(accountPwd);
			loginParam.setIdcard(IDCard);
			// TextUtils.isEmpty covers both null and "", so these three parameters are never null.
			loginParam.setCaptcha(TextUtils.isEmpty(captch) ? "" : captch);
			loginParam.setIt(TextUtils.isEmpty(it) ? "" : it);
			loginParam.setJessionid(TextUtils.isEmpty(jessionid) ? "" : jessionid);
			
			HttpRequest httpRequest=AppRequestFactory.createXueXinLoginRequest(loginParam);
			
			httpRequest.setResponseHandler(new ResponseHandler() {
                  
				@Override  
				public void onStart() {  
					super.onStart();  
					AlrozoProgressLoadingDialog.show("加载中....");
				}  
				
				  
				@Override  
				public void onSuccess(Object content) {  
					super.onSuccess(content);  
					System.out.println("-------------" + content);
					AlrozoProgressLoadingDialog.dismiss();
					Logger.e("createXueXinLoginRequest result=" + content);
					try {
						JSONObject jsonObject = new JSONObject(String.valueOf(content));
						String status = jsonObject.optString("status");	
						
					// Any status other than "0" counts as success and starts binding. This
					// includes a missing status, which optString returns as "".
					if (!"0".equals(status)) {
							    // 绑定
								bindXueXinAction();
                          }else{
							// Example: the first and second failures only toast the reply's
							// comments. The third keeps jessionid and it, loads the captcha and
							// shows comments as received. The fourth and later failures replace
							// unknown comments with a generic wrong-input message.
							idex++;
							String comments = jsonObject.optString("comments");	
                         if (idex >= 3) { // 显示验证码
								
							jessionid=jsonObject.optString("jessionid");
							it=jsonObject.optString("it");
							getImgCode(IDCard);
                           Logger.e(">= 3 tips ="+comments);
                           if(idex>3){
                           	 isComments(comments, false);
                           }else{
                           	 isComments(comments,true);
                           }
					 } else {
						  // 提示
							ToastUtils.showToast(context,comments); 
					  }
                    }
				} catch (Exception e) {
					// Malformed JSON, or any exception in the branches above, ends here and shows
					// the generic retry message.
					e.printStackTrace();
					AlrozoProgressLoadingDialog.dismiss();
					ToastUtils.showToast(context, "学信网出问题了，请稍后重试");
				} 
				} 
				@Override  
				public void onFailure(Exception error) {  
					super.onFailure(error);  
					AlrozoProgressLoadingDialog.dismiss();
					ToastUtils.showToast(context, "学信网出问题了，请稍后重试");
				} 
			});  
			
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());  
		}
	}

	/**
	 * The three known server messages are shown as received whatever the flag. isFlag only decides
	 * whether other text is shown as received (true) or replaced by the credentials-error message
	 * (false).
	 */
	private void isComments(String comments,boolean isFlag){
		
			if ("身份证号不一致".equals(comments)) {
				ToastUtils.showToast(context, "身份证号不一致");
			} else if ("您的学信账号尚未完成身份认证，请先完善学信网档案".equals(comments)) {
				ToastUtils.showToast(context, "您的学信账号尚未完成身份认证，请先完善学信网档案");
			} else if ("学信网出问题了，请稍后重试".equals(comments)) {
				ToastUtils.showToast(context, "学信网出问题了，请稍后重试");
			}else {
				if(isFlag){
					ToastUtils.showToast(context, comments);
				} else {
					ToastUtils.showToast(context, "您输入的用户名或密码或验证码有误");
				}
			}
	}
	
	private void bindXueXinAction() {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
		} else {
			// Only the account and password are sent here; the captcha, it and jessionid values
			// are not.
			HttpRequest httpRequest=AppRequestFactory.createBindXueXinRequest(account, accountPwd);
			
			httpRequest.setResponseHandler(new ResponseHandler() {
                  
				@Override  
				public void onStart() {  
					super.onStart();  
				}  
				  
				@Override  
				public void onSuccess(Object content) {  
					super.onSuccess(content);  
					// Observers are notified before the host Activity closes.
					AlrozoAgent.getAlrozoAgent().notifyUserBindXueXinObserver(true);
					((Activity) context).finish();
				} 
			});  
			
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
	
	/**
	 * 获取验证码
	 */
	private void getImgCode(String imgCode) {
		// The image is read on a new thread to keep network I/O off the main thread. A message is
		// always posted, with a null array when the fetch threw or returned no stream.
		new Thread(new Runnable() {
			public void run() {
				Logger.d("进入加载图片验证码");
				InputStream inputStream = null;
				byte[] b = null;
				try {
					inputStream = NetTool.getImageInputStream("https://app.service.example/netapi/upload/vcodePic/"+ imgCode + ".jpg");
					if (inputStream != null) {
						b = NetTool.readStream(inputStream);
						Logger.d("得到图片验证码" + b.toString());
					}
				} catch (Exception e) {
					AlrozoProgressLoadingDialog.dismiss();
					e.printStackTrace();
				}
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putByteArray("data", b);
				msg.setData(data);
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this view.
	 * handleMessage therefore runs on that thread and can update loginImgCode and loginCode.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bitmap bitmap;
			switch (msg.what) {
			case 1:
				byte[] listdata = msg.getData().getByteArray("data");
				AlrozoProgressLoadingDialog.dismiss();
				// A null array leaves the captcha row's visibility and image as they were.
				if (listdata != null) {
					bitmap = BitmapFactory.decodeByteArray(listdata, 0,listdata.length);
					loginImgCode.setImageBitmap(bitmap);
					loginCode.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.isCheckedLogin) {
			// By the time this runs the click has already toggled the box, so isChecked gives the
			// new state. setChecked only repeats it while the background is switched to match.
			if (isCheckedLogin.isChecked()) {
				TCAgent.onEvent(context, "选择框","攒额度登录学信网授权协议－2－1");
				isCheckedLogin.setChecked(true);
				isCheckedLogin.setBackgroundResource(R.drawable.protocol_ok);
			} else {
				TCAgent.onEvent(context, "选择框","攒额度登录学信网授权协议－2－2");
				isCheckedLogin.setChecked(false);
				isCheckedLogin.setBackgroundResource(R.drawable.protocol_no);
			}
		} else if (id == R.id.loginConmitBtn) {
			loginAction();
		} else if (id == R.id.login_protocol_XueXin
				|| R.id.rigster_protocol_XueXin == id) {
			TCAgent.onEvent(context, "点击项", "攒额度登录学信网授权协议－4");
			IntentUtils.showWebviewActivity(context, "学信网授权协议", "http://app.service.example/netapi");
		}
	}

	/**
	 * 密码登录
	 */
	private void loginAction() {
		// account and accountPwd are overwritten on every press and reused later by
		// bindXueXinAction.
		account = loginIdEdit.getText().toString().trim();
		accountPwd = loginPasswordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(account)|| TextUtils.isEmpty(accountPwd)) {
			ToastUtils.showToast(context, "账号/密码不能为空");
		} else {
			// The captcha is required at the same threshold at which getLogin's failure branch
			// starts loading the image.
			if (idex >= 3) {
				// Unlike the account and password, the captcha text is not trimmed.
				captch = loginCodeEdit.getText().toString();
				if (TextUtils.isEmpty(captch)) {
					 ToastUtils.showToast(context, "请输入图片验证码");
					 return;
				}
			}
			boolean isCheck = isCheckedLogin.isChecked();// 是否同意协议
			// The checks run in this order: empty fields, missing captcha, unchecked agreement. A
			// request is sent only when all three pass.
			if (!isCheck) {
				ToastUtils.showToast(context, "请先同意学信网授权协议");
			} else {
				getLogin();
			}
		}
	}
	
}

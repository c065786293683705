/*
 * Runs the We-score task-wall screen. Once logged in, it fetches the current task over HTTP and
 * shows the score on a progress bar. It then shows a photo, voice or text question and submits the
 * answer, after which it fetches the task again so the form locks. The sign-in button starts a
 * location request; when LocationObserverImpl is notified, it fetches the signed dates, signs in
 * if today is missing and shows a calendar dialog. Share and invite popups send work to social
 * channels, and share-success observers ask the server to award score. Most actions read
 * instralDao, which is set only after a task fetch succeeds.
 */
package com.rallevel.alrozo.module.integral.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.garreno.rennsdk.AccessToken;
import com.garreno.rennsdk.RennClient;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.model.common.message.SigninRequest;
import com.rallevel.alrozo.model.common.message.SigninResponse;
import com.rallevel.alrozo.model.common.message.SignindateRequest;
import com.rallevel.alrozo.model.common.message.SignindateResponse;
import com.rallevel.alrozo.module.integral.TextButton;
import com.rallevel.alrozo.module.integral.TextProgressBar;
import com.rallevel.alrozo.module.integral.entity.Sign_in_DateDao;
import com.rallevel.alrozo.module.integral.entity.WeTaskWallDataDao;
import com.rallevel.alrozo.module.integral.entity.We_TaskWallDao;
import com.rallevel.alrozo.module.main.MainActivity;
import com.rallevel.alrozo.module.peeping.PeepingFriendsQuotaFragment;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.module.share.InviteFriendsPopupWindow;
import com.rallevel.alrozo.module.share.SharedUtils;
import com.rallevel.alrozo.module.share.SharedUtils.ShareType;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
import com.rallevel.alrozo.module.welfare.WelfareActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.other.utils.BitmapUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.FileUtils;
import com.rallevel.alrozo.other.utils.InputMethodUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.ToastUtls;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * We积分
 */
@SuppressLint("ValidFragment")
public class WeIntegralFragment extends BaseFragment implements OnClickListener {
	/**录音文件目录*/
	private static final String RECORD_DIR = "temp_record";
	/**
	 * Directory under external storage that checkDir creates when absent; the recorder itself
	 * writes to FileUtils.getRecordPath().
	 */
	private File dir = new File(Environment.getExternalStorageDirectory(),
			RECORD_DIR);
	private TextView PromptText, questionContent;// 题目
	private Button countinueBtn, pkBtn, signIn;
	private TextView weGone;// 判断是否提交
	private TextView photo_text_title, qustion, qustionGone;
	private ImageView addPhoto;// 添加图片
	private TextButton recordBtn;
	private TextProgressBar progressBar;// 进条显示
	private TextView peopleNum;//答题人数
	private TextView PromptTextNext;
	private MediaPlayer mPlayer = null; // 播放器
	private ImageView eyeSee, welfare, wecomplete;//导航图上的图片
	/**
	 * Starts true. On each press, actionDownAction uses it to force isPlayer false so a long press
	 * can re-record. recordClassChuli sets it false after a successful submission, so isPlayer is
	 * no longer reset and presses on an existing recording only play it.
	 */
	private Boolean islongPlayer = true;// 长按短按区分
	/**
	 * Decides what the delayed runnable in actionDownAction does: true plays the recording, false
	 * records. actionCancelAction sets it true for presses of 200 ms or less.
	 */
	private boolean isPlayer = true;	//播放录音

	/**
	 * Maximum of the progress bar, so the bar shows the score out of 1000; the same 1000 is the
	 * welfare unlock threshold in initSetInfo.
	 */
	private int PROGRESSMAX = 1000;
	private int wescore; // 我的we积分

	/**
	 * Leaves mWeiboShareAPI null, and that null is what the Sina share branch then passes on.
	 */
	public WeIntegralFragment() {

	}
	/**
	 * Keeps the share API handed in by the creator; doPeeping passes it on to
	 * PeepingFriendsQuotaFragment.
	 */
	public WeIntegralFragment(IWeiboShareAPI mWeiboShareAPI) {
		this.mWeiboShareAPI = mWeiboShareAPI;
	}
	// 拍照或选择的图片路径
	private String photoPath;
	/**
	 * Last parsed task-wall response; null until imageChuLi gets a non-empty body, and read by
	 * submission, photo clicks and recordClassChuli.
	 */
	private We_TaskWallDao instralDao;
	long recordEndTime, recordStartTime;
	/**
	 * Starts as today's local date in yyMMdd form and is replaced by the server's time string
	 * (parsed as yyyyMMdd) in imageChuLi; isSign and signSuccess compare and parse it.
	 */
	private String currentDateStr;
	/**
	 * Today as yyyy-MM-dd, later recomputed from the server time after each fetch or submission.
	 */
	private String date;
	/**
	 * Non-empty when the screen was entered from the main page; this switches the left button to a
	 * back arrow and changes what leftBtnAction does.
	 */
	private String mainEnterWeScore;// 从主页进入we积分的标识
	/**
	 * Static, so the static focus helpers at the end of the class can reach the views of the most
	 * recently created screen without an instance.
	 */
	private static LinearLayout peopleNumLinear;//答题背景
	private static EditText questionEdit;// 答案
	private long times;
	/**
	 * Read from shared preferences; a value of 1 unlocks peeping or welfare even when the score is
	 * below 100 or 1000.
	 */
	private int tkFlag, welfareFlag;
	/**
	 * Main-thread dispatcher keyed by msg.what: 33 shows a sign dialog from a Sign_in_DateDao in
	 * msg.obj, 111 and 4 show loading, 333 closes it, 3 dismisses the score dialog, 5 relabels the
	 * record button and 10 closes the sign dialog.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 33:
				closeLoading();
				Sign_in_DateDao sd = (Sign_in_DateDao) msg.obj;
				// Case 33 needs msg.obj to be a Sign_in_DateDao; the cast fails for any other
				// object.
				if (sd.getSuccessful().equals("1")) {
					DialogUtils.showSignDialog(1,
							new Calendar[] { Utils.getCalendar(date) },
							Utils.getDate(date));
				}
				break;
			case 111:
				showLoading("");
				break;
			case 333:
				closeLoading();
				break;
			case 3:
				DialogUtils.dissDialog();
				break;
			case 4:
				showLoading("");
				break;
			case 5: {
				Logger.d("这么多点");
				recordBtn.setText("录音中");
			}
			break;
			case 10:
				DialogUtils.closeDialog();
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Payload of the next submission: setCountinue sets questionEditStr for text questions and
	 * filePath for photo and voice questions, nulling the other one.
	 */
	private String questionEditStr = null, filePath = null;
	private int type;
	/**
	 * Text of the score pop-up. After a submission it is replaced by the wescore the server
	 * returns, and set to "30" when an invite succeeds.
	 */
	private String dialogStr = "+50";
	private String currnetPath;
	/**
	 * Click handler for the invite popup. It dismisses the popup first and then branches on the
	 * tapped channel. Tencent and Renren show the invite dialog only when a token is already
	 * present; otherwise they start authorisation, and the bind/auth observers show the dialog
	 * later.
	 */
	private Button.OnClickListener onitemClickListener = new Button.OnClickListener() {
		public void onClick(View v) {// 添加微信好友
			if (weIFPW != null) {
				weIFPW.dismiss();
				switch (v.getId()) {
				case R.id.ib_weixinfriends:
					SharedUtils.ShareToWx(getActivity(), getShareLinkText(),
							getShareLink(), getShareBitmap());
					break;
				case R.id.ib_weixin_circle:
					SharedUtils.ShareToWxCircle(getActivity(),
							getShareLinkText(), getShareLink(),
							getShareBitmap());
					break;
				case R.id.ib_xinlang: {// 新浪好友
					boolean isSina = isInstalledSina();
					if (isSina) {
						SharedUtils.shareTextByXinlang(getActivity(),
								getShareLinkText(), mWeiboShareAPI); // 新浪分享
					} else {
						ToastUtils.showToast(getActivity(), "安装新浪微博客户端才能分享哦");
					}
					break;
				}
				case R.id.ib_tengxun: {// 腾讯微薄好友
					String accessToken = AuthManager.getTencentAccessToken();
					if (!TextUtils.isEmpty(accessToken)) {

						DialogUtils.showInviteDialog(getActivity(),
								ShareType.Type_Tencent.getShareType(), null);
					} else {
						AuthorUtils.authorTengXunWeibo(getActivity());// 腾讯微博授权
					}
					break;
				}
				case R.id.ib_renren: {// 人人好友
					// A null static client means Renren was never authorised in this process, so
					// authorisation is started before any token is read.
					if (AuthorUtils.rennClient == null) {
						AuthorUtils.authorRenren(getActivity());
					} else {
						RennClient rennClient = AuthorUtils.rennClient;
						AccessToken accessToken = rennClient.getAccessToken();
						if (accessToken == null
								|| TextUtils.isEmpty(accessToken.accessToken)) {
							AuthorUtils.authorRenren(getActivity());
						} else {
							DialogUtils.showInviteDialog(getActivity(),
									ShareType.Type_RenRen.getShareType(), null);
						}
					}
					break;
				}
				case R.id.ib_contactors: {// 联系人分享
					IntentUtils.showContactsActivity(getActivity());
					break;
				}
				default:
					break;
				}
			}
		}

	};
	/**
	 * Observers registered with AlrozoAgent, in initObserver and initViews, and removed in
	 * onDestroy. Keeping them as fields lets the same instances be removed.
	 */
	private UserShareToTencentListenerImpl userShareToTencentListenerImpl = new UserShareToTencentListenerImpl();
	private UserShareToSinaObserverImpl userShareToSinaObserverImpl = new UserShareToSinaObserverImpl();
	private InviteFriendsPopupWindow weIFPW;
	private UserShareListenerImpl userShareListenerImpl = new UserShareListenerImpl();
	private LocationObserverImpl locationObserverImpl = new LocationObserverImpl();
	private UserInviteFriendsObservers userInviteFriendsObservers = new UserInviteFriendsObservers();
	private IWeiboShareAPI mWeiboShareAPI;
	private UserBindRenrenObserverImpl userBindRenrenObserverImpl = new UserBindRenrenObserverImpl();
	private UserBindTencentObserverImpl userBindTencentObserverImpl = new UserBindTencentObserverImpl();
	private UserShareToRenrenObserverImpl userShareToRenrenObserverImpl = new UserShareToRenrenObserverImpl();
	private UserAuthRenrenObserverImpl userAuthRenrenObserverImpl = new UserAuthRenrenObserverImpl();
	private String userID;
	/**
	 * True from onTaskStart of signDays until it finishes or fails, so repeated location
	 * notifications do not start a second signed-date request.
	 */
	private boolean isSignRequest = false;

	/**
	 * Offers login or registration; the login screen is started with REQUEST_CODE_LOGIN so its
	 * result comes back to this fragment.
	 */
	public void showLoginDialog() {// 进入登录/注册前的提示对话框
		DialogUtils.showTwoBtnDialog(
				"登录后可以签到,也可以和好友比拼额度，快去登录/注册吧!", "再逛逛",
				null, "登录/注册", new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								RegistFirstActivity.class);
						startActivityForResult(intent, REQUEST_CODE_LOGIN);

					}
				});
	}
	/**
	 * SIGN equals 33, the same value as the sign-dialog case in mHandler.
	 */
	private final int REQUEST_CODE_LOGIN = 239,SIGN=0X21;

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_integral_we;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		// The customer id is captured once here; signDays and sign send this value even if the
		// account changes later.
		userID = AccountManager.getCustomerId();
		initObserver();
		loadingUtils = new LoadingUtils(getActivity());
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		date = sDateFormat.format(new java.util.Date());
		mainEnterWeScore = Util.getSharePersistent(getActivity(),
				MainActivity.MainEnterType.MainEnterWeScoreType.getEnterType());
		welfareFlag = AlrozoApp.getInstance().getSharedPreference("welfareFlag");
		tkFlag = AlrozoApp.getInstance().getSharedPreference("tkFlag");
		// The invite observer is registered here rather than in initObserver; onDestroy removes
		// both groups.
		AlrozoAgent.getAlrozoAgent().addUserInviteFriendsObservers(
				userInviteFriendsObservers);
		// Local fallback until imageChuLi overwrites it with the server's time.
		currentDateStr = new SimpleDateFormat("yyMMdd").format(new Date());

		// Entered from the main page: code 2 stops the sliding menu from being dragged open over
		// this screen, and leftBtnAction restores it with code 1.
		if (!TextUtils.isEmpty(mainEnterWeScore)) {
			showLeftBtn(R.drawable.back, this);
			if (AlrozoApp.getInstance().getSlidingMenu() != null) {
				// 2：禁止滑动
				AlrozoApp.getInstance().getSlidingMenu().setTouchModeAbove(2);
			}
		} else {
			showLeftBtn(R.drawable.main_left_menu, this);
		}
		if (photoPath != null) {
			addPhoto.setImageBitmap(BitmapUtils.convertToBitmap(photoPath, 150,
					150));
		}
		showRightBtn("说明", this);
		peopleNumLinear = (LinearLayout) findViewById(R.id.peopleNumLinear);
		questionContent = (TextView) findViewById(R.id.intagralwallcolor_text);
		PromptText = (TextView) findViewById(R.id.intagralwall_text);
		PromptTextNext = (TextView) findViewById(R.id.intagralwall_text_next);
		eyeSee = (ImageView) findViewById(R.id.eye_see);
		welfare = (ImageView) findViewById(R.id.we_welfare);
		questionEdit = (EditText) findViewById(R.id.we_question_eidt);
		// The answer field starts visible in the layout, so the soft keyboard is closed before the
		// user taps it.
		if (questionEdit.getVisibility() != View.GONE) {
			hideInputMethod();
		}
		progressBar = (TextProgressBar) findViewById(R.id.we_progressBar);
		addPhoto = (ImageView) findViewById(R.id.we_addPhoto);

		peopleNum = (TextView) findViewById(R.id.people_num);
		recordBtn = (TextButton) findViewById(R.id.we_Reset_btn);
		countinueBtn = (Button) findViewById(R.id.we_integral_countinue_btn);
		qustionGone = (TextView) findViewById(R.id.qustionGone);
		pkBtn = (Button) findViewById(R.id.pkBtn);
		signIn = (Button) findViewById(R.id.signIn);
		qustion = (TextView) findViewById(R.id.qustion);
		wecomplete = (ImageView) findViewById(R.id.we_wall_complete_img);
		weGone = (TextView) findViewById(R.id.we__img);

		photo_text_title = (TextView) findViewById(R.id.photo_text_title);

		recordBtn.setOnClickListener(this);
		countinueBtn.setOnClickListener(this);
		addPhoto.setOnClickListener(this);
		eyeSee.setOnClickListener(this);
		welfare.setOnClickListener(this);
		pkBtn.setOnClickListener(this);
		signIn.setOnClickListener(this);
		Logger.e("---log-------" + AccountManager.getCustomerId());
		// Only logged-in users fetch the task; anonymous users get a disabled submit button and
		// the default icons.
		if (!StringUtil.isBlank(AccountManager.getCustomerId())) {
			getIntegralInfo();
		} else {
			setCountinueBtnEnable();
		}
		// Wires the press-and-hold recorder, makes sure the directory exists and deletes any
		// earlier recording, so a voice answer must be recorded again on this screen before
		// setCountinue accepts it.
		initRecord();
		checkDir();
		if (!TextUtils.isEmpty(FileUtils.getRecordPath())) { // 清空录音内容
			new File(FileUtils.getRecordPath()).delete();
		}
		setOnFoucusEventRecord();
	}
    private void hideInputMethod() {
		InputMethodUtils.forceCloseInputMethod(getActivity());
		InputMethodUtils.hideInputMethod(questionEdit,getActivity());
	}
	private void initObserver() {
		AlrozoAgent.getAlrozoAgent().addUserShareListenerObserver(
				userShareListenerImpl);
		AlrozoAgent.getAlrozoAgent().addUserShareToTencentObserver(
				userShareToTencentListenerImpl);
		AlrozoAgent.getAlrozoAgent().addUserShareToSinaObserver(
				userShareToSinaObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserShareToRenrenObserver(
				userShareToRenrenObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindTencentObservers(
				userBindTencentObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserBindRenrenObservers(
				userBindRenrenObserverImpl);
		AlrozoAgent.getAlrozoAgent().addLocationObserver(locationObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserAuthRenrenObserver(
				userAuthRenrenObserverImpl);
	}

	/**
	 * Focus gain logs an analytics event. Focus loss logs another event and sends the trimmed
	 * answer text to the log service; the callback ignores the response.
	 */
	private void setOnFoucusEventRecord() {
		questionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					TCAgent.onEvent(getActivity(), "EditText",
							"we积分（任务墙）-3-任务答案-点入");
				} else {

					TCAgent.onEvent(getActivity(), "EditText",
							"we积分（任务墙）-3-任务答案-点出");

					LogRequest req = new LogRequest();
					req.setCustId(AccountManager.getCustomerId());
					req.setName("we积分（任务墙）");
					req.setOpName("任务答案");
					req.setOpType("3");
					req.setOpValue(questionEdit.getText().toString().trim());
					ServiceFactory.getLogService().logService(req,
							new ServiceCallback<LogResponse>() {
								@Override
								public void callback(LogResponse t) {
								}
							});
				}
			}
		});
	}

	/**
	 * Handler for the 300 ms record/play timer; actionCancelAction clears all of its callbacks
	 * when a long press ends early.
	 */
	Handler handler = new Handler();

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the share, bind, auth and location observers added in initObserver, and the
		// invite observer added in initViews.
		AlrozoAgent.getAlrozoAgent().removeUserShareListenerObserver(
				userShareListenerImpl);
		AlrozoAgent.getAlrozoAgent().removeUserShareToTencentObserver(
				userShareToTencentListenerImpl);
		AlrozoAgent.getAlrozoAgent().removeUserShareToSinaObserver(
				userShareToSinaObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserShareToRenrenObserver(
				userShareToRenrenObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindTencentObserver(
				userBindTencentObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserBindRenrenObserver(
				userBindRenrenObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserAuthRenrenObserver(
				userAuthRenrenObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeLocationObserver(locationObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserInviteFriendsObservers(
				userInviteFriendsObservers);
	}

	/**
	 * Disables the submit button and gives it the inactive background; used when logged out, when
	 * no task exists and after answering.
	 */
	private void setCountinueBtnEnable() {
		countinueBtn.setEnabled(false);
		countinueBtn.setBackgroundResource(R.drawable.we_continew_bg);
	}
	/**
	 * mkdir creates only the last path segment, so this relies on external storage's root already
	 * existing.
	 */
	private void checkDir() {
		if (!dir.exists())
			dir.mkdir();
	}
	@Override
	protected String getTitleStr() {
		return "We积分叠加";
	}
	@SuppressLint("HandlerLeak") 
	public void getIntegralInfo() {
		if (!NetWorkUtils.isNetworkConnected(getActivity())) {
			ToastUtils.showToast(getActivity(), R.string.net_not_connected);
		} else {

			HttpRequest httpRequest = AppRequestFactory
					.createGetWEIntegralRequest();
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					showLoading("");
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					imageChuLi(String.valueOf(content));
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					closeLoading();
					ToastUtils.showToast(getActivity(), R.string.net_error);

				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
					ToastUtils.showToast(getActivity(), R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	/**
	 * Parses the task-wall JSON with fastjson and continues only when successful is "1" and data
	 * is present. A non-blank server time overrides currentDateStr, is saved under "time" and
	 * becomes date in yyyy-MM-dd; if parsing fails, date keeps its previous value. The score,
	 * question layout, answered state and any uploaded picture are applied next.
	 */
	private void imageChuLi(String strIntegralInfo) {
		Logger.e("获取任务墙的信息" + strIntegralInfo);
		if (TextUtils.isEmpty(strIntegralInfo)) {
			Logger.e("获取任务墙的信息为空" + strIntegralInfo);
			countinueBtn.setBackgroundResource(R.drawable.we_continew_bg);
		} else {
			Logger.d("任务墙信息"+strIntegralInfo);
			instralDao = JSON.parseObject(strIntegralInfo, We_TaskWallDao.class);
			if (instralDao.getSuccessful().equals("1")
					&& instralDao.getData() != null) {
				if (!StringUtil.isBlank(instralDao.getData().getTime())) {
					currentDateStr = instralDao.getData().getTime();
					AlrozoApp.getInstance().setSharedPreference("time",
							currentDateStr);
					try {
						date = new SimpleDateFormat("yyyy-MM-dd")
								.format(new SimpleDateFormat("yyyyMMdd")
										.parse(instralDao.getData().getTime()));
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				initSetInfo();
				if (instralDao.getData().getIsHavetaskWall().equals("true")) {// true会有任务墙，会执行到
																				// isIntegral
					isIntegral();// 显示问题
					// Only the exact string "false" allows answering; any other value is treated
					// as answered and locks the form.
					if (instralDao.getData().getIsHaveAnswer().equals("false")) {// 未回答过答案时可以提交
						countinueBtn.setEnabled(true);
					} else {
						setCountinueBtnEnable();
						questionEdit.setEnabled(false);
						countinueBtn.setText("已领取积分");
						wecomplete.setVisibility(View.VISIBLE);
						weGone.setVisibility(View.GONE);
					}

				} else {// 当没有任务墙的时候
					// No task available: the answer widgets are hidden and the submit button is
					// disabled, so onClick has nothing to submit.
					peopleNumLinear.setVisibility(View.GONE);
					questionContent.setText("没有题目了！");
					PromptTextNext.setText("你勤勉的完成任务让我们自惭形秽");
					PromptTextNext.setTextColor(Color.BLACK);
					PromptText.setText("过段时间再来吧！");
					PromptTextNext.setTextColor(Color.BLACK);
					questionEdit.setVisibility(View.GONE);
					recordBtn.setVisibility(View.GONE);
					addPhoto.setVisibility(View.GONE);
					setCountinueBtnEnable();
					questionEdit.setEnabled(false);

				}
				// An uploaded picture is shown from the photo base URL plus the returned relative
				// path, and the photo button is disabled so it cannot be replaced.
				WeTaskWallDataDao weTaskWallDataDao = instralDao.getData();
				if (weTaskWallDataDao != null) {
					String picPath = weTaskWallDataDao.getPicPath();
					if (!TextUtils.isEmpty(picPath)) {
						addPhoto.setEnabled(false);
						AlrozoApp.getImageLoader().displayImage(
								AlrozoApp.getInstance().getApiConfig()
										.getPhotoBaseUrl() + picPath, addPhoto,
								Utils.getOptionsFadein(R.drawable.add_photo));
					}
				}
			}
		}

	}
	/**
	 * Handles the submission reply. The button is re-enabled first so a rejected reply leaves it
	 * usable. successful "1" with errorNo "1" shows the server's message. successful "1" with any
	 * other errorNo counts as accepted: the photo button locks, long-press re-recording stops and
	 * the returned score becomes the dialog text. The task is then fetched again so the answered
	 * state shows.
	 */
	private void recordClassChuli(String result) {
		countinueBtn.setEnabled(true);
		Logger.e("result" + result);
		if (!TextUtils.isEmpty(result)) {
			We_TaskWallDao Str = JSON.parseObject(result,
					We_TaskWallDao.class);
			if ("1".equals(Str.getSuccessful())) {
				if ("1".equals(Str.getErrorNo())) {
					if (!TextUtils.isEmpty(Str.getErrorDescription())) {
						ToastUtils.showToast(getActivity(), Str.getErrorDescription());
					}
				} else {
					if (type == 1) {
						TCAgent.onEvent(getActivity(), "ImageButton",
								"we积分（任务墙）-5-任务图片成功");
					}

					addPhoto.setEnabled(false);
					TCAgent.onEvent(getActivity(), "ImageButton",
							"we积分（任务墙）-5-任务图片上传");
					islongPlayer = false;
					if (Str.getData() != null) {
						dialogStr = Str.getData().getWescore();
						Logger.e("获得we积分：" + dialogStr);
						// Reuses the time from the last fetch; a parse failure falls back to
						// today's local date.
						if (!StringUtil.isBlank(instralDao.getData().getTime())) {
							try {
								date = new SimpleDateFormat("yyyy-MM-dd")
										.format(new SimpleDateFormat("yyyyMMdd")
												.parse(instralDao.getData()
														.getTime()));
							} catch (Exception e) {
								e.printStackTrace();
							  SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
							    date = sDateFormat.format(new java.util.Date());
							}

						}
					}
					// The score dialog is shown before the refresh; showDialog dismisses it two
					// seconds later through mHandler case 3.
					showDialog();
					getIntegralInfo();
				}
			}

		}
	}

	/**
	 * Shows dialogStr, then posts message 3 after 2000 ms so DialogUtils.dissDialog closes it on
	 * the main thread.
	 */
	private void showDialog() {
		DialogUtils.showDialog(dialogStr);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message msg = mHandler.obtainMessage();
				msg.what = 3;
				mHandler.sendMessage(msg);
			}
		}, 2000);
	}
	/**
	 * Converts the score with parseInt, so a non-numeric wescore throws. Example: wescore 250
	 * fills the 1000-max bar a quarter and unlocks the peeping icon (at least 100), while the
	 * welfare icon stays locked unless welfareFlag is 1 (the threshold there is 1000). The same
	 * thresholds gate eysSeeAction and welfareAction.
	 */
	private void initSetInfo() {
		wescore = Integer.parseInt(instralDao.getData().getWescore());
		progressBar.setMax(PROGRESSMAX);
		progressBar.setProgress(wescore);
		Logger.e("微积分额度为---" + wescore);
		// 偷窥权限
		if (wescore >= 100) {
			eyeSee.setImageResource(R.drawable.tk_bg);
		} else {
			if (tkFlag == 1) {
				eyeSee.setImageResource(R.drawable.tk_bg);
			} else {
				eyeSee.setImageResource(R.drawable.tk);
			}
		}
		// 福利权限
		if (wescore >= 1000) {
			welfare.setImageResource(R.drawable.fl_bg);
		} else {
			if (welfareFlag == 1) {
				welfare.setImageResource(R.drawable.fl_bg);
			} else {
				welfare.setImageResource(R.drawable.fl);
			}
		}

		peopleNum.setText(instralDao.getData().getAnswerNum());

	}

	/**
	 * 根据题目类型显示答题界面
	 */
	public void isIntegral() {
		// type 1 is a photo, 2 a recording and 3 text. setCountinue and recordClassChuli read it
		// later, and any other value leaves the layout unchanged.
		type = Integer.parseInt(instralDao.getData().getQuestionType());// 1照片,2录音,3文字
		questionContent.setText(instralDao.getData().getQuestionContent());
		switch (type) {
		case 1:
			if (photoPath != null) {
				addPhoto.setImageBitmap(BitmapUtils.convertToBitmap(photoPath,
						150, 150));
			}
			PromptTextNext.setVisibility(View.VISIBLE);
			photo_text_title.setVisibility(View.VISIBLE);
			peopleNumLinear.setVisibility(View.VISIBLE);
			questionEdit.setVisibility(View.GONE);
			recordBtn.setVisibility(View.GONE);
			addPhoto.setVisibility(View.VISIBLE);
			PromptText.setVisibility(View.GONE);
			break;
		case 2:
			peopleNumLinear.setVisibility(View.VISIBLE);
			recordBtn.setVisibility(View.VISIBLE);
			addPhoto.setVisibility(View.GONE);
			questionEdit.setVisibility(View.GONE);
			PromptText.setText("");
			recordBtn.setText("长按录音/点击播放");


			break;
		case 3:
			peopleNumLinear.setVisibility(View.VISIBLE);
			addPhoto.setVisibility(View.GONE);
			recordBtn.setVisibility(View.GONE);
			questionEdit.setVisibility(View.VISIBLE);
			PromptText.setText("");
			questionEdit.setHint(instralDao.getData().getDefaultPrompt());
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Reloads the tooltip animation before any branch runs, so eysSeeAction and welfareAction
		// always start a fresh Animation with its end listener attached.
		setAnimation();
		switch (v.getId()) {
		case R.id.public_title_left_iv:// 返回
			leftBtnAction();
			break;
		case R.id.public_title_right_tv:// 说明
			instructionAction();
			break;
		case R.id.eye_see:// 偷窥
			eysSeeAction();
			break;
		case R.id.we_welfare:// 福利
			welfareAction();
			break;
		case R.id.signIn:// 签到
			if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
				showLoginDialog();
			} else {

				if (NetWorkUtils.isNetworkConnected(getActivity())) {
					showLoading("");
					addLocation();
				} else {
					ToastUtils.showToast(getActivity(), R.string.net_error);
				}
			}
			break;
		case R.id.pkBtn:// 邀请好友
			inviteFriendsAction();
			break;
		case R.id.we_addPhoto:// 照相
			if (!instralDao.getData().getIsHaveAnswer().equals("ture")) {
				TCAgent.onEvent(getActivity(), "ImageButton",
						"we积分（任务墙）-5-任务图片上传");
				// The PopupWindows constructor shows itself, so no reference needs to be kept.
				new PopupWindows(getActivity(), addPhoto);
			}
			break;
		case R.id.we_integral_countinue_btn:// 提交
			if (!TextUtils.isEmpty(AccountManager.getCustomerId())) {
				TCAgent.onEvent(getActivity(), "Button",
						"we积分（任务墙已登录）-1-提交问题-点击");
				// Submission needs a fetched task whose isHaveAnswer is "false"; otherwise the tap
				// only logs the analytics event.
				if (instralDao != null && "false".equals(instralDao.getData().getIsHaveAnswer()))
					setCountinue();
			} else {
				TCAgent.onEvent(getActivity(), "Button",
						"we积分（任务墙未登录）-1-提交问题-点击");
			}
			break;
		}
	}
	
	/**
	 * Configures the app-wide location client for high accuracy, bd09ll coordinates, address and
	 * direction, with a 10000 ms request interval, and starts it. The sign-in flow continues in
	 * LocationObserverImpl, which calls signAction when notified.
	 */
	public void addLocation(){
		LocationClient mLocationClient=AlrozoApp.getInstance().mLocationClient;
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
		option.setCoorType("bd09ll");//设置返回的定位结果坐标系
		option.setScanSpan(10000);//设置发起定位请求的间隔
		option.setIsNeedAddress(true);//需要地址信息
		option.setNeedDeviceDirect(true);//需要设备方向结果
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	/**
	 * Of the four enter-type values read, only the main-page one decides the path. Entered from
	 * the main page, it clears the activity stack, reopens the main screen, sets the menu back to
	 * full-screen sliding, clears that flag and notifies back observers. Otherwise it toggles the
	 * host MainActivity's menu, casting getActivity().
	 */
	private void leftBtnAction() {
		if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
			TCAgent.onEvent(getActivity(), "button", "we积分（未登录）-1-返回-点击");
		} else {
			TCAgent.onEvent(getActivity(), "button", "we积分（未登录）-1-返回-点击");
		}
		Util.getSharePersistent(getActivity(),
				MainActivity.MainEnterType.MainEnterToukuiType.getEnterType());
		String mainWescore = Util.getSharePersistent(getActivity(),
				MainActivity.MainEnterType.MainEnterWeScoreType.getEnterType());
		Util.getSharePersistent(getActivity(),
				MainActivity.MainEnterType.MainEnterWeScoreToukuiType
						.getEnterType());
		Util.getSharePersistent(getActivity(),
				MainActivity.MainEnterType.MenuEnterToukuiType.getEnterType());
		if (!TextUtils.isEmpty(mainWescore)) {
			AlrozoApp.clearStack();
			IntentUtils.showMainActivity(getActivity());
			if (AlrozoApp.getInstance().getSlidingMenu() != null) {
				// 1：全屏滑动
				AlrozoApp.getInstance().getSlidingMenu().setTouchModeAbove(1);
			}
			Util.saveSharePersistent(
					getActivity(),
					MainActivity.MainEnterType.MainEnterWeScoreType
							.getEnterType(), "");
			AlrozoAgent.getAlrozoAgent().notifyUserBackObserver();
		} else {
			((MainActivity) getActivity()).toggle();
		}

	}

	/**
	 * Opens the configured explanation page in a web view titled "We积分说明".
	 */
	private void instructionAction() {
		if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
			TCAgent.onEvent(getActivity(), "button", "we积分（未登录）-1-说明-点击");
		} else {
			TCAgent.onEvent(getActivity(), "button", "we积分（未登录）-1-说明-点击");
		}
		String explain = AlrozoApp.getInstance().getApiConfig()
				.getMicroIntegralExplain();
		Logger.d(explain);
		IntentUtils.showWebviewActivity(getActivity(), "We积分说明", explain);

	}
	/**
	 * Logged-out users get the login prompt. Otherwise a new invite popup is anchored to the
	 * bottom centre of the root view, and its clicks go to onitemClickListener.
	 */
	private void inviteFriendsAction() {
		if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
			showLoginDialog();
		} else {
			if (!StringUtil.isBlank(AccountManager.getCustomerId())) {
				weIFPW = new InviteFriendsPopupWindow(getActivity(),
						onitemClickListener);
				weIFPW.showAtLocation(findViewById(R.id.main),
						Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
			} else {
				showLoginDialog();
			}
		}
	}

	/**
	 * Asks the server to award share score. An empty shareType shows the share tip after the
	 * reply. WeChat passes "wx" because UserShareListenerImpl has already shown the tip, so the
	 * tip appears once either way. A blank successful field gives a network-error toast; bad JSON
	 * is only printed.
	 */
	public void addScore(final String shareType) {
		if (!NetWorkUtils.isNetworkConnected(getActivity())) {
			ToastUtils.showToast(getActivity(), R.string.net_not_connected);
		} else {
			HttpRequest httpRequest = AppRequestFactory
					.createAddScoreRequest(getActivity());
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					loadingUtils.showProgress("正在请求...");
				}
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					String successful = null;
					if (TextUtils.isEmpty(String.valueOf(content))) {
						ToastUtils.showToast(getActivity(),
								R.string.net_not_connected);
					} else {
						JSONObject obj;
						try {
							obj = new JSONObject(String.valueOf(content));
							successful = obj.optString("successful");
							if (TextUtils.isEmpty(successful)) {
								ToastUtils.showToast(getActivity(),
										R.string.net_error);
							}
							if (TextUtils.isEmpty(shareType)) {
								showShareTips();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					Logger.d("积分失败");
					closeLoading();
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}

	/**
	 * Single-button dialog with the share-platform tip and a confirm button.
	 */
	private void showShareTips() {
		DialogUtils.showOneBtnDialog(getString(R.string.share_plamt_tip),
				getString(R.string.confirm), null);
	}
	/**
	 * Logged-out users and users under 100 points without tkFlag 1 see the "100We积分" tooltip slide
	 * in; otherwise the peeping screen replaces this one.
	 */
	private void eysSeeAction() {
		Logger.d("我是偷窥！点我点我啊");

		if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
			qustion.setBackgroundResource(R.drawable.we_text_left);
			qustion.setTextSize(12);
			qustion.setText("100We积分可偷窥好友信用额度");
			qustion.startAnimation(qustionAnimationInput);
			TCAgent.onEvent(getActivity(), "ImageButton",
					"we积分（未登录）-1-偷窥-点击");
		} else {
			TCAgent.onEvent(getActivity(), "ImageButton",
					"we积分（已登录）-1-偷窥-点击");
			if (wescore >= 100) {
				doPeeping();
			} else {
				if (tkFlag == 1) {
					doPeeping();
				} else {
					qustion.setBackgroundResource(R.drawable.we_text_left);
					qustion.setText("100We积分可偷窥好友信用额度");
					qustion.startAnimation(qustionAnimationInput);
				}
			}
		}
	}

	/**
	 * Stores the enter-type key as its own value so the peeping screen can tell it was opened from
	 * here, then replaces R.id.content with a PeepingFriendsQuotaFragment of type 0.
	 */
	private void doPeeping() {
		String enterType = MainActivity.MainEnterType.MainEnterWeScoreToukuiType
				.getEnterType();
		Util.saveSharePersistent(getActivity(), enterType, enterType);
		PeepingFriendsQuotaFragment fragment = new PeepingFriendsQuotaFragment(
				0, mWeiboShareAPI);
		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, fragment).commit();
	}
	/**
	 * Mirrors eysSeeAction with a 1000-point threshold or welfareFlag 1, opening WelfareActivity
	 * instead of swapping fragments.
	 */
	private void welfareAction() {
		if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
			qustion.setBackgroundResource(R.drawable.we_text_right);
			qustion.setText("1000We积分可获得抽奖机会 ");
			qustion.startAnimation(qustionAnimationInput);
			TCAgent.onEvent(getActivity(), "ImageButton",
					"we积分（未登录）-1-福利-点击");
		} else {
			TCAgent.onEvent(getActivity(), "ImageButton",
					"we积分（已登录）-1-福利-点击");
			if (wescore >= 1000) {
				Intent intentWelfare = new Intent(getActivity(),
						WelfareActivity.class);
				startActivity(intentWelfare);
			} else {
				if (welfareFlag == 1) {
					Intent intentWelfare = new Intent(getActivity(),
							WelfareActivity.class);
					startActivity(intentWelfare);
				} else {
					qustion.setBackgroundResource(R.drawable.we_text_right);
					qustion.setTextSize(12);
					qustion.setText("1000We积分可获得抽奖机会 ");
					qustion.startAnimation(qustionAnimationInput);

				}
			}
		}
	}
	/**
	 * Entry point of the sign flow, called from LocationObserverImpl. It repeats the login and
	 * network checks because location notifications can arrive independently of the button, and it
	 * skips the request while isSignRequest is true. Any exception is only printed.
	 */
	private void signAction() {
		try {
			if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
				showLoginDialog();
				TCAgent.onEvent(getActivity(), "Button",
						"we积分（未登录）-1-签到-点击");
			} else {
				TCAgent.onEvent(getActivity(), "Button",
						"we积分（已登录）-1-签到-点击");
				if (!TextUtils.isEmpty(AccountManager.getCustomerId())) {
					if (!NetWorkUtils.isNetworkConnected(getActivity())) {
						ToastUtils.showToast(getActivity(), R.string.net_error);
					} else {
						if(!isSignRequest){
							signDays();//网络请求，获取签到的日期
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Requests the customer's signed dates with NetworkTask; onTaskStart sets isSignRequest, and
	 * both finish and failure clear it. A failure toasts the exception message.
	 */
	private void signDays() {
		SignindateRequest request = new SignindateRequest();
		request.setCUSTOMER_ID(userID);
		String signin_date_url = "https://android.lender.example/androidapi/adr/wescore/signindate";
		NetworkTask<SignindateRequest, Void, SignindateResponse> task = new NetworkTask<SignindateRequest, Void, SignindateResponse>(
				SignindateResponse.class, signin_date_url);
		task.execute(new AsyncTaskHandler<SignindateRequest, Void, SignindateResponse>() {
			@Override
			public void onTaskFailed(SignindateResponse result, Exception e) {
				closeLoading();
				ToastUtls.tipShort(getActivity(), e.getMessage());
				isSignRequest = false;
			}
			@Override
			public void onTaskFinish(SignindateResponse result) {
				isSignRequest=false;
				closeLoading();
				isSign(result);// 判断是否签到

			}
			@Override
			public void onTaskProgress(Void... values) {
				showLoading("");
			}
			@Override
			public void onTaskStart() {
				isSignRequest = true;
				showLoading("");
			}
		}, request);
	}
	/**
	 * Returns after closing loading and logging when the reply, its success flag or its data is
	 * missing. Otherwise it turns signdatetotal's text into Calendars and either shows the
	 * already-signed dialog or continues to sign with the parsed dates.
	 */
	private void isSign(SignindateResponse result) {
		if (result != null) {
			if (result.getSuccessful().equals("1")) {
				if (result.getData() != null) {
					String string = result.getData().getSigndatetotal()
							.toString();
					Calendar[] signDates=null;
					if (!StringUtil.isBlank(string)) {
						// Strips the list brackets so the text becomes comma-separated yyyy-MM-dd
						// items; for example a two-item list splits into two Calendars parsed with
						// Utils.getDate.
						String stringTemp = string.replace("[", "")
								.replace("]", "");
						String temp;
						if (!StringUtil.isBlank(stringTemp)) {

							temp = stringTemp;

							String dates[] = temp.split(",");
							if (dates.length > 0) {
								signDates=new Calendar[dates.length];
								for (int i = 0; i < dates.length; i++) {
									Calendar calendar = Calendar.getInstance();
									calendar.setTime(Utils.getDate(dates[i],
											"yyyy-MM-dd"));
									signDates[i]=calendar;
								}
								// 今天已签到
								if (temp.replace("-", "").contains(currentDateStr)) {
									closeLoading();
									DialogUtils.showSignDialog(2, signDates, Utils.getDate(
											currentDateStr, "yyyyMMdd"));
								} else {
									sign(signDates);
								}
							} else {
								sign(signDates);
							}
						} else {
							sign(signDates);
						}
					} else {
						sign(signDates);
					}
				} else {
					closeLoading();
					Logger.e("result.getData() != null---"
							+ (result.getData() != null ? true : false));
				}

			} else {
				closeLoading();
				Logger.e("result.getSuccessful().equals(\"1\")---"
						+ (result.getSuccessful().equals("1") ? true : false));
			}
		} else {
			closeLoading();
			Logger.e("result != null---" + (result != null ? true : false));
		}
	}

	/**
	 * Posts the sign-in with the fixed item text, itemNum "2", status "1" and an empty value. On a
	 * reply it uploads location and continues to signSuccess with the dates already known; on
	 * failure it toasts the exception message.
	 */
	private void sign(final Calendar[] signDates) {
		SigninRequest request = new SigninRequest();
		request.setCUSTOMER_ID(userID);
		request.setItem("签到得积分");
		request.setItemNum("2");
		request.setWeScoreStatus("1");
		request.setWescoreValue("");
		final String signin_data_url = "https://android.lender.example/androidapi/adr/wescore/signin";

		NetworkTask<SigninRequest, Void, SigninResponse> task = new NetworkTask<SigninRequest, Void, SigninResponse>(
				SigninResponse.class, signin_data_url);
		task.execute(new AsyncTaskHandler<SigninRequest, Void, SigninResponse>() {

			@Override
			public void onTaskStart() {
			}

			@Override
			public void onTaskProgress(Void... values) {

			}

			@Override
			public void onTaskFinish(SigninResponse result) {
				closeLoading();
				// The location upload is sent whenever a reply arrives, before the reply's success
				// flag is checked in signSuccess.
				uploadLocationInfoRequest();//签到后上传位置信息
				signSuccess(result, signDates);
			}

			@Override
			public void onTaskFailed(SigninResponse result, Exception e) {
				closeLoading();
				ToastUtls.tipShort(getActivity(), e.getMessage());
			}
		}, request);

	}
	/**
	 * Requires successful "1", data and a known currentDateStr. Today's Calendar is appended after
	 * the earlier dates, so three signed dates become an array of four with today last, and null
	 * becomes just today. The timeline is: the sign dialog appears at once, the calendar dialog
	 * (type 1) is posted for 1 s, and message 10 closes a dialog through DialogUtils.closeDialog
	 * at about 2 s.
	 */
	private void signSuccess(SigninResponse result, final Calendar[] signDates) {
		if (result != null && result.getSuccessful().equals("1")) {
			if (result.getData() != null) {
				final Calendar calendar = Calendar.getInstance();
				if (currentDateStr != null) {
					calendar.setTime(Utils.getDate(currentDateStr, "yyyyMMdd"));
					final Calendar[] signDatesContentTody;
					if (signDates != null) {
						signDatesContentTody = new Calendar[signDates.length + 1];
						for (int i = 0; i < signDates.length; i++) {
							signDatesContentTody[i] = signDates[i];
						}
						signDatesContentTody[signDates.length] = calendar;
					} else {
						signDatesContentTody = new Calendar[] { calendar };
					}
					DialogUtils.showDialogSign();
					// The two-second wait runs on a separate thread so the UI thread is not
					// blocked; the message is sent to mHandler so closeDialog runs on the main
					// thread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Thread.sleep(2000);
								Message message = handler.obtainMessage(10);
								mHandler.sendMessage(message);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							DialogUtils.showSignDialog(1, signDatesContentTody,
									Utils.getDate(currentDateStr, "yyyyMMdd"));
						}
					}, 1000);

				}

			}
		}
	}
	/**
	 * Loads the tooltip slide-in animation. When it ends, the tooltip view is hidden and
	 * qustionGone is shown in its place.
	 */
	private void setAnimation() {
		qustionAnimationInput = AnimationUtils.loadAnimation(getActivity(),
				R.anim.we_progressbar_animation_input);
		qustionAnimationInput
				.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}
					@Override
					public void onAnimationRepeat(Animation animation) {

					}
					@Override
					public void onAnimationEnd(Animation animation) {
						qustion.setVisibility(View.GONE);
						qustionGone.setVisibility(View.VISIBLE);
					}
				});
	}
	private Animation qustionAnimationInput;
	private String fenxiangMsg = "WOW!我在银兔得到了超高额度，就是这么屌炸天，你敢和我一较高下吗？（"
			+ "http://www.lender.example/useapp.html" + "）下载Android客户端，马上行动！";

	/**
	 * Checks the answer for the current type. A photo needs photoPath, a voice answer needs a
	 * non-empty recording file and text needs non-blank input; each miss shows the "别想作弊哦" toast
	 * and returns. The submit button is disabled before sending to stop double submission. Failure
	 * handlers re-enable it, and on success recordClassChuli does.
	 */
	private void setCountinue() {
		if (!NetWorkUtils.isNetworkConnected(getActivity())) {
			ToastUtils.showToast(getActivity(), R.string.net_not_connected);
		} else {
			if (instralDao.getData() != null
					&& !TextUtils.isEmpty(AccountManager.getCustomerId())) {
				questionEditStr = questionEdit.getText().toString().trim();
				switch (type) {
				case 1:
					filePath = photoPath;
					if (photoPath == null) {
						ToastUtils.showToast(getActivity(), "别想作弊哦");
						return;
					}
					questionEditStr = null;
					break;
				case 2:
					currnetPath = FileUtils.getRecordPath();
					filePath = currnetPath;
					File file = new File(filePath);
					// File.length() returns 0 for a missing file, so this also rejects a recording
					// that was never made.
					if (file.length() <= 0) {
						ToastUtils.showToast(getActivity(), "别想作弊哦");
						return;
					}
					questionEditStr = null;
					break;
				case 3:
					if (TextUtils.isEmpty(questionEditStr)) {
						ToastUtils
								.showToast(getActivity(), "别想作弊哦");

						return;
					}
					filePath = null;
					break;
				}
				if (!TextUtils.isEmpty(filePath)
						|| !TextUtils.isEmpty(questionEditStr)) {
					countinueBtn.setEnabled(false);
					HttpRequest httpRequest = AppRequestFactory
							.createCountinueWEIntegralRequest(instralDao
									.getData().getTaskWallId(), instralDao
									.getData().getQuestionType(),
									questionEditStr, filePath);
					httpRequest.setResponseHandler(new ResponseHandler() {
						@Override
						public void onStart() {
							super.onStart();
							showLoading("");
						}
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							closeLoading();
							recordClassChuli(String.valueOf(content));
						}
						@Override
						public void onFailure(Exception error) {
							super.onFailure(error);
							countinueBtn.setEnabled(true);
							closeLoading();
							ToastUtils.showToast(getActivity(),
									R.string.net_error);
						}
						@Override
						public void onBadConnected() {
							super.onBadConnected();
							countinueBtn.setEnabled(true);
							closeLoading();
							ToastUtils.showToast(getActivity(),
									R.string.net_error);
						}
					});
					httpRequest
							.start(AlrozoApp.getInstance().getHttpEngine());
				}
			}
		}
	}
	/**
	 * Request codes that handleResult checks as 100 (gallery) and 101 (camera).
	 */
	public int PHOTO_PICKED_WITH_DATA = 100;
	public int PHOTO_PICKED_CAMARE_DATA = 101;

	// 选择照片的popuWindows
	public class PopupWindows extends PopupWindow {
		/**
		 * Popup with camera, gallery and cancel buttons covering the whole screen. It shows itself
		 * at the parent's bottom as soon as it is built, and each button dismisses it after
		 * acting.
		 */
		public PopupWindows(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.item_popupwindows,
					null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view
					.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.push_bottom_in_2));
			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			// A background drawable is set because a PopupWindow without one does not dismiss on
			// outside touches on older platform versions.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();
			Button bt1 = (Button) view
					.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view
					.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view
					.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new OnClickListener() { // 拍照
						@Override
						public void onClick(View v) {
							Intent camera = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							File mFile = new File(
									Environment.getExternalStorageDirectory()
											+ "/myimage");
							if (!mFile.exists()) {
								mFile.mkdirs();
							}
							File file = new File(Environment
									.getExternalStorageDirectory()
									+ "/myimage/", String.valueOf(System
									.currentTimeMillis())
									+ ".jpg");
							// This timestamped path under myimage is used only until the camera
							// result arrives; getrequest replaces photoPath with the JPEG it
							// writes under myImage, and a cancelled result clears it.
							photoPath = file.getPath();
							// Started through the activity, so the result is delivered to the
							// activity's onActivityResult and reaches this class only through
							// handleResult.
							getActivity().startActivityForResult(camera,
									PHOTO_PICKED_CAMARE_DATA);
							dismiss();
						}
					});
			bt2.setOnClickListener(new OnClickListener() { // 选照片上传
						@Override
						public void onClick(View v) {
							Intent picture = new Intent(
									Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							getActivity().startActivityForResult(picture,
									PHOTO_PICKED_WITH_DATA);
							dismiss();
						}
					});
			bt3.setOnClickListener(new OnClickListener() { // 消失
						@Override
						public void onClick(View v) {
							dismiss();
						}
					});
		}
	}

	/**
	 * resultCode -1 is Activity.RESULT_OK. Gallery results read the file path from the media DATA
	 * column and preview it at 150x150. Camera results preview either the returned thumbnail or
	 * the file behind the returned Uri, then getrequest saves the thumbnail and sets photoPath.
	 */
	public void handleResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == -1 && data != null) {
			Logger.e("进了吗");
			switch (requestCode) {
			case 100:// 选择照片
				Uri selectedImage = data.getData();
				String[] filePathColumns = { MediaStore.Images.Media.DATA };
				Cursor cursor = getActivity().getContentResolver().query(
						selectedImage, filePathColumns, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
				photoPath = cursor.getString(columnIndex);
				cursor.close();
				addPhoto.setImageBitmap(BitmapUtils.convertToBitmap(photoPath,
						150, 150));
				break;
			case 101:// 拍照
				Logger.e("en,进了");
				Uri uri = data.getData();
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// Decoding with inSampleSize 4 divides each dimension by four, so a 2000x1500
				// photo previews as 500x375 and uses a sixteenth of the memory.
				opts.inSampleSize = 4;
				if (uri == null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						Bitmap photo = (Bitmap) bundle.get("data");
						addPhoto.setImageBitmap(photo);
					}
				} else {
					if (uri != null) {
						try {
							String[] proj = { MediaStore.Images.Media.DATA };
							Cursor actualimagecursor = getActivity()
									.managedQuery(uri, proj, null, null, null);
							int actual_image_column_index = actualimagecursor
									.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							actualimagecursor.moveToFirst();
							String img_path = actualimagecursor
									.getString(actual_image_column_index);
							addPhoto.setImageBitmap(BitmapFactory.decodeFile(
									img_path, opts));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				getrequest(data, 21);
				break;
			}
		} else {
			// Any cancelled or empty result clears photoPath, so setCountinue rejects a photo
			// answer until a picture is really chosen.
			photoPath = null;
		}
	}

	/**
	 * Runs only when external storage is mounted. It writes the camera's "data" extra bitmap as a
	 * quality-100 JPEG named from the current time under myImage, points photoPath at that file
	 * for upload and shows a scaled preview.
	 */
	private void getrequest(Intent data, int i) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String name = new DateFormat().format("yyyyMMdd_hhmmss",
					Calendar.getInstance(Locale.CHINA))
					+ ".JPEG";
			Bitmap bitmap = (Bitmap) data.getExtras().get("data");
			File mFile = new File(Environment.getExternalStorageDirectory()
					+ "/myImage");
			if (!mFile.exists()) {
				mFile.mkdirs();
			}
			String fileName = Environment.getExternalStorageDirectory()
					+ "/myImage/" + name;
			photoPath = fileName;
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(fileName);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
						fileOutputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			addPhoto.setImageBitmap(BitmapUtils.setBigSmall(bitmap));
		}
	}
	/**
	 * Returning true consumes every touch, so the click listener set on recordBtn in initViews is
	 * not reached by touches; down, up, cancel and move drive recording and playback instead.
	 */
	private void initRecord() {
		recordBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					actionDownAction(v);
					break;

				case MotionEvent.ACTION_UP:
					Logger.e("ACTION_UP");
					actionCancelAction();
					break;
				case MotionEvent.ACTION_MOVE:
					actionMoveAction();
					break;
				case MotionEvent.ACTION_CANCEL:
					Logger.e("ACTION_CANCEL");
					actionCancelAction();
					break;
				}

				return true;
			}

		});
	}
	/**
	 * Time of the last press, used for the 200 ms tap and 500 ms move thresholds.
	 */
	private long startTime = 0;
	/**
	 * Reset on each press and set by a move more than 500 ms after it.
	 */
	private boolean isRepeatRecord = false;
	/**
	 * With no recording file, a press starts recording at once. Otherwise the choice waits 300 ms:
	 * a 100 ms tap sets isPlayer true on release, so the runnable plays. A 1 s hold finds isPlayer
	 * false and records until release stops it. A 250 ms press has its runnable removed on
	 * release, so nothing happens.
	 */
	private void actionDownAction(final View v) {
		Logger.e("ACTION_DOWN");
		isRepeatRecord = false;
		if (islongPlayer) {
			isPlayer = false;
		}
		startTime = System.currentTimeMillis();
		if (!new File(FileUtils.getRecordPath()).exists()) { // 不存在文件
			doRecord(v);
		} else {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (isPlayer) {
						playRecord();
					} else {
						if (recorder == null) {
							doRecord(v);
						}
					}
				}
			}, 300);
		}
	}
	/**
	 * Ignored while playback runs (mPlayer non-null). Otherwise it measures the press length,
	 * cancels the pending record/play choice for non-tap presses, stops any recording and restores
	 * the button text.
	 */
	private void actionCancelAction() {
		if (mPlayer == null) {
			times = System.currentTimeMillis() - startTime;
			if (times <= 200) {
				isPlayer = true;
			} else if (!isPlayer) {
				handler.removeCallbacksAndMessages(null);
			}
			stopRecord();
			recordBtn.setText("长按录音/点击播放");
		}
	}
	private void actionMoveAction() {
		Logger.e("ACTION_MOVE");
		if (!isRepeatRecord && (System.currentTimeMillis() - startTime) > 500) {
			// 标记为长按
			isRepeatRecord = true;
		}
	}
	/**
	 * MediaRecorder.stop throws when called too soon after start with no data recorded, so the
	 * exception is swallowed; the field is nulled so actionDownAction can record again.
	 */
	private void stopRecord() { // 结束录音
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception e) {
			}
			recorder = null;
		}
	}
	/**
	 * The setters follow MediaRecorder's required order: source, format, encoder, output file,
	 * then prepare and start. The output is AMR narrowband from the microphone, written to
	 * FileUtils.getRecordPath(), replacing any earlier recording.
	 */
	private void doRecord(View v) { // 开始录音
		TCAgent.onEvent(getActivity(), "button",
				"we积分（任务墙）-7-任务录音（录音）");
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(FileUtils.getRecordPath());
		try {
			recorder.prepare();
			recorder.start();
			recordStartTime = System.currentTimeMillis();
			recordBtn.setText("录音中");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private MediaRecorder recorder;

	/**
	 * Creates a player only when none is active and the recording exists. The completion listener
	 * resets and nulls mPlayer, which lets the next tap play again and lets actionCancelAction act
	 * again.
	 */
	protected synchronized void playRecord() { // 播放录音
		TCAgent.onEvent(getActivity(), "button",
				"we积分（任务墙）-7-任务录音（播放）");
		if (new File(FileUtils.getRecordPath()).exists()) {
			if (mPlayer == null) {
				mPlayer = new MediaPlayer();
				try {
					recordBtn.setText("播放中");
					if (!mPlayer.isPlaying()) {
						mPlayer.setDataSource(FileUtils.getRecordPath());
						mPlayer.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								recordBtn.setText("长按录音/点击播放");
								mPlayer.reset();
								mPlayer = null;
							}
						});
						mPlayer.prepare();
						mPlayer.start();
					}
				} catch (IOException e) {
				}
			}
		} else {
			Logger.e("录音文件不存在");
		}
	}

	/**
	 * Blocking multipart POST of CUSTOMER_ID and itemNum to the rewritten URL, using HTTP/1.1. It
	 * returns the body on 200, and null on other statuses or on encoding, protocol or I/O errors,
	 * which also close loading. Because it does network I/O, it must be called off the main
	 * thread.
	 */
	public String getSign(String strUrl, String CUSTOMER_ID, int itemNum) {
		String result = null;
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		HttpPost httpPost = new HttpPost(ApiConfig.rewriteUrl(strUrl));
		try {
			MultipartEntity multipart = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			multipart.addPart("CUSTOMER_ID", new StringBody(CUSTOMER_ID));
			multipart.addPart("itemNum", new StringBody(itemNum + "",
					Charset.forName("UTF-8")));
			httpPost.setEntity(multipart);

			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				result = EntityUtils.toString(httpEntity);
			}

		} catch (UnsupportedEncodingException e) {
			closeLoading();
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			closeLoading();
			e.printStackTrace();
		} catch (IOException e) {
			closeLoading();
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * After a WeChat share succeeds, the tip is shown here and addScore gets "wx" so it does not
	 * show the tip again.
	 */
	private class UserShareListenerImpl implements AlrozoObserver.UserShareListener {

		@Override
		public void handle(boolean result) {
			if (result) {
				showShareTips();
				addScore("wx");
			}
		}
	}
	/**
	 * Passes an empty shareType, so addScore shows the share tip once the server replies.
	 */
	private class UserShareToTencentListenerImpl implements
			AlrozoObserver.UserShareToTencentListener {

		@Override
		public void handle(boolean success) {
			if (success) {
				addScore("");
			}
		}
	}
	private class UserShareToSinaObserverImpl implements AlrozoObserver.UserShareToSinaObserver {
		@Override
		public void handle(boolean success) {
			if (success) {
				addScore("");
			}
		}
	}
	private class UserShareToRenrenObserverImpl implements
			AlrozoObserver.UserShareToRenrenObserver {
		@Override
		public void handle(boolean success) {
			if (success) {
				addScore("");
			}
		}
	}
	/**
	 * Shows a "30" score dialog for any invite notification, whatever the result flag says.
	 */
	private class UserInviteFriendsObservers implements
			AlrozoObserver.UserInviteFriendsObserver {
		@Override
		public void handle(boolean result) {
			dialogStr = "30";
			showDialog();
		}
	}
	/**
	 * After Tencent binding finishes, the invite dialog deferred in onitemClickListener is shown.
	 */
	private class UserBindTencentObserverImpl implements
			AlrozoObserver.UserBindTencentObserver {
		@Override
		public void handle(boolean result) {
			DialogUtils.showInviteDialog(getActivity(),
					ShareType.Type_Tencent.getShareType(), null);
		}
	}
	private class UserBindRenrenObserverImpl implements AlrozoObserver.UserBindRenrenObserver {
		@Override
		public void handle(boolean result) {
			DialogUtils.showInviteDialog(getActivity(),
					ShareType.Type_RenRen.getShareType(), null);
		}
	}
	/**
	 * Renren authorisation may report through either this observer or the bind observer; both open
	 * the Renren invite dialog.
	 */
	private class UserAuthRenrenObserverImpl implements AlrozoObserver.UserAuthRenrenObserver {
		@Override
		public void handle() {
			DialogUtils.showInviteDialog(getActivity(),
					ShareType.Type_RenRen.getShareType(), null);
		}
	}
	private boolean isInstalledSina() {
		boolean isSina = SharedUtils.isAvilible(getActivity(),
				"com.sina.weibo");
		return isSina;
	}
	/**
	 * Every notification, whatever its result, restarts signAction; isSignRequest keeps
	 * overlapping notifications from issuing a second date request.
	 */
	private class LocationObserverImpl implements AlrozoObserver.LocationObserver {

		@Override
		public void handle(boolean result) {
			signAction();
		}
	}
	// 获取分享的文本
	private String getShareLinkText() {
		// Same text is shared to WeChat friends, WeChat moments and Sina.
		return "#银兔不要停#原来我的互联网信用值这么多钱!#http://wap.lender.example/wap/download.html#你敢不敢跟我一较高下?Yintu银兔,3分钟评估你的互联网信用！极速提现!还有不限量红包等你拿～快快行动吧!";
	}

	// 获得分享的链接
	private String getShareLink() {
		String fenxiangUrl = "http://wap.lender.example/wap/download.html";
		return fenxiangUrl;
	}

	// 获得分享的图片
	private Bitmap getShareBitmap() {
		// Decoded from resources again on every share.
		Bitmap b0 = BitmapFactory.decodeResource(getResources(),
				R.drawable.alrozo_icon_48);
		return b0;
	}

	/**
	 * Reads successful and data.signdatetotal with org.json and compares each entry with date in
	 * yyyy-MM-dd form. A missing data object or array throws JSONException before the object is
	 * built, so null is returned.
	 */
	public Sign_in_DateDao parserJsonResult(String json) {
		Sign_in_DateDao ad = null;
		try {
			JSONObject object = new JSONObject(json);
			String successful = object.optString("successful");
			JSONObject jsonObject = object.getJSONObject("data");
			JSONArray signdatetotal = jsonObject.getJSONArray("signdatetotal");
			ad = new Sign_in_DateDao();
			ad.setSuccessful(successful);
			int len = signdatetotal.length();
			if (len > 0) {
				for (int i = 0; i < len; i++) {
					String sign = signdatetotal.getString(i);
					if (sign.equals(date)) {
						ad.setSigndatetotal(sign);
					} else {
						ad.setSigndatetotal("");
					}
				}
			} else {
				ad.setSigndatetotal("");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ad;
	}

	/**
	 * Sends the app's cached city, coordinates, address and province tagged with type 1 for
	 * sign-in. It stops with a log line if any of them is empty; the reply is only logged.
	 */
	public void uploadLocationInfoRequest(){//上传地理位置信息
		if(!NetWorkUtils.isNetworkConnected(getActivity())){
			ToastUtils.showToast(getActivity(), R.string.net_not_connected);
		}else{
			try {
				String city=AlrozoApp.getCity();
				String latitude=String.valueOf(AlrozoApp.getLatitude());
				String locaiton=AlrozoApp.getAddress();
				String longitude=""+AlrozoApp.getLongitude();
				String province=AlrozoApp.getInstance().province;
				if (TextUtils.isEmpty(city) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(locaiton) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(province)) {
					Logger.d("位置信息参数不能为空");
					return;
				}
				final int SignIn=1;// 1 表示签到
				HttpRequest httpRequest=AppRequestFactory.createSignInLocation(city, latitude, locaiton, longitude, province, SignIn);
				httpRequest.setResponseHandler(new ResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
					}
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						JSONObject resultJson;
						try {
							resultJson = new JSONObject(String.valueOf(content));
							Logger.e("upload location success="+resultJson.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
					@Override
					public void onFailure(Exception error) {
						super.onFailure(error);
						Logger.e("upload location fail="+error.toString());
					}
				});
				httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Clears focus from the answer field and moves it to the answer background. That layout is
	 * made focusable, including in touch mode, first, because requestFocus only succeeds on
	 * focusable views.
	 */
	public static void requestLoseFocus() {
		if(questionEdit!=null){
			questionEdit.setSelected(false);
		    questionEdit.clearFocus();
		}
		if(peopleNumLinear!=null){
			peopleNumLinear.setFocusable(true);
			peopleNumLinear.setFocusableInTouchMode(true);
			peopleNumLinear.requestFocus();
		}
	}
	/**
	 * Reports questionEdit.isFocusable(), or false when no screen has created the field yet.
	 */
	public static boolean isHasFous() {
		boolean isHasFous=false;
		if(questionEdit!=null){
			isHasFous=	 questionEdit.isFocusable();
		}
		return isHasFous;
	}

	
}

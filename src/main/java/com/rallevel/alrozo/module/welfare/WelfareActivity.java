/*
 * Runs a prize-wheel screen: it loads the prize list from the server, spins a wheel on tap, and
 * walks the user through claiming whatever was drawn. Taps on the centre text view are routed by
 * shared state: lastPrizeFinish marks a drawn but unclaimed prize, and isChouPrize chooses between
 * starting a new spin (startCirclePan) and claiming (getPrize). A draw response sets the wheel's
 * stop position and tempPrizeName, and the claim path is then picked by matching that name against
 * fixed prize names. Depending on the name, the claim shows a confirmation dialog, opens a contact
 * form that posts through createJiaoHuRequest, or shows a toast and closes the screen. Network
 * callbacks, dialogs and tap handlers all read and write the same fields, and page and button
 * events are reported through TCAgent.
 */
package com.rallevel.alrozo.module.welfare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.WelfareChouPrize;
import com.rallevel.alrozo.api.WelfareData;
import com.rallevel.alrozo.api.WelfarePrize;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.ToastUtls;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.widget.prize.Circleview;
import com.rallevel.alrozo.widget.prize.Circleview.IPrizeSelected;
import com.rallevel.alrozo.widget.prize.Circleview.IStopCallback;
import com.rallevel.alrozo.widget.prize.Prize;
import com.rallevel.alrozo.widget.prize.PrizeImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利
 */
public class WelfareActivity extends BaseActivity{
	private PrizeImageView piv_prize;
	/**
	 * The wheel is built in code rather than inflated, because its size depends on the screen
	 * width.
	 */
	private Circleview claert;
	/**
	 * The same centred params are reused for a fallback text view, so that view lies exactly over
	 * the wheel.
	 */
	private FrameLayout.LayoutParams lp;
	private TextView tvChouJianView;
	private FrameLayout layout;
	
	/**
	 * Rebuilt on each successful load; getTempPrizeName looks prize names up here by welfare id.
	 */
	private List<Prize> initPrizeData; //奖品列表
	
	private Dialog prizeDialog;
	private Dialog getprizeDialog;
	
	private TextView prizeTitle;
	private EditText prizePhone;
	private EditText prizeAddress;
	
	private Button prizeGood;
	
	private Context context;
	/**
	 * True means the next tap spins; it is false while a draw is in flight and after a failed
	 * claim, which sends the next tap to getPrize.
	 */
	private boolean isChouPrize = true;
    /**
     * True when a drawn prize still needs claiming, either because the server's lastPrizeFinish is
     * "true" or because a draw returns code 1; cleared once a claim path completes.
     */
    private boolean lastPrizeFinish = false;//上次抽中的奖品是否未领取
    private String takenType;//领取类型
    private String welfareId;//福利id
    private String phone;
    /**
     * Sent with the claim request; it is taken from the server's lastPrize object or from the draw
     * response.
     */
    private String welfareInfoId;
    /**
     * Name of the prize being claimed; getLastPrize and getPrize compare it with fixed prize names
     * to choose the claim path.
     */
    private String tempPrizeName;
    
    /**
     * Static, so the callback is shared by every instance and stays set after this screen is
     * destroyed.
     */
    private static Circleview.IPrizeSelected mCallback;
    
	/**
	 * Only assigned when getPrizeDialog inflates its layout, so callers set its text right after
	 * calling that method.
	 */
	private TextView sureText;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
	}
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_welfare;
	}

	@Override
	protected void initViews() {
		// Kept so that toasts inside the anonymous network callbacks can reach the activity.
		context = this;
		showLeftBtn(R.drawable.back, new OnClickListener() {
			@Override
			public void onClick(View v) {
				//统计
				TCAgent.onEvent(getApplicationContext(), "button", "福利-1-返回-点击");
				finish();
			}
		});
		
	    layout = (FrameLayout)findViewById(R.id.Lottery);
		piv_prize = (PrizeImageView) layout.findViewById(R.id.piv_prize);
		
		int screnWidth = getWindowManager().getDefaultDisplay().getWidth();
		
		claert = new Circleview(this,screnWidth);
		
		// Two thirds of the width, halved, which is one third: for a width of 1080, 1080/3 = 360,
		// times 2 gives 720, and halving gives 360 pixels. The integer division runs first, so a
		// width of 1000 gives 333.
		int size = (int)((screnWidth/3*2)/2.0f);
		
		lp = new FrameLayout.LayoutParams(size,size);
		lp.gravity = Gravity.CENTER;
		
		layout.addView(claert,lp);
		claert.setPrizeBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.prize_20huafei));

		// If the layout has no tv_prize_content view, one is created with the same id and centred
		// params so that the later code works either way.
		tvChouJianView = (TextView) layout.findViewById(R.id.tv_prize_content);
		if (tvChouJianView == null) {
			tvChouJianView = new TextView(this.getApplicationContext());
			tvChouJianView.setId(R.id.tv_prize_content);
			tvChouJianView.setGravity(Gravity.CENTER);
			tvChouJianView.setTextColor(0xffff0000);
			tvChouJianView.setLayoutParams(lp);
			layout.addView(tvChouJianView);
		}
		
		tvChouJianView.setText("点击抽奖");
		tvChouJianView.setClickable(true);
		tvChouJianView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//统计
				TCAgent.onEvent(getApplicationContext(), "button", "福利-1-大转盘-点击");
				// An unclaimed prize takes priority over spinning, so the user cannot draw again
				// until it is claimed.
				if (lastPrizeFinish) {
					getLastPrize();
				} else {
					if(isChouPrize){
						startCirclePan();
					}else{
						getPrize();
					}
				}
			}
		});
		// The network is checked here for the long toast, and loadWelfareData checks it again on
		// its own.
		if (NetWorkUtils.isNetworkConnected(context)) {
			loadWelfareData();
		} else {
			ToastUtls.tipLong(context, "网络异常,请稍后重试");
		}
	}
	
	/**
	 * 福利
	 */
	//福利接口判断
	private void loadWelfareData() {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		// The loading indicator is shown in onStart and closed on every outcome the handler
		// receives.
		HttpRequest httpRequest = AppRequestFactory.createSavefeedbackPostRequest();//获取福利数据
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading("");
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				ToastUtls.tipLong(context, R.string.net_error);
				closeLoading();
			}
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				// The body is parsed twice: Gson fills WelfareData, and a JSONObject reads the
				// nested lastPrize fields directly.
				String result = String.valueOf(content);
				Logger.e("createRequest onsuccess:" + result);
				Gson gson = new Gson();
				try {
					if (!TextUtils.isEmpty(result)) {
						String name = "";
						WelfareData welfareData = gson.fromJson(result, WelfareData.class);
						JSONObject jsonObject = new JSONObject(result);
						// A lastPrize object that has a name puts that name on the centre view and
						// keeps takenType and welfareInfoId; without one, only the phone number is
						// kept.
						if (jsonObject.has("lastPrize")) {
							JSONObject objLastPrize = jsonObject.optJSONObject("lastPrize");
							if (objLastPrize!= null && objLastPrize.has("name")) {
								name = objLastPrize.optString("name");
								takenType = objLastPrize.optString("takenType");
								welfareInfoId = objLastPrize.optString("welfareInfoId");
								tvChouJianView.setText(name);
							} else {
								name = "";
								phone = welfareData.getPhone();
							}
						}
						if (welfareData != null) {
							String successful = welfareData.getSuccessful();
							if (!TextUtils.isEmpty(successful)) {
								// "0" shows an error and "1" builds the prize list; any other
								// value does nothing.
								if ("0".equals(successful)) {
									ToastUtls.tipLong(context, R.string.net_error);
									closeLoading();
								} if ("1".equals(successful)) {
									doWithPrize(welfareData, name);
								}
							}
						} else {
							ToastUtls.tipLong(context, R.string.net_error);
							closeLoading();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					closeLoading();
				}
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(getApplicationContext(), R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	/**
	 * Builds the prize list when the server returns prizes, otherwise tells the user the event is
	 * not open yet. When the server reports lastPrizeFinish as "true", it marks a pending prize
	 * under the name read from lastPrize.
	 */
	private void doWithPrize(WelfareData welfareData, String name) {
		initPrizeData = new ArrayList<Prize>();
		ArrayList<WelfarePrize> welfares = welfareData.getDatas();
		
		if(welfares !=null && (welfares == null || welfares.size() != 0)){
			if (welfares != null && welfares.size() > 0) {
				ArrayList<WelfarePrize> welfarePrizes = welfareData.getDatas();
				initPrizeData(welfarePrizes);
				piv_prize.setPrizes(initPrizeData);
				
				// The string "true" is compared, so any other value, including "TRUE", counts as
				// already claimed.
				if (welfareData.getLastPrizeFinish().equals("true")) {
					welfareData.getAddress();
					phone = welfareData.getPhone();
					lastPrizeFinish = true;
					
					tempPrizeName = name;
					Logger.e("上次抽奖未领取="+tempPrizeName);
				} else {
					Logger.e("礼品领取了");
				}
			}
		}else{
			ToastUtils.showToast(this, "抽奖活动暂未开启，过两天再来吧");
		}
	}
	
	/**
	 * Each WelfarePrize is copied into a Prize with four fields; clearing first keeps a reload
	 * from duplicating entries.
	 */
	private void initPrizeData(ArrayList<WelfarePrize> welfarePrizes) {
		initPrizeData.clear();
		for (int idx = 0; idx < welfarePrizes.size(); idx++) {
			WelfarePrize welfarePrize = welfarePrizes.get(idx);
			Prize prize = new Prize();
			prize.setWelfareId(welfarePrize.getWelfId());
			prize.setName(welfarePrize.getName());
			prize.setUrl(welfarePrize.getUrl());
			prize.setWelfareInfoId(welfarePrize.getWelfareInfoId());
			
			initPrizeData.add(prize);
			
		}
		// The wheel is given seven slots no matter how many prizes arrived.
		claert.setPrizeCount(7);
	}

	
	//交互回填地址
	private void createJiaoHuRequest(String custName, String address, String phone, String welfareInfoId) {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		HttpRequest httpRequest = AppRequestFactory.createPrizeJiaoHuRequest(custName, address, phone,welfareInfoId);
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading("");
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				ToastUtls.tipLong(context, "服务器异常！领取失败！请稍后再试");
				closeLoading();
			}
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.e("交互回填信息=" + content);
				try {
					JSONObject jsonObject = new JSONObject(String.valueOf(content));
					String successful = jsonObject.optString("successful");
					if (!TextUtils.isEmpty(successful)) {
						if (successful.equals("1")) {
							isChouPrize = true;
							lastPrizeFinish = false;
							 // getPrizeDialog must run before the next line, because it is what
							 // assigns sureText.
							 getPrizeDialog();
							sureText.setText("奖品会尽快发出，如有疑问可联系客服010-55550100");
						} else {
							ToastUtls.tipLong(context, "服务器异常！领取失败！请稍后再试");
							isChouPrize = false;
						}
					}
				 } catch (JSONException e) {
					 e.printStackTrace();
				 }
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(getApplicationContext(), R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	
	
	/**
	 * 抽奖
	 */
	  //抽奖接口判断
	private void startCirclePan(){
		if(!NetWorkUtils.isNetworkConnected(context)){
			ToastUtils.showToast(context, R.string.net_not_connected);
			return;
		}
		startCirclePanAction();
		tvChouJianView.setClickable(false);
		isChouPrize = false;
		HttpRequest httpRequest = AppRequestFactory.createLotteryRequest();
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String result = String.valueOf(content);
				Logger.e("抽奖结果:"+ result);
				isChouPrize = true;
				tvChouJianView.setClickable(true);
				
				Gson gson = new Gson();
				// With a non-empty code, welfareId is parsed as the stop slot: "3" stops the wheel
				// at position 3. An empty welfareId reuses the previous stopPosition.
				WelfareChouPrize welfareChouPrize = gson.fromJson(result,WelfareChouPrize.class);
				String responseCode = welfareChouPrize.getResponseCode();
				if (!TextUtils.isEmpty(responseCode)) {
					welfareInfoId = welfareChouPrize.getWelfareInfoId();
					if (!TextUtils.isEmpty(welfareChouPrize.getWelfareId())) {
						stopPosition = Integer.parseInt(welfareChouPrize.getWelfareId());
					}
					stopCirclePanAction(stopPosition);
					Logger.e("stop position ="+welfareChouPrize.getWelfareId());
					// Code 1 keeps the prize for a later claim, so the next tap goes to
					// getLastPrize, and the name is resolved from welfareId through initPrizeData.
					// Codes 2 and 3 only show a toast.
					if ("1".equals(responseCode)) {
						//稍后领取
						lastPrizeFinish = true;
						phone = welfareChouPrize.getPhone();
						tempPrizeName = getTempPrizeName(welfareChouPrize.getWelfareId());
						tvChouJianView.setClickable(true);
					}if ("2".equals(responseCode)) {
						ToastUtls.tipLong(context, "没有抽中奖品");
					}if("3".equals(responseCode)){
						ToastUtls.tipLong(context, "您的积分不足");
							
					}
					// The centre text is replaced only when a name is known; otherwise it keeps
					// its current text.
					if (!TextUtils.isEmpty(tempPrizeName)) {
						tvChouJianView.setText(tempPrizeName);
					}
				}
			}
			
			// A failed draw stops the wheel and restores tapping and spinning, so the user can try
			// again.
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				claert.setStopRoter(true);
				tvChouJianView.setClickable(true);
				isChouPrize = true;
				ToastUtls.tipLong(context, R.string.net_error);
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				claert.setStopRoter(true);
				tvChouJianView.setClickable(true);
				isChouPrize = true;
				ToastUtils.showToast(getApplicationContext(), R.string.net_not_connected);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	
	/**
	 * Scans the prize list for the first prize whose welfareId equals the argument; the caller
	 * passes the draw's welfareId. It returns "" when the list is null or empty or nothing
	 * matches; for example, "4" returns the name of the prize with welfareId "4".
	 */
	private String getTempPrizeName(String welfareInfoId) {
		String tempPrizeName = "";
		if (initPrizeData != null && initPrizeData.size() > 0) {
			for (Prize prize : initPrizeData) {
				if (welfareInfoId.equals(prize.getWelfareId())) {
					tempPrizeName = prize.getName();
					break;
				}
			}
		}
		return tempPrizeName;
	}
	
	/**
	 * The wheel's own stop callback is routed through stopCirclePanAction, so listener dispatch
	 * and re-enabling taps happen the same way as after a server response.
	 */
	private void startCirclePanAction(){
		claert.startForeverRotation();
    	claert.setStopRoter(false);
		claert.setCallback(new IStopCallback() {		
			@Override
			public void callback(int position) {
				stopCirclePanAction(position);
			}
		});
	}
	
	/**
	 * Defaults to 0 and keeps its value from one draw to the next.
	 */
	int stopPosition = 0;
	/**
	 * Called both from the draw response and from the wheel's callback. It passes the position to
	 * the static listener if one is set, then stops the wheel and makes the centre view tappable.
	 */
	private void stopCirclePanAction(int postion) {
		if (mCallback != null) {
			mCallback.doResult(postion);
		}
		claert.setStopRoter(true);
		tvChouJianView.setClickable(true);
	}
    
	/**
	 * Replaces any listener set before; passing null turns forwarding off.
	 */
	public static void setPrizeSelectedCallback(IPrizeSelected mCallback){
		WelfareActivity.mCallback = mCallback;
    }

	//抽过奖品未领取
	private void getLastPrize() {
		if ("话费20元".equals(tempPrizeName) || "话费10元".equals(tempPrizeName)) {
			tvChouJianView.setText("点击抽奖");
			isChouPrize = true;
			lastPrizeFinish = false;
			getPrizeDialog();
			tvChouJianView.setClickable(true);
			sureText.setText("话费会在1-2天到账，如有疑问可联系客服010-55550100");
		} else if ("闪银水杯".equals(tempPrizeName) || "精美礼品".equals(tempPrizeName)) {
			showPrizeDialog();//填写信息
			prizeTitle.setText(tempPrizeName + "邮寄到");
			// Showing the address field makes judgeEditText require an address before submitting.
			prizeAddress.setVisibility(View.VISIBLE);
		} else if (tempPrizeName.equals("免息1次") || tempPrizeName.equals("现金200元") || tempPrizeName.equals("50积分") || tempPrizeName.contains("积分")) {
			ToastUtls.tipLong(context, "奖品已领取");
			isChouPrize = true;
			lastPrizeFinish = false;
			tvChouJianView.setClickable(true);
			finish();
		}
	}
	
	//填写信息 赋奖品
	private void getPrize() {
		if(!isChouPrize){
			 if("话费20元".equals(tempPrizeName) || "话费10元".equals(tempPrizeName)){
	    		tvChouJianView.setText("点击抽奖");
	    		isChouPrize = true;
	    		lastPrizeFinish = false;
		    	getPrizeDialog();//话费会在1-2天到账
		    	sureText.setText("话费会在1-2天到账，如有疑问可联系客服010-55550100");
			   }else if( "闪银水杯".equals(tempPrizeName) || "精美礼品".equals(tempPrizeName)){
				   showPrizeDialog();//填写信息
				   prizeTitle.setText(tempPrizeName+ "邮寄到");
				   prizeAddress.setVisibility(View.VISIBLE);
			    }else if("免息1次".equals(tempPrizeName) || "现金200元".equals(tempPrizeName) || "50积分".equals(tempPrizeName) || tempPrizeName.contains("积分")){
			    	ToastUtls.tipLong(context, "奖品已领取");//免息一次 50积分 现金200
			    	isChouPrize = true;
			    	lastPrizeFinish = false;
			    	finish();
			   }else{
				   getPrizeDialog();
			   }
		   }
	}
	
	@Override
	protected String getTitleStr() {
		return "抽奖转盘";
	}
	
	//收货信息输入框
	private void showPrizeDialog() {
		TCAgent.onPageStart(getApplicationContext(), "收货信息输入框-跳入");
		prizeDialog = new Dialog(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_prize_layout, null);
		prizeTitle = (TextView)view.findViewById(R.id.prize_dialog_title);
		prizePhone = (EditText)view.findViewById(R.id.prize_dialog_edittext);
		prizeAddress = (EditText)view.findViewById(R.id.prize_dialog_address);
		prizeGood = (Button)view.findViewById(R.id.prize_dialog_good_btn);
		//手机号
		if (!TextUtils.isEmpty(phone)) {
			prizePhone.setText(phone);
		} else {
			prizePhone.setText(prizePhone.getText().toString().trim());
		}
		prizePhoneTakingData();
		if (prizeAddress.getVisibility() == View.VISIBLE) {
			prizeAddressTakingData();
		}
		prizeGood.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TCAgent.onEvent(getApplicationContext(), "button", "收货信息输入框-1-确认-点击");
				getPrizeAction();
			}
		});
		prizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		prizeDialog.setContentView(view);
		prizeDialog.show();
		DialogUtils.dialogOperation(prizeDialog);
	}
	
	/**
	 * Checks that the fields are not empty, then the phone format. On success it hides the
	 * keyboard, closes the form and, for mailed goods, sends the claim with an empty customer
	 * name. A bad phone number clears the field.
	 */
	private void getPrizeAction() {
		if (judgeEditText()) {
			boolean phoneRight = MatchUtils.isMobileRight(prizePhone.getText().toString());
			if(phoneRight){
    			//隐藏键盘
    			InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
    	        imm.hideSoftInputFromWindow(prizePhone.getWindowToken(), 0); //软键盘管理类 
    	        //发交互
    	        tvChouJianView.setText("点击抽奖");
    	        prizeDialog.dismiss(); 
    	        TCAgent.onPageEnd(getApplicationContext(), "收货信息输入框-跳出");
    	        
    	        // Only these two names send the claim; for any other name the form simply closes.
    	        if (tempPrizeName.equals("闪银水杯") || tempPrizeName.equals("精美礼品")) {
					createJiaoHuRequest("", prizeAddress.getText().toString(), prizePhone.getText().toString().trim(),welfareInfoId);
    	        } 
			}
			else{
				ToastUtls.tipLong(context, "手机号格式不对");
				prizePhone.setText("");
			}
			
		}
	}

	/**
	 * When the phone field loses focus, the value is checked and logged to the log service with
	 * operation type "3", and the log response is ignored.
	 */
	private void prizePhoneTakingData() {
		prizePhone.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					TCAgent.onEvent(getApplicationContext(), "输入框", "收货信息输入框-3-手机号-点入");
				} else {
					TCAgent.onEvent(getApplicationContext(), "输入框", "收货信息输入框-3-手机号-点出");
					boolean phoneRight = MatchUtils.isMobileRight(prizePhone.getText().toString());
					if (!phoneRight) {
						ToastUtls.tipLong(context, "手机格式不正确");
					}
					//埋点录入
					LogRequest req = new LogRequest();
					//客户号
					req.setCustId(AccountManager.getCustomerId());
					//操作门户
					req.setName("福利（收货信息输入框）");
					//操作内容
					req.setOpName("手机号");
					req.setOpType("3");
					req.setOpValue(prizePhone.getText().toString().trim());
					
					ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {
						@Override
						public void callback(LogResponse response) {
						}
					});
				}
			}
		});
	}
	
	private void prizeAddressTakingData() {
		prizeAddress.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					TCAgent.onEvent(getApplicationContext(), "输入框", "收货信息输入框-3-收货地址-点入");
				} else {
					TCAgent.onEvent(getApplicationContext(), "输入框", "收货信息输入框-3-收货地址-点出");
					String address = prizeAddress.getText().toString();
					// An address longer than 10 characters, say 11, only shows a toast; the value
					// is logged either way.
					if (address.length() > 10) {
						ToastUtls.tipLong(context, "地址格式不正确");
					}
					//埋点录入
					LogRequest req = new LogRequest();
					//客户号
					req.setCustId(AccountManager.getCustomerId());
					//操作门户
					req.setName("福利（收货信息输入框）");
					//操作内容
					req.setOpName("收货地址");
					req.setOpType("3");
					req.setOpValue(prizeAddress.getText().toString().trim());
					
					ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {
						@Override
						public void callback(LogResponse response) {
						}
					});
				}
			}
		});
	}
	//提交成功后 确认返回页面
	private void getPrizeDialog() {
		getprizeDialog = new Dialog(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_getprize_layout, null);
		sureText = (TextView)view.findViewById(R.id.getprize_dialog_title);
		Button sureBtn = (Button)view.findViewById(R.id.getprize_dialog_good_btn);
		sureBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getprizeDialog.dismiss();
				finish();		
			}
		});
		getprizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getprizeDialog.setContentView(view);
		getprizeDialog.show();
		// Because the dialog cannot be cancelled, the back key does not close it, and the button
		// is the only way out.
		getprizeDialog.setCancelable(false);
		DialogUtils.dialogOperation(getprizeDialog);
	}
	
	/**
	 * The address is checked first, and only when it is visible, then the phone number. Only the
	 * first problem found gets a toast, and the method returns true only when both pass.
	 */
	private boolean judgeEditText() {
		boolean result = false;
		String phone = prizePhone.getText().toString().trim();
		if ((prizeAddress.getVisibility() == View.VISIBLE) && prizeAddress.getText().toString().trim().equals("")) {
			ToastUtls.tipLong(context, "收货地址不能为空");
		} else if (phone.equals("")) {
			ToastUtls.tipLong(context, "手机号不能为空");
		} else {
			result = true;
		}
		return result;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		//统计
		TCAgent.onPageStart(getApplicationContext(), "福利-跳入");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		TCAgent.onPageEnd(getApplicationContext(), "福利-跳出");
	}
}

/*
 * Builds and shows the app's modal dialogs over the foreground activity: yes/no and one- or
 * two-button prompts, plain notices, a monthly sign-in calendar, ID-card and alias input forms, an
 * invite share sheet and a version-update prompt. Most show methods follow the same path. They
 * inflate a layout and wire button listeners that dismiss the dialog before calling the caller's
 * optional listener. They skip show() when the foreground activity is finishing, then size the
 * window with one of the dialogOperation helpers. Static state links some calls: vu_dialog feeds
 * dissDialog, dialog feeds closeDialog and the handler, onlyTitledialog tracks the latest yes/no
 * prompt, and phone and shareWhere shape the SMS share.
 */
package com.rallevel.alrozo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.share.SharedUtils;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.other.utils.UpdateUtils;
import com.rallevel.alrozo.wescore.calendar.CalendarPickerView;
import com.tendcloud.tenddata.TCAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 提示信息公共类
 * 
 */
public class DialogUtils
{
	/**
	 * Holds the sign-in points dialog from showDialogSign; closeDialog resets it to null, so a
	 * second close does nothing.
	 */
	static Dialog dialog;
	/**
	 * Last dialog stored by showDialog or either showBankcardIsActiveDialog, which is what
	 * dissDialog dismisses. Several other methods declare a local of the same name that shadows
	 * this field, so their dialogs are not reachable here.
	 */
	public static Dialog vu_dialog;
	/**
	 * Destination number for SMS shares, set through setPhone and passed straight to
	 * sendTextMessage.
	 */
	private static String phone;
	/**
	 * Share origin tag; sendSmsAction compares it with the red wallet origin to choose the message
	 * body.
	 */
	private static String shareWhere;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that initialises this class. A
	 * message with what == 1 closes the sign-in dialog held in the dialog field.
	 */
	static Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 1:
				closeDialog();
				break;
			}
		}
	};
	/**
	 * Latest prompt from either showOnlyTitleDialog variant; each call overwrites it, and both
	 * button listeners dismiss through this field.
	 */
	static AlertDialog onlyTitledialog = null;

	public static interface IOnlyTitleDialogCallback
	{
		public void resultOK(String msg);
	}

	/**
	 * Yes/no prompt titled with msg: yes dismisses and hands the same msg back to
	 * callback.resultOK, cancel only dismisses. builder.show() creates the window first, and
	 * setContentView then replaces its default content with the custom view.
	 */
	public static void showOnlyTitleDialog(final String msg, final IOnlyTitleDialogCallback callback)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(UIUtils.getForegroundActivity());
		View view = View.inflate(UIUtils.getForegroundActivity(), R.layout.dialog_only_title_yes_no, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(msg);
		Button yesBtn = (Button) view.findViewById(R.id.btn_yes);
		Button noBtn = (Button) view.findViewById(R.id.btn_cancel);
		yesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal happens before resultOK, so the prompt is already closing when the
				// callback runs.
				onlyTitledialog.dismiss();
				callback.resultOK(msg);
			}
		});
		noBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onlyTitledialog != null)
				{
					onlyTitledialog.dismiss();
				}
			}
		});
		onlyTitledialog = builder.show();
		onlyTitledialog.setContentView(view);
	}
	/**
	 * Same flow as showOnlyTitleDialog but inflates dialog_only_title_yes; because btn_cancel is
	 * still looked up and given a listener, that layout has to contain that id or the call fails
	 * with a null view.
	 */
	public static void showOnlyTitleDialog_(final String msg, final IOnlyTitleDialogCallback callback)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(UIUtils.getForegroundActivity());
		View view = View.inflate(UIUtils.getForegroundActivity(), R.layout.dialog_only_title_yes, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(msg);
		Button yesBtn = (Button) view.findViewById(R.id.btn_yes);
		Button noBtn = (Button) view.findViewById(R.id.btn_cancel);
		yesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onlyTitledialog.dismiss();
				callback.resultOK(msg);
			}
		});
		noBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onlyTitledialog != null)
				{
					onlyTitledialog.dismiss();
				}
			}
		});
		onlyTitledialog = builder.show();
		onlyTitledialog.setContentView(view);
	}
	/**
	 * One-button notice on the version-update layout: the no button carries positiveStr, and the
	 * yes button is hidden. Any exception while building or showing is printed and not thrown to
	 * the caller.
	 */
	public static void  showOneBtnDialog(String msg,final String positiveStr,final View.OnClickListener positiveClickListener){
		try{
			// This local shadows the static vu_dialog, so dissDialog cannot close this dialog.
			final Dialog vu_dialog =new Dialog(AlrozoApp.getCurrentActivity());
			View view = LayoutInflater.from(AlrozoApp.getCurrentActivity()).inflate(R.layout.dialog_version_update_layout, null);
			Button no_btn=(Button)view.findViewById(R.id.version_update_no_btn);
			Button yes_btn=(Button)view.findViewById(R.id.version_update_yes_btn);
			TextView content_text=(TextView)view.findViewById(R.id.version_update_text);
			content_text.setText(msg);
			no_btn.setText(positiveStr);
			// Hidden, so its dismiss-only listener below is not reachable from the UI.
			yes_btn.setVisibility(View.GONE);
			no_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
					if(positiveClickListener!=null)
						positiveClickListener.onClick(v);
				}
			});
			yes_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
				}
			});
			// requestWindowFeature must come before setContentView; Dialog rejects feature
			// requests once content has been added.
			vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			vu_dialog.setContentView(view);
			// Showing a dialog on a finishing activity can fail with a window token error, so
			// showing and sizing happen only while the activity is alive.
			if(!UIUtils.getForegroundActivity().isFinishing()){
				vu_dialog.show();
				dialogOperation(vu_dialog);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same as the overload above, but the dialog is built on the given context and shown without
	 * the finishing check; the layout is still inflated from AlrozoApp.getCurrentActivity().
	 */
	public static void  showOneBtnDialog(String msg,final String positiveStr,final View.OnClickListener positiveClickListener,Context context){
		try{
			final Dialog vu_dialog =new Dialog(context);
			View view = LayoutInflater.from(AlrozoApp.getCurrentActivity()).inflate(R.layout.dialog_version_update_layout, null);
			Button no_btn=(Button)view.findViewById(R.id.version_update_no_btn);
			Button yes_btn=(Button)view.findViewById(R.id.version_update_yes_btn);
			TextView content_text=(TextView)view.findViewById(R.id.version_update_text);
			content_text.setText(msg);
			no_btn.setText(positiveStr);
			yes_btn.setVisibility(View.GONE);
			no_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
					if(positiveClickListener!=null)
						positiveClickListener.onClick(v);
				}
			});
			yes_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
				}
			});
			vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			vu_dialog.setContentView(view);
			vu_dialog.show();
			dialogOperation(vu_dialog);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Auth notice with only a close control. Closing dismisses it and then calls
	 * negativeClickListener with no null check, so callers must pass a listener. Width comes from
	 * dialogOperation_auth.
	 */
	public static void showAuthedDialog(final View.OnClickListener negativeClickListener){

		final Dialog vu_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.layout_auth_dialog, null);
		Button no_btn=(Button)view.findViewById(R.id.ivClose);
		no_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				vu_dialog.dismiss();
				negativeClickListener.onClick(v);
			}
		});

		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			vu_dialog.show();
			dialogOperation_auth(vu_dialog);
		}
	}

	/**
	 * Two-button confirm: the no button shows positiveStr and calls positiveClickListener, the yes
	 * button shows negativeStr and calls negativeClickListener, and either listener may be null.
	 * Any failure, including a null positiveStr reaching contains, is printed and leaves no
	 * dialog.
	 */
	public static void showTwoBtnDialog(String msg,final String positiveStr,final View.OnClickListener positiveClickListener,final String negativeStr,final View.OnClickListener negativeClickListener){
		try{
			final Dialog vu_dialog =new Dialog(UIUtils.getForegroundActivity());
			View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_version_update_layout, null);
			Button no_btn=(Button)view.findViewById(R.id.version_update_no_btn);
			Button yes_btn=(Button)view.findViewById(R.id.version_update_yes_btn);
			TextView content_text=(TextView)view.findViewById(R.id.version_update_text);
			content_text.setText(msg);
			no_btn.setText(positiveStr);
			yes_btn.setText(negativeStr);
			// When positiveStr contains this fixed phrase, outside touches and the back key cannot
			// close the dialog, leaving only the buttons.
			if(positiveStr.contains("我知道了")){
				vu_dialog.setCanceledOnTouchOutside(false);
				vu_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
						// Returning true consumes the back key so it never cancels; any other key
						// returns false and gets default handling.
						if (keyCode == KeyEvent.KEYCODE_BACK){
							return true;
						} else {
							return false; //默认返回 false
						}
					}
				});
			}
			no_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
					if(positiveClickListener!=null)
						positiveClickListener.onClick(v);
				}
			});
			yes_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
					if(negativeClickListener!=null)
						negativeClickListener.onClick(v);
				}
			});
			vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			vu_dialog.setContentView(view);
			// A negativeStr that StringUtil.isBlank accepts hides the second button, which turns
			// this into a one-button dialog.
			if(StringUtil.isBlank(negativeStr)){
				yes_btn.setVisibility(View.GONE);
			}
			if(!UIUtils.getForegroundActivity().isFinishing()){
				vu_dialog.show();
				dialogOperation(vu_dialog);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same button wiring and blank-label rule as showTwoBtnDialog on the count-down layout. It is
	 * always non-cancelable, so back and outside touches are ignored and only a button press
	 * closes it.
	 */
	public static void  showCountDownTipTwoBtnDialog(String msg,final String positiveStr,final View.OnClickListener positiveClickListener,final String negativeStr,final View.OnClickListener negativeClickListener){
		try{
			final Dialog vu_dialog =new Dialog(UIUtils.getForegroundActivity());
			//不可取消
			vu_dialog.setCancelable(false);
			//触摸空白部分不消失
			vu_dialog.setCanceledOnTouchOutside(false);
			View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_count_down_layout, null);
			Button no_btn=(Button)view.findViewById(R.id.version_update_no_btn);
			Button yes_btn=(Button)view.findViewById(R.id.version_update_yes_btn);
			TextView content_text=(TextView)view.findViewById(R.id.version_update_text);
			content_text.setText(msg);
			no_btn.setText(positiveStr);
			yes_btn.setText(negativeStr);
			no_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
					if(positiveClickListener!=null)
						positiveClickListener.onClick(v);
				}
			});
			yes_btn.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					vu_dialog.dismiss();
					if(negativeClickListener!=null)
						negativeClickListener.onClick(v);
				}
			});
			vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			vu_dialog.setContentView(view);
			if(StringUtil.isBlank(negativeStr)){
				yes_btn.setVisibility(View.GONE);
			}
			if(!UIUtils.getForegroundActivity().isFinishing()){
				vu_dialog.show();
				dialogOperation(vu_dialog);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Notice with no listeners attached, stored in the static vu_dialog so code can close it later
	 * through dissDialog; each call replaces the previous reference.
	 */
	public static void  showDialog(String msg){
		vu_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_we_integral, null);
		TextView content_text=(TextView)view.findViewById(R.id.we_add_integral);
		content_text.setText(msg);
		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			vu_dialog.show();
			dialogOperation(vu_dialog);
		}
	}
	
	/**
	 * Clears the window background so only the layout's own drawing shows. Width is 9/10 of the
	 * foreground activity's screen width, divided first in integers: 1080 px gives 108 * 9 = 972
	 * px, and 1085 px also gives 972 px. Callers run it after show() on the live window's
	 * attributes.
	 */
	public static void dialogOperation(Dialog dialog){
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置对话框背景为透明 
        
        WindowManager wm = UIUtils.getForegroundActivity().getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
        android.view.WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        params.width=(width/10)*9;  
        dialog.getWindow().setAttributes(params);  
	}
	/**
	 * Same sizing at 7/10 of screen width: 1080 px gives 108 * 7 = 756 px.
	 */
	private static void dialogOperationSign(Dialog dialog){
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置对话框背景为透明 
        
        WindowManager wm = UIUtils.getForegroundActivity().getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
        android.view.WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        params.width=(width/10)*7;  
        dialog.getWindow().setAttributes(params);  
	}
	/**
	 * Same sizing at 12/20 of screen width: 1080 px gives 54 * 12 = 648 px.
	 */
	private static void dialogOperation_auth(Dialog dialog){
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置对话框背景为透明

		WindowManager wm = UIUtils.getForegroundActivity().getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		android.view.WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
		params.width=(width/20)*12;
		dialog.getWindow().setAttributes(params);
	}
	
	/**
	 * 注销Dialog
	 */
	public static void dissDialog()
	{
		// Dismisses whichever dialog vu_dialog last referenced. The field stays null until
		// showDialog or a showBankcardIsActiveDialog has run, so one of them must come first.
		vu_dialog.dismiss();
	}
	/**
	 * Sign-in calendar limited to the month of currentData, or the current date when null, with
	 * calendars passed through to the picker. index 1 animates imageView2, index 2 makes it
	 * visible without animation, and any other value leaves the layout's default.
	 */
	public static void showSignDialog(int index,Calendar[] calendars,Date currentData)
	{
		final Dialog qiandao_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_qiandao, null);
		qiandao_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Calendar instance = Calendar.getInstance();
		if(currentData ==null){
			currentData = new Date();
		}
		instance.setTime(currentData);
		// Moving to day 1 gives minDate, the first day of the month.
		instance.set(Calendar.DAY_OF_MONTH, 1);
		Date minDate = instance.getTime();
		CalendarPickerView calendar = (CalendarPickerView) view.findViewById(R.id.calendar_view);
		
		// From day 1, adding a month and subtracting a day gives the last day of the same month:
		// day 1 of a 30-day month becomes day 1 of the next month, then day 30.
		instance.add(Calendar.MONTH, 1);
		instance.add(Calendar.DAY_OF_MONTH, -1);
		Date maxDate = instance.getTime();
		calendar
	        .init(currentData, minDate, maxDate, calendars);
		
		// Loaded in any case but started only when index is 1.
		Animation anim = AnimationUtils.loadAnimation(UIUtils.getForegroundActivity(),
				R.anim.signin);
		qiandao_dialog.setContentView(view);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			qiandao_dialog.show();
			// The close listener is attached only once the dialog is actually shown.
			view.findViewById(R.id.imageView1).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					qiandao_dialog.dismiss();
				}
			});
			if (index == 1) {
				view.findViewById(R.id.imageView2).startAnimation(anim);
			}else if(index == 2){
				view.findViewById(R.id.imageView2).setVisibility(View.VISIBLE);
			}
			dialogOperation(qiandao_dialog);
		}
	}

	/**
	 * Sign-in points notice kept in the static dialog field at 7/10 width. It is shown without the
	 * finishing check, and a later call overwrites the field. closeDialog or a what == 1 message
	 * to handler closes it.
	 */
	public static void showDialogSign()
	{

		dialog = new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_sign_in_integral_layout,null);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
		dialogOperationSign(dialog);
	}

	/**
	 * The null check and reset make repeated calls harmless and let the next showDialogSign start
	 * fresh.
	 */
	public static void closeDialog(){
		if (dialog!=null) {
			dialog.dismiss();
			dialog=null;
		}

	}

	/**
	 * Email-auth failure prompt. The no button asks userInputAgainObserver to let the user enter
	 * again, and the yes button passes through to negativeClickListener. Both dismiss first, and
	 * both callbacks are optional.
	 */
	public static void showEmailAuthFailDialog(final View.OnClickListener negativeClickListener,final AlrozoObserver.UserInputAgainObserver userInputAgainObserver){
		
		final Dialog vu_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_email_auth_fail_layout, null);
		Button no_btn=(Button)view.findViewById(R.id.version_update_no_btn);
		Button yes_btn=(Button)view.findViewById(R.id.version_update_yes_btn);
		no_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				vu_dialog.dismiss();
				if (userInputAgainObserver!=null) {
					userInputAgainObserver.handle();
				}
			}
		});
		yes_btn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				vu_dialog.dismiss();
				if(negativeClickListener!=null)
					negativeClickListener.onClick(v);
				
			}
		});
		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			vu_dialog.show();
			dialogOperation(vu_dialog);
		}
	}
	
	/**
	 * 身份证输入提示窗
	 */
	public static void showUnIdCardDialog(final String positiveStr,final View.OnClickListener positiveClickListener,final String negativeStr,final View.OnClickListener negativeClickListener){
		
		// ID-card entry prompt. Confirm validates the field and only sends a server request when
		// it passes. The second button dismisses and calls negativeClickListener.
		final Dialog vu_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.layout_user_no_id_dialog, null);
		Button no_btn=(Button)view.findViewById(R.id.version_update_no_btn);
		Button yes_btn=(Button)view.findViewById(R.id.version_update_yes_btn);
		final EditText etRealIdCard = (EditText) view.findViewById(R.id.etRealIdCard);
		// Each focus gain and loss logs a TCAgent analytics event.
		etRealIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					TCAgent.onEvent(UIUtils.getForegroundActivity(),"输入框","攒额度身份证输入框-3-点入");
				}else{
					TCAgent.onEvent(UIUtils.getForegroundActivity(),"输入框","攒额度身份证输入框-3-点出");
				}
			}
		});
		no_btn.setText(positiveStr);
		yes_btn.setText(negativeStr);
		no_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// A non-empty IDCardValidate result counts as an error: a toast appears and
					// the dialog stays open. Otherwise a non-empty field is trimmed, the dialog is
					// dismissed, and the request is sent. positiveClickListener runs later, and
					// only if the server reports success.
					if(!TextUtils.isEmpty(IDCardUtils.IDCardValidate(etRealIdCard.getText().toString()))){
						ToastUtils.showToast(UIUtils.getForegroundActivity(), R.string.id_error);
					}else if(!TextUtils.isEmpty(etRealIdCard.getText().toString())){
						String idCardNo = etRealIdCard.getText().toString().trim();
						vu_dialog.dismiss();
						TCAgent.onEvent(UIUtils.getForegroundActivity(),"输入框","攒额度身份证输入框-3-点出");
						requestIdCardRequest(idCardNo,positiveClickListener,v);

					}
				}catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		yes_btn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				vu_dialog.dismiss();
				if(negativeClickListener!=null)
					negativeClickListener.onClick(v);
				
			}
		});
		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		// The back key may cancel this dialog, but an outside touch does not.
		vu_dialog.setCancelable(true);
		vu_dialog.setCanceledOnTouchOutside(false);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			vu_dialog.show();
			dialogOperation(vu_dialog);
		}

	}
	/**
	 * Builds the ID-card request through AppRequestFactory. A successful reply stores the number
	 * and forwards the original button view to positiveClickListener.
	 */
	private static void requestIdCardRequest(final String idCardNo,final View.OnClickListener positiveClickListener,final View v) {

		HttpRequest httpRequest = AppRequestFactory.createUserIdCardRequest(idCardNo);
		httpRequest.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				System.out.println("requestIdCardRequest="+content);
				try {
					JSONObject jsonObject = new JSONObject(String.valueOf(content));
					// successful == 0 toasts the server's errorDescription. Any other value saves
					// idCardNo under the key idCardNo in shared preferences and calls the
					// listener. A reply without the key, or one that fails to parse, only prints a
					// stack trace.
					if (jsonObject.has("successful")) {
						int successful = jsonObject.optInt("successful");
						if (successful == 0) {
							ToastUtils.showToast(UIUtils.getForegroundActivity(),jsonObject.optString("errorDescription"));
						} else {
							AlrozoApp.getInstance().setSharedPreference("idCardNo", idCardNo);
							if (positiveClickListener != null)
								positiveClickListener.onClick(v);

						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// Failure and start use ResponseHandler's default behaviour; nothing user-facing is
			// added here.
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
			}

			@Override
			public void onStart() {
				super.onStart();

			}
		});
		// Dispatched on the app-wide HTTP engine held by AlrozoApp.
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	/**
	 * Invite sheet with the fixed share text prefilled in an editable field. The share button
	 * ignores any edits, passes the same fixed text to shareToPlamt, and then dismisses.
	 */
	public static void showInviteDialog(final Context mContext ,final String shareType,final IWeiboShareAPI mWeiboShareAPI){
		Logger.d("shareType---"+shareType);
		final Dialog dialogInvitation = new Dialog(mContext, R.style.dialogInvitation);
		//加载内容
		View view = LayoutInflater.from(mContext).inflate(R.layout.activity_sms_message, null);
		ImageView close = (ImageView) view.findViewById(R.id.sms_close);
		EditText sms_message = (EditText)view.findViewById(R.id.sms_message);
		sms_message.setText("#星贷不要停#原来我的互联网信用值这么多钱!#http://wap.app.example/wap/download.html#你敢不敢跟我一较高下?Democash星贷,3分钟评估你的互联网信用！极速提现!还有不限量红包等你拿～快快行动吧!");
		dialogInvitation.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogInvitation.setContentView(view);
		dialogInvitation.show();
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogInvitation.dismiss();
			}
		});
		Button btnShareMsg = (Button)view.findViewById(R.id.btnShareMsg);
		btnShareMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareToPlamt(mContext,shareType,"#星贷不要停#原来我的互联网信用值这么多钱!#http://wap.app.example/wap/download.html#你敢不敢跟我一较高下?Democash星贷,3分钟评估你的互联网信用！极速提现!还有不限量红包等你拿～快快行动吧!",mWeiboShareAPI);
				dialogInvitation.dismiss();
			}
		});
	}
	/**
	 * Routes msg by matching shareType against each SharedUtils.ShareType value; an empty or
	 * unmatched type does nothing. The Pyq and Wx types land in empty branches. The Renren,
	 * Tencent and Sina branches cast mContext to Activity, so they need an Activity context.
	 */
	private static void shareToPlamt(final Context mContext,String shareType,final String msg,final IWeiboShareAPI mWeiboShareAPI){
		if (!TextUtils.isEmpty(shareType)) {
			if (shareType.equals(SharedUtils.ShareType.Type_Sms.getShareType())) {
				// The SMS path ignores msg and builds its own body from fixed text or the red
				// wallet resource.
				sendSmsAction();
			}else if (shareType.equals(SharedUtils.ShareType.Type_Pyq.getShareType())) {
			 //朋友圈不在此处理
			}else if (shareType.equals(SharedUtils.ShareType.Type_RenRen.getShareType())) {
				SharedUtils.shareToRenren((Activity)mContext,msg);
			}else if (shareType.equals(SharedUtils.ShareType.Type_Tencent.getShareType())) {
				SharedUtils.shareToTengXun((Activity)mContext, msg);
			}else if (shareType.equals(SharedUtils.ShareType.Type_Wx.getShareType())) {
				
			}else if (shareType.equals(SharedUtils.ShareType.Type_Sina.getShareType())) {
				SharedUtils.shareTextByXinlang((Activity)mContext, msg, mWeiboShareAPI);
			}else if (shareType.equals(SharedUtils.ShareType.Type_Sina_Red_Wallet.getShareType())) {
				// Formats the fenxiang_red_wallet_msg resource with the user's phone number in
				// place of msg.
				SharedUtils.shareTextByXinlang((Activity)mContext, String.format(getShareLinkText(mContext), AccountManager.getUserCenterInfo().getPhoneNum()), mWeiboShareAPI);
			}
		}
	}
	
	private static String getShareLinkText(Context context){	
		return context.getString(R.string.fenxiang_red_wallet_msg);
	}
	/**
	 * Sends the share text to phone when DeviceUtil reports a SIM card. Without one, AlrozoAgent
	 * observers are told the SMS share failed.
	 */
	private static void sendSmsAction(){
		if (DeviceUtil.isSIMCard(AlrozoApp.getCurrentActivity())) {
			SmsManager smsManager = SmsManager.getDefault();
			// Broadcast PendingIntents with these actions fire as each part is sent and delivered.
			// With request code 0 and flags 0, repeated calls get back the existing matching
			// PendingIntent.
			Intent itSend = new Intent("SENT_SMS_ACTION");
			PendingIntent mSendPI = PendingIntent.getBroadcast(UIUtils.getForegroundActivity(), 0, itSend, 0);
			// create the deliver intent   
			Intent itDelivery = new Intent("DELIVERED_SMS_ACTION");  
			PendingIntent mDeliverPI = PendingIntent.getBroadcast(UIUtils.getForegroundActivity(), 0, itDelivery, 0);

			// divideMessage splits the body into parts that each fit one SMS, and the loop below
			// sends them in order with the same PendingIntents.
			List<String> divideContents = smsManager.divideMessage("#星贷不要停#原来我的互联网信用值这么多钱!#http://wap.app.example/wap/download.html#你敢不敢跟我一较高下?Democash星贷,3分钟评估你的互联网信用！极速提现!还有不限量红包等你拿～快快行动吧!");
			// With the red wallet origin set in shareWhere, the red wallet message with the user's
			// phone number replaces the default body.
			if (!TextUtils.isEmpty(shareWhere)) {
				if (shareWhere.equals(SharedUtils.ShareWhere.Form_Red_Wallet.getShareWhere())) {
					String mPhone = AccountManager.getUserCenterInfo().getPhoneNum();
					String redWalletMsg = String.format(AlrozoApp.getInstance().getString(R.string.fenxiang_red_wallet_msg),mPhone);
					divideContents = smsManager.divideMessage(redWalletMsg);
				}
			}
			for (String text : divideContents) {  
				smsManager.sendTextMessage(phone, null, text, mSendPI, mDeliverPI); 
			}
		}else{
			// Without a SIM card ready the SMS share is reported to observers as failed.
			AlrozoAgent.getAlrozoAgent().notifyUserShareToSmsObserver(false);
		}
		
	}
	/**
	 * Instance method writing a static field, so a value set through any instance applies to every
	 * later SMS share.
	 */
	public void setShareWhere(String shareWhere){
		DialogUtils.shareWhere=shareWhere;
	}
	/**
	 * Instance method writing the static phone field that sendSmsAction uses as the destination
	 * for every part.
	 */
	public void setPhone(String mobile){
		phone=mobile;
	}

	/**
	 * 输入别名提示窗
	 */
	public static void showInputNameDialog(final String positiveStr, final View.OnClickListener
			positiveClickListener, final RegistFirstActivity.InvitedNameObserver
			invitedNameObserver){

		// Alias input prompt. Confirm needs non-empty trimmed text, otherwise it shows a toast and
		// stays open. On success it dismisses, logs an event and passes the trimmed name to
		// invitedNameObserver. Cancel dismisses and calls positiveClickListener.
		final Dialog vu_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(
				R.layout.layout_register_first_input_name_dialog, null);
		Button no_btn=(Button)view.findViewById(R.id.btnCancel);
		Button yes_btn=(Button)view.findViewById(R.id.btnConfirm);
		final EditText etInvitedName = (EditText) view.findViewById(R.id.etInvitedName);
		etInvitedName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					TCAgent.onEvent(UIUtils.getForegroundActivity(),"输入框","攒额度身份证输入框-3-点入");
				}else{
					TCAgent.onEvent(UIUtils.getForegroundActivity(),"输入框","攒额度身份证输入框-3-点出");
				}
			}
		});
		yes_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					String inviteName = etInvitedName.getText().toString().trim();
					if (TextUtils.isEmpty(inviteName)) {
						ToastUtils.showToast(UIUtils.getForegroundActivity(), R.string.name_repeat);
					} else if (!TextUtils.isEmpty(etInvitedName.getText().toString())) {
						vu_dialog.dismiss();
						TCAgent.onEvent(UIUtils.getForegroundActivity(),"输入框","攒额度身份证输入框-3-点出");
						if (invitedNameObserver !=null){
							invitedNameObserver.handle(inviteName);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});
		no_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				vu_dialog.dismiss();
				if(positiveClickListener!=null)
					positiveClickListener.onClick(v);
			}
		});

		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			vu_dialog.show();
			dialogOperation(vu_dialog);
		}
	}

	/**
	 * Bankcard notice whose only button dismisses it; stored in vu_dialog so dissDialog can also
	 * close it.
	 */
	public static void showBankcardIsActiveDialog(String msg) {
		vu_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_bankcard_active, null);
		TextView textMsg =  (TextView)view.findViewById(R.id.textMsg);
		TextView content_text=(TextView)view.findViewById(R.id.bankcard_no_btn);
		textMsg.setText(msg);
		content_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vu_dialog.dismiss();
			}
		});
		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			vu_dialog.show();
			dialogOperation(vu_dialog);
		}
	}
	/**
	 * Consumes back key events whose repeat count is 0, which covers a normal press and release;
	 * repeats from a held key return false and get default handling.
	 */
	static DialogInterface.OnKeyListener keylistener =  new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
							 KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

				return true;
			}
			return false;
		}
	};
	/**
	 * Blocking bankcard notice. setCancelable(false) and keylistener keep back and outside touches
	 * from closing it. The button is the way out: it dismisses and then calls
	 * userRegisterSuccessObserver when one is given.
	 */
	public static void showBankcardIsActiveDialog(String msg, Activity context,final AlrozoObserver.UserRegisterSuccessObserver userRegisterSuccessObserver) {
		vu_dialog =new Dialog(UIUtils.getForegroundActivity());
		View view = LayoutInflater.from(UIUtils.getForegroundActivity()).inflate(R.layout.dialog_bankcard_active, null);
		TextView text =  (TextView)view.findViewById(R.id.bankcard_no_btn);
		TextView content_text=(TextView)view.findViewById(R.id.textMsg);
		content_text.setText(msg);

		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vu_dialog.dismiss();
				if (userRegisterSuccessObserver!=null) {
					userRegisterSuccessObserver.handle();
				}
			}
		});
		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(view);
		vu_dialog.setCancelable(false);
		vu_dialog.setOnKeyListener(keylistener);
		if(!UIUtils.getForegroundActivity().isFinishing()){
			vu_dialog.show();
			dialogOperation(vu_dialog);
		}
	}
	/**版本升级弹出提示框**/
	public static void showVersionUpdateDialog(final Context context,String versionDesc,final String isForce,
											   String newVersion,final String newAddress){
		try{
			// Version update prompt on a MyDialog. isForce equal to "1" hides the later button and
			// disables cancel and outside touch; any other value, null included, keeps both
			// buttons. The update button dismisses and starts the download of newAddress through
			// UpdateUtils.
			final MyDialog vu_dialog =new MyDialog(context);
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_version_update_layout, null);
			Button no_btn=(Button)view.findViewById(R.id.version_update_no_btn);
			Button yes_btn=(Button)view.findViewById(R.id.version_update_yes_btn);
			LinearLayout layout=(LinearLayout)view.findViewById(R.id.version_update_ll);
			TextView content_text=(TextView)view.findViewById(R.id.version_update_cotent);
			TextView version_=(TextView)view.findViewById(R.id.version_);
			content_text.setText(versionDesc);
			// version_updata_content is a format string that receives newVersion.
			version_.setText(String.format(context.getString(R.string.version_updata_content),newVersion));
			//1:强制更新
			if("1".equals(isForce)){
				no_btn.setVisibility(View.GONE);
				vu_dialog.setCancelable(false);
				//触摸空白部分不消失
				vu_dialog.setCanceledOnTouchOutside(false);
			}

			no_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
				}
			});
			yes_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vu_dialog.dismiss();
					UpdateUtils.doloadAPK(newAddress, context);
				}
			});

			vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			vu_dialog.setContentView(view);
			vu_dialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Dialog whose onKeyDown dismisses itself on the back key whatever setCancelable says, then
	 * notifies AlrozoAgent's dialog-back observers. Returning false leaves the key event
	 * unconsumed.
	 */
	public static class MyDialog extends Dialog {

		public MyDialog(Context context) {
			super(context);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				this.dismiss();
				AlrozoAgent.getAlrozoAgent().notifyDialogBackObserverObserver();
			}
			return false;
		}

	}

}

/*
 * Builds and shows Android dialogs from static helpers: one- and two-button confirmations, a
 * task-photo upload popup, share-text editors, an ID-card entry form and several status notices.
 * Most methods inflate a layout and wire click listeners that dismiss the dialog before or after
 * calling a caller-supplied listener or observer. Several then call dialogOperation to widen the
 * window to nine tenths of the current activity's screen width. Static fields carry state between
 * calls: `dialog` is reused by the ID-card, credit-score, privilege and close-icon dialogs and is
 * closed by closeDialog or by a 0x1 message to handler. tempPath_ carries the photo recorded by
 * setPhotoPath into uploadPic, and shareWhere and shareEntry, set beforehand, steer
 * showInviteDialog and shareToPlamt.
 */
package com.rallevel.alrozo.other.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.creditfile.PrivilegeBean;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.ShareLinkedRequestManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadPicObserver;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.share.ShareContentEntity;
import com.rallevel.alrozo.other.views.EditTextWithCancelIcon;
import com.rallevel.alrozo.user.info.FinishCallback;
import com.rallevel.alrozo.utils.PicDialogUtils;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class DialogUtils {
	private static Logger logger = new Logger(DialogUtils.class.getName());
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of whichever thread
	 * first initializes DialogUtils; posts from setPhotoPath run on that thread. A message whose
	 * what is 0x1 closes the shared dialog, and any other value is ignored.
	 */
	static Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0x1:
				closeDialog();
				break;
			}
		};
	};

	/**
	 * Holds the most recent bank-card dialog. Both showBankcardIsActiveDialog overloads overwrite
	 * it, and their OK listeners dismiss whatever it refers to at click time.
	 */
	public static Dialog vu_dialog;
	/**
	 * Input field of the latest showUnIdCardDialog; setEditTextFoucus acts on it, so that dialog
	 * must have been built first.
	 */
	static EditTextWithCancelIcon etRealIdCard;
	/**
	 * Camera file path generated on the last tap of the task image and handed to the photo picker;
	 * read back through getTempPath, null before any tap.
	 */
	static String tempPath;
	/**
	 * Set through the String overload of setShareWhere; compared with the red-wallet origin in
	 * showInviteDialog and passed on to sendSmsAction.
	 */
	private static String shareEntry;

	/**
	 * When non-null, replaces ShareManager's share origin just before shareToPlamt dispatches.
	 */
	private static ShareManager.ShareWhere shareWhere;

	/**
	 * Root of the ID-card layout; it takes focus so the field can lose it.
	 */
	private static View layoutParent;

	/**
	 * Nulling the field after dismiss lets the null checks in the credit-score and privilege
	 * dialogs skip an already closed instance.
	 */
	public static void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Notified from uploadPic once the task photo upload reports finish, before the success toast.
	 */
	public interface DialogUtilObserver {
		public void handle();
	}

	/**
	 * Receives the trimmed ID-card number only after it passed IDCardValidate.
	 */
	public interface UserConfirmObserver {
		public void handle(String input);
	}

	/**
	 * Shared by showUnIdCardDialog, showOneButtonAndCancel, showCreditScoreRealse and
	 * showDialogCreditPrivilege. Only the last two dismiss a previous instance before replacing
	 * it.
	 */
	static Dialog dialog;

	/**
	 * Called on the confirm tap of the single-button dialogs.
	 */
	public interface UserClickCommonSingleBtnObserver {
		public void handle();
	}

	/**
	 * Gets back the same title string the dialog displayed.
	 */
	public interface IOnlyTitleDialogCallback {
		void resultOK(String title);
	}

	/**
	 * 设置对话框背景透明，宽度为屏幕宽度的十分之九
	 * 
	 * @param dialog
	 */
	public static void dialogOperation(Dialog dialog) {
		// Callers run this after show() so the new attributes apply to the live window.
		// AlrozoApp.getCurrentActivity() must be an Activity or the cast throws.
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// The width comes from the current activity's display, not from the dialog's own context.
		Activity activity = (Activity) AlrozoApp.getCurrentActivity();
		int widthPixels = activity.getWindowManager().getDefaultDisplay()
				.getWidth(); // 获取屏幕的宽度
		LayoutParams attrs = dialog.getWindow().getAttributes(); // 将布局参数赋给一个新的变量
		// Integer division runs first, so the remainder is dropped: a 1080-pixel screen gives 108
		// * 9 = 972, and 1085 also gives 972.
		attrs.width = widthPixels / 10 * 9; // 宽度
		dialog.getWindow().setAttributes(attrs); // 将改变后的变量赋给 dialog 的窗口
	}

	/**
	 * Same transparent background, but 8/10 of the screen width wide and 9/10 of the width tall,
	 * so 1080 pixels gives 864 by 972. showFreezingDialog calls it before show().
	 */
	public static void dialogFreezOperation(Dialog dialog) {
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		Activity activity = (Activity) AlrozoApp.getCurrentActivity();
		int widthPixels = activity.getWindowManager().getDefaultDisplay()
				.getWidth(); // 获取屏幕的宽度
		LayoutParams attrs = dialog.getWindow().getAttributes(); // 将布局参数赋给一个新的变量
		attrs.width = widthPixels / 10 * 8; // 宽度
		attrs.height = widthPixels / 10 * 9; // 高度
		dialog.getWindow().setAttributes(attrs); // 将改变后的变量赋给 dialog 的窗口
	}

	/**
	 * Returns the camera path from the last task-image tap, or null if none happened yet.
	 */
	public static String getTempPath() {
		return tempPath;
	}

	/**
	 * Marks a rejected ID number red and moves focus to the parent layout. Clearing focus fires
	 * the field's focus listener with hasFocus false, and tapping back in turns the text black
	 * again.
	 */
	public static void setEditTextFoucus() {
		try {
			etRealIdCard.setTextColor(Color.RED);
			etRealIdCard.setSelected(false);
			etRealIdCard.clearFocus();
			layoutParent.setFocusable(true);
			layoutParent.setFocusableInTouchMode(true);
			layoutParent.requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setShareWhere(ShareWhere shareWhere) {
		DialogUtils.shareWhere = shareWhere;
	}

	/**
	 * Despite the shared name, this overload sets shareEntry, not shareWhere.
	 */
	public static void setShareWhere(String shareEntry) {
		DialogUtils.shareEntry = shareEntry;
	}

	/**
	 * Static so the confirm listener, created before builder.show() returns, can reach the dialog
	 * once it is assigned.
	 */
	static AlertDialog onlyTitledialog = null;

	/**
	 * 只有一个标题和确认、取消按钮的弹出框
	 */
	public static void showOnlyTitleDialog_(Context con, final String title,
			final IOnlyTitleDialogCallback callback) {

		// The confirm button dismisses first and then hands the title back through callback;
		// cancel only dismisses.
		AlertDialog.Builder builder = new AlertDialog.Builder(con); // 创建弹出框
		View view = View.inflate(con, R.layout.item_onlytitledialog, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(title);

		Button confirm = (Button) view
				.findViewById(R.id.btn_clickconfirm_choosetask);
		Button cancle = (Button) view.findViewById(R.id.cancle);

		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				onlyTitledialog.dismiss();
				callback.resultOK(title);

			}
		});

		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onlyTitledialog != null) {
					onlyTitledialog.dismiss();
				}
			}
		});

		// 显示对话框
		onlyTitledialog = builder.show();
		// Calling setContentView after show() replaces the AlertDialog's own content with the
		// inflated view.
		onlyTitledialog.setContentView(view);

	}

	/**
	 * Last inflated task layout; showTaskPicDialog overwrites it on each call.
	 */
	private static View wescoreView;
	/**
	 * The ImageView that setPhotoPath draws the chosen photo into; it points at the latest task
	 * dialog.
	 */
	static ImageView taskPicImg;

	/**
	 * 加载网络图片 压缩图片
	 */
	private static void loadImage(String path, final ImageView imageView) {
		// The URL is the API config's photo base URL followed by path. On success the stream is
		// decoded, passed through BitmapUtils.setBigSmall and set on imageView; any exception is
		// printed and the view is left unchanged.
		HttpRequest httpRequest = AppRequestFactory
				.createLoadWeScoreImageReq(AlrozoApp.getApiConfig()
						.getPhotoBaseUrl() + path);

		httpRequest.setResponseHandler(new ResponseHandler() {

			public void onSuccess(InputStream entity) {
				super.onSuccess(entity);

				try {
					Bitmap bmp = BitmapFactory.decodeStream(entity);
					bmp = BitmapUtils.setBigSmall(bmp);
					imageView.setImageBitmap(bmp);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Reads the cached task JSON from UploadPicManager and returns without showing anything when
	 * it or its "data" object is missing.
	 */
	public static void showTaskPicDialog(Context prarent,
			DialogUtilObserver observer) {

		JSONObject jsonObj = UploadPicManager.getTaskPicJson();

		if (jsonObj == null) {
			return;
		}

		JSONObject data = jsonObj.optJSONObject("data");

		if (data == null)
			return;

		final Context context = prarent;

		// The opt calls give defaults for absent keys: answerNum 0, empty questionContent and
		// picPath, isHaveAnswer false. An empty picPath skips the network load, and answerNum 5
		// renders as "已有5人提交".
		final int answerNum = data.optInt("answerNum");
		final String questionContent = data.optString("questionContent");
		final boolean isAnswered = data.optBoolean("isHaveAnswer");

		final String picPath = data.optString("picPath");

		final Dialog dialog = new Dialog(context);

		wescoreView = LayoutInflater.from(context).inflate(
				R.layout.wescore_layout, null);
		final View wescoreView = DialogUtils.wescoreView;

		final ImageView backImg = (ImageView) wescoreView
				.findViewById(R.id.back_img);
		final ImageView answerednTitle = (ImageView) wescoreView
				.findViewById(R.id.answered_title);
		TextView tvTmWord = (TextView) wescoreView.findViewById(R.id.tm_word);
		TextView tvNum = (TextView) wescoreView.findViewById(R.id.tm_num);
		final ImageView wescoreTaskImg = (ImageView) wescoreView
				.findViewById(R.id.wescore_task_img);

		// Published statically so setPhotoPath, called later from outside this method, can preview
		// the chosen photo here.
		taskPicImg = wescoreTaskImg;

		// 图片path 网络加载图片
		if (!TextUtils.isEmpty(picPath)) {
			loadImage(picPath, wescoreTaskImg);
		}

		final Button btnAttach = (Button) wescoreView
				.findViewById(R.id.btn_attach);

		tvTmWord.setText(questionContent);
		tvNum.setText(Html.fromHtml("已有" + answerNum + "人提交"));

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无头
		dialog.setContentView(wescoreView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.show();

		backImg.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Clearing tempPath_ means the next task dialog requires a fresh photo before its
				// submit button uploads.
				if (!TextUtils.isEmpty(tempPath_)) {
					tempPath_ = "";
				}
				// This local dialog is closed whether or not the shared `dialog` field is set.
				if (DialogUtils.dialog == null) {
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}
			}

		});

		// An unanswered task gets two listeners: tapping the image opens the photo picker, and the
		// submit button uploads the selected file.
		if (!isAnswered) { // 未回答过
			answerednTitle.setVisibility(View.GONE);
			wescoreTaskImg.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					// The file name is the current millisecond count plus ".jpg", so repeated taps
					// produce distinct paths.
					tempPath = SDCardUtils.getCameraImgPath(context,
							System.currentTimeMillis() + ".jpg");
					PicDialogUtils.showOpenPhotoDialogFor(
							(Activity) AlrozoApp.getCurrentActivity(), tempPath);

				}
			});

			// 提交点击 上传照片
			btnAttach.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// tempPath_ is set only by setPhotoPath, so submit toasts a prompt until a
					// photo has been recorded. Disabling the button before the upload blocks a
					// second tap from starting another one.
					if (!TextUtils.isEmpty(tempPath_)) {
						btnAttach.setEnabled(false);
						uploadPic(context, dialog, observer);
					} else {
						ToastUtils
								.showToast(context, context
										.getString(R.string.please_choose_attach_to_score));
					}
				}
			});

			// 延迟四秒后启用提交按钮
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					btnAttach.setEnabled(true);
				}
			}, 4 * 1000);

		} else { // 已答过
			// An answered task shows the claimed label and the answered badge, and clearing the
			// listener leaves submit with no action.
			btnAttach.setText("已领取积分");
			btnAttach.setBackgroundColor(context.getResources().getColor(
					R.color.level_4));
			btnAttach.setOnClickListener(null);
			answerednTitle.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Uploads the file at tempPath_. On finish it notifies observer, toasts success, clears
	 * tempPath_ and dismisses the task dialog; showPic and handle do nothing.
	 */
	static void uploadPic(final Context con, final Dialog dialog,
			final DialogUtilObserver observer) {

		UserUploadPicObserver callBack = new UserUploadPicObserver() {

			@Override
			public void showPic(Bitmap bitmap) {
			}

			@Override
			public void finish() {

				// 任务图片保存回调
				if (observer != null) {
					observer.handle();
				}

				ToastUtils.showToast(con,
						con.getString(R.string.attached_success));

				tempPath_ = "";
				if (dialog != null) {
					dialog.dismiss();
				}
			}

			@Override
			public void handle(String picPath) {

			}

		};
		UploadPicManager.uploadTaskPic(callBack, con, tempPath_);
	}

	/**
	 * Path of the photo chosen for the task upload. It is set by setPhotoPath and cleared by the
	 * back button and after a finished upload.
	 */
	static String tempPath_;

	/**
	 * Records url as the file to upload, then posts decoding of that file into taskPicImg on the
	 * handler's thread. A missing file prints FileNotFoundException, but tempPath_ stays set, so
	 * submit will still try to upload it.
	 */
	public static void setPhotoPath(String url_input, final String url) {
		try {
			tempPath_ = url;
			handler.post(new Runnable() {
				public void run() {
					try {
						FileInputStream input = new FileInputStream(new File(
								url));

						taskPicImg.setImageBitmap(BitmapFactory
								.decodeStream(input));

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Single OK button that only dismisses. Any exception while building or showing is printed and
	 * no dialog appears.
	 */
	public static void showTaobaoDialog(final Context context){
		try {
			final Dialog dialog = new Dialog(context);
			final View relativeLayout = LayoutInflater.from(context).inflate(R.layout.taobao_dialog, null);
			Button know = (Button) relativeLayout.findViewById(R.id.iv_ok);
			know.setOnClickListener(new OnClickListener() {
					 
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(relativeLayout);
			dialog.show();
			dialogOperation(dialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 普通对话框
	 * 
	 * @param context
	 * @param msg
	 * @param negativeText
	 * @param negativeListener
	 * @param positiveText
	 * @param positiveListener
	 */
	public static void showTwoBtnDialog(String msg, String negativeText,
			OnClickListener negativeListener, String positiveText,
			OnClickListener positiveListener, final Context context) {
		// Both buttons dismiss first and then call their listener when it is non-null, so a null
		// listener just closes the dialog.
		try {
			final Dialog dialog = new Dialog(context);
			final View relativeLayout = LayoutInflater.from(context).inflate(
					R.layout.normal_dialog, null);
			Button negative = (Button) relativeLayout
					.findViewById(R.id.negative);
			Button positive = (Button) relativeLayout
					.findViewById(R.id.positive);
			TextView text = (TextView) relativeLayout.findViewById(R.id.text);

			text.setText(msg);
			negative.setText(negativeText);
			positive.setText(positiveText);
			
			negative.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (negativeListener != null) {
						negativeListener.onClick(v);
					}
				}
			});

			positive.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (positiveListener != null) {
						positiveListener.onClick(v);
					}
				}
			});

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(relativeLayout);
			// When positiveText is blank, the negative button is hidden and only the positive one
			// remains.
			if(StringUtil.isBlank(positiveText)){
				negative.setVisibility(View.GONE);
			}
			dialog.show();
			dialogOperation(dialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Builds on the current activity. The local names are crossed with the layout ids: `negative`
	 * is the R.id.positive view carrying positiveText and positiveListener, and `positive` is the
	 * R.id.negative view carrying negativeText and negativeListener.
	 */
	public static void showTwoBtnDialog_(String msg, String negativeText,
			OnClickListener negativeListener, String positiveText,
			OnClickListener positiveListener) {
		try {
			final Dialog dialog = new Dialog(AlrozoApp.getCurrentActivity());
			final View relativeLayout = LayoutInflater.from(AlrozoApp.getCurrentActivity()).inflate(
					R.layout.normal_dialog, null);
			Button negative = (Button) relativeLayout.findViewById(R.id.positive);
			Button positive = (Button) relativeLayout.findViewById(R.id.negative);
			TextView text = (TextView) relativeLayout.findViewById(R.id.text);
		    text.setText(msg);
			positive.setText(negativeText);
			negative.setText(positiveText);
			
			positive.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (negativeListener != null) {
						negativeListener.onClick(v);
					}
				}
			});

			// This button dismisses, then calls positiveListener if one is given.
			negative.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (positiveListener != null) {
						positiveListener.onClick(v);
					}
				}
			});

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(relativeLayout);
			// A blank positiveText hides the R.id.negative view, the one labelled with
			// negativeText.
			if(StringUtil.isBlank(positiveText)){
				positive.setVisibility(View.GONE);
			}
			// The dialog is only shown while the current activity is not finishing; otherwise it
			// is built and dropped. A non-Activity current context makes the cast throw, which the
			// catch prints.
			if(!((Activity) AlrozoApp.getCurrentActivity()).isFinishing()){
				dialog.show();
				dialogOperation(dialog);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 普通对话框
	 * 
	 * @param context
	 * @param msg
	 * @param positiveText
	 * @param positiveListener
	 */
	public static void showOneBtnDialog(final String msg,
			final String positiveText, final OnClickListener positiveListener,
			final Context context) {
		// The Dialog uses the given context, but its layout is inflated from the current activity.
		// Only the R.id.positive view is visible, labelled positiveText; it dismisses and then
		// calls positiveListener.
		try {
			final Dialog dialog = new Dialog(context);
			final View relativeLayout = LayoutInflater.from(AlrozoApp.getCurrentActivity()).inflate(
					R.layout.normal_dialog, null);
			Button negative = (Button) relativeLayout.findViewById(R.id.positive);
			Button positive = (Button) relativeLayout.findViewById(R.id.negative);
			TextView text = (TextView) relativeLayout.findViewById(R.id.text);
		    text.setText(msg);
		    negative.setText(positiveText);
		    positive.setVisibility(View.GONE);
			
			positive.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			negative.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (positiveListener != null) {
						positiveListener.onClick(v);
					}
				}
			});

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(relativeLayout);
			dialog.show();
			dialogOperation(dialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same one-button layout, but back presses and outside touches cannot close it, so the button
	 * is the only way out.
	 */
	public static void showOneBtnDialog(Context context ,final String msg,
			final String positiveText, final OnClickListener positiveListener) {
		try {
			final Dialog dialog = new Dialog(context);
			final View relativeLayout = LayoutInflater.from(context).inflate(
					R.layout.normal_dialog, null);
			Button negative = (Button) relativeLayout.findViewById(R.id.positive);
			Button positive = (Button) relativeLayout.findViewById(R.id.negative);
			TextView text = (TextView) relativeLayout.findViewById(R.id.text);
			text.setText(msg);
			negative.setText(positiveText);
			positive.setVisibility(View.GONE);
			
			positive.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			negative.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (positiveListener != null) {
						positiveListener.onClick(v);
					}
				}
			});
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(relativeLayout);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			dialogOperation(dialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 带关闭图标的单按钮对话框，按钮点击交给调用方处理
	 */
	public static void showOneButtonAndCancel(Context context, String msg,
			String btnText, OnClickListener listener) {
		// Stored in the shared dialog field without closing a previous one. The close icon
		// dismisses whatever that field holds at click time, and the caller's listener does not
		// dismiss, so the caller closes it, for example with closeDialog.
		dialog = new Dialog(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_one_btn_cancel, null);
		ImageView ivClose = (ImageView) view.findViewById(R.id.back_img);
		TextView tvMsg = (TextView) view.findViewById(R.id.tv_one_btn_msg);
		tvMsg.setText(msg);
		Button btnOk = (Button) view.findViewById(R.id.btn_one_btn);
		btnOk.setText(btnText);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无头
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.show();

		ivClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnOk.setOnClickListener(listener);
	}



	/**
	 * 显示银行卡是激活状态 单按钮对话框
	 * 
	 * @param msg
	 * @param context
	 */
	public static void showBankcardIsActiveDialog(String msg,
			Context context) {
		// The layout is inflated from the application context while the dialog uses the caller's
		// context; OK just dismisses.
		vu_dialog = new Dialog(context);

		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(AlrozoApp.getContext()).inflate(R.layout.dialog_bankcard_active, null);

		TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);
		TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);

		tvMsg.setText(msg);

		tvOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				vu_dialog.dismiss();
			}
		});

		vu_dialog.setContentView(contentView);

		vu_dialog.show();
		DialogUtils.dialogOperation(vu_dialog);
	}
	/**
	 * 显示银行卡是激活状态 单按钮对话框
	 * 
	 * @param msg
	 * @param finishCallback
	 * @param context
	 */
	public static void showBankcardIsActiveDialog(String msg,
			Context context, final FinishCallback finishCallback) {
		// Not cancelable, so only OK closes it. OK dismisses and then calls finishCallback through
		// handleObserver, which ignores null.
		vu_dialog = new Dialog(context);
		
		
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bankcard_active, null);
		
		TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
		TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);
		
		tvMsg.setText(msg);
		
		tvOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				vu_dialog.dismiss();
				
				handleObserver(finishCallback);
			}
		});
		
		
		vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vu_dialog.setContentView(contentView);
		vu_dialog.setCancelable(false);
		vu_dialog.show();
		DialogUtils.dialogOperation(vu_dialog);
	}
	
	/**
	 * The prefill branches are tested in order and the first match wins. Sina with
	 * From_Friend_Bonuse uses the ShareContentEntity title plus link, while Sina from any other
	 * origin falls through to the last branch and uses the stored Weibo text.
	 */
	public static void showInviteDialog(final Context context, String t_shareType) {
		final String shareType = t_shareType;

		Logger.d("shareType---" + shareType);
		final Dialog dialog = new Dialog(context,
				R.style.Explore_Type_Dialog_Style);
		final View relativeLayout = LayoutInflater.from(context).inflate(
				R.layout.invite_dialog, null);
		ImageView close = (ImageView) relativeLayout
				.findViewById(R.id.close_img);
		EditText eTextShare = (EditText) relativeLayout
				.findViewById(R.id.share_text);

		if (!TextUtils.isEmpty(shareType)
				&& ShareManager.ShareWhere.Form_Red_Wallet.getShareWhere()
						.equals(shareEntry)) {
			// A missing cached mobile number fills the format slot with an empty string.
			String loginMobile = AccountManager.getLoginCatcheMobile();
			eTextShare.setText(String.format(AlrozoApp.getInstance().getString(
					R.string.red_wallet_share),
					TextUtils.isEmpty(loginMobile) ? "" : loginMobile));
		} else if (!TextUtils.isEmpty(shareType)
				&& shareType.equals(ShareType.Type_Sina.getShareType())
				&& ShareWhere.From_Friend_Bonuse == ShareManager
						.getShareWhere()) {
			ShareContentEntity sce = ShareManager.getShareContentEntity();
			if (sce != null) {
				eTextShare.setText(sce.getShareTitle() + sce.getShareLink());
			}
		} else if (ShareType.Type_Sms.getShareType().equals(shareType)) {
			// The %s slot takes ShareLinkedRequestManager.share_url.
			eTextShare
					.setText(String
							.format("#示例贷不要停#原来我的互联网信用值这么多钱!#%s#你敢不敢跟我一较高下?Acmeloan示例贷,3分钟评估你的互联网信用！极速提现!还有不限量红包等你拿～快快行动吧!",
									ShareLinkedRequestManager.share_url));
		} else if (ShareType.Type_RenRen.getShareType().equals(shareType)) {
			// These branches also store the text in ShareManager's static strings, which
			// shareToPlamt later sends. Edits the user makes in eTextShare are not read back.
			ShareManager.RENREN_TEXT = "#"
					+ ShareLinkedRequestManager.shareWeBo_txt + "#"
					+ ShareLinkedRequestManager.share_url;
			eTextShare.setText(ShareManager.RENREN_TEXT);
		} else if (ShareType.Type_Tencent.getShareType().equals(shareType)) {
			ShareManager.SINA_OR_TENCENT_STR = "#"
					+ ShareLinkedRequestManager.shareWeBo_txt + "#"
					+ ShareLinkedRequestManager.share_url;
			eTextShare.setText(ShareManager.SINA_OR_TENCENT_STR);
		} else if (ShareType.Type_Sina.getShareType().equals(shareType)) {
			ShareManager.SINA_OR_TENCENT_STR = "#"
					+ ShareLinkedRequestManager.shareWeBo_txt + "#"
					+ ShareLinkedRequestManager.share_url;
			eTextShare.setText(ShareManager.SINA_OR_TENCENT_STR);
		}

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(relativeLayout);
		dialog.show();

		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button share = (Button) relativeLayout.findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The share is dispatched before the dialog is dismissed, using the shareType
				// captured when the dialog opened.
				shareToPlamt(context, shareType);
				dialog.dismiss();
			}
		});
	}

	/**
	 * 分享到各个平台
	 * 
	 * @param context
	 * @param shareWhereType
	 */
	static void shareToPlamt(final Context context, final String shareWhereType) {
		// ShareManager's origin is first set to its own current value, then replaced by shareWhere
		// when that is non-null. An empty type does nothing further, and an unknown type matches
		// no branch.
		ShareManager.setShareWhere(ShareManager.getShareWhere());
		if (!TextUtils.isEmpty(shareWhereType)) {
			if (shareWhere != null) {
				ShareManager.setShareWhere(shareWhere);
			}
			if (shareWhereType.equals(ShareType.Type_Sms.getShareType())) {
				ShareManager.sendSmsAction(shareWhereType, shareEntry);
			} else if (shareWhereType.equals(ShareType.Type_RenRen
					.getShareType())) {
				ShareManager.setShareEntry(ShareType.Type_RenRen);
				// The Renren, Tencent and Sina branches cast context to Activity, so they need an
				// Activity context.
				ShareManager.shareToRenren((Activity) context,
						ShareManager.RENREN_TEXT);
			} else if (shareWhereType.equals(ShareType.Type_Tencent
					.getShareType())) {
				ShareManager.setShareEntry(ShareType.Type_Tencent);
				ShareManager.shareToTengXun((Activity) context,
						ShareManager.SINA_OR_TENCENT_STR);
			} else if (shareWhereType.equals(ShareType.Type_Sina.getShareType())) {
				ShareManager.setShareEntry(ShareType.Type_Sina);
				ShareManager.shareToSina((Activity) context);
			}
		}
	}

	/**
	 * 身份证输入对话框
	 */
	public static void showUnIdCardDialog(final Context context,
			final UserConfirmObserver observer,
			final OnClickListener negativeListener) {
		// Stored in the shared field so closeDialog or a 0x1 message can close it. Confirm never
		// dismisses, so the caller closes the dialog after observer accepts the number.
		final Dialog dialog = new Dialog(context);
		DialogUtils.dialog = dialog;
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_un_id_card, null);
		layoutParent = view.findViewById(R.id.layout_parent);
		Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
		etRealIdCard = (EditTextWithCancelIcon) view
				.findViewById(R.id.et_real_id_card);

		etRealIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					etRealIdCard.setTextColor(Color.BLACK);
					TCAgent.onEvent(context, "输入框", "攒额度身份证输入框-3-点入");
				} else {
					TCAgent.onEvent(context, "输入框", "攒额度身份证输入框-3-点出");
				}
			}
		});

		btnConfirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// An empty input toasts id_card_empty. A non-empty result from IDCardValidate
					// means invalid: the field turns red, loses focus and a toast shows. Only an
					// empty result reaches observer.
					String idCard = etRealIdCard.getText().toString().trim();
					if (TextUtils.isEmpty(idCard)) {
						ToastUtils.showToast(context, R.string.id_card_empty);
					} else if (!TextUtils.isEmpty(IDCardUtils
							.IDCardValidate(idCard))) {
						setEditTextFoucus();
						ToastUtils.showToast(context, R.string.id_card_invalid);
					} else if (!TextUtils.isEmpty(idCard)) {
						TCAgent.onEvent(context, "输入框", "攒额度身份证输入框-3-点出");
						if (observer != null) {
							observer.handle(idCard);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (negativeListener != null) {
					negativeListener.onClick(v);
				}
			}
		});

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无头
		dialog.setContentView(view);
		// Back presses and outside touches cannot close it; only cancel or closeDialog do.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialogOperation(dialog);
	}

	public void setPhone(String phone) {
		DialogUtils.phone = phone;
	}

	private static String phone;

	/**
	 * Null-safe bridge used by the bank-card OK button.
	 */
	static void handleObserver(FinishCallback finishCallback) {
		if (finishCallback != null) {
			finishCallback.onFinishRequested();
		}
	}

	static Dialog dialogPic = null;

	/**
	 * 显示信用分状态提示框
	 */
	public static void showCreditScoreRealse(final Context context,
			String creditScoreVal, int failureCases, String presentSituationStr) {
		// Any dialog in the shared field is dismissed first. failureCases is a drawable resource
		// id for the state image, and both close controls dismiss whatever the field holds at
		// click time.
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new Dialog(context);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.credit_score_release, null);
		ImageView ivClose = (ImageView) contentView
				.findViewById(R.id.iv_close_credit_score);
		ImageView ivState = (ImageView) contentView
				.findViewById(R.id.iv_state_release);
		TextView desStr = (TextView) contentView
				.findViewById(R.id.tv_state_case);
		TextView tvCreditVal = (TextView) contentView
				.findViewById(R.id.tv_check_reason);
		TextView tvCloseDialog = (TextView) contentView
				.findViewById(R.id.tv_close_dialog);

		desStr.setText(presentSituationStr);
		ivState.setImageResource(failureCases);
		tvCreditVal.setText(creditScoreVal);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		dialog.show();

		ivClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});

		tvCloseDialog.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}

	static Dialog freezDialog = null;

	/**
	 * 冻结提示框
	 */
	public static void showFreezingDialog(Context context) {

		// Reused only while it is still showing. Otherwise it is built again with the current
		// context, so a back-key dismiss does not leave a stale instance to reshow.
		if (freezDialog == null || !freezDialog.isShowing()) {
			// Built with the current context and sized by dialogFreezOperation before it is first
			// shown.
			freezDialog = new Dialog(context);

			View contentView = LayoutInflater.from(context).inflate(
					R.layout.freezlayout, null);
			Button btnOk = (Button) contentView.findViewById(R.id.bt_iknow);
			btnOk.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (freezDialog != null) {
						freezDialog.dismiss();
						// Nulling the field makes the next call build a new dialog rather than
						// reshow this one.
						freezDialog = null;
					}
				}
			});

			freezDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			freezDialog.setContentView(contentView);
			DialogUtils.dialogFreezOperation(freezDialog);
		}
		// While a cached instance is still showing, calling show() again leaves that same dialog
		// on screen.
		freezDialog.show();
	}

	/**
	 * 显示确认抬头对话框
	 * 
	 * @param callback
	 */
	public void showToukuitBtnDialog(Context context,
			final UserClickCommonSingleBtnObserver callback) {

		// An instance method, unlike its neighbours, so it needs a DialogUtils object. Both
		// controls use cancel(); the confirm one then calls callback when it is non-null, and
		// outside touches do nothing.
		final Dialog dialog = new Dialog(context);

		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_toukuai_btn_common, null);

		TextView tvConfirmToukuaiRequest = (TextView) view
				.findViewById(R.id.tv_iknow_single_btn);
		ImageView ivClose = (ImageView) view
				.findViewById(R.id.iv_close_single_btn);

		tvConfirmToukuaiRequest.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.cancel();
				}
				if (callback != null) {
					callback.handle();
				}
			}
		});

		ivClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.cancel();
				}
			}
		});

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无头

		dialog.setContentView(view);

		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 显示只有一个按钮的对话框
	 */
	static Dialog commonSingleTextBtnDialog = null;

	public static void showCommonSingleTextBtnDialog(Context context,
			String tvMsg, final UserClickCommonSingleBtnObserver callback) {

		// A cached dialog still showing is closed first, so each call shows its own tvMsg and
		// callback. The dialog is built again with the current context, so a back-key dismiss
		// does not leave a stale instance to reshow.
		closeCommonSingleTextBtnDialog();
		if (commonSingleTextBtnDialog == null || !commonSingleTextBtnDialog.isShowing()) {
			commonSingleTextBtnDialog = new Dialog(context);

			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_common_single_btn, null);

			TextView tvTitle = (TextView) view.findViewById(R.id.tv_common_title);
			tvTitle.setText(tvMsg);

			Button ivOk = (Button) view.findViewById(R.id.iv_ok);

			ivOk.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The callback runs before the close, so a dialog of this kind shown from
					// inside the callback is the one the close then dismisses.
					if (callback != null) {
						callback.handle();
					}
					closeCommonSingleTextBtnDialog();
				}
			});

			commonSingleTextBtnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无头
			commonSingleTextBtnDialog.setContentView(view);
			commonSingleTextBtnDialog.getWindow()
					.setBackgroundDrawableResource(android.R.color.transparent);

		}
		commonSingleTextBtnDialog.show();

	}

	/**
	 * Dismisses and nulls the cached dialog; calling it when nothing is cached does nothing.
	 */
	public static void closeCommonSingleTextBtnDialog() {
		if (commonSingleTextBtnDialog != null) {
			commonSingleTextBtnDialog.dismiss();
			commonSingleTextBtnDialog = null;
		}
	}

	/**
	 * pb must be non-null because its fields fill the texts; the description appears in both text
	 * views. Any dialog in the shared field is dismissed before it is replaced.
	 */
	public static void showDialogCreditPrivilege(Context con,
			final PrivilegeBean pb) {
		final Context context = con;

		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new Dialog(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_credit_privilege_active, null);

		TextView tvCradeApplyRecord = (TextView) view
				.findViewById(R.id.tv_priviliege_title);
		TextView tvPrivilegeTitle = (TextView) view
				.findViewById(R.id.tv_des_privilege);
		TextView tvPrivilege = (TextView) view
				.findViewById(R.id.tv_des_privilege_end);
		ImageView ivPrivilege = (ImageView) view
				.findViewById(R.id.iv_privilege_banner);
		ImageView ivClose = (ImageView) view
				.findViewById(R.id.iv_close_showing);
		Button showLookOff = (Button) view.findViewById(R.id.show_look_off);

		tvCradeApplyRecord.setText(pb.getPrivilegeName());
		tvPrivilegeTitle.setText(pb.getPrivilegeDesc());
		tvPrivilege.setText(pb.getPrivilegeDesc());

		// A positive isActive count recolours the button and shows the activated label; zero or
		// less keeps the layout's text.
		if (pb.getIsActive() > 0) {
			showLookOff.setTextColor(Color.parseColor("#ff8032"));
			showLookOff.setText("已激活");
		}
		// ImageLoader loads the logo URL into the banner asynchronously.
		ImageLoader.getInstance().displayImage(pb.getPrivilegeLogo(), ivPrivilege);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无头
		dialog.setContentView(view);

		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.show();

		ivClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});

		showLookOff.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both branches dismiss; only an inactive privilege shows the toast first.
				if (pb.getIsActive() > 0) {
					if (dialog != null) {
						dialog.dismiss();
					}
				} else {
					ToastUtils.showToast(context, "授权认证！");
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}
		});
	}

}

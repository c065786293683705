/*
 * Shows a full-screen popup for answering a question, either with a picture (answer type 1) or
 * with text (type 3), and uploads the answer. Most state is static and shared across the package:
 * getInstance hands out one popup, and show binds it to a question bean. UploadResponseHandler
 * drives the loading indicator and, on success, clears picPath and dismisses and drops the
 * instance. A picture answer needs setPicTaskIcon to be called with the chosen file after the pick
 * dialog, which opens with tempPath as its target.
 */
package com.rallevel.alrozo.wescore.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.wescore.WeScoreIndexBean;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class AnswerPopupWindow extends PopupWindow implements View.OnClickListener {
	/**
	 * Points at the submitted-count label of the latest picture layout; being static and public,
	 * it outlives the popup.
	 */
	public static TextView tvPicAnswerNum;

	/**
	 * Set only when a new instance is constructed; static helpers such as showLoading use it, so
	 * after dismissInstance the next getInstance call replaces it.
	 */
	private static Activity activity;

	private View contentView;

	/**
	 * Static so setPicTaskIcon can draw a picture without an instance; null until a picture-type
	 * show.
	 */
	private static ImageView picImage;

	private UserUploadEntryType uploadEntryType = UserUploadEntryType.WeScoreImage;

	/**
	 * The single popup; dismissInstance clears it so getInstance builds a fresh one next time.
	 */
	private static AnswerPopupWindow instance;

	private Button submitPicButton;

	private Button submitTextButton;

	/**
	 * Camera file path made when the picture is tapped, read back through getTempPath.
	 */
	private static String tempPath = null;

	/**
	 * Question bean from the last show call; the static upload method reads it.
	 */
	private static WeScoreIndexBean indexBean;

	private EditText answerEdit;

	private ImageView closePicButton;

	private ImageView closeTextButton;

	private TextView answerCountView;

	/**
	 * Path of the picked picture. show() clears it and the upload handler empties it after a
	 * successful submit. An empty value means no picture has been chosen.
	 */
	static String picPath;
	/**
	 * Created lazily by showLoading and dropped by hideLoading, so each upload gets a new
	 * indicator.
	 */
	private static LoadingUtils loadingUtils;

	private AnswerPopupWindow(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Picture submit: shows a toast if no picture path is set, otherwise uploads the picture with
	 * empty text.
	 */
	private void submitAnswer() {
		if (TextUtils.isEmpty(picPath)) {
			ToastUtils.showToast(activity, "你还没有回答问题哦");
		} else {
			uploadTaskPicOrText(activity, "");
		}
	}

	/**
	 * Called from the upload handler's onStart and relies on activity having been set by
	 * getInstance.
	 */
	static void showLoading(String hintMessage) {
		if (loadingUtils == null) {
			loadingUtils = new LoadingUtils(activity);
		}
		loadingUtils.showProgress(hintMessage);
	}

	/**
	 * Text submit: the input must be non-empty; the text is sent with whatever picPath holds,
	 * which show resets to null.
	 */
	private void submitText() {
		String text = answerEdit.getText().toString();
		if (TextUtils.isEmpty(text)) {
			ToastUtils.showToast(activity, "你还没有回答问题哦");
		} else {
			uploadTaskPicOrText(activity, text);
		}

	}

	/**
	 * Nulls the indicator after closing it so the next showLoading builds a new one; a second call
	 * does nothing.
	 */
	static void hideLoading() {
		if (loadingUtils != null) {
			loadingUtils.closeProgress();
			loadingUtils = null;
		}
	}

	/**
	 * Dismisses and forgets the single popup; the upload handler calls this after a successful
	 * upload.
	 */
	static void dismissInstance() {
		if (instance != null) {
			instance.dismiss();
			instance = null;
		}
	}

	/**
	 * Later calls return the existing popup and ignore their activity argument until
	 * dismissInstance clears it.
	 */
	public static synchronized AnswerPopupWindow getInstance(Activity activity) {
		if (instance == null) {
			instance = new AnswerPopupWindow(activity);
		}
		return instance;
	}

	public static String getTempPath() {
		return tempPath;
	}

	/**
	 * Records the chosen path, which later uploads send, then draws the file into the picture view
	 * if one exists. The path is stored before the file is opened, so it is kept even when opening
	 * fails and only a stack trace is printed.
	 */
	public static void setPicTaskIcon(String path) {
		picPath = path;
		try {
			try {
				FileInputStream inputStream = new FileInputStream(new File(picPath));
				if (picImage != null) {
					picImage.setImageBitmap(BitmapFactory
							.decodeStream(inputStream));
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Does nothing when no bean has been shown. Sends the bean's task wall id and question type as
	 * strings, the picture file only when picPath is non-empty, and the given text. The handler
	 * gets the context for its toasts.
	 */
	public static void uploadTaskPicOrText(Context context, String contentString) {
		if (indexBean != null) {
			int taskWallId = indexBean.getTaskWallId();
			int questionType = indexBean.getQuestionType();
			HttpRequest request = AppRequestFactory.createTaskPicUploadRequest(
					String.valueOf(taskWallId), String.valueOf(questionType),
					!TextUtils.isEmpty(picPath) ? new File(picPath) : null,
					contentString);
			request.setResponseHandler(new UploadResponseHandler(context));
			request.start(AlrozoApp.getAppInstance().getHttpEngine());
		}
	}

	@Override
	public void onClick(View v) {
		// A tap on the picture opens the photo dialog with a new camera path named after the
		// current time in milliseconds plus .jpg. Both close buttons dismiss this popup but leave
		// instance set.
		switch (v.getId()) {
		case R.id.wescore_pic_submit:
			submitAnswer();
			break;
		case R.id.wescore_pic_icon:
			UploadPicManager.setCurUploadEntryType(UserUploadEntryType.WeScoreImage);
			tempPath = SDCardUtils.getCameraImgPath(activity, (System
					.currentTimeMillis() + ".jpg"));
			PicDialogUtils.showOpenPhotoDialogFor(activity, tempPath);
			break;
		case R.id.wescore_cancel_button:
		case R.id.wescore_pic_close:
			dismiss();
			break;
		case R.id.wescore_text_submit:
			submitText();
		}
	}

	/**
	 * 显示积分季答弹框
	 */
	public void show(View parent, int answerType, WeScoreIndexBean indexBean) {
		// Stores the bean in the static field and clears any earlier picture path before building
		// a layout.
		this.indexBean = indexBean;
		picPath = null;
		// Type 1 builds the picture layout and type 3 the text layout; any other type shows
		// nothing.
		if (answerType == 1) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.wescore_picture_answer_pop,
					null);

			closePicButton = (ImageView) contentView
					.findViewById(R.id.wescore_pic_close);
			closePicButton.setOnClickListener(this);
			picImage = (ImageView) contentView
					.findViewById(R.id.wescore_pic_icon);
			picImage.setOnClickListener(this);

			submitPicButton = (Button) contentView
					.findViewById(R.id.wescore_pic_submit);
			submitPicButton.setOnClickListener(this);
			TextView mTextView = (TextView) contentView
					.findViewById(R.id.wescore_pic_question);
			tvPicAnswerNum = (TextView) contentView
					.findViewById(R.id.wescore_pic_people_count);
			if (AnswerPopupWindow.indexBean != null) {
				String defaultPrompt = AnswerPopupWindow.indexBean
						.getDefaultPrompt();
				if (!TextUtils.isEmpty(defaultPrompt)) {
					mTextView.setText(defaultPrompt);
				}
				int answerNum = AnswerPopupWindow.indexBean.getAnswerNum();
				// For an answer count of 12 this shows 已有12人提交.
				tvPicAnswerNum.setText(String.format("已有%s人提交", answerNum));
				// A server picture path is appended to the photo base URL and loaded into the
				// picture view by the image loader.
				if (!TextUtils.isEmpty(AnswerPopupWindow.indexBean.getPicPath())) {
					String imagePath = AlrozoApp.getApiConfig()
							.getPhotoBaseUrl()
							+ AnswerPopupWindow.indexBean.getPicPath();
					ImageLoader.getInstance().displayImage(imagePath, picImage,
							CommonUtils.getDefaultDisplayOptions());
				}
				// Once answered, the submit button is greyed, unhooked and disabled, the success
				// mark is shown, and the picture can no longer be tapped to pick another.
				if (AnswerPopupWindow.indexBean.isHaveAnswer()) {
					submitPicButton.setText("已领取积分");
					submitPicButton.setBackgroundColor(activity.getResources()
							.getColor(R.color.wescore_no_mo));
					submitPicButton.setOnClickListener(null);
					submitPicButton.setEnabled(false);
					contentView
							.findViewById(R.id.wescore_pic_success_sing_iv)
							.setVisibility(View.VISIBLE);
					picImage.setEnabled(false);
				} else {
					picImage.setEnabled(true);
				}
			}

			setContentView(contentView);
			setWidth(WindowManager.LayoutParams.MATCH_PARENT);
			setHeight(WindowManager.LayoutParams.MATCH_PARENT);
			setFocusable(true);

			setOutsideTouchable(true);
			setBackgroundDrawable(new ColorDrawable(0xbb000000));
			WindowManager.LayoutParams lp = activity.getWindow()
					.getAttributes();
			activity.getWindow().setAttributes(lp);
			showAtLocation(parent, Gravity.CENTER, 0, 0);
		} else if (answerType == 3) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.wescore_text_answer_pop,
					null);

			TextView mTextView = (TextView) contentView
					.findViewById(R.id.wescore_title);

			closeTextButton = (ImageView) contentView
					.findViewById(R.id.wescore_cancel_button);
			closeTextButton.setOnClickListener(this);
			answerEdit = (EditText) contentView
					.findViewById(R.id.wescore_edite);
			answerCountView = (TextView) contentView
					.findViewById(R.id.wescore_textnum);
			submitTextButton = (Button) contentView
					.findViewById(R.id.wescore_text_submit);
			submitTextButton.setOnClickListener(this);
			// In the text layout the bean supplies the title, input hint and count; an answered
			// question shows its saved answer and locks the input.
			if (AnswerPopupWindow.indexBean != null) {
				String question = AnswerPopupWindow.indexBean
						.getQuestionContent();
				if (!TextUtils.isEmpty(question)) {
					mTextView.setText(question);
				}

				String answerHint = AnswerPopupWindow.indexBean
						.getDefaultPrompt();
				if (!TextUtils.isEmpty(answerHint)) {
					answerEdit.setHint(answerHint);
				}
				int answerNum = AnswerPopupWindow.indexBean.getAnswerNum();
				answerCountView.setText(String.format("已有%s人提交", answerNum));

				if (AnswerPopupWindow.indexBean.isHaveAnswer()) {
					submitTextButton.setText("已领取积分");
					submitTextButton.setBackgroundColor(activity.getResources()
							.getColor(R.color.wescore_no_mo));
					submitTextButton.setOnClickListener(null);
					submitTextButton.setEnabled(false);
					contentView
							.findViewById(R.id.wescore_pic_success_sing_iv)
							.setVisibility(View.VISIBLE);
					String answerText = AnswerPopupWindow.indexBean
							.getAnswerContent();
					if (!TextUtils.isEmpty(answerText)) {
						answerEdit.setText(answerText);
					}
					answerEdit.setEnabled(false);
				}
			}

			setContentView(contentView);
			setWidth(WindowManager.LayoutParams.MATCH_PARENT);
			setHeight(WindowManager.LayoutParams.MATCH_PARENT);
			setFocusable(true);

			setOutsideTouchable(true);
			setBackgroundDrawable(new ColorDrawable(0xbb000000));
			WindowManager.LayoutParams lp = activity.getWindow()
					.getAttributes();
			activity.getWindow().setAttributes(lp);
			showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
	}
}

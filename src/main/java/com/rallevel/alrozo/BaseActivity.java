package com.rallevel.alrozo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.rallevel.alrozo.manager.AlrozoLogManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.regex.Pattern;

/**
 * Base of the older generation's screens. A screen names its layout (getLayoutResID), its title
 * (getTitleStr) and sets up its views (initViews); its @ViewInject fields are filled before
 * initViews. The layout holds the title bar: the title text, a left image button and a right text
 * button, both hidden until the screen shows them.
 */
public abstract class BaseActivity extends com.rallevel.alrozo.service.common.BaseActivity {

	private TextView titleTV;
	private ImageView leftIV;
	private TextView rightTV;

	/**
	 * The loading dialog of showLoading and showDialog; a screen may also use it directly.
	 */
	protected LoadingUtils loadingUtils;

	/**
	 * While true the screen slides out to the right when it closes; a screen that should just
	 * disappear sets it to false.
	 */
	protected boolean finishHasAnim = true;

	protected abstract int getLayoutResID();

	protected abstract void initViews();

	protected abstract String getTitleStr();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getLayoutResID());
		ViewUtils.inject(this, getWindow().getDecorView());
		AlrozoApp.pushStack(this);
		titleTV = (TextView) findViewById(R.id.public_title_tv);
		leftIV = (ImageView) findViewById(R.id.public_title_left_iv);
		rightTV = (TextView) findViewById(R.id.public_title_right_tv);
		titleTV.setText(getTitleStr());
		leftIV.setVisibility(View.GONE);
		rightTV.setVisibility(View.GONE);
		initViews();
	}

	/**
	 * Shows the left button of the title bar with the image resId.
	 */
	protected void showLeftBtn(int resId, View.OnClickListener listener) {
		leftIV.setImageResource(resId);
		leftIV.setOnClickListener(listener);
		leftIV.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the right button of the title bar with the text text.
	 */
	protected void showRightBtn(String text, View.OnClickListener listener) {
		rightTV.setText(text);
		rightTV.setOnClickListener(listener);
		rightTV.setVisibility(View.VISIBLE);
	}

	protected void dismissRightBtn() {
		rightTV.setVisibility(View.GONE);
	}

	/**
	 * The loading dialog with text; neither the back key nor a touch outside closes it.
	 */
	public void showLoading(String text) {
		showLoading(text, false);
	}

	/**
	 * The loading dialog with text; cancelable lets the back key and a touch outside close it.
	 */
	public void showLoading(String text, boolean cancelable) {
		if (loadingUtils == null) {
			loadingUtils = new LoadingUtils(this);
		}
		loadingUtils.showProgress(text, cancelable);
	}

	public void closeLoading() {
		if (loadingUtils != null) {
			loadingUtils.closeProgress();
		}
	}

	/**
	 * The loading dialog, under the name the request screens use.
	 */
	public void showDialog(String text) {
		showLoading(text);
	}

	public void dismissDialog() {
		closeLoading();
	}

	/**
	 * The clear button shows while the field holds text and empties it when tapped. Typing turns
	 * the text black again after a check marked it red.
	 */
	public void setTextChangedListener(final EditText editText, final ImageView clearIV) {
		clearIV.setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		clearIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				editText.setTextColor(Color.BLACK);
				clearIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * As setTextChangedListener(editText, clearIV); hint, when not empty, becomes the field's hint.
	 * When the field loses focus, a text that does not match regex is marked red and errorMessage
	 * is shown; an empty field is not checked.
	 */
	public void setTextChangedListener(EditText editText, ImageView clearIV, String regex,
			String errorMessage, String hint) {
		setCheckedTextChangedListener(editText, clearIV, regex, errorMessage, hint, null, null, null);
	}

	/**
	 * As above; gaining focus also counts the input event eventId for activity.
	 */
	public void setTextChangedListener(EditText editText, ImageView clearIV, String regex,
			String errorMessage, String hint, String eventId, Activity activity) {
		setCheckedTextChangedListener(editText, clearIV, regex, errorMessage, hint, eventId, activity, null);
	}

	/**
	 * As above; losing focus with text in the field also uploads the text as the value of
	 * logRequest.
	 */
	public void setTextChangedListener_(EditText editText, ImageView clearIV, String regex,
			String errorMessage, String hint, String eventId, Activity activity, LogRequest logRequest) {
		setCheckedTextChangedListener(editText, clearIV, regex, errorMessage, hint, eventId, activity, logRequest);
	}

	private void setCheckedTextChangedListener(final EditText editText, ImageView clearIV,
			final String regex, final String errorMessage, String hint, final String eventId,
			final Activity activity, final LogRequest logRequest) {
		setTextChangedListener(editText, clearIV);
		if (!TextUtils.isEmpty(hint)) {
			editText.setHint(hint);
		}
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (eventId != null) {
						TCAgent.onEvent(activity, "输入框", eventId);
					}
					return;
				}
				String text = editText.getText().toString();
				if (text.length() == 0) {
					return;
				}
				if (!Pattern.compile(regex).matcher(text).matches()) {
					ToastUtils.showToast(BaseActivity.this, errorMessage);
					editText.setTextColor(Color.RED);
				}
				if (logRequest != null) {
					logRequest.setOpValue(text);
					AlrozoLogManager.uploadAppLog(logRequest);
				}
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		if (finishHasAnim) {
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	}

	@Override
	protected void onDestroy() {
		closeLoading();
		AlrozoApp.popStack(this);
		super.onDestroy();
	}
}

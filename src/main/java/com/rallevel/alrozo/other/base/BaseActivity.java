package com.rallevel.alrozo.other.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.manager.AlrozoLogManager;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.regex.Pattern;

/**
 * Its view is the common_base_activity layout, with a navigation bar frame and a content frame,
 * as in BaseNewFragment. Subclasses set the bar with setNavigationBarView and the content with
 * setContentView; initNavigationBarView and initViews run after both are in place.
 */
public abstract class BaseActivity extends FragmentActivity {

	private LoadingUtils loadingUtils;

	protected FrameLayout flContent;
	private FrameLayout flNavigationBar;
	private ImageView butnNavigationBack;
	protected Button butnNavigationRight;
	private TextView tvTitle;
	private TextView tvNavigationClose;
	public int payType;
	private Fragment currentFragment;

	public abstract void initNavigationBarView();

	public abstract void initViews();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.common_base_activity);
		flContent = (FrameLayout) findViewById(R.id.fl_base_content);
		flNavigationBar = (FrameLayout) findViewById(R.id.fl_navigation_bar);
		AlrozoApp.pushStack(this);
	}

	/**
	 * The content goes into the content frame; the hooks run once it is there.
	 */
	@Override
	public void setContentView(int layoutResID) {
		flContent.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, flContent, true);
		initNavigationBarView();
		initViews();
	}

	@Override
	public void setContentView(View view) {
		flContent.removeAllViews();
		flContent.addView(view);
		initNavigationBarView();
		initViews();
	}

	/**
	 * Replaces the navigation bar and looks up its back button, title, right button (butn_right or
	 * nav_done_btn) and close text; a view the bar lacks stays null and its setters do nothing.
	 */
	protected void setNavigationBarView(int layoutResID) {
		flNavigationBar.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, flNavigationBar, true);
		flNavigationBar.setVisibility(View.VISIBLE);
		butnNavigationBack = (ImageView) flNavigationBar.findViewById(R.id.iv_back);
		butnNavigationRight = (Button) flNavigationBar.findViewById(R.id.butn_right);
		if (butnNavigationRight == null) {
			// RedBagActivity's bar names its right button nav_done_btn, the id its onClick takes
			butnNavigationRight = (Button) flNavigationBar.findViewById(R.id.nav_done_btn);
		}
		tvTitle = (TextView) flNavigationBar.findViewById(R.id.tv_title);
		tvNavigationClose = (TextView) flNavigationBar.findViewById(R.id.tv_navigation_close);
		View back = flNavigationBar.findViewById(R.id.back);
		View.OnClickListener backListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackAction(true);
			}
		};
		if (butnNavigationBack != null) {
			butnNavigationBack.setOnClickListener(backListener);
		}
		if (back != null) {
			back.setOnClickListener(backListener);
		}
		if (tvNavigationClose != null) {
			tvNavigationClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	public void setNavigationBarGone() {
		flNavigationBar.setVisibility(View.GONE);
	}

	public void setNavigationTitle(String title) {
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}

	public void setNavigationBackButtonImageIcon(int imageIconResourceId) {
		if (butnNavigationBack != null) {
			butnNavigationBack.setImageResource(imageIconResourceId);
		}
	}

	public void setNavigationDoneButtonVisible(boolean visible) {
		if (butnNavigationRight != null) {
			butnNavigationRight.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setNavigationDoneButtonTitle(String title, View.OnClickListener listener) {
		if (butnNavigationRight != null) {
			butnNavigationRight.setText(title);
			butnNavigationRight.setOnClickListener(listener);
		}
	}

	public void setNavigationTextViewColseVisible(boolean visible) {
		if (tvNavigationClose != null) {
			tvNavigationClose.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void hideStatusBar() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Shows fragment in the layout's content view (above the main screen's dock) and hides the
	 * one shown before; a fragment is added once and then only shown or hidden.
	 */
	public void showFragment(Fragment fragment) {
		if (fragment == currentFragment) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (currentFragment != null) {
			transaction.hide(currentFragment);
		}
		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.add(R.id.content, fragment);
		}
		transaction.commitAllowingStateLoss();
		currentFragment = fragment;
	}

	public void showLoading(String message) {
		try {
			if (loadingUtils == null) {
				loadingUtils = new LoadingUtils(this);
			}
			loadingUtils.showProgress(message, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void closeLoading() {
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
	 * Typing again takes away the red colour that a failed check put on the field.
	 */
	public void setTextChangedListener(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				editText.setTextColor(Color.BLACK);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * As setTextChangedListener; when the field loses focus a text that does not match regex is
	 * marked red with errorMessage, and the input is logged under logRequest. Gaining focus
	 * counts the input event eventId.
	 */
	public void setTextChangedListener_(final EditText editText, final String regex,
			final String errorMessage, String hint, final String eventId,
			final FragmentActivity activity, final LogRequest logRequest) {
		setTextChangedListener(editText);
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					TCAgent.onEvent(activity, "输入框", eventId);
					return;
				}
				String text = editText.getText().toString();
				if (text.length() > 0 && !Pattern.compile(regex).matcher(text).matches()) {
					ToastUtils.showToast(activity, errorMessage);
					editText.setTextColor(Color.RED);
				}
				logRequest.setOpValue(text);
				AlrozoLogManager.uploadAppLog(logRequest);
			}
		});
	}

	protected void onBackAction() {
		finish();
	}

	/**
	 * The bar's back button and the back key pass true and close the screen; a subclass that steps
	 * back by itself passes false to its super call.
	 */
	protected void onBackAction(boolean finish) {
		if (finish) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackAction(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		closeLoading();
		AlrozoApp.popStack(this);
		super.onDestroy();
	}
}

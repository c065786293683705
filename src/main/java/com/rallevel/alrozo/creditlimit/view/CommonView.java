/*
 * Abstract base for the credit limit widgets: every constructor inflates cbase_widget into this
 * layout and binds its children, so subclasses start with ready icon, bottom text and tip views.
 * The three auth icons send clicks to this view, leaving onClick to each subclass, and
 * setCreditLimitObject is where a subclass receives its data. Shared helpers cover a network check
 * with a toast, a rounded colored background, and an id card check that opens a dialog when none
 * is on record.
 */
package com.rallevel.alrozo.creditlimit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuth;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthData;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * 信用额度基类
 */

public abstract class CommonView extends LinearLayout implements View.OnClickListener {

	/**
	 * Kept from the constructor; used for inflation, toasts and dialogs.
	 */
	protected Context context;
	public RelativeLayout bgLayout;
	protected ImageView iconView;
	protected View middleView;
	protected View leftView;
	protected View rightView;
	protected ImageView iconLeft;
	protected ImageView iconMiddle;
	protected ImageView iconRight;
	protected ViewPager viewPager;
	private TextView bottomLeftTextView, bottomMiddleTextView, bottomRightTextView, tipView;

	/**
	 * Passed as the listener of the missing id card dialog in isIdCard.
	 */
	private IdCardConfirmObserver unIdCardDialogListener = new IdCardConfirmObserver(this);
	IdCardUploadObserver authClickHandler = new IdCardUploadObserver(this);
	/**
	 * Set through setClickAuthType; package-private, so other classes in this package can read it.
	 */
	String clickAuthType;
	IdCardCallback idCardCallback;
	String authTypeName;

	public CommonView(Context context) {
		super(context);
		this.context = context;
		// attachToRoot is true, so the widget's children become children of this view and
		// bindViews can find them; bindViews must run after this inflate.
		LayoutInflater.from(context).inflate(R.layout.cbase_widget, this, true);
		bindViews();
	}

	public CommonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.cbase_widget, this, true);
		bindViews();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CommonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.cbase_widget, this, true);
		bindViews();
	}

	/**
	 * Looks up every child once; the three auth icons route their clicks to this view's onClick,
	 * which each subclass implements.
	 */
	private void bindViews() {
		tipView = (TextView) findViewById(R.id.tip_view);

		bgLayout = (RelativeLayout) findViewById(R.id.cbase_widget_bg_layout);

		bottomLeftTextView = (TextView) findViewById(R.id.cbase_left_bottom_textview);
		bottomMiddleTextView = (TextView) findViewById(R.id.cbase_middle_bottom_textview);
		bottomRightTextView = (TextView) findViewById(R.id.cbase_right_bottom_textview);

		iconView = (ImageView) findViewById(R.id.cbase_widget_icon);

		middleView = findViewById(R.id.cbase_widget_middle_view);

		leftView = findViewById(R.id.cbase_widget_left_view);

		rightView = findViewById(R.id.cbase_widget_right_view);

		iconLeft = (ImageView) findViewById(R.id.cbase_widget_auth_icon_lefts);
		iconLeft.setOnClickListener(this);

		iconMiddle = (ImageView) findViewById(R.id.cbase_widget_auth_icon_middle);
		iconMiddle.setOnClickListener(this);

		iconRight = (ImageView) findViewById(R.id.cbase_widget_auth_icon_rights);
		iconRight.setOnClickListener(this);
	}

	/**
	 * Returns false after a toast when offline, so callers can stop on false.
	 */
	protected boolean checkNetworkConnected() {
		if (!NetWorkUtils.isNetworkConnected(context)) {
			ToastUtils.showToast(context, context.getString(R.string.network_unavailable));
			return false;
		}
		return true;
	}

	/**
	 * Builds a new solid rectangle with rounded corners, e.g. generateDrawable(color, 8f) rounds
	 * each corner with an 8 pixel radius.
	 */
	public GradientDrawable generateDrawable(int color, float radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadius(radius);
		drawable.setColor(color);
		return drawable;
	}

	/**
	 * 验证身份证
	 */
	public boolean isIdCard(IdCardCallback callback) {
		// The callback is stored before the check, whatever the outcome. Returns true when the
		// cached user info holds a non-empty id card; otherwise shows the missing id card dialog
		// and returns false, so null user info gives false.
		this.idCardCallback = callback;
		UserCenterInfo userInfo = AccountManager.getUserCenterInfo();
		if (null != userInfo && !TextUtils.isEmpty(userInfo.getIdcard())) {
			return true;
		}

		DialogUtils.showUnIdCardDialog(context, unIdCardDialogListener, null);
		return false;
	}

	/**
	 * Null or empty text is ignored and the current label stays; the middle, right and tip setters
	 * follow the same rule.
	 */
	protected void setBottomLeftText(String text) {
		if (!TextUtils.isEmpty(text)) {
			bottomLeftTextView.setText(text);
		}
	}

	protected void setBottomMiddleText(String text) {
		if (!TextUtils.isEmpty(text)) {
			bottomMiddleTextView.setText(text);
		}
	}

	protected void setBottomRightText(String text) {
		if (!TextUtils.isEmpty(text)) {
			bottomRightTextView.setText(text);
		}
	}

	public abstract void setCreditLimitObject(Object item, ApplyAuthData authData, ApplyAuth hasCreditAuth);

	public void setClickAuthType(String clickAuthType) {
		this.clickAuthType = clickAuthType;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	/**
	 * Takes a View visibility constant such as View.GONE.
	 */
	protected void setRightViewinVisible(int visibility) {
		rightView.setVisibility(visibility);
	}

	protected void setMiddleViewinVisible(int visibility) {
		middleView.setVisibility(visibility);
	}

	protected void setTip(String tip) {
		if (!TextUtils.isEmpty(tip)) {
			tipView.setText(tip);
		}
	}
}

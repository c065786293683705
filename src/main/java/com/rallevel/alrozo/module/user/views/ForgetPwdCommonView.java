/*
 * Abstract LinearLayout that inflates a two-field password form into itself and sends all its
 * clicks through one onClick switch. The two eye icons switch the old or new password field
 * between masked and plain text and swap their switch image. The submit button calls forgetPwdReq,
 * which the subclass implements. The subclass can wrap its request in showLoading and
 * closeLoading; both do nothing until onFinishInflate has created the loading helper.
 */
package com.rallevel.alrozo.module.user.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.utils.LoadingUtils;

@SuppressLint("NewApi")
public abstract class ForgetPwdCommonView extends LinearLayout implements
		View.OnClickListener {
	/**
	 * Created in onFinishInflate and null before it, which is why showLoading and closeLoading
	 * check it first.
	 */
	private LoadingUtils loadingUtils;

	/**
	 * Called from onClick when the view with id pwd_set_next_btn is clicked; the subclass decides
	 * what request to send.
	 */
	protected abstract void forgetPwdReq();

	/**
	 * Title字符串容器
	 */
	private String titleStr = "";
	/**
	 * true已登录，false未登录
	 */
	private boolean isLogin = false;

	/**
	 * 原密码
	 */
	private EditText oldPassET;

	/**
	 * 原密码清空
	 */
	private ImageView oldPassClearIV;

	/**
	 * 新密码
	 */
	private EditText newPassET;
	/**
	 * 新密码清空
	 */
	private ImageView newPassClearIV;

	/**
	 * 提交按钮
	 */
	private Button commitBtn;

	/**
	 * 原密码显示
	 */
	private ImageView oldPassVisibleIV;

	/**
	 * 原密码是否显示，默认不显示
	 */
	private boolean oldPassIsVisible = false;

	/**
	 * 新密码显示
	 */
	private ImageView newPassVisibleIV;

	/**
	 * 新密码是否显示，默认不显示
	 */
	private boolean newPassIsVisible = false;

	private Button btnUpdated;

	/**
	 * Kept from whichever constructor ran, because onFinishInflate needs it both for the loading
	 * helper and for LayoutInflater.
	 */
	private Context context;

	public ForgetPwdCommonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ForgetPwdCommonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ForgetPwdCommonView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		// The form is inflated only after this view's own XML children are done, and with
		// attachToRoot true its views become children of this layout, so initViews can find them
		// from here.
		super.onFinishInflate();
		loadingUtils = new LoadingUtils(context);
		LayoutInflater.from(context).inflate(R.layout.forget_pwd_view, this,
				true);
		initViews();
	}

	protected void showLoading() {
		if (loadingUtils != null) {
			loadingUtils.showProgress("");
		}
	}

	protected void closeLoading() {
		if (loadingUtils != null) {
			loadingUtils.closeProgress();
		}
	}

	/**
	 * <p>
	 * Description: 初始化
	 * </p>
	 *
	 */
	private void initViews() {
		// Each lookup expects forget_pwd_view to contain the id; a missing id returns null and the
		// next listener call throws a NullPointerException.
		btnUpdated = (Button)  findViewById(R.id.btnUpdated);
		btnUpdated.setOnClickListener(this);

		oldPassET = (EditText)  findViewById(R.id.pwd_set_old_pwd_et);
		oldPassClearIV = (ImageView)  findViewById(R.id.pwd_set_old_pwd_clear_iv);

		newPassET = (EditText)  findViewById(R.id.pwd_set_new_pwd_et);
		newPassClearIV = (ImageView)  findViewById(R.id.pwd_set_new_pwd_clear_iv);

		oldPassET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		newPassET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		commitBtn = (Button)  findViewById(R.id.pwd_set_next_btn);
		commitBtn.setOnClickListener(this);

		oldPassVisibleIV = (ImageView)  findViewById(R.id.pwd_set_old_pwd_visible_iv);
		oldPassVisibleIV.setOnClickListener(this);
		newPassVisibleIV = (ImageView)  findViewById(R.id.pwd_set_new_pwd_visible_iv);
		newPassVisibleIV.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each eye toggle reads its flag, applies the opposite state and then flips the flag, so
		// the flag always matches what the field shows.
		switch (v.getId()) {
		case R.id.pwd_set_old_pwd_visible_iv:
			if (oldPassIsVisible) {
				// 状态改变，隐藏
				oldPassVisibleIV.setImageResource(R.drawable.switch_off);
				// Masking needs the text class and the password variation together; the field's
				// current text is kept.
				oldPassET.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				// 状态改变，显示
				oldPassVisibleIV.setImageResource(R.drawable.switch_on);
				oldPassET.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			// Flipped after the branch: from the default false, the first click shows the text and
			// sets true, and the second click masks it again.
			oldPassIsVisible = !oldPassIsVisible;
			break;
		case R.id.pwd_set_new_pwd_visible_iv:
			if (newPassIsVisible) {
				// 状态改变，隐藏
				newPassVisibleIV.setImageResource(R.drawable.switch_off);
				newPassET.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				// 状态改变，显示
				newPassVisibleIV.setImageResource(R.drawable.switch_on);
				newPassET.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			newPassIsVisible = !newPassIsVisible;
			break;
		case R.id.pwd_set_next_btn:
			// No check of the fields is done here; any validation is left to the subclass.
			forgetPwdReq();
			break;
		default:
			break;
		}
	}
}

package com.rallevel.alrozo.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.manager.AlrozoLogManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.tendcloud.tenddata.TCAgent;

import java.util.regex.Pattern;

/**
 * Password fields of the older generation's screens: each has a clear button, and leaving the
 * field checks the password (6 to 20 letters or digits), as the live generation's PassUtils does.
 */
public class PassUtils {

	/**
	 * Keeps an amount field to at most two decimals; the live generation's PassUtils does the
	 * work.
	 */
	public static void decimalPointEditText(EditText editText) {
		com.rallevel.alrozo.other.utils.PassUtils.decimalPointEditText(editText);
	}

	public static void judgePassEditText(final BaseActivity activity, final EditText edPass,
			ImageView clearIV) {
		activity.setTextChangedListener(edPass, clearIV);
		edPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					edPass.setTextColor(Color.BLACK);
				} else {
					checkPassword(activity, edPass);
				}
			}
		});
	}

	/**
	 * As judgePassEditText; gaining focus also counts the input event eventStr, and leaving a
	 * filled field uploads logParam with a mask, never the password.
	 */
	public static void judgePassEditText_(final BaseActivity activity, final EditText edPass,
			ImageView clearIV, final String eventStr, final LogRequest logParam) {
		activity.setTextChangedListener(edPass, clearIV);
		edPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					edPass.setTextColor(Color.BLACK);
					TCAgent.onEvent(activity, "输入框", eventStr);
				} else {
					if (!TextUtils.isEmpty(edPass.getText().toString())) {
						logParam.setOpValue("******");
						AlrozoLogManager.uploadAppLog(logParam);
					}
					checkPassword(activity, edPass);
				}
			}
		});
	}

	/**
	 * A filled password that is not 6 to 20 letters or digits turns red with a prompt: the length
	 * prompt for 1 to 5 letters or digits, the character prompt otherwise.
	 */
	private static void checkPassword(BaseActivity activity, EditText edPass) {
		String password = edPass.getText().toString();
		if (StringUtil.isBlank(password) || Pattern.compile("[a-zA-Z0-9]{6,20}").matcher(password).matches()) {
			return;
		}
		if (password.length() < 6 && Pattern.compile("[a-zA-Z0-9]{1,5}").matcher(password).matches()) {
			ToastUtils.showToast(activity, "请输入6-20位密码");
		} else {
			ToastUtils.showToast(activity, "密码仅包括字母或数字");
		}
		edPass.setTextColor(Color.RED);
	}
}

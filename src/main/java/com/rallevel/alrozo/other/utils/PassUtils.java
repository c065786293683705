/*
 * Attaches listeners to EditText fields: one watcher keeps a typed decimal amount to two places
 * with a valid leading zero, and the other methods check a password when its field loses focus.
 * Each password method first passes the field to the activity's setTextChangedListener, then
 * installs a focus listener that turns the text black on focus gain and, in the variants with
 * eventStr, records a TCAgent input event. On focus loss a filled password that is not 6 to 20
 * letters or digits turns red with a toast, and the logging variants upload a LogRequest whose
 * value is the mask "******". The last two overloads take com.rallevel.alrozo.BaseActivity and
 * share checkPassword.
 */
package com.rallevel.alrozo.other.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.AlrozoLogManager;
import com.tendcloud.tenddata.TCAgent;

import java.util.regex.Pattern;

public class PassUtils {

	/**
	 * Rewrites the text from inside onTextChanged; each setText fires the watcher again, so every
	 * check runs once more on the corrected text before input settles.
	 */
	public static void decimalPointEditText(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 小数点后最多保留两位
				if (s.toString().contains(".")) {
					// Counts the characters after the first point: "12.345" gives 6 - 1 - 2 = 3,
					// which is over 2, so the text is cut to the point's index + 3 characters,
					// "12.34", and the caret moves to the end.
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}
				// A lone point, as when typing starts with ".", becomes "0." with the caret after
				// it.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}

				// A leading zero may only be followed by a point: "05" is cut back to "0" with the
				// caret at 1, while "0.5" passes.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * On focus loss, a filled value under 6 characters gets the length prompt when it is all
	 * letters or digits (such as "ab1") and the character prompt otherwise (such as "ab!"); a
	 * longer value failing the 6-to-20 pattern, such as "abcdef!", gets the character prompt.
	 * Either way the text turns red until focus returns.
	 */
	public static void judgePassEditText(final BaseActivity activity,
			final EditText edCode) {
		activity.setTextChangedListener(edCode);
		edCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					edCode.setTextColor(Color.BLACK);
				} else {
					String password = edCode.getText().toString();
					if (!StringUtil.isBlank(password) && password.length() < 6) {
						if (!Pattern.compile("[a-zA-Z0-9]{1,5}")
								.matcher(password).matches()) {
							ToastUtils.showToast(activity, "密码仅包括字母或数字");
						} else {
							ToastUtils.showToast(activity, "请输入6-20位密码");
						}
						edCode.setTextColor(Color.RED);
					} else if (!StringUtil.isBlank(password)
							&& !Pattern.compile("[a-zA-Z0-9]{6,20}")
									.matcher(password).matches()) {
						ToastUtils.showToast(activity, "密码仅包括字母或数字");
						edCode.setTextColor(Color.RED);
					}
				}
			}
		});
	}
	
	//判断密码框,并埋点
	public static void judgePassEditText(final BaseActivity activity,
			final EditText edPass, View btnNextStep,final String eventStr) {
		activity.setTextChangedListener(edPass);
		edPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					edPass.setTextColor(Color.BLACK);
					TCAgent.onEvent(activity, "输入框", eventStr);
				} else {
					String password = edPass.getText().toString();
					if (!StringUtil.isBlank(password) && password.length() < 6) {
						if (!Pattern.compile("[a-zA-Z0-9]{1,5}")
								.matcher(password).matches()) {
							ToastUtils.showToast(activity, "密码仅包括字母或数字");
						} else {
							ToastUtils.showToast(activity, "请输入6-20位密码");
						}
						edPass.setTextColor(Color.RED);
					} else if (!StringUtil.isBlank(password)
							&& !Pattern.compile("[a-zA-Z0-9]{6,20}")
									.matcher(password).matches()) {
						ToastUtils.showToast(activity, "密码仅包括字母或数字");
						edPass.setTextColor(Color.RED);
					} else {
						// Reached when StringUtil.isBlank holds or the password passes the 6-to-20
						// check; only a non-empty value is logged, under fixed name and operation
						// labels, with the mask in place of the password.
						String edData = edPass.getText().toString();
						// 调用接口
						if (!TextUtils.isEmpty(edData)) {
							LogRequest logRequest = new LogRequest();
							logRequest.setName("注册1");
							logRequest.setOpName("输入框-密碼");
							logRequest.setOpType("3");
							logRequest.setOpValue("******");
							AlrozoLogManager.uploadAppLog(logRequest);
						}
					}
				}
			}
		});
	}
	/**
	 * Unlike the overload taking btnNextStep, logging happens before validation, so any non-empty
	 * value is uploaded whether or not it passes, and the caller's logParam keeps the mask as its
	 * value afterwards.
	 */
	public static void judgePassEditText_(final BaseActivity activity,
			final EditText edPass,final String eventStr, final LogRequest logParam) {
		activity.setTextChangedListener(edPass);
		edPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					edPass.setTextColor(Color.BLACK);
					TCAgent.onEvent(activity, "输入框", eventStr);
				} else {
					String password = edPass.getText().toString();
					// 输入框内容不为空，上传日志
					if (!TextUtils.isEmpty(password)) {
						logParam.setName(logParam.getName());
						logParam.setOpName(logParam.getOpName());
						logParam.setOpType(logParam.getOpType());
						logParam.setOpValue("******");
						AlrozoLogManager.uploadAppLog(logParam);
					}
					if (!StringUtil.isBlank(password) && password.length() < 6) {
						if (!Pattern.compile("[a-zA-Z0-9]{1,5}")
								.matcher(password).matches()) {
							ToastUtils.showToast(activity, "密码仅包括字母或数字");
						} else {
							ToastUtils.showToast(activity, "请输入6-20位密码");
						}
						edPass.setTextColor(Color.RED);
					} else if (!StringUtil.isBlank(password)
							&& !Pattern.compile("[a-zA-Z0-9]{6,20}")
									.matcher(password).matches()) {
						ToastUtils.showToast(activity, "密码仅包括字母或数字");
						edPass.setTextColor(Color.RED);
					}
				}
			}
		});
	}

	/**
	 * For the older generation's screens (com.rallevel.alrozo.BaseActivity): the field has a
	 * clear button, and leaving it checks the password (6 to 20 letters or digits).
	 */
	public static void judgePassEditText(final com.rallevel.alrozo.BaseActivity activity,
			final EditText edPass, ImageView clearIV) {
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
	 * As judgePassEditText(activity, edPass, clearIV); gaining focus also counts the input event
	 * eventStr, and leaving a filled field uploads logParam with a mask, never the password.
	 */
	public static void judgePassEditText_(final com.rallevel.alrozo.BaseActivity activity,
			final EditText edPass, ImageView clearIV, final String eventStr, final LogRequest logParam) {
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
						com.rallevel.alrozo.manager.AlrozoLogManager.uploadAppLog(logParam);
					}
					checkPassword(activity, edPass);
				}
			}
		});
	}

	/**
	 * A filled password that is not 6 to 20 letters or digits turns red with a prompt: the length
	 * prompt for 1 to 5 letters or digits, the character prompt otherwise. The prompts are the
	 * older generation's toasts (com.rallevel.alrozo.utils.ToastUtils).
	 */
	private static void checkPassword(com.rallevel.alrozo.BaseActivity activity, EditText edPass) {
		String password = edPass.getText().toString();
		// Returns silently when StringUtil.isBlank holds or the value matches 6 to 20 letters or
		// digits, so only a failing value reaches the prompts below.
		if (StringUtil.isBlank(password) || Pattern.compile("[a-zA-Z0-9]{6,20}").matcher(password).matches()) {
			return;
		}
		// Example: "abc12" is short and all letters or digits, so it gets the length prompt;
		// "abc!" or "abcdefg!" falls to the character prompt.
		if (password.length() < 6 && Pattern.compile("[a-zA-Z0-9]{1,5}").matcher(password).matches()) {
			com.rallevel.alrozo.utils.ToastUtils.showToast(activity, "请输入6-20位密码");
		} else {
			com.rallevel.alrozo.utils.ToastUtils.showToast(activity, "密码仅包括字母或数字");
		}
		edPass.setTextColor(Color.RED);
	}
}

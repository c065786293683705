package com.rallevel.alrozo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown of the "get verification code" button: while it runs the button is disabled and reads
 * "还剩Ns"; when it ends the button is enabled again and reads "获取验证码".
 */
public class VerifyCodeTimer extends CountDownTimer {

	/**
	 * State in which the countdown shows on the bound button.
	 */
	public static final int STATE_COUNTING = 1;

	private Button button;
	private Activity activity;
	private int state;
	private TimerCallback callback;
	private boolean twentySecondsNotified = false;

	public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public void setCallback(TimerCallback callback) {
		this.callback = callback;
	}

	/**
	 * The button whose text and enabled state follow the countdown, on activity's screen.
	 * operation is the screen's number for the request the code answers; the button text is the
	 * same for every operation.
	 */
	public void bindView(Button button, Activity activity, int operation) {
		this.button = button;
		this.activity = activity;
	}

	/**
	 * STATE_COUNTING lets the countdown drive the bound button; any other state leaves the button
	 * alone.
	 */
	public void setState(int state) {
		this.state = state;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		int seconds = (int) (millisUntilFinished / 1000L);
		if (state == STATE_COUNTING && button != null && !activity.isFinishing()) {
			button.setEnabled(false);
			button.setText(String.format("还剩%ds", seconds));
		}
		if (seconds <= 20 && !twentySecondsNotified) {
			twentySecondsNotified = true;
			if (callback != null) {
				callback.onTwentySecondsLeft();
			}
		}
	}

	@Override
	public void onFinish() {
		if (state == STATE_COUNTING && button != null && !activity.isFinishing()) {
			button.setEnabled(true);
			button.setText("获取验证码");
			button.setTextColor(Color.parseColor("#ffffff"));
		}
		if (callback != null) {
			callback.onCountdownFinished();
		}
	}
}

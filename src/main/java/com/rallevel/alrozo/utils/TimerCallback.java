package com.rallevel.alrozo.utils;

/**
 * What a VerifyCodeTimer tells its screen.
 */
public interface TimerCallback {

	void onCountdownFinished();

	/**
	 * Called once, on the tick that reaches twenty seconds left.
	 */
	void onTwentySecondsLeft();
}

/*
 * UI-thread step of the ad countdown: it shows the current countdown value in skipText and, when
 * that value reads 1, opens the main screen and finishes the activity.
 */
package com.rallevel.alrozo;

class CountdownUiUpdater implements Runnable {
	final CountdownRunnable countdownTask;

	CountdownUiUpdater(CountdownRunnable countdownTask) {
		this.countdownTask = countdownTask;
	}

	@Override
	public void run() {
		countdownTask.activity.skipText.setText(countdownTask.activity
				.getString(R.string.skip, countdownTask.activity.countdown));
		if (countdownTask.activity.countdown == 1) {
			countdownTask.activity.goToMainAndFinish();
		}
	}
}

/*
 * Background loop that posts a CountdownUiUpdater to the UI thread each second, then decrements
 * the activity's shared countdown until it reaches zero.
 */
package com.rallevel.alrozo;

class CountdownRunnable implements Runnable {
	final StartPageAdActivity activity;

	CountdownRunnable(StartPageAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.countdown > 0 && this != null) {
			activity.runOnUiThread(new CountdownUiUpdater(this));
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.countdown--;
		}
	}
}

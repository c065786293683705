package com.rallevel.alrozo.user.register;

/**
 * Runs on a worker thread after a code was sent: counts activity.second down once a second and
 * posts each tick (message -1) to the activity's CountdownHandler, which updates the button on the
 * main thread and sets second back to 30 when it reaches 0.
 */
class CountdownRunnable implements Runnable {
	final RegisterNewActivity activity;

	CountdownRunnable(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The first tick shows the full time at once.
		activity.handler.sendEmptyMessage(-1);
		while (!activity.isFinishing()) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			// The remaining time is taken before posting: the handler resets second to 30 on the
			// tick that shows 0, so second cannot be read again to end the loop.
			int left = --activity.second;
			activity.handler.sendEmptyMessage(-1);
			if (left <= 0) {
				break;
			}
		}
	}
}

/*
 * Animates the credit score by counting up in steps of score/100 on a background thread, sleeping
 * 10 ms per step. Each value is applied to the score view on the UI thread through
 * onProgressUpdate.
 */
package com.rallevel.alrozo.creditfile;

import android.os.AsyncTask;

class ScoreAnimationTask extends AsyncTask<Integer, Float, Float> {
	final CreditFileFragment fragment;
	private float increment = 0;
	private float progress = 0;
	private float targetScore = 0;

	
	public ScoreAnimationTask(CreditFileFragment fragment, Integer score) {
		super();
		this.fragment = fragment;
		// For example, score 650 gives increment 6.5, which is about 100 updates over roughly one
		// second. A score of 0 skips the loop, so no update is published.
		this.increment = score/100f;
		this.targetScore = score;
	}
	
	/**
	 * The varargs passed to execute are not read; the target comes from the constructor.
	 */
	protected Float runAnimation(Integer... score) {
		while (progress < targetScore) {
			progress += increment;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			publishProgress(progress);
		}
		return null;
	}

	protected void applyProgress(Float... progress) {
		float score = progress[0];
		// The float progress is truncated to an int for the view, so 6.5 shows as 6.
		fragment.creditLevelView.setScore((int) score);
	}

	@Override
	protected Float doInBackground(Integer... arg0) {
		return runAnimation(arg0);
	}

	@Override
	protected void onProgressUpdate(Float... progress){
		applyProgress(progress);
	}
}

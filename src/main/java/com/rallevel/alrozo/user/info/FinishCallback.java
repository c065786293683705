/*
 * Single-method callback for asking the owning screen to finish.
 */
package com.rallevel.alrozo.user.info;

public interface FinishCallback {
	void onFinishRequested();
}

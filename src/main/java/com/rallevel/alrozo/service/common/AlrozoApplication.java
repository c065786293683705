package com.rallevel.alrozo.service.common;

import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;

/**
 * The older generation's access to the application. The application that runs is AlrozoApp (the
 * manifest names it), so the context handed out here is its context.
 */
public class AlrozoApplication {

	/**
	 * The application context; null before AlrozoApp has been created.
	 */
	public static Context getContext() {
		return AlrozoApp.getContext();
	}
}

package com.rallevel.alrozo.utils.log;

/**
 * The older generation's log calls. They hand on to the live generation's Logger, which logs
 * under the tag "alrozo".
 */
public class Logger {

	public static void d(Object msg) {
		com.rallevel.alrozo.other.logger.Logger.d(msg);
	}

	public static void i(Object msg) {
		com.rallevel.alrozo.other.logger.Logger.i(msg);
	}

	public static void e(Object msg) {
		com.rallevel.alrozo.other.logger.Logger.e(msg);
	}
}

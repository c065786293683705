/*
 * Exposes a static uploadAppLog entry point that takes a LogRequest, alongside a Logger instance
 * scoped to this class.
 */
package com.rallevel.alrozo.other.manager;

import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.logger.Logger;

public class AlrozoLogManager {
	private static Logger logger = new Logger(AlrozoLogManager.class);
	
	public static void uploadAppLog(LogRequest logRequest) {
	}
}

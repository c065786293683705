/*
 * Maintenance-status callback for SplanshActivity: during maintenance it loads the description as
 * a URL into the web view and shows it; otherwise it calls scheduleStart.
 */
package com.rallevel.alrozo;

import android.view.View;

import com.rallevel.alrozo.other.manager.ServerMaintenanceManager;

class MaintenanceLoadHandler implements ServerMaintenanceManager.GetServiceMaintenanceStatue {
	final SplanshActivity activity;

	MaintenanceLoadHandler(SplanshActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(boolean isMaintenance, String description) {
		if (isMaintenance) {
			activity.webView.loadUrl(description);
			activity.webView.setVisibility(View.VISIBLE);
		} else {
			activity.scheduleStart();
		}
	}
}

/*
 * Maintenance-status callback for SplanshActivityT: during maintenance it shows the description
 * URL in the web view; otherwise it waits two seconds, opens the start page and finishes the
 * activity.
 */
package com.rallevel.alrozo;

import android.view.View;

import com.rallevel.alrozo.other.manager.ServerMaintenanceManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

class MaintenanceSkipHandler implements ServerMaintenanceManager.GetServiceMaintenanceStatue {
	final SplanshActivityT activity;

	MaintenanceSkipHandler(SplanshActivityT activity) {
		this.activity = activity;
	}

	@Override
	public void handle(boolean isMaintenance, String description) {
		if (isMaintenance) {
			activity.webView.loadUrl(description);
			activity.webView.setVisibility(View.VISIBLE);
		} else {
			try {
				// Blocks the thread that delivered the callback for 2000 ms before navigating.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			IntentUtils.showStartPageActivity(activity);
			activity.finish();
		}
	}
}

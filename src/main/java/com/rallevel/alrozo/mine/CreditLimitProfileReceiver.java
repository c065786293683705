package com.rallevel.alrozo.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Receives the "credit_limit_profile" broadcast that CreditStartLineActivity sends when the credit
 * profile opened from the personal centre has been created. The toast is shown a moment later, so
 * that it appears on the personal centre once the closing page is gone.
 */
class CreditLimitProfileReceiver extends BroadcastReceiver {

	final MineNewFragment fragment;

	CreditLimitProfileReceiver(MineNewFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		new Handler().postDelayed(new ArchiveCreatedToastRunnable(this), 1500);
	}
}

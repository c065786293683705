/*
 * Handles the button in the expired-task dialog. The remembered task goes to the fragment's
 * grantPrivilege, the same path a non-expired task takes straight away.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;

import com.rallevel.alrozo.other.api.creditfile.PrivilegeTaskBean;

class ExpiredConfirmListener implements View.OnClickListener{
	final TaskItemClickListener listener;

	ExpiredConfirmListener(TaskItemClickListener listener,PrivilegeTaskBean task) {
		this.listener = listener;
		this.task = task;
	}
	private final  PrivilegeTaskBean task;
	@Override
	public void onClick(View v) {
		listener.fragment.grantPrivilege(task);
	}

}

/*
 * When the task list footer is clicked, the list switches between the first three tasks and the
 * full list. Each switch reassigns currentTasks, flips the arrow icon and sets a fresh adapter on
 * the list.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.creditfile.adapter.PrivilegeTaskAdapter;

class ExpandToggleListener implements View.OnClickListener{
	final CreditFileFragment fragment;

	ExpandToggleListener(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// More than three shown means the list is expanded. The footer only exists when there are
		// more than three tasks, so three or fewer means it is collapsed.
		if (fragment.currentTasks.size() > 3) {
			//收起为3条列表
			fragment.currentTasks = fragment.previewTasks;
			fragment.expandIcon.setImageResource(R.drawable.arrow_down);
			fragment.taskAdapter = new PrivilegeTaskAdapter(fragment.getActivity(), fragment.currentTasks);
			fragment.taskListView.setAdapter(fragment.taskAdapter);
		} else {
			//全部列表
			fragment.currentTasks = fragment.allTasks;
			fragment.expandIcon.setImageResource(R.drawable.arrow_up);
			fragment.taskAdapter = new PrivilegeTaskAdapter(fragment.getActivity(), fragment.currentTasks);
			fragment.taskListView.setAdapter(fragment.taskAdapter);
		}
	}

}

/*
 * Rebuilds the task lists from the task response, parsing each taskItem element into allTasks with
 * Gson. When finishCreditStartLine is "1", the list shows every task, or the first three plus an
 * expand footer when there are more than three. Otherwise the list is hidden and the empty text is
 * shown.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;

import com.rallevel.alrozo.creditfile.adapter.PrivilegeTaskAdapter;
import com.rallevel.alrozo.creditfile.fetch.CreditDataCallback;
import com.rallevel.alrozo.other.api.creditfile.PrivilegeTaskBean;

import org.json.JSONArray;
import org.json.JSONObject;

class TaskListResponse implements CreditDataCallback{
	final CreditFileFragment fragment;

	TaskListResponse(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(JSONObject json) {
		fragment.finishStartLine = json.optString("finishCreditStartLine");
		JSONArray taskItem = json.optJSONArray("taskItem");

		// Both lists are cleared so that repeated onResume loads replace rather than append.
		// previewTasks is filled again below.
		if (fragment.allTasks.size() > 0) {
			fragment.allTasks.clear();
			fragment.previewTasks.clear();
		}
		for (int i = 0; i < taskItem.length(); i++) {
			JSONObject itemObj;
			PrivilegeTaskBean taskBean = new PrivilegeTaskBean();
			itemObj = taskItem.optJSONObject(i);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			taskBean = gson.fromJson(itemObj.toString(), PrivilegeTaskBean.class);
			fragment.allTasks.add(taskBean);

		}

		if ("1".equals(fragment.finishStartLine)) {

			// For example, with 5 tasks previewTasks gets tasks 0 to 2 and the footer reads
			// "5项任务". ExpandToggleListener can then switch to all five.
			if (fragment.allTasks.size() > 3) {
				for (int i = 0; i < 3; i++) {
					PrivilegeTaskBean task = fragment.allTasks.get(i);
					fragment.previewTasks.add(task);
				}
				// currentTasks points at previewTasks itself, so ExpandToggleListener's size check
				// sees three and treats the list as collapsed.
				fragment.currentTasks = fragment.previewTasks;
				fragment.taskAdapter = new PrivilegeTaskAdapter(
						fragment.getActivity(), fragment.currentTasks);
				fragment.taskListView.setAdapter(fragment.taskAdapter);
				// The footer and its count text are set up only when the footer is first added.
				if (!fragment.footerAdded) {
					fragment.createFooter();
					fragment.taskListView.addFooterView(fragment.footerView);//only add once
					fragment.footerAdded = true;
					fragment.taskCountText.setText(fragment.allTasks.size() + "项任务");
				}
			} else {
				// With no tasks, no new adapter is set.
				if (fragment.allTasks.size() > 0) {
					fragment.currentTasks = fragment.allTasks;
					fragment.taskAdapter = new PrivilegeTaskAdapter(
							fragment.getActivity(), fragment.currentTasks);
					fragment.taskListView.setAdapter(fragment.taskAdapter);
				}
			}

		} else {
			// Any finishCreditStartLine other than "1", including a missing one, hides the list.
			fragment.emptyText.setVisibility(View.VISIBLE);
			fragment.taskListView.setVisibility(View.GONE);
		}
	}
}

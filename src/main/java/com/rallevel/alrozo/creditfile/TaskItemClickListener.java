/*
 * When a task row is tapped, an expired task first shows a one-button dialog. The dialog's button
 * grants the task again through ExpiredConfirmListener. Other tasks go straight to grantPrivilege.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;
import android.widget.AdapterView;

import com.rallevel.alrozo.other.api.creditfile.PrivilegeTaskBean;
import com.rallevel.alrozo.other.utils.DialogUtils;

class TaskItemClickListener implements AdapterView.OnItemClickListener{
	final CreditFileFragment fragment;

	TaskItemClickListener(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Indexes currentTasks, the list the current adapter shows, so the position matches the
		// tapped row.
		PrivilegeTaskBean task = fragment.currentTasks.get(position);

		if (task.isExpired()) {
			// 已经过期,弹出对话框，提示过期
			DialogUtils
					.showOneBtnDialog(fragment.context, "授权项已到有效期，需要重新授权哦~",
							"【朕知道了】", new ExpiredConfirmListener(this,task));
		} else {
			//未过期，淘宝，上传通讯录，实名认证跳转到相应Activity，其他项目在WEBVIEW中呈现            
			fragment.grantPrivilege(task);
		}
	}

}

/*
 * List adapter that shows each contact's name from ContactsActivity with an invite button that
 * opens the SMS invite dialog for that contact's phone.
 */
package com.rallevel.alrozo.other.share;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.contact.ContactInfo;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

public class AlrozoNamesAdapter extends BaseAdapter {

	public AlrozoNamesAdapter(ContactsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads the activity's list directly; a null list counts as empty.
		return activity.contacts != null ? activity.contacts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// New rows are inflated and tagged with a ViewHolder; recycled rows reuse the tagged
		// holder instead of looking up views again.
		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(), R.layout.adapter_contacts_item, null);
			holder = new ViewHolder(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ContactInfo info = activity.contacts.get(position);
		if (info != null) {
			final String name = info.getName();
			holder.tv_name_item.setText(name);


			// The listener is replaced on every bind, so a recycled row never invites the contact
			// it showed before.
			holder.tvInvite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The phone and the share source are stored in ShareManager and DialogUtils
					// before the SMS-type dialog opens. An empty phone shows a failure toast
					// instead.
					if (!TextUtils.isEmpty(info.getPhone())) {
						ShareManager.setPhone(info.getPhone());
						DialogUtils.setShareWhere(activity.shareWhere);

						DialogUtils.showInviteDialog(activity, ShareManager.ShareType.Type_Sms.getShareType());
					} else {
						ToastUtils.showToast(activity, "发送失败");
					}
				}
			});
		}

		return convertView;
	}

	final ContactsActivity	activity;
}

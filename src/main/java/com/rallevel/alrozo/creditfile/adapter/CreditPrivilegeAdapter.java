/*
 * Lists privilege groups. Each row shows how many privileges are authorised out of the total, plus
 * the description and logo of the group's first privilege. Rows reuse their views through a
 * CreditPrivilegeHolder kept as the view tag, and logos load through Universal Image Loader's
 * shared instance.
 */
package com.rallevel.alrozo.creditfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.creditfile.CreditPrivilegeCount;
import com.rallevel.alrozo.other.api.creditfile.PrivilegeBean;

import java.util.List;

public class CreditPrivilegeAdapter extends BaseAdapter {

	private Context context;
	private List<CreditPrivilegeCount> countList;

	public CreditPrivilegeAdapter(Context context,
			List<CreditPrivilegeCount> countList) {
		this.context = context;
		this.countList = countList;
	}

	@Override
	public int getCount() {
		return countList == null ? 0 : countList.size();
	}

	@Override
	public Object getItem(int position) {
		return countList == null ? null : countList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CreditPrivilegeCount count = countList.get(position);
		CreditPrivilegeHolder holder = null;
		if (convertView == null) {
			holder = new CreditPrivilegeHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.credit_privilege_item, null);
			holder.countView = (TextView) convertView
					.findViewById(R.id.credit_privilege_count);
			holder.descView = (TextView) convertView
					.findViewById(R.id.credit_privilege_desc);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.credit_privilege_logo);
			convertView.setTag(holder);
		} else {
			holder = (CreditPrivilegeHolder) convertView.getTag();
		}

		// The count text reads authorised/total, e.g. 3/5.
		holder.countView.setText(count.getAuthCount() + "/"
				+ count.getTotalCount());

		// 跟两个数据有关系
		List<PrivilegeBean> bean = count.getPrivilege();
		// Only the group's first privilege is shown; a null or empty list skips the description
		// and the logo.
		if (null != bean && bean.size() != 0) {
			PrivilegeBean bb = bean.get(0);
			holder.descView.setText(bb.getPrivilegeDesc());
			// displayImage loads the logo from the given address into the view without blocking
			// getView.
			ImageLoader.getInstance().displayImage(bb.getPrivilegeLogo(),
					holder.logoView);
		}

		return convertView;
	}
}

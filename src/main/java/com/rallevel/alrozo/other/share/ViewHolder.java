/*
 * Holds one contact row's name and invite views so AlrozoNamesAdapter looks them up once per
 * inflated row.
 */
package com.rallevel.alrozo.other.share;

import android.view.View;
import android.widget.TextView;

import com.rallevel.alrozo.R;

class ViewHolder 
{
	TextView tv_name_item;//--- 名字
	TextView tvInvite;// 邀请
	
	final ContactsActivity activity;
	
	public ViewHolder(ContactsActivity activity, View convertView) 
	{
		super();
		this.activity = activity;
		
		tv_name_item = (TextView) convertView.findViewById(R.id.tv_name_item);
		tvInvite = (TextView) convertView.findViewById(R.id.tv_invite);
	}
}

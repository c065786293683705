/*
 * Lists privilege tasks, one PrivilegeTaskBean per row, each with a logo, name, description,
 * expired label and high-score mark. The holder kept as each row's tag saves view lookups, and
 * logos load through Universal Image Loader's shared instance.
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
import com.rallevel.alrozo.other.api.creditfile.PrivilegeTaskBean;

import java.util.List;

public class PrivilegeTaskAdapter extends BaseAdapter {

private Context context;
	
	private List<PrivilegeTaskBean> taskList;
	
	public PrivilegeTaskAdapter(Context context,List<PrivilegeTaskBean> taskList){
		this.context = context;
		this.taskList = taskList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return taskList == null ? 0 : taskList.size();
	}

	@Override
	public Object getItem(int position) {
		return taskList == null ? null : taskList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PrivilegeTaskBean bean = taskList.get(position);
		PrivilegeTaskHolder holder = null;
		// A new row inflates the layout and caches its views; a recycled row reuses the tagged
		// holder. That is why every field below is set on each call.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_privilege_task, null);
			holder = new PrivilegeTaskHolder();
			holder.logoView = (ImageView)convertView.findViewById(R.id.item_img);
			holder.nameView = (TextView)convertView.findViewById(R.id.item_name);
			holder.descView = (TextView)convertView.findViewById(R.id.item_desc);
			holder.expiredView = (TextView)convertView.findViewById(R.id.item_expire);
			holder.highIcon = (ImageView)convertView.findViewById(R.id.item_high);
			convertView.setTag(holder);
		} else {
			holder = (PrivilegeTaskHolder)convertView.getTag();
		}
		
		holder.nameView.setText(bean.getTaskName());
		// The logo comes from the task's address and is loaded into the view by the image loader.
		ImageLoader.getInstance().displayImage(bean.getTaskLogo(), holder.logoView);
		holder.descView.setText(bean.getTaskDesc());
		
		if(bean.isExpired()){ // 过期了
			// Set for expired tasks and cleared otherwise.
			holder.expiredView.setText("授权失效");
		} else {
			holder.expiredView.setText("");
		}
		
		// Any positive value shows the mark. Zero or a negative value hides it.
		if(bean.getIsHigh()>0){ // 高分显示小图标
			holder.highIcon.setVisibility(View.VISIBLE);
		} else {
			holder.highIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}

/*
 * Backs the ListView of a bank dialog, turning each BankBean in the supplied list into one row
 * with a logo, the bank name and a label under it. Rows are recycled through BankViewHolder,
 * stored as the row's tag, so the three child views are looked up only when a new row is inflated.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.eliteloan.BankBean;
import com.rallevel.alrozo.utils.CommonUtils;

import java.util.List;

// 对话框中的适配器ListView
 class BankAdapter extends BaseAdapter {
	 private List<BankBean> beans;
	 final BankDialog dialog;
	 /**
	  * The list is stored by reference, and the inflater is taken from the dialog's activity, so
	  * the dialog must be attached when the adapter is built.
	  */
	 public BankAdapter(BankDialog bankDialog,final List beans) {
	
		 this.dialog = bankDialog;
		 this.beans = beans;
		 this.inflater = LayoutInflater.from(dialog.getActivity());
	}
	private LayoutInflater inflater;
	@Override
	public int getCount() { 
		return beans.size();
	}
	@Override
	public Object getItem(int position) { 
		return position;
	}
	@Override
	public long getItemId(int position) { 
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		BankViewHolder holder;
		if (convertView == null) {
			holder = new BankViewHolder(this);
			convertView = inflater.inflate(
					R.layout.dialog_bank_item, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.bank_item_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.bank_item_name);
			holder.actionView = (TextView) convertView.findViewById(R.id.bank_item_action);
			convertView.setTag(holder);
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}
		BankBean bean = beans.get(position);
		// A null bean leaves a recycled row showing whatever it held before.
		if (bean != null) {
			
			if (bean.getLogoUrl() != null) {
				
				ImageLoader.getInstance().displayImage(bean.getLogoUrl(), holder.logo,CommonUtils.getDefaultDisplayOptions());
				holder.logo.setVisibility(View.VISIBLE);
			}
			else{
				
				holder.logo.setVisibility(View.GONE);
			}
			// The entry named 其他 gets a different second label, and every other bank is labeled
			// 借记卡.
			if(!bean.getBankName().equals("其他"))
			{
				
				holder.nameView.setText(bean.getBankName());
				holder.actionView.setText("借记卡");
			}
			else{
				
				holder.nameView.setText(bean.getBankName());
				holder.actionView.setText("暂不支持自动还款");
			}
		
		}
		return convertView;
	}
	
}

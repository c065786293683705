/*
 * Backs a help list with a fixed set of 13 question rows, filling each row from FAQUtils.issue and
 * FAQUtils.answer at the same index. Tapping a question shows or hides its answer and swaps the
 * arrow icon. The open state is kept per position in a SparseBooleanArray, so recycled row views
 * are redrawn with the correct state. Opening an answer also logs a TCAgent event tagged with the
 * login state from HelpAndCallbackFragment.judgeUserID.
 */
package com.rallevel.alrozo.module.help.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.module.help.fragment.HelpAndCallbackFragment;
import com.rallevel.alrozo.utils.FAQUtils;
import com.tendcloud.tenddata.TCAgent;

public class HelpListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Expanded state keyed by list position; positions never put read as false, so every row
	 * starts collapsed.
	 */
	private SparseBooleanArray openPositions = new SparseBooleanArray();
	
	public HelpListAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// Fixed row count: FAQUtils.issue and FAQUtils.answer need at least 13 entries, or binding
		// position 12 throws ArrayIndexOutOfBoundsException.
		return 13;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate and look up child views only for a fresh row; reused rows take the cached holder
		// from the view tag.
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_help_list, null);
			holder.helpQV = (View)convertView.findViewById(R.id.item_help_q_ll);
			holder.helpATV = (TextView)convertView.findViewById(R.id.item_help_a_tv);
			holder.helpQIV = (ImageView)convertView.findViewById(R.id.item_help_q_iv);
			holder.helpQTV = (TextView)convertView.findViewById(R.id.item_help_q_tv);
			holder.position = position;
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.helpATV.setVisibility(View.GONE);
		holder.helpQTV.setText(FAQUtils.issue[position]);
		// The two leading tabs indent the answer text.
		holder.helpATV.setText("\t\t"+FAQUtils.answer[position]); 

		// Visibility follows the open state stored for this position, not the recycled row view.
		holder.isOpen = openPositions.get(position);
		// Restores visibility and arrow from isOpen, overriding the GONE set above.
		closeAndOpenAnswer(holder);
		// The listener is replaced on every bind because a recycled holder may now show a
		// different position.
		setQuestionViewOnClick(holder, position);
		return convertView;
	}

	/**
	 * 点击问题布局时打开或关闭answer
	 * @param holder
	 * @param posi
	 */
	private void setQuestionViewOnClick(final ViewHolder holder, final int posi) {
		holder.helpQV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(holder.isOpen) {
					holder.helpQIV.setImageResource(R.drawable.arrow_right_gray);
					holder.helpATV.setVisibility(View.GONE);
				}else {
					if(HelpAndCallbackFragment.judgeUserID()){
						// posi is zero-based, so the event counts from 1; row 0 logs question 1.
						TCAgent.onEvent(mContext, "选择框", "dc(已登录)-2-问题"+(posi+1)+"-选择");
					}else{
						TCAgent.onEvent(mContext, "选择框", "dc(未登录)-2-问题"+(posi+1)+"-选择");
					}
					holder.helpATV.setVisibility(View.VISIBLE);
					holder.helpQIV.setImageResource(R.drawable.arrow_bottom_gray);
				}
				// Flipped after the views change, then saved so a later getView for this position
				// restores it.
				holder.isOpen = holder.isOpen? false: true;
				openPositions.put(posi, holder.isOpen);
			}
		});
	}

	/**
	 * 关闭或打开answer
	 * @param holder
	 */
	private void closeAndOpenAnswer(ViewHolder holder) {
		if(holder.isOpen) {
			holder.helpATV.setVisibility(View.VISIBLE);
			holder.helpQIV.setImageResource(R.drawable.arrow_bottom_gray);
		}else {
			holder.helpATV.setVisibility(View.GONE);
			holder.helpQIV.setImageResource(R.drawable.arrow_right_gray);
		}
	}
	
	class ViewHolder {
		View helpQV;
		TextView helpATV, helpQTV;
		ImageView helpQIV;
		int position;
		boolean isOpen;
	}
}

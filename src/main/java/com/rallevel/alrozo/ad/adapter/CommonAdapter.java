package com.rallevel.alrozo.ad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter for rows of one layout: rows are built and recycled through CommonViewHolder, and
 * subclasses only fill a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context mContext;
	/**
	 * The caller's list itself is kept, so changes made to it show after notifyDataSetChanged.
	 */
	protected List<T> mData;
	protected int mLayoutId;

	public CommonAdapter(Context context, List<T> data, int layoutId) {
		this.mContext = context;
		this.mData = data;
		this.mLayoutId = layoutId;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder viewHolder = CommonViewHolder.getViewHolder(mContext, position, convertView, parent, mLayoutId);
		convert(viewHolder, getItem(position));
		return viewHolder.getConventView();
	}

	/**
	 * 填充一行的内容
	 */
	protected abstract void convert(CommonViewHolder viewHolder, T item);

}

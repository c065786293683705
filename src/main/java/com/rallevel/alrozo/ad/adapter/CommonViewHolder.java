/*
 * View holder for list adapters: it inflates a row layout once, stores itself as that view's tag,
 * and lazily caches child views by id in a SparseArray. getViewHolder reuses the holder from a
 * recycled convertView and only updates its position. The setters look views up through the cache
 * and return the holder for chaining.
 */
package com.rallevel.alrozo.ad.adapter;

import android.content.Context;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 *
 */
public class CommonViewHolder {

	private int position;
	private SparseArray<View> mViews;
	private View mConventView;

	public CommonViewHolder(Context context, int positon, ViewGroup parent, int layoutId) {
		this.position = positon;
		this.mViews = new SparseArray<View>();
		mConventView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConventView.setTag(this);
	}

	/**
	 * 获取Viewholder,避免重复创建
	 */
	public static CommonViewHolder getViewHolder(Context context, int position, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new CommonViewHolder(context, position, parent, layoutId);
		} else {
			// Assumes every convertView passed in was created here; otherwise the tag is not a
			// CommonViewHolder and the cast fails.
			CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}

	public View getConventView() {
		return mConventView;
	}

	/**
	 * 通过viewid获取控件
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		// A miss runs findViewById once; a null result is also stored, but get returns null for
		// it, so it is looked up again next time.
		if (view == null) {
			view = mConventView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	/**
	 * 更新imageview的图片
	 */
	public CommonViewHolder setImageView(int viewId, int resId) {
		ImageView image = getView(viewId);
		image.setImageResource(resId);
		return this;
	}

	/**
	 * 更新TextView的内容
	 */
	public CommonViewHolder setText(int viewId, Spanned text) {
		TextView tv = getView(viewId);
		tv.setText(text);
		return this;
	}

	public CommonViewHolder setText(int viewId, String text) {
		TextView tv = getView(viewId);
		tv.setText(text);
		return this;
	}

}

package com.rallevel.alrozo.module.main.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.widget.MessageNumbersView;

import java.util.List;

/**
 * 左边滑栏的adapter
 */

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LeftMenuListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> items;
    private int unreadCount;
    private int unreadHelpAnswerCount;
    public int getUnreadHelpAnswerCount() {
		return unreadHelpAnswerCount;
	}

	public void setUnreadHelpAnswerCount(int unreadHelpAnswerCount) {
		this.unreadHelpAnswerCount = unreadHelpAnswerCount;
	}

	public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Only stores the value. The menu is redrawn only after notifyDataSetChanged().
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show after notifyDataSetChanged(). The
     * help-answer count starts at 0, so that badge stays off until its setter is called.
     */
    public LeftMenuListAdapter(Context context, List<String> items, int unreadCount) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.unreadCount = unreadCount;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_left_menu, null);
            ViewHolder holder = new ViewHolder();
            holder.itemTV = (TextView) convertView.findViewById(R.id.left_menu_item_tv);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Badges live inside recycled row views. A row reused for a different item may still hold
        // one, which the check below hides.
        View mView = convertView.findViewWithTag("messageNumberView");
        // A badge is created only when this row view has none yet. An existing badge is reused as
        // it is.
        if (mView == null && "消息中心".equals(items.get(position)) && unreadCount > 0) {
            // Adding the badge casts the row root to FrameLayout, so item_left_menu must keep a
            // FrameLayout root.
            MessageNumbersView messageNumbersView = new MessageNumbersView(mContext, null);
            // Offset is 0.65 of the screen width halved, plus twice sp2px(20). A width of 1080
            // gives 351 plus twice sp2px(20).
            int x = (int) (UIUtils.getScreenWidht() * 0.65f / 2) + UIUtils.sp2px(20) * 2;
            int y = UIUtils.sp2px(10);
            messageNumbersView.setX(x);
            messageNumbersView.setY(y);
            messageNumbersView.setMessageNumber(unreadCount + "");
            messageNumbersView.setTag("messageNumberView");
            ((FrameLayout) convertView).addView(messageNumbersView);
        }
        // 不是消息中心或者没有未读数时，消息红点数隐藏
        if (mView != null && !"消息中心".equals(items.get(position))
                || mView != null && unreadCount == 0) {
            mView.setVisibility(View.INVISIBLE);
        }
        
        View mViewhelp = convertView.findViewWithTag("helpView");
        if (mViewhelp == null && "帮助与反馈".equals(items.get(position)) && unreadHelpAnswerCount > 0) {
            MessageNumbersView helpView = new MessageNumbersView(mContext, null);
            // Same base as the message badge, but with 2.5 × sp2px(20). The sum is a double,
            // truncated to int.
            int x = (int) ((int) (UIUtils.getScreenWidht() * 0.65f / 2) + UIUtils.sp2px(20) * 2.5);
            int y = UIUtils.sp2px(10);
            helpView.setX(x);
            helpView.setY(y);
            helpView.setMessageNumber(unreadHelpAnswerCount + "");
            helpView.setTag("helpView");
            ((FrameLayout) convertView).addView(helpView);
        }
        // 不是帮助与反馈或者没有未读回复时，红点数隐藏
        if (mViewhelp != null && !"帮助与反馈".equals(items.get(position))
                || mViewhelp != null && unreadHelpAnswerCount == 0) {
        	mViewhelp.setVisibility(View.INVISIBLE);
        }

        holder.itemTV.setText(items.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView itemTV;
        
    }
}

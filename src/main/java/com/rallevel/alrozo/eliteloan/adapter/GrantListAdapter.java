/*
 * Renders a mixed list in which String or Spanned entries become HTML text rows and GrantBean
 * entries become rows showing a grant name and its completion status. getItemViewType picks the
 * row kind, and getView uses it both to inflate the right layout for a new row and to fill a
 * reused one. Views are cached in a GrantViewHolder stored as the row's tag. getViewTypeCount
 * reports two kinds so that a recycled row is only handed back for an item of the same kind.
 */
package com.rallevel.alrozo.eliteloan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.eliteloan.GrantBean;

import java.util.List;

public class GrantListAdapter extends BaseAdapter {
	
	private List<Object> items;
	private LayoutInflater inflater;
	private Context context;
	
	public GrantListAdapter(Context context, List<Object> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (items.get(position) instanceof String || items.get(position) instanceof Spanned) {
			return 0;
		} else if (items.get(position) instanceof GrantBean) {
			return 1;
		}
		// Items of any other type get BaseAdapter's type, 0, so they are drawn as text rows from
		// their toString.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GrantViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new GrantViewHolder(this);
			switch (getItemViewType(position)) {
			case 0:
				convertView = inflater.inflate(R.layout.item_grant_str, null);
				viewHolder.contentView = (TextView) convertView.findViewById(R.id.text_item_content);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.item_grant, null);
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_item_title);;
				viewHolder.statusView = (TextView) convertView.findViewById(R.id.text_item_status);;
				viewHolder.divider = convertView.findViewById(R.id.item_divider);
				break;
			default:
				break;
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GrantViewHolder) convertView.getTag();
		}
		switch (getItemViewType(position)) {
		case 0:
			// The item's toString is parsed with Html.fromHtml, so a Spanned item is rebuilt from
			// its plain text and a string may carry HTML tags.
			viewHolder.contentView.setText(Html.fromHtml(items.get(position).toString()));
			break;
		case 1:
			GrantBean grant = (GrantBean) items.get(position);
			viewHolder.titleView.setText(grant.getGrantName());
			// authResult 0 shows the unfinished label in yellow with the divider shown, and 1
			// shows the finished label in green with the divider hidden. Any other value leaves
			// the text, colour and divider as a reused row last had them.
			if (grant.getAuthResult() == 0) {
				viewHolder.statusView.setText("未完成");
				viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.main_yellow_text));
				viewHolder.divider.setVisibility(View.VISIBLE);
			} else if (grant.getAuthResult() == 1) {
				viewHolder.statusView.setText("已完成");
				viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.main_green_text));
				viewHolder.divider.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		return convertView;
	}

}

/*
 * Backs a contact list view from a list of ContactModel sorted by sort letters, showing each
 * contact's name and a letter header on the first row of each letter group. getView asks
 * getSectionForPosition for the row's first-character code, then asks getPositionForSection for
 * the first row with that code, and shows the header only when the two match. The list can be
 * swapped through updateListView, which refreshes the view, or through setList, which does not.
 */
package com.rallevel.alrozo.other.recharge.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.rallevel.alrozo.R;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<ContactModel> list = null;
    private Context mContext = null;

    public SortAdapter(Context mContext, List<ContactModel> list) {
	this.list = list;
	this.mContext = mContext;
    }

    public void updateListView(List<ContactModel> list) {
	this.list = list;
	notifyDataSetChanged();
    }

    @Override
    public int getCount() {
	return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
	return this.list == null ? 0 : this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
	ViewHolder viewHolder = null;
	final ContactModel mContent = list.get(position);
	if (view == null) {
	    viewHolder = new ViewHolder();
	    view = LayoutInflater.from(mContext).inflate(
		    R.layout.my_mobile_contacts_list_item, null);
	    viewHolder.tvTitle = (TextView) view
		    .findViewById(R.id.common_list_item_name);
	    viewHolder.tvLetter = (TextView) view
		    .findViewById(R.id.common_list_item_sort);
	    view.setTag(viewHolder);
	} else {
	    viewHolder = (ViewHolder) view.getTag();
	}

	int section = getSectionForPosition(position);
	// Example with rows sorted "A","A","B": row 1 has section 65, whose first row is 0, so its
	// header is hidden; row 2 has section 66, first found at row 2, so "B" is shown above it.
	if (position == getPositionForSection(section)) {
	    viewHolder.tvLetter.setVisibility(View.VISIBLE);
	    viewHolder.tvLetter.setText(mContent.getSortLetters());
	} else {
	    viewHolder.tvLetter.setVisibility(View.GONE);
	}

	viewHolder.tvTitle.setText(this.list.get(position).getName());

	return view;

    }

    public void setList(List<ContactModel> list) {
	// Unlike updateListView, this does not call notifyDataSetChanged, so the view keeps showing
	// the old rows until something else refreshes it.
	this.list = list;
    }

    public List<ContactModel> getList() {
	return this.list;
    }
    
    @Override
    public int getSectionForPosition(int position) {
	// Returns the raw char code of the first sort letter as stored, so "A" gives 65.
	return this.list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
	for (int i = 0; i < getCount(); i++) {
	    String sortStr = list.get(i).getSortLetters();
	    char firstChar = sortStr.toUpperCase().charAt(0);
	    if (firstChar == section) {
		return i;
	    }
	}

	// Returns -1 when no row's uppercased first letter matches the section.
	return -1;
    }
    
    @Override
    public Object[] getSections() {
	return null;
    }

    private String getAlpha(String str) {
	// Takes the first character after trimming and uppercases it; "zhang" gives "Z", while "1abc"
	// gives "#" because only A–Z pass the match.
	String sortStr = str.trim().substring(0, 1).toUpperCase();
	if (sortStr.matches("[A-Z]")) {
	    return sortStr;
	} else {
	    return "#";
	}
    }

    static final class ViewHolder {
	TextView tvLetter;
	TextView tvTitle;
    }
}

/*
 * Adapts the message center model's item list to a ListView, building one row view per message
 * type. getCount and getItem read the model's list on each call rather than keeping a copy, and a
 * listener registered in the constructor calls notifyDataSetChanged on every model update. For
 * each row, getView takes the item's integer type, builds the matching row class, and passes the
 * item to its setItem, which writes the texts.
 */
package com.rallevel.alrozo.msg.center.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;
import com.rallevel.alrozo.msg.center.model.MessageCenterModel;
import com.rallevel.alrozo.msg.center.view.BaseItemView;
import com.rallevel.alrozo.msg.center.view.ListViewItemAuthView;
import com.rallevel.alrozo.msg.center.view.ListViewItemAuthViewS100;
import com.rallevel.alrozo.msg.center.view.ListViewItemFQPayApplyView;
import com.rallevel.alrozo.msg.center.view.ListViewItemFQPayFailView;
import com.rallevel.alrozo.msg.center.view.ListViewItemFQPaySucView;
import com.rallevel.alrozo.msg.center.view.ListViewItemKCashFailView;
import com.rallevel.alrozo.msg.center.view.ListViewItemKCashSucView;
import com.rallevel.alrozo.msg.center.view.ListViewItemOverTimeView;
import com.rallevel.alrozo.msg.center.view.ListViewItemSEDFailView;
import com.rallevel.alrozo.msg.center.view.ListViewItemSEDSuccessView;
import com.rallevel.alrozo.msg.center.view.ListViewItemSysAdjustEDView;
import com.rallevel.alrozo.msg.center.view.ListViewItemTakeCashApplyFailView;
import com.rallevel.alrozo.msg.center.view.ListViewItemTakeCashApplySuccessView;
import com.rallevel.alrozo.msg.center.view.ListViewItemTakeCashApplyView;

public class MessageListViewAdapter extends BaseAdapter
{
	private Context context;
	private MessageCenterModel messageCenterModel;
	
	public MessageListViewAdapter(Context context, MessageCenterModel messageCenterModel)
	{
		this.context = context;
		this.messageCenterModel = messageCenterModel;
		// Registering here ties the adapter to the model from construction on. The model keeps a
		// single listener field, so a later setUpdateListener call on the same model replaces this
		// one.
		configListener();
	}
	
	private void configListener()
	{
		messageCenterModel.setUpdateListener(new MessageCenterModel.MessageCenterModelDataUpdateListener()
		{
			@Override
			public void onDataUpdate()
			{
				// Makes the ListView query getCount and getView again after the model has merged a
				// page.
				notifyDataSetChanged();						
			}
		});	
	}

	@Override
	public int getCount()
	{
		return messageCenterModel.getAllItems().size();
	}

	@Override
	public Object getItem(int position)
	{
		return messageCenterModel.getAllItems().get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// BaseAdapter's default returns view type 0 for every row, so the ListView treats all rows
		// as one recyclable kind even though getView builds different classes.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MessageCenterItemInfo messageItemInfo = (MessageCenterItemInfo)getItem(position);
		
		int type = messageItemInfo.getType();
		
		// Calls the private overload, which returns a newly constructed view for the type; the
		// convertView the ListView passed in is replaced, not filled in.
		convertView = getView(type, convertView);

		// The overload sets each view's tag to the view itself, so this cast gets the row back as
		// a BaseItemView.
		BaseItemView itemView = (BaseItemView)convertView.getTag();
		// setItem is where each subclass reads the item and writes its texts into the child views
		// created by its constructor.
		itemView.setItem(messageItemInfo);
		
		return convertView;
	}

	/*
	 * getItemView	 
	 */
	private View getView(int type, View convertView)
	{
		BaseItemView itemView ;
		
        // Types 1 to 6 and 8 to 15 each map to their own class; 7, zero, negatives and anything
        // above 15 reach the final else and get the same view as 15. For example, type 2 builds
        // ListViewItemAuthView and type 7 builds ListViewItemOverTimeView.
        if(type == 1) 
        	{ 
	            convertView = new ListViewItemAuthViewS100(context); 
	            itemView = (BaseItemView)convertView; 
	            itemView.setTag(itemView); 
        	}
		else if (type == 2){
			convertView = new ListViewItemAuthView(context);
			itemView = (BaseItemView) convertView;
			itemView.setTag(itemView);
		}
		else if (type == 3)
		{
			convertView = new ListViewItemSEDSuccessView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 4)
		{
			convertView = new ListViewItemSEDFailView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 5)
		{
			convertView = new ListViewItemSysAdjustEDView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 6)
		{		
			convertView = new ListViewItemTakeCashApplyView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 8)
		{		
			convertView = new ListViewItemTakeCashApplySuccessView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 9)
		{		
			convertView = new ListViewItemTakeCashApplyFailView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 10)
		{		
			convertView = new ListViewItemFQPayApplyView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 11)
		{		
			convertView = new ListViewItemFQPaySucView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 12)
		{		
			convertView = new ListViewItemFQPayFailView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 13)
		{		
			convertView = new ListViewItemKCashSucView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 14)
		{		
			convertView = new ListViewItemKCashFailView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else if (type == 15)
		{

			convertView = new ListViewItemOverTimeView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);
		}
		else{

			convertView = new ListViewItemOverTimeView(context);
			itemView = (BaseItemView)convertView;
			itemView.setTag(itemView);	


		}

		return convertView;
	}
}

/*
 * Binds a list of RedBagBean records to reward-record rows: each row shows the record's creation
 * date, with a formatted phone number below it when one is present, and a badge and caption chosen
 * by the record's score status. Row views are reused through a ViewHolder kept in the view's tag,
 * so each status branch sets every badge field itself.
 */
package com.rallevel.alrozo.other.redbag;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.redbag.RedBagBean;
import com.rallevel.alrozo.other.utils.StringUtil;

import java.util.List;

public class RedBagAdapter extends BaseAdapter
{
    private List<RedBagBean> mList;
    private Context mContext;

    public RedBagAdapter(Context context, List<RedBagBean> list)
    {
	this.mContext = context;
	this.mList = list;
    }

    @Override
    public int getCount()
    {
	return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position)
    {
	// Returns null for a null list; getCount is 0 then, so no row is requested.
	return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
	// The position doubles as the row ID.
	return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
	ViewHolder holder = null;
	RedBagBean mData = mList.get(position);
	if (view == null)
	{
	    // Inflated only when no recycled view is passed in; child views are looked up once and
	    // cached in the tag.
	    view = LayoutInflater.from(mContext).inflate(R.layout.user_redbag_record_list_item, null);
	    holder = new ViewHolder();
	    holder.dateTV = (TextView) view.findViewById(R.id.item_redbag_invite_date_TV);
	    holder.descTV = (TextView) view.findViewById(R.id.item_redbag_invite_content_TV);
	    holder.logoTV = (TextView) view.findViewById(R.id.item_redbag_invite_logo_TV);
	    holder.noMoneyIV = (ImageView) view.findViewById(R.id.item_redbag_logo_none_IV);
	    holder.logoLayout = (RelativeLayout) view.findViewById(R.id.item_redbag_logo_layout);
	    holder.textLayout = (LinearLayout) view.findViewById(R.id.item_redbag_logo_text_layout);
	    view.setTag(holder);
	}else
	{
	    holder = (ViewHolder) view.getTag();
	}
	// The phone part is added only for a non-empty phone, formatted by StringUtil.getPhone.
	if(!TextUtils.isEmpty(mData.getPhone()))
	    holder.dateTV.setText(mData.getCreateDate() + "\n手机号："+StringUtil.getPhone(mData.getPhone()));
	else
	    holder.dateTV.setText(mData.getCreateDate());
	// Statuses 0 and 3 show the no-money icon with empty badge text; 2 and 4 show "0"; 1, 5 and 6
	// show "10", "15" and "25" on the red background. Any other value matches no case, so a reused
	// row keeps the previous record's badge.
	switch (mData.getScoreStatus())
	{
	    case 0:// 无积分
		holder.descTV.setText("等待ta申请\n正式额度");
		holder.logoTV.setText("");
		holder.noMoneyIV.setVisibility(View.VISIBLE);
		holder.textLayout.setVisibility(View.GONE);
		holder.logoLayout.setBackgroundResource(R.drawable.bg_user_logo_no_money);
		break;
	    case 1:// 10
		holder.descTV.setText("还不感\n恩戴德");
		holder.noMoneyIV.setVisibility(View.GONE);
		holder.textLayout.setVisibility(View.VISIBLE);
		holder.logoTV.setText("10");
		holder.logoLayout.setBackgroundResource(R.drawable.bg_user_logo_red);
		break;
	    case 2:// 0
		holder.descTV.setText("信用不\n太给力");
		holder.noMoneyIV.setVisibility(View.GONE);
		holder.textLayout.setVisibility(View.VISIBLE);
		holder.logoTV.setText("0");
		holder.logoLayout.setBackgroundResource(R.drawable.bg_user_logo_red);
		break;
	    case 3:// 无积分
		holder.descTV.setText("等待ta申请\n正式额度");
		holder.logoTV.setText("");
		holder.noMoneyIV.setVisibility(View.VISIBLE);
		holder.textLayout.setVisibility(View.GONE);
		holder.logoLayout.setBackgroundResource(R.drawable.bg_user_logo_no_money);
		break;
	    case 4:// 0
		holder.descTV.setText("信用不\n太给力");
		holder.noMoneyIV.setVisibility(View.GONE);
		holder.textLayout.setVisibility(View.VISIBLE);
		holder.logoTV.setText("0");
		holder.logoLayout.setBackgroundResource(R.drawable.bg_user_logo_red);
		break;
	    case 5:// 15
		holder.descTV.setText("还不感\n恩戴德");
		holder.noMoneyIV.setVisibility(View.GONE);
		holder.textLayout.setVisibility(View.VISIBLE);
		holder.logoTV.setText("15");
		holder.logoLayout.setBackgroundResource(R.drawable.bg_user_logo_red);
		break;
	    case 6:// 25
		holder.descTV.setText("还不感\n恩戴德");
		holder.noMoneyIV.setVisibility(View.GONE);
		holder.textLayout.setVisibility(View.VISIBLE);
		holder.logoTV.setText("25");
		holder.logoLayout.setBackgroundResource(R.drawable.bg_user_logo_red);
		break;
	}
	return view;
    }

    /**
     * Holds the row's child views so getView skips findViewById for recycled rows.
     */
    class ViewHolder
    {
	public TextView dateTV, descTV, logoTV;
	public ImageView noMoneyIV;
	public LinearLayout textLayout;
	public RelativeLayout logoLayout;
    }

}

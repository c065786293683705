package com.rallevel.alrozo.module.peeping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.peep.VoyeurItem;
import com.rallevel.alrozo.other.logger.Logger;

import java.util.List;

/**
 * 我偷听的好友列表Adapter
 */
public class PeepingFriendsQuotaAdapter extends BaseAdapter {
    private Context mContext;
    private List<VoyeurItem> datas;

    public PeepingFriendsQuotaAdapter(Context context, List<VoyeurItem> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView still assume the list is set.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int positon) {
        // The id equals the position.
        return Long.parseLong(positon + "");
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = View.inflate(mContext, R.layout.view_peeping_friends_quota_item, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        VoyeurItem voyeurItem = datas.get(position);
        holder.tv_friends_name.setText(voyeurItem.getName());
        holder.tv_day.setText(voyeurItem.getTime());
        holder.tv_label.setText(getLabel(voyeurItem.getLable()));
        holder.tv_line_of_credit.setText("信用额度 " + voyeurItem.getAmount());
        // getMedals() must not be null, since it is logged and then iterated.
        Logger.d(voyeurItem.getMedals().size()+"");
        Logger.d(voyeurItem.getMedals().toString()+"");
        
        setModalView(holder,voyeurItem.getMedals());
     return v; 
    }
    /**
     * Each known medal name drives one icon. A value of "1" shows its drawable and anything else
     * hides it. Icons whose names are missing from the list are hidden.
     * When a name repeats, the last entry wins.
     */
    private void setModalView(ViewHolder holder, List<VoyeurItem.Medal> medals) {
        for (ImageView iv : new ImageView[]{holder.iv_taobao, holder.iv_sina, holder.iv_renren, holder.iv_xuexin, holder.iv_creditcard, holder.iv_tencent, holder.iv_card}) {
            iv.setVisibility(View.GONE);
        }
        for(int i = 0 ; i <medals.size(); i++){
            VoyeurItem.Medal m = medals.get(i);
            Logger.e(i+"");
            Logger.d("m.getName()   " + m.getName());
            Logger.d("m.getValue()   "+m.getValue());
        	if("taobao".equals(m.getName())){
        		if ("1".equals(m.getValue())) {
        			holder.iv_taobao.setImageResource(R.drawable.medal_01);
        			holder.iv_taobao.setVisibility(View.VISIBLE);
        			Logger.d("显示 iv_taobao");
				}else{
					holder.iv_taobao.setVisibility(View.GONE);
        			Logger.d("不显示 iv_taobao");
				}
        	}
        	if ("sina".equals(m.getName())) {
        		if ("1".equals(m.getValue())) {
        			holder.iv_sina.setImageResource(R.drawable.medal_02);
        			holder.iv_sina.setVisibility(View.VISIBLE);
				}else{
					holder.iv_sina.setVisibility(View.GONE);
				}
			}
        	if ("renren".equals(m.getName())) {
        		if ("1".equals(m.getValue())) {
        			holder.iv_renren.setImageResource(R.drawable.medal_03);
        			holder.iv_renren.setVisibility(View.VISIBLE);
        		}else{
        			holder.iv_renren.setVisibility(View.GONE);
        		}
        	}
        	if ("xuexin".equals(m.getName())) {
        		if ("1".equals(m.getValue())) {
        			holder.iv_xuexin.setImageResource(R.drawable.medal_04);
        			holder.iv_xuexin.setVisibility(View.VISIBLE);
        		}else{
        			holder.iv_xuexin.setVisibility(View.GONE);
        		}
        	}
        	if ("creditcard".equals(m.getName())) {
        		if ("1".equals(m.getValue())) {
        			holder.iv_creditcard.setImageResource(R.drawable.medal_05);
        			holder.iv_creditcard.setVisibility(View.VISIBLE);
        		}else{
        			holder.iv_creditcard.setVisibility(View.GONE);
        		}
        	}
        	if ("tencent".equals(m.getName())) {
        		if ("1".equals(m.getValue())) {
        			holder.iv_tencent.setImageResource(R.drawable.medal_06);
        			holder.iv_tencent.setVisibility(View.VISIBLE);
        		}else{
        			holder.iv_tencent.setVisibility(View.GONE);
        		}
        	}
        	if ("card".equals(m.getName())) {
        		if ("1".equals(m.getValue())) {
        			holder.iv_card.setImageResource(R.drawable.medal_07);
        			holder.iv_card.setVisibility(View.VISIBLE);
        		}else{
        			holder.iv_card.setVisibility(View.GONE);
        		}
        	} 
        	Logger.e("执行到了");
		}
    }

	/**
	 * Each pass overwrites result, so only the last label plus a space is returned. A null or
	 * empty list returns null.
	 */
	private String getLabel(List<String> labels) {
        String result = null;
        if (labels != null) {
            for (String label : labels) {
                result = label + " ";
            }
        }
        return result;
    }

    static class ViewHolder {
        TextView tv_friends_name;
        TextView tv_day;
        TextView tv_line_of_credit;
        TextView tv_label;
        LinearLayout AuthorizedMedal;
        ImageView	iv_creditcard,iv_card,iv_xuexin,iv_sina, iv_tencent, iv_renren,iv_taobao;

        /**
         * IDs come from view_peeping_friends_quota_item and are looked up once per inflated row.
         */
        public ViewHolder(View v) {
            tv_friends_name = (TextView) v.findViewById(R.id.tv_friends_name);
            tv_day = (TextView) v.findViewById(R.id.tv_day);
            tv_line_of_credit = (TextView) v.findViewById(R.id.tv_line_of_credit);
            tv_label = (TextView) v.findViewById(R.id.tv_label);
            iv_creditcard = (ImageView) v.findViewById(R.id.iv_creditcard);
            iv_card = (ImageView) v.findViewById(R.id.iv_card);
            iv_xuexin = (ImageView) v.findViewById(R.id.iv_xuexin);
            iv_sina = (ImageView) v.findViewById(R.id.iv_sina);
            iv_tencent = (ImageView) v.findViewById(R.id.iv_tencent);
            iv_renren =(ImageView) v.findViewById(R.id.iv_renren);
            iv_taobao = (ImageView) v.findViewById(R.id.iv_taobao);
        }

    }
}

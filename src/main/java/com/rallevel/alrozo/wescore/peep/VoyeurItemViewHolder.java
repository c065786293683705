package com.rallevel.alrozo.wescore.peep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.R;

/**
 * Voyeur item view holder,use to improve listview status
 *
 */
class VoyeurItemViewHolder {
	TextView nameText;
	TextView timeText;
	TextView amountText;
	TextView labelText;
	ImageView sinaIcon;
	ImageView tencentIcon;
	ImageView renrenIcon;
	ImageView xuexinIcon;
	ImageView creditCardIcon;
	ImageView cardIcon;
	ImageView taobaoIcon;

	/**
	 * Looks up every child once per inflated row. The peep_history_item layout must contain all
	 * these ids; otherwise the matching field stays null and binding that view fails.
	 */
	public VoyeurItemViewHolder(View view) {
		nameText = (TextView) view.findViewById(R.id.tv_peep_item_name);
		timeText = (TextView) view.findViewById(R.id.tv_peep_item_time);
		amountText = (TextView) view.findViewById(R.id.tv_peep_item_amount);
		labelText = (TextView) view.findViewById(R.id.tv_peep_item_labels);
		creditCardIcon = (ImageView) view.findViewById(R.id.iv_creditcard);
		cardIcon = (ImageView) view.findViewById(R.id.iv_identity_card);
		xuexinIcon = (ImageView) view.findViewById(R.id.iv_xuexin);
		sinaIcon = (ImageView) view.findViewById(R.id.iv_xinlang);
		tencentIcon = (ImageView) view.findViewById(R.id.iv_tencent);
		renrenIcon = (ImageView) view.findViewById(R.id.iv_renren);
		taobaoIcon = (ImageView) view.findViewById(R.id.iv_taobao);
	}
}

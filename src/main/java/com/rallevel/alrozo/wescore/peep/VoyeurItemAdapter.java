package com.rallevel.alrozo.wescore.peep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.peep.VoyeurItem;
import com.rallevel.alrozo.other.api.peep.VoyeurItem.Medal;
import com.rallevel.alrozo.other.logger.Logger;

import java.util.List;

/**
 * Voyeur item list adapter
 */
public class VoyeurItemAdapter extends BaseAdapter {
	private Logger logger = new Logger(VoyeurItemAdapter.class.getName());
	private Context context;
	private List<VoyeurItem> items;

	/**
	 * The list is stored by reference; a null list gives a count of zero, so getItem and getView
	 * are not reached.
	 */
	public VoyeurItemAdapter(Context context, List<VoyeurItem> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * 格式化标签对象
	 */
	private String formatLabels(List<String> labels) {
		// Returns null for a null or empty list; each label is followed by one space, e.g. [a, b]
		// gives "a b ".
		String formatedValue = null; 
		if (labels != null) {
			for (String label : labels) {
				formatedValue = (formatedValue == null ? "" : formatedValue) + label + " ";
			}
		}
		return formatedValue;
	}

	/**
	 * Only an exact value of "1" shows an icon; any other value, including null, hides it. Names
	 * matching no icon are skipped, and icons whose name is absent from the list are hidden.
	 */
	private void bindMedals(VoyeurItemViewHolder holder, List<Medal> medals) {
		holder.taobaoIcon.setVisibility(ImageView.GONE);
		holder.sinaIcon.setVisibility(ImageView.GONE);
		holder.renrenIcon.setVisibility(ImageView.GONE);
		holder.xuexinIcon.setVisibility(ImageView.GONE);
		holder.creditCardIcon.setVisibility(ImageView.GONE);
		holder.tencentIcon.setVisibility(ImageView.GONE);
		holder.cardIcon.setVisibility(ImageView.GONE);
		for (int i = 0; i < medals.size(); i++) {
			Medal m = medals.get(i);
			logger.e("" + i);
			logger.d("m.getName()   "+m.getName());
			logger.d("m.getValue()   "+m.getValue());
			
			if ("taobao".equals(m.getName())) {
				if ("1".equals(m.getValue())) {
					holder.taobaoIcon.setImageResource(R.drawable.small_tb);
					holder.taobaoIcon.setVisibility(ImageView.VISIBLE);
					logger.d("显示 iv_taobao");
				} else {
					holder.taobaoIcon.setVisibility(ImageView.GONE);
					logger.d("不显示 iv_taobao");
				}
			}
			if ("sina".equals(m.getName())) {
				if ("1".equals(m.getValue())) {
					holder.sinaIcon.setImageResource(R.drawable.small_xl);
					holder.sinaIcon.setVisibility(ImageView.VISIBLE);
				} else {
					holder.sinaIcon.setVisibility(ImageView.GONE);
				}
			}
			if ("renren".equals(m.getName())) {
				if ("1".equals(m.getValue())) {
					holder.renrenIcon.setImageResource(R.drawable.small_rr);
					holder.renrenIcon.setVisibility(ImageView.VISIBLE);
				} else {
					holder.renrenIcon.setVisibility(ImageView.GONE);
				}
			}
			if ("xuexin".equals(m.getName())) {
				if ("1".equals(m.getValue())) {
					holder.xuexinIcon.setImageResource(R.drawable.small_xx);
					holder.xuexinIcon.setVisibility(ImageView.VISIBLE);
				} else {
					holder.xuexinIcon.setVisibility(ImageView.GONE);
				}
			}
			if ("creditcard".equals(m.getName())) {
				if ("1".equals(m.getValue())) {
					holder.creditCardIcon.setImageResource(R.drawable.small_credit_card);
					holder.creditCardIcon.setVisibility(ImageView.VISIBLE);
				} else {
					holder.creditCardIcon.setVisibility(ImageView.GONE);
				}
			}
			if ("tencent".equals(m.getName())) {
				if ("1".equals(m.getValue())) {
					holder.tencentIcon.setImageResource(R.drawable.small_tc);
					holder.tencentIcon.setVisibility(ImageView.VISIBLE);
				} else {
					holder.tencentIcon.setVisibility(ImageView.GONE);
				}
			}
			if ("card".equals(m.getName())) {
				if ("1".equals(m.getValue())) {
					holder.cardIcon.setImageResource(R.drawable.small_id_card);
					holder.cardIcon.setVisibility(ImageView.VISIBLE);
				} else {
					holder.cardIcon.setVisibility(ImageView.GONE);
				}
			}
			logger.e("执行到了");
		}
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, e.g. position 3 gives id 3.
		return Long.parseLong(position + "");
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		VoyeurItemViewHolder holder = null;

		// Rows are recycled: a new row is inflated once and its holder stored in the tag, so
		// reused rows skip the view lookups.
		if (view == null) {
			view = View.inflate(context, R.layout.peep_history_item, null);
			holder = new VoyeurItemViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (VoyeurItemViewHolder) view.getTag();
		}

		VoyeurItem item = items.get(position);

		holder.nameText.setText(item.getName());
		holder.timeText.setText(item.getTime());
		holder.labelText.setText(formatLabels(item.getLable()));
		holder.amountText.setText("信用额度 " + item.getAmount());
		// Each item must carry a non-null medal list, since its size is read before binding.
		logger.d("" + item.getMedals().size());
		logger.d("" + item.getMedals().toString());
		bindMedals(holder, item.getMedals());

		return view;
	}
}

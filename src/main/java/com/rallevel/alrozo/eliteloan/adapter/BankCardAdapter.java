/*
 * Supplies list rows for a user's saved bank cards, each showing the bank name, a card-number text
 * and the bank logo. getView keeps a BankCardViewHolder in each row's tag, so inflating and view
 * lookup happen only for new rows and recycled rows are just refilled. The card list passed in is
 * the one read on every call.
 */
package com.rallevel.alrozo.eliteloan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo.CustomerCardList;
import com.rallevel.alrozo.utils.CommonUtils;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    private List<CustomerCardList> cards;
    private Context context;

    public BankCardAdapter(List<CustomerCardList> cards, Context context) {
        super();
        this.cards = cards;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BankCardViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new BankCardViewHolder(this);
            convertView = View.inflate(context, R.layout.item_bank_card, null);
            viewHolder.logoView = (ImageView) convertView.findViewById(R.id.image_bank_logo);
            viewHolder.cardText = (TextView) convertView.findViewById(R.id.text_bank_card);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BankCardViewHolder) convertView.getTag();
        }
        CustomerCardList card = cards.get(position);
        // The text after the tail label is whatever CommonUtils.removeSpaces returns for the
        // stored number; nothing here shortens it.
        String cardNoTail = CommonUtils.removeSpaces(card.cardNo);
        viewHolder.cardText.setText(card.bankName + "\t\t(尾号" + cardNoTail + ")");
        // The logo is loaded from its URL by the shared ImageLoader into the row's image view.
        ImageLoader.getInstance().displayImage(card.logoUrl, viewHolder.logoView);
        return convertView;
    }

}

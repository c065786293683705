/*
 * Holds the logo and card-number views of one bank-card row so BankCardAdapter can refill a
 * recycled row.
 */
package com.rallevel.alrozo.eliteloan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder {
    final BankCardAdapter adapter;
    ImageView logoView;
    TextView cardText;

    BankCardViewHolder(BankCardAdapter adapter) {
        this.adapter = adapter;
    }
}

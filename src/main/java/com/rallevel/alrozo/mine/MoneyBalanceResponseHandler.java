/*
 * Parses the balance response with Gson. When it has data, it stores the amount as a string in
 * MineNewFragment's static textMoney and redraws the shared static adapter so row 2 shows the new
 * balance.
 */
package com.rallevel.alrozo.mine;

import com.google.gson.Gson;
import com.rallevel.alrozo.other.api.user.MoneyBean;
import com.rallevel.alrozo.other.api.user.MoneyData;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;

class MoneyBalanceResponseHandler extends ResponseHandler {
    final MineNewFragment fragment;

    MoneyBalanceResponseHandler(MineNewFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public void onBadConnected() {
        super.onBadConnected();
    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        Gson gson = new Gson();
        Logger.e("createMoney info:" + object);
        MoneyData money = gson.fromJson(String.valueOf(object), MoneyData.class);
        // A null response becomes the text "null", which Gson parses to null, so this return also
        // covers it.
        if (money == null) {
            return;
        }
        MoneyBean userMoney = money.getData();
        if (userMoney != null) {
            // If getAmount returns 12.5, textMoney becomes "12.5" and the row reads 余额: 12.5元. A
            // response without data leaves the previous balance and skips the redraw.
            MineNewFragment.textMoney = String.valueOf(userMoney.getAmount());
            MineNewFragment.mAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Binds a list row for a withdrawal request: after the common binding it sets the title from
 * string resources, reads amount, time, bank and card number from the item's JSON content, and
 * hides the apply-date and pay-date rows. The optional getters it uses do not throw on missing
 * keys, so only malformed JSON reaches the catch. The context field set by both constructors
 * supplies the title resource.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;
import com.rallevel.alrozo.other.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请消息view
 */
public class ListViewItemTakeCashApplyView extends ListViewItemCommonView {

    public Context context;

    public ListViewItemTakeCashApplyView(Context context) {
        super(context);
        this.context = context;
    }

    public ListViewItemTakeCashApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setItem(Object item) {
        super.setItem(item);
        setItemTitle(context.getString(R.string.msg_take_apply_notify_text));
        MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo) item;
        if (messageCenterItemInfo != null) {
            String content = messageCenterItemInfo.getContent();
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject msgObject = new JSONObject(content);
                    if (msgObject != null) {
                        //申请金额
                        double amount = msgObject.optDouble("amount");
                        //申请时间
                        String time = msgObject.optString("applyTime");
                        // A missing applyTime gives an empty string from optString, so the time
                        // row is skipped.
                        if (!TextUtils.isEmpty(time)) {
                            setTimeTextRight(time);
                        }
                        setMoneyTextLeft("提现金额:");
                        // A missing amount is NaN, which fails this test, so no money value is set
                        // at all; zero passes and shows 0 plus the unit, and 250.7 truncates to
                        // 250.
                        if (amount >= 0) {
                            // Logs the parsed amount at error level on every bind that reaches
                            // this branch.
                            Logger.e("信用额度审批通知 =" + amount);
                            String amY = String.format("%s元", (int) amount);
                            setMoneyTextRight(amY);
                        }
                        String bank = msgObject.optString("bank");
                        String cardNo = msgObject.optString("cardNo");
                        // A missing bank or cardNo becomes an empty string, so the text is still
                        // built, with empty parts around the fixed wording.
                        setAccountTextRight(String.format("%s(卡尾号%s)", bank, cardNo));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        hideApplyDateView();
        hidePayDateView();
    }
}

/*
 * Binds a list row for an approved withdrawal: after the common binding it sets a fixed title and
 * fills cash time, amount, card, apply time and a fixed billing note from the item's JSON content.
 * It hides no rows.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现审核通过消息view
 */
public class ListViewItemTakeCashApplySuccessView extends ListViewItemCommonView {
	
	public Context context;
	public ListViewItemTakeCashApplySuccessView(Context context) {
		super(context);
		this.context=context;
	}
	
	public ListViewItemTakeCashApplySuccessView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		setItemTitle("提现成功通知");
		MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo)item;
		if(messageCenterItemInfo!=null){
			String content=messageCenterItemInfo.getContent();
			if(!TextUtils.isEmpty(content)){
				try {
					JSONObject msgObject=new JSONObject(content);
					if(msgObject!=null){
						double amount=msgObject.getDouble("amount");
						String applyTime=msgObject.getString("applyTime");
						String cashTime=msgObject.getString("cashTime");
						String bank=msgObject.getString("bank");
						String cardNo=msgObject.getString("cardNo");
						// The value is discarded, but getInt still throws JSONException when
						// repayDate is missing or not numeric, which skips all five setters below.
						msgObject.getInt("repayDate");
						setTimeTextRight(cashTime);
						// The truncating cast shows 1200.99 as 1200 followed by the unit.
						setMoneyTextRight(String.format("%s元",(int)amount));
						setAccountTextRight(String.format("%s(卡尾号%s)",bank,cardNo));
						setApplyTimeTextRight(applyTime);
						// The pay-date row shows a fixed note, not a value from the content.
						setPayDateTextRight("账单生成日请到【账单与还款】页面查看账单，账单生成需要10日左右，费用从账单生成日开始计算哦");
					}		
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

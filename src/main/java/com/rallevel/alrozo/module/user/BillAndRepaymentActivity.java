/*
 * Shows one loan's bill. The top summary and one inflated row per installment come from a
 * BillDetailData passed in the launching Intent. initViews reads that extra and binds the views,
 * and onResume refills them each time the screen comes back, so the rows are rebuilt rather than
 * appended. The two tip lines come from RepaymentBillManager's cached bill: when nothing is
 * cached, onResume asks the manager to load it, and the registered observer re-reads the cache and
 * refreshes the tips whenever handle() is called. Tapping an installment's pay button sends a pay
 * request and opens the returned payment page in a web activity.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.BillDetai;
import com.rallevel.alrozo.api.BillDetailData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.RepaymentBillManager;
import com.rallevel.alrozo.module.withdrawcash.repayment.RepaymentBill;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class BillAndRepaymentActivity extends BaseActivity  implements View.OnClickListener{
	
	/**
	 * Null when the Intent has no billDetailData extra; setPageData then hides the installment
	 * list.
	 */
	private BillDetailData billDetailData;
	
	/**
	 * One instance is kept so the same object is passed to add in initViews and to remove in
	 * onDestroy.
	 */
	private RepaymentMsgObserverImpl repaymentMsgObserverImpl = new  RepaymentMsgObserverImpl();
	
	/**
	 * Cached tip texts, read again from RepaymentBillManager on every onResume and on every
	 * observer callback.
	 */
	private RepaymentBill repaymentBill;
	
	private TextView tvTxMoney;  //提现  
	private TextView tvTxDate;   //提现日期
	private TextView tvHqqs;     //还款期数
	private TextView tvSyHqqn;   //剩余欠款
	
	private TextView tvBillTip1;
	private TextView tvBillTip2;
	
	private LinearLayout layoutFqContainer;
	
	/**
	 * The callback carries no data, so it pulls the bill from the manager itself and then rewrites
	 * the two tip lines.
	 */
	private class RepaymentMsgObserverImpl implements  AlrozoObserver.RepaymentMsgObserver{
		@Override
		public void handle() {
			repaymentBill = RepaymentBillManager.getRepaymentBill();
			setRepaymentBillText();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:{
			TCAgent.onEvent(getApplicationContext(), "button", "账单与还款-1- 返回");
			finish();		
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected int getLayoutResID() {
		return R.layout.layout_bill_and_repayment_page;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back,this);
		initParams();
		initTopViews();
		layoutFqContainer = (LinearLayout)findViewById(R.id.layoutFqContainer);
		
		// Registered only after the tip views are bound, because handle() writes to tvBillTip1 and
		// tvBillTip2.
		AlrozoAgent.getAlrozoAgent().addRepaymentMsgObserver(repaymentMsgObserverImpl);
	}

	@Override
	protected void onDestroy() {
		// Removing the observer here means the agent no longer calls into this Activity once it is
		// destroyed.
		AlrozoAgent.getAlrozoAgent().removeRepaymentMsgObserver(repaymentMsgObserverImpl);
		super.onDestroy();
	}

	@Override
	protected String getTitleStr() {
		return "立即还款";
	}

	/**
	 * Both callers assign repaymentBill from the manager just before calling this. An empty tip
	 * leaves whatever the TextView already shows.
	 */
	private void setRepaymentBillText(){
		String tip1 = repaymentBill.getRepaymentbill_One();
		if( !TextUtils.isEmpty(tip1)){
			tvBillTip1.setText(tip1);
		}
		String tip2 = repaymentBill.getRepaymentbill_Two();
		if( !TextUtils.isEmpty(tip2)){
			tvBillTip2.setText(tip2);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clears the loading indicator that payAction's onSuccess shows just before it opens the
		// payment page.
		closeLoading();
		repaymentBill = RepaymentBillManager.getRepaymentBill();
		// With no cached bill the manager is asked to load one, and the tips are filled later by
		// the observer instead of here.
		if( repaymentBill == null){
			RepaymentBillManager.loadMessageTip();
		}
		else{
			setRepaymentBillText();
		}
		// Runs on every resume, so the summary and the installment rows are refreshed each time
		// the screen returns.
		setPageData();
	}
	
	private void setPageData(){
		if( billDetailData != null){
			String extratDate = billDetailData.getExtract_date();
			if( !TextUtils.isEmpty(extratDate)){
				tvTxDate.setText(extratDate);
			}
			float remainAmount = billDetailData.getRemain_amount();
			// A negative value is skipped and the layout's default text stays. Zero and above are
			// printed with String.valueOf, so 1200 shows as 1200.0元.
			if( remainAmount >= 0){
				tvSyHqqn.setText(String.valueOf(remainAmount) + "元");
			}
			float extract_amount = billDetailData.getExtract_amount();
			if( extract_amount >= 0){
				tvTxMoney.setText(String.valueOf(extract_amount) + "元");
			}
			int periods = billDetailData.getPeriods();
			if( periods >= 0){
				tvHqqs.setText(String.valueOf(periods) + "期");
			}
			addBottomBillDetailItem();
		}
		else{
			layoutFqContainer.setVisibility(View.GONE);
		}
	}
	
	//动态添加好分期详情
	private void addBottomBillDetailItem(){
		// Cleared first because onResume calls this repeatedly; without it each resume would add a
		// second set of rows.
		layoutFqContainer.removeAllViews();
		ArrayList<BillDetai> billList = billDetailData.getRslist();
		if( billList != null && billList.size() > 0){
			layoutFqContainer.setVisibility(View.VISIBLE);
			for(int i=0;i<billList.size();i++){
				// Inflated without a parent; addView attaches the row at the end of the loop.
				View childView = LayoutInflater.from(this).inflate(R.layout.layout_hq_item_detail, null);
				// Declared final so each click listener below captures this row's installment.
				final BillDetai billDetai = billList.get(i);
				
				TextView tvHqDate = (TextView)childView.findViewById(R.id.tvHqDate);
			
				String shouldDate = billDetai.getShould_date();
				if( !TextUtils.isEmpty(shouldDate)){
					tvHqDate.setText(shouldDate);
				}
				
				TextView tvHqMoney = (TextView)childView.findViewById(R.id.tvHqMoney);
				float shouldAmount = billDetai.getShould_amount();
				if( shouldAmount >= 0){
					// %s prints the float's string form, so 500 shows as 500.0元.
					tvHqMoney.setText(String.format("%s元", shouldAmount));
				}
				
				TextView tvZnjTips = (TextView)childView.findViewById(R.id.tvZnjTips);
				float overDueAmount = billDetai.getOverdue_amount();
				// The late-fee note appears only for a positive overdue amount; zero or a negative
				// amount hides it.
				if( overDueAmount > 0){
					tvZnjTips.setText(String.format("(含滞纳金%s元）", overDueAmount));
					tvZnjTips.setVisibility(View.VISIBLE);
				}
				else{
					childView.findViewById(R.id.layoutZnjMoney).requestLayout();
					tvZnjTips.setVisibility(View.GONE);
				}
				
				TextView tvHqdDescribe = (TextView)childView.findViewById(R.id.tvHqdDescribe);
				// The label uses a 1-based index: the third row (i = 2) reads 第3月还款日.
				tvHqdDescribe.setText(String.format("第%s月还款日", (i+1)));
				TextView tvBottom = (TextView)childView.findViewById(R.id.tvBottom);
				
				ImageView imageViewline = (ImageView)childView.findViewById(R.id.tvLine); 
				
				// The last row shows the bottom border and hides its separator line. A one-item
				// list gets both the top and the bottom treatment.
				if( i ==  (billList.size()-1)){
					//最后一个加个粗线
					tvBottom.setVisibility(View.VISIBLE);
					imageViewline.setVisibility(View.GONE);
				}
				
				if( i == 0){
					childView.findViewById(R.id.tvTop).setVisibility(View.VISIBLE);
				}
				
				Button btnPayMoney = (Button)childView.findViewById(R.id.btnPayMoney);
				// Statuses 0 and 1 both get an active pay button. Status 2 shows as paid with no
				// listener. Any other value leaves the button as inflated.
				int status = billDetai.getStatus();
				if( status == 0){
					btnPayMoney.setText("还款");
					btnPayMoney.setBackgroundResource(R.drawable.btn_bg_red_transparent);
					btnPayMoney.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The amount and id are sent as strings, so an amount of 500 goes out
							// as "500.0".
							String should_amount = String.valueOf(billDetai.getShould_amount());
							String rsid = String.valueOf(billDetai.getId());
							payAction(rsid, should_amount);
						}
					});
				}
				else if( status == 1){
					btnPayMoney.setText("还款");
					btnPayMoney.setBackgroundResource(R.drawable.btn_bg_red_transparent);
					btnPayMoney.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String should_amount = String.valueOf(billDetai.getShould_amount());
							String rsid = String.valueOf(billDetai.getId());
							payAction(rsid, should_amount);
						}
					});
				}
				else if( status == 2){
					btnPayMoney.setText("已还");
					btnPayMoney.setOnClickListener(null);
					btnPayMoney.setBackgroundResource(R.drawable.has_payed);
				}
				layoutFqContainer.addView(childView);
			}
		}
		else{
			layoutFqContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns early with a toast when there is no network. Otherwise it builds the pay request and
	 * runs it on the app's HTTP engine, and the outcome arrives through the handler below.
	 */
	private void payAction(String rsid,String should_amount){
		if (!NetWorkUtils.isNetworkConnected(getApplicationContext())) {
			ToastUtils.showToast(getApplicationContext(), R.string.net_not_connected);
			return;
		}
		
		HttpRequest httpRequest = AppRequestFactory.createPayActionRequest(rsid, should_amount);
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// The indicator shown here is closed by onResume when the user comes back from the
				// payment page.
				showLoading("");
				try {
					// Exceptions while opening the page are only printed, so the indicator stays
					// up until the next onResume.
					gotoWapPageAction(String.valueOf(content));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
			}
			
			@Override
			public void onStart() {
				super.onStart();
				closeLoading();
			};

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(getApplicationContext(), R.string.net_error);
			}
		});

		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
    private void gotoWapPageAction(String content){
    	// The response content is appended straight onto the configured base address, with no
    	// separator added.
    	String wapUrl = AlrozoApp.getInstance().getApiConfig().getWapPayProtocolHtml() + content;
    	IntentUtils.showWapPayActivity(this, "立即还款", wapUrl);
    }	

	private void initParams(){
		Intent intent = getIntent();
		// Only a Serializable extra under the key billDetailData is read; a missing key leaves the
		// field null.
		if( intent.hasExtra("billDetailData")){
			billDetailData = (BillDetailData)intent.getSerializableExtra("billDetailData");
			if( billDetailData == null){
			}
		}
	}
	
	/**
	 * Must run before setPageData or setRepaymentBillText, because both of them write to these
	 * views.
	 */
	private void initTopViews(){
		tvTxMoney = (TextView)findViewById(R.id.tvTxMoney);
		tvTxDate = (TextView)findViewById(R.id.tvTxDate);
		tvHqqs = (TextView)findViewById(R.id.tvHqqs);
		tvSyHqqn = (TextView)findViewById(R.id.tvSyHqqn);
		
		tvBillTip1 = (TextView)findViewById(R.id.tvBillTip1);
		tvBillTip2 = (TextView)findViewById(R.id.tvBillTip2);
	}

}

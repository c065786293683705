/*
 * Collects a holder's name and ID card number to claim stock, prefilling them from the StockParam
 * in the launching intent and sending a gain-stock request. initParam has to run before initView,
 * because the view setup and the getName/getIdCard readers all branch on whether the
 * StockInnerBean already carries a name or ID. Each value has a read-only widget and an editable
 * one, and only one of them is visible. Each reader picks the same widget again by rechecking the
 * bean. commitAction runs the network, name, ID and agreement checks in order, then sends the
 * request; on success it notifies the gain-stock observers and closes the screen.
 */
package com.rallevel.alrozo.module.stock;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.stock.StockInnerBean;
import com.rallevel.alrozo.api.stock.StockParam;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;

public class GainStockActivity extends BaseActivity  implements View.OnClickListener{
	
	private TextView linkWebview;
	private Button butnConfrimAction;
	
	private CheckBox checkBox;
	private TextView etName;
	private EditText etName_;
	private EditText etIdentifyCard;
	private EditText etIdentifyCard_;
	private TextView etNum;
	
	/**
	 * Read from the "stockParam" intent extra. When it is null, initView leaves every field as the
	 * layout defines it.
	 */
	private StockParam stockParam;
	
	@Override
    protected int getLayoutResID() {
        return R.layout.layout_gain_stock_page;
    }
	
	@Override
    protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		// initView reads stockParam to fill the form, so stockParam must be loaded first.
		initParam();
        initView();
    }
	
	private void initParam(){
		stockParam = (StockParam)getIntent().getSerializableExtra("stockParam");
	}
	
	private void initView(){
		etName = (TextView) findViewById(R.id.etName);
		etName_ = (EditText) findViewById(R.id.etName_);
		etIdentifyCard = (EditText) findViewById(R.id.etIdentify);
		etIdentifyCard_ = (EditText) findViewById(R.id.etIdentify_);
		etNum = (TextView) findViewById(R.id.etNum);
		
		checkBox = (CheckBox) findViewById(R.id.isChecked);
		checkBox.setOnClickListener(this);
		
		linkWebview = (TextView) findViewById(R.id.linkWebview);
		linkWebview.setOnClickListener(this);
		butnConfrimAction = (Button) findViewById(R.id.btnComfirmAction);
		butnConfrimAction.setOnClickListener(this);
		
		if(stockParam != null){
			StockInnerBean data = stockParam.getData();
			if(data != null){
				String name = data.getName();
				String idCard = null;
				
				// When a name is on file, the read-only TextView shows it and the editable field
				// is hidden; getName makes the same choice when reading the value back.
				if(!TextUtils.isEmpty(name)){
					etName.setText(name);
					etName.setVisibility(View.VISIBLE);
					etName_.setVisibility(View.GONE);
				}else{
					etName.setVisibility(View.GONE);
					etName_.setVisibility(View.VISIBLE);
				}
				
				idCard = data.getIdcard();
				if(!TextUtils.isEmpty(idCard)){
					// A known ID goes into the disabled EditText, so it is shown but cannot be
					// changed.
					etIdentifyCard_.setText(idCard);
					etIdentifyCard_.setVisibility(View.VISIBLE);
					etIdentifyCard_.setEnabled(false);
					etIdentifyCard.setVisibility(View.GONE);
				}else{
					// no ID card on file: show the editable field that getIdCard() reads
					etIdentifyCard.setVisibility(View.VISIBLE);
					etIdentifyCard_.setVisibility(View.GONE);
				}
				
				// The displayed count comes from getAdvanceStock, while the agreement link sends
				// getTotalStock.
				int totalStock = data.getAdvanceStock();
				// gain_stock_fen takes one integer placeholder; an advance stock of 100 fills it
				// with 100.
				etNum.setText(String.format(getString(R.string.gain_stock_fen), totalStock));
			}
		}
	}
	
	@Override
    protected String getTitleStr() {
        return getString(R.string.gain_stock_title);
    }
	
	@Override
	public void onClick(View v) {
		int _id = v.getId();
		if (_id == R.id.public_title_left_iv) {
			finish();
		} else if(_id == R.id.linkWebview){
			TCAgent.onEvent(GainStockActivity.this, "点击项", "获取股票协议－4－点击");
			try {
				// With data present, the agreement page opens at the configured protocol base plus
				// a query string. For example, name "A", ID "X" and 5 stocks give
				// "holderName=A&holderIdcard=X&holderStocks=5".
				if(stockParam != null){
					StockInnerBean stockInnerBean = stockParam.getData();
					if(stockInnerBean != null){
						String holderName = getName();
						String holderIdcard = getIdCard();
						int holderStocks = stockInnerBean.getTotalStock();
						String stockProtrol = String.format("holderName=%s&holderIdcard=%s&holderStocks=%s", holderName, holderIdcard, holderStocks);
						IntentUtils.showWebviewActivity(GainStockActivity.this, "股票协议", AlrozoApp.getInstance().getApiConfig().getStockProtocol() + stockProtrol);
					}else{
						// Without data no page opens; this only shows a toast when the editable ID
						// is empty or fails validation.
						String idCard = etIdentifyCard.getText().toString().trim();
						checkIdCard(idCard);
					}
				}else{
					String idCard = etIdentifyCard.getText().toString().trim();
					checkIdCard(idCard);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(_id == R.id.btnComfirmAction){
			commitAction();
		}else if(_id == R.id.isChecked){
			doCheckedAction();
		}
	}
	
	private boolean checkNetWork(){
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
			return false;
		}
		return true;
	}
	
	private void commitAction(){
		
		String idCard = getIdCard();
		String name = getName();
		// The && chain stops at the first failing check, so the user sees only that check's toast
		// and the request is never built.
		if(checkNetWork() && checkName(name) && checkIdCard(idCard) && checkProtrol()){
	        // Only the ID card goes into the request; the name is checked but not sent.
	        HttpRequest httpRequest = AppRequestFactory.createGainStockReq(idCard);
	        httpRequest.setResponseHandler(new ResponseHandler() {
	            @Override
	            public void onStart() {
	                super.onStart();		
	                showLoading("");
	            }

	            @Override
	            public void onSuccess(Object content) {
	                super.onSuccess(content);
	                closeLoading();
	                try {
                        	JSONObject jsonResult = new JSONObject(String.valueOf(content));
							// optInt returns 0 when "successful" is missing, so a missing field is
							// handled like a failure: the server's errorDescription is shown and
							// the screen stays open.
							int successful = jsonResult.optInt("successful");
	                        if (successful == 0) {
	                            ToastUtils.showToast(GainStockActivity.this, jsonResult.optString("errorDescription"));
	                        } else {
	                        	// Observers are notified before finish() so that other screens can
	                        	// refresh their stock state.
	                        	AlrozoAgent.getAlrozoAgent().notifyUserGainStockObserver();
	                        	finish();
	                        }
	                    } catch (Exception e) {
                             e.printStackTrace();
                    }
	            }

	            @Override
	            public void onFailure(Exception error) {
	                super.onFailure(error);
	                closeLoading();
	                ToastUtils.showToast(GainStockActivity.this, R.string.net_error);
	            }

	            @Override
	            public void onBadConnected() {
	                super.onBadConnected();
	                closeLoading();
	                ToastUtils.showToast(GainStockActivity.this, R.string.net_error);
	            }
	        });
	        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
	}
	
	/**
	 * Returns null when the bean has no data; otherwise returns the visible field's text without
	 * trimming.
	 */
	private String getIdCard(){
		String idCard = null;
		StockInnerBean dataBean = stockParam.getData();
		if(dataBean != null){
			 String idCard_ = dataBean.getIdcard();
			if(!TextUtils.isEmpty(idCard_)){
				idCard = etIdentifyCard_.getText().toString();
			}else{
				idCard = etIdentifyCard.getText().toString();
			}
		}
		return idCard;
	}
	
	private String getName(){
		String name = null;
		StockInnerBean dataBean = stockParam.getData();
		if(dataBean != null){
			String name_ = dataBean.getName();
			if(!TextUtils.isEmpty(name_)){
				name = etName.getText().toString();
			}else{
				name = etName_.getText().toString();
			}
		}
		return name;
	}
	
	private boolean checkProtrol(){
		boolean checked = checkBox.isChecked();
		if(!checked){
			ToastUtils.showToast(this, R.string.gain_has_agree_stock);
			return false;
		}
		return true;
	}
	
	/**
	 * An empty message from IDCardValidate means the number is valid, and any non-empty message
	 * counts as invalid. The toasts go to the foreground activity from UIUtils.
	 */
	private boolean checkIdCard(String idCard){
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast(UIUtils.getForegroundActivity(), R.string.input_id_error);
            return false;
        } else {
			try{
            String msg = IDCardUtils.IDCardValidate(idCard);
            if(!TextUtils.isEmpty(msg)){
				ToastUtils.showToast(UIUtils.getForegroundActivity(), R.string.id_error);
                return false;
            }
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	private boolean checkName(String name){
		if(TextUtils.isEmpty(name)){
			ToastUtils.showToast(UIUtils.getForegroundActivity(), R.string.gain_stock_input_name_tip);
			return false;
		}
		return true;
	}
	
	/**
	 * By the time this runs, the click has already toggled the box; this swaps the background
	 * drawable to match and logs the matching event.
	 */
	private void doCheckedAction(){
		if (checkBox.isChecked()) {
			checkBox.setChecked(true);
			checkBox.setBackgroundResource(R.drawable.protocol_ok);
			TCAgent.onEvent(GainStockActivity.this, "选择框", "获取股票协议－2-1");
        } else {
        	TCAgent.onEvent(GainStockActivity.this, "选择框", "获取股票卡协议－2-2");
            checkBox.setChecked(false);
            checkBox.setBackgroundResource(R.drawable.protocol_no);
        }
	}
}

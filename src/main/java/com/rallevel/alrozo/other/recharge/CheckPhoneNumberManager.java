/*
 * Runs three network calls for the mobile data top-up flow: looking up a phone number's carrier
 * and data packages, listing the user's bound bank cards, and creating a top-up order. Each result
 * goes to a callback interface that the caller supplies. Every method builds a request through
 * AppRequestFactory, attaches an anonymous ResponseHandler and starts it on the app's shared HTTP
 * engine. onStart shows a loading dialog, and the success, failure and bad-connection callbacks
 * each close it. Responses carry a "successful" flag where "1" means success, and most other
 * outcomes end in a toast.
 */
package com.rallevel.alrozo.other.recharge;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo.CustomerCardList;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.BaseManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.recharge.contact.FlowMobile;
import com.rallevel.alrozo.other.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机号查询
 */
public class CheckPhoneNumberManager extends BaseManager {

	public static Context mContext;
	
	/**
	 * Receives the parsed package list and carrier info from handleJsonResult; handleFail is
	 * called only on network failure or a bad connection, not when the server answers with "0" or
	 * the body cannot be parsed.
	 */
	public interface PostGetResultForNumber{
		void handle(List<FlowModel> list, FlowMobile mobile);
		void handleFail();
	}
	
	/**
	 * Called on a "1" response with a fresh list, which is empty when data or customerCardList is
	 * missing or has no entries; not called on any other flag or on network errors.
	 */
	public interface CheckBankInfo{
		void handle(List<CustomerCardList> customerCardLists);
	}

	/**
	 * Receives the order number, payment URL and pay type of a newly created top-up order.
	 */
	public interface RechargeFlowPay{
		void handle(String orderNo, String payUrl, String payType);
	}
	
	public CheckPhoneNumberManager() {

	}

	/**
	 * 流量充值查询
	 * @param mainCon
	 * @param phoneNumber
	 */
	public void createRechargeFlowCheckPhone(final Context mainCon,String phoneNumber, PostGetResultForNumber number){
		HttpRequest httpRequest = AppRequestFactory.createCheckNumberForRechargeFlow(phoneNumber);
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.e("onSuccess content:%s ", String.valueOf(content));
				// The dialog is closed before parsing, so it is dismissed whatever the body turns
				// out to be.
				closeLoading();
				String responseContent = String.valueOf(content);
				if (!TextUtils.isEmpty(responseContent)) {
					try {
						JSONObject object = new JSONObject(responseContent);
						String successful = object.optString("successful");
						// Only "1" and "0" are acted on; any other flag value ends the handler
						// with no toast and no callback.
						if("1".equals(successful)){
							JSONObject data = object.optJSONObject("data");
							handleJsonResult(data, number);
						}else if("0".equals(successful)){
							String errorDescription = object.optString("errorDescription");
							// A "0" response without a data object is treated as an invalid number
							// and shows a fixed prompt instead of the server's description.
							if(object.optJSONObject("data") == null){
								ToastUtils.showToast(mainCon, "请输入正确的手机号码");
								return;
							}
							// A description beginning with a comma ends the handler without any
							// toast.
							if(errorDescription.startsWith(",")){
								errorDescription = errorDescription.substring(1);
								return;
							}else{
								ToastUtils.showToast(mainCon, errorDescription);
								return;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ToastUtils.showToast(mainCon, R.string.common_network_prompt);
				}

			}
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading("正在查询号码归属地...", mainCon);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				Logger.e("OnFailure %s", error.toString());
				ToastUtils.showToast(mainCon, mainCon.getString(R.string.common_network_prompt));
				// On these paths the callback may be null.
				if(number != null)
					number.handleFail();
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(mainCon, R.string.common_network_prompt);
				if(number != null)
					number.handleFail();
			}
			
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	/**
	 * Maps each element of data.flow, in order, to a FlowModel ("ison" to json, "norms" to normal,
	 * prices kept as strings, ids as longs) and data.mobile to one FlowMobile, then calls handle
	 * once with both. Missing numeric keys become 0 through optInt and optLong, missing strings
	 * become "".
	 */
	public void handleJsonResult(JSONObject data, PostGetResultForNumber number){
		JSONArray flow = data.optJSONArray("flow");
		List<FlowModel> list = new ArrayList<FlowModel>();
		for(int i=0;i<flow.length();i++){
			JSONObject object = flow.optJSONObject(i);
			FlowModel model = new FlowModel();
			model.setJson(object.optInt("ison"));
			model.setNormal(object.optInt("norms"));
			model.setMarketPrice(object.optString("marketPrice"));
			model.setSalePrice(object.optString("salePrice"));
			model.setYysid(object.optLong("yysid"));
			model.setId(object.optLong("id"));
			list.add(model);
		}
		JSONObject mobile = data.optJSONObject("mobile");
		FlowMobile mo = new FlowMobile();
		mo.setProvince(mobile.optString("province"));
		mo.setProvinceID(mobile.optString("provinceID"));
		mo.setYysCode(mobile.optString("yysCode"));
		mo.setYysId(mobile.optString("yysId"));
		mo.setYysName(mobile.optString("yysName"));
		number.handle(list, mo);
		
	}
	
	public void sendBankReq(final Context context, final CheckBankInfo info){
		// The request is always built with the fixed argument "0", and the whole body is later
		// parsed with Gson into BankInfo.
		HttpRequest httpRequest = AppRequestFactory.createbankReq("0");
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("银行卡信息"+String.valueOf(content));
				Gson gson=new Gson();
				List<CustomerCardList> bankinfos=new ArrayList<CustomerCardList>();
				BankInfo bank =gson.fromJson(String.valueOf(content), BankInfo.class);
				// Every branch where the flag parses to 1 calls handle, either with a copy of the
				// cards or with an empty list.
				if (bank!=null) {					
					if (Integer.parseInt(bank.successful)==1) {
						if(bank.data!=null){
							if(bank.data.customerCardList!=null){
								if (bank.data.customerCardList.size()>0) {									
									bankinfos.addAll(bank.data.customerCardList);
									info.handle(bankinfos);
								}else{
									info.handle(bankinfos);
								}
							}else{
								info.handle(bankinfos);
							}
						}else{
							info.handle(bankinfos);
						}							
					}else{
						// Any flag other than 1 shows the server's errorDescription.
						ToastUtils.showToast(context, bank.errorDescription);
					}
				}else{
					ToastUtils.showToast(context, "数据返回失败");
				}			
			}
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading("查询绑定银行卡...", context);
			}

			@Override
			public void onFailure(Exception error) {
				// Network failures here only show a toast; the CheckBankInfo callback is never
				// invoked.
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(context, R.string.common_network_prompt);
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(context, R.string.common_network_prompt);
			}
			
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	

	/**
	 * 充值接口
	 */
	public void sendRechargePayReq(final Context context,final RechargeFlowPay pay, String mobile,FlowModel model) {
		// Creates an order for the given mobile number and the chosen package; on success the data
		// fields go to the RechargeFlowPay callback.
		HttpRequest httpRequest = AppRequestFactory.createRechargeFlowPay(mobile, model);
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.e("onSuccess content:%s ", String.valueOf(content));
				closeLoading();
				String responseContent = String.valueOf(content);
				if (!TextUtils.isEmpty(responseContent)) {
					try {
						JSONObject object = new JSONObject(responseContent);
						String successful = object.optString("successful");
						if("1".equals(successful)){
							JSONObject data = object.optJSONObject("data");
							String orderno = data.optString("orderno");
							String payUrl = data.optString("payUrl");
							// The pay type passed on is read from the "cardNum" field of the
							// response.
							String payType = data.optString("cardNum");
							pay.handle(orderno, payUrl, payType);
						}else{
							// Every flag other than "1", including "0", shows the generic network
							// prompt rather than the server's text.
							ToastUtils.showToast(context, R.string.common_network_prompt);
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ToastUtils.showToast(context, R.string.common_network_prompt);
				}

			}
			
			@Override
			public void onStart() {
				super.onStart();
				showLoading("生成订单...", context);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				Logger.e("OnFailure %s", error.toString());
				ToastUtils.showToast(context, context.getString(R.string.common_network_prompt));
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(context, R.string.common_network_prompt);
			}
			
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}

/*
 * Runs a chain of asynchronous HTTP requests that decides whether to offer an ad item list and
 * then shows it in one shared AdDialogFragment. showAd enters at a consume-enter check, goes on to
 * a quota lookup, then fetches ad info. adRefresh enters directly at the ad-info stage, using a
 * quota the caller supplies. The ad's category code then routes through a "qq" lookup, or through
 * a phone-location lookup (plus a product lookup for codes other than "card"), before
 * getModuleInfo loads the items, marks each one's state against the quota and shows the dialog.
 * The shown failure and dead-end branches all call closeLoadingDialog, so the loading indicator
 * opened at the start of a chain is closed when that chain stops.
 */
package com.rallevel.alrozo.ad.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.ad.bean.AdInfoData;
import com.rallevel.alrozo.ad.bean.AdInfoEntity;
import com.rallevel.alrozo.ad.bean.AdMoubleEntity;
import com.rallevel.alrozo.ad.bean.AdMoubleItems;
import com.rallevel.alrozo.ad.bean.AdRefreshEntity;
import com.rallevel.alrozo.ad.bean.ConsumeEnterEntity;
import com.rallevel.alrozo.ad.bean.LKQData;
import com.rallevel.alrozo.ad.bean.LKQEntity;
import com.rallevel.alrozo.ad.bean.LocalPhoneData;
import com.rallevel.alrozo.ad.bean.LocalPhoneEntity;
import com.rallevel.alrozo.ad.bean.ProductFindData;
import com.rallevel.alrozo.ad.bean.ProductFindResult;
import com.rallevel.alrozo.ad.bean.QQData;
import com.rallevel.alrozo.ad.bean.QQEntiry;
import com.rallevel.alrozo.ad.bean.QuotaEntity;
import com.rallevel.alrozo.ad.bean.QuotaResult;
import com.rallevel.alrozo.ad.dialog.AdDialogFragment;
import com.rallevel.alrozo.main.DebugLog;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

import net.alrozo.sdk.taobao.util.Logger2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdShowManager {
	/**
	 * Single dialog instance shared by every chain. It is created lazily in getModuleInfo and
	 * reused, and getproductOrder dismisses it after an order is placed. It is never cleared to
	 * null, so later chains refill and reshow the same object.
	 */
	static AdDialogFragment fragment;

	/**
	 * Full entry point. It starts at consumeEnter, which opens the loading indicator that later
	 * steps rely on.
	 */
	public static void showAd(BaseActivity activity) {
		consumeEnter(activity);
	}

	/**
	 * Refresh entry point. The quota is not fetched again; the caller's value is passed down
	 * unchanged and used to mark item states in getModuleInfo.
	 */
	public static void adRefresh(BaseActivity activity, int type,
			double currentAvailQuota) {
		getAdRfreshInfo(activity, currentAvailQuota, type);
	}


	/**
	 * First step of showAd. It opens the loading indicator in onStart and, on a successful
	 * response, decides whether to continue to the quota lookup.
	 */
	private static void consumeEnter(final BaseActivity activity) {
		HttpRequest consumeRequest = AppRequestFactory.createConsumeEnterRequest();
		consumeRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}
			@Override
			public void onStart() {
				super.onStart();
				if (activity != null) {
					try {
						// A failure to show the indicator is swallowed, so it cannot stop the
						// request.
						activity.showLoading("");
					} catch (Exception e) {
					}					
				}
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				if (null != obj && !TextUtils.isEmpty(obj.toString())) {
					ConsumeEnterEntity result = new Gson().fromJson(
							String.valueOf(obj), ConsumeEnterEntity.class);
					// The flag must be exactly the string "1". Any other value, including null,
					// ends the chain.
					if ("1".equals(result.getSuccessful())) {
						// Only an explicit freeze of 0 stops here. A missing data object, or any
						// nonzero freeze, takes the else branch and continues to the quota lookup.
						if (result.getData()!=null&&result.getData().getFreeze()==0) {
							closeLoadingDialog(activity);
						} else {
							customerInvestorGetQuota(activity);
						}
					} else {
						closeLoadingDialog(activity);
						// 请求失败
					}
				} else {
					closeLoadingDialog(activity);
				}
			}
		});
		consumeRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Second step. onStart does not open the indicator because consumeEnter already did. The
	 * successful flag is not checked; the chain continues only when the parsed quota is above
	 * zero.
	 */
	static void customerInvestorGetQuota(final BaseActivity activity) {// 获取信用
		HttpRequest quotaRequest = AppRequestFactory.getAdsQuota();
		quotaRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				DebugLog.logError("获取信用付额度", String.valueOf(obj));
				if (null != obj && !TextUtils.isEmpty(obj.toString())) {
					QuotaResult result = new Gson().fromJson(String.valueOf(obj),
							QuotaResult.class);
					if (result != null) {
						QuotaEntity data = result.getData();
						// A quota of 0 or a negative quota ends the chain, just as a missing data
						// object does.
						if (data != null && data.getCurrentAvailQuota() > 0) {
							adsGetAds(activity, data.getCurrentAvailQuota());
						} else {
							closeLoadingDialog(activity);
						}
					} else {
						closeLoadingDialog(activity);
					}
				} else {
					closeLoadingDialog(activity);
				}
			}
		});
		quotaRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Terminal cleanup used by every stage. It does nothing for a null activity and ignores
	 * exceptions thrown by closeLoading.
	 */
	static void closeLoadingDialog(BaseActivity activity) {
		if (activity != null) {
			try {
				activity.closeLoading();
			} catch (Exception e) {
			}						
		}
	}

	/**
	 * Third step of showAd. The body is parsed twice: org.json first checks the flag and the guard
	 * keys, then Gson builds the typed AdInfoEntity used for routing.
	 */
	static void adsGetAds(final BaseActivity activity,
			final double currentAvailQuota) {// 获取广告信息
		HttpRequest adsRequest = AppRequestFactory.getAdsInfo();
		adsRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				DebugLog.logError("获取广告信用支付信息", String.valueOf(obj));
				if (null != obj && !TextUtils.isEmpty(obj.toString())) {
					try {
						JSONObject jsonResult = new JSONObject(obj.toString());
						if (jsonResult != null
								&& "1".equals(jsonResult
										.optString("successful"))) {
							JSONObject entity = jsonResult
									.optJSONObject("data");
							if (entity != null) {
								// Only the presence of these keys is tested, not their values. A
								// key present with any value, even false, ends the chain.
								if (entity.has("outOfCount")
										|| entity.has("positionNotUse")) {
									closeLoadingDialog(activity);
								} else {
									AdInfoEntity result = new Gson().fromJson(
											String.valueOf(obj),
											AdInfoEntity.class);
									AdInfoData data = result.getData();
									String categoryCode = result.getData()
											.getCode();
									// Codes are compared case-insensitively. For "qq", the same
									// code value is passed as both categoryCode and code.
									if ("qq".equalsIgnoreCase(categoryCode)) {// qq流量类型

										getQQData(activity, data,
												currentAvailQuota, result
														.getData()
														.getSequence(), result
														.getData().getPosition(),
                                                categoryCode, result.getData().getId(),
                                                result.getData().getCode());
									} else if ("chargeflow"
											.equalsIgnoreCase(categoryCode)
											|| "mobile"
													.equalsIgnoreCase(categoryCode)
											|| "chargetel"
													.equalsIgnoreCase(categoryCode)
											|| "card"
													.equalsIgnoreCase(categoryCode)) {// 话费，流量，手机充值
										// These four codes need the phone location before the
										// items can be requested.
										getLocalPhone(activity, data,
												currentAvailQuota, result
														.getData()
														.getSequence(), result
														.getData().getPosition(),
                                                result.getData().getId(), result.getData().getCode());
									} else {
										// Any other category code ends the chain without showing a
										// dialog.
										closeLoadingDialog(activity);
									}
								}
							} else {
								closeLoadingDialog(activity);
							}
						} else {
							// 请求失败
							closeLoadingDialog(activity);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						closeLoadingDialog(activity);
					}
				} else {
					closeLoadingDialog(activity);
				}
			}
		});
		adsRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Mirrors adsGetAds, with two differences. The request is built from type and parsed as
	 * AdRefreshEntity. Because this method starts its own chain, it opens the loading indicator
	 * itself in onStart.
	 */
	private static void getAdRfreshInfo(final BaseActivity activity,
			final double currentAvailQuota, final int type) {// 广告刷新
		HttpRequest adsRequest = AppRequestFactory.getAdRefreshRequest(type);
		adsRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}

			@Override
			public void onStart() {
				super.onStart();
				if (activity != null) {
					try {
						// Errors here are ignored for the same reason as in consumeEnter.
						activity.showLoading("");
					} catch (Exception e) {
					}						
				}
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				DebugLog.logError("广告刷新", String.valueOf(obj));
				if (null != obj && !TextUtils.isEmpty(obj.toString())) {
					try {
						JSONObject jsonResult = new JSONObject(obj.toString());
						if (jsonResult != null
								&& "1".equals(jsonResult
										.optString("successful"))) {
							JSONObject entity = jsonResult
									.optJSONObject("data");
							if (entity != null) {
								// Same guard-key rule as adsGetAds: presence alone ends the chain.
								if (entity.has("outOfCount")
										|| entity.has("positionNotUse")) {
									closeLoadingDialog(activity);
								} else {
									AdRefreshEntity result = new Gson().fromJson(
											String.valueOf(obj),
											AdRefreshEntity.class);
									AdInfoData data = result.getData();
									String categoryCode = result.getData()
											.getCode();
									if ("qq".equalsIgnoreCase(categoryCode)) {// qq流量类型

										getQQData(activity, data,
												currentAvailQuota, result
														.getData()
														.getSequence(), result
														.getData().getPosition(),
                                                categoryCode, result.getData().getId(),
                                                result.getData().getCode());
									} else if ("chargeflow"
											.equalsIgnoreCase(categoryCode)
											|| "mobile"
													.equalsIgnoreCase(categoryCode)
											|| "chargetel"
													.equalsIgnoreCase(categoryCode)
											|| "card"
													.equalsIgnoreCase(categoryCode)) {// 话费，流量，手机充值
										getLocalPhone(activity, data,
												currentAvailQuota, result
														.getData()
														.getSequence(), result
														.getData().getPosition(),
                                                result.getData().getId(), result.getData().getCode());
									} else {
										closeLoadingDialog(activity);
									}
								}
							} else {
								closeLoadingDialog(activity);
							}
						} else {
							// 请求失败
							closeLoadingDialog(activity);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						closeLoadingDialog(activity);
					}
				} else {
					closeLoadingDialog(activity);
				}
			}
		});
		adsRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Fetches the qq value, then hands off to getModuleInfo with empty province and yysName values
	 * and productID -1, so no id is appended to the item URL.
	 */
	static void getQQData(final BaseActivity activity, final AdInfoData data,
			final double currentAvailQuota, final int sequence,
			final String position, final String categoryCode, final String id,
            final String code) {// 获取QQ条地址
		HttpRequest qqRequest = AppRequestFactory.getAdQQRequest();
		qqRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				DebugLog.logError("qq", String.valueOf(obj));
				QQEntiry result = new Gson().fromJson(String.valueOf(obj),
						QQEntiry.class);
				if (result != null && "1".equals(result.getSuccessful())) {
					QQData qqData = result.getData();
					// A response with successful "1" but no data still continues, with an empty qq
					// string. Only a failed flag ends the chain here.
					if (qqData != null) {
                        String qq = qqData.getValue();
                        getModuleInfo(activity, data, currentAvailQuota, sequence, position, id, code, "", "", -1, qq);
                    } else {
                        getModuleInfo(activity, data, currentAvailQuota, sequence, position, id, code, "", "", -1, "");
                    }
				} else {
					closeLoadingDialog(activity);
				}
			}
		});
		qqRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Final data step. A productID of -1 means the configured URL is used as is; any other value
	 * is appended as a query. For example, URL U with productID 12 requests "U?id=12".
	 */
	static void getModuleInfo(final BaseActivity activity,
			final AdInfoData data, final double currentAvailQuota,
			final int sequence, final String position, final String id, final String code,
            final String province, final String yysName, int productID, final String qq) {// 获取广告支付流量信息
		HttpRequest moubleRequest = null;
		if (productID != -1) {
			moubleRequest = AppRequestFactory.getAdMoubleRequest(data.getConfigs().getApiUrl()+ "?id=" + productID);
		} else {
			moubleRequest = AppRequestFactory.getAdMoubleRequest(data.getConfigs()
					.getApiUrl());
		}

		moubleRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				// The indicator is closed before parsing, so the later bare returns (empty list,
				// failed flag) leave nothing open.
				closeLoadingDialog(activity);
				DebugLog.logError("获取广告支付流量信息", String.valueOf(obj));
				AdMoubleEntity result = new Gson().fromJson(String.valueOf(obj),
						AdMoubleEntity.class);
				if (result != null
						&& "1".equals(result.getSuccessful())) {
					if (result.getData() != null) {
						List<AdMoubleItems> moubleItems = result.getData().getItems();
						if (moubleItems != null && moubleItems.size() > 0) {
							Logger2.log("==================================================");
							Logger2.log("==售价=="+moubleItems.get(0).getSalePrice());
							Logger2.log("==我的可用=="+currentAvailQuota);
							Logger2.log("==================================================");
							// Marks at most one item with state 0: the first item whose price fits
							// the quota and whose amount is nonzero. Example with quota 50, prices
							// [30,20] and amounts [0,5]: item 0 is skipped because its amount is
							// 0, and item 1 gets state 0.
							for (int i = 0; i < moubleItems.size(); i++) {
								if((moubleItems.get(i).getSalePrice()<=currentAvailQuota)&&(moubleItems.get(i).getAmount()!=0)){
									moubleItems.get(i).setState(0);
									break;
								}
							}
							// Which branch runs depends only on the first item's price, not on
							// whether any later item is affordable.
							if(moubleItems.get(0).getSalePrice()<=currentAvailQuota){
								// Items priced above the quota get state 2, and affordable items
								// with amount 0 get state 1. Other items keep their current state.
								// Continuing the example, item 0 becomes 1 and item 1 keeps the 0
								// set by the first loop.
								for (int i = 0; i < moubleItems.size(); i++) {
									if(moubleItems.get(i).getSalePrice()>currentAvailQuota){
										moubleItems.get(i).setState(2);
									}else{
										if(moubleItems.get(i).getAmount()==0){
											moubleItems.get(i).setState(1);
										}
									}
								}
								try {
									// Lazily creates the shared instance, then reuses it for every
									// later call.
									if(fragment==null){
										fragment= new AdDialogFragment();
									}
									// Data is set before show so the dialog has the current items
									// when it displays.
									fragment.setData(moubleItems, data, currentAvailQuota, sequence, result.getData().getCategoryCode(), position, id,result.getData().getId(),province,yysName,qq);
									// Calling show on a fragment that is already added fails. An
									// added but hidden dialog is instead switched back with
									// setShowsDialog.
									if(!fragment.isAdded()){
										fragment.show(activity.getSupportFragmentManager(),"AD");
									}else{
										if(!fragment.isVisible()){
											fragment.setShowsDialog(true);	
										}
									}
								}catch (Exception e){
									e.printStackTrace();
								}
								return;
							}else{
								// When the first item is unaffordable, every item gets state 2.
								// This includes one the first loop set to 0: with quota 10 and
								// prices [30,5], item 1 first becomes 0 and then 2.
								for (int i = 0; i < moubleItems.size(); i++) {
									moubleItems.get(i).setState(2);
								}
								try {
									if(fragment==null){
										fragment= new AdDialogFragment();
									}
									fragment.setData(moubleItems, data, currentAvailQuota, sequence, result.getData().getCategoryCode(), position, id,result.getData().getId(),province,yysName,qq);
									if(!fragment.isAdded()){
										fragment.show(activity.getSupportFragmentManager(),"AD");
									}else{
										if(!fragment.isVisible()){
											fragment.setShowsDialog(true);	
										}
									}
								}catch (Exception e){
									e.printStackTrace();
								}
								return;
							}												
						} else {
							// An empty or missing item list ends the chain without a dialog; the
							// indicator was already closed at the top.
							return;
						}
					}
				}
			}
		});
		moubleRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Fetches the phone location for the four phone-related codes. "card" goes straight to
	 * getModuleInfo with the province and yysName and no product id; the other codes first resolve
	 * a product id through productFind.
	 */
	public static void getLocalPhone(final BaseActivity activity,
			final AdInfoData data, final double currentAvailQuota,
			final int sequence, final String position, final String id, final String code) {// 获取归属地
		HttpRequest localRequest = AppRequestFactory.getAdLocalRequest();
		localRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				DebugLog.logError("归属地", String.valueOf(result));
				LocalPhoneEntity model = new Gson().fromJson(String.valueOf(result),
						LocalPhoneEntity.class);
				// A response with no data ends the chain. The successful flag is not consulted
				// here.
				if (model != null) {
					LocalPhoneData localData = model.getData();
					if (localData != null) {
						if ("card".equalsIgnoreCase(code)) {
							getModuleInfo(activity, data, currentAvailQuota,
									sequence, position, id, code,
									localData.getProvince(),
									localData.getYysName(), -1, "");
						} else {
							productFind(activity, data, currentAvailQuota,
									sequence, position, id, code, localData);
						}
					} else {
						closeLoadingDialog(activity);
					}
				} else {
					closeLoadingDialog(activity);
				}
			}
		});
		localRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	/**
	 * Callback contract that carries a location string and a yysName value.
	 */
	public interface IGetMobileInfoListener {
		public void onGetMobileInfoSuccess(String localProve, String yysName);
	}

	/**
	 * Callback contract that carries a qq value.
	 */
	public interface IGetQQListener {
		public void onGetQQSuccess(String qq);
	}

	/**
	 * Resolves a product id from the candidate list. The first product whose name contains the
	 * located yysName is chosen, and its id goes to getModuleInfo.
	 */
	public static void productFind(final BaseActivity activity,
			final AdInfoData data, final double currentAvailQuota,
			final int sequence, final String position, final String id,
			final String categoryCode, final LocalPhoneData localPhoneData) {// 查找商品ID
		HttpRequest productRequest = AppRequestFactory
				.getProductFindRequest(categoryCode);
		productRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
			}

			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				DebugLog.logError("查找商品", String.valueOf(result));
				ProductFindResult model = new Gson().fromJson(String.valueOf(result),
						ProductFindResult.class);
				if (model != null && "1".equals(model.getSuccessful())) {
					List<ProductFindData> findDatas = model.getData();
					if (findDatas != null && findDatas.size() > 0) {
						// Entries with empty names are skipped. For example, with yysName "B" and
						// names ["", "A x", "B y"], the third entry is chosen.
						for (int i = 0; i < findDatas.size(); i++) {
							if (TextUtils.isEmpty(findDatas.get(i).getName())) {
								
							} else {
								if (findDatas.get(i).getName()
										.contains(localPhoneData.getYysName())) {
									getModuleInfo(
											activity,
											data,
											currentAvailQuota,
											sequence,
											position,
											id,
											categoryCode,
											localPhoneData.getProvince(),
											localPhoneData.getYysName(),
											findDatas.get(i).getId(), "");
									// Returns right after the first match so only one item request
									// is started and the indicator is left for getModuleInfo to
									// close.
									return;
								}
							}
						}
						// No name matched, so the chain ends here.
						closeLoadingDialog(activity);
					} else {
						closeLoadingDialog(activity);
					}
				} else {
					closeLoadingDialog(activity);
				}
			}
		});
		productRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Fire-and-forget report. The plain ResponseHandler is attached, and no loading indicator or
	 * result handling is involved.
	 */
	public static void getNextAds(int sequence, String position){
		HttpRequest nextAdsRequest = AppRequestFactory.getNextAdsRequest(sequence, position);
		nextAdsRequest.setResponseHandler(new ResponseHandler());
		nextAdsRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

    /**
     * Fire-and-forget report of an ad touch, using the same pattern as getNextAds.
     */
    public static void adsTouch(String adsConfigsId,String adsCode,String content){
        HttpRequest adsTouchRequest = AppRequestFactory.getAdsTouchRequest(adsConfigsId, adsCode, content);
        adsTouchRequest.setResponseHandler(new ResponseHandler());
        adsTouchRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Fire-and-forget report of an ad close, using the same pattern as getNextAds.
     */
    public static void adsClose(String adsCode, String position){
        HttpRequest adsCloseRequest = AppRequestFactory.getAdsCloseRequest(adsCode, position);
        adsCloseRequest.setResponseHandler(new ResponseHandler());
        adsCloseRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

	/**
	 * Places an order for a chosen product, then opens a payment page. Network errors close the
	 * indicator and show a toast. On success, the indicator is closed before the body is parsed.
	 */
	public static void getproductOrder(final BaseActivity activity, String categoryCode, int productId, int type){
		HttpRequest orderRequest = AppRequestFactory.getAdProductRequest(categoryCode, productId, type);
		orderRequest.setResponseHandler(new ResponseHandler(){
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoadingDialog(activity);
				ToastUtils.showToast(activity, R.string.network_error);
			}

			@Override
			public void onStart() {
				super.onStart();
				if (activity != null) {
					try {
						activity.showLoading("");
					} catch (Exception e) {
					}
				}
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoadingDialog(activity);
				ToastUtils.showToast(activity, R.string.network_error);
			}

			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				if (activity != null) {
					try {
						activity.closeLoading();
					} catch (Exception e) {
					}
				}
				LKQEntity model = new Gson().fromJson(String.valueOf(result),
						LKQEntity.class);
				if (model != null && "1".equals(model.getSuccessful())) {
					LKQData data = model.getData();
					if (data != null) {
						String orderId = data.getOrderId();
						// The page URL joins the common API base with the order id and the
						// customer id. For example, order "A1" and customer "C" give base +
						// "/credit_pay.html?order=A1&source=index.html&custId=C".
						IntentUtils.showLearningNetworkActivity(
								activity,
								AlrozoApp.getApiConfig().getApiCommonUrl()
										+ "/credit_pay.html?order="+orderId+"&source=index.html&custId="
										+ AccountManager.getCustomerId());
						// The shared dialog is dismissed after the page opens. The static field
						// still holds the instance, so the next getModuleInfo reuses it.
						if(AdShowManager.fragment!=null){
							AdShowManager.fragment.dismiss();
						}
					}
				}
				// The response is logged whether or not the order succeeded. A failed flag or
				// missing data gives the user no message beyond the closed indicator.
				DebugLog.logError("立马抢", String.valueOf(result));
			}
		});
		orderRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}

/*
 * Custom layout that lists the user's bank cards inside the authorization page. After inflation it
 * fills itself from view_bank_card, registers a loading observer with AlrozoAgent and requests the
 * card list. A successful reply with at least one card notifies DisPlayBankCard observers with
 * true and adds one row per card. Any notification on the loading observer repeats the request,
 * and the observer is removed when the view is detached.
 */
package com.rallevel.alrozo.module.achievement.bankcardauth;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.bankCard.DisPlayBankCard;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

import java.util.ArrayList;

/**银行卡认证页面显示银行卡**/
public class BankCardLinearLayout extends LinearLayout {

	private View bankCardView;
	/**
	 * Kept for inflating the card layout and its rows.
	 */
	private Context context;
	private DisPlayBankCard mDisPlayBankCard;
	private LoadingDisPlayBankCardActionObserverImpl DisPlayBankCardActionObserverImpl = new LoadingDisPlayBankCardActionObserverImpl();
	private LoadingUtils mLoadingUtils;

	public BankCardLinearLayout(Context context) {
		super(context);
		this.context = context;
	}

	public BankCardLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onDetachedFromWindow() {
		AlrozoAgent.getAlrozoAgent().removeLoadingDisPlayBankCardObserver(DisPlayBankCardActionObserverImpl);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// With attachToRoot true, inflate returns this layout itself, so bankCardView is this view
		// holding the inflated children.
		bankCardView = LayoutInflater.from(context).inflate(R.layout.view_bank_card, this, true);
		initView();
	}

	public void initView() {
		// Registration happens once per inflation and is undone in onDetachedFromWindow.
		AlrozoAgent.getAlrozoAgent().addLoadingDisPlayBankCardObserver(DisPlayBankCardActionObserverImpl);
		mLoadingUtils = new LoadingUtils(getContext());
		createDisPlayBankCardRequest();
	}

	private void addBankCardItem(ArrayList<String> billList) {
		// A null or empty list leaves existing rows untouched and sends no notification, so the
		// host page is not told to show the list.
		if(billList!=null&&billList.size()>0){
			AlrozoAgent.getAlrozoAgent().notifyDisPlayBankCardObserver(true);	
		LinearLayout cardLinear = (LinearLayout) bankCardView
				.findViewById(R.id.addDispalyBankCardItem);
		// Clearing first makes a reload replace the rows instead of appending duplicates.
		cardLinear.removeAllViews();
		// Walks the list backwards, so [A, B, C] is shown as C, B, A.
		for (int i = billList.size()-1; i >= 0; i--) {
			View childView = LayoutInflater.from(context).inflate(
					R.layout.view_bank_card_item, null);
			String billDetai = billList.get(i);
			TextView tvHqDate = (TextView) childView
					.findViewById(R.id.disPlayBankCardItem);
			if (!TextUtils.isEmpty(billDetai)) {
				tvHqDate.setText(billDetai);
			}
			View view = (View) childView.findViewById(R.id.disPlaybank_view);
			// The separator is made visible on every row only when there is more than one card; a
			// single card keeps the item layout's own setting.
			if (billList.size()!=1) {
				view.setVisibility(View.VISIBLE);
			}
			cardLinear.addView(childView);
		}
			}
	}

	public void createDisPlayBankCardRequest() {
		if (!NetWorkUtils.isNetworkConnected(getContext())) {
			ToastUtils.showToast(getContext(), R.string.net_not_connected);
		} else {
			HttpRequest httpRequest = AppRequestFactory
					.createDisPlayBankCardRequest();
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					mLoadingUtils.showProgress("");
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					mLoadingUtils.closeProgress();
					Logger.d("加载银行卡             "+content);		
					// A null reply only closes the progress indicator.
					if(content!=null){			
					mDisPlayBankCard = JSON.parseObject(
							String.valueOf(content), DisPlayBankCard.class);
					String successful = mDisPlayBankCard.getSuccessful();
					String errorNo = mDisPlayBankCard.getErrorNo();
					String errorDescription = mDisPlayBankCard
							.getErrorDescription();
					ArrayList<String> bankcardList = new ArrayList<String>();	
					bankcardList = mDisPlayBankCard
							.getBankcardList();
					// Rows are built only when successful is "1" and errorNo is "0"; any other
					// combination toasts errorDescription. If all three fields are empty nothing
					// is shown.
					if (!TextUtils.isEmpty(successful)
							|| !TextUtils.isEmpty(errorNo)
							|| !TextUtils.isEmpty(errorDescription)) {
						if ("1".equals(successful)) {
							if ("0".equals(errorNo)) {
									addBankCardItem(bankcardList);
							} else {
								ToastUtils.showToast(getContext(),
										errorDescription);
							}
						} else {
							ToastUtils.showToast(getContext(), errorDescription);
						}
					}
				}
			}
				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					mLoadingUtils.closeProgress();
					ToastUtils.showToast(getContext(),
							R.string.net_error);
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					mLoadingUtils.closeProgress();
					ToastUtils.showToast(getContext(),
							R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
	
	private class LoadingDisPlayBankCardActionObserverImpl implements AlrozoObserver.LoadingDisPlayBankCardObserver{

		@Override
		public void handle(boolean isFlag) {
			// The flag is ignored; every notification re-fetches the list.
			createDisPlayBankCardRequest();				
		}
	}
}

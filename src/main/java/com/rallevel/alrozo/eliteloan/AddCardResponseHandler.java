/*
 * Handles the network callbacks for a request that adds a bank card, driving the loading view and
 * toasts on the owning AddCardActivity. onStart shows the loading view, and onBadConnected,
 * onFailure and onSuccess each close it before reporting. When the reply's successful field is
 * "1", onSuccess builds a CustomerCardList from the constructor's bank, city, branch and card
 * number plus the current user's name. It returns that card as the activity result and finishes
 * the activity; any other reply, or a missing or unparsable one, ends in an error toast.
 */
package com.rallevel.alrozo.eliteloan;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.eliteloan.BankBean;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo.CustomerCardList;
import com.rallevel.alrozo.other.api.eliteloan.BaseResult;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

// 银行卡添加业务请求
class AddCardResponseHandler extends ResponseHandler {

    final AddCardActivity activity;
    private final BankBean bank;
    private final String city;
    private final String branch;
    private final String cardNo;

    AddCardResponseHandler(AddCardActivity activity, String city, BankBean bank, String branch,
            String cardNo) {
        this.activity = activity;
        this.city = city;
        this.bank = bank;
        this.branch = branch;
        this.cardNo = cardNo;
    }

    @Override
    public void onBadConnected() {
        super.onBadConnected();
        activity.closeLoading();
        ToastUtils.showToast(activity, R.string.net_error_tip_msg);
    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
        activity.closeLoading();
        ToastUtils.showToast(activity, activity.getString(R.string.net_error_tip_msg));
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading("正在请求，请稍等...");
    }

    @Override
    public void onSuccess(Object obj) {
        activity.closeLoading();
        if (obj != null) {
            // The reply object is read again from its string form as a BaseResult; a null result
            // here falls to the generic network error toast below.
            BaseResult baseResult = new Gson().fromJson(obj.toString(), BaseResult.class);
            if (baseResult != null) {
                if ("1".equals(baseResult.getSuccessful())) {
                    ToastUtils.showToast(activity, "银行卡添加成功");
                    CustomerCardList card = new CustomerCardList();
                    card.accountName = AccountManager.getCommonBaseUserInfo().getName();
                    card.bankCity = city;
                    card.bankCode = bank.getBankCode();
                    card.bankId = Integer.valueOf(bank.getId()).intValue();
                    card.bankName = bank.getBankName();
                    card.branchBank = branch;
                    card.cardNo = cardNo;
                    card.logoUrl = bank.getLogoUrl();
                    // card.id is set only when the reply carries a non-empty pid; a pid that is
                    // not a number is swallowed, so card.id keeps whatever value the new
                    // CustomerCardList started with.
                    if (baseResult.getData() != null && !TextUtils.isEmpty(baseResult.getData().getPid())) {
                        try {
                            card.id = Integer.valueOf(baseResult.getData().getPid()).intValue();
                        } catch (Exception e) {
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("CustomerCardList", card);
                    // -1 is Activity.RESULT_OK; the caller finds the new card under the
                    // "CustomerCardList" extra.
                    activity.setResult(-1, intent);
                    activity.finish();
                } else {
                    // On a refused request, the server's error description is shown as given.
                    ToastUtils.showToast(activity, baseResult.getErrorDescription());
                }
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.net_error_tip_msg));
            }
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.net_error_tip_msg));
        }
    }
}

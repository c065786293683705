/*
 * Handles the bank list response for the "lianlian" investor in AddCardActivity. Like
 * BankListHandler, it shows a loading dialog on start and closes it on every outcome. On success
 * it appends the returned banks and then replaces the activity's bankList with the result of
 * filterMajorBanks before opening the BankDialog. If no bank name matches, the list ends up empty
 * and the next bank tap requests it again.
 */
package com.rallevel.alrozo.eliteloan;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.dialogutil.BankDialog;
import com.rallevel.alrozo.other.api.eliteloan.BankListResult;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * 查询银行列表的响应处理，只保留默认显示的银行
 */
class LianlianBankListHandler extends ResponseHandler {
	
	final AddCardActivity activity;
	
	LianlianBankListHandler(AddCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onBadConnected() {
		super.onBadConnected();
		activity.closeLoading();
        ToastUtils.showToast(activity,R.string.warn_connect_to_server_failed);
    }
	
	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		activity.closeLoading();
		ToastUtils.showToast(activity,activity.getString(R.string.warn_connect_to_server_failed));
	}
	
	@Override
    public void onStart() {
		super.onStart();
		activity.showLoading("正在请求，请稍等...");
	};
	
	@Override
	public void onSuccess(Object content) {
		//加载完成-隐藏加载进度框
		activity.closeLoading();
		if (content != null) {
			Gson gson = new Gson();
			BankListResult loginResult = gson.fromJson(content.toString(),BankListResult.class);
			if (loginResult == null) {
				ToastUtils.showToast(activity,"数据返回失败");
			} else {
				// Only the value "1" counts as success; any other value shows the server's error
				// description.
				String flag = loginResult.getSuccessful();
				// flag=1时为成功
				if ("1".equals(flag)) {
					Logger.ee("所有支持银行信息=" + content.toString());
					if (loginResult != null && loginResult.getData() != null) { // 成功
						activity.bankList.addAll(loginResult.getData().getBanklist());
						
						//默认显示银行
						activity.bankList = activity.filterMajorBanks(activity.bankList);
						
						BankDialog dialog = new BankDialog();
						dialog.setListener(activity);
						dialog.show(activity.getSupportFragmentManager(), "BANKLIST");
					} else { // 失败
						ToastUtils.showToast(activity,"数据返回失败");
					}
				} else {
					ToastUtils.showToast(activity,loginResult.getErrorDescription());
				}

			}
		} else {
			ToastUtils.showToast(activity,activity.getString(R.string.warn_connect_to_server_failed));
		}
	}
}

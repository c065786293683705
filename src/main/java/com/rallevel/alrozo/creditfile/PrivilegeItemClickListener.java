/*
 * When a grid item is tapped, the credit privilege web page opens for the privilegeCode of the
 * first privilege stored at that position. The URL is the common H5 base URL, then
 * credit_privilege.html, then "#" and the code, then a query with the customer id, channel and app
 * version.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;
import android.widget.AdapterView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.creditfile.CreditPrivilegeCount;
import com.rallevel.alrozo.other.api.creditfile.PrivilegeBean;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;

class PrivilegeItemClickListener implements AdapterView.OnItemClickListener{
	final CreditFileFragment fragment;

	PrivilegeItemClickListener(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String token =  AccountManager.getCustomerId();
		// For example, code VIP and customer id 42 end the URL in
		// "credit_privilege.html#VIP?custId=42&channel=android&appVersion=" followed by the
		// version name.
		String params = String.format("?custId=%s&channel=android&appVersion=%s",token,DeviceUtil.getVersionName(fragment.context));
		String apiHost =  AlrozoApp.getApiConfig().getCommonH5BaseUrl();
		// Items without a privilege list do nothing. Positions line up with privilegeCounts
		// because PrivilegeCountResponse adds one entry per array element.
		if (((CreditPrivilegeCount)fragment.privilegeCounts.get(position)).getPrivilege() == null) {
			return;
		}
		//信用特权h5接口
		String url = apiHost + "credit_privilege.html"+"#" + ((PrivilegeBean)((CreditPrivilegeCount)fragment.privilegeCounts.get(position)).getPrivilege().get(0)).getPrivilegeCode() + params;
		IntentUtils.showCommonWebViewActivity(fragment.context, url);
	}
}

/*
 * Routes taps on the mine menu by list position, following the adapter's title order. Some rows
 * call fragment methods, some open web pages built from the API config plus the customer ID or
 * connection string, and some start activities. Rows 1 and 2 check hasIdentity first; when it is
 * false they ask CheckIdCardManager, and an ID card observer chooses the next screen from its
 * answer.
 */
package com.rallevel.alrozo.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.eliteloan.EliteLoanApplyPageActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.CheckIdCardManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.StringUtil;

class MineItemClickListener implements AdapterView.OnItemClickListener {
    final MineNewFragment fragment;

    MineItemClickListener(MineNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position with no case does nothing.
        switch (position) {
            case 0:
                fragment.openRedBag();
                return;
            case 1:
                // When identity is already known, the ID card check is skipped and the screen
                // opens directly.
                if (fragment.hasIdentity()) {
                    fragment.openFreeTickets();
                    return;
                } else {
                    // The observer gets this listener so it can reach the fragment when the check
                    // answers.
                    CheckIdCardManager.checkIdCard(fragment.getActivity(), new EliteLoanIdCardObserver(this));
                    return;
                }
            case 2:
                if (fragment.hasIdentity()) {
                    fragment.openChangeIndex();
                    return;
                } else {
                    CheckIdCardManager.checkIdCard(fragment.getActivity(), new RepaymentIdCardObserver(this));
                    return;
                }
            case 3:
                // The URL carries the customer ID, a fixed android channel and the version name,
                // e.g. …wep/repayment.html?custId=42&channel=android&appVersion=<version>.
                IntentUtils.showCommonWebViewActivity(fragment.getActivity(), AlrozoApp.getApiConfig().getHttpCommonApi() + "wep/repayment.html?custId=" + AccountManager.getCustomerId() + "&channel=android&appVersion=" + DeviceUtil.getVersionName(fragment.getActivity()));
                return;
            case 4:
                IntentUtils.showCommonWebViewActivity(fragment.getActivity(), AlrozoApp.getApiConfig().getCommonH5BaseUrl() + "paycod.html?custId=" + AccountManager.getCustomerId());
                return;
            case 5:
                IntentUtils.showCreditStartLineActivity(fragment.getActivity(), fragment.mineInfoExtra);
                return;
            case 6:
                // Rows 6 to 8 append a path with a leading slash to getApiCommonUrl, then the
                // connection string from StringUtil.
                IntentUtils.showCommonWebViewActivity(fragment.getActivity(), AlrozoApp.getApiConfig().getApiCommonUrl() + "/personalSettings.html?" + StringUtil.getH5ConectionStr(fragment.getActivity()));
                return;
            case 7:
                fragment.isShow = false;
                IntentUtils.showCommonWebViewActivity(fragment.getActivity(), AlrozoApp.getApiConfig().getApiCommonUrl() + "/message_center.html?" + StringUtil.getH5ConectionStr(fragment.getActivity()));
                return;
            case 8:
                IntentUtils.showCommonWebViewActivity(fragment.getActivity(), AlrozoApp.getApiConfig().getApiCommonUrl() + "/commonQuestions.html?" + StringUtil.getH5ConectionStr(fragment.getActivity()));
                return;
            case 9:
                IntentUtils.showAboutActivity(fragment.getActivity());
                return;
            case 10:
                // Rows 10 and 11 start activities through the fragment's own startActivity rather
                // than IntentUtils.
                Intent intent = new Intent(fragment.getActivity(), EliteLoanApplyPageActivity.class);
                fragment.startActivity(intent);
                return;
            case 11:
                Intent intent2 = new Intent(fragment.getActivity(), AddCardActivity.class);
                fragment.startActivity(intent2);
                return;
        }
    }
}

/*
 * Handles the user credit information JSON. It saves the raw string in AccountManager and maps
 * customerType to a label that is stored in unusedText and, if the adapter has captured it, shown
 * in the fragment's messageText view.
 */
package com.rallevel.alrozo.mine;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.ModifyCreditLineManager.GetUserCreditInformationObserver;

import org.json.JSONException;
import org.json.JSONObject;

class CustomerTypeObserver implements GetUserCreditInformationObserver {
    final MineNewFragment fragment;

    CustomerTypeObserver(MineNewFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public void handle(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optInt returns 0 when the key is missing or not a number, so such input is labelled
            // 学生, like type 0.
            int customerType = jsonObject.optInt("customerType");
            // The raw string is saved even when customerType is unknown. Values other than 0, 1
            // and 2 leave unusedText unchanged.
            AccountManager.setUserCreditInformation(str);
            if (1 == customerType) {
                fragment.unusedText = "工薪";
            } else if (0 == customerType) {
                fragment.unusedText = "学生";
            } else if (2 == customerType) {
                fragment.unusedText = "企业主";
            }
            // The adapter sets messageText only when unusedText was empty at bind time, so it can
            // still be null here.
            if (fragment.messageText != null)
                fragment.messageText.setText(fragment.unusedText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

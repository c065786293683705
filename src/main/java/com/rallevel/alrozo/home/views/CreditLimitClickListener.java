/*
 * Each click, whatever view was tapped, notifies the selected-tab observers of the global
 * AlrozoAgent that the CreditLimit main-page tab was chosen.
 */
package com.rallevel.alrozo.home.views;

import android.view.View;

import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;

class CreditLimitClickListener implements View.OnClickListener {
    final HomeMenuItemView menuItem;

    CreditLimitClickListener(HomeMenuItemView menuItem) {
        this.menuItem=menuItem;
    }

    @Override
    public void onClick(View view) {
        AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntranceMainPageTabType.CreditLimit);
    }
}

/*
 * Reacts to a tip event from AlrozoAgent by showing MainActivity's delayed toast. Every entry
 * value, including unknown ones and null, gets the same message, and only the home menu entry also
 * reloads home data.
 */
package com.rallevel.alrozo.main;

import com.rallevel.alrozo.other.observer.AlrozoObserver.CreditStartLineTextTipObserver;

class ArchiveTipObserver implements CreditStartLineTextTipObserver {

    final MainActivity activity;

    ArchiveTipObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void handle(String entry) {
        if ("extra_home_menu_entry".equals(entry)) {
            activity.showToastDelayed("档案建立成功，快绑定账号获得信用额度吧");
            // homeFragment is created lazily by showTab, so it may still be null here.
            if (activity.homeFragment != null) {
                activity.homeFragment.loadHomeData(false);
            }
        } else if ("extra_home_top_entry".equals(entry)) {
            activity.showToastDelayed("档案建立成功，快绑定账号获得信用额度吧");
        } else if ("extra_home_immediate_entry".equals(entry)
                || "extra_home_fenqi".equals(entry)
                || "extra_home_menu_tie".equals(entry)) {
            activity.showToastDelayed("档案建立成功，快绑定账号获得信用额度吧");
        } else {
            activity.showToastDelayed("档案建立成功，快绑定账号获得信用额度吧");
        }
    }

}

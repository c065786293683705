/*
 * Maps a main-page tab request from the observer agent onto the main activity by showing the
 * matching tab and then moving the dock highlight to the same index, so the two stay in step. Cash
 * also passes true to the login-state observers. Home reloads home data without switching tabs.
 * WeScore does nothing.
 */
package com.rallevel.alrozo.main;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.main.view.DockView;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserSelectedTabIndexObserver;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;
import com.rallevel.alrozo.utils.EntryUtil;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

class TabSelectionObserver implements AlrozoObserver.UserSelectedTabIndexObserver {
    final MainActivity activity;
    
    TabSelectionObserver(MainActivity val) {
        this.activity = val;
    }
    
    @Override
    public void handle(EntryUtil.EntranceMainPageTabType obj) {
        // A null request is ignored.
        if (null != obj) {
            // Any exception thrown while switching is printed and swallowed, so the notifying
            // caller never sees it.
            try {
            	if (obj == EntryUtil.EntranceMainPageTabType.Cash) {
                    this.activity.showTab(0);
                    DockView.setCurrentTabIdx(0);
                    
                    AlrozoAgent.getAlrozoAgent().notifyLoginStateObservers(true);
                    
                } else if (obj == EntryUtil.EntranceMainPageTabType.Prize) {
                    this.activity.showTab(2);
                    DockView.setCurrentTabIdx(2);
                } else if (obj == EntryUtil.EntranceMainPageTabType.WeScore) {
                    // WeScore needs no action here
                } else if (obj == EntryUtil.EntranceMainPageTabType.Home) {
                    
                    if (null != this.activity.homeFragment) {
                        this.activity.homeFragment.loadHomeData(true);
                    }
                    
                } else if (obj == EntryUtil.EntranceMainPageTabType.CreditLimit) {
                    this.activity.showTab(1);
                    DockView.setCurrentTabIdx(1);
              
                    // Only the CreditLimit path sets this flag; the fallback branch below switches
                    // to the same tab without it.
                    AlrozoApp.setisOnResume(true);
                    
                } else {
                    this.activity.showTab(1);
                    DockView.setCurrentTabIdx(1);
                }
            	
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

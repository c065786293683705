/*
 * Registered by MineFragment with the agent; each refresh signal reruns initUrl, rebuilding the
 * title and URL with the current customer id.
 */
package com.rallevel.alrozo.mine;

import com.rallevel.alrozo.other.observer.AlrozoObserver.RefreshMineObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

class MineRefreshObserver implements AlrozoObserver.RefreshMineObserver {
    final MineFragment fragment;
    
    MineRefreshObserver(MineFragment val) {
        this.fragment = val;
    }
    
    @Override
    public void handle() {
        this.fragment.initUrl();
    }
}

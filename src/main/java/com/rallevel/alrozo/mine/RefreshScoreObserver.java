/*
 * When a score refresh is signalled, calls MineNewFragment's static createMessage to request the
 * message data again.
 */
package com.rallevel.alrozo.mine;

import com.rallevel.alrozo.other.observer.AlrozoObserver.RefreshWeScoreObserver;

class RefreshScoreObserver implements RefreshWeScoreObserver {
    final MineNewFragment fragment;

    RefreshScoreObserver(MineNewFragment fragment2) {
        fragment = fragment2;
    }

    public void handle() {
        MineNewFragment.createMessage();
    }
}

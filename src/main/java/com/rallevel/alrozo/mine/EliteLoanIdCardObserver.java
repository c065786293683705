/*
 * Answers the ID card check started from menu row 1. If a card exists it opens free tickets;
 * otherwise it starts the credit line activity with the wallet extra.
 */
package com.rallevel.alrozo.mine;

import com.rallevel.alrozo.other.observer.AlrozoObserver.CheckIdCardExsitObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

class EliteLoanIdCardObserver implements CheckIdCardExsitObserver {
    final MineItemClickListener parent;

    EliteLoanIdCardObserver(MineItemClickListener mineitemclicklistener) {
        parent = mineitemclicklistener;
    }

    public void handle(boolean bln) {
        if (bln)
            parent.fragment.openFreeTickets();
        else
            IntentUtils.showCreditStartLineActivity(parent.fragment.getActivity(), "extra_mine_wallet");
    }
}

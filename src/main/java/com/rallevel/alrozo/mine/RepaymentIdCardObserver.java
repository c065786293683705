/*
 * Answers the ID card check started from menu row 2. If a card exists it opens the change index
 * screen; otherwise it starts the credit line activity with the wallet extra.
 */
package com.rallevel.alrozo.mine;

import com.rallevel.alrozo.other.observer.AlrozoObserver.CheckIdCardExsitObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

class RepaymentIdCardObserver implements CheckIdCardExsitObserver {
    final MineItemClickListener parent;

    RepaymentIdCardObserver(MineItemClickListener mineitemclicklistener) {
        parent = mineitemclicklistener;
    }

    public void handle(boolean bln) {
        if (bln)
            parent.fragment.openChangeIndex();
        else
            IntentUtils.showCreditStartLineActivity(parent.fragment.getActivity(), "extra_mine_wallet");
    }
}

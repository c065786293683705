/*
 * Shows a fixed success toast on the activity of the owner's fragment when run; the owner is held
 * only to reach that fragment.
 */
package com.rallevel.alrozo.mine;

import com.rallevel.alrozo.other.utils.ToastUtils;

class ArchiveCreatedToastRunnable implements Runnable {

	final CreditLimitProfileReceiver owner;
    ArchiveCreatedToastRunnable(CreditLimitProfileReceiver creditlineprofilereceiver) {
        this.owner = creditlineprofilereceiver;
    }

    public void run() {
        ToastUtils.showToast(this.owner.fragment.getActivity(), "档案建立成功，快继续操作吧");
    }
}

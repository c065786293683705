/*
 * Continues an authorization tap after the ID card check: an existing card starts authorization of
 * the stored item on the card view, otherwise the credit start-line page opens from the view's
 * context.
 */
package com.rallevel.alrozo.creditlimit.view;

import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthLogo;
import com.rallevel.alrozo.other.observer.AlrozoObserver.CheckIdCardExsitObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

class CheckIdCardObserver implements CheckIdCardExsitObserver {
    final CreditLimitCardView cardView;
    private final ApplyAuthLogo authModel;

    CheckIdCardObserver(CreditLimitCardView view, ApplyAuthLogo authModel) {
        cardView = view;
        this.authModel = authModel;
    }


    @Override
    public void handle(boolean exist) {
        if (exist) {
            cardView.startAuth(authModel);
        } else {
            IntentUtils.showCreditStartLineActivity(cardView.context2, "extra_home_credit_limit_card_entry");
        }
    }
}

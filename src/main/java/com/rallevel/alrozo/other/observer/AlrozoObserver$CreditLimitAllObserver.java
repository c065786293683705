package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.creditlimit.CreditLimitFragment$AuthType;

public interface AlrozoObserver$CreditLimitAllObserver {

    void handle(boolean isExist, String id, CreditLimitFragment$AuthType type);
}

package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.utils.EntryUtil$EntranceMainPageTabType;

public interface AlrozoObserver$UserBackUpPageObserver {
    /**
     * final on an interface parameter is not part of the signature, so implementations may leave
     * it off.
     */
    public void upPageHandle(final EntryUtil$EntranceMainPageTabType type);
}

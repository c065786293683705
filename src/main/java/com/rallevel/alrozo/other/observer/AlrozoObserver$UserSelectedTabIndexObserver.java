package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.utils.EntryUtil$EntranceMainPageTabType;

/**
 * 哪个pager被选中
 */
public interface AlrozoObserver$UserSelectedTabIndexObserver {
    /**
     * final here does not bind implementations; it is not part of the signature.
     */
    public void handle(final EntryUtil$EntranceMainPageTabType type);
}

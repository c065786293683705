package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$LoadingDisPlayBankCardObserver {
    /**
     * Same signature as DisPlayBankCardObserver but a separate type, so implementing one does not
     * satisfy the other.
     */
    public void handle(boolean isDisPlayBankLayout);
}

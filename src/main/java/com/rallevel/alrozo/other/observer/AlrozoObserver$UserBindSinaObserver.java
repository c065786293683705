package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserBindSinaObserver {
    /**
     * Token comes first, then uid. MyStockBindSinaObserver takes id first, so check argument order
     * when passing values between them.
     */
    public void handle(String userToken,String uid);
}

package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$MyStockBindSinaObserver {
    /**
     * Id comes before token, the reverse of UserBindSinaObserver.handle.
     */
    public void handle(String sinaUserId,String sinaUserToken);
}

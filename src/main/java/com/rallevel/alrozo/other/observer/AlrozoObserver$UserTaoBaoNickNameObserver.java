package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserTaoBaoNickNameObserver {
    /**
     * Three strings in a fixed order: nickname, account id, session key. The compiler cannot catch
     * swapped arguments.
     */
    public void handle(String nickName,String accountId, String sessionKey);
}

package com.rallevel.alrozo.other.observer;

/**
 *
 * 服务器token过期
 *
 */
public interface AlrozoObserver$UserLoginTokenObserver {
    public void handle();
}

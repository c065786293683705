package com.rallevel.alrozo.other.observer;

/**
 * 额度-开启起征线的提示
 */
public interface AlrozoObserver$UserCenterStartLineTipObserver {

    void handle(String makeSure);

}

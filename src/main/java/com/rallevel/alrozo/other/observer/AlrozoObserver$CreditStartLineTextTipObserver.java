package com.rallevel.alrozo.other.observer;

/**
 * 在额度-主页面开启起征线的提示
 */
public interface AlrozoObserver$CreditStartLineTextTipObserver {

    void handle(String dataJson);

}

package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.other.manager.ShareManager$ShareWhere;

public interface AlrozoObserver$WeixinShareObserver {
    public void handle(ShareManager$ShareWhere shareWhere);
}

package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.other.manager.ShareManager$ShareType;

public interface AlrozoObserver$ShareSuccessObserver {
    public void handle(ShareManager$ShareType type);
}

package com.rallevel.alrozo.other.observer;

import android.graphics.Bitmap;

// 更新头像
public interface AlrozoObserver$UserUpdateIconObserver {
    public void handle(Bitmap bitmap);
}

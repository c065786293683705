package com.rallevel.alrozo.other.observer;

// 上传通讯录信息后回调
public interface AlrozoObserver$UploadContactInfoObserver {
    public void handle();
}

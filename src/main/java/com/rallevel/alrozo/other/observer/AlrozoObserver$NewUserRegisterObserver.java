package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.other.api.request.StartLineRequest;

public interface AlrozoObserver$NewUserRegisterObserver {
    public void registerHandle(String mobile, StartLineRequest borrowRequest);
}

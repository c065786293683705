package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.other.manager.RegisterManager$RegisterStateType;

public interface AlrozoObserver$UserRegisterObserver {
    public void registerHandle(RegisterManager$RegisterStateType type);
}

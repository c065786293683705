package com.rallevel.alrozo.other.observer;

public interface AlrozoObserver$UserInviteFriendsObserver {
    public void handle(boolean isCanInviteFriends);
}

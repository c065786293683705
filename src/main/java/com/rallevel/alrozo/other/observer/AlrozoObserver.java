package com.rallevel.alrozo.other.observer;

/**
 * Has no members; it only gives the $-suffixed callback interfaces in this package their shared
 * name prefix.
 */
public class AlrozoObserver {
}

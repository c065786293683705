package com.rallevel.alrozo;

public final class R {

}

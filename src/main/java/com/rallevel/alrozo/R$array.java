/*
 * Holds the single integer ID, month_array, that names an array resource.
 */
package com.rallevel.alrozo;

public final class R$array {
    public static final int month_array=0x7f0b0000;

    public R$array() {
    }
}

/*
 * Keeps one static, process-wide table of error-code messages. register adds or replaces an entry,
 * and getErrorMessage returns a fixed fallback for unregistered codes.
 */
package com.rallevel.alrozo.other.network.util;

import java.util.Hashtable;

public class ApiErrorCodeTable {
    private static Hashtable<Integer, String> table = new Hashtable<Integer, String>();

    public static String getErrorMessage(int code) {
        if (table.containsKey(code)) {
            return table.get(code);
        } else {
            return "未知错误";
        }
    }

    public static void register(int code, String message) {
        table.put(code, message);
    }
}

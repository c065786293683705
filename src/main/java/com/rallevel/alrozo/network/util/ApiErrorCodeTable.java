/*
 * A process-wide table of code-to-message texts, filled by register and read by
 * ApiErrorException's raw-code constructor.
 */
package com.rallevel.alrozo.network.util;

import java.util.Hashtable;

public class ApiErrorCodeTable {

    private static Hashtable<Integer, String> table = new Hashtable<Integer, String>();

    public static void register(int errorCode, String errorMessage) {
        // Registering a code again replaces its earlier text.
        table.put(errorCode, errorMessage);
    }

    public static String getErrorMessage(int errorCode) {
        // An unregistered code yields the fixed fallback text, never null.
        return table.containsKey(errorCode) ? table.get(errorCode) : "未知错误";
    }
}

/*
 * Declares a pluggable hook for request exceptions: one method decides whether to take an
 * exception, and the other handles it.
 */
package com.rallevel.alrozo.other.network.util;

import com.rallevel.alrozo.network.exception.RequestException;

public interface ResponseExceptionInterceptor {

    public void handleException(RequestException requestException);

    public boolean shouldHandleException(RequestException requestException);
}

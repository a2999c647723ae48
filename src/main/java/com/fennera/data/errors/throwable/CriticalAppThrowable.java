/*
 * Separate BaseThrowable subtype that callers can catch on its own; it is built from an AppError,
 * with or without an explicit message.
 */
package com.fennera.data.errors.throwable;

import com.fennera.data.errors.AppError;

public class CriticalAppThrowable extends BaseThrowable {
    public CriticalAppThrowable(AppError appError) {
        super(appError);
    }

    public CriticalAppThrowable(String errorMessage, AppError appError) {
        super(errorMessage, appError);
    }
}

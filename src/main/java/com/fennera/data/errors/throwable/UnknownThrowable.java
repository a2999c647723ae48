/*
 * BaseThrowable subtype whose message-only constructor pairs the text with AppError.UNKNOWN rather
 * than parsing it; the other constructors take a ready AppError.
 */
package com.fennera.data.errors.throwable;

import com.fennera.data.errors.AppError;

public class UnknownThrowable extends BaseThrowable {
    public UnknownThrowable(String errorMessage) {
        super(errorMessage, AppError.newInstance(AppError.UNKNOWN));
    }

    public UnknownThrowable(AppError appError) {
        super(appError);
    }

    public UnknownThrowable(String errorMessage, AppError appError) {
        super(errorMessage, appError);
    }
}

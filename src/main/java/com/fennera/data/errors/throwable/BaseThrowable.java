/*
 * Base Throwable that carries an AppError alongside its message. Constructors given only a code or
 * an AppError take their message from AppError.getErrorMessage.
 */
package com.fennera.data.errors.throwable;

import android.text.TextUtils;

import com.fennera.data.errors.AppError;

public abstract class BaseThrowable extends Throwable {
    protected final AppError mAppError;

    public BaseThrowable(int errorCode) {
        super(AppError.getErrorMessage(errorCode));
        mAppError = AppError.newInstance(errorCode);
    }

    public BaseThrowable(AppError appError) {
        super(appError.getErrorMessage());
        mAppError = appError;
    }

    public BaseThrowable(String errorMessage, AppError appError) {
        super(errorMessage);
        mAppError = appError;
    }

    public AppError getApiError() {
        return mAppError;
    }

    public int getErrorCode() {
        return mAppError.getErrorCode();
    }

    /**
     * When the stored message is null or empty, the AppError's text is used instead. For example,
     * a message of "" with code LEGACY_USER reports "Legacy user detected".
     */
    @Override
    public String getMessage() {
        final String message = super.getMessage();
        return TextUtils.isEmpty(message) ? mAppError.getErrorMessage() : message;
    }
}

/*
 * Throwable for API failures that pairs a message with an AppError. The message-only constructor
 * derives the AppError from the text through AppError.getApiError, falling back to
 * UNKNOWN_SERVER_ERROR. The other constructors take a code or a ready AppError.
 */
package com.fennera.data.errors.throwable;

import com.fennera.data.errors.AppError;
import com.fennera.data.errors.AppErrorCode;

public class ApiThrowable extends BaseThrowable {
    public ApiThrowable(String errorMessage) {
        super(errorMessage, AppError.getApiError(errorMessage));
    }

    public ApiThrowable(@AppErrorCode int errorCode) {
        super(errorCode);
    }

    public ApiThrowable(AppError appError) {
        super(appError);
    }

    /**
     * defValue is used directly as the code; the message is not parsed.
     */
    public ApiThrowable(String errorMessage, int defValue) {
        super(errorMessage, AppError.newInstance(defValue));
    }

    public ApiThrowable(String errorMessage, AppError appError) {
        super(errorMessage, appError);
    }
}

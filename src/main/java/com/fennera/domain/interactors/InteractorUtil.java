/*
 * Converts an API error response into a throwable. The two shorter overloads pass error code 2000
 * and, for the one-argument form, no custom message. The three-argument form picks the message and
 * the AppError, then promotes token and app-version errors to a CriticalAppThrowable so callers
 * can tell them apart from ordinary ApiThrowables.
 */
package com.fennera.domain.interactors;

import android.text.TextUtils;
import android.util.Log;

import com.fennera.data.errors.AppError;
import com.fennera.data.errors.throwable.ApiThrowable;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.data.errors.throwable.CriticalAppThrowable;

import java.util.Arrays;
import java.util.List;

public class InteractorUtil {
    private static final String TAG = InteractorUtil.class.getSimpleName();

    public static BaseThrowable handleApiError(List<String> errors) {
        return handleApiError(null, 2000, errors);
    }

    public static BaseThrowable handleApiError(String customMessage, List<String> errors) {
        return handleApiError(customMessage, 2000, errors);
    }

    /**
     * A non-empty customMessage always becomes the message. With no error strings, the AppError
     * comes from errorCode. Otherwise only the first string is used, both as the fallback message
     * and to look up the AppError, and errorCode is ignored.
     */
    public static BaseThrowable handleApiError(String customMessage, int errorCode, List<String> errors) {
        Log.d(TAG, "handleApiError -> customMessage: " + customMessage + ", errorCode: " + errorCode + ", errors: " + (errors != null ? Arrays.toString(errors.toArray()) : "null"));
        ApiThrowable throwable;
        if (errors == null || errors.size() == 0) {
            Log.d(TAG, "handleApiError -> errors == null || errors.size() == 0");
            if (TextUtils.isEmpty(customMessage)) {
                throwable = new ApiThrowable(AppError.newInstanceFromApiError(errorCode));
            } else {
                throwable = new ApiThrowable(customMessage, AppError.newInstanceFromApiError(errorCode));
            }
        } else {
            Log.d(TAG, "handleApiError -> errors.get(0): " + errors.get(0));
            if (TextUtils.isEmpty(customMessage)) {
                throwable = new ApiThrowable(errors.get(0), AppError.getApiError(errors.get(0)));
            } else {
                throwable = new ApiThrowable(customMessage, AppError.getApiError(errors.get(0)));
            }
        }
        Log.d(TAG, "handleApiError -> throwable.getApiError(): " + throwable.getApiError());
        // Error codes 1100 and 1101 are treated as critical
        if (throwable.getApiError().getErrorCode() == AppError.INVALID_TOKEN || throwable.getApiError().getErrorCode() == AppError.APP_VERSION_NOT_SUPPORTED) {
            // The critical variant copies the message and the AppError, so callers get the same
            // details under a different type.
            return new CriticalAppThrowable(throwable.getMessage(), throwable.getApiError());
        }
        return throwable;
    }
}

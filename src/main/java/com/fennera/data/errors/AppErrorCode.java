/*
 * Lint-checked set of the AppError codes accepted by annotated int parameters; not every AppError
 * constant is listed.
 */
package com.fennera.data.errors;

import androidx.annotation.IntDef;

@IntDef({AppError.NONE, AppError.INVALID_TOKEN, AppError.APP_VERSION_NOT_SUPPORTED,
        AppError.UNKNOWN, AppError.NO_INTERNET_CONNECTION, AppError.INVALID_EMAIL_OR_PW,
        AppError.LEGACY_USER, AppError.IMPORT_ERROR})
public @interface AppErrorCode {
}

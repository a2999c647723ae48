/*
 * Callback that receives failures typed as BaseThrowable rather than a plain Throwable.
 */
package com.fennera.data.actions;

import com.fennera.data.errors.throwable.BaseThrowable;

public interface Error {
    void onError(BaseThrowable throwable);
}

/*
 * Callback interface for receiving an AppError reported by an API call.
 */
package com.fennera.data.errors;

public interface CommonAppErrorListener {
    void onApiError(AppError error);
}

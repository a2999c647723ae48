package com.fennera.presentation.utils.utils_billing;

/**
 * Outcome of an in-app billing operation: the billing response code and a readable message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message + " (response: " + response + ")";
    }

    public String getMessage() { return mMessage; }
}

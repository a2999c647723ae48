/*
 * Callback pair for a Google API client connection: the connected client and its bundle on
 * success, or the failure result.
 */
package com.fennera.presentation.tracking.intefraces;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleConnectionCallBack {
    void onConnected(Bundle bundle, GoogleApiClient googleApiClient);
    void onFailed(ConnectionResult connectionResult);
}

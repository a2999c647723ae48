package com.fennera.presentation.interfaces;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Supplies a GoogleApiClient to code that holds an implementation.
 */
public interface GoogleApiClientListener {

    GoogleApiClient getGoogleApiClient();
}

/*
 * Contract for starting fused location updates at a given interval or immediately, and for
 * stopping them on a supplied client.
 */
package com.fennera.presentation.tracking.managers.hardware;

import com.google.android.gms.location.FusedLocationProviderClient;

public interface LocationRequestManager {
    void requestLocationUpdatesImmediate(FusedLocationProviderClient LocationClient);
    void requestLocationUpdates(FusedLocationProviderClient LocationClient, long frequency);
    void removeLocationUpdates(FusedLocationProviderClient LocationClient);
}

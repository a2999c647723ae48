/*
 * Contract for starting and stopping activity recognition and querying in-vehicle state.
 */
package com.fennera.presentation.tracking.managers.hardware;

public interface ActivityDetectionManager  {
    void requestActivityUpdates();
    void removeActivityUpdates();
    boolean isInVehicle();
}

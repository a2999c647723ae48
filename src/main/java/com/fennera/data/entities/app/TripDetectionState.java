/*
 * Int constants for trip detection modes; the @IntDef lists only ON and OFF.
 */
package com.fennera.data.entities.app;

import androidx.annotation.IntDef;

@IntDef({TripDetectionState.ON, TripDetectionState.OFF})
public @interface TripDetectionState {
    int ON = 0;
    int OFF = 1;
    int SCHEDULER = 2;
}

/*
 * Event holding one public boolean flag, set by the constructor.
 */
package com.fennera.presentation.events;

public class UpdateVehiclesListEvent {
    public boolean mValue;

    public UpdateVehiclesListEvent(boolean value) {
        this.mValue = value;
    }
}

/*
 * Event holding one public boolean flag, set by the constructor.
 */
package com.fennera.presentation.events;

public class UpdateRatesEvent {
    public boolean mValue;

    public UpdateRatesEvent(boolean value) {
        mValue = value;
    }
}

/*
 * Event holding one public boolean flag, set by the constructor.
 */
package com.fennera.presentation.events;

public class UpdatePurposesEvent {
    public boolean mValue;

    public UpdatePurposesEvent(boolean value) {
        this.mValue = value;
    }
}

/*
 * Event holding one public boolean flag, set by the constructor.
 */
package com.fennera.presentation.events;

public class UpdateExpenseEvent {
    public boolean mValue;

    public UpdateExpenseEvent(boolean value) {
        this.mValue = value;
    }
}

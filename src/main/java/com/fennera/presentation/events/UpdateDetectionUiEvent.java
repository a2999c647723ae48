/*
 * Event with no payload; receivers can only tell it apart by type.
 */
package com.fennera.presentation.events;

public class UpdateDetectionUiEvent {
    public UpdateDetectionUiEvent() {
    }
}

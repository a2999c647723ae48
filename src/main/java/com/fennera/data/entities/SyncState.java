/*
 * Lets lint flag any int annotated with it that is not one of the five Sync.STATE_ constants; it
 * is retained only in source, so nothing checks it at runtime.
 */
package com.fennera.data.entities;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({Sync.STATE_NONE, Sync.STATE_NEW, Sync.STATE_PENDING,
        Sync.STATE_IN_PROGRESS, Sync.STATE_COMPLETED})
@Retention(RetentionPolicy.SOURCE)
public @interface SyncState {
}

/*
 * Lets lint restrict ints annotated with it to Sync.USER or Sync.TRIPS; it is retained only in
 * source, so nothing checks it at runtime.
 */
package com.fennera.data.entities;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({Sync.USER, Sync.TRIPS})
@Retention(RetentionPolicy.SOURCE)
public @interface SyncObject {
}

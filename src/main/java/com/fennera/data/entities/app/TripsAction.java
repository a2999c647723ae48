/*
 * Lint-only constraint tying ints annotated with it to the four action codes declared in
 * TripsProviderMeta: NONE, ADD, SET and REMOVE.
 */
package com.fennera.data.entities.app;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({TripsProviderMeta.NONE, TripsProviderMeta.ADD, TripsProviderMeta.SET, TripsProviderMeta.REMOVE})
@Retention(RetentionPolicy.SOURCE)
public @interface TripsAction {
}

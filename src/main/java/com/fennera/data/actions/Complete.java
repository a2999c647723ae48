/*
 * Single-method callback that takes no arguments and signals completion.
 */
package com.fennera.data.actions;

public interface Complete {
    void onComplete();
}

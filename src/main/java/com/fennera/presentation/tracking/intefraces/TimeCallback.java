/*
 * Single notification fired once a timed threshold has elapsed.
 */
package com.fennera.presentation.tracking.intefraces;

public interface TimeCallback {
    void onTimeThresholdPassed();
}

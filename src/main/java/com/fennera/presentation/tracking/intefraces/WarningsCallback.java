/*
 * Callback that WarningsTimer fires on each of its two-second ticks.
 */
package com.fennera.presentation.tracking.intefraces;

public interface WarningsCallback {
  void onWarningThresholdTimePassed();
}

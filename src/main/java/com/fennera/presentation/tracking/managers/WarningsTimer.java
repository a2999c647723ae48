/*
 * Calls a WarningsCallback every two seconds between startTimer and stopTimer, and records whether
 * the timer is running.
 */
package com.fennera.presentation.tracking.managers;

import android.os.CountDownTimer;

import com.fennera.presentation.tracking.intefraces.WarningsCallback;

public class WarningsTimer {
  private WarningsCallback mWarningsCallback;
  private boolean mIsTimerStarted = false;

  /**
   * With Long.MAX_VALUE as the total length the countdown in practice never finishes, so it acts
   * as a repeating 2000 ms timer until cancelled.
   */
  private CountDownTimer mCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 2000) {

    @Override
    public void onTick(long millisUntilFinished) {
      // call a method to do operations after some intervals
      mWarningsCallback.onWarningThresholdTimePassed();
    }

    @Override
    public void onFinish() {

    }
  };

  public void startTimer() {
    mIsTimerStarted = true;
    mCountDownTimer.start();
  }

  public void stopTimer() {
    mIsTimerStarted = false;
    mCountDownTimer.cancel();
  }

  public boolean isTimerStarted() {
    return mIsTimerStarted;
  }

  /**
   * Set this before startTimer, because onTick calls the listener without checking for null.
   */
  public void setTimeListener(WarningsCallback warningsCallback) {
    mWarningsCallback = warningsCallback;
  }
}

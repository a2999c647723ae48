/*
 * Runs a fixed eight-minute countdown that ticks once per second, records the milliseconds left on
 * each tick, and notifies a TimeCallback when the count reaches zero. Callers set the listener,
 * then start and optionally stop the timer. Other code polls the running, started and
 * remaining-time values, which live in volatile fields behind synchronized getters.
 */
package com.fennera.presentation.tracking.managers;

import android.os.CountDownTimer;

import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.tracking.intefraces.TimeCallback;

public class TripTimer {
    private static final String TAG  = TripTimer.class.getSimpleName();

    public static final long DEFAULT_LAST_LOC_TIME_VALUE = -1;

    private volatile long mTimeLeft;
    private volatile boolean mIsTimerRunning;
    private volatile boolean mWasTimerStarted;

    private TimeCallback mTimeCallback;

    /**
     * The countdown is 8 * 60 * 1000 = 480,000 ms with a 1,000 ms tick, so mTimeLeft steps down
     * roughly one second at a time from about 479,000.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(8 * 60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            mTimeLeft = millisUntilFinished;

            Logger.d(TAG, "on timer tick, seconds until finished: " + millisUntilFinished/1000);
        }

        @Override
        public void onFinish() {
            mTimeLeft = 0;
            mIsTimerRunning = false;
            // setTimeListener must have been called before the countdown ends, because the
            // callback is invoked here without a null check.
            mTimeCallback.onTimeThresholdPassed();

            Logger.d(TAG, "timer finished");
        }
    };

    public void setTimeListener(TimeCallback timeCallback) {
        mTimeCallback = timeCallback;
    }

    public void startTimer() {
        mIsTimerRunning = true;
        mWasTimerStarted = true;
        mCountDownTimer.start();
    }

    public void stopTimer() {
        if(!mIsTimerRunning) {
            return;
        }
        // Stopping leaves mTimeLeft at its last tick value and leaves mWasTimerStarted true.
        mIsTimerRunning = false;
        mCountDownTimer.cancel();
    }

    public synchronized long getTimeLeft() {
        return mTimeLeft;
    }

    public synchronized boolean isTimerRunning() {
        return mIsTimerRunning;
    }

    public synchronized boolean wasTimerStarted() {
        return mWasTimerStarted;
    }
}

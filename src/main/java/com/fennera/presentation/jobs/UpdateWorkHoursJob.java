/*
 * Pushes edited work hours to the backend after an optional delay and, once the update succeeds,
 * restarts the tracker scheduler service. Callers construct it, call setWorkHours, then enqueue
 * it; without work hours onRun does nothing.
 */
package com.fennera.presentation.jobs;

import android.content.Context;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.services.TrackerSchedulerService;

public class UpdateWorkHoursJob extends Job {
    private static final int PRIORITY = 1;

    protected final String TAG = getClass().getSimpleName();

    private WorkHours mWorkHours;

    private Context mAppContext;
    private AppDataInteractor mAppDataInteractor;

    public UpdateWorkHoursJob(Context appContext, AppDataInteractor appDataInteractor, long delay) {
        // The delay is in milliseconds, and the single-instance id lets the queue collapse
        // repeated pending updates.
        super(new Params(PRIORITY).requireNetwork().setDelayMs(delay).singleInstanceBy("WorkHoursUpdate"));
        this.mAppContext = appContext;
        this.mAppDataInteractor = appDataInteractor;
    }

    /**
     * Must be set before the job runs; a null value makes onRun a no-op.
     */
    public void setWorkHours(WorkHours workHours) {
        this.mWorkHours = workHours;
    }

    @Override public void onAdded() {

    }

    @Override public void onRun() throws Throwable {
        Log.d(TAG, "onRun...");

        if (mWorkHours != null) {
            // Success and failure arrive through the two callbacks; failures are only logged, so
            // nothing restarts the service in that case.
            mAppDataInteractor.updateWorkHours(mWorkHours, wrapper -> {
                Log.d(TAG, "onRun -> onNext: " + wrapper);
                TrackerSchedulerService.startService(mAppContext, TAG, "onRun");
            }, throwable -> Log.e(TAG, "onRun -> onError: " + throwable.getLocalizedMessage()));
        }
    }

    @Override protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}

/*
 * Holds the JobManager given at construction and hands it out through a synchronized getter.
 */
package com.fennera.presentation.jobs;

import com.birbit.android.jobqueue.JobManager;

public class JobManagerWrap {
    private JobManager mJobManager;


    public JobManagerWrap(JobManager jobManager) {
        this.mJobManager = jobManager;
    }

    public synchronized JobManager get() {
        return mJobManager;
    }
}

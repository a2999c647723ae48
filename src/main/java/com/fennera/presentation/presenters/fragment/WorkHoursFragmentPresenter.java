/*
 * Manages the work-hours screen by checking whether the subscription allows the feature, loading
 * cached purposes and the user's work hours, and saving changes. The loaded work hours are kept in
 * a field, and both update paths edit that same object, so they rely on getUserWorkHours having
 * delivered a value first. Toggling the enabled flag saves through the interactor and starts the
 * tracker scheduler service on success, while editing days queues a background job after clearing
 * pending jobs.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.util.Log;

import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.WorkHoursFragmentContract;
import com.fennera.presentation.jobs.JobManagerWrap;
import com.fennera.presentation.jobs.UpdateWorkHoursJob;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.services.TrackerSchedulerService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkHoursFragmentPresenter extends BaseViewPresenter<WorkHoursFragmentContract.View> implements WorkHoursFragmentContract.Actions {

    private AppDataInteractor mAppDataInteractor;
    private UserInteractor mUserInteractor;
    private JobManagerWrap mJobManagerWrap;


    /**
     * The last work hours received while the view was attached, replaced by the server's answer
     * after a toggle; null until a load arrives.
     */
    private WorkHours mWorkHours;


    public WorkHoursFragmentPresenter(Context context,
                                      JobManagerWrap jobManagerWrap,
                                      AppDataInteractor appDataInteractor,
                                      UserInteractor userInteractor) {
        super(context);
        this.mJobManagerWrap = jobManagerWrap;
        this.mAppDataInteractor = appDataInteractor;
        this.mUserInteractor = userInteractor;
    }

    /**
     * A true answer also calls onWorkHoursFeatureAllowed here; a failed check counts as
     * disallowed.
     */
    @Override
    public void checkIsWorkHoursFeatureAllowed() {
        mUserInteractor.checkUserSubscription(subscribed -> {
            if(isViewAttached()) {
                if (!subscribed) {
                    mView.onWorkHoursFeatureDisallowed();
                } else {
                    mView.onWorkHoursFeatureAllowed();
                }
            }
        }, throwable -> {
            if(isViewAttached()) {
                mView.onWorkHoursFeatureDisallowed();
            }
        });
    }

    @Override
    public void getUserPurposes() {
        mAppDataInteractor.getPurposesFromCache(purposes -> {
            if(isViewAttached()) {
                mView.setUserPurposes(purposes);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getUserWorkHours() {
        mAppDataInteractor.getWorkHours(workHours -> {
            if(isViewAttached()) {
                mWorkHours = workHours;
                mView.setUserWorkHours(workHours);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void updateWorkHoursEnable(boolean isEnabled) {

        mView.showLoading();

        // Pending jobs are cleared on a new single thread that shuts down after its one task, so
        // the clear runs apart from the caller and is not awaited before the save below.
        ExecutorService clearExecutor = Executors.newSingleThreadExecutor();
        clearExecutor.execute(() -> mJobManagerWrap.get().clear());
        clearExecutor.shutdown();

        // If no work hours have been loaded, nothing is sent; loading is hidden and a fixed
        // message is shown.
        if(mWorkHours != null) {
            mWorkHours.setEnabled(isEnabled);

            mAppDataInteractor.updateWorkHours(mWorkHours, biWrapper -> {
                if(isViewAttached()) {
                    mWorkHours = biWrapper.getData2();
                    mView.setUserWorkHours(biWrapper.getData2());
                    mView.onWorkHoursStateUpdated();
                    mView.hideLoading();
                }
                // The scheduler service starts after every successful save, even once the view is
                // gone, because this call sits outside the attach check.
                TrackerSchedulerService.startService(mAppContext, TAG, "updateWorkHoursEnable");
            }, throwable -> {
                if(isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getMessage());
                    mView.onWorkHoursStateUpdated();
                }
            });
        } else {
            mView.hideLoading();
            mView.showSnackBarError("Work Hours update fail");
        }
    }

    @Override
    public void updateWorkHours(List<Day> days, boolean isEnabled) {
        Log.d(TAG, "updateWorkHours...");

        // Clearing jobs, editing the stored work hours and queuing the update job all run in order
        // on one new thread, so the job is added only after the clear. This path shows no loading
        // state and reports no result to the view.
        ExecutorService updateExecutor = Executors.newSingleThreadExecutor();
        updateExecutor.execute(() -> {
            mJobManagerWrap.get().clear();

            mWorkHours.setDays(days);
            mWorkHours.setEnabled(isEnabled);

            UpdateWorkHoursJob job = new UpdateWorkHoursJob(mAppContext, mAppDataInteractor, 3000);
            job.setWorkHours(mWorkHours);
            mJobManagerWrap.get().addJobInBackground(job);
        });
        updateExecutor.shutdown();
    }
}

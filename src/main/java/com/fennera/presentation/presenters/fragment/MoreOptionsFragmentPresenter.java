/*
 * Presenter for the more-options screen: it fills the view's purpose adapter from cached purposes
 * and saves an edited trip through the trips interactor. Both calls are asynchronous, and each
 * callback acts only while isViewAttached() holds. A successful trip update posts
 * UpdateExpenseEvent(true) on the default EventBus, hides the spinner and then calls
 * onTripUpdated.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.entities.network.Trip;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.presentation.contracts.fragment.MoreOptionsFragmentContract;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.presenters.BaseViewPresenter;

import org.greenrobot.eventbus.EventBus;

public class MoreOptionsFragmentPresenter
        extends BaseViewPresenter<MoreOptionsFragmentContract.View>
        implements MoreOptionsFragmentContract.Actions {
    private AppDataInteractor mAppDataInteractor;
    private TripsInteractor mTripsInteractor;

    public MoreOptionsFragmentPresenter(Context context, AppDataInteractor appDataInteractor, TripsInteractor tripsInteractor) {
        super(context);
        mAppDataInteractor = appDataInteractor;
        mTripsInteractor = tripsInteractor;
    }

    @Override
    public void getPurposesDb() {
        // Reads purposes from the interactor's cache. Failures go to the base class's default
        // error action instead of a handler here.
        mAppDataInteractor.getPurposesFromCache(userPurposes -> {
            if (isViewAttached()) {
                mView.setPurposeAdapter(userPurposes);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void updateTrip(final Trip tripToUpdate) {
        // The spinner is shown without an attach check, so this must be called while the view is
        // attached.
        mView.showLoading();

        mTripsInteractor.updateTrip(tripToUpdate, trip -> {
            if (isViewAttached()) {
                // The event is posted only inside the attach check, so an update that finishes
                // after the view detaches reaches no subscriber.
                EventBus.getDefault().post(new UpdateExpenseEvent(true));
                mView.hideLoading();
                mView.onTripUpdated();
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }
}

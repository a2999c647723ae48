/*
 * Presenter for the garage screen, which lists the user's vehicles. It has three loaders that
 * differ only in the interactor method they call (getVehicles, the cache or the API), and all
 * three hand the list to updateAdapter. Update and delete show a spinner, call the interactor and
 * then post UpdateVehiclesListEvent(true) on the default EventBus. That post comes before the
 * attach check, so subscribers reload even after this view has detached.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.entities.network.Vehicle;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.fragment.MyGarageFragmentContract;
import com.fennera.presentation.events.UpdateVehiclesListEvent;
import com.fennera.presentation.presenters.BaseViewPresenter;

import org.greenrobot.eventbus.EventBus;

public class MyGarageFragmentPresenter
        extends BaseViewPresenter<MyGarageFragmentContract.View>
        implements MyGarageFragmentContract.Actions {
    private AppDataInteractor mAppDataInteractor;

    public MyGarageFragmentPresenter(Context context, AppDataInteractor appDataInteractor) {
        super(context);
        mAppDataInteractor = appDataInteractor;
    }

    @Override
    public void getUserVehicles() {
        // How getVehicles picks its source is up to the interactor; this presenter only forwards
        // the result.
        mAppDataInteractor.getVehicles(vehicles -> {
            if (isViewAttached()) {
                mView.updateAdapter(vehicles);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getUserVehiclesFromDb() {
        mAppDataInteractor.getVehiclesFromCache(vehicles -> {
            if (isViewAttached()) {
                mView.updateAdapter(vehicles);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getUserVehiclesFromServer() {
        mAppDataInteractor.getVehiclesFromAPI(vehicles -> {
            if (isViewAttached()) {
                mView.updateAdapter(vehicles);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void updateVehicle(final Vehicle vehicleToUpdate) {
        // Shown without an attach check; the caller must have the view attached.
        mView.showLoading();

        mAppDataInteractor.updateVehicle(vehicleToUpdate, vehicle -> {
            // Posted before the attach check, so a list refresh is signalled even when this view
            // is gone.
            EventBus.getDefault().post(new UpdateVehiclesListEvent(true));
            if (isViewAttached()) {
                mView.hideLoading();
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    @Override
    public void deleteVehicle(long vehicleId) {
        mView.showLoading();

        // On success only the spinner is hidden here; the list changes only when some subscriber
        // reloads in response to the event.
        mAppDataInteractor.deleteVehicle(vehicleId, deleted -> {
            EventBus.getDefault().post(new UpdateVehiclesListEvent(true));
            if (isViewAttached()) {
                mView.hideLoading();
            }
        }, throwable -> {
            // Failure also posts the refresh event, so subscribers reload either way. Only this
            // path adds a snackbar with the error message.
            EventBus.getDefault().post(new UpdateVehiclesListEvent(true));
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }
}

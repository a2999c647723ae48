/*
 * Drives the add and edit vehicle screen. It saves a new vehicle or updates an existing one
 * through AppDataInteractor, loads a vehicle by id to prefill the form, and checks that the make
 * field is filled in. Save and update follow the same steps: show loading and call the interactor.
 * On success they broadcast UpdateVehiclesListEvent on the default EventBus and hand the result to
 * the view; on failure they hide loading and show the error message.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.util.Log;

import com.fennera.data.entities.network.Vehicle;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AddVehicleFragmentContract;
import com.fennera.presentation.events.UpdateVehiclesListEvent;
import com.fennera.presentation.presenters.BaseViewPresenter;

import org.greenrobot.eventbus.EventBus;

public class AddVehicleFragmentPresenter extends BaseViewPresenter<AddVehicleFragmentContract.View> implements AddVehicleFragmentContract.Actions {

    private AppDataInteractor mAppDataInteractor;

    public AddVehicleFragmentPresenter(Context context, AppDataInteractor appDataInteractor) {
        super(context);
        mAppDataInteractor = appDataInteractor;
    }

    @Override
    public void saveVehicle(Vehicle vehicle) {
        Log.d(TAG, "saveVehicle -> " + vehicle);
        // This call has no attachment check, so saveVehicle expects a view to be attached when it
        // is called. The callbacks below check again because the view may detach before the
        // interactor answers.
        mView.showLoading();
        mAppDataInteractor.addVehicle(vehicle, createdVehicle -> {
            // The event is posted before the attachment check, so vehicle lists elsewhere are told
            // to refresh even if this screen has already gone.
            EventBus.getDefault().post(new UpdateVehiclesListEvent(false));
            if (isViewAttached()) {
                mView.hideLoading();
                mView.onVehicleCreated(createdVehicle);
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    @Override
    public void updateVehicle(Vehicle vehicle) {
        Log.d(TAG, "updateVehicle -> " + vehicle);
        mView.showLoading();
        // Mirrors saveVehicle, except that success hands the result to onVehicleUpdated instead of
        // onVehicleCreated.
        mAppDataInteractor.updateVehicle(vehicle, updatedVehicle -> {
            EventBus.getDefault().post(new UpdateVehiclesListEvent(false));
            if (isViewAttached()) {
                mView.hideLoading();
                mView.onVehicleUpdated(updatedVehicle);
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    @Override
    public boolean checkDataFromField(String carMake) {
        // Only emptiness is checked. "" fails and shows a snackbar, while a blank string such as "
        // " passes.
        if (carMake.isEmpty()){
            mView.showSnackBarError(mAppContext.getString(R.string.fill_car_make));
            return false;
        }
        return true;
    }

    @Override
    public void getUserVehicleById(long id) {
        mAppDataInteractor.getVehicleById(id, vehicle
                -> {
            if (isViewAttached()) {
                mView.fillUiFromData(vehicle);
            }
        }, getDefaultOnErrorAction());
    }
}

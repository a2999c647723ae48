/*
 * Presenter for the add-vehicle screen that only forwards the context to the base class, which
 * supplies all of its view tracking.
 */
package com.fennera.presentation.presenters.activity;

import android.content.Context;

import com.fennera.presentation.contracts.activity.AddVehicleActivityContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class AddVehicleActivityPresenter extends BaseViewPresenter<AddVehicleActivityContract.View> implements AddVehicleActivityContract.Actions {

    public AddVehicleActivityPresenter(Context context) {
        super(context);
    }
}

/*
 * Checks a location the user entered and, if it passes, sends it to the server as a user update
 * that holds a one-element location list. saveLocation runs getStatus first. A result of "Ok"
 * starts the loading state and the update, while any other result is a localized message shown in
 * a snack bar. In the update callbacks the view is touched only while it is still attached, and
 * loading is hidden on both success and failure.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.entities.network.CreateTripLocationBody;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AddMyLocationFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddMyLocationFragmentPresenter
        extends BaseViewPresenter<AddMyLocationFragmentContract.View>
        implements AddMyLocationFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public AddMyLocationFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void saveLocation(LocationAddress locationAddress) {
        String status = getStatus(locationAddress);
        // The literal "Ok" marks success, and every other string from getStatus is error text to
        // show as it is.
        if (status.equals("Ok")) {
            mView.showLoading();
            // Newlines in the address become spaces before sending, e.g. "line1\nline2" becomes
            // "line1 line2".
            locationAddress.setAddress(locationAddress.getAddress().replace("\n", " "));
            List<LocationAddress> locationAddressList = new ArrayList<>();
            locationAddressList.add(locationAddress);
            // The server update takes a list, so the single location is wrapped in a one-element
            // list inside the request body.
            UserRequestBody<CreateTripLocationBody> body
                    = new UserRequestBody<>(new CreateTripLocationBody<>(locationAddressList));
            mUserInteractor.updateUser(body, user -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.onMyLocationsUpdated();
                }
            }, throwable -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getLocalizedMessage());
                }
            });
        } else {
            mView.showSnackBarError(status);
        }
    }

    /**
     * Checks run in order: null location or both coordinates zero, then empty address, then empty
     * name, and the first failure picks the message. A point at exactly lat 0 and lon 0 counts as
     * no location, while lat 0 with lon 5 passes.
     */
    private String getStatus(LocationAddress locationAddress) {
        if (locationAddress != null
                && (locationAddress.getLat() != 0 || locationAddress.getLon() != 0)) {
            if (locationAddress.getAddress().isEmpty()) {
                return mAppContext.getString(R.string.address_cannot_be_empty);
            }
            if (locationAddress.getName().isEmpty()) {
                return mAppContext.getString(R.string.location_name_cannot_be_empty);
            }
        } else {
            return mAppContext.getString(R.string.current_address_doesnt_exist);
        }
        return "Ok";
    }
}

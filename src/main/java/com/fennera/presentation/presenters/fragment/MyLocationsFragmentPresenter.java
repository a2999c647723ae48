/*
 * Presenter for the saved-locations screen. It fetches the user, sorts the user's locations with
 * Collections.sort (LocationAddress's natural order) and passes them to the view. To remove a
 * location it sends a user update whose body holds one RemoveAddressModel built from the address
 * id and true. The updated user that comes back supplies the new list, sorted the same way.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.entities.network.CreateTripLocationBody;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.RemoveAddressModel;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.MyLocationsFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyLocationsFragmentPresenter
        extends BaseViewPresenter<MyLocationsFragmentContract.View>
        implements MyLocationsFragmentContract.Actions {
    private UserInteractor mUserInteractor;

    public MyLocationsFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void getLocations() {
        mUserInteractor.getUser(user -> {
            List<LocationAddress> userLocations = user.getLocations();

            // Sorts in place the list the user object returned, before the attach check, so the
            // reordering happens even if the view has gone.
            Collections.sort(userLocations);

            if (isViewAttached()) {
                mView.updateListData(userLocations);
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    @Override
    public void removeLocation(final LocationAddress locationAddress) {
        // Shown without an attach check; the view must be attached when removal starts.
        mView.showLoading();

        List<RemoveAddressModel> removeAddressList = new ArrayList<>();
        // A one-element list: the address id plus a true flag. It is then nested as
        // CreateTripLocationBody inside UserRequestBody to form the update payload.
        removeAddressList.add(new RemoveAddressModel(locationAddress.getId(), true));

        UserRequestBody<CreateTripLocationBody<RemoveAddressModel>> requestBody = new UserRequestBody<>(new CreateTripLocationBody<>(removeAddressList));

        mUserInteractor.updateUser(requestBody, user -> {
            if (isViewAttached()) {
                mView.hideLoading();

                List<LocationAddress> userLocations = user.getLocations();

                // Same ordering as getLocations, so the list looks the same whichever call
                // refreshed it.
                Collections.sort(userLocations);

                mView.updateListData(userLocations);
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                // Uses getLocalizedMessage where getLocations uses getMessage. For a plain
                // Throwable both return the same text unless a subclass overrides the localized
                // one.
                mView.showSnackBarError(throwable.getLocalizedMessage());
            }
        });
    }
}

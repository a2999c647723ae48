/*
 * Presenter for the main screen that hands work to the trips and user interactors and only logs
 * their results. generateTestTrip asks the trips interactor for a generated trip and posts a
 * trip-completed notification from it. updateUserSubscription turns a billing purchase into a plan
 * name and receipt and sends them to the user interactor. Neither method reads or updates the
 * view.
 */
package com.fennera.presentation.presenters.activity;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.MainActivityContract;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.NotificationUtils;

public class MainActivityPresenter extends BaseViewPresenter<MainActivityContract.View> implements MainActivityContract.Actions {

    private UserInteractor mUserInteractor;
    private TripsInteractor mTripsInteractor;

    public MainActivityPresenter(Context context, UserInteractor userInteractor, TripsInteractor tripsInteractor) {
        super(context);

        mUserInteractor = userInteractor;
        mTripsInteractor = tripsInteractor;
    }

    @Override
    public void generateTestTrip() {
        Logger.d(TAG, "generateTestTrip...");

        mTripsInteractor.generateTestTrip(
                wrap -> {
                    Logger.d(TAG, "generateTestTrip -> Next: trip: " + wrap.getData2());

                    // getData1 and the id from getData2 come from the generated result; the
                    // remaining notification arguments are fixed literals rather than values taken
                    // from the trip.
                    NotificationUtils.sendTripCompletedNotification(mAppContext, wrap.getData1(), wrap.getData2().getId(),
                            "TripEnd", "10.0", 9.99);
                },
                throwable -> Logger.e(TAG, "generateTestTrip -> Error: " + throwable.getMessage())
        );

    }

    @Override
    public void updateUserSubscription(Purchase purchase) {
        Logger.d(TAG, "updateUserSubscription -> purchaseData: " + purchase);

        String receipt = purchase.getPurchaseToken();
        String sku = purchase.getSku();
        String plan = "";

        // Only these two SKUs are mapped, to monthly or annual; any other SKU keeps the initial
        // plan value and is still sent along with its receipt.
        if (sku.equals("com.fennera.milecatcherpro.monthly.paid")) {
            plan = "monthly";
        } else if (sku.equals("com.fennera.milecatcherpro.annual.paid")) {
            plan = "annual";
        }

        Logger.d(TAG, "updateUserSubscription -> receipt: " + receipt);
        Logger.d(TAG, "updateUserSubscription -> sku: " + sku);
        Logger.d(TAG, "updateUserSubscription -> plan: " + plan);

        // Both outcomes are only logged, so the screen gets no success or error feedback from this
        // call.
        mUserInteractor.updateUserSubscription(plan, receipt,
                newUser -> {
                    Logger.d(TAG, "updateUserSubscription -> Next -> user: " + newUser);
                },
                throwable -> {
                    Logger.d(TAG, "updateUserSubscription -> Error: " + throwable.getLocalizedMessage());
                }
        );
    }
}

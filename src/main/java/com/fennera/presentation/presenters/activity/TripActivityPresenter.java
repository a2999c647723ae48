/*
 * Presenter for the trip screen that reclassifies a trip under a new purpose. Trips live in four
 * in-memory providers, chosen by the autoclassify flag and the trip type. updateTripPurpose
 * removes the trip from its current provider, changes its fields and expense, then sends it to the
 * trips interactor. If the update fails, it restores the old fields and puts the trip back into
 * the old provider.
 */
package com.fennera.presentation.presenters.activity;

import android.content.Context;

import com.fennera.data.entities.network.MileageRange;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.TripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.presentation.contracts.activity.TripActivityContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

import java.util.List;

public class TripActivityPresenter extends BaseViewPresenter<TripActivityContract.View> implements TripActivityContract.Actions {

    private UnclassifiedTripsProvider mUnclassifiedTripsProvider;
    private PersonalTripsProvider mPersonalTripsProvider;
    private BusinessTripsProvider mBusinessTripsProvider;
    private AutoClassifiedTripsProvider mAutoClassifiedTripsProvider;

    private TripsInteractor mTripsInteractor;

    public TripActivityPresenter(Context context, TripsInteractor tripsInteractor,
                                 UnclassifiedTripsProvider unclassifiedTripsProvider, PersonalTripsProvider personalTripsProvider,
                                 BusinessTripsProvider businessTripsProvider, AutoClassifiedTripsProvider autoClassifiedTripsProvider) {

        super(context);

        mTripsInteractor = tripsInteractor;
        mUnclassifiedTripsProvider = unclassifiedTripsProvider;
        mPersonalTripsProvider = personalTripsProvider;
        mBusinessTripsProvider = businessTripsProvider;
        mAutoClassifiedTripsProvider = autoClassifiedTripsProvider;
    }

    @Override
    public void updateTripPurpose(Trip trip, Purpose purpose, String tripsTabType) {
        // Unlike the callbacks, this call does not check isViewAttached, so a view must be
        // attached when the method runs.
        mView.showLoading();

        // The previous values are saved before anything changes, so the error callback can restore
        // the trip and find its old provider.
        long tripPrevId = trip.getId();
        boolean tripPrevAutoclassify = trip.isAutoclassify();
        long tripPrevPurposeId = trip.getPurposeId();
        String tripPrevType = trip.getTripType();
        double tripPrevExpense = trip.getExpense();

        //Remove from previous provider
        TripsProvider prevProvider = getTripsProviderByTrip(tripPrevAutoclassify, tripPrevType);
        // The trip leaves its old provider before the update completes; on success it is added to
        // no provider here and is only handed to the view.
        prevProvider.removeTripById(tripPrevId);

        trip.setAutoclassify(false);
        trip.setPurposeId(purpose.getId());
        trip.setTripType(purpose.getType());

        List<MileageRange> ratesMileRange = purpose.getRate().getMileageRanges();
        // Only the first mileage range's rate is used, so the purpose needs at least one range.
        // Example: a distance of 12.5 at a rate of 0.5 gives an expense of 6.25.
        trip.setExpense(trip.getDistance() * ratesMileRange.get(0).getRate());

        mTripsInteractor.updateTrip(trip,
                tripUpdated -> {
                    if (isViewAttached()) {
                        mView.hideLoading();
                        mView.onTripUpdated(trip);
                    }
                },
                throwable -> {
                    trip.setAutoclassify(tripPrevAutoclassify);
                    trip.setPurposeId(tripPrevPurposeId);
                    trip.setTripType(tripPrevType);
                    trip.setExpense(tripPrevExpense);

                    // The saved flag and type select the same provider the trip was removed from,
                    // and replaceOrAddTrip puts it back there.
                    getTripsProviderByTrip(tripPrevAutoclassify, tripPrevType).replaceOrAddTrip(trip);

                    if (isViewAttached()) {
                        mView.hideLoading();
                        mView.showSnackBarError(throwable.getMessage());
                    }
                }
        );
    }

    private TripsProvider getTripsProviderByTrip(Trip trip) {
        return getTripsProviderByTrip(trip.isAutoclassify(), trip.getTripType());
    }

    /**
     * An autoclassified trip goes to the auto-classified provider whatever its type. Otherwise
     * Unclassified and Personal (case ignored) pick their own providers, and every other type
     * falls to business. tripType must be non-null when the flag is false.
     */
    private TripsProvider getTripsProviderByTrip(boolean isAutoclassify, String tripType) {
        TripsProvider provider = mAutoClassifiedTripsProvider;

        if (!isAutoclassify) {
            if (tripType.equalsIgnoreCase("Unclassified")) {
                provider = mUnclassifiedTripsProvider;
            } else if (tripType.equalsIgnoreCase("Personal")) {
                provider = mPersonalTripsProvider;
            } else {
                provider = mBusinessTripsProvider;
            }
        }

        return provider;
    }

    /**
     * Same mapping as getTripsProviderByTrip, but returns a tab name: a non-autoclassified trip of
     * type "personal" gives "Personal", and any autoclassified trip gives "AutoClassify".
     */
    private String defineTripTabType(Trip trip) {
        String tabType = "AutoClassify";

        if (!trip.isAutoclassify()) {
            if (trip.getTripType().equalsIgnoreCase("Unclassified")) {
                tabType = "Unclassified";
            } else if (trip.getTripType().equalsIgnoreCase("Personal")) {
                tabType = "Personal";
            } else {
                tabType = "Business";
            }
        }

        return tabType;
    }
}

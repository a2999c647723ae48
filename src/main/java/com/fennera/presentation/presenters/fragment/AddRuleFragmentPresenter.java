/*
 * Builds a rule from an existing trip and saves it through the app data interactor. getVehicleDb
 * and getPurposesDb load the cached vehicles and purposes into fields and hand them to the view.
 * The view's spinners show the labels made by the two setDataFor...Spinner methods. saveRule then
 * maps the chosen spinner positions back to ids through those same lists. The rule copies the
 * trip's notes, expenses and addresses, and takes its start and stop coordinates from the trip's
 * encoded polyline.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.fragment.AddRuleFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddRuleFragmentPresenter extends BaseViewPresenter<AddRuleFragmentContract.View>
        implements AddRuleFragmentContract.Actions {

    private AppDataInteractor mAppDataInteractor;
    /**
     * These start empty and are replaced whole by the cached lists once loaded. The spinner
     * positions given to saveRule index them.
     */
    private List<Purpose> mPurposes;
    private List<Vehicle> mVehicles;

    public AddRuleFragmentPresenter(Context context, AppDataInteractor appDataInteractor) {
        super(context);
        mAppDataInteractor = appDataInteractor;
        mPurposes = new ArrayList<>();
        mVehicles = new ArrayList<>();
    }

    @Override
    public void saveRule(Trip trip, boolean isReturnTrips, int vehiclePosition, int purposePosition) {
        mView.showLoading();
        // vehiclePosition and purposePosition are spinner positions, not entity ids. They index
        // mVehicles and mPurposes, so both lists must already be loaded, or get throws.
        long vehicleId = mVehicles.get(vehiclePosition).getId();
        long purposeId = mPurposes.get(purposePosition).getId();
        Rule rule = new Rule();
        rule.setReturnTrips(isReturnTrips);
        rule.setVehicleId(vehicleId);
        rule.setPurposeId(purposeId);
        rule.setNotes(trip.getNotes());
        rule.setParkingExpense(trip.getParkingExpense());
        rule.setTollExpense(trip.getTollExpense());
        // PolyUtil.decode turns the encoded polyline into points. The first point becomes the
        // rule's start and the last its stop, so a one-point polyline gives the same start and
        // stop, and an empty one makes get(0) throw.
        List<LatLng> points = PolyUtil.decode(trip.getPolyline());
        rule.setLatStart(points.get(0).latitude);
        rule.setLonStart(points.get(0).longitude);
        rule.setLatStop(points.get(points.size() - 1).latitude);
        rule.setLonStop(points.get(points.size() - 1).longitude);
        rule.setDepartureAddress(trip.getDepartureAddress());
        rule.setDestinationAddress(trip.getDestinationAddress());

        // The vehicle and purpose ids are set on the rule and are also passed as separate
        // arguments. On success the view gets the saved trip through onRuleCreated, and in either
        // case loading is hidden only if a view is attached.
        mAppDataInteractor.saveNewRuleForTrip(trip, rule, vehicleId, purposeId, savedTrip -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.onRuleCreated(savedTrip);
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    @Override
    public void getVehicleDb() {
        mAppDataInteractor.getVehiclesFromCache(vehicles -> {
            // The field is assigned before the attached check, so a later saveRule still sees the
            // loaded list even if the view was detached when it arrived.
            mVehicles = vehicles;
            if (isViewAttached()) mView.setVehicles(mVehicles);
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getPurposesDb() {
        mAppDataInteractor.getPurposesFromCache(purposes -> {
            // As with vehicles, the purpose list is stored regardless of view state, and load
            // errors go to the default error action.
            mPurposes = purposes;
            if (isViewAttached()) mView.setPurposes(mPurposes);
        }, getDefaultOnErrorAction());
    }

    @Override
    public List<String> setDataForPurposeSpinner(List<Purpose> purposeList) {
        List<String> purposesValues = new ArrayList<>();
        if (purposeList.size() != 0) {
            for (Purpose purpose : purposeList) {
                purposesValues.add(purpose.getName());
            }
        }
        return purposesValues;
    }

    @Override
    public List<String> setDataForVehicleSpinner(List<Vehicle> vehicleList) {
        List<String> vehiclesValues = new ArrayList<>();
        if (vehicleList.size() != 0) {
            for (Vehicle vehicle : vehicleList) {
                vehiclesValues.add(vehicle.getNickname());
            }
        }
        return vehiclesValues;
    }
}

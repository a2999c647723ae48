/*
 * Loads and changes the user's vehicles, purposes, rules, work hours, reports and trips by
 * chaining RxJava Flowables across three layers: in-memory providers, DB use cases and API use
 * cases. Write methods follow one path: an internet check, then the auth token, then the API call,
 * then a check of the response body, then a DB write, then an update of the provider. The provider
 * is touched only after the DB write succeeds. Combined reads concat a cache source with a private
 * API flowable that refreshes the DB and provider, and turns failures into silence rather than
 * errors. Every public method subscribes itself on the io scheduler and delivers to the Next/Error
 * callbacks on the Android main thread.
 */
package com.fennera.domain.interactors.implementations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.CreatePurpose;
import com.fennera.data.entities.network.CreatePurposeRequestBody;
import com.fennera.data.entities.network.CreateReportRequestBody;
import com.fennera.data.entities.network.CreateRuleRequestBody;
import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.PurposeRequestBody;
import com.fennera.data.entities.network.Report;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.RulesResponseBody;
import com.fennera.data.entities.network.TimeRange;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripRequestBody;
import com.fennera.data.entities.network.UpdatePurpose;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.entities.network.VehicleCreate;
import com.fennera.data.entities.network.VehicleResponseBody;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.errors.throwable.ApiThrowable;
import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.RulesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.TripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.data.usecaces.api.PurposesAPIUC;
import com.fennera.data.usecaces.api.ReportAPIUC;
import com.fennera.data.usecaces.api.RulesAPIUC;
import com.fennera.data.usecaces.api.TripsAPIUC;
import com.fennera.data.usecaces.api.VehiclesAPIUC;
import com.fennera.data.usecaces.api.WorkHoursAPIUC;
import com.fennera.data.usecaces.realm.PurposesDBUC;
import com.fennera.data.usecaces.realm.RulesDBUC;
import com.fennera.data.usecaces.realm.TripsDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;
import com.fennera.data.usecaces.realm.WorkHoursDBUC;
import com.fennera.domain.R;
import com.fennera.domain.interactors.InteractorUtil;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Callers never get a stream back. Each public method builds a chain, subscribes it through the
 * base class's createSubscriber, and reports the outcome only through the Next and Error
 * callbacks. The initial request count (1 or 2) sets how many values a caller can receive.
 */
public class AppDataInteractorImpl extends BaseInteractorImpl implements AppDataInteractor {

    /**
     * Gives each API call its auth token through getAuthTokenFlowable. updateWorkHours also reads
     * the user from its flowable.
     */
    private UserProvider mUserProvider;
    /**
     * Holds the purposes the app currently shows. setRulesPurposeName and setSingleRulePurposeName
     * read it synchronously through get(), so rule purpose names reflect whatever it holds at that
     * moment.
     */
    private PurposesProvider mPurposesProvider;
    /**
     * The four trip providers are chosen by getTripsProviderByTrip, which decides which list a
     * saved trip belongs to.
     */
    private UnclassifiedTripsProvider mUnclassifiedTripsProvider;
    private PersonalTripsProvider mPersonalTripsProvider;
    private BusinessTripsProvider mBusinessTripsProvider;
    private AutoClassifiedTripsProvider mAutoClassifiedTripsProvider;
    /**
     * Rule cache. The duplicate check in saveNewRuleForTrip reads it, and the rule methods update
     * it after each DB write.
     */
    private RulesProvider mRulesProvider;
    private VehiclesProvider mVehiclesProvider;

    /**
     * API and DB use cases come in pairs per entity. Chains call the API side first and pass what
     * the server returned to the DB side, so the DB stores server-assigned ids.
     */
    private VehiclesAPIUC mVehiclesAPIUC;
    private VehiclesDBUC mVehiclesDBUC;
    private ReportAPIUC mReportAPIUC;
    private PurposesAPIUC mPurposesAPIUC;
    private PurposesDBUC mPurposesDBUC;
    private RulesAPIUC mRulesAPIUC;
    private RulesDBUC mRulesDBUC;
    private WorkHoursAPIUC mWorkHoursAPIUC;
    private WorkHoursDBUC mWorkHoursDBUC;
    private TripsAPIUC mTripsAPIUC;
    private TripsDBUC mTripsDBUC;

    public AppDataInteractorImpl(Context appContext,
                                 UserProvider userProvider,
                                 PurposesProvider purposesProvider,
                                 UnclassifiedTripsProvider unclassifiedTripsProvider,
                                 PersonalTripsProvider personalTripsProvider,
                                 BusinessTripsProvider businessTripsProvider,
                                 AutoClassifiedTripsProvider autoClassifiedTripsProvider,
                                 RulesProvider rulesProvider,
                                 VehiclesProvider vehiclesProvider,
                                 VehiclesAPIUC vehiclesAPIUC,
                                 VehiclesDBUC vehiclesDBUC,
                                 ReportAPIUC reportAPIUC,
                                 PurposesAPIUC purposesAPIUC,
                                 PurposesDBUC purposesDBUC,
                                 RulesAPIUC rulesAPIUC,
                                 RulesDBUC rulesDBUC,
                                 WorkHoursAPIUC workHoursAPIUC,
                                 WorkHoursDBUC workHoursDBUC,
                                 TripsAPIUC tripsAPIUC,
                                 TripsDBUC tripsDBUC) {
        // mAppContext, used below for the duplicate-rule message, and TAG, used for logging, are
        // not declared in this class and come from the base class.
        super(appContext);

        mUserProvider = userProvider;
        mPurposesProvider = purposesProvider;
        mUnclassifiedTripsProvider = unclassifiedTripsProvider;
        mPersonalTripsProvider = personalTripsProvider;
        mBusinessTripsProvider = businessTripsProvider;
        mAutoClassifiedTripsProvider = autoClassifiedTripsProvider;
        mRulesProvider = rulesProvider;
        mVehiclesProvider = vehiclesProvider;
        mVehiclesAPIUC = vehiclesAPIUC;
        mVehiclesDBUC = vehiclesDBUC;
        mReportAPIUC = reportAPIUC;
        mPurposesAPIUC = purposesAPIUC;
        mPurposesDBUC = purposesDBUC;
        mRulesAPIUC = rulesAPIUC;
        mRulesDBUC = rulesDBUC;
        mWorkHoursAPIUC = workHoursAPIUC;
        mWorkHoursDBUC = workHoursDBUC;
        mTripsAPIUC = tripsAPIUC;
        mTripsDBUC = tripsDBUC;
    }

    /**
     * Emits up to twice: first the cached list, then the list freshly fetched and stored. concat
     * subscribes to the API flowable only after the provider flowable completes. request(2) lets
     * both lists through. If the API part fails or returns nothing, the caller gets only the
     * cached list and no error.
     */
    @Override
    public void getVehicles(Next<List<Vehicle>> next, Error errorCallback) {
        // sortVehicleMapFunction runs on each emission, so both the cached and the fetched list
        // arrive sorted by ascending id.
        Flowable.concat(mVehiclesProvider.getFlowable(),
                getVehiclesAPIFlowable())
                .map(sortVehicleMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(2),
                                next,
                                errorCallback)
                );
    }

    /**
     * Only the provider's list is read, with no network access. request(1) takes just its first
     * emission.
     */
    @Override
    public void getVehiclesFromCache(Next<List<Vehicle>> next, Error errorCallback) {
        mVehiclesProvider.getFlowable()
                .map(sortVehicleMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next,
                                errorCallback)
                );
    }

    /**
     * getVehiclesAPIFlowable turns failures into an empty list and filters it out. An offline
     * device or a failed call therefore calls neither callback, rather than calling errorCallback.
     */
    @Override
    public void getVehiclesFromAPI(Next<List<Vehicle>> next, Error errorCallback) {
        getVehiclesAPIFlowable()
                .map(sortVehicleMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next,
                                errorCallback)
                );
    }

    /**
     * A plain DB lookup, with no network or provider step.
     */
    @Override
    public void getVehicleById(long id, Next<Vehicle> next, Error errorCallback) {
        mVehiclesDBUC.getVehicleById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next,
                                errorCallback)
                );
    }

    /**
     * The vehicle is created on the server first. The DB and provider receive the server's
     * returned copy, not the argument.
     */
    @Override
    public void addVehicle(Vehicle vehicle, Next<Vehicle> next, Error errorCallback) {
        // The boolean from the internet check is not used here. The next step just moves on to the
        // auth token.
        getInternetCheckFlowable(true)
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(new Function<String, Flowable<VehicleResponseBody>>() {
                    @Override
                    public Flowable<VehicleResponseBody> apply(String authToken) throws Exception {
                        // The vehicle is wrapped in a VehicleCreate request body.
                        return mVehiclesAPIUC.addVehicle(authToken, new VehicleCreate(vehicle));
                    }
                })
                .flatMap(vehicleResponseBody -> {
                    Vehicle v;
                    // The assignment inside the condition both null-checks the body's vehicle and
                    // keeps it in v for saving.
                    if (vehicleResponseBody != null && (v = vehicleResponseBody.getVehicle()) != null) {
                        // The server's vehicle is saved, not the argument, so the stored record
                        // carries whatever id and fields the server assigned.
                        return mVehiclesDBUC.saveVehicle(v);
                    }

                    // InteractorUtil turns the server's error list into a throwable. The
                    // subscriber then delivers it to errorCallback.
                    return Flowable.error(InteractorUtil.handleApiError(vehicleResponseBody.getErrors()));
                })
                .flatMap(new Function<Vehicle, Flowable<Vehicle>>() {
                    // The parameter here is the saved vehicle from the DB step; it shadows the
                    // method's vehicle argument.
                    @Override
                    public Flowable<Vehicle> apply(Vehicle vehicle) throws Exception {
                        // The cache is updated only after both the API call and the DB save
                        // succeeded, so a failure earlier leaves the cache untouched.
                        mVehiclesProvider.addVehicle(vehicle);

                        return Flowable.just(vehicle);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> {
                                    subscription.request(1);
                                },
                                next, errorCallback
                        )
                );
    }

    @Override
    public void updateVehicle(Vehicle vehicle, Next<Vehicle> next, Error errorCallback) {
        // Same flow as addVehicle, except the server call is an update addressed by the vehicle's
        // id.
        getInternetCheckFlowable(true)
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    // The id comes from the argument and the full vehicle is sent in a
                    // VehicleResponseBody.
                    return mVehiclesAPIUC.updateVehicle(authToken, vehicle.getId(), new VehicleResponseBody(vehicle));
                })
                .flatMap(vehicleResponseBody -> {
                    Log.d(TAG, "updateVehicle -> vehicleResponseBody:" + vehicleResponseBody);

                    Vehicle v;
                    // A body without a vehicle means the server rejected the update, and its
                    // errors become the stream error.
                    if ((v = vehicleResponseBody.getVehicle()) != null) {
                        return mVehiclesDBUC.saveVehicle(v);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(vehicleResponseBody.getErrors()));
                })
                .flatMap(updatedVehicle -> {
                    // The provider is replaced with the DB's copy after the save.
                    mVehiclesProvider.updateVehicle(updatedVehicle);

                    return Flowable.just(updatedVehicle);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(
                        subscription -> subscription.request(1), next, errorCallback
                ));
    }

    @Override
    public void deleteVehicle(long vehicleId, Next<Boolean> next, Error errorCallback) {
        // The local delete happens only after the server confirms. The provider is updated last.
        getInternetCheckFlowable(true)
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mVehiclesAPIUC.deleteVehicle(authToken, vehicleId);
                })
                .flatMap(response -> {
                    // isSuccessful() judges the HTTP status only, and no body is read.
                    if (response.isSuccessful()) {
                        return mVehiclesDBUC.deleteVehicle(vehicleId);
                    }

                    // A null error list is passed, so the error carries no server-specific detail.
                    return Flowable.error(InteractorUtil.handleApiError(null));
                })
                .flatMap(new Function<Boolean, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(Boolean aBoolean) throws Exception {
                        // The provider entry is removed by id. The DB's boolean result is passed
                        // on to the caller unchanged.
                        mVehiclesProvider.deleteVehicleById(vehicleId);

                        return Flowable.just(aBoolean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(
                        subscription -> subscription.request(1), next, errorCallback
                ));
    }

    @Override
    public void createReport(Report report, Next<Report> next, Error errorCallback) {
        // Reports go to the server only. Nothing is stored in the DB or a provider, and the
        // created report is handed straight to next.
        getInternetCheckFlowable(true)
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mReportAPIUC.createReport(authToken, new CreateReportRequestBody(report));
                })
                .flatMap(createReportResponseBody -> {
                    Report r;
                    // A body without a report is turned into an error from the server's error
                    // list.
                    if ((r = createReportResponseBody.getReport()) != null) {
                        return Flowable.just(r);
                    }
                    return Flowable.error(InteractorUtil.handleApiError(createReportResponseBody.getErrors()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(
                        subscription -> {
                            subscription.request(1);
                        },
                        next, errorCallback
                ));
    }

    @Override
    public void getPurposes(Next<List<Purpose>> next, Error errorCallback) {
        // Same two-emission pattern as getVehicles. Cached purposes come first, then the server
        // list after getPurposesFromAPIFlowable has re-indexed and stored it. Both are sorted by
        // index.
        Flowable.concat(
                mPurposesProvider.getFlowable(),
                getPurposesFromAPIFlowable())
                .map(sortPurposeMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(2),
                                next,
                                errorCallback
                        )
                );
    }

    @Override
    public void getPurposesFromCache(Next<List<Purpose>> next, Error errorCallback) {
        // Reads only the provider and takes its first emission, sorted by index.
        mPurposesProvider.getFlowable()
                .map(sortPurposeMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(1),
                                next,
                                errorCallback
                        )
                );
    }

    @Override
    public void getPurposesById(long id, Next<Purpose> next, Error errorCallback) {
        // DB lookup. A missing or empty purpose becomes an error instead of an empty value.
        mPurposesDBUC.getPurposesById(id)
                .flatMap(purpose -> {
                    // isEmpty() is checked as well as null, so the DB layer may return an empty
                    // Purpose object for a missing id.
                    if (purpose != null && !purpose.isEmpty()) {
                        return Flowable.just(purpose);
                    }

                    // The message is a fixed string, not a localized resource, unlike the
                    // duplicate-rule error further down.
                    return Flowable.error(new ApiThrowable("Purpose not found"));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(1),
                                next, errorCallback

                        )
                );
    }

    /**
     * Produces a single rate number for the purpose. Any missing piece yields 0.0 instead of an
     * error.
     */
    @Override
    public void getRateByPurposeId(long purposeId, Next<Double> next, Error errorCallback) {
        mPurposesDBUC.getPurposesById(purposeId)
                .map(purpose -> {
                    // Each link in the chain is checked before the first range is read. A purpose
                    // with an empty mileage-range list falls through to 0.0.
                    if (purpose != null && !purpose.isEmpty() && purpose.getRate() != null && purpose.getRate().getMileageRanges().size() > 0) {
                        // Only the first mileage range counts. For ranges with rates 0.58 then
                        // 0.50, the result is 0.58.
                        return purpose.getRate().getMileageRanges().get(0).getRate();
                    }
                    return 0.0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(1),
                                next, errorCallback

                        )
                );
    }

    @Override
    public void addPurpose(CreatePurpose purpose, Next<Purpose> next, Error errorCallback) {
        // Creates the purpose on the server, then stores the returned purpose as a user purpose
        // and appends it to the provider.
        getInternetCheckFlowable(true)
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mPurposesAPIUC.addPurpose(authToken, new CreatePurposeRequestBody(purpose));
                })
                .flatMap(purposeResponseBody -> {
                    Purpose p;
                    // No purpose in the body means a server rejection, which becomes an error from
                    // its error list.
                    if ((p = purposeResponseBody.getPurpose()) != null) {
                        return Flowable.just(p);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(purposeResponseBody.getErrors()));
                })
                .flatMap(createdPurpose -> {
                    // The server's purpose, with its assigned id, is what the DB stores.
                    return mPurposesDBUC.addUserPurpose(createdPurpose);
                })
                .map(savedPurpose -> {
                    // The provider receives the DB's saved copy, which is also what next receives.
                    mPurposesProvider.addPurpose(savedPurpose);

                    return savedPurpose;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(1),
                                next, errorCallback

                        )
                );
    }

    /**
     * Sends every cached purpose to the server and replaces the DB and provider with the server's
     * answer. When the connectivity check yields false, the filter drops it and neither callback
     * is called.
     */
    @Override
    public void uploadPurposes(Next<List<Purpose>> next, Error errorCallback) {
        getInternetCheckFlowable(false)
                .filter(aBoolean -> aBoolean)
                .flatMap(aBoolean -> {
                    // zip pairs the first auth token with the first provider list. The zipper
                    // returns the update call itself, so the result is a Flowable of Flowables,
                    // flattened in the next step.
                    return Flowable.zip(
                            mUserProvider.getAuthTokenFlowable(),
                            mPurposesProvider.getFlowable(),
                            (authToken, purposes) -> {
                                List<UpdatePurpose> updatePurposes = new ArrayList<>();
                                // Each cached purpose is converted to an UpdatePurpose, so the
                                // whole cached list is sent in one request.
                                for (Purpose p : purposes) {
                                    updatePurposes.add(new UpdatePurpose(p));
                                }

                                return mPurposesAPIUC.updatePurposes(authToken, new PurposeRequestBody<>(updatePurposes));
                            }
                    );
                })
                .flatMap(purposesResponseBodyFlowable -> purposesResponseBodyFlowable)
                .flatMap(purposesResponseBody -> {
                    List<Purpose> purposes;

                    // A body without a purpose list is a server rejection.
                    if ((purposes = purposesResponseBody.getPurposes()) != null) {

                        return Flowable.just(purposes);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(purposesResponseBody.getErrors()));
                })
                .flatMap(purposes -> {
                    // The DB is updated with the server's list, and the DB's result is passed on.
                    return mPurposesDBUC.updatePurposes(purposes);
                })
                .map(purposes -> {
                    // set replaces the provider's whole list rather than merging.
                    mPurposesProvider.set(purposes);

                    return purposes;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(1),
                                next, errorCallback

                        )
                );
    }

    @Override
    public void updateUserPurposeVisibility(long id, boolean isHidden, Next<Boolean> next, Error errorCallback) {
        // A local-only change with no API call. After the flag is written, the full list is
        // reloaded from the DB so the provider matches it.
        mPurposesDBUC.updateUserPurposeVisibility(id, isHidden)
                .flatMap(aBoolean -> {
                    return mPurposesDBUC.getPurposes();
                })
                .map(purposes -> {
                    mPurposesProvider.set(purposes);

                    // Always emits true once the reload succeeds; the DB step's own boolean is not
                    // passed on.
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(1),
                                next, errorCallback
                        )
                );
    }

    @Override
    public void updateUserPurposeIndexes(List<Purpose> purposes, Next<List<Purpose>> next, Error errorCallback) {
        // Local-only reorder. The DB returns the updated purposes, and they replace the provider's
        // list.
        mPurposesDBUC.updateUserPurposeIndexes(purposes)
                .map(updatedPurposes -> {
                    mPurposesProvider.set(updatedPurposes);

                    return updatedPurposes;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> {
                                    subscription.request(1);
                                },
                                next, errorCallback

                        )
                );
    }

    @Override
    public void deletePurpose(long id, Next<Boolean> next, Error errorCallback) {
        // The server delete must succeed before anything local changes. Then the DB row is removed
        // and the provider reloaded from the DB.
        getInternetCheckFlowable(true)
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mPurposesAPIUC.deletePurpose(authToken, id);
                })
                .flatMap(response -> {
                    // Only the HTTP status is checked; the response body is not read.
                    if (response.isSuccessful()) {
                        return Flowable.just(response);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(null));
                })
                .flatMap(voidResponse -> {
                    return mPurposesDBUC.deleteUserPurpose(id);
                })
                .flatMap(aBoolean -> {
                    // After the delete, the whole purpose list is re-read from the DB rather than
                    // removing one entry from the provider.
                    return mPurposesDBUC.getPurposes();
                })
                .map(purposes -> {
                    mPurposesProvider.set(purposes);

                    // Emits true whatever the DB delete step returned, as long as every step
                    // succeeded.
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(
                                subscription -> subscription.request(1),
                                next, errorCallback

                        )
                );
    }

    /**
     * Fetches purposes from the server, sorts them by their server index, renumbers them, and
     * stores them in the DB and provider. It emits the stored list only if it is non-empty; a
     * failure produces no emission.
     */
    private Flowable<List<Purpose>> getPurposesFromAPIFlowable() {
        return getInternetCheckFlowable(false)
                .filter(aBoolean -> aBoolean)
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mPurposesAPIUC.getPurposes(authToken);
                })
                .flatMap(purposesResponseBody -> {
                    List<Purpose> purposes;

                    if ((purposes = purposesResponseBody.getPurposes()) != null) {

                        return Flowable.just(purposes);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(purposesResponseBody.getErrors()));
                })
                .map(sortPurposeMapFunction())
                .map(purposes -> {
                    // Each index is overwritten with its position, so 2, 5, 9 become 0, 1, 2.
                    // Later sorting and reordering then work on a gap-free sequence.
                    for (int i = 0; i < purposes.size(); i++) {
                        Purpose purpose = purposes.get(i);

                        purpose.setIndex(i);
                    }

                    return purposes;
                })
                .flatMap(purposes -> {

                    return mPurposesDBUC.updatePurposes(purposes);
                })
                .map(purposes -> {
                    // The provider is set before the error and size filters. An empty server list
                    // therefore empties the DB and provider, yet reaches the caller as no
                    // emission.
                    mPurposesProvider.set(purposes);

                    return purposes;
                })
                .onErrorReturn(throwable -> {
                    return new ArrayList<>();
                })
                .filter(purposes -> purposes.size() > 0);
    }

    @Override
    public void getRules(Next<List<Rule>> next, Error errorCallback) {
        // Cache first, then the server. getRulesAPIFlowable(false) fetches only changes since the
        // stored last-update value. Both emissions are sorted by descending id and given purpose
        // names from the purpose cache.
        Flowable.concat(
                mRulesProvider.getFlowable(),
                getRulesAPIFlowable(false))
                .map(sortRulesMapFunction())
                .map(setRulesPurposeName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(2),
                                next,
                                errorCallback
                        )
                );
    }

    @Override
    public void getRulesFromCache(Next<List<Rule>> next, Error errorCallback) {
        // Cache only. Purpose names are filled in from the purpose provider as it stands now.
        mRulesProvider.getFlowable()
                .map(sortRulesMapFunction())
                .map(setRulesPurposeName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next,
                                errorCallback
                        )
                );
    }

    @Override
    public void getRulesFromAPI(Next<List<Rule>> next, Error errorCallback) {
        // Like getRules, but from the server only, and with true passed to the internet check
        // instead of false.
        getRulesAPIFlowable(true)
                .map(sortRulesMapFunction())
                .map(setRulesPurposeName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1),
                        next,
                        errorCallback)
                );
    }

    /**
     * Adds a rule, then assigns the vehicle and purpose to the trip and moves the trip to the
     * provider that matches the server's result. Unlike the other writes, this chain starts from
     * the rule cache and has no internet check.
     */
    @Override
    public void saveNewRuleForTrip(Trip trip, Rule rule, long vehicleId, long purposeId, Next<Trip> next, Error errorCallback) {
        mRulesProvider.getFlowable()
                .flatMap(ruleList -> {
                    // A rule counts as a duplicate when both the departure and destination
                    // addresses are equal to those of a cached rule. A duplicate stops the chain
                    // before any server call.
                    for (Rule r : ruleList) {
                        if (r.getDepartureAddress().equals(rule.getDepartureAddress()) && r.getDestinationAddress().equals(rule.getDestinationAddress())) {
                            // The message comes from string resources, so it is localized.
                            return Flowable.error(new ApiThrowable(mAppContext.getString(R.string.error_rule_already_exist)));
                        }
                    }

                    return Flowable.just(true);
                })
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mRulesAPIUC.addRule(authToken, new CreateRuleRequestBody(rule));
                })
                .flatMap(this::saveAddedRule)
                .map(savedRule -> {
                    mRulesProvider.addRule(savedRule);

                    return savedRule;
                })
                .flatMap(savedRule -> {
                    // The auth token is fetched again for the trip update, since the previous
                    // step's value is the saved rule.
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    // The caller's Trip object is changed here, before the server call, and stays
                    // changed even if the update fails.
                    trip.setVehicleId(vehicleId);
                    trip.setPurposeId(purposeId);

                    return mTripsAPIUC.updateTrip(authToken, trip.getId(), new TripRequestBody(trip));
                })
                .flatMap(tripResponseBody -> {
                    Trip newTrip;
                    if ((newTrip = tripResponseBody.getTrip()) != null) {

                        // The server's version of the trip is saved. It may carry a different type
                        // or classification than the original.
                        return mTripsDBUC.saveTrip(newTrip);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(tripResponseBody.getErrors()));
                })
                .map(savedTrip -> {
                    // The original trip is removed from the provider chosen by its old type and
                    // flag, then the saved trip goes into the provider for its own. A trip that
                    // was Unclassified and comes back Business moves from the unclassified list to
                    // the business list.
                    getTripsProviderByTrip(trip).removeTrip(trip);
                    getTripsProviderByTrip(savedTrip).replaceOrAddTrip(savedTrip);

                    return savedTrip;
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next, errorCallback
                        )
                );

    }

    /**
     * Replaces a rule by deleting it on the server, in the DB and in the provider, then creating
     * it again as new. The delete completes before the add starts, so if the add half fails the
     * rule stays deleted.
     */
    @Override
    public void updateRule(Rule rule, Next<Rule> next, Error errorCallback) {
        //delete old rule

        mUserProvider.getAuthTokenFlowable()
                .flatMap(authToken -> {
                    // The delete response is not inspected. The local delete proceeds whenever the
                    // call emits.
                    return mRulesAPIUC.deleteRule2(authToken, rule.getId());
                })
                .flatMap(userRuleResponseBody -> {
                    return mRulesDBUC.deleteRule(rule.getId());
                })
                .map(aBoolean -> {
                    // The provider removes the rule by object here, while deleteRule removes by
                    // id.
                    mRulesProvider.deleteRule(rule);

                    return aBoolean;
                })

                //add new rule
                .map(aBoolean -> {
                    // Clears the deleted rule's id on the caller's object before it is sent as a
                    // create request.
                    rule.setId(0);
                    return aBoolean;
                })
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mRulesAPIUC.addRule(authToken, new CreateRuleRequestBody(rule));
                })
                .flatMap(this::saveAddedRule)
                .map(savedRule -> {
                    mRulesProvider.addRule(savedRule);

                    return savedRule;
                })
                .map(setSingleRulePurposeName())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next, errorCallback
                        )
                );
    }

    /**
     * Chooses the trip provider from the trip's auto-classify flag and type.
     */
    private TripsProvider getTripsProviderByTrip(Trip trip) {
        return getTripsProviderByTrip(trip.isAutoclassify(), trip.getTripType());
    }

    /**
     * The auto-classify flag takes priority over the type. The type match ignores case, "custom"
     * counts as business, and any other type falls back to unclassified. For example, ("PERSONAL",
     * false) gives the personal provider and ("Business", true) gives the auto-classified
     * provider.
     */
    private TripsProvider getTripsProviderByTrip(boolean autoclassify, String tripType) {
        if (autoclassify) {
            return mAutoClassifiedTripsProvider;
        }

        if (tripType.equalsIgnoreCase("Unclassified")) {
            return mUnclassifiedTripsProvider;
        }

        if (tripType.equalsIgnoreCase("Personal")) {
            return mPersonalTripsProvider;
        }

        if (tripType.equalsIgnoreCase("Business") || tripType.equalsIgnoreCase("custom")) {
            return mBusinessTripsProvider;
        }

        return mUnclassifiedTripsProvider;
    }

    @Override
    public void deleteRule(int ruleId, Next<Boolean> next, Error errorCallback) {
        // Server first, then DB, then provider. The server's response body is not checked before
        // the local delete.
        mUserProvider.getAuthTokenFlowable()
                .flatMap(authToken -> {
                    Log.d(TAG, "deleteRule -> ruleId: " + ruleId);
                    return mRulesAPIUC.deleteRule2(authToken, ruleId);
                })
                .flatMap(userRuleResponseBody -> {
                    return mRulesDBUC.deleteRule(ruleId);
                })
                .map(aBoolean -> {
                    mRulesProvider.deleteRuleById(ruleId);

                    return aBoolean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next, errorCallback
                        )
                );
    }

    @Override
    public void getWorkHours(Next<WorkHours> next, Error errorCallback) {
        // The cache part here is the DB use case, not a provider, since work hours have no
        // provider. Up to two emissions arrive: stored hours, then refreshed hours, with days
        // sorted by week-day index.
        Flowable.concat(
                mWorkHoursDBUC.getWorkHours(),
                getWorkHoursAPIFlowable())
                .map(sortWorkHoursMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(2),
                                next,
                                errorCallback
                        )
                );
    }

    @Override
    public void getWorkHoursFromCache(Next<WorkHours> next, Error errorCallback) {
        // DB only, with days sorted by week-day index.
        mWorkHoursDBUC.getWorkHours()
                .map(sortWorkHoursMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next,
                                errorCallback
                        )
                );
    }

    @Override
    public void updateWorkHours(WorkHours workHours, Next<BiWrapper<User, WorkHours>> next, Error errorCallback) {
        // Sends the hours to the server and stores what the server returns. Next receives the
        // current user together with the stored hours.
        mUserProvider.getAuthTokenFlowable()
                .flatMap(authToken -> {
                    return mWorkHoursAPIUC.updateWorkHours(authToken, workHours);
                })
                .flatMap(serverWorkHours -> {
                    // A null result from the server becomes an error with no server error details.
                    if (serverWorkHours != null) {
                        return Flowable.just(serverWorkHours);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(null));
                })
                .flatMap(serverWorkHours -> {
                    // zip pairs the first user emission with the DB result in a BiWrapper. If
                    // either source emits nothing, next is never called.
                    return Flowable.zip(mUserProvider.getFlowable(), mWorkHoursDBUC.updateWorkHours(serverWorkHours), BiWrapper::new);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        createSubscriber(subscription -> subscription.request(1),
                                next,
                                errorCallback
                        )
                );
    }

    /**
     * Base data Flowable
     */

    private Flowable<List<Vehicle>> getVehiclesAPIFlowable() {
        // Refreshes vehicles from the server into the DB and then the provider. It emits nothing
        // on any failure or on an empty list.
        return getInternetCheckFlowable(false)
                .filter(aBoolean -> {
                    return aBoolean;
                })
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    // The second argument is a fixed timestamp string rather than a stored
                    // last-update value, unlike the rules fetch.
                    return mVehiclesAPIUC.getUserVehicles(authToken, "1970-01-01T03:00:00Z");
                })
                .flatMap(vehiclesResponseBody -> {
                    List<Vehicle> vehicles;
                    // A body without a vehicle list is a server rejection.
                    if ((vehicles = vehiclesResponseBody.getVehicles()) != null) {

                        return Flowable.just(vehicles);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(vehiclesResponseBody.getErrors()));
                })
                .map(vehicles -> {
                    // A missing nickname is built from make and model. Make "Ford" with model
                    // "Focus" gives "Ford Focus", and with no model it gives "Ford". Existing
                    // nicknames are kept.
                    for (Vehicle v :
                            vehicles) {
                        if (TextUtils.isEmpty(v.getNickname())) {
                            if (TextUtils.isEmpty(v.getModel())) {
                                v.setNickname(v.getMake());
                            } else {
                                v.setNickname(v.getMake() + " " + v.getModel());
                            }
                        }
                    }

                    return vehicles;
                })
                .flatMap(vehicles -> {
                    // The DB receives the list with nicknames already filled in.
                    return mVehiclesDBUC.updateVehicles(vehicles);
                })
                .onErrorReturn(throwable -> {
                    return new ArrayList<>();
                })
                .filter(vehicles -> vehicles.size() > 0)
                .map(vehicles -> {
                    mVehiclesProvider.set(vehicles);

                    return vehicles;
                });
    }

    /**
     * Fetches only rule changes since the DB's stored last-update value. The result updates the DB
     * and then the provider. forceRefresh is passed straight to the internet check.
     */
    private Flowable<List<Rule>> getRulesAPIFlowable(boolean forceRefresh) {
        return getInternetCheckFlowable(forceRefresh)
                .filter(aBoolean -> aBoolean)
                .flatMap(aBoolean -> {
                    // zip takes the first token and the first last-update value and turns them
                    // into the API call. The result is a nested Flowable, flattened in the next
                    // step.
                    return Flowable.zip(mUserProvider.getAuthTokenFlowable(),
                            mRulesDBUC.getUserRuleLastUpdate(),
                            new BiFunction<String, String, Flowable<RulesResponseBody>>() {
                                @Override
                                public Flowable<RulesResponseBody> apply(String authToken, String lastUpdate) throws Exception {
                                    return mRulesAPIUC.getUserRules(authToken, lastUpdate);
                                }
                            });
                })
                .flatMap(rulesResponseBodyFlowable -> {
                    return rulesResponseBodyFlowable;
                })
                .flatMap(rulesResponseBody -> {
                    List<Rule> rules;
                    if ((rules = rulesResponseBody.getRules()) != null) {
                        return Flowable.just(rules);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(rulesResponseBody.getErrors()));
                })
                .flatMap(rules -> {
                    // The DB's result, not the server's partial list, is what the provider
                    // receives.
                    return mRulesDBUC.updateRules(rules);
                })
                .map(rules -> {
                    mRulesProvider.set(rules);

                    return rules;
                })
                .onErrorReturn(throwable -> {
                    return new ArrayList<>();
                })
                .filter(rules -> rules.size() > 0);
    }

    /**
     * Mapping Function
     */

    private Function<List<Rule>, List<Rule>> sortRulesMapFunction() {
        // Sorts in place by descending id and returns the same list. Ids 3, 7, 5 become 7, 5, 3.
        return rules -> {
            Collections.sort(rules, (o1, o2) -> {
                if (o1.getId() < o2.getId()) {
                    return 1;
                }

                return -1;
            });

            return rules;
        };
    }

    private Function<List<Vehicle>, List<Vehicle>> sortVehicleMapFunction() {
        // Sorts in place by ascending id. Ids 3, 7, 5 become 3, 5, 7.
        return vehicles -> {
            Collections.sort(vehicles, (o1, o2) -> {
                if (o1.getId() > o2.getId()) {
                    return 1;
                }

                return -1;
            });

            return vehicles;
        };
    }

    private Function<List<Purpose>, List<Purpose>> sortPurposeMapFunction() {
        // Sorts in place by index. Collections.sort is stable, so purposes with equal indexes keep
        // their order.
        return purposes -> {
            Collections.sort(purposes, (o1, o2) -> {
                if (o1.getIndex() > o2.getIndex()) {
                    return 1;
                }

                if (o1.getIndex() < o2.getIndex()) {
                    return -1;
                }

                return 0;
            });

            return purposes;
        };
    }

    private Function<WorkHours, WorkHours> sortWorkHoursMapFunction() {
        // Sorts the days inside the WorkHours in place by week-day index. The fetch sets that
        // index through applyWeekDayIndex before storing.
        return workHours -> {
            Collections.sort(workHours.getDays(), (o1, o2) -> {
                if (o1.getWeekDayIndex() > o2.getWeekDayIndex()) {
                    return 1;
                }

                if (o1.getWeekDayIndex() < o2.getWeekDayIndex()) {
                    return -1;
                }

                return 0;
            });

            return workHours;
        };
    }

    private Function<List<Rule>, List<Rule>> setRulesPurposeName() {
        // For each rule, scans the cached purposes and copies the name of the first one whose id
        // equals the rule's purpose id. Rules with no match keep whatever name they had.
        return rules -> {
            for (Rule r :
                    rules) {
                for (Purpose p : mPurposesProvider.get()) {
                    if (p.getId() == r.getPurposeId()) {
                        r.setPurposeName(p.getName());
                        break;
                    }
                }
            }

            return rules;
        };
    }

    /**
     * Stores the rule the server answered with; an answer without a rule is reported as an error.
     */
    private Flowable<Rule> saveAddedRule(CreateRuleRequestBody createRuleResponseBody) {
        if (createRuleResponseBody.getRule() != null) {
            return mRulesDBUC.saveRule(createRuleResponseBody.getRule());
        }

        // A null error list is passed, so the error has no server-specific detail.
        return Flowable.error(InteractorUtil.handleApiError(null));
    }

    private Function<Rule, Rule> setSingleRulePurposeName() {
        // Single-rule version of setRulesPurposeName. A rule without a matching cached purpose is
        // returned unchanged.
        return rule -> {
            for (Purpose p : mPurposesProvider.get()) {
                if (p.getId() == rule.getPurposeId()) {
                    rule.setPurposeName(p.getName());
                    break;
                }
            }

            return rule;
        };
    }


    /**
     * Fetches work hours from the server, normalizes each day, stores the result and emits it.
     * Failures and empty hours produce no emission.
     */
    private Flowable<WorkHours> getWorkHoursAPIFlowable() {
        return getInternetCheckFlowable(false)
                .filter(aBoolean -> {
                    return aBoolean;
                })
                .flatMap(aBoolean -> {
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> {
                    return mWorkHoursAPIUC.getUserWorkHours(authToken);
                })
                .flatMap(workHours -> {
                    if (workHours != null) {
                        return Flowable.just(workHours);
                    }

                    return Flowable.error(InteractorUtil.handleApiError(null));
                })
                .map(workHours -> {
                    for (Day d :
                            workHours.getDays()) {
                        // The week-day index must be applied before the hours are stored and
                        // sorted, since the sorting compares only that index.
                        d.applyWeekDayIndex();

                        if (d.getRules().size() == 0) {
                            // A day with no time ranges gets a default TimeRange(16, 36), so every
                            // stored day has at least one range.
                            d.addRule(new TimeRange(16, 36));
                        }
                    }

                    return workHours;
                })
                .flatMap(workHours -> {
                    return mWorkHoursDBUC.updateWorkHours(workHours);
                })
                .onErrorReturn(throwable -> {
                    return new WorkHours();
                })
                .filter(workHours -> !workHours.isEmpty());
    }
}

/*
 * Coordinates trip data among the trip server API, the local databases and four in-memory trip
 * lists: unclassified, personal, business and automatically classified. Public calls build RxJava
 * chains that run on the io scheduler and report through next and error callbacks on the Android
 * main thread. Loading reads the local cache first, which fills a list and shows where the server
 * query should resume, then fetches newer trips from the server, saves them and appends them to
 * the same list. Recorded trips not yet uploaded pass in a fixed order through polyline
 * simplification, prior-trip linking, geocoding, pricing, rule, work-hour and saved-location steps
 * before the server creates them. Updates through updateTrip, deletes and merges reach the local
 * store and the lists only after the server replies.
 */
package com.fennera.domain.interactors.implementations;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fennera.data.actions.Error;
import com.fennera.data.constants.Constants;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.CachedLocation;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.Summary;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripPoint;
import com.fennera.data.entities.network.TripRequestBody;
import com.fennera.data.entities.network.TripSummaryResponse;
import com.fennera.data.entities.network.TripsResponseBody;
import com.fennera.data.entities.network.TripsSummary;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.RulesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.TripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.data.usecaces.api.TripsAPIUC;
import com.fennera.data.usecaces.realm.PurposesDBUC;
import com.fennera.data.usecaces.realm.RulesDBUC;
import com.fennera.data.usecaces.realm.SyncDBUC;
import com.fennera.data.usecaces.realm.TrackerDBUC;
import com.fennera.data.usecaces.realm.TripsDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;
import com.fennera.data.utils.AppUtils;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.InteractorUtil;
import com.fennera.domain.interactors.RetrofitUtils;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.utilities.StringUtils;
import com.fennera.utilities.old.TimestampUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.reactivestreams.Publisher;

public class TripsInteractorImpl extends BaseInteractorImpl implements TripsInteractor {
    /**
     * Supplies the current user and the auth token that each server call in this class is given.
     */
    private UserProvider mUserProvider;
    private TripsAPIUC mTripsAPIUC;
    private TripsDBUC mTripsDBUC;
    /**
     * Store of trips recorded on the device and not yet uploaded; after the server creates an
     * uploaded trip, its record here is deleted by local id.
     */
    private TrackerDBUC mTrackerDBUC;
    private PurposesProvider mPurposesProvider;
    private PurposesDBUC mPurposesDBUC;
    private VehiclesDBUC mVehiclesDBUC;
    private RulesDBUC mRulesDBUC;
    private SyncDBUC mSyncDBUC;
    /**
     * The four trip lists. getTripsProviderByTrip picks one by auto-classify flag and trip type,
     * while hasRoundTrip and deleteTripInAllProviders walk all of them.
     */
    private UnclassifiedTripsProvider mUnclassifiedTripsProvider;
    private PersonalTripsProvider mPersonalTripsProvider;
    private BusinessTripsProvider mBusinessTripsProvider;
    private AutoClassifiedTripsProvider mAutoClassifiedTripsProvider;
    private RulesProvider mRulesProvider;

    /**
     * Only stores the dependencies. mAppContext, used for filter times, preferences and package
     * info, comes from the base class that is given the context.
     */
    public TripsInteractorImpl(Context context,
                               UserProvider userProvider,
                               PurposesProvider purposesProvider,
                               UnclassifiedTripsProvider unclassifiedTripsProvider,
                               PersonalTripsProvider personalTripsProvider,
                               BusinessTripsProvider businessTripsProvider,
                               AutoClassifiedTripsProvider automaticallyClassifiedTripsProvider,
                               RulesProvider rulesProvider,
                               SyncDBUC syncDBUC,
                               TripsAPIUC tripsAPIUC,
                               TripsDBUC tripsDBUC,
                               TrackerDBUC trackerDBUC,
                               VehiclesDBUC vehiclesDBUC,
                               PurposesDBUC purposesDBUC,
                               RulesDBUC rulesDBUC) {
        super(context);
        mUserProvider = userProvider;
        mPurposesProvider = purposesProvider;
        mUnclassifiedTripsProvider = unclassifiedTripsProvider;
        mPersonalTripsProvider = personalTripsProvider;
        mBusinessTripsProvider = businessTripsProvider;
        mAutoClassifiedTripsProvider = automaticallyClassifiedTripsProvider;
        mRulesProvider = rulesProvider;
        mSyncDBUC = syncDBUC;
        mTripsAPIUC = tripsAPIUC;
        mTripsDBUC = tripsDBUC;
        mTrackerDBUC = trackerDBUC;
        mVehiclesDBUC = vehiclesDBUC;
        mPurposesDBUC = purposesDBUC;
        mRulesDBUC = rulesDBUC;
    }

    @Override
    public void getTripsByNewFilter(boolean autoclassify,
                                    String tripType,
                                    Next<List<Trip>> next,
                                    Error error) {
        // Both bounds are read from the current filter at call time, so a filter change takes
        // effect on the next call.
        long startTime = AppUtils.getStartTimeFromFilter(mAppContext);
        long endTime = AppUtils.getEndTimeFromFilter(mAppContext);
        // Cached trips replace the chosen list, and the server is then asked only for trips after
        // the newest cached end; those trips are appended. Next receives only the list from the
        // server step, because the cached list feeds the flatMap and not the subscriber. Offline,
        // the server stage is empty, so next is not called, but the cached list is already in the
        // provider.
        getTripsByTypeFromCache(autoclassify, tripType, 10, startTime, endTime)
                .map(setTripsToProvider(autoclassify, tripType))
                .flatMap((Function<List<Trip>, Publisher<List<Trip>>>) trips -> {
                    // For example, a filter start of 1,000 with cached ends of 2,000 and 9,000
                    // gives a resume time of 10,000.
                    Long rawFilteredStartTime = getFilterStartTimeFromCachedTrips(trips, startTime);
                    return getTripsByTypeFromServer(autoclassify, tripType, 1, rawFilteredStartTime, endTime, true);
                })
                .map(addTripsToProvider(autoclassify, tripType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Skips the cache and loads page one of the whole filter range from the server, replacing the
     * list instead of appending to it. Offline, the internet filter leaves the stream empty and
     * the list is not touched.
     */
    @Override
    public void refreshTrips(boolean autoclassify,
                             String tripType,
                             Next<List<Trip>> next,
                             Error error) {
        long startTime = AppUtils.getStartTimeFromFilter(mAppContext);
        long endTime = AppUtils.getEndTimeFromFilter(mAppContext);
        getTripsByTypeFromServer(autoclassify, tripType, 1, startTime, endTime, true)
                .map(setTripsToProvider(autoclassify, tripType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Fetches the given page over the full filter range and appends it to the list, using the
     * filter start rather than a resume time taken from cached trips.
     */
    @Override
    public void getTripsNextPage(boolean autoclassify,
                                 String tripType,
                                 int page,
                                 Next<List<Trip>> next,
                                 Error error) {
        long startTime = AppUtils.getStartTimeFromFilter(mAppContext);
        long endTime = AppUtils.getEndTimeFromFilter(mAppContext);
        getTripsByTypeFromServer(autoclassify, tripType, page, startTime, endTime, true)
                .map(addTripsToProvider(autoclassify, tripType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Fills the four lists from cache one category at a time: unclassified, personal, business,
     * then auto-classified. It emits one array of resume start times in that same index order, for
     * getFirstPageTripsFromServer. The array is shared by the lambdas and written as each stage
     * finishes, and it is emitted only in the last step, after index 3 is set.
     */
    @Override
    public void getFirstPageTripsFromCache(Next<long[]> next, Error error) {
        long startTime = AppUtils.getStartTimeFromFilter(mAppContext);
        long endTime = AppUtils.getEndTimeFromFilter(mAppContext);
        // Index 0 is unclassified, 1 personal, 2 business and 3 auto-classified. Each slot holds
        // the filter start, or a time just past the newest cached end in that category.
        final long[] startTimes = new long[4];
        getTripsByTypeFromCache(false, "Unclassified", 10, startTime, endTime)
                .map(setTripsToProvider(false, "Unclassified"))
                .map(getFilterStartTimeFromCachedTripsFunction(startTime))
                .flatMap((Function<Long, Publisher<List<Trip>>>) rawFilteredStartTime -> {
                    // Each stage stores its category's resume time before the next cache read
                    // begins, so the slots fill in index order.
                    startTimes[0] = rawFilteredStartTime;
                    return getTripsByTypeFromCache(false, "Personal", 10, startTime, endTime);
                })
                .map(setTripsToProvider(false, "Personal"))
                .map(getFilterStartTimeFromCachedTripsFunction(startTime))
                .flatMap((Function<Long, Publisher<List<Trip>>>) rawFilteredStartTime -> {
                    startTimes[1] = rawFilteredStartTime;
                    return getTripsByTypeFromCache(false, "Business", 10, startTime, endTime);
                })
                .map(setTripsToProvider(false, "Business"))
                .map(getFilterStartTimeFromCachedTripsFunction(startTime))
                .flatMap((Function<Long, Publisher<List<Trip>>>) rawFilteredStartTime -> {
                    startTimes[2] = rawFilteredStartTime;
                    // An empty type with the flag set to true selects the auto-classified list,
                    // and the cache query then receives a null type.
                    return getTripsByTypeFromCache(true, "", 10, startTime, endTime);
                })
                .map(setTripsToProvider(true, ""))
                .map(getFilterStartTimeFromCachedTripsFunction(startTime))
                .map(rawFilteredStartTime -> {
                    startTimes[3] = rawFilteredStartTime;
                    return startTimes;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Same computation as getFilterStartTimeFromCachedTrips, in the form of a map step that turns
     * a cached list into its resume time.
     */
    @NonNull
    private Function<List<Trip>, Long> getFilterStartTimeFromCachedTripsFunction(
            long filterStartTime) {
        return trips -> {
            long startTime = filterStartTime;
            for (Trip trip : trips) {
                if (!TextUtils.isEmpty(trip.getEndTime())) {
                    long endTime = TimestampUtils.convertToTimestampWithOffset(trip.getEndTime());
                    if (endTime > startTime) {
                        startTime = endTime + 1000;
                    }
                }
            }
            return startTime;
        };
    }

    /**
     * Each end time later than the running value moves it to that end plus 1000 ms. Trips with no
     * end time are skipped, and an empty list gives the filter start. Example: a filter start of
     * 1,000 with ends 2,000 then 9,000 becomes 3,000 and then 10,000, so the next query begins one
     * second after the newest end.
     */
    private long getFilterStartTimeFromCachedTrips(List<Trip> trips, long filterStartTime) {
        long startTime = filterStartTime;
        for (Trip trip : trips) {
            if (!TextUtils.isEmpty(trip.getEndTime())) {
                long endTime = TimestampUtils.convertToTimestampWithOffset(trip.getEndTime());
                if (endTime > startTime) {
                    startTime = endTime + 1000;
                }
            }
        }
        return startTime;
    }

    /**
     * Fetches page one for each category, using the same order and index mapping as
     * getFirstPageTripsFromCache, appends each result to its list and emits true after the
     * auto-classified stage. Each stage starts only after the previous one emits, so an error or
     * an empty offline stage ends the chain and the later categories are not fetched.
     */
    @Override
    public void getFirstPageTripsFromServer(long[] startTimes, Next<Boolean> next, Error error) {
        long startTime = AppUtils.getStartTimeFromFilter(mAppContext);
        long endTime = AppUtils.getEndTimeFromFilter(mAppContext);
        Log.d(TAG, "getFirstPageTripsFromServer -> startTime: " + startTime + ", endTime: " + endTime);
        Log.d(TAG, "getFirstPageTripsFromServer -> startTimes: " + (startTimes != null ? Arrays.toString(startTimes) : "null"));
        getTripsByTypeFromServer(false,
                "Unclassified",
                1,
                getFilterStartTime(startTimes, 0, startTime),
                endTime, true)
                .map(addTripsToProvider(false, "Unclassified"))
                .flatMap((Function<List<Trip>, Publisher<List<Trip>>>) trips ->
                        getTripsByTypeFromServer(false, "Personal",
                                1, getFilterStartTime(startTimes, 1, startTime), endTime, true))
                .map(addTripsToProvider(false, "Personal"))
                .flatMap((Function<List<Trip>, Publisher<List<Trip>>>) trips ->
                        getTripsByTypeFromServer(false, "Business",
                                1, getFilterStartTime(startTimes, 2, startTime), endTime, true))
                .map(addTripsToProvider(false, "Business"))
                .flatMap((Function<List<Trip>, Publisher<List<Trip>>>) trips ->
                        getTripsByTypeFromServer(true, "",
                                1, getFilterStartTime(startTimes, 3, startTime), endTime, true))
                .map(addTripsToProvider(true, ""))
                .map(trips -> true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Falls back to the filter start when no array was passed or the array is too short; for
     * example, an array of length 2 gives the filter start for indexes 2 and 3.
     */
    private long getFilterStartTime(long[] startTimes, int i, long startTime) {
        return startTimes != null && i < startTimes.length ? startTimes[i] : startTime;
    }

    /**
     * Pairs each summary for the filter with the user's currency symbol. The summary stream is the
     * cached summary followed by the server summary, and the callback requests two items so both
     * can reach next, cached first.
     */
    @Override
    public void getTripsSummaryAndCurrency(String filterType,
                                           Next<BiWrapper<Summary, String>> next,
                                           Error error) {
        getTripsSummaryByFilter(filterType, false)
                .flatMap(summary -> Flowable.zip(
                        Flowable.just(summary),
                        mUserProvider.getFlowable(),
                        (summary1, user) -> {
                            // The user's settings must be present; StringUtils turns the stored
                            // currency into its symbol.
                            String userCurrencySymbol = StringUtils.getCurrencySymbol(user.getSettings().getCurrency());
                            return new BiWrapper<>(summary1, userCurrencySymbol);
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(2), next, error));
    }

    /**
     * The database write runs on the io scheduler, and no next or error callback is passed to the
     * subscriber.
     */
    @Override
    public void addTripWarning(long tripId, Location location, int warningType) {
        mTripsDBUC.addTripWarning(tripId, location, warningType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), null, null));
    }

    @Override
    public void addTripLocation(long tripLocalId, Location location) {
        mTripsDBUC.addTripLocation(tripLocalId, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), null, null));
    }

    @Override
    public void getTripById(long tripLocalId, Next<Trip> next, Error error) {
        mTripsDBUC.getTripById(tripLocalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    @Override
    public void addTrip(long tripId, Next<Trip> next, Error error) {
        mTripsDBUC.addTrip(tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    @Override
    public void getTripDistance(long tripId, Next<Double> next, Error error) {
        mTripsDBUC.getTripDistance(tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Writes only to the local database; no server call, list update or upload happens here.
     */
    @Override
    public void updateTripInDB(long tripId, String endTime, double distance, double slowTrafficTime,
                               float maxSpeed, Location endTripLocation, Next<Boolean> next, Error error) {
        mTripsDBUC.updateTrip(tripId, endTime, distance, slowTrafficTime, maxSpeed, endTripLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Wraps the private updateTrip chain, which saves the trip to the server, then to the
     * database, then into the matching list.
     */
    @Override
    public void updateTrip(Trip trip, Next<Trip> next, Error error) {
        updateTrip(trip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Removes the trip's id from all four lists, so a trip whose type changed on the server does
     * not stay in its old list. It is wrapped in a Flowable so it runs as a chain step after the
     * server reply.
     */
    private Flowable<Trip> deleteTripInAllProviders(Trip trip) {
        return Flowable.just(true)
                .map(success -> {
                    mAutoClassifiedTripsProvider.removeTripById(trip.getId());
                    mUnclassifiedTripsProvider.removeTripById(trip.getId());
                    mPersonalTripsProvider.removeTripById(trip.getId());
                    mBusinessTripsProvider.removeTripById(trip.getId());
                    return trip;
                });
    }

    /**
     * Matches the user's choice ignoring case, then looks for the purpose named exactly Business
     * with type business, or Personal with type personal. The stored trip's type and purpose id
     * are written before the trip is sent to the server.
     */
    @Override
    public void changeTripType(long tripId, String userChoice, Next<Boolean> next, Error error) {
        mPurposesDBUC.getPurposes()
                .flatMap(purposes -> {
                    // A blank Trip is the result when the choice is neither value or no such
                    // purpose exists.
                    Trip currentTrip = new Trip();
                    if (userChoice.equalsIgnoreCase("business")) {
                        for (Purpose purpose : purposes) {
                            if (purpose.getName().equals("Business")
                                    && purpose.getType().equals("business")) {
                                // updateLogTripType writes the type and purpose id locally and
                                // emits the trip that the next step sends to the server.
                                return mTripsDBUC.updateLogTripType(tripId, userChoice, purpose.getId());
                            }
                        }
                    } else if (userChoice.equalsIgnoreCase("personal")) {
                        for (Purpose purpose : purposes) {
                            if (purpose.getName().equals("Personal")
                                    && purpose.getType().equals("personal")) {
                                return mTripsDBUC.updateLogTripType(tripId, userChoice, purpose.getId());
                            }
                        }
                    }
                    return Flowable.just(currentTrip);
                })
                .flatMap(trip -> {
                    // Only trips whose isEmpty is false go through updateTrip; a blank one passes
                    // straight through. The last step maps any emitted trip to true.
                    if (!trip.isEmpty()) {
                        return updateTrip(trip);
                    }
                    return Flowable.just(trip);
                })
                .map(trip -> trip != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Deletes on the server first and only then from the local database, so an API failure leaves
     * the local trip in place. The in-memory lists are not touched, and offline the filter empties
     * the stream.
     */
    @Override
    public void deleteTrip(long tripId, Next<Boolean> next, Error error) {
        getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> mTripsAPIUC.deleteTrip(authToken, tripId))
                .flatMap(apiResponse -> mTripsDBUC.deleteTrip(tripId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Deletes mergeTrip on the server, in the database and from its list, then sends currentTrip
     * as given to the server. Only mergeTrip's id is read, so any combined values must already be
     * in currentTrip.
     */
    @Override
    public void mergeTrips(Trip currentTrip, Trip mergeTrip, Next<Trip> next, Error error) {
        getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> mTripsAPIUC.deleteTrip(authToken, mergeTrip.getId()))
                .flatMap(apiResponse -> mTripsDBUC.deleteTrip(mergeTrip.getId()))
                .flatMap(success -> {
                    // This runs only after the local delete succeeds. If the later update of
                    // currentTrip fails, mergeTrip is already gone from server, database and list.
                    getTripsProviderByTrip(mergeTrip).removeTrip(mergeTrip);
                    return mUserProvider.getAuthTokenFlowable();
                })
                .flatMap(authToken -> mTripsAPIUC.updateTrip(authToken, currentTrip.getId(),
                        new TripRequestBody(currentTrip)))
                .flatMap(tripRequestBody -> {
                    if (tripRequestBody != null) {
                        if (tripRequestBody.getTrip() != null) {
                            return Flowable.just(tripRequestBody.getTrip());
                        } else {
                            return Flowable.error(InteractorUtil.handleApiError("Failed to merge Trips", tripRequestBody.getErrors()));
                        }
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError("Failed to merge Trips", null));
                    }
                })
                .flatMap(trip -> mTripsDBUC.addOrUpdateTrip(trip))
                .map(newTrip -> {
                    // The old copy leaves the list for its old type before the server's version
                    // goes into the list for its returned type, so a type change does not leave
                    // the trip in both lists.
                    getTripsProviderByTrip(currentTrip).removeTrip(currentTrip);
                    getTripsProviderByTrip(newTrip).replaceOrAddTrip(newTrip);
                    return newTrip;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Needs a connection before anything is written; offline, the round trip is never created.
     * After creation, all not-uploaded trips are uploaded, and getData1 gives each upload's
     * created trip, or null when that upload failed.
     */
    @Override
    public void createRoundTrip(Trip trip, Next<Trip> next, Error error) {
        getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mTripsDBUC.createRoundTrip(trip))
                .flatMap(roundTrip -> {
                    // An empty round trip becomes an error, so no upload is started.
                    if (roundTrip.isEmpty()) {
                        return Flowable.error(new Throwable("Can't create round trip"));
                    } else {
                        return Flowable.just(roundTrip);
                    }
                })
                .flatMap(roundTrip -> uploadTripsToServer())
                .map(BiWrapper::getData1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Saves a generated trip from the database use case and pairs it with the current user; zip
     * emits once both streams have emitted.
     */
    @Override
    public void generateTestTrip(Next<BiWrapper<User, Trip>> next, Error error) {
        mTripsDBUC.getFakeTrip()
                .flatMap(trip -> Flowable.zip(mUserProvider.getFlowable(),
                        mTripsDBUC.saveGeneratedTrip(trip), BiWrapper::new))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    @Override
    public void createCustomTrip(Trip trip, Next<Trip> next, Error error) {
        createCustomTripFlowable(trip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Collects all upload results into one list. A trip whose create step fails becomes a pair of
     * null and the error, so one failing trip does not stop the others.
     */
    @Override
    public void syncNotUploadedTrips(Next<List<BiWrapper<Trip, BaseThrowable>>> next, Error error) {
        uploadTripsToServer()
                .toList()
                .toFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    @Override
    public void syncTripsFromServer(Next<List<Trip>> next, Error error) {
        // The zip function returns the API call's Flowable rather than its result, so the
        // following flatMap flattens that nested stream. The last update time and start date from
        // the local store are passed to the server query. The returned trips are saved without
        // touching the lists.
        Flowable.zip(
                mUserProvider.getAuthTokenFlowable(),
                mTripsDBUC.getTripsLastUpdate(),
                (authToken, tripLastUpdateDataModel) ->
                        mTripsAPIUC.syncTripsFromServer(authToken, tripLastUpdateDataModel.getUpdatedAt(),
                                tripLastUpdateDataModel.getStartDate()))
                .flatMap(listPublisher -> listPublisher)
                .flatMap(tripsResponseBody -> {
                    if (tripsResponseBody != null) {
                        if (tripsResponseBody.getTrips() != null) {
                            return Flowable.just(tripsResponseBody.getTrips());
                        } else {
                            return Flowable.error(InteractorUtil.handleApiError("Failed to sync Trips",
                                    tripsResponseBody.getErrors()));
                        }
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError("Failed to sync Trips", null));
                    }
                })
                .flatMap(tripsList -> mTripsDBUC.saveTrips(tripsList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Asks the server to route through points taken from the trip and emits a copy that holds the
     * routed distance and polyline. Nothing is saved or put into a list here; the caller gets the
     * copy through next.
     */
    @Override
    public void recalculateTrip(Trip trip, Next<Trip> next, Error error) {
        getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> {
                    // Trips whose getTripDuration exceeds 360000 take points chosen from their
                    // timestamped locations; shorter trips use evenly spread points.
                    if (trip.getTripDuration() > 360000L) {
                        List<Location> pointsToRecalculate = TripsUtils.getPointsToRecalculate(
                                TripsUtils.getLocationsFromTripWithTimestamps(trip));
                        return mTripsAPIUC.recalculateTrip(authToken, RetrofitUtils
                                .getRecalculateTripUrl(mAppContext, pointsToRecalculate));
                    } else {
                        List<Location> pointsToRecalculate = TripsUtils.getEvenlySpreadPointsToRecalculate(trip);
                        return mTripsAPIUC.recalculateTrip(authToken, RetrofitUtils
                                .getRecalculateTripUrl(mAppContext, pointsToRecalculate));
                    }
                })
                .map(recalculateTripResponse -> {
                    // Setters are applied to the copy. Every decoded polyline point becomes a
                    // TripPoint at the default recalculation speed, with a matching entry in
                    // speeds, so both lists have the same length; warning points are emptied.
                    Trip updatedTrip = trip.createCopy();
                    updatedTrip.setDistance(recalculateTripResponse.getDistance());
                    updatedTrip.setPolyline(recalculateTripResponse.getPolyline());
                    List<TripPoint> tripPoints = new ArrayList<>();
                    List<Float> speeds = new ArrayList<>();
                    for (LatLng polylineLatLng : PolyUtil.decode(recalculateTripResponse.getPolyline())) {
                        tripPoints.add(new TripPoint(Constants.DEFAULT_RECALC_TRIP_SPEED, polylineLatLng.latitude,
                                polylineLatLng.longitude));
                        speeds.add(Constants.DEFAULT_RECALC_TRIP_SPEED);
                    }
                    updatedTrip.setTripPoints(tripPoints);
                    updatedTrip.setWarningPoints(new ArrayList<>());
                    updatedTrip.setSpeeds(speeds);
                    return updatedTrip;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, error));
    }

    /**
     * Searches the four lists in turn and stops at the first match. Only the in-memory lists are
     * read, so trips not loaded into them are not considered.
     */
    @Override
    public boolean hasRoundTrip(Trip trip) {
        return checkForRoundTrip(trip, mUnclassifiedTripsProvider)
                || checkForRoundTrip(trip, mPersonalTripsProvider)
                || checkForRoundTrip(trip, mBusinessTripsProvider)
                || checkForRoundTrip(trip, mAutoClassifiedTripsProvider);
    }

    /**
     * Flattens the cached records into Locations and emits them as a single list; no error
     * callback is given.
     */
    @Override
    public void getCachedLocations(Next<List<Location>> next) {
        mTripsDBUC.getCachedLocations()
                .flatMap(Flowable::fromIterable)
                .map(CachedLocation::getLocation)
                .toList()
                .toFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(s -> s.request(1), next, null));
    }

    /**
     * concat subscribes to the server stream only after the cache stream completes, so a cached
     * summary comes first. Summaries with no entry for filterValue are dropped instead of being
     * emitted as null.
     */
    private Flowable<Summary> getTripsSummaryByFilter(String filterValue, boolean forceUpdate) {
        return Flowable
                .concat(getTripsSummaryFromCache(),
                        getTripsSummaryFromApi(forceUpdate))
                .filter(tripsSummary -> tripsSummary.getSummary(filterValue) != null)
                .map(tripsSummaryBySummaryType -> tripsSummaryBySummaryType.getSummary(filterValue));
    }

    private Flowable<TripsSummary> getTripsSummaryFromCache() {
        return mTripsDBUC.getTripsSummary();
    }

    /**
     * onErrorReturn turns any failure so far, including the token and network steps, into a
     * response carrying the errors, so every failure leaves through handleApiError. A returned
     * summary is saved first, and what saveTripsSummary emits is passed on.
     */
    private Flowable<TripsSummary> getTripsSummaryFromApi(boolean forceUpdate) {
        return getInternetCheckFlowable(forceUpdate)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> mTripsAPIUC.getTripsSummary(authToken))
                .onErrorReturn(e -> new TripSummaryResponse(getErrorsFromThrowable(e)))
                .flatMap(tripSummaryResponse -> {
                    if (tripSummaryResponse.getTripsSummary() != null) {
                        return mTripsDBUC.saveTripsSummary(tripSummaryResponse.getTripsSummary());
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError(tripSummaryResponse.getErrors()));
                    }
                });
    }

    /**
     * Auto-classified queries pass a null type; other queries pass the category name, such as
     * Personal, as given.
     */
    private Flowable<List<Trip>> getTripsByTypeFromCache(boolean isAutomaticallyClassifiedTrip,
                                                         String tripCacheType,
                                                         int page,
                                                         Long startTime,
                                                         Long endTime) {
        return mTripsDBUC.getTripsByType(
                isAutomaticallyClassifiedTrip,
                isAutomaticallyClassifiedTrip ? null : tripCacheType,
                startTime,
                endTime);
    }

    /**
     * Loads one page from the server, stores trip addresses using the user's saved locations,
     * saves the trips and emits the saved list. Offline, the filter empties the stream and nothing
     * is emitted.
     */
    private Flowable<List<Trip>> getTripsByTypeFromServer(boolean isAutomaticallyClassifiedTrip,
                                                          String tripType,
                                                          int page,
                                                          long startTime,
                                                          long endTime,
                                                          boolean forceUpdate) {
        // Auto-classified requests and blank types send no type; for example, (true, Personal) and
        // (false, empty) both send null.
        String requestTripType = isAutomaticallyClassifiedTrip | TextUtils.isEmpty(tripType) ? null : tripType;
        return getInternetCheckFlowable(forceUpdate)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken ->
                        mTripsAPIUC.getTripsByType(
                                authToken,
                                isAutomaticallyClassifiedTrip,
                                requestTripType,
                                page,
                                startTime,
                                endTime))
                .onErrorReturn(e -> new TripsResponseBody(getErrorsFromThrowable(e)))
                .flatMap(tripsResponseBody -> {
                    Log.d(TAG, "getTripsByTypeFromServer -> tripsResponseBody: " + tripsResponseBody);
                    // Call failures were already turned into a body with errors, and a body
                    // without trips becomes an error from handleApiError, so callers see one error
                    // path for both cases.
                    if (tripsResponseBody.getTrips() != null) {
                        return Flowable.just(tripsResponseBody.getTrips());
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError(tripsResponseBody.getErrors()));
                    }
                })
                .flatMap(tripsList -> mUserProvider.getFlowable()
                        .flatMap(userFlowable -> mTripsDBUC.saveTripAddressesIfNecessary(tripsList,
                                userFlowable.getLocations())))
                .flatMap(tripsList -> mTripsDBUC.saveTrips(tripsList))
                .doOnError(e -> Log.d(TAG, "got error saving trips: " + e));
    }

    /**
     * Appends to the category's list and passes the same list on. It is used after server fetches,
     * so trips already in the list from cache stay there.
     */
    @NonNull
    private Function<List<Trip>, List<Trip>> addTripsToProvider(boolean isAutomaticallyClassifiedTrip,
                                                                String tripCacheType) {
        return trips -> {
            Log.d(TAG, "addTripsToProvider(isAutoClassify: " + isAutomaticallyClassifiedTrip
                    + ", tripType: " + tripCacheType + ") -> trips.size(): " + trips.size());
            TripsProvider tripsProvider = getTripsProviderByTrip(isAutomaticallyClassifiedTrip, tripCacheType);
            tripsProvider.addTrips(trips);
            return trips;
        };
    }

    /**
     * Replaces the category's list with the result. It is used for cache loads and full refreshes,
     * so the list starts over.
     */
    @NonNull
    private Function<List<Trip>, List<Trip>> setTripsToProvider(boolean isAutomaticallyClassifiedTrip,
                                                                String tripCacheType) {
        return trips -> {
            Log.d(TAG, "setTripsToProvider(isAutoClassify: " + isAutomaticallyClassifiedTrip
                    + ", tripType: " + tripCacheType + ") -> trips.size(): " + trips.size());
            TripsProvider tripsProvider = getTripsProviderByTrip(isAutomaticallyClassifiedTrip, tripCacheType);
            tripsProvider.setTrips(trips);
            return trips;
        };
    }

    private TripsProvider getTripsProviderByTrip(Trip trip) {
        return getTripsProviderByTrip(trip.isAutoclassify(), trip.getTripType());
    }

    /**
     * The flag takes precedence over the type. Names are compared ignoring case; custom trips
     * share the business list, and any other name falls back to the unclassified list. When the
     * flag is false, tripCacheType must not be null.
     */
    private TripsProvider getTripsProviderByTrip(boolean isAutomaticallyClassifiedTrip, String tripCacheType) {
        if (isAutomaticallyClassifiedTrip) {
            return mAutoClassifiedTripsProvider;
        } else if (tripCacheType.equalsIgnoreCase("Unclassified")) {
            return mUnclassifiedTripsProvider;
        } else if (tripCacheType.equalsIgnoreCase("Personal")) {
            return mPersonalTripsProvider;
        } else if (tripCacheType.equalsIgnoreCase("Business")
                || tripCacheType.equalsIgnoreCase("custom")) {
            return mBusinessTripsProvider;
        } else {
            return mUnclassifiedTripsProvider;
        }
    }

    /**
     * Uploads each not-uploaded recorded trip in turn through the steps below. Only errors from
     * the create step onward become (null, error) pairs; a failure in an earlier step ends the
     * whole stream. Offline, nothing is read or uploaded.
     */
    private Flowable<BiWrapper<Trip, BaseThrowable>> uploadTripsToServer() {
        return getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(success -> mTrackerDBUC.getNotUploadedTrips())
                .flatMap(trips -> {
                    Log.d(TAG, "syncNotUploadedTrips -> trips.size(): " + trips.size());
                    return Flowable.fromIterable(trips);
                })
                .map(trip -> {
                    Log.d(TAG, "syncNotUploadedTrips -> trip: " + trip);
                    // The start stamp lets timeToProcess below measure how long the pipeline took
                    // for this trip.
                    trip.setSyncStartTime(System.currentTimeMillis());
                    return trip;
                })
                .map(simplifyPolyline())
                .flatMap(checkPreviousTripAddress())
                // Geocoded before the rules and saved locations, so the names they set are kept.
                .flatMap(this::reverseGeocode)
                .flatMap(updateTripValues())
                .flatMap(checkRulesFunction())
                .flatMap(checkUserLocations())
                .flatMap(tripUpdated -> {
                    Log.d(TAG, "syncNotUploadedTrips -> tripUpdated: " + tripUpdated);
                    // syncTime is the number of whole seconds from the trip's end to now, so a
                    // trip that ended 90,500 ms ago gives 90. timeToProcess is in milliseconds
                    // since the start stamp.
                    int timeToSync = (int) ((System.currentTimeMillis() -
                            TimestampUtils.convertToTimestampWithOffset(tripUpdated.getEndTime())) / 1000);
                    tripUpdated.setSyncTime(timeToSync);
                    int timeToProcess = (int) (System.currentTimeMillis() - tripUpdated.getSyncStartTime());
                    tripUpdated.setTimeToProcess(timeToProcess);
                    try {
                        PackageInfo pInfo = mAppContext.getPackageManager().getPackageInfo(
                                mAppContext.getPackageName(), 0);
                        tripUpdated.setAppVersion(pInfo.versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The id is cleared so the request creates a new server trip. The local id is
                    // kept so createTripFlowable can delete the tracker record and put the id on
                    // the created trip.
                    Long localId = tripUpdated.getId();
                    tripUpdated.setId(null);
                    return createTripFlowable(tripUpdated, localId)
                            .flatMap(renameTripFile(localId))
                            .map(createdTrip -> new BiWrapper<Trip, BaseThrowable>(createdTrip, null))
                            .onErrorReturn(e -> {
                                Log.d(TAG, "syncNotUploadedTrips -> onErrorReturn: " + e);
                                return new BiWrapper<>(null, handleError(e));
                            })
                            .doOnError(e -> Log.d(TAG, "syncNotUploadedTrips -> doOnError: " + e));
                });
    }

    // A matching trip ends an hour before this one starts or starts an hour after this one ends.
    private boolean checkForRoundTrip(Trip trip, TripsProvider tripsProvider) {
        // For a trip from 10:00 to 11:00, a match must end exactly at 09:00 or start exactly at
        // 12:00, compared to the millisecond.
        long backwardTripStartTime = trip.getEndTimeTimeStamp() + Constants.ONE_HOUR_IN_MILLIS;
        long backwardTripFinishTime = trip.getStartTimeTimeStamp() - Constants.ONE_HOUR_IN_MILLIS;
        // Loops over a copy of the list, so changes to the provider do not affect the scan. A trip
        // counts when the times line up and either the ids match or both distance and maximum
        // speed are equal.
        for (Trip currentTrip : new ArrayList<>(tripsProvider.get().getData1())) {
            if ((currentTrip.getEndTimeTimeStamp() == backwardTripFinishTime
                    || currentTrip.getStartTimeTimeStamp() == backwardTripStartTime)
                    && (currentTrip.getId() == trip.getId()
                    || (currentTrip.getDistance() == trip.getDistance()
                    && currentTrip.getMaxSpeed() == trip.getMaxSpeed()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets a server route from the previous trip's end to this trip's start, prepends it to the
     * trip's polyline and adds its distance; the trip passed in is changed and re-emitted.
     * Offline, nothing is emitted, so the trip leaves the upload stream at this step.
     */
    private Flowable<Trip> getTripStartRoute(Trip trip, LatLng currentLatLng, LatLng tripStartLatLng) {
        return getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> {
                    List<LatLng> locations = new ArrayList<>();
                    locations.add(currentLatLng);
                    locations.add(tripStartLatLng);
                    return mTripsAPIUC.recalculateTrip(authToken,
                            RetrofitUtils.getRecalculateTripUrlFromLatLng(mAppContext, locations));
                })
                .map(recalculateTripResponse -> {
                    // The route comes first, so the joined polyline runs from the previous end
                    // through the routed leg and into the recorded path.
                    List<LatLng> startRouteFullList = PolyUtil.decode(recalculateTripResponse.getPolyline());
                    startRouteFullList.addAll(PolyUtil.decode(trip.getPolyline()));
                    trip.setPolyline(PolyUtil.encode(startRouteFullList));
                    trip.setDistance(trip.getDistance() + recalculateTripResponse.getDistance());
                    return trip;
                });
    }

    /**
     * Sends the trip to the server and rebuilds local state from the reply. The trip is removed
     * from all lists, saved, given back the caller's local id and put into the list for its
     * returned type.
     */
    private Flowable<Trip> updateTrip(Trip trip) {
        return getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> mTripsAPIUC.updateTrip(authToken, trip.getId(), new TripRequestBody(trip)))
                .onErrorReturn(e -> new TripRequestBody(getErrorsFromThrowable(e)))
                .flatMap(tripRequestBody -> {
                    if (tripRequestBody != null) {
                        if (tripRequestBody.getTrip() != null) {
                            return Flowable.just(tripRequestBody.getTrip());
                        } else {
                            return Flowable.error(InteractorUtil.handleApiError("Failed to update Trip",
                                    tripRequestBody.getErrors()));
                        }
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError("Failed to update Trip", null));
                    }
                })
                .flatMap(this::deleteTripInAllProviders)
                .flatMap(newTrip -> mTripsDBUC.addOrUpdateTrip(newTrip))
                .map(newTrip -> {
                    // The local id from the trip passed in is copied onto the saved copy before it
                    // goes into a list.
                    newTrip.setLocalId(trip.getLocalId());
                    getTripsProviderByTrip(newTrip).replaceOrAddTrip(newTrip);
                    return newTrip;
                });
    }

    /**
     * Stamps the running app version from the package info, then creates the trip with no local
     * id, so no tracker record is deleted.
     */
    private Flowable<Trip> createCustomTripFlowable(Trip trip) {
        try {
            PackageInfo pInfo = mAppContext.getPackageManager().getPackageInfo(
                    mAppContext.getPackageName(), 0);
            trip.setAppVersion(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return createTripFlowable(trip, null);
    }

    /**
     * Creates the trip on the server, saves the reply locally and adds it to the list for its
     * type. With a local id, the reply takes that id and the tracker record is deleted before the
     * save, so a failed delete also prevents the save.
     */
    private Flowable<Trip> createTripFlowable(Trip trip, Long localId) {
        Log.d(TAG, "createTripFlowable -> trips: " + trip);
        return getInternetCheckFlowable(true)
                .filter(hasInternet -> hasInternet)
                .flatMap(hasInternet -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> mTripsAPIUC.createTrip(authToken, new TripRequestBody(trip)))
                .flatMap(tripRequestBody -> {
                    Log.d(TAG, "createTripFlowable -> tripRequestBody: " + tripRequestBody);
                    if (tripRequestBody != null) {
                        if (tripRequestBody.getTrip() != null) {
                            return Flowable.just(tripRequestBody.getTrip());
                        } else {
                            return Flowable.error(InteractorUtil.handleApiError("Failed to create Trip",
                                    tripRequestBody.getErrors()));
                        }
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError("Failed to create Trip", null));
                    }
                })
                .flatMap(createdTrip -> {
                    Log.d(TAG, "createTripFlowable -> createdTrip: " + createdTrip);
                    if (localId != null) {
                        createdTrip.setLocalId(localId);
                        return mTrackerDBUC.deleteTrip(localId)
                                .flatMap(success -> mTripsDBUC.addOrUpdateTrip(createdTrip));
                    } else {
                        return mTripsDBUC.addOrUpdateTrip(createdTrip);
                    }
                })
                .map(newTrip -> {
                    getTripsProviderByTrip(newTrip.isAutoclassify(), newTrip.getTripType()).addTrip(newTrip);
                    return newTrip;
                });
    }

    /**
     * PolyUtil.simplify removes points that lie within 1.0 metre of the simplified line, which
     * shrinks the polyline sent to the server. Warning points and speeds are emptied and are not
     * uploaded.
     */
    @NonNull
    private Function<Trip, Trip> simplifyPolyline() {
        return trip -> {
            List<TripPoint> tripPoints = TripsUtils.getTripPoints(trip);
            Log.d(TAG, "simplifyPolyline -> tripPoints.size(): " + tripPoints.size());
            trip.setPolyline(PolyUtil.encode(
                    PolyUtil.simplify(PolyUtil.decode(trip.getPolyline()), 1.0)));
            trip.setWarningPoints(new ArrayList<>());
            trip.setSpeeds(new ArrayList<>());
            Log.d(TAG, "simplifyPolyline -> tripPoints.size() after simplify: " + tripPoints.size());
            return trip;
        };
    }

    /**
     * Links a trip to the trip recorded before it, which is looked up by this trip's end time.
     * distanceFromPrior is the gap in metres from the previous trip's last point to this trip's
     * first point, truncated, so 37.9 m is stored as 37. The current trip must have at least one
     * point.
     */
    @NonNull
    private Function<Trip, Publisher<Trip>> checkPreviousTripAddress() {
        return trip -> mTripsDBUC.getPreviousRecordedTrip(trip.getEndTime())
                .flatMap(previousTrip -> {
                    if (previousTrip.isEmpty()) {
                        return Flowable.just(trip);
                    }
                    List<TripPoint> tripPoints = TripsUtils.getTripPoints(previousTrip);
                    if (tripPoints.isEmpty()) return Flowable.just(trip);
                    List<TripPoint> currentTripPoints = TripsUtils.getTripPoints(trip);
                    Location lastLocationFromPreviousTrip = tripPoints.get(tripPoints.size() - 1).getLocation();
                    float distanceBetweenTrips = lastLocationFromPreviousTrip
                            .distanceTo(currentTripPoints.get(0).getLocation());
                    trip.setDistanceFromPrior((int) distanceBetweenTrips);
                    // A gap below the limit that is not part of a round trip means the trip began
                    // where the previous one ended. The trip takes the previous destination as its
                    // departure and is flagged so reverseGeocode keeps it, and the connecting
                    // route is added.
                    if (distanceBetweenTrips < Constants.MIN_DISTANCE_FOR_ADD_PREVIOUS_ADDRESS
                            && !hasRoundTrip(trip)) {
                        trip.setDepartureAddress(previousTrip.getDestinationAddress());
                        trip.setSameAddressAsPrior(true);
                        return getTripStartRoute(trip,
                                new LatLng(lastLocationFromPreviousTrip.getLatitude(),
                                        lastLocationFromPreviousTrip.getLongitude()),
                                PolyUtil.decode(trip.getPolyline()).get(0));
                    }
                    return Flowable.just(trip);
                });
    }

    /**
     * Sets the uploading user's id and primary vehicle, clears the auto-classify flag and prices
     * business and personal trips. The type must be non-null; it is matched exactly in lower case,
     * so other types keep their expense.
     */
    @NonNull
    private Function<Trip, Publisher<Trip>> updateTripValues() {
        return trip -> mUserProvider.getFlowable()
                .flatMap(user -> {
                    trip.setUserId(user.getId());
                    trip.setAutoclassify(false);
                    return mVehiclesDBUC.getUserPrimaryVehicleId();
                })
                .flatMap(primaryVehicleId -> {
                    trip.setVehicleId(primaryVehicleId);
                    return getBusinessRateFlowable();
                })
                .flatMap(businessRate -> {
                    switch (trip.getTripType()) {
                        // A business trip uses its purpose's first mileage rate when there is one,
                        // otherwise the business rate; for example, 12.5 × 0.5 gives 6.25 before
                        // rounding to ROUND_PRECISION.
                        case "business": {
                            return mPurposesDBUC.getPurposesById(trip.getPurposeId())
                                    .map(purpose -> {
                                        double expenseRate = businessRate;
                                        if (purpose != null && !purpose.isEmpty()) {
                                            if (!purpose.getRate().getMileageRanges().isEmpty()) {
                                                expenseRate = purpose.getRate().getMileageRanges().get(0).getRate();
                                            }
                                        }
                                        double tripExpense = trip.getDistance() * expenseRate;
                                        tripExpense = TripsUtils.round(tripExpense, Constants.ROUND_PRECISION);
                                        trip.setExpense(tripExpense);
                                        return trip;
                                    });
                        }
                        // Personal trips are priced at the business rate.
                        case "personal": {
                            double tripExpense = trip.getDistance() * businessRate;
                            tripExpense = TripsUtils.round(tripExpense, Constants.ROUND_PRECISION);
                            trip.setExpense(tripExpense);
                            break;
                        }
                    }
                    return Flowable.just(trip);
                });
    }

    /**
     * Only trips typed unclassified in lower case, whose user has an active subscription, go
     * through rules and work hours; all others pass unchanged.
     */
    @NonNull
    private Function<Trip, Publisher<Trip>> checkRulesFunction() {
        return trip -> {
            switch (trip.getTripType()) {
                case "unclassified":
                    return checkUserSubscriptionFlowable()
                            .flatMap(hasSubscription -> {
                                if (!hasSubscription) return Flowable.just(trip);
                                // The type is set to the capitalised name before any matching, so
                                // the trip leaves as Unclassified even when it has no polyline.
                                trip.setTripType("Unclassified");
                                trip.setAutoclassify(false);
                                List<LatLng> polylineList = PolyUtil.decode(trip.getPolyline());
                                if (polylineList == null || polylineList.size() == 0) {
                                    return Flowable.just(trip);
                                }
                                return checkRulesFlowable(trip, polylineList);
                            });
            }
            return Flowable.just(trip);
        };
    }

    /**
     * Checks rules in list order and applies the first match, using distances in metres from
     * Location.distanceTo. A forward match needs the trip start near the rule start and the trip
     * end near the rule stop. A rule that allows return trips also matches the reverse pairing.
     * Each pair must be closer than MIN_DISTANCE_FOR_AUTO_CLASSIFY.
     */
    private Flowable<Trip> checkRulesFlowable(Trip updatedTrip,
                                              List<LatLng> polylineList) {
        return mRulesDBUC.getRules()
                .flatMap(rules -> {
                    double startRoutePointLat = polylineList.get(0).latitude;
                    double startRoutePointLng = polylineList.get(0).longitude;
                    double endRoutePointLat = polylineList.get(polylineList.size() - 1).latitude;
                    double endRoutePointLng = polylineList.get(polylineList.size() - 1).longitude;
                    Location tripStart = new Location("A");
                    tripStart.setLatitude(startRoutePointLat);
                    tripStart.setLongitude(startRoutePointLng);
                    Location tripEnd = new Location("B");
                    tripEnd.setLatitude(endRoutePointLat);
                    tripEnd.setLongitude(endRoutePointLng);
                    for (Rule rule : rules) {
                        double ruleStartLatitude = rule.getLatStart();
                        double ruleStartLongitude = rule.getLonStart();
                        double ruleStopLatitude = rule.getLatStop();
                        double ruleStopLongitude = rule.getLonStop();
                        Location ruleStart = new Location("A");
                        ruleStart.setLatitude(ruleStartLatitude);
                        ruleStart.setLongitude(ruleStartLongitude);
                        Location ruleStop = new Location("B");
                        ruleStop.setLatitude(ruleStopLatitude);
                        ruleStop.setLongitude(ruleStopLongitude);
                        float startToRuleStart = tripStart.distanceTo(ruleStart);
                        float endToRuleStop = tripEnd.distanceTo(ruleStop);
                        float endToRuleStart = tripEnd.distanceTo(ruleStart);
                        float startToRuleStop = tripStart.distanceTo(ruleStop);
                        if (startToRuleStart < Constants.MIN_DISTANCE_FOR_AUTO_CLASSIFY
                                && endToRuleStop < Constants.MIN_DISTANCE_FOR_AUTO_CLASSIFY) {
                            return addRuleDataIntoTrip(updatedTrip, rule, false)
                                    .map(Trip::isAutoclassify);
                        } else if (rule.isReturnTrips()
                                && endToRuleStart < Constants.MIN_DISTANCE_FOR_AUTO_CLASSIFY
                                && startToRuleStop < Constants.MIN_DISTANCE_FOR_AUTO_CLASSIFY) {
                            return addRuleDataIntoTrip(updatedTrip, rule, true)
                                    .map(Trip::isAutoclassify);
                        }
                    }
                    // No rule matched. The flag was cleared earlier, so this emits false and work
                    // hours are tried next.
                    return Flowable.just(updatedTrip.isAutoclassify());
                })
                .flatMap(autoclassified -> {
                    // addRuleDataIntoTrip always sets the flag, so a rule match skips the
                    // work-hour check.
                    if (!autoclassified) {
                        return checkWorkHoursFlowable(updatedTrip);
                    } else {
                        return Flowable.just(updatedTrip);
                    }
                });
    }

    /**
     * Work hours apply only when the user has them enabled. The day is taken from the trip's
     * start, named in US English and compared ignoring case. Inside or outside hours is judged by
     * the end time as minutes of the day, so a trip ending at 17:45 gives 1065. Both use the
     * device's default time zone. A purpose id of 0 or less means none is set, and the trip stays
     * Unclassified. If no day entry matches, the trip goes on Unclassified.
     */
    private Flowable<Trip> checkWorkHoursFlowable(Trip updatedTrip) {
        return mUserProvider.getFlowable().flatMap(user -> {
            WorkHours userWorkHours = user.getWorkHours();
            // Reset first, so any path that assigns no purpose leaves the trip Unclassified.
            updatedTrip.setTripType("Unclassified");
            if (userWorkHours != null && userWorkHours.getEnabled()) {
                long startTripTimestamp = TimestampUtils
                        .convertToTimestampWithOffset(updatedTrip.getStartTime());
                long endTripTimestamp = TimestampUtils
                        .convertToTimestampWithOffset(updatedTrip.getEndTime());
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US);
                String startTripDay = simpleDateformat.format(startTripTimestamp);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(endTripTimestamp);
                int endTripMinutesOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                return Flowable.fromIterable(userWorkHours.getDays())
                        .filter(day -> startTripDay.equalsIgnoreCase(day.getDay()))
                        .flatMap(day -> {
                            if (day.isEnabled()) {
                                if (TripsUtils.isInsideWorkHours(day, endTripMinutesOfDay)) {
                                    long insideWorkHoursPurposeId = PreferencesUtils.getWithinWorkHoursPurposeId(mAppContext);
                                    if (insideWorkHoursPurposeId > 0) {
                                        return updateTripType(updatedTrip, insideWorkHoursPurposeId);
                                    }
                                } else {
                                    long outsideWorkHoursPurposeId = PreferencesUtils.getOutsideWorkHoursPurposeId(mAppContext);
                                    if (outsideWorkHoursPurposeId > 0) {
                                        return updateTripType(updatedTrip, outsideWorkHoursPurposeId);
                                    }
                                }
                                return Flowable.just(updatedTrip);
                            }
                            return Flowable.just(updatedTrip);
                        })
                        .defaultIfEmpty(updatedTrip);
            }
            return Flowable.just(updatedTrip);
        });
    }

    /**
     * Marks the trip auto-classified with the purpose id even when no purpose is found. A found
     * business or custom purpose makes the trip Business, and any other purpose makes it Personal.
     * Expense is distance times the first mileage rate plus toll and parking, for example 20 × 0.5
     * + 1.5 + 4 = 15.5, then rounded. Without a rate, the expense keeps its earlier value.
     */
    private Flowable<Trip> updateTripType(Trip updatedTrip, long purposeId) {
        return mPurposesDBUC.getPurposesById(purposeId)
                .map(purpose -> {
                    updatedTrip.setAutoclassify(true);
                    updatedTrip.setPurposeId(purposeId);
                    if (purpose != null) {
                        if (purpose.getType().equals("business")
                                || purpose.getType().equals("custom")) {
                            updatedTrip.setTripType("Business");
                        } else {
                            updatedTrip.setTripType("Personal");
                        }
                        if (purpose.getRate() != null && purpose.getRate().getMileageRanges().size() > 0
                                && purpose.getRate().getMileageRanges().get(0) != null) {
                            double tripExpense = updatedTrip.getDistance()
                                    * purpose.getRate().getMileageRanges().get(0).getRate()
                                    + updatedTrip.getTollExpense()
                                    + updatedTrip.getParkingExpense();
                            updatedTrip.setExpense(TripsUtils.round(tripExpense, Constants.ROUND_PRECISION));
                        }
                    }
                    return updatedTrip;
                });
    }

    /**
     * For a backward match, the rule's departure and destination are swapped. The trip type
     * becomes the purpose's type string as stored. Expense is distance times the first mileage
     * rate plus the rule's parking and toll. With no purpose or rate the rate is 0, so 2 parking
     * and 3 toll give 5 whatever the distance.
     */
    private Flowable<Trip> addRuleDataIntoTrip(Trip updatedTrip, Rule rule, boolean isBackwardTrip) {
        return Flowable.just(updatedTrip)
                .map(trip -> {
                    if (isBackwardTrip) {
                        updatedTrip.setDepartureAddress(rule.getDestinationAddress());
                        updatedTrip.setDestinationAddress(rule.getDepartureAddress());
                    } else {
                        updatedTrip.setDepartureAddress(rule.getDepartureAddress());
                        updatedTrip.setDestinationAddress(rule.getDestinationAddress());
                    }
                    updatedTrip.setNotes(rule.getNotes());
                    updatedTrip.setParkingExpense(rule.getParkingExpense());
                    updatedTrip.setTollExpense(rule.getTollExpense());
                    updatedTrip.setPurposeId(rule.getPurposeId());
                    return updatedTrip;
                })
                .flatMap(trip -> mPurposesDBUC.getPurposesById(rule.getPurposeId())
                        .map(purpose -> {
                            double expenseRate = 0;
                            if (purpose != null && !purpose.isEmpty()) {
                                updatedTrip.setTripType(purpose.getType());
                                if (purpose.getRate() != null && purpose.getRate().getMileageRanges().size() > 0) {
                                    expenseRate = purpose.getRate().getMileageRanges().get(0).getRate();
                                }
                            }
                            double tripExpense = updatedTrip.getDistance() * expenseRate
                                    + rule.getParkingExpense() + rule.getTollExpense();
                            tripExpense = TripsUtils.round(tripExpense, Constants.ROUND_PRECISION);
                            updatedTrip.setExpense(tripExpense);
                            updatedTrip.setAutoclassify(true);
                            return updatedTrip;
                        }));
    }

    /**
     * The subscription is active when now is before the expiry timestamp; a user with no
     * subscription counts as inactive. The expiry is parsed with convertToTimestamp, not the
     * offset variant used for trip times.
     */
    public Flowable<Boolean> checkUserSubscriptionFlowable() {
        return mUserProvider.getFlowable()
                .map(user -> {
                    com.fennera.data.entities.network.Subscription userSubscription = user.getSubscription();
                    if (userSubscription != null) {
                        long subscriptionExpirationTimestamp = TimestampUtils.convertToTimestamp(
                                userSubscription.getExpiresOn());
                        return System.currentTimeMillis() < subscriptionExpirationTimestamp;
                    } else {
                        return false;
                    }
                });
    }

    /**
     * Emits the business rate that TripsUtils picks from each purposes emission.
     */
    public Flowable<Double> getBusinessRateFlowable() {
        return mPurposesProvider.getFlowable()
                .map(TripsUtils::getBusinessRate);
    }

    private Flowable<Trip> reverseGeocode2(Trip trip) {
        return Flowable.just(trip)
                .flatMap(currentTrip -> Flowable.zip(
                        mUserProvider.getAuthTokenFlowable(), mTripsDBUC.getAddress(trip.getStartPointLocation()),
                        mTripsDBUC.getAddress(trip.getStartPointLocation()),
                        (authToken, departureAddressModel, destinationAddressModel) -> {
                            if (departureAddressModel.isEmpty() && destinationAddressModel.isEmpty()) {
                                return getStartPointAddress(trip, authToken)
                                        .flatMap(tripAddressModel -> getEndPointAddress(trip, authToken));
                            } else if (departureAddressModel.isEmpty()) {
                                trip.setDestinationAddress(destinationAddressModel.addressString);
                                return getStartPointAddress(trip, authToken);
                            } else if (destinationAddressModel.isEmpty()) {
                                trip.setDepartureAddress(departureAddressModel.addressString);
                                return getEndPointAddress(trip, authToken);
                            } else {
                                trip.setDepartureAddress(departureAddressModel.addressString);
                                trip.setDestinationAddress(destinationAddressModel.addressString);
                                return Flowable.just(trip);
                            }
                        })
                )
                .flatMap(geocodedTrip -> mTripsDBUC.saveAddress(trip));
    }

    /**
     * Fills addresses from the local address cache where possible and calls the server geocoder
     * only for missing ends, then saves the trip's addresses. For a trip flagged as same address
     * as prior, the departure set from the previous trip is kept and only the destination is
     * looked up.
     */
    private Flowable<Trip> reverseGeocode(Trip trip) {
        return Flowable.just(trip)
                .flatMap(currentTrip -> mUserProvider.getAuthTokenFlowable())
                .flatMap(authToken -> mTripsDBUC.getAddress(trip.getStartPointLocation())
                        .flatMap(departureAddressModel -> mTripsDBUC.getAddress(trip.getEndPointLocation())
                                .flatMap(destinationAddressModel -> {
                                    if (!trip.isSameAddressAsPrior()) {
                                        // When both ends are missing, the two server calls run one
                                        // after the other on the same trip.
                                        if (departureAddressModel.isEmpty() && destinationAddressModel.isEmpty()) {
                                            return getStartPointAddress(trip, authToken)
                                                    .flatMap(tripAddressModel -> getEndPointAddress(trip, authToken));
                                        } else if (departureAddressModel.isEmpty()) {
                                            trip.setDestinationAddress(destinationAddressModel.addressString);
                                            return getStartPointAddress(trip, authToken);
                                        } else if (destinationAddressModel.isEmpty()) {
                                            trip.setDepartureAddress(departureAddressModel.addressString);
                                            return getEndPointAddress(trip, authToken);
                                        } else {
                                            trip.setDepartureAddress(departureAddressModel.addressString);
                                            trip.setDestinationAddress(destinationAddressModel.addressString);
                                            return Flowable.just(trip);
                                        }
                                    } else {
                                        // The departure came from the previous trip, so only a
                                        // missing destination is geocoded.
                                        if (destinationAddressModel.isEmpty()) {
                                            return getEndPointAddress(trip, authToken);
                                        } else {
                                            trip.setDestinationAddress(destinationAddressModel.addressString);
                                            return Flowable.just(trip);
                                        }
                                    }
                                })
                        )
                )
                .flatMap(geocodedTrip -> mTripsDBUC.saveAddress(geocodedTrip));
    }

    /**
     * Writes the geocoded address into the trip passed in and re-emits that trip;
     * getEndPointAddress does the same for the end point.
     */
    private Flowable<Trip> getStartPointAddress(Trip trip, String authToken) {
        return mTripsAPIUC.reverseGeocode(authToken,
                trip.getStartPointLatitude(), trip.getStartPointLongitude())
                .flatMap(geocoding -> {
                    Log.d(TAG, "getStartPointAddress -> " + geocoding);
                    trip.setDepartureAddress(geocoding.getAddress());
                    return Flowable.just(trip);
                });
    }

    private Flowable<Trip> getEndPointAddress(Trip trip, String authToken) {
        return mTripsAPIUC.reverseGeocode(authToken,
                trip.getEndPointLatitude(), trip.getEndPointLongitude())
                .flatMap(geocoding -> {
                    Log.d(TAG, "getEndPointAddress -> " + geocoding);
                    trip.setDestinationAddress(geocoding.getAddress());
                    return Flowable.just(trip);
                });
    }

    /**
     * Within 200 m of a saved location, the trip takes that location's name. At the start, the
     * first polyline point is moved onto the location. At the end, the location is appended as a
     * new last point. Each matching location overwrites the one before, so the last match in the
     * list wins. An empty polyline leaves the trip unchanged. distanceFromLocation is the end's
     * distance to the nearest saved location in whole metres, 0 when there is none.
     */
    private Function<Trip, Publisher<Trip>> checkUserLocations() {
        return trip -> mUserProvider.getFlowable()
                .map(user -> {
                    List<LatLng> polylineList = PolyUtil.decode(trip.getPolyline());
                    if (polylineList.isEmpty()) return trip;
                    List<LocationAddress> userLocations = user.getLocations();
                    Location tripStartPoint = new Location("gps");
                    tripStartPoint.setLatitude(polylineList.get(0).latitude);
                    tripStartPoint.setLongitude(polylineList.get(0).longitude);
                    Location tripEndPoint = new Location("gps");
                    tripEndPoint.setLatitude(polylineList.get(polylineList.size() - 1).latitude);
                    tripEndPoint.setLongitude(polylineList.get(polylineList.size() - 1).longitude);
                    // Example: saved locations 350 m and 120 m from the end give 120.
                    int shortestDistance = userLocations.isEmpty() ? 0 : Integer.MAX_VALUE;
                    Location userLocation = new Location("gps");
                    for (LocationAddress location : userLocations) {
                        float startPointDistance;
                        float endPointDistance;
                        userLocation.setLatitude(location.getLat());
                        userLocation.setLongitude(location.getLon());
                        startPointDistance = tripStartPoint.distanceTo(userLocation);
                        if (startPointDistance < Constants.MIN_DISTANCE_FOR_MY_LOCATION) {
                            trip.setDepartureAddress(location.getName());
                            // Only the first point is replaced, so the polyline keeps its length.
                            polylineList.set(0, new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
                            trip.setPolyline(PolyUtil.encode(polylineList));
                        }
                        endPointDistance = tripEndPoint.distanceTo(userLocation);
                        if (endPointDistance < Constants.MIN_DISTANCE_FOR_MY_LOCATION) {
                            trip.setDestinationAddress(location.getName());
                            // The end is compared against the original last point, so each
                            // matching location appends its own point.
                            polylineList.add(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
                            trip.setPolyline(PolyUtil.encode(polylineList));
                        }
                        if (shortestDistance > endPointDistance)
                            shortestDistance = (int) endPointDistance;
                    }
                    trip.setDistanceFromLocation(shortestDistance);
                    return trip;
                });
    }

    private Function<Trip, Publisher<Trip>> renameTripFile(long localId) {
        return trip -> {
            ContextCompat.checkSelfPermission(mAppContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return Flowable.just(trip);
        };
    }
}

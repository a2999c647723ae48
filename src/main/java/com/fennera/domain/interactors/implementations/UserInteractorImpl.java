/*
 * Handles the user-account side of the app: loading and refreshing the current user, login and
 * sign-up, profile and settings updates, password actions, country and business rates, and import
 * jobs. Each public method builds an RxJava Flowable chain and subscribes to it at once. Work runs
 * on the io scheduler, and results come back on the main thread through createSubscriber with a
 * fixed request count. Most chains read the current user from mUserProvider to get its auth token
 * and id. Responses that carry a user pass through handleUserResponseBody and then
 * saveUserFunction, which write the user back to the provider and the local database.
 */
package com.fennera.domain.interactors.implementations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fennera.data.actions.Complete;
import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.Country;
import com.fennera.data.entities.network.CreateImportJobRequestBody;
import com.fennera.data.entities.network.CreateTripLocationBody;
import com.fennera.data.entities.network.Import;
import com.fennera.data.entities.network.ImportStatusResponse;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.PasswordUpdateResponseBody;
import com.fennera.data.entities.network.Settings;
import com.fennera.data.entities.network.UpdateCustomBusinessRateModel;
import com.fennera.data.entities.network.UpdateSettingsRequestBody;
import com.fennera.data.entities.network.UpdateSubscriptionRequestBody;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.entities.network.login.CredentialsSignUp;
import com.fennera.data.entities.network.login.UserResponseBody;
import com.fennera.data.errors.AppError;
import com.fennera.data.errors.throwable.ApiThrowable;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.usecaces.api.AuthAPIUC;
import com.fennera.data.usecaces.api.CountriesAPIUC;
import com.fennera.data.usecaces.api.UserAPIUC;
import com.fennera.data.usecaces.api.UserImportAPIUC;
import com.fennera.data.usecaces.api.VehiclesAPIUC;
import com.fennera.data.usecaces.realm.CountriesDBUC;
import com.fennera.data.usecaces.realm.UserDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;
import com.fennera.data.usecaces.realm.WorkHoursDBUC;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.InteractorUtil;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.domain.interactors.interfaces.UserInteractor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * No public method returns its stream; each one subscribes and reports only through the Next,
 * Error and, where given, Complete callbacks.
 */
public class UserInteractorImpl extends BaseInteractorImpl implements UserInteractor {

    /**
     * Holds the in-memory current user shared by every chain here. handleUserResponseBody sets it
     * to the response's user or to null, and saveUserFunction sets it to the saved copy.
     */
    private UserProvider mUserProvider;
    /**
     * Only source for getBusinessRateFlowable, which turns its value into a rate with
     * TripsUtils.getBusinessRate.
     */
    private PurposesProvider mPurposesProvider;

    /**
     * The *APIUC fields make remote calls, and the *DBUC fields read and write the local store.
     * Several chains call an API use case and then pass the result to the matching DB use case.
     */
    private AuthAPIUC mAuthAPIUC;
    private UserAPIUC mUserAPIUC;
    private UserDBUC mUserDBUC;
    private UserImportAPIUC mUserImportAPIUC;
    private VehiclesAPIUC mVehiclesAPIUC;
    private VehiclesDBUC mVehiclesDBUC;
    private WorkHoursDBUC mWorkHoursDBUC;
    private CountriesAPIUC mCountriesAPIUC;
    private CountriesDBUC mCountriesDBUC;

    public UserInteractorImpl(Context appContext,
                              UserProvider userProvider,
                              PurposesProvider purposesProvider,
                              AuthAPIUC authAPIUC,
                              UserAPIUC userAPIUC,
                              UserDBUC userDBUC,
                              UserImportAPIUC userImportAPIUC,
                              VehiclesAPIUC vehiclesAPIUC,
                              VehiclesDBUC vehiclesDBUC,
                              WorkHoursDBUC workHoursDBUC,
                              CountriesAPIUC countriesAPIUC,
                              CountriesDBUC countriesDBUC
    ) {
        // The base class keeps the context as mAppContext, which PreferencesUtils reads in
        // getTripDetectionState and saveUserFunction.
        super(appContext);
        mUserProvider = userProvider;
        mPurposesProvider = purposesProvider;
        mAuthAPIUC = authAPIUC;
        mUserAPIUC = userAPIUC;
        mUserDBUC = userDBUC;
        mUserImportAPIUC = userImportAPIUC;
        mVehiclesAPIUC = vehiclesAPIUC;
        mVehiclesDBUC = vehiclesDBUC;
        mWorkHoursDBUC = workHoursDBUC;
        mCountriesAPIUC = countriesAPIUC;
        mCountriesDBUC = countriesDBUC;
    }

    // Refreshes the user by token from the API if network is available, otherwise returns the cached user
    @Override
    public void checkUserToken(final Next<User> next, final Error error) {
        // The first provider emission only starts the connectivity check. The user is then read
        // again, so the token and id come from the provider after the check. With no onErrorReturn
        // here, an API or response error goes straight to the error callback. request(1) means
        // only the first user reaches next.
        mUserProvider.getFlowable()
                .flatMap(user -> getInternetCheckFlowable(false))
                .flatMap(connected -> {
                    if (connected) {
                        return mUserProvider.getFlowable()
                                .flatMap(user -> mUserAPIUC.getUser(user.getAuthToken(), user.getId()))
                                .flatMap(handleUserResponseBody())
                                .flatMap(saveUserFunction());
                    } else {
                        // When offline, the cached user is returned as is, without checking its
                        // token against the server.
                        return mUserProvider.getFlowable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    // This method will get user from provider
    @Override
    public void getUser(final Next<User> next, final Error error) {
        // Emits whatever user the provider holds. Only the first emission is requested.
        mUserProvider.getFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    // This method will return user from provider first and another one by API
    @Override
    public void getAndUpdateUser(final Next<User> next, final Error error) {
        // The filter drops the offline case, so without a connection this flowable emits nothing
        // and only the cached user reaches next.
        Flowable<User> updateUserFlowable = mUserProvider.getFlowable()
                .flatMap(user -> getInternetCheckFlowable(false))
                .filter(connected -> connected)
                .flatMap(connected -> {
                    if (connected) {
                        return mUserProvider.getFlowable()
                                .flatMap(user -> mUserAPIUC.getUser(user.getAuthToken(), user.getId()))
                                .onErrorReturn(throwable -> new UserResponseBody(getErrorsFromThrowable(throwable)))
                                .flatMap(handleUserResponseBody())
                                .flatMap(saveUserFunction());
                    } else {
                        return mUserProvider.getFlowable();
                    }
                });
        // concat emits the cached user first and subscribes to the refresh only after the provider
        // source completes. request(2) lets both users reach next, so the caller can see the
        // cached user and then the fresh one.
        Flowable.concat(mUserProvider.getFlowable(), updateUserFlowable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(2), next, error));
    }

    @Override
    public void getUserSettings(final Next<Settings> next, final Error error) {
        // Settings come from the provider's user; no network call is made.
        mUserProvider.getFlowable()
                .map(User::getSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void checkUserSubscription(final Next<Boolean> next, final Error error) {
        // Emits the user's isTripLoggingAllowed flag, read from the provider.
        checkUserSubscriptionFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void getTripDetectionState(final Next<Integer> next, final Error error) {
        // The state code is 1 when trip detection is off in preferences or trip logging is not
        // allowed. It is 2 when work hours are set and enabled and the stored outside-work-hours
        // purpose id is -2. It is 0 otherwise. For example, detection on, logging allowed, work
        // hours enabled and purpose id 5 gives 0.
        if (PreferencesUtils.isTripDetection(mAppContext)) {
            checkUserSubscriptionFlowable()
                    .flatMap(isTripLoggingAllowed -> {
                        if (isTripLoggingAllowed) {
                            return mWorkHoursDBUC.getWorkHours()
                                    .flatMap(workHours -> {
                                        // Both the non-empty and the enabled checks must pass; an
                                        // empty work-hours record gives 0 even if it is enabled.
                                        if (!workHours.isEmpty() && workHours.getEnabled()) {
                                            long purposeId = PreferencesUtils.getOutsideWorkHoursPurposeId(mAppContext);
                                            if (purposeId == -2L) {
                                                return Flowable.just(2);
                                            } else {
                                                return Flowable.just(0);
                                            }
                                        } else {
                                            return Flowable.just(0);
                                        }
                                    });
                        } else {
                            return Flowable.just(1);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
        } else {
            // With detection off, next is called at once on the caller's thread with 1. No
            // scheduler is used and error is never called. A null next is skipped.
            if (next != null) {
                next.onNext(1);
            }
        }
    }

    /**
     * Shared by checkUserSubscription and getTripDetectionState, so both read the same flag.
     */
    private Flowable<Boolean> checkUserSubscriptionFlowable() {
        return mUserProvider.getFlowable()
                .map(User::isTripLoggingAllowed);
    }

    @Override
    public void login(final String email, final String password, final Next<User> next, final Error error) {
        // Order: connectivity check, then the login call, then the response check that sets the
        // provider, then saving to the database, then the vehicle fetch. next receives the saved
        // user; the vehicles are only fetched and stored on the way.
        getInternetCheckFlowable(true)
                .flatMap(connected -> mAuthAPIUC.login(email, password))
                .flatMap(handleUserResponseBody())
                .flatMap(saveUserFunction())
                .flatMap(getUserVehiclesFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void signUp(final CredentialsSignUp credentialsSignUp, final Next<User> next, final Error error) {
        // Same chain as login, with the sign-up call in place of the login call, so a new
        // account's user is saved and its vehicles fetched in the same way.
        getInternetCheckFlowable(true)
                .flatMap(connected -> mAuthAPIUC.signUp(credentialsSignUp))
                .flatMap(handleUserResponseBody())
                .flatMap(saveUserFunction())
                .flatMap(getUserVehiclesFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void updateUser(final UserRequestBody userRequestBody, final Next<User> next, final Error error) {
        Log.d(TAG, "updateUser...");
        // The caller's request body is sent unchanged, with the provider user's token and id.
        updateUser(user -> mUserAPIUC.updateUser(user.getAuthToken(), user.getId(), userRequestBody), next, error);
    }

    @Override
    public void updateUserSubscription(final String planId, final String receipt, final Next<User> next, final Error error) {
        // Only the plan id is logged. The request always names "play_store" as the store and
        // passes the receipt through.
        Log.d(TAG, "updateUserSubscription -> plan: " + planId);
        updateUser(user -> mUserAPIUC.updateUser(user.getAuthToken(), user.getId(),
                        new UserRequestBody<>(new UpdateSubscriptionRequestBody("play_store", planId, receipt))),
                next, error);
    }

    @Override
    public void updateSettings(final Settings settings, final Next<User> next, final Error error) {
        Log.d(TAG, "updateSettings...");
        // Sends the whole given Settings object as the new settings.
        updateUser(user -> mUserAPIUC.updateUser(user.getAuthToken(), user.getId(),
                new UserRequestBody<>(new UpdateSettingsRequestBody(settings))), next, error);
    }

    @Override
    public void updateUserLocationAddress(final LocationAddress locationAddress, final Next<User> next, final Error error) {
        Log.d(TAG, "updateUserLocationAddress...");
        // The address is wrapped in a one-element list because CreateTripLocationBody takes a
        // list.
        updateUser(user -> {
            List<LocationAddress> locationAddresses = new ArrayList<>();
            locationAddresses.add(locationAddress);
            return mUserAPIUC.updateUser(user.getAuthToken(), user.getId(),
                    new UserRequestBody<>(new CreateTripLocationBody<>(locationAddresses)));
        }, next, error);
    }

    @Override
    public void updateWeeklyReportSettings(final boolean sendWeeklyReport, final Next<User> next, final Error error) {
        Log.d(TAG, "updateWeeklyReportSettings...");
        updateUser(user -> {
            // Only the weekly flag is changed on the user's current settings. The full settings
            // object is then sent, so every other setting goes with it unchanged.
            user.getSettings().setWeeklyReport(sendWeeklyReport);
            return mUserAPIUC.updateUser(user.getAuthToken(), user.getId(),
                    new UserRequestBody<>(new UpdateSettingsRequestBody(user.getSettings())));
        }, next, error);
    }

    @Override
    public void updateMonthlyReportSettings(final boolean sendMonthlyReport, final Next<User> next, final Error error) {
        Log.d(TAG, "updateMonthlyReportSettings...");
        updateUser(user -> {
            // Same pattern as the weekly report: set one flag on the current settings, then send
            // them all.
            user.getSettings().setMonthlyReport(sendMonthlyReport);
            return mUserAPIUC.updateUser(user.getAuthToken(), user.getId(),
                    new UserRequestBody<>(new UpdateSettingsRequestBody(user.getSettings())));
        }, next, error);
    }

    @Override
    public void updateBatterySaverSettings(final boolean batterySaver, final Next<User> next, final Error error) {
        Log.d(TAG, "updateBatterySaverSettings...");
        updateUser(user -> {
            // Same pattern again, for the battery-saver flag.
            user.getSettings().setBatterySaver(batterySaver);
            return mUserAPIUC.updateUser(user.getAuthToken(), user.getId(),
                    new UserRequestBody<>(new UpdateSettingsRequestBody(user.getSettings())));
        }, next, error);
    }

    @Override
    public void updateCustomBusinessRate(final Double customRate, final Next<User> next, final Error error) {
        Log.d(TAG, "updateCustomBusinessRate...");
        // customRate may be null. This path uses updateUserSerializeNulls instead of updateUser,
        // and the model carries the user id as well as the rate.
        updateUser(user -> mUserAPIUC.updateUserSerializeNulls(user.getAuthToken(), user.getId(), new UserRequestBody<>(new UpdateCustomBusinessRateModel(user.getId(), customRate))), next, error);
    }

    /**
     * Shared pipeline for every update method. The connectivity check runs first, then the current
     * user supplies the token and id to the caller's function. The response is checked and the
     * resulting user saved. Any failure along the chain reaches error.
     */
    private void updateUser(Function<User, Publisher<UserResponseBody>> updateUserFunction, final Next<User> next, final Error error) {
        getInternetCheckFlowable(true)
                .flatMap(connected -> mUserProvider.getFlowable())
                .flatMap(updateUserFunction)
                .flatMap(handleUserResponseBody())
                .flatMap(saveUserFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void getCountryRates(final Next<Country> next, final Error error) {
        // The cached country comes first, then the API one. request(2) lets both through. The API
        // flowable may emit nothing (offline, no match or any failure), so next can be called only
        // once.
        Flowable.concat(getCountryRatesFromDBFlowable(), getCountryRatesFromAPIFlowable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(2), next, error));
    }

    @Override
    public void getCountryRatesFromApi(final Next<Country> next, final Error error) {
        // Because getCountryRatesFromAPIFlowable swallows failures, error is not reached through
        // that flowable; when offline or unmatched, next is simply not called.
        getCountryRatesFromAPIFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void getBusinessRate(final Next<Double> next, final Error error) {
        getBusinessRateFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void getUserAndBusinessRate(final Next<BiWrapper<User, Double>> next, final Error error, final Complete complete) {
        // zip pairs the first user with the first business rate into one BiWrapper. complete is
        // passed on so the caller can learn when the stream ends.
        Flowable.zip(mUserProvider.getFlowable(), getBusinessRateFlowable(), BiWrapper::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1)
                        , next, error, complete));
    }

    /**
     * Public but not an interface override; it maps each purposes emission to a rate with
     * TripsUtils.getBusinessRate.
     */
    public Flowable<Double> getBusinessRateFlowable() {
        return mPurposesProvider.getFlowable().map(TripsUtils::getBusinessRate);
    }

    @Override
    public void getCountryRatesFromCache(final Next<Country> next, final Error error) {
        getCountryRatesFromDBFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void getCustomBusinessRate(final Next<Double> next, final Error error) {
        mUserProvider.getFlowable()
                .map(user -> {
                    Double customRate = user.getCustomBusinessRateValue();
                    // A missing custom rate is reported as -1.0, for example a user with no custom
                    // rate gives -1.0 and one with 0.58 gives 0.58.
                    return customRate != null ? customRate : -1.0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    private Flowable<Country> getCountryRatesFromDBFlowable() {
        // Looks up the stored country by the current user's country code; no network call is made.
        return mUserProvider.getFlowable()
                .flatMap(user -> {
                    String userCountryCode = user.getCountryCode();
                    return mCountriesDBUC.getCountryByCode(userCountryCode);
                });
    }

    private Flowable<Country> getCountryRatesFromAPIFlowable() {
        // Emits nothing when offline, because the filter drops false.
        return getInternetCheckFlowable(false)
                .filter(connected -> connected)
                .flatMap(connected -> mUserProvider.getFlowable())
                .flatMap(new Function<User, Publisher<Country>>() {
                    @Override
                    public Publisher<Country> apply(final User user) throws Exception {
                        // The stored last-update value for the user's country is read. If that
                        // read fails, an empty string is passed to the API instead, so a missing
                        // record does not stop the request.
                        Flowable<String> lastUpdateFlowable = mCountriesDBUC.getUserCountryLastUpdate(user.getCountryCode()).onErrorReturn(throwable -> "");
                        return Flowable.zip(Flowable.just(user), lastUpdateFlowable, new BiFunction<User, String, Publisher<Country>>() {
                            @Override
                            public Publisher<Country> apply(User user, String lastUpdate) throws Exception {
                                String userCountryCode = user.getCountryCode();
                                Flowable<List<Country>> countryRateFlowable = getCountryByCode(user.getAuthToken(), userCountryCode, lastUpdate);
                                // The API returns a list. The zipper returns the entry whose code
                                // equals the user's code. If none matches, the zipper returns
                                // null, which RxJava turns into an error that the onErrorReturn
                                // below handles.
                                return Flowable.zip(Flowable.just(userCountryCode), countryRateFlowable, (code, countries) -> {
                                    for (Country country : countries) {
                                        if (country.getCountryCode().equals(code)) {
                                            return country;
                                        }
                                    }
                                    return null;
                                });
                            }
                        }).flatMap(countryFlowable -> countryFlowable);
                    }
                })
                .onErrorReturn(throwable -> new Country())
                .filter(countryRate -> !countryRate.isEmpty());
    }

    private Flowable<List<Country>> getCountryByCode(String authToken, String userCountryCode, String lastUpdate) {
        // A non-null country list is saved through updateCountries, and that call's result is
        // emitted. A null list becomes an API error. Every failure, including the save, ends as an
        // empty list, which leaves the caller's match loop with nothing and makes it return null.
        return mCountriesAPIUC.getCountryByCode(authToken, userCountryCode, lastUpdate)
                .flatMap(countriesResponseBody -> {
                    if (countriesResponseBody.getCountries() != null) {
                        return Flowable.just(countriesResponseBody.getCountries());
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError(countriesResponseBody.getErrors()));
                    }
                })
                .flatMap(countries -> mCountriesDBUC.updateCountries(countries))
                .onErrorReturn(throwable -> new ArrayList<>());
    }

    @Override
    public void updateUserPassword(UserRequestBody userRequestBody, final Next<String> next, final Error error) {
        // The current user supplies only the auth token; the body is sent as given. On success,
        // next gets the server's message. Otherwise the same message is wrapped by
        // InteractorUtil.handleApiError and sent to error.
        getInternetCheckFlowable(true)
                .flatMap(connected -> mUserProvider.getFlowable())
                .flatMap(new Function<User, Publisher<PasswordUpdateResponseBody>>() {
                    @Override
                    public Publisher<PasswordUpdateResponseBody> apply(User user) throws Exception {
                        return mUserAPIUC.updateUserPassword(user.getAuthToken(), userRequestBody);
                    }
                })
                .flatMap(passwordUpdateResponseBody -> {
                    if (passwordUpdateResponseBody.isSuccess()) {
                        return Flowable.just(passwordUpdateResponseBody.getMessage());
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError(passwordUpdateResponseBody.getMessage(), null));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void forgotPassword(String email, final Next<String> next, final Error error) {
        // The success flag decides the path: true sends the server message to next, false wraps
        // that message as an error. No user or token is needed.
        getInternetCheckFlowable(true)
                .flatMap(connected -> mAuthAPIUC.forgotPassword(email))
                .flatMap(forgotPasswordResponse -> {
                    if (forgotPasswordResponse.getSuccess()) {
                        return Flowable.just(forgotPasswordResponse.getMessage());
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError(forgotPasswordResponse.getMessage(), null));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void createImportUserJob(final CreateImportJobRequestBody createImportJobRequestBody, final Next<Import> next, final Error error) {
        // The request body is passed straight to the API with no user token from the provider.
        // handleUserImportStatusResponse then unwraps the import data or turns the errors into a
        // failure.
        getInternetCheckFlowable(true)
                .flatMap(connected -> mUserImportAPIUC.createImportUserJob(createImportJobRequestBody))
                .flatMap(handleUserImportStatusResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    @Override
    public void fetchImportUserJob(final String jobId, final Next<Import> next, final Error error) {
        // When the import data is missing, the first entry of a non-empty error list becomes the
        // error, with IMPORT_ERROR as its code. A null or empty error list gives a plain
        // IMPORT_ERROR.
        getInternetCheckFlowable(true)
                .filter(connected -> connected)
                .flatMap(connected -> mUserImportAPIUC.fetchImportUserJob(jobId))
                .flatMap(importStatusResponse -> {
                    if (importStatusResponse.getImportData() != null) {
                        return Flowable.just(importStatusResponse.getImportData());
                    } else if (importStatusResponse.getErrors() != null && importStatusResponse.getErrors().size() > 0) {
                        return Flowable.error(new ApiThrowable(importStatusResponse.getErrors().get(0), AppError.IMPORT_ERROR));
                    } else {
                        return Flowable.error(new ApiThrowable(AppError.IMPORT_ERROR));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(subscription -> subscription.request(1), next, error));
    }

    /**
     * Used by createImportUserJob. Non-null import data is emitted; otherwise the whole error list
     * goes through InteractorUtil.handleApiError.
     */
    private Function<ImportStatusResponse, Publisher<Import>> handleUserImportStatusResponse() {
        return importStatusResponse -> {
            if (importStatusResponse.getImportData() != null) {
                return Flowable.just(importStatusResponse.getImportData());
            } else {
                return Flowable.error(InteractorUtil.handleApiError(importStatusResponse.getErrors()));
            }
        };
    }

    /**
     * Maps an import's status string: "done" passes the import through, "invalid_credentials"
     * fails with IMPORT_INVALID_CREDENTIALS, and every other value, including "import_error",
     * fails with IMPORT_ERROR.
     */
    private Function<Import, Publisher<Import>> handleUserImportData() {
        return new Function<Import, Publisher<Import>>() {
            @Override
            public Publisher<Import> apply(Import importData) throws Exception {
                switch (importData.getStatus()) {
                    case "done":
                        return Flowable.just(importData);
                    case "invalid_credentials":
                        return Flowable.error(new ApiThrowable(AppError.IMPORT_INVALID_CREDENTIALS));
                    case "import_error":
                    default:
                        return Flowable.error(new ApiThrowable(AppError.IMPORT_ERROR));
                }
            }
        };
    }

    /**
     * Sets the provider to the returned user before it is saved, so later reads see it at once.
     * When the body has no user, the provider is cleared to null and the body's errors become the
     * emitted error.
     */
    private Function<UserResponseBody, Publisher<User>> handleUserResponseBody() {
        return userResponseBody -> {
            Log.d(TAG, "handleUserResponseBody -> userResponseBody: " + userResponseBody);
            if (userResponseBody.getUser() != null) {
                mUserProvider.set(userResponseBody.getUser());
                return Flowable.just(userResponseBody.getUser());
            } else {
                mUserProvider.set(null);
                final BaseThrowable baseThrowable = InteractorUtil.handleApiError(userResponseBody.getErrors());
                // Only an INVALID_TOKEN error first deletes the stored user. The error is emitted
                // only after deleteUser emits, so the delete happens before the caller sees the
                // failure. Other errors are emitted at once and the stored user is kept.
                if (baseThrowable.getApiError().getErrorCode() == AppError.INVALID_TOKEN) {
                    return mUserDBUC
                            .deleteUser()
                            .flatMap(completed -> Flowable.error(baseThrowable));
                } else {
                    return Flowable.error(baseThrowable);
                }
            }
        };
    }

    private Function<User, Publisher<User>> saveUserFunction() {
        // The metric-units preference and the provider are both set from the user the database
        // returns, not the one passed in. Both run only after saveUser emits.
        return user -> mUserDBUC
                .saveUser(user)
                .map(savedUser -> {
                    PreferencesUtils.setUseMetric(mAppContext, savedUser.getSettings().isMetricMeasure());
                    mUserProvider.set(savedUser);
                    return savedUser;
                });
    }

    private Function<User, Publisher<User>> getUserVehiclesFunction() {
        return new Function<User, Publisher<User>>() {
            @Override
            public Publisher<User> apply(final User user) throws Exception {
                // The zip waits for the vehicle list but returns only the user, so vehicles are
                // fetched and stored as a side effect. If the vehicle flowable completes without a
                // value, as it does when its connectivity filter drops the check, the zip
                // completes without emitting and next is not called.
                return Flowable.zip(
                        Flowable.just(user),
                        getVehiclesAPIFlowable(user.getAuthToken(), "0"),
                        new BiFunction<User, List<Vehicle>, User>() {
                            @Override
                            public User apply(User user, List<Vehicle> vehicles) throws Exception {
                                return user;
                            }
                        });
            }
        };
    }

    private Flowable<List<Vehicle>> getVehiclesAPIFlowable(String authToken, String filter) {
        // The "0" filter from getUserVehiclesFunction is passed straight to getUserVehicles. A
        // response without a vehicle list becomes an API error.
        return getInternetCheckFlowable(true)
                .filter(connected -> connected)
                .flatMap(connected -> mVehiclesAPIUC.getUserVehicles(authToken, filter))
                .flatMap(vehiclesResponseBody -> {
                    if (vehiclesResponseBody.getVehicles() != null) {
                        return Flowable.just(vehiclesResponseBody.getVehicles());
                    } else {
                        return Flowable.error(InteractorUtil.handleApiError(vehiclesResponseBody.getErrors()));
                    }
                })
                .map(vehicles -> {
                    // Set Vehicle Nickname if it was empty
                    for (Vehicle vehicle : vehicles) {
                        // An empty nickname is built from the make and model. Make "Ford" with
                        // model "Focus" gives "Ford Focus", and make "Ford" with an empty model
                        // gives "Ford".
                        if (TextUtils.isEmpty(vehicle.getNickname())) {
                            if (TextUtils.isEmpty(vehicle.getModel())) {
                                vehicle.setNickname(vehicle.getMake());
                            } else {
                                vehicle.setNickname(vehicle.getMake() + " " + vehicle.getModel());
                            }
                        }
                    }
                    return vehicles;
                })
                .flatMap(vehicles -> mVehiclesDBUC.updateVehicles(vehicles))
                .onErrorReturn(throwable -> new ArrayList<>());
    }

}

/*
 * Declares user, account and settings operations: fetching and updating the user, country and
 * business rates, login, sign-up and password flows, subscriptions, import jobs, and report or
 * battery-saver toggles. Each result goes to a Next callback and each failure to an Error
 * callback, and many of the updates deliver a User. Extending BaseInteractor adds release().
 */
package com.fennera.domain.interactors.interfaces;

import com.fennera.data.actions.Complete;
import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.Country;
import com.fennera.data.entities.network.CreateImportJobRequestBody;
import com.fennera.data.entities.network.Import;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.data.entities.network.Settings;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.data.entities.network.login.CredentialsSignUp;

public interface UserInteractor extends BaseInteractor {

    void getUser(Next<User> next, Error error);

    void getCountryRates(Next<Country> next, Error error);

    void getCountryRatesFromApi(Next<Country> next, Error error);

    void getCountryRatesFromCache(Next<Country> next, Error error);

    /**
     * This is the only method here with a Complete callback in addition to Next and Error. Its
     * result pairs a User with a Double rate.
     */
    void getUserAndBusinessRate(Next<BiWrapper<User, Double>> nextWithBiWrapper, Error error,
                                Complete complete);

    /**
     * final on a parameter of an abstract interface method binds neither implementations nor
     * callers, so it has no effect here.
     */
    void getBusinessRate(final Next<Double> next, Error error);

    void getCustomBusinessRate(final Next<Double> next, Error error);

    /**
     * The rate is a boxed Double, so a null value can be passed.
     */
    void updateCustomBusinessRate(Double rate, final Next<User> next, Error error);

    void updateUser(UserRequestBody userRequestBody, Next<User> next, Error error);

    void updateUserPassword(UserRequestBody userRequestBody, Next<String> next, Error error);

    void updateUserSubscription(String productId, String purchaseToken, Next<User> next, Error error);

    void checkUserSubscription(Next<Boolean> next, Error error);

    void getUserSettings(Next<Settings> next, Error error);

    void updateSettings(Settings preferences, Next<User> next, Error error);

    void login(String email, String password, Next<User> next, Error error);

    void forgotPassword(String email, Next<String> next, Error error);

    void signUp(CredentialsSignUp credentials, Next<User> next, Error error);

    void checkUserToken(Next<User> next, Error error);

    void getAndUpdateUser(Next<User> next, Error error);

    void updateUserLocationAddress(LocationAddress locationAddress, Next<User> next, Error error);

    /**
     * createImportUserJob and fetchImportUserJob both deliver an Import; fetching takes a String
     * job id.
     */
    void createImportUserJob(CreateImportJobRequestBody importUserJobRequestBody, Next<Import> next, Error error);

    void fetchImportUserJob(String jobId, Next<Import> next, Error error);

    void updateMonthlyReportSettings(boolean enabled, Next<User> next, Error error);

    void updateWeeklyReportSettings(boolean enabled, Next<User> next, Error error);

    void updateBatterySaverSettings(boolean enabled, Next<User> next, Error error);

    /**
     * The state arrives as an Integer code.
     */
    void getTripDetectionState(Next<Integer> next, Error error);
}

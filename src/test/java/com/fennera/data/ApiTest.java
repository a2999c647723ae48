package com.fennera.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.BiWrapper;
import com.fennera.data.entities.network.Country;
import com.fennera.data.entities.network.CreateImportJobRequestBody;
import com.fennera.data.entities.network.CreateImportModel;
import com.fennera.data.entities.network.CreatePurpose;
import com.fennera.data.entities.network.Import;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Report;
import com.fennera.data.entities.network.Rule;
import com.fennera.data.entities.network.Summary;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.UpdatePasswordRequestBody;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.data.entities.network.VersionResponse;
import com.fennera.data.entities.network.WorkHours;
import com.fennera.data.entities.realm.RealmRule;
import com.fennera.data.entities.realm.RealmTrip;
import com.fennera.data.entities.realm.RealmUser;
import com.fennera.data.errors.AppError;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.domain.InteractorTestBase;
import com.fennera.presentation.App;
import com.fennera.utilities.old.TimestampUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: each endpoint group through the app's Retrofit/Gson against the back-end stand-in. */
public class ApiTest extends InteractorTestBase {

    private static long count(Class<? extends io.realm.RealmModel> type) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(type).count();
        } finally {
            realm.close();
        }
    }

    @Test
    public void authAnswersAndItsErrorCodes() {
        server.addLegacyUser("old@example.com", "oldpass1");
        signUp("ann@example.com");

        assertEquals(AppError.INVALID_EMAIL_OR_PW, failure("wrong password", (Next<User> next, Error error) ->
                graph().userInteractor().login("ann@example.com", "wrong-pw", next, error)).getErrorCode());
        assertEquals(AppError.LEGACY_USER, failure("legacy login", (Next<User> next, Error error) ->
                graph().userInteractor().login("old@example.com", "oldpass1", next, error)).getErrorCode());
        String sent = value("recovery", (Next<String> next, Error error) ->
                graph().userInteractor().forgotPassword("ann@example.com", next, error));
        assertTrue(sent, sent.contains("ann@example.com"));
        assertEquals("Email not found", failure("unknown recovery", (Next<String> next, Error error) ->
                graph().userInteractor().forgotPassword("nobody@example.com", next, error)).getMessage());
    }

    @Test
    public void usersAreUpdatedAndTheCustomRateClearedWithANull() {
        signUp("ann@example.com");
        User weekly = value("weekly report", (Next<User> next, Error error) ->
                graph().userInteractor().updateWeeklyReportSettings(true, next, error));
        assertTrue(weekly.getSettings().isWeeklyReport());

        User rated = value("custom rate", (Next<User> next, Error error) ->
                graph().userInteractor().updateCustomBusinessRate(0.7, next, error));
        assertEquals(0.7, rated.getCustomBusinessRateValue(), 1e-9);
        User cleared = value("clear rate", (Next<User> next, Error error) ->
                graph().userInteractor().updateCustomBusinessRate(null, next, error));
        assertNull(cleared.getCustomBusinessRateValue());

        String message = value("password", (Next<String> next, Error error) ->
                graph().userInteractor().updateUserPassword(new UserRequestBody<>(
                        new UpdatePasswordRequestBody(PASSWORD, "newpass12", "newpass12")), next, error));
        assertEquals("Password updated successfully", message);
        User again = value("login with the new password", (Next<User> next, Error error) ->
                graph().userInteractor().login("ann@example.com", "newpass12", next, error));
        assertTrue(again.getSettings().isWeeklyReport());
    }

    @Test
    public void tripsAreCreatedListedUpdatedSummedAndDeleted() {
        signUp("ann@example.com");
        Trip created = value("create", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().createCustomTrip(trip("Business", 30, 52.0, 4.0, 52.01, 4.01), next, error));
        com.fennera.data.utils.PreferencesUtils.setTripSummaryFilterType(RuntimeEnvironment.getApplication(), "this_year");
        List<Trip> business = value("list", (Next<List<Trip>> next, Error error) ->
                graph().tripsInteractor().refreshTrips(false, "Business", next, error));
        assertEquals(1, business.size());
        assertEquals(created.getId(), business.get(0).getId());

        created.setNotes("client visit");
        Trip updated = value("update", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().updateTrip(created, next, error));
        assertEquals("client visit", updated.getNotes());

        BiWrapper<Summary, String> summary = value("summary", (Next<BiWrapper<Summary, String>> next, Error error) ->
                graph().tripsInteractor().getTripsSummaryAndCurrency("this_year", next, error));
        assertEquals(1, summary.getData1().getBusinessCount());
        assertTrue(summary.getData2(), summary.getData2().endsWith("$"));

        assertTrue(value("delete", (Next<Boolean> next, Error error) ->
                graph().tripsInteractor().deleteTrip(created.getId(), next, error)));
        assertEquals(0, count(RealmTrip.class));
    }

    @Test
    public void vehiclesPurposesRulesAndWorkHoursRoundTrip() {
        long businessPurpose = signUp("ann@example.com").getPurposes().get(0).getId();
        Vehicle car = new Vehicle();
        car.setMake("Ford");
        car.setModel("Focus");
        Vehicle added = value("add vehicle", (Next<Vehicle> next, Error error) ->
                graph().appDataInteractor().addVehicle(car, next, error));
        added.setNickname("Blue");
        assertEquals("Blue", this.<Vehicle>value("update vehicle", (next, error) ->
                graph().appDataInteractor().updateVehicle(added, next, error)).getNickname());

        Purpose charity = value("add purpose", (Next<Purpose> next, Error error) ->
                graph().appDataInteractor().addPurpose(new CreatePurpose("Volunteering", 0.14, 9), next, error));
        assertEquals("custom", charity.getType());
        assertTrue(value("delete purpose", (Next<Boolean> next, Error error) ->
                graph().appDataInteractor().deletePurpose(charity.getId(), next, error)));

        Trip trip = value("create trip", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().createCustomTrip(trip("Business", 30, 52.0, 4.0, 52.01, 4.01), next, error));
        Rule rule = new Rule();
        rule.setLatStart(52.0);
        rule.setLonStart(4.0);
        rule.setLatStop(52.01);
        rule.setLonStop(4.01);
        rule.setDepartureAddress("Home");
        rule.setDestinationAddress("Office");
        rule.setPurposeId(businessPurpose);
        value("rule from trip", (Next<Trip> next, Error error) -> graph().appDataInteractor()
                .saveNewRuleForTrip(trip, rule, added.getId(), rule.getPurposeId(), next, error));
        List<Rule> rules = value("stored rules", (Next<List<Rule>> next, Error error) ->
                graph().appDataInteractor().getRulesFromCache(next, error));
        assertEquals(1, rules.size());
        assertTrue(value("delete rule", (Next<Boolean> next, Error error) ->
                graph().appDataInteractor().deleteRule(rules.get(0).getId(), next, error)));
        assertEquals(0, count(RealmRule.class));

        WorkHours workHours = value("work hours", (Next<WorkHours> next, Error error) ->
                graph().appDataInteractor().getWorkHours(next, error));
        workHours.setEnabled(true);
        BiWrapper<User, WorkHours> saved = value("save work hours", (Next<BiWrapper<User, WorkHours>> next, Error error) ->
                graph().appDataInteractor().updateWorkHours(workHours, next, error));
        assertTrue(saved.getData2().getEnabled());
    }

    @Test
    public void countriesReportsImportsAndVersions() {
        server.addLegacyUser("old@example.com", "oldpass1");
        signUp("ann@example.com");
        Country us = value("country", (Next<Country> next, Error error) ->
                graph().userInteractor().getCountryRatesFromApi(next, error));
        assertEquals("US", us.getCountryCode());
        assertTrue(us.getTaxPeriods().size() > 0);

        long now = System.currentTimeMillis();
        Report report = value("report", (Next<Report> next, Error error) -> graph().appDataInteractor().createReport(
                new Report(TimestampUtils.convertFromTimestamp(now - 86400000L), TimestampUtils.convertFromTimestamp(now),
                        true, Collections.singletonList("boss@example.com")), next, error));
        assertTrue(report != null);

        Import job = value("import", (Next<Import> next, Error error) -> graph().userInteractor().createImportUserJob(
                new CreateImportJobRequestBody(new CreateImportModel("old@example.com", "oldpass1", "newpass12")), next, error));
        Import polled = job;
        for (int i = 0; i < 3 && !"done".equals(polled.getStatus()); i++) {
            polled = value("poll", (Next<Import> next, Error error) ->
                    graph().userInteractor().fetchImportUserJob(job.getUuid(), next, error));
        }
        assertEquals("done", polled.getStatus());
        value("imported login", (Next<User> next, Error error) ->
                graph().userInteractor().login("old@example.com", "newpass12", next, error));

        VersionResponse versions = value("versions", (Next<VersionResponse> next, Error error) ->
                graph().appInteractor().checkAppVersion(next, error));
        assertEquals("2.5.32", versions.getVersions().get(0).getVersion());
    }

    @Test
    public void mapsRouteRecalculatesATrip() {
        signUp("ann@example.com");
        Trip drawn = trip("Business", 30, 52.0, 4.0, 52.0, 4.1);
        drawn.setStartTime(TimestampUtils.convertFromTimestampWithOffset(
                TimestampUtils.convertToTimestampWithOffset(drawn.getEndTime()) - 300000L));
        Trip trip = value("create", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().createCustomTrip(drawn, next, error));
        Trip recalculated = value("recalculate", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().recalculateTrip(trip, next, error));
        assertEquals(6.85, recalculated.getDistance(), 0.05);   // straight line 52N 4.0E -> 4.1E
        assertEquals(5.0, trip.getDistance(), 0);
    }

    @Test
    public void anExpiredTokenIsReportedAsInvalidTokenAndTheUserDropped() {
        List<Integer> codes = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                codes.add(intent.getIntExtra(App.ERROR_CODE, 0));
            }
        }, new IntentFilter(App.ACTION_API_RESPONSE_ERROR));
        signUp("ann@example.com");
        server.reset();   // the server forgets the account: its token now answers 401

        graph().userInteractor().getAndUpdateUser(user -> { }, error -> { });
        waitUntil("invalid token broadcast", () -> !codes.isEmpty());
        assertEquals(AppError.INVALID_TOKEN, (int) codes.get(0));
        waitUntil("stored user dropped", () -> count(RealmUser.class) == 0);
    }

    @Test
    public void withoutANetworkTheInteractorsAnswerNoInternet() {
        signUp("ann@example.com");
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(AppError.NO_INTERNET_CONNECTION, failure("login offline", (Next<User> next, Error error) ->
                graph().userInteractor().login("ann@example.com", PASSWORD, next, error)).getErrorCode());
        BaseThrowable noNet = failure("trips offline", (Next<Trip> next, Error error) ->
                graph().tripsInteractor().createCustomTrip(trip("Business", 30, 52.0, 4.0, 52.01, 4.01), next, error));
        assertEquals(AppError.NO_INTERNET_CONNECTION, noNet.getErrorCode());
        assertEquals(0, count(RealmTrip.class));
    }
}

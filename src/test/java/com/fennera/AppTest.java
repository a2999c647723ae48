package com.fennera;

import android.os.Looper;

import com.fennera.data.entities.network.User;
import com.fennera.data.entities.network.login.CredentialsSignUp;
import com.fennera.presentation.App;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TestBackend;
import io.realm.Realm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh back end and an empty local store for each test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final String PASSWORD = "secret12";

    protected BackendServer server;

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Signs up through the app's own interactor, which stores the user as the sign-up screen does. */
    protected static User signUp(String email, String countryCode) {
        CredentialsSignUp credentials = new CredentialsSignUp();
        credentials.setEmail(email);
        credentials.setName("Driver");
        credentials.setCountryCode(countryCode);
        credentials.setPassword(PASSWORD);
        credentials.setPasswordConfirmation(PASSWORD);
        credentials.setAppVersion("2.5.32");
        credentials.setMobileOS("Android");
        AtomicReference<Object> result = new AtomicReference<>();
        app().getAppComponent().userInteractor().signUp(credentials, result::set, result::set);
        return userFrom("sign-up", result);
    }

    /** The user fetched again and stored, as the app's start does (checkUserToken). */
    protected static User refreshUser() {
        AtomicReference<Object> result = new AtomicReference<>();
        app().getAppComponent().userInteractor().checkUserToken(result::set, result::set);
        return userFrom("user refresh", result);
    }

    private static User userFrom(String what, AtomicReference<Object> result) {
        waitUntil(what, () -> result.get() != null);
        if (!(result.get() instanceof User)) {
            throw new AssertionError(what + " failed: " + result.get());
        }
        return (User) result.get();
    }

    @Before
    public void resetStores() {
        server = TestBackend.get();
        server.reset();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    /** Runs the main looper until the condition holds (background work and network included). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

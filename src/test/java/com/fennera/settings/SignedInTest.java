package com.fennera.settings;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.fennera.AppTest;
import com.fennera.data.entities.network.login.CredentialsSignUp;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmUser;
import com.fennera.presentation.App;
import com.fennera.presentation.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Base of the menu jobs' tests: a user signed up through the app, then MainActivity as it opens. */
public abstract class SignedInTest extends AppTest {

    protected static final String EMAIL = "driver@example.com";

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Signs up through the app's own interactor, which stores the user as the sign-up screen does. */
    protected User signUp() {
        CredentialsSignUp credentials = new CredentialsSignUp();
        credentials.setEmail(EMAIL);
        credentials.setName("driver");
        credentials.setCountryCode("US");
        credentials.setPassword("secret1");
        credentials.setPasswordConfirmation("secret1");
        credentials.setMobileOS("Android");
        AtomicReference<Object> result = new AtomicReference<>();
        app().getAppComponent().userInteractor().signUp(credentials, result::set, result::set);
        waitUntil("sign-up", () -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError("sign-up failed", (Throwable) result.get());
        }
        return (User) result.get();
    }

    /** MainActivity with location granted, so no consent screen comes first. */
    protected MainActivity startMain() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the main screen", () -> main.getCurrentFragment() != null);
        return main;
    }

    /** Picks a drawer item and returns the screen it shows once that screen is up. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F open(MainActivity main, int menuId, Class<F> screen) {
        main.onMenuItemClick(menuId);
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(main.getCurrentFragment())
                && main.getCurrentFragment().getView() != null);
        return (F) main.getCurrentFragment();
    }

    /** The user as the app stored it. */
    protected static User storedUser() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmUser user = realm.where(RealmUser.class).findFirst();
            assertNotNull("no stored user", user);
            return user.convert();
        } finally {
            realm.close();
        }
    }
}

/*
 * Drives AuthActivity's screens with Robolectric against the test back end, which AppTest resets
 * before each test. Server-side accounts come from signUpOnServer over HTTP, and legacy ones from
 * TestBackend.addLegacyUser. Each test types into fields, taps buttons and waits for a screen
 * change, a stored user or the server's text. Success cases check the stored user. Refusals check
 * that no activity was started and no user was stored.
 */
package com.fennera.auth;

import android.widget.TextView;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmVehicle;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AuthActivity;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.auth.ForgotPasswordFragment;
import com.fennera.presentation.fragments.auth.ImportUserFragment;
import com.fennera.presentation.fragments.auth.LoginFragment;
import com.fennera.presentation.fragments.auth.SignUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.TestBackend;
import io.realm.Realm;

import static com.fennera.auth.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The sign-up, log-in, forgot-password and import screens of AuthActivity. */
public class AuthTest extends AppTest {

    /**
     * Kept so a test can move the same activity through lifecycle steps.
     */
    private ActivityController<AuthActivity> authScreen;

    private AuthActivity openAuth() {
        authScreen = Robolectric.buildActivity(AuthActivity.class).setup();
        return authScreen.get();
    }

    /**
     * Log-in is reached from the first screen; the fragment change is not immediate, hence the
     * wait.
     */
    private AuthActivity openLogin() {
        AuthActivity auth = openAuth();
        tap(auth, R.id.have_account_btn);
        waitUntil("the log-in screen", () -> auth.getCurrentFragment() instanceof LoginFragment);
        return auth;
    }

    /**
     * Values are put into the JSON unescaped, so they must not contain quotes. The return value is
     * the auth_token from the answer.
     */
    private static String signUpOnServer(String email, String password) {
        return serverCall("POST", "users", null, "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}")
                .getAsJsonObject("user").get("auth_token").getAsString();
    }

    @Test
    public void signUpStoresTheUserAndOpensMain() {
        AuthActivity auth = openAuth();
        type(auth, R.id.register_email_et, "ann@example.com");
        type(auth, R.id.register_password_et, "secret123");
        tap(auth, R.id.sign_up_btn);

        // No name is typed, so the stored name asserted below, "ann", is the part of the e-mail
        // before the @.
        waitUntil("the main screen", () -> opened(auth, MainActivity.class));
        User user = storedUser();
        assertEquals("ann@example.com", user.getEmail());
        assertEquals("ann", user.getName());
        assertTrue(user.getAuthToken().length() > 0);
    }

    @Test
    public void signUpFromTheLogInScreenKeepsWhatWasTyped() {
        AuthActivity auth = openLogin();
        type(auth, R.id.login_email_et, "cy@example.com");
        type(auth, R.id.login_password_et, "secret123");
        // Sign-up is then tapped without retyping, so a success shows that both e-mail and
        // password came across from the log-in screen.
        tap(auth, R.id.create_account_btn);
        waitUntil("the sign-up screen", () -> auth.getCurrentFragment() instanceof SignUpFragment);
        assertEquals("cy@example.com", ((TextView) auth.findViewById(R.id.register_email_et)).getText().toString());

        tap(auth, R.id.sign_up_btn);
        waitUntil("the main screen", () -> opened(auth, MainActivity.class));
        assertEquals("cy@example.com", storedUser().getEmail());
    }

    /**
     * Three rounds on one screen: a malformed e-mail, a password under 8 characters, then an
     * e-mail the server already holds.
     */
    @Test
    public void signUpShowsWrongFieldsAndServerRefusals() {
        AuthActivity auth = openAuth();
        type(auth, R.id.register_email_et, "ann@");
        type(auth, R.id.register_password_et, "secret123");
        tap(auth, R.id.sign_up_btn);
        waitUntil("the e-mail error", () -> texts(auth).contains("Enter a valid email address."));
        assertEquals("Enter a valid email address.", String.valueOf(errorOf(auth, R.id.register_email_et)));

        type(auth, R.id.register_email_et, "ann@example.com");
        type(auth, R.id.register_password_et, "short");
        tap(auth, R.id.sign_up_btn);
        // Asserted straight after the tap, without waiting for the back end.
        assertEquals("The password must be at least 8 characters long.", String.valueOf(errorOf(auth, R.id.register_password_et)));

        signUpOnServer("ann@example.com", "other12345");
        type(auth, R.id.register_password_et, "secret123");
        tap(auth, R.id.sign_up_btn);
        waitUntil("the server's answer", () -> texts(auth).contains("Email has already been taken"));
        // A refusal neither starts another activity nor stores a user.
        assertNull(started(auth));
        assertNull(storedUser());
    }

    @Test
    public void logInStoresTheUserAndVehiclesAndOpensMain() {
        String token = signUpOnServer("bob@example.com", "secret123");
        // The vehicle exists before log-in, so finding it in the store shows that log-in fetched
        // vehicles.
        serverCall("POST", "vehicles", token, "{\"vehicle\":{\"make\":\"Ford\",\"model\":\"Focus\"}}");

        AuthActivity auth = openLogin();
        type(auth, R.id.login_email_et, "bob@example.com");
        type(auth, R.id.login_password_et, "secret123");
        // the user looks at another app and comes back: what was typed stays
        authScreen.pause().stop().restart().resume();
        tap(auth, R.id.email_login_btn);

        waitUntil("the main screen", () -> opened(auth, MainActivity.class));
        assertEquals(token, storedUser().getAuthToken());
        Realm realm = Realm.getDefaultInstance();
        RealmVehicle vehicle = realm.where(RealmVehicle.class).equalTo("make", "Ford").findFirst();
        // The nickname joins make and model: "Ford" and "Focus" give "Ford Focus".
        assertEquals("Ford Focus", vehicle.convert().getNickname());
        realm.close();
    }

    @Test
    public void logInShowsEmptyPasswordAndWrongPassword() {
        signUpOnServer("bob@example.com", "secret123");
        AuthActivity auth = openLogin();
        type(auth, R.id.login_email_et, "bob@example.com");
        // No password is typed yet, so the empty-password error is expected first.
        tap(auth, R.id.email_login_btn);
        assertEquals("Enter your password.", String.valueOf(errorOf(auth, R.id.login_password_et)));

        type(auth, R.id.login_password_et, "wrong-one");
        tap(auth, R.id.email_login_btn);
        waitUntil("the server's answer", () -> texts(auth).contains("Invalid email or password."));
        assertNull(started(auth));
        assertNull(storedUser());
    }

    @Test
    public void legacyUserLogInLeadsThroughTheImportToMain() {
        TestBackend.addLegacyUser("old@example.com", "oldpass");
        AuthActivity auth = openLogin();
        type(auth, R.id.login_email_et, "old@example.com");
        type(auth, R.id.login_password_et, "oldpass");
        tap(auth, R.id.email_login_btn);
        waitUntil("the import screen", () -> auth.getCurrentFragment() instanceof ImportUserFragment);

        type(auth, R.id.new_pass_et, "newpass123");
        // "newpass12" differs from "newpass123", so the error lands on the confirm field.
        type(auth, R.id.confirm_pass_et, "newpass12");
        tap(auth, R.id.confirm_btn);
        assertEquals("The passwords do not match.", String.valueOf(errorOf(auth, R.id.confirm_pass_et)));

        type(auth, R.id.confirm_pass_et, "newpass123");
        tap(auth, R.id.confirm_btn);
        advanceUntil("the main screen", () -> opened(auth, MainActivity.class));
        assertEquals("old@example.com", storedUser().getEmail());
        // A successful import leaves the stored import status "done".
        assertEquals("done", PreferencesUtils.getImportStatus(auth));
    }

    @Test
    public void importWithAWrongOldPasswordTellsTheUser() {
        TestBackend.addLegacyUser("old@example.com", "oldpass");
        AuthActivity auth = openLogin();
        // Called directly with "notit" while the legacy password is "oldpass", so the import
        // itself is refused.
        auth.onLegacyUserDetected("old@example.com", "notit");
        waitUntil("the import screen", () -> auth.getCurrentFragment() instanceof ImportUserFragment);
        type(auth, R.id.new_pass_et, "newpass123");
        type(auth, R.id.confirm_pass_et, "newpass123");
        tap(auth, R.id.confirm_btn);

        advanceUntil("the import error", () -> dialogTexts().contains("Your data could not be imported."));
        // The refusal is checked both in the dialog and on the screen.
        assertTrue(texts(auth).contains("The password is incorrect."));
        assertNull(started(auth));
        assertNull(storedUser());
    }

    @Test
    public void forgotPasswordShowsTheServerAnswer() {
        signUpOnServer("bob@example.com", "secret123");
        AuthActivity auth = openLogin();
        // On the log-in screen this id opens the reset screen; on the reset screen the same id
        // sends the request.
        tap(auth, R.id.forgot_password_btn);
        waitUntil("the reset screen", () -> auth.getCurrentFragment() instanceof ForgotPasswordFragment);

        type(auth, R.id.refresh_pass_email_et, "bob@");
        tap(auth, R.id.forgot_password_btn);
        assertEquals("Enter a valid email address.", String.valueOf(errorOf(auth, R.id.refresh_pass_email_et)));

        type(auth, R.id.refresh_pass_email_et, "nobody@example.com");
        tap(auth, R.id.forgot_password_btn);
        // An e-mail with no account is refused by the server, and the reset screen stays.
        waitUntil("the server's refusal", () -> texts(auth).contains("Email not found"));

        type(auth, R.id.refresh_pass_email_et, "bob@example.com");
        tap(auth, R.id.forgot_password_btn);
        waitUntil("the server's message", () -> dialogTexts().contains("Password recovery instructions were sent to bob@example.com"));
        // After the success message the activity goes back to log-in.
        waitUntil("back to log-in", () -> auth.getCurrentFragment() instanceof LoginFragment);
    }
}

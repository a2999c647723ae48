/*
 * Opens ProfileActivity the way the app does, from another activity through startProfile, with a
 * user stored first. It waits until the stored e-mail and name show. The tests save edits and
 * check the local store and the server. A password change is checked by signing in over HTTP with
 * the new and the old password. Field errors and a server refusal are checked on screen.
 */
package com.fennera.auth;

import android.app.Activity;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.fennera.auth.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing the profile and changing the password on ProfileActivity's ProfileFragment. */
public class ProfileTest extends AppTest {

    /**
     * Gives the id and token for reading the user back from the server.
     */
    private User user;

    private ProfileActivity openProfile() {
        user = storeUser("ann@example.com", "secret123");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileActivity.startProfile(from);
        // The Intent that startProfile launched from the plain activity is used to build the
        // profile screen.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(from)).setup().get();
        waitUntil("the stored profile", () -> texts(profile).contains("ann@example.com") && texts(profile).contains("ann"));
        return profile;
    }

    private static String signIn(String email, String password) {
        // Returns the whole answer as text; callers look for "auth_token" or the error message in
        // it.
        return serverCall("POST", "users/sign_in", null, "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}").toString();
    }

    @Test
    public void editingNameAndEmailUpdatesServerAndStore() {
        ProfileActivity profile = openProfile();
        type(profile, R.id.full_name_et, "Ann Lee");
        type(profile, R.id.user_email_et, "ann.lee@example.com");
        tap(profile, R.id.save_btn);

        waitUntil("the stored change", () -> "Ann Lee".equals(storedUser().getName()));
        assertEquals("ann.lee@example.com", storedUser().getEmail());
        // Read with the user's own token, to show the edit reached the server and not only the
        // store.
        assertEquals("Ann Lee", serverCall("GET", "users/" + user.getId(), user.getAuthToken(), null).getAsJsonObject("user").get("name").getAsString());
    }

    @Test
    public void changingThePasswordLetsTheNewOneSignIn() {
        ProfileActivity profile = openProfile();
        type(profile, R.id.current_pass_et, "secret123");
        type(profile, R.id.new_pass_et, "better456");
        type(profile, R.id.retype_pass_et, "better456");
        tap(profile, R.id.save_btn);

        waitUntil("the server's message", () -> dialogTexts().contains("Password updated successfully"));
        assertTrue(signIn("ann@example.com", "better456").contains("auth_token"));
        // After the change the old password no longer signs in.
        assertTrue(signIn("ann@example.com", "secret123").contains("Invalid email or password."));
    }

    @Test
    public void wrongFieldsAndAWrongCurrentPasswordAreShown() {
        ProfileActivity profile = openProfile();
        // An empty name is refused before the password fields matter.
        type(profile, R.id.full_name_et, "");
        tap(profile, R.id.save_btn);
        waitUntil("the empty name error", () -> texts(profile).contains("Enter your full name."));

        type(profile, R.id.full_name_et, "Ann");
        type(profile, R.id.current_pass_et, "secret123");
        type(profile, R.id.new_pass_et, "better456");
        // "better789" differs from "better456", which gives the mismatch error.
        type(profile, R.id.retype_pass_et, "better789");
        tap(profile, R.id.save_btn);
        waitUntil("the mismatch error", () -> texts(profile).contains("The passwords do not match."));

        // The new passwords now match but the current one is wrong, so only the server can refuse
        // it.
        type(profile, R.id.current_pass_et, "notmine1");
        type(profile, R.id.retype_pass_et, "better456");
        tap(profile, R.id.save_btn);
        waitUntil("the server's refusal", () -> texts(profile).contains("Current password is invalid"));
        // The refused change left the old password working.
        assertTrue(signIn("ann@example.com", "secret123").contains("auth_token"));
    }
}

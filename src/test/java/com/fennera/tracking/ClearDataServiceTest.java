package com.fennera.tracking;

import android.content.Intent;

import com.fennera.data.entities.realm.RealmPurpose;
import com.fennera.data.entities.realm.RealmUser;
import com.fennera.presentation.activities.AuthActivity;
import com.fennera.presentation.services.ClearDataService;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ClearDataServiceTest extends TrackingTestBase {

    @Test
    public void theSignInScreenClearsWhatThePreviousUserLeftOnThePhone() {
        signUp(true);
        assertEquals(1, count(RealmUser.class));

        Robolectric.buildActivity(AuthActivity.class).setup();
        Intent clear = startedService(ClearDataService.class);
        assertNotNull(clear);
        Robolectric.buildService(ClearDataService.class, clear).create().startCommand(0, 1);
        waitUntil("the store emptied", () -> count(RealmUser.class) == 0 && count(RealmPurpose.class) == 0);
    }

    private static long count(Class<? extends io.realm.RealmModel> type) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(type).count();
        } finally {
            realm.close();
        }
    }
}

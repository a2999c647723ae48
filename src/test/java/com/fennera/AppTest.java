package com.fennera;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TestBackend;
import io.realm.Realm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh back end and an empty local store for each test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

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

package com.fennera.tracking;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.fennera.AppTest;
import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.tracker.RealmLogTrip;
import com.fennera.presentation.tracking.TrackerService;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationResult;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/** The device side of trip detection: a signed-up user, GPS, permissions, and the intents Play services sends. */
public abstract class TrackingTestBase extends AppTest {

    protected static final String EMAIL = "driver@example.com";

    private ServiceController<TrackerService> tracker;

    /** Android destroys the tracker; its receivers leave the process-wide LocalBroadcastManager. */
    @After
    public void stopTracker() {
        if (tracker != null) {
            tracker.destroy();
        }
    }

    /** Signs up through the app's interactor; paid gives the account a subscription first. */
    protected User signUp(boolean paid) {
        User user = signUp(EMAIL, "US");
        if (paid) {
            user = grantSubscription();
        }
        AtomicReference<Object> purposes = new AtomicReference<>();
        app().getAppComponent().appDataInteractor().getPurposes(purposes::set, t -> { throw new AssertionError(t); });
        waitUntil("purposes", () -> purposes.get() != null);
        return user;
    }

    /** Location permissions granted and the GPS provider on, as on a device ready to track. */
    protected void deviceReady() {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION);
        setGps(true);
    }

    protected void setGps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An activity transition, delivered the way Play services fills the PendingIntent of ActivityDetectionManagerImpl. */
    protected void sendTransition(int activityType, int transitionType) {
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(activityType, transitionType, SystemClock.elapsedRealtimeNanos())));
        Intent intent = new Intent("com.fennera.fenneraTRANSITIONS_RECEIVER_ACTION");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        SafeParcelableSerializer.serializeToIntentExtra(result, intent,
                "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void enterVehicle() {
        sendTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
    }

    protected void exitVehicle() {
        sendTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT);
    }

    /** A fused fix, delivered to LocationReceiver with a LocationResult as Play services does. */
    protected void sendLocation(Location location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.fennera.presentation.tracking.receivers.LocationReceiver.class);
        SafeParcelableSerializer.serializeToIntentExtra(LocationResult.create(Collections.singletonList(location)),
                intent, "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the tracker, enters a vehicle, sends one fix a minute (legs: metres covered in each
     * minute, the first 0) and leaves the vehicle; returns the fixes as sent.
     */
    protected List<Location> drive(int... legs) {
        List<Location> route = startDriving(legs);
        exitVehicle();
        waitUntil("the trip closed", () -> loggedTrip().getState() == 2);
        return route;
    }

    /** As drive, still in the vehicle at the end. */
    protected List<Location> startDriving(int... legs) {
        tracker = Robolectric.buildService(TrackerService.class).create().startCommand(0, 1);
        enterVehicle();
        // on a device the first fix comes well after the tracker has its trip row (addTrip's answer)
        waitUntil("the trip row", () -> ShadowLog.getLogsForTag("TrackerService").stream()
                .anyMatch(log -> log.msg.contains("addTrip -> Next")));
        List<Location> route = new ArrayList<>();
        double lat = 40.0;
        long time = System.currentTimeMillis();
        for (int leg : legs) {
            if (leg > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
                time += 60000;
            }
            lat += leg / 111000.0;
            Location fix = fix(lat, -75.0, leg == 0 ? 15f : leg / 60f, time);
            route.add(new Location(fix));
            sendLocation(fix);
            // on a device each fix is stored long before the next one comes
            waitUntil("the point stored", () -> loggedTrip().getTripPoints().size() == route.size());
        }
        return route;
    }

    /** Android reports the tracker as running (Robolectric lists no running services by itself). */
    protected static void trackerRunning() {
        ActivityManager.RunningServiceInfo tracker = new ActivityManager.RunningServiceInfo();
        tracker.service = new ComponentName(RuntimeEnvironment.getApplication(), TrackerService.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(tracker));
    }

    /** The last start of the given service the app asked for since the previous call, or null. */
    protected static Intent startedService(Class<?> service) {
        Intent found = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service.getName().equals(started.getComponent().getClassName())) found = started;
        }
        return found;
    }

    /** Waits until the app asks for the given service; returns that start. */
    protected static Intent awaitStart(Class<?> service) {
        AtomicReference<Intent> start = new AtomicReference<>();
        waitUntil("a start of " + service.getSimpleName(), () -> {
            Intent started = startedService(service);
            if (started != null) start.set(started);
            return start.get() != null;
        });
        return start.get();
    }

    /** The trip the tracker keeps locally until it is uploaded. */
    protected static RealmLogTrip loggedTrip() {
        return storedFirst(RealmLogTrip.class);
    }

    protected static Location fix(double lat, double lon, float speed, long time) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(speed);
        location.setAccuracy(10);
        location.setTime(time);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}

/*
 * Runs as a sticky foreground Android service that turns location fixes and activity-recognition
 * results, delivered as local broadcasts, into trips that start and stop on their own. The inner
 * receiver routes each broadcast by its extras: an activity extra may start a trip, a location
 * extra is processed on a new thread under the service lock, and an alarm extra re-requests
 * activity updates. Trip state lives in trip preferences read and written through LocationUtils
 * ("is_trip_started", "current_trip_id", "last_location_time" and the slow-traffic keys), not in
 * fields. Trip points go to a Realm-backed tracker interactor that is built lazily. Stopping a
 * trip queries its distance, updates the record, clears per-trip keys, may post a completion
 * notification and starts the sync service when it is not running.
 */
package com.fennera.presentation.tracking;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.fennera.data.entities.network.User;
import com.fennera.data.services.realm.TrackerDBServiceImpl;
import com.fennera.data.usecaces.realm.TrackerDBUC;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.GeoConstants;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.domain.interactors.implementations.TrackerInteractorImpl;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.di.modules.RealmModule;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.services.SyncTripsService;
import com.fennera.presentation.tracking.intefraces.GoogleConnectionCallBack;
import com.fennera.presentation.tracking.intefraces.TimeCallback;
import com.fennera.presentation.tracking.managers.hardware.ActivityDetectionManager;
import com.fennera.presentation.tracking.managers.hardware.ActivityDetectionManagerImpl;
import com.fennera.presentation.tracking.managers.hardware.GpsStateManager;
import com.fennera.presentation.tracking.managers.hardware.LocationRequestManager;
import com.fennera.presentation.tracking.managers.hardware.LocationRequestManagerImpl;
import com.fennera.presentation.utils.LocationUtils;
import com.fennera.presentation.utils.NotificationUtils;
import com.fennera.utilities.ServiceUtils;
import com.fennera.utilities.old.TimestampUtils;

import io.realm.RealmConfiguration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationService extends Service implements GoogleConnectionCallBack, TimeCallback {

    private static final String TAG = LocationService.class.getSimpleName();

    private Context mContext;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Static flag created lazily by getIsSoftStop, replaced with false in onCreate and set to null
     * in onDestroy.
     */
    private static AtomicBoolean sIsSoftStop;

    private FusedLocationProviderClient mFusedLocationClient;
    private ActivityRecognitionClient mActivityRecognitionClient;
    private LocationRequestManager mLocationRequestManager;
    private ActivityDetectionManager mActivityDetectionManager;
    /**
     * Last fix that passed every check in processCurrentLocation and reached saveLastLocData. It
     * serves as the previous point for the distance, speed and quality checks, and as an opening
     * trip point.
     */
    private Location mLastKnownValidLocation;
    private Location mLastWarningLocation;
    private DataBroadcastReceiver mBroadcastReceiver;
    private TrackerInteractor mTrackerInteractor;
    private UserInteractor mUserInteractor;

    /**
     * Buffers low-speed fixes during a trip while the stop time has not yet passed. They are
     * written to the trip when speed rises again and dropped when the trip stops.
     */
    private ArrayList<Location> mTempLocationArrayList;
    /**
     * Holds only the previous and current valid fix under the two keys below, and is rewritten by
     * every saveLastLocData call.
     */
    private HashMap<String, Location> mLatestLocations = new HashMap<>();

    private GoogleApiConnection mGoogleApiConnection;

    /**
     * Speed of the fix being processed, either reported by the fix or derived from the previous
     * valid fix.
     */
    double currentSpeed;
    private double mSum = 0;
    private double mCurrentSpeed = 0;
    private double mLastSpeed = 0;

    private static final int ON_VEHICLE_MIN_THRESHOLD = 10;

    private static final int TILTING_THRESHOLD_FOR_LOC_REQUEST = 60;

    private static final int ON_VEHICLE_NORMAL_THRESHOLD = 60;
    private static final String PREVIOUS_LOCATION = "previous_location";
    private static final String CURRENT_LOCATION = "current_location";
    private long mTimeBetweenTwoPoints = 0;
    private static final int MIN_COUNT_FOR_AVERAGE_VEHICLE_CALCULATION = 5;

    public static AtomicBoolean getIsSoftStop() {
        if (sIsSoftStop == null) {
            sIsSoftStop = new AtomicBoolean(false);
        }

        return sIsSoftStop;
    }

    public static void startService(Context context, String ownerName, String reason) {
    }

    private static void stopService(Context context) {
    }

    public static void stopService(Context context, String ownerName, String reason) {
    }

    public static void stopService(Context context, boolean isClearAccount, String ownerName, String reason) {
    }

    /**
     * Builds the managers and the receiver before the Google clients are set up and the receiver
     * is registered, so a broadcast arriving right away finds every field it uses. Each creation
     * also turns test trips off and starts with a fresh soft-stop flag.
     */
    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate...");

        mContext = getBaseContext();
        LocationUtils.setTestTrips(mContext, false);
        sIsSoftStop = new AtomicBoolean(false);

        final App app = (App) getApplication();
        mUserInteractor = app.getAppComponent().userInteractor();
        mTempLocationArrayList = new ArrayList<>();
        mLocationRequestManager = new LocationRequestManagerImpl(mContext);
        mActivityDetectionManager = new ActivityDetectionManagerImpl(mContext);
        mBroadcastReceiver = new DataBroadcastReceiver();

        setUpGoogleAPI();
        setUpFusedLocationClient();
        setUpActivityRecognitionClient();

        // Every broadcast on this action reaches DataBroadcastReceiver, which acts only on the
        // extras it recognises.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver,
                new IntentFilter("com.fennera.milecatcherpro.BROADCAST_ACTION"));
    }

    /**
     * A trip still marked as started is closed with no final point before teardown. stopTrip
     * copies mContext into a local before this method nulls the field, so its asynchronous
     * callbacks still have a context.
     */
    @Override
    public void onDestroy() {
        final String reason = TAG;
        final String ownerName = reason;
        Log.d(TAG, "onDestroy...");
        Logger.addRecordToLog(ownerName, "onDestroy", "---");

        if (LocationUtils.getBooleanTripsPreference(mContext, "is_trip_started")) {
            // If service was destroyed when trip is started, then stop trip.
            stopTrip(null);
        }

        stopForeground(true);

        mTrackerInteractor = null;
        mUserInteractor = null;

        // Location and activity updates are always removed. The client is disconnected only while connected.
        mLocationRequestManager.removeLocationUpdates(mFusedLocationClient);
        mActivityDetectionManager.removeActivityUpdates();
        if (this.mGoogleApiClient != null && this.mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }

        if (mGoogleApiConnection != null) {
            mGoogleApiConnection = null;
        }

        if (mFusedLocationClient != null) {
            mFusedLocationClient = null;
        }

        if (mActivityRecognitionClient != null) {
            mActivityRecognitionClient = null;
        }

        LocationUtils.setBooleanTripsPreference(mContext, "LocationService", false);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);

        mContext = null;
        mLocationRequestManager = null;
        mActivityDetectionManager = null;
        mBroadcastReceiver = null;

        if(mTempLocationArrayList != null) {
            mTempLocationArrayList.clear();
            mTempLocationArrayList = null;
        }

        if(mLatestLocations != null) {
            mLatestLocations.clear();
            mLatestLocations = null;
        }

        mLastKnownValidLocation = null;
        mLastWarningLocation = null;

        // getIsSoftStop recreates the flag as false after this.
        sIsSoftStop = null;
        super.onDestroy();
    }

    /**
     * Each start request promotes the service to the foreground with the tracker notification.
     * START_STICKY asks the system to recreate the service if it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand...");

        startForeground(NotificationUtils.TRACKER_NOTIFICATION_ID,
                NotificationUtils.getTrackerNotification(mContext, "FenneRa is automatically detecting new trips."));

        return START_STICKY;
    }

    /**
     * Keeps the client passed back by the connection. Activity updates are requested only when the
     * recognition client from onCreate exists.
     */
    @Override
    public void onConnected(Bundle bundle, GoogleApiClient googleApiClient) {
        Logger.addRecordToLog(TAG, "onConnected", "---");

        this.mGoogleApiClient = googleApiClient;

        if(mActivityRecognitionClient != null) {
            mActivityDetectionManager.requestActivityUpdates();
        }
    }

    /**
     * The error toast is shown only while an app activity is visible; otherwise the failure is
     * only logged.
     */
    @Override
    public void onFailed(ConnectionResult result) {
        Log.d(TAG, "onFailed...");

        if (App.isActivityVisible()) {
            Toast.makeText(this, getString(R.string.error_gsm_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returning null means no client can bind; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind...");

        return null;
    }

    /**
     * The timer ends a trip only while no vehicle activity is reported. A null stored low-speed
     * location still stops the trip, just without a closing point.
     */
    @Override
    public void onTimeThresholdPassed() {
        Logger.addRecordToLog(TAG, "onTimeThresholdPassed", "---");

        if(LocationUtils.getBooleanTripsPreference(mContext, "is_trip_started")) {
            // This timer path stops the trip only while no vehicle activity is reported. A null
            // last low-speed location adds no closing point.
            if(!mActivityDetectionManager.isInVehicle()) {
                final Location lastLocation = LocationUtils.getLastLowSpeedLocation(mContext);
                stopTrip(lastLocation);
            }
        }
    }

    /**
     * Creates a new connection with this service as its callback, so the outcome arrives later in
     * onConnected or onFailed. processCurrentLocation and the alarm branch of the receiver call it
     * again when no client is present.
     */
    private void setUpGoogleAPI() {
        Log.d(TAG, "setUpGoogleAPI...");

        mGoogleApiConnection = GoogleApiConnection.newInstance(this);
        mGoogleApiConnection.buildGoogleApiClient(this);
    }

    private void setUpFusedLocationClient() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    private void setUpActivityRecognitionClient() {
        mActivityRecognitionClient = ActivityRecognition.getClient(mContext);
    }

    /**
     * Returns true only for a connected client. A disconnected client is asked to reconnect, but
     * this call still returns false. A null client returns false and starts nothing.
     */
    public boolean isGoogleApiAvailable() {
        if (this.mGoogleApiClient != null) {
            if (this.mGoogleApiClient.isConnected()) {
                return true;
            } else {
                this.mGoogleApiClient.reconnect();
            }
        }

        return false;
    }

    /**
     * Called on a worker thread while holding the service lock. A fix changes state only if it
     * beats the last valid fix on quality and distance. Fixes rejected later by the accuracy gate
     * leave mLastKnownValidLocation unchanged.
     */
    private void processCurrentLocation(Location location) {
        final String reason = "processCurrentLocation";
        Log.d(TAG, "processCurrentLocation in Thread(" + Thread.currentThread().getName() + ") location: " + location);

        if (location == null) {
            Logger.addRecordToLog(TAG, reason, "location == null");
            return;
        }

        final boolean isBetterLocation = LocationUtils.isBetterLocation(mLastKnownValidLocation, location);
        final boolean isValidDistance = LocationUtils.isValidDistance(mLastKnownValidLocation, location);
        Logger.addRecordToLog(TAG, reason, "isBetterLocation: " + isBetterLocation + ", isValidDistance: " + isValidDistance + ", location: " + location.toString());
        if (isBetterLocation && isValidDistance) {

            // Save the latest valid location.
            LocationUtils.saveLatestLocation(mContext, location);
            final boolean isTripStarted = LocationUtils.getBooleanTripsPreference(mContext, "is_trip_started");

            // This stop check runs before the connection and accuracy gates, so a fix too
            // inaccurate to record can still end a trip once the time since the last accepted fix
            // passes the threshold.
            if(isTripStarted && isStopTripTime() && !mActivityDetectionManager.isInVehicle()) {
                Logger.addRecordToLog(TAG, reason, "stopTrip...");
                stopTrip(location);
            }

            // With no client yet, this starts a connection and drops the fix without making it the
            // last valid location.
            if (this.mGoogleApiClient == null) {
                setUpGoogleAPI();
                return;
            }

            // Fixes are skipped while the client is disconnected, or when the accuracy radius is
            // over 50 metres (for example 65 m).
            if (!this.mGoogleApiClient.isConnected() || location.getAccuracy() > 50.0f) {
                return;
            }

            Logger.addRecordToLog(TAG, reason, "location.getAccuracy(): " + location.getAccuracy());

            final Location firstLocation = LocationUtils.getFirstTripLocation(mContext);
            final long tripId = LocationUtils.getLongTripsPreference(mContext, "current_trip_id");

            // A reported speed of zero is replaced by the speed derived from the previous valid
            // fix. It is written back into the fix so that later fixes read it as lastSpeed.
            currentSpeed = location.getSpeed();
            if (currentSpeed == 0 && mLastKnownValidLocation != null) {
                currentSpeed = LocationUtils.getCalculatedSpeed(mLastKnownValidLocation, location);
                Logger.addRecordToLog(TAG, reason, "setSpeed -> currentSpeed: " + currentSpeed);
                location.setSpeed((float) currentSpeed);
            }

            Logger.showLogs(this, TAG, reason, location, mActivityDetectionManager.isInVehicle(), currentSpeed);

            // Slow-traffic time is tracked on every fix accepted during a trip.
            if(isTripStarted) {
                Logger.addRecordToLog(TAG, reason, "saveSlowTrafficData...");
                saveSlowTrafficData(currentSpeed, false);
            }

            // At or above MIN_SPEED with no trip running, the first fast fix is only remembered as
            // the upper-speed location. A later fast fix starts a trip if vehicle activity is
            // reported. During a trip, buffered low-speed fixes are written first and the current
            // fix is then added.
            if (currentSpeed >= GeoConstants.MIN_SPEED) {
                LocationUtils.saveLastUpperLocTime(mContext);
                final boolean isUpperSpeedLocationSaved = LocationUtils.isUpperSpeedLocationSaved(mContext);

                Logger.addRecordToLog(TAG, reason, "isTripStarted: " + isTripStarted + ", isUpperSpeedLocationSaved: " + isUpperSpeedLocationSaved);
                if (!isUpperSpeedLocationSaved && !isTripStarted) {
                    LocationUtils.saveUpperSpeedLocation(mContext, location);
                } else {
                    if (mTempLocationArrayList.size() != 0 && isTripStarted) {
                        saveTempLocations(tripId);
                    }

                    Logger.addRecordToLog(TAG, reason, ", isTripStarted: " + isTripStarted
                            + ", mActivityDetectionManager.isInVehicle(): " + mActivityDetectionManager.isInVehicle()
                            + ", mLastKnownValidLocation: " + mLastKnownValidLocation);
                    if (isTripStarted) {
                        // A point is stored only when it lies farther than
                        // MIN_DISTANCE_BETWEEN_LOCATIONS from the previous valid fix. A speed jump
                        // larger than MAX_SPEED_DIFF_THRESHOLD is replaced by the previous speed;
                        // for example, previous 20 and current 45 stores 20 when 25 exceeds the
                        // threshold.
                        if (mLastKnownValidLocation != null && location.distanceTo(mLastKnownValidLocation) > GeoConstants.MIN_DISTANCE_BETWEEN_LOCATIONS) {
                            double lastSpeed = mLastKnownValidLocation.getSpeed();
                            if(Math.abs(currentSpeed - lastSpeed) > GeoConstants.MAX_SPEED_DIFF_THRESHOLD) {
                                location.setSpeed((float) lastSpeed);
                            }

                            Logger.addRecordToLog(TAG, reason, "addTripLocation -> location: " + location);
                            getTrackerInteractor().addTripLocation(tripId, location);
                        }
                    } else if (mActivityDetectionManager.isInVehicle()) {
                        // The start time is also the trip id, so the opening points are written
                        // under the id that startTrip stored.
                        final long time = System.currentTimeMillis();
                        startTrip(time);
                        LocationUtils.setLongTripsPreference(mContext, "last_location_time", System.currentTimeMillis());
                        saveStartLocations(time, firstLocation);
                    } else {
                        saveLastLocData(location);
                        return;
                    }
                }
            } else if (currentSpeed < GeoConstants.MIN_SPEED) {
                if (isTripStarted) {
                    LocationUtils.saveLastLowSpeedLocation(mContext, location);
                    LocationUtils.removeUpperSpeedLocation(mContext);
                    if (isStopTripTime() && !mActivityDetectionManager.isInVehicle()) {
                        stopTrip(location);
                        LocationUtils.removeFirstLocation(mContext);
                        LocationUtils.removeLastLowSpeedLocation(mContext);
                    } else {
                        mTempLocationArrayList.add(location);
                    }
                }
            }
            // Every fix that reaches this point becomes the previous valid location for the next
            // one.
            saveLastLocData(location);
        }
    }

    /**
     * Stores the speed and location under the keys that stopTrip reads into the trip record.
     */
    private void updateMaxSpeedPoint(Location location, double speed) {
        LocationUtils.setFloatTripsPreference(mContext, "trip_max_speed", speed);
        LocationUtils.saveLocationToPref(mContext, location, "max_speed_location");
    }

    /**
     * Keeps a two-state interval. Dropping below the threshold records a start time. Rising above
     * it, or a forced stop, adds the elapsed time to the running total. For example, a start at
     * 1,000,000 ms and an exit at 1,090,000 ms add 90,000 ms, which stopTrip reports as 90 s. A
     * speed exactly at the threshold neither opens nor closes an interval.
     */
    private void saveSlowTrafficData(double speed, boolean forceStop) {
        final boolean isSlowTraffic = LocationUtils.getBooleanTripsPreference(mContext, "is_slow_traffic");

        long timeMills;
        if(!isSlowTraffic && speed < GeoConstants.SLOW_TRAFFIC_SPEED_THRESHOLD) {
            timeMills = System.currentTimeMillis();
            LocationUtils.setLongTripsPreference(mContext, "start_slow_traffic_time", timeMills);
            LocationUtils.setBooleanTripsPreference(mContext, "is_slow_traffic", true);
        } else if ((isSlowTraffic && speed > GeoConstants.SLOW_TRAFFIC_SPEED_THRESHOLD) || forceStop) {
            timeMills = System.currentTimeMillis();
            final long startSlowTrafficTime = LocationUtils.getLongTripsPreference(mContext, "start_slow_traffic_time");
            long slowTrafficTime = timeMills - startSlowTrafficTime;

            slowTrafficTime += LocationUtils.getLongTripsPreference(mContext, "slow_traffic_time");
            LocationUtils.setLongTripsPreference(mContext, "slow_traffic_time", slowTrafficTime);
            LocationUtils.setBooleanTripsPreference(mContext, "is_slow_traffic", false);
        }
    }

    /**
     * The stored first trip location is the previous valid fix, not the current one, and it is
     * null on the first fix. It therefore trails one fix behind and is read back when a trip
     * starts.
     */
    private void saveLastLocData(Location location) {
        mLatestLocations.clear();
        mLatestLocations.put(PREVIOUS_LOCATION, mLastKnownValidLocation);
        mLatestLocations.put(CURRENT_LOCATION, location);

        LocationUtils.saveFirstTripLocation(mContext, mLastKnownValidLocation);

        this.mLastKnownValidLocation = location;
        LocationUtils.setLongTripsPreference(mContext, "last_location_time", System.currentTimeMillis());
    }

    /**
     * Writes up to two opening points, the stored first location and then the previous valid fix.
     * It writes nothing when there is no previous valid fix. The receiver passes null as
     * firstLocation, so only the previous fix is added there.
     */
    private void saveStartLocations(long tripId, Location firstLocation) {
        if (mLastKnownValidLocation != null) {
            if (firstLocation != null) {
                Logger.addRecordToLog(TAG, "saveStartLocations", "addTripLocation -> firstLocation: " + firstLocation);
                getTrackerInteractor().addTripLocation(tripId, firstLocation);
            }

            Logger.addRecordToLog(TAG, "saveStartLocations", "addTripLocation -> mLastKnownValidLocation: " + mLastKnownValidLocation);
            getTrackerInteractor().addTripLocation(tripId, mLastKnownValidLocation);
        }
    }

    /**
     * Adds the buffered low-speed fixes in arrival order, then empties the buffer so none is
     * written twice.
     */
    private void saveTempLocations(long tripId) {
        for (Location tempLocation : mTempLocationArrayList) {
            Logger.addRecordToLog(TAG, "saveTempLocations", "addTripLocation -> tempLocation: " + tempLocation);
            getTrackerInteractor().addTripLocation(tripId, tempLocation);
        }
        mTempLocationArrayList.clear();
    }

    /**
     * The start timestamp doubles as the trip id. The started flag and id are stored before
     * addTrip runs asynchronously, so the next fixes treat the trip as started whatever addTrip
     * reports.
     */
    private void startTrip(long time) {
        Log.d(TAG, "startTrip...");
        Logger.addRecordToLog(TAG, "startTrip", "tripId: " + time);
        NotificationUtils.updateTrackerNotificationMessage(mContext, "In Trip");

        LocationUtils.setStringTripsPreference(mContext, "distance_between_two_location", new DecimalFormat("0.00").format(mSum));
        LocationUtils.setBooleanTripsPreference(mContext, "is_trip_started", true);
        LocationUtils.setLongTripsPreference(mContext, "current_trip_id", time);

        getTrackerInteractor().addTrip(time,
                result -> Logger.addRecordToLog(TAG, "startTrip", "addTrip -> Next -> result: " + result.toShortString()),
                baseThrowable -> Logger.addRecordToLog(TAG, "startTrip", "addTrip -> Error -> " + baseThrowable.getMessage()));
    }

    private void stopTrip(Location location) {
        NotificationUtils.updateTrackerNotificationMessage(mContext, "FenneRa is automatically detecting new trips.");

        // Forcing the slow-traffic interval closed adds any open slow period to the total before
        // the callback below reads it.
        saveSlowTrafficData(0d, true);

        if (isGoogleApiAvailable()) {
            mActivityDetectionManager.requestActivityUpdates();
        }

        // Read before the started flag is cleared below, so the closing point, distance query and
        // record update all use the ending trip's id.
        final long tripId = LocationUtils.getLongTripsPreference(mContext, "current_trip_id");
        Logger.addRecordToLog(TAG, "stopTrip", "tripId: " + tripId);

        if (location != null) {
            Logger.addRecordToLog(TAG, "stopTrip", "addTripLocation -> location: " + location);
            getTrackerInteractor().addTripLocation(tripId, location);
        }

        if (mTempLocationArrayList != null) {
            mTempLocationArrayList.clear();
        }

        LocationUtils.setBooleanTripsPreference(mContext, "is_trip_started", false);

        // Local copies keep the context and interactor available to the asynchronous callbacks
        // even after onDestroy nulls the fields.
        final Context context = mContext;
        final TrackerInteractor trackerInteractor = getTrackerInteractor();
        trackerInteractor.getTripDistance(tripId, tripDistance -> {
            final String distance = TripsUtils.distanceToStringEngLocale(tripDistance);
            final long slowTrafficTime = LocationUtils.getLongTripsPreference(context, "slow_traffic_time");
            final String endDate = TimestampUtils.convertFromTimestampWithOffset(System.currentTimeMillis());
            final long slowTrafficSeconds = slowTrafficTime / 1000;
            final float maxSpeed = LocationUtils.getFloatTripsPreference(context, "trip_max_speed");
            final Location maxSpeedLocation = LocationUtils.getLocationFromPref(context, "max_speed_location");

            trackerInteractor.updateTrip(tripId,
                    endDate,
                    tripDistance,
                    slowTrafficSeconds,
                    maxSpeed,
                    maxSpeedLocation,
                    result -> Logger.addRecordToLog(TAG, "stopTrip", "updateTrip -> Next -> result: " + result),
                    baseThrowable -> Logger.addRecordToLog(TAG, "stopTrip", "updateTrip -> Error -> " + baseThrowable.getMessage()));

            // Per-trip keys are removed only after their values were read into the update above,
            // so the next trip starts from empty values.
            LocationUtils.remove(context, "distance_between_two_location");
            LocationUtils.remove(context, "trip_max_speed");
            LocationUtils.remove(context, "max_speed_location");
            LocationUtils.remove(context, "slow_traffic_time");
            LocationUtils.remove(context, "is_slow_traffic");

            // The trip value is distance times rate when the rate is non-negative, rounded to two
            // decimals. The comma is swapped for a dot so parsing works in locales that format
            // with a comma. For example, 12.345 × 0.5 = 6.1725 gives "6.17" and then 6.17.
            getUserInteractor().getUserAndBusinessRate(userAndBusinessRate -> {
                final User user = userAndBusinessRate.getData1();
                final double rate = userAndBusinessRate.getData2().doubleValue();
                double tripValue = 0d;

                if (rate >= 0) {
                    tripValue = tripDistance * rate;
                }

                Logger.addRecordToLog(TAG, "stopTrip", "getUserAndBusinessRate -> Next -> rate: " + rate + ", tripDistance: " + tripDistance + ", value: " + tripValue);
                sendNewTripNotification(context,
                        user,
                        tripId,
                        "TripEnd",
                        distance,
                        tripDistance,
                        Double.parseDouble(new DecimalFormat("0.00").format(tripValue).replace(",", ".")));
            }, baseThrowable -> {
                // When the rate cannot be loaded, the notification is still attempted with no user
                // and a value of 0.
                Logger.addRecordToLog(TAG, "stopTrip", "getUserAndBusinessRate -> Error: " + baseThrowable.getMessage());
                sendNewTripNotification(context,
                        null,
                        tripId,
                        "TripEnd",
                        distance,
                        tripDistance,
                        Double.parseDouble(new DecimalFormat("0.00").format(0L).replace(",", ".")));
            }, () -> {
                // This completion callback starts the sync service when it is not already running.
                if (!ServiceUtils.isServiceRunning(LocationService.this, SyncTripsService.class)) {
                    SyncTripsService.startService(LocationService.this, TAG, "startSyncTripsService");
                }
            });
        }, null);
    }

    /**
     * Nothing is shown when push notifications are disabled or the trip distance is below 1.0.
     */
    private void sendNewTripNotification(Context context,
                                         User user,
                                         long tripId,
                                         String tripEndType,
                                         String distance,
                                         double tripDistance,
                                         double tripValue) {

        final boolean isActivePushNotifications = PreferencesUtils.isActivePushNotifications(context);
        Logger.addRecordToLog(TAG, "sendNewTripNotification -> isActivePushNotifications: " + isActivePushNotifications);
        if (!isActivePushNotifications) {
            Logger.addRecordToLog(TAG, "sendNewTripNotification -> Notifications OFF!");
            return;
        }

        if (tripDistance < 1.0) {
            Logger.addRecordToLog(TAG, "sendNewTripNotification -> tripDistance less than min distance: " + tripDistance);
            return;
        }

        Logger.addRecordToLog(TAG, "sendNewTripNotification -> Show Notification -> user: " + user);
        NotificationUtils.sendTripCompletedNotification(context, user, tripId, tripEndType, distance, tripValue);
    }

    /**
     * True only during a trip that has a stored last location time other than -1 when more than
     * THRESHOLD_LOCATION_TIME_STOP has passed since then. That time is refreshed by
     * saveLastLocData and by trip starts, so the check measures the gap since the last accepted
     * fix.
     */
    private boolean isStopTripTime() {
        final long lastLocationTime = LocationUtils.getLongTripsPreference(mContext, "last_location_time");
        final long currentTime = System.currentTimeMillis();

        return LocationUtils.getBooleanTripsPreference(mContext, "is_trip_started") &&
                lastLocationTime != -1L && (currentTime - lastLocationTime) > GeoConstants.THRESHOLD_LOCATION_TIME_STOP;
    }

    /**
     * The stop extra is handled on its own. The activity, location and alarm extras are checked in
     * that order and only the first one present is handled.
     */
    public class DataBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if(intent.hasExtra("com.fennera.milecatcherpro.STOP_TRIP_EXTRA")) {
                // A stop request is ignored while no valid fix has been recorded.
                if(mLastKnownValidLocation != null) {
                    stopTrip(mLastKnownValidLocation);
                }
            }

            if (intent.hasExtra("com.fennera.milecatcherpro.ACTIVITY_EXTRA")) {
                final boolean isVehicle = mActivityDetectionManager.isInVehicle();
                // A trip starts from activity recognition only when vehicle activity is reported,
                // GPS is on and no trip is running. Immediate location updates then follow.
                if (isVehicle && GpsStateManager.isGpsEnabled(mContext)
                        && !LocationUtils.getBooleanTripsPreference(mContext, "is_trip_started")) {
                    final long time = System.currentTimeMillis();
                    startTrip(time);
                    LocationUtils.setLongTripsPreference(mContext, "last_location_time", System.currentTimeMillis());
                    saveStartLocations(time, null);

                    if (mFusedLocationClient != null) {
                        mLocationRequestManager.requestLocationUpdatesImmediate(mFusedLocationClient);
                    }
                }
            } else if (intent.hasExtra("com.fennera.milecatcherpro.LOCATION_EXTRA")) {
                final Location location = intent.getParcelableExtra("com.fennera.milecatcherpro.LOCATION_EXTRA");
                Log.i(TAG, "onReceive Thread(" + Thread.currentThread().getName() + ") LOCATION_EXTRA -> " + location);

                // Each fix gets its own thread. Locking on the service keeps two fixes from being
                // processed at once, but the lock does not guarantee that threads enter in arrival
                // order.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LocationService.this) {
                            processCurrentLocation(location);
                        }
                    }
                }).start();
            } else if (intent.hasExtra("com.fennera.milecatcherpro.ALARM_EXTRA")) {
                // With the fused client present, activity updates are re-requested only if the API
                // client is connected. The fused client is null only after onDestroy, and then a
                // new connection is started.
                if (mFusedLocationClient != null) {
                    if (isGoogleApiAvailable()) {
                        mActivityDetectionManager.requestActivityUpdates();
                    }
                } else {
                    setUpGoogleAPI();
                }
            }
        }
    }

    /**
     * Builds the Realm configuration, database service, use case and interactor on first use.
     * After onDestroy sets the field to null, the next call builds them again.
     */
    private TrackerInteractor getTrackerInteractor() {
        if (mTrackerInteractor == null) {
            RealmConfiguration realmConfiguration = RealmModule.initRealmConfiguration(mContext);
            TrackerDBServiceImpl trackerDBService = new TrackerDBServiceImpl(mContext, realmConfiguration);
            TrackerDBUC trackerDBUC = new TrackerDBUC(trackerDBService);
            mTrackerInteractor = new TrackerInteractorImpl(mContext, trackerDBUC);
        }

        return mTrackerInteractor;
    }

    /**
     * Fetches the interactor from the application component again after onDestroy has set it to
     * null.
     */
    private UserInteractor getUserInteractor() {
        if (mUserInteractor == null) {
            final App app = (App) getApplication();
            mUserInteractor = app.getAppComponent().userInteractor();
        }

        return mUserInteractor;
    }

    // For test!
    private void testRoute(int index) {
        new Handler().postDelayed(() -> {
            ArrayList<Location> test = TestRoutes.getTestRoute1();
            if (index < test.size()) {
                Location location = test.get(index);
                location.setSpeed(25);
                processCurrentLocation(location);
                testRoute(index + 1);
            } else {
                stopTrip(test.get(index - 1));
            }
        }, 200);
    }

    /**
     * Processes each point at once with the speed forced to 10, then stops the trip on the final
     * point.
     */
    public void createTestRouts(final ArrayList<Location> testList) {
        for (Location loc : testList) {
            loc.setSpeed(10);
            processCurrentLocation(loc);
        }

        stopTrip(testList.get(testList.size() - 1));
    }

    /**
     * Walks test route 1 backwards from the given index down to 1, one point every 500 ms with the
     * speed forced to 10. Point 0 is never processed as a fix; it is used only as the stop
     * location.
     */
    private void testReverseRoute(int index) {
        new Handler().postDelayed(() -> {
            ArrayList<Location> test = TestRoutes.getTestRoute1();
            if (0 != index) {
                Location location = test.get(index);
                location.setSpeed(10);
                processCurrentLocation(location);
                testReverseRoute(index - 1);
            } else {
                stopTrip(test.get(0));
            }
        }, 500);
    }
}

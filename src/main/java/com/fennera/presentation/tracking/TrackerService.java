/*
 * Runs as a sticky foreground service that turns location and activity-recognition broadcasts into
 * recorded trips. Intents on one local broadcast action reach DataBroadcastReceiver. It sends
 * location extras to handleCurrentLocation and uses activity extras to start or stop a trip, while
 * onConnected starts the activity and location updates once the Google API client connects. Before
 * a trip, filtered locations are buffered once the recent speed average is high enough, and
 * startTrip adopts that buffer and its start time. During a trip each accepted location is stored
 * under the trip start time, which is also the trip key saved in the "current_trip_id" preference,
 * and the trip ends when TripTimer runs out or activity recognition says the device is no longer
 * in a vehicle. stopTrip sums up max speed and slow-traffic time, then asks the interactors for
 * distance and rate so it can update the trip, notify the user and start syncing.
 */
package com.fennera.presentation.tracking;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.User;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.GeoConstants;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.services.SyncTripsService;
import com.fennera.presentation.tracking.intefraces.GoogleConnectionCallBack;
import com.fennera.presentation.tracking.intefraces.TimeCallback;
import com.fennera.presentation.tracking.managers.TripTimer;
import com.fennera.presentation.tracking.managers.hardware.ActivityDetectionManager;
import com.fennera.presentation.tracking.managers.hardware.ActivityDetectionManagerImpl;
import com.fennera.presentation.tracking.managers.hardware.GpsStateManager;
import com.fennera.presentation.tracking.managers.hardware.LocationRequestManager;
import com.fennera.presentation.tracking.managers.hardware.LocationRequestManagerImpl;
import com.fennera.presentation.utils.LocationUtils;
import com.fennera.presentation.utils.NotificationUtils;
import com.fennera.utilities.ServiceUtils;
import com.fennera.utilities.old.TimestampUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the connection callback (onConnected, onFailed) for GoogleApiConnection and as the
 * expiry listener (onTimeThresholdPassed) for TripTimer, so all three event sources feed the same
 * trip state held in the fields below.
 */
public class TrackerService extends Service implements GoogleConnectionCallBack, TimeCallback {

    private static final String TAG = TrackerService.class.getSimpleName();
    /**
     * A location is dropped before trip start when the Google API client is disconnected and its
     * reported accuracy radius is larger than this value.
     */
    public static final float LOCATION_ACCURACY = 50;//meters
    private static final int NOTIFICATION_ID = NotificationUtils.NEW_TRACKER_NOTIFICATION_ID;

    private static final int ON_VEHICLE_MIN_THRESHOLD = 10;
    private static final int ON_VEHICLE_NORMAL_THRESHOLD = 50;
    private static final int TILTING_THRESHOLD_FOR_LOC_REQUEST = 60;
    private Context mContext;
    private ActivityRecognitionClient mActivityRecognitionClient;
    private FusedLocationProviderClient mFusedLocationClient;
    private GoogleApiClient mGoogleApiClient;
    private GoogleApiConnection mGoogleApiConnection;
    private DataBroadcastReceiver mBroadcastReceiver;
    private TripTimer mTripTimer;
    private ActivityDetectionManager mActivityDetectionManager;
    private LocationRequestManager mLocationRequestManager;
    /**
     * Holds two kinds of points. Before a trip it is the pre-trip buffer, and during a trip it
     * holds the saved trip points. Its last element is the reference point for the speed,
     * timestamp and distance checks, so when it is empty every incoming location passes those
     * checks.
     */
    private List<Location> mTripLocations;
    /**
     * Sliding window of raw reported speeds. A new value is appended and the oldest is dropped
     * when the size reaches 6, so it holds at most five values after each update.
     */
    private List<Float> mLastSpeeds;
    /**
     * Start time in milliseconds that keys the trip in every interactor call; 0 means no buffered
     * start, so startTrip picks the current time.
     */
    private long mTripStartTime;
    /**
     * Time of the first below-threshold point in an open slow-traffic stretch, or 0 when no
     * stretch is open.
     */
    private long mStartSlowTrafficTime;
    /**
     * Total slow-traffic milliseconds summed by stopTrip; it is divided by 1000 when reported.
     */
    private long mSlowTrafficTime;
    /**
     * Fastest point found in stopTrip; it is cleared after the trip update is sent.
     */
    private Location mMaxSpeedLocation;
    private boolean mIsTripStarted;
    /**
     * True while pre-trip locations are being collected into mTripLocations.
     */
    private boolean mStartAddingLocationsToBuffer;
    /**
     * When true, the 8-minute age limit on the pre-trip buffer is not applied and the trip is not
     * written to a file.
     */
    private boolean mUseMockData = false;
    private TrackerInteractor mTrackerInteractor;
    private boolean mSaveTripToFile = false;


    private UserInteractor mUserInteractor;

    public TrackerService() {
    }

    /**
     * Passes inTrip as false, so this overload always stops the service.
     */
    public static void stopService(Context context, String TAGGER, String source) {
        stopService(context, false, TAGGER, source);
    }

    /**
     * Acts as a soft stop: while the "is_trip_started" preference is true and inTrip is true, the
     * service keeps running. In every other case it is stopped.
     */
    public static void stopService(Context context, boolean inTrip, String TAGGER, String source) {
        Logger.addRecordToLog(TAGGER, source, "STOP " + TAG + " -> softStop: " + inTrip);
        if (LocationUtils.getBooleanTripsPreference(context, "is_trip_started")) {
            if (!inTrip) {
                stopService(context);
            }
        } else {
            stopService(context);
        }
    }

    private static void stopService(Context context) {
        String TAGGER = TAG;
        String source = "stopService";
        Logger.addRecordToLog(TAGGER, source, "STOP " + TAG);
        Intent stopIntent = new Intent(context, TrackerService.class);
        context.stopService(stopIntent);
    }

    /**
     * On Android O and above, startForegroundService requires the service to call startForeground
     * shortly after starting. onCreate and onStartCommand both do that.
     */
    public static void startService(Context context, String TAGGER, String source) {
        Logger.addRecordToLog(TAGGER, source, "START " + TAG);
        Intent startIntent = new Intent(context, TrackerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startIntent);
        } else {
            context.startService(startIntent);
        }
    }

    /**
     * The service is only started, never bound, so no binder is returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d(TAG, "onBind...");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getBaseContext();
        startForeground(NOTIFICATION_ID, NotificationUtils.getTrackerNotification(mContext, "FenneRa is automatically detecting new trips."));
        mTrackerInteractor = ((App) getApplication()).getAppComponent().trackerInteractor();
        mUserInteractor = ((App) getApplication()).getAppComponent().userInteractor();
        // register BroadcastReceiver
        mBroadcastReceiver = new DataBroadcastReceiver();
        mTripTimer = new TripTimer();
        mTripTimer.setTimeListener(this);

        // init managers
        if (mUseMockData) {
            mActivityDetectionManager = new ActivityDetectionManagerImpl(mContext);
        } else {
            mActivityDetectionManager = new ActivityDetectionManagerImpl(mContext);
        }

        if (mUseMockData) {
            mLocationRequestManager = new LocationRequestManagerImpl(mContext);
        } else {
            mLocationRequestManager = new LocationRequestManagerImpl(mContext);
        }


        mTripLocations = new ArrayList<>();
        // Capacity 6 matches the size at which handleCurrentLocation trims the speed window.
        mLastSpeeds = new ArrayList<>(6);

        // Starts the Google API connection, which later calls back onConnected. That callback
        // requests updates only when the activity and fused clients created on the next two lines
        // are already set.
        setUpGoogleAPI();
        setUpActivityClient();
        setUpFusedLocationClient();
        // Location, activity and alarm extras all arrive on this single action and are told apart
        // in DataBroadcastReceiver.onReceive.
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(
                        mBroadcastReceiver,
                        new IntentFilter("com.fennera.milecatcherpro.BROADCAST_ACTION")
                );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand...");
        startForeground(NOTIFICATION_ID, NotificationUtils.getTrackerNotification(mContext, "FenneRa is automatically detecting new trips."));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy...");
        String source = "onDestroy";
        Logger.addRecordToLog(TAG, source, "---");
        stopForeground(true);

        mLocationRequestManager.removeLocationUpdates(mFusedLocationClient);
        mActivityDetectionManager.removeActivityUpdates();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        if (mGoogleApiConnection != null) {
            mGoogleApiConnection = null;
        }

        // Records in the trips preferences that the location service is no longer running.
        LocationUtils.setBooleanTripsPreference(mContext, "LocationService", false);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);

        if (mTripTimer.isTimerRunning()) {
            mTripTimer.stopTimer();
        }
        mTripTimer.setTimeListener(null);
        mTripTimer = null;
        mMaxSpeedLocation = null;
        mBroadcastReceiver = null;
        mLocationRequestManager = null;
        mActivityDetectionManager = null;
        mContext = null;

        if (mTripLocations != null) {
            mTripLocations.clear();
        }
        mTripLocations = null;

        if (mLastSpeeds != null) {
            mLastSpeeds.clear();
        }
        mLastSpeeds = null;
        super.onDestroy();
    }


    @Override
    public void onConnected(Bundle bundle, GoogleApiClient googleApiClient) {
        String source = "onConnected";
        Logger.addRecordToLog(TAG, source + ", isGoogleApiAvailable: ", String.valueOf(isGoogleApiAvailable()));
        mGoogleApiClient = googleApiClient;

        if (mActivityRecognitionClient != null &&
                mFusedLocationClient != null &&
                mActivityDetectionManager != null &&
                mLocationRequestManager != null) {
            mActivityDetectionManager.requestActivityUpdates();
            // Starts the periodic location updates with 10000L passed as the request argument;
            // their results come back to the receiver as location extras.
            mLocationRequestManager.requestLocationUpdates(mFusedLocationClient, 10000L);
        }
    }

    @Override
    public void onFailed(ConnectionResult result) {
        Logger.d(TAG, "onFailed...");
        if (App.isActivityVisible()) {
            Toast.makeText(this, getString(R.string.error_gsm_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTimeThresholdPassed() {
        String source = "onTimeThresholdPassed";
        Logger.addRecordToLog(TAG, source, String.format(Locale.getDefault(), "isTripStarted: %s, isInVehicle: %s", isTripStarted(), mActivityDetectionManager.isInVehicle()));
        if (isTripStarted()) {
            stopTrip();
        }
    }


    // IS_... Boolean Checkers
    private boolean isGoogleApiAvailable() {
        if (mGoogleApiClient == null) return false;
        if (mGoogleApiClient.isConnected()) {
            return true;
        } else {
            mGoogleApiClient.reconnect();
            return false;
        }
    }


    // SetUp... methods
    private void setUpGoogleAPI() {
        // Creates a new connection with this service as the callback. It runs from onCreate and
        // again from the location and alarm paths whenever mGoogleApiClient is still null.
        Logger.d(TAG, "setUpGoogleAPI...");
        mGoogleApiConnection = GoogleApiConnection.newInstance(this);
        mGoogleApiConnection.buildGoogleApiClient(this);
    }

    private void setUpActivityClient() {
        mActivityRecognitionClient = ActivityRecognition.getClient(mContext);
    }

    private void setUpFusedLocationClient() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    // Setters & Getters
    private boolean isTripStarted() {
        return mIsTripStarted;
    }

    private void setTripStarted(boolean startTrip) {
        mIsTripStarted = startTrip;
    }


    /**
     * Works only during a trip. A speed below MIN_SPEED starts the timer if it is idle, and any
     * faster speed stops it, so the timer only expires after a continuous slow stretch.
     * calculateSpeed also writes the computed speed back into the location.
     */
    private void handleTripTimer(Location currentLocation) {
        if (!isTripStarted()) {
            return;
        }
        double speedAtCurrentLocation = calculateSpeed(currentLocation);
        Logger.addRecordToLog(TAG, String.format(Locale.getDefault(), "handleTripTimer -> isTripStarted: %s, speedAtCurrentLocation: %s m/s,  wasTimerStarted: %s, isTimerRunning: %s, timerTimeLeft: %ss.",
                isTripStarted(), speedAtCurrentLocation, mTripTimer.wasTimerStarted(), mTripTimer.isTimerRunning(), mTripTimer.getTimeLeft()/1000));

        if (speedAtCurrentLocation < GeoConstants.MIN_SPEED) {
            if (!mTripTimer.isTimerRunning()) {
                mTripTimer.startTimer();
                Logger.addRecordToLog(TAG, String.format(Locale.getDefault(), "handleTripTimer -> starting timer, timeLeft: %ss", mTripTimer.getTimeLeft() / 1000));
            } else {
                Logger.addRecordToLog(TAG, String.format(Locale.getDefault(), "handleTripTimer -> timer is running, timeLeft: %ss", mTripTimer.getTimeLeft()/1000));
            }
        } else {
            if (mTripTimer.isTimerRunning()) {
                Logger.addRecordToLog(TAG, String.format(Locale.getDefault(), "handleTripTimer -> stopping timer, timeLeft: %ss", mTripTimer.getTimeLeft()/1000));
                mTripTimer.stopTimer();
            }
        }
    }

    private void handleCurrentLocation(Location location) {
        // Order matters. The stale-timestamp check comes first and rejects the point before it can
        // touch the speed window or the timer. The window then gets the raw reported speed,
        // because it is stored before calculateSpeed overwrites it. Only after that do the
        // better-location and distance filters decide whether the point is used.
        String source = "handleCurrentLocation";
        boolean isBetterLocation = mTripLocations.isEmpty() || LocationUtils.isBetterLocation(getLastValidLocation(), location);
        boolean isValidDistance = mTripLocations.isEmpty() || LocationUtils.isValidDistance(getLastValidLocation(), location);
        // Equals mTripStartTime while a trip is running, because startTrip stores that value under
        // this key.
        long startTime = LocationUtils.getLongTripsPreference(mContext, "current_trip_id");
        Logger.addRecordToLog(TAG, source, "isTripStarted(): " + isTripStarted() + ", isBetterLocation: " + isBetterLocation + ", isValidDistance: " + isValidDistance + ", location: " + location);

        if (!LocationUtils.isTimestampValid(getLastValidLocation(), location)) {
            Logger.addRecordToLog(TAG, source, "not valid location's timestamp");
            return;
        }

        // Adding before trimming keeps five samples. Example: with five stored, the sixth makes
        // the size 6 and the oldest is removed, leaving five again.
        mLastSpeeds.add(location.getSpeed());
        if (mLastSpeeds.size() >= 6) {
            mLastSpeeds.remove(0);
        }

        handleTripTimer(location);

        if (isBetterLocation && isValidDistance) {
            double speed = calculateSpeed(location);
            location.setSpeed((float) speed);

            // Rejects a point only when it is within 200 m of the previous point and its speed
            // differs from the five-sample average by more than MAX_SPEED_DIFF_THRESHOLD.
            if (!isLocationValid(location)) {
                Logger.addRecordToLog(TAG, source, "location is not valid, speed is to high");
                return;
            }

            if (isTripStarted()) {
                // post new location to data base
                getTrackerInteractor().addTripBreadCrumb(startTime, location);

                if (isStopTripAllowed()) {
                    Logger.addRecordToLog(TAG, source, "stopTrip, isStopTripAllowed: " + isStopTripAllowed());
                    stopTrip();
                } else {
                    Logger.addRecordToLog(TAG, source, "saveTripLocation -> location: " + location);
                    saveTripLocation(location);
                }
            } else {
                if (mGoogleApiClient == null) {
                    // The point is dropped and a new connection is built. Later points take the
                    // normal path once the client exists.
                    setUpGoogleAPI();
                } else {
                    if (!mGoogleApiClient.isConnected() && location.getAccuracy() > LOCATION_ACCURACY) {
                        // Skip location
                    } else {
                        // .. start new trip
                        if (isStartTripAllowed()) {
                            startTrip();
                            getTrackerInteractor().addTripBreadCrumb(mTripStartTime, location);
                        } else {
                            // Buffering begins once the five-sample average reaches MIN_SPEED.
                            // getSpeedAverage returns -1 until five speeds exist, so fewer samples
                            // never start the buffer.
                            if (!mStartAddingLocationsToBuffer && getSpeedAverage() >= GeoConstants.MIN_SPEED) {
                                startAddingLocationsToBuffer();
                            }

                            if (mStartAddingLocationsToBuffer) {
                                addLocationToBuffer(location);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A point is valid when it is more than 200 m from the last stored point or its speed is
     * within MAX_SPEED_DIFF_THRESHOLD of the five-sample average. With fewer than five samples the
     * average is -1, so only the distance test or an empty list lets a point through.
     */
    private boolean isLocationValid(Location currentLocation) {
        if (mTripLocations == null || mTripLocations.isEmpty()) {
            return true;
        }
        // check distance
        boolean isDistanceValid = currentLocation.distanceTo(mTripLocations.get(mTripLocations.size() - 1)) > 200.0F;
        // check speed
        boolean isSpeedValid = Math.abs(getSpeedAverage() - currentLocation.getSpeed()) <= GeoConstants.MAX_SPEED_DIFF_THRESHOLD;

        return isDistanceValid || isSpeedValid;
    }

    /**
     * Starting the buffer also sets mTripStartTime to now, so a trip that starts while the buffer
     * still holds points is keyed by the moment buffering began.
     */
    private void startAddingLocationsToBuffer() {
        mStartAddingLocationsToBuffer = true;
        if (mTripLocations != null) {
            mTripLocations.clear();
        }
        mTripLocations = new ArrayList<>();
        mTripStartTime = System.currentTimeMillis();
    }

    private void addLocationToBuffer(Location location) {
        // Parsed as distance OR (age AND not mock), so the 1000 m limit always applies and the
        // 480000 ms (8 minute) age limit applies only without mock data. Example: the first
        // buffered point is 1200 m away, so the buffer is dropped even if it is one minute old.
        boolean isLimitExceeded = !mTripLocations.isEmpty() &&
                (
                        mTripLocations.get(0).distanceTo(location) > 1000.0F ||
                                (System.currentTimeMillis() - mTripLocations.get(0).getTime()) > 480000L && !mUseMockData
                );
        if (isLimitExceeded) {
            // The point that crosses a limit is discarded along with the buffer. The next point
            // must pass the speed-average check again before buffering restarts.
            stopAddingLocationsToBuffer();
        } else {
            String source = "addLocationToBuffer";
            Logger.addRecordToLog(TAG, source, String.format("adding location to buffer: %s, current buffer size: %s, distance from current location to first location in buffer: %s", location, mTripLocations.size(), mTripLocations.isEmpty() ? 0 : mTripLocations.get(0).distanceTo(location)));
            mTripLocations.add(location);
        }
    }

    /**
     * Reads the first element, so it needs a non-empty buffer; both callers check that first. The
     * reason text is chosen by the same 480000 ms age test. Resetting mTripStartTime to 0 makes
     * the next startTrip take a fresh time.
     */
    private void stopAddingLocationsToBuffer() {
        String source = "stopAddingLocationsToBuffer";
        String text = (System.currentTimeMillis() - mTripLocations.get(0).getTime()) > 480000L ? "Have been adding locations for more than 8 min" : "Distance to first location is more than 1000m";
        Logger.addRecordToLog(TAG, source, String.format("clearing location buffer, deleted %s records. Stopped due to: %s", mTripLocations.size(), text));
        mStartAddingLocationsToBuffer = false;
        mTripLocations.clear();
        mTripStartTime = 0;
    }

    private void proceedWarningData() {
        if (mTripLocations.isEmpty() || mTripLocations.size() < 2) {
            return;
        }
        Location lastLocation = mTripLocations.get(mTripLocations.size() - 1);
        Location previousLocation = mTripLocations.get(mTripLocations.size() - 2);

        long currentTimeStamp = lastLocation.getTime();
        double currentSpeed = lastLocation.getSpeed();
        long previousTimeStamp = previousLocation.getTime();
        double previousSpeed = previousLocation.getSpeed();
        // if a time interval is at most 3 seconds
        if (currentTimeStamp - previousTimeStamp <= GeoConstants.MIN_TIME_BETWEEN_TWO_POINTS) {
            long startTime = LocationUtils.getLongTripsPreference(mContext, "current_trip_id");
            if (previousSpeed > currentSpeed && (previousSpeed - currentSpeed) >= GeoConstants.WARNING_BRAKING_SPEED) {
                getTrackerInteractor().addTripWarning(startTime, lastLocation, Constants.WARNING_TYPE_HARD_BRAKE);
            } else if (currentSpeed > previousSpeed && (currentSpeed - previousSpeed) >= GeoConstants.WARNING_ACCELERATION_SPEED) {
                getTrackerInteractor().addTripWarning(startTime, lastLocation, Constants.WARNING_TYPE_RAPID_ACCEL);
            }
        }
    }

    /**
     * Adds the point to the in-memory list, which becomes the reference for later checks and the
     * summary in stopTrip, and saves it under the trip key.
     */
    private void saveTripLocation(Location location) {
        mTripLocations.add(location);
        getTrackerInteractor().addTripLocation(mTripStartTime, location);
    }


    /**
     * With a previous point, the speed is recomputed from that point and the new one and written
     * into the location. With none, the reported speed is used unchanged.
     */
    private double calculateSpeed(Location location) {
        double speed = location.getSpeed();
        if (getLastValidLocation() != null) {
            speed = LocationUtils.getCalculatedSpeed(getLastValidLocation(), location);
            location.setSpeed((float) speed);
        }
        return speed;
    }

    // ================================== START TRIP ==================================

    private void startTrip() {
        setTripStarted(true);
        if (mTripLocations == null || mTripLocations.isEmpty() || mTripStartTime == 0) {
            mTripStartTime = System.currentTimeMillis();
        }
        LocationUtils.setLongTripsPreference(mContext, "current_trip_id", mTripStartTime);

        String source = "startTrip";
        Logger.addRecordToLog(TAG, source, "mTripStartTime: " + mTripStartTime);
        NotificationUtils.updateTrackerNotificationMessage(mContext, "In Trip", NOTIFICATION_ID);
        // The buffered points stay in mTripLocations and now serve as trip points, so only the
        // buffering flag is cleared.
        if (!mTripLocations.isEmpty()) {
            mStartAddingLocationsToBuffer = false;
            Logger.addRecordToLog(TAG, source, "mTripLocations.size() after adding locations from buffer: " + mTripLocations.size());
        }
        // The buffered points are saved only after addTrip succeeds, so they are written against
        // an existing trip. On error the failure is only logged.
        getTrackerInteractor().addTrip(mTripStartTime,
                result -> {
                    Logger.addRecordToLog(TAG, source, "addTrip -> Next -> result: " + result.toShortString());
                    // save locations from buffer
                    getTrackerInteractor().addTripLocationsFromBuffer(mTripStartTime, mTripLocations);
                },
                t -> {
                    Logger.addRecordToLog(TAG, source, "addTrip -> Error -> " + t.getMessage());
                });

        // The timer starts at trip start, so a trip with no fast location afterwards still ends
        // when the timer expires.
        if (!mTripTimer.isTimerRunning()) {
            mTripTimer.startTimer();
        }
    }

    // ================================== STOP TRIP ==================================
    private void stopTrip() {
        // The flag is cleared first, so locations or activity events arriving while the
        // asynchronous distance and update calls run are treated as pre-trip input.
        setTripStarted(false);
        String source = "stopTrip";
        Logger.addRecordToLog(TAG, source, "mTripStartTime: " + mTripStartTime);
        NotificationUtils.updateTrackerNotificationMessage(mContext, "FenneRa is automatically detecting new trips.", NOTIFICATION_ID);

        if (mMaxSpeedLocation == null) {
            // The placeholder starts with speed 0, so only points with a positive speed replace
            // it. An empty list leaves the placeholder as the max-speed location.
            mMaxSpeedLocation = new Location(LocationManager.GPS_PROVIDER);
        }

        // save trip locations to file
        if (!mUseMockData && mSaveTripToFile) {
            getTrackerInteractor().saveTripInfoToFile(mTripStartTime, new ArrayList<>(mTripLocations));
        }

        if (mTripLocations != null) {
            for (Location location : mTripLocations) {
                Logger.d(TAG, "stopTrip -----> " + location);
                if (location.getSpeed() > mMaxSpeedLocation.getSpeed()) {
                    mMaxSpeedLocation = location;
                }
                // A slow stretch opens at the first point below the threshold and closes at the
                // first point above it. A point exactly at the threshold does neither. Example:
                // speeds below the threshold at 0 s and 10 s, then above it at 40 s, add 40000 ms.
                // A stretch still open at the last point is not counted.
                if (location.getSpeed() < GeoConstants.SLOW_TRAFFIC_SPEED_THRESHOLD) {
                    if (mStartSlowTrafficTime ==  0) mStartSlowTrafficTime = location.getTime();
                } else if (location.getSpeed() > GeoConstants.SLOW_TRAFFIC_SPEED_THRESHOLD) {
                    if (mStartSlowTrafficTime != 0) {
                        mSlowTrafficTime += location.getTime() - mStartSlowTrafficTime;
                        mStartSlowTrafficTime = 0;
                    }
                }

            }
            Logger.d(TAG, "stopTrip -> max speed location: " + mMaxSpeedLocation);
            Logger.d(TAG, "stopTrip -> slow traffic time (seconds): " + mSlowTrafficTime/1000);
            mTripLocations.clear();
        }
        mLastSpeeds.clear();

        // The error callback is null, so nothing in this method handles a failed distance lookup.
        // The update, cleanup, notification and sync steps all run only inside the success
        // callback.
        getTrackerInteractor().getTripDistance(mTripStartTime,
                tripDistance -> {
                    Logger.addRecordToLog(TAG, source, "getTripDistance -> Next -> tripDistance: " + tripDistance);
                    String tripDistanceStr = TripsUtils.distanceToStringEngLocale(tripDistance);
                    // create end time
                    String endTimeStamp;
                    // When the timer ran out, the end time is moved back by 480000 ms (8 minutes)
                    // from now. An end caused by activity or a stopped timer uses the current
                    // time.
                    if (mTripTimer.wasTimerStarted() && mTripTimer.getTimeLeft() == 0) {
                        long endTime = System.currentTimeMillis() - 480000L;
                        endTimeStamp = TimestampUtils.convertFromTimestampWithOffset(endTime);
                    } else {
                        endTimeStamp = TimestampUtils.convertFromTimestampWithOffset(System.currentTimeMillis());
                    }
                    // get max speed
                    float maxSpeed = mMaxSpeedLocation == null ? 0 : mMaxSpeedLocation.getSpeed();
                    Location maxSpeedLocation = mMaxSpeedLocation;
                    getTrackerInteractor().updateTrip(mTripStartTime,
                            endTimeStamp,
                            tripDistance,
                            mSlowTrafficTime/1000,
                            maxSpeed,
                            maxSpeedLocation,
                            result -> {
                                Logger.addRecordToLog(TAG, source, "updateTrip -> Next -> result: " + result);
                            },
                            t -> {
                                Logger.addRecordToLog(TAG, source, "updateTrip -> Error -> " + t.getMessage());
                            });

                    // cleaning
                    mTripTimer.stopTimer();
                    mStartSlowTrafficTime = 0;
                    mSlowTrafficTime = 0;
                    mMaxSpeedLocation = null;

                    getUserInteractor().getUserAndBusinessRate(
                            result -> {
                                double tripValue = 0;
                                User user = result.getData1();
                                double rate = result.getData2();
                                // A negative rate yields a trip value of 0. Example: a distance of
                                // 12.5 at a rate of 0.5 gives 6.25.
                                tripValue = rate >= 0 ? tripDistance * rate : 0;
                                Logger.addRecordToLog(TAG, source, "getUserAndBusinessRate -> Next -> rate: " + rate +
                                        ", tripDistance: " + tripDistance + ", value: " + tripValue
                                );
                                sendNewTripNotification(mContext, user, mTripStartTime, "TripEnd", tripDistanceStr, tripDistance, tripValue);
                            },
                            t -> {
                                Logger.addRecordToLog(TAG, source, "getUserAndBusinessRate -> Error: " + t.getMessage());
                                // On a rate lookup failure the notification is still sent, with no
                                // user and a value of 0.
                                sendNewTripNotification(mContext, null, mTripStartTime, "TripEnd", tripDistanceStr, tripDistance, 0);
                            },
                            () -> {
                                // OnComplete -> start sync service
                                if (!ServiceUtils.isServiceRunning(this, SyncTripsService.class)) {
                                    SyncTripsService.startService(this, TAG, "startSyncTripsService");
                                }
                            }
                    );
                },
                null);
    }

    private void sendNewTripNotification(Context context, User user, long tripStartTime, String tripEndType, String tripDistanceStr, double tripDistance, double value) {
        // Rounds to two decimals with US digits and separator, so parseDouble accepts it.
        // Example: 7.256 gives "7.26", then 7.26.
        double formattedValue = Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
        // A notification is shown only when push notifications are enabled and the trip distance
        // is at least 1.0. Shorter trips are only logged.
        boolean isActiveNotification = PreferencesUtils.isActivePushNotifications(context);
        String source = "sendNewTripNotification";
        Logger.addRecordToLog(TAG, source + " -> isActivePushNotifications: " + isActiveNotification);

        if (!isActiveNotification) {
            Logger.addRecordToLog(TAG, source + " -> Notifications OFF!");
        } else if (tripDistance < 1.0) {
            Logger.addRecordToLog(TAG, source + " -> tripDistance less than min distance: " + tripDistance);
        } else {
            Logger.addRecordToLog(TAG, source + " -> Show Notification -> user: " + user);
            NotificationUtils.sendTripCompletedNotification(context, user, tripStartTime, tripEndType, tripDistanceStr, formattedValue);
        }
    }

    // Conditions check
    private boolean isStartTripAllowed() {
        // The debug logging flag skips both checks and allows a start every time. Otherwise the
        // activity manager must report being in a vehicle and GPS must be enabled.
        if (Constants.DEBUG_TRIP_LOGGING) return true;
        boolean isActivityAllowStart = mActivityDetectionManager.isInVehicle();
        boolean isGpsEnabled = GpsStateManager.isGpsEnabled(mContext);
        boolean isStartTripAllowed = isActivityAllowStart && isGpsEnabled;
        String source = "isStartTripAllowed";
        Logger.addRecordToLog(TAG, source, String.format(Locale.getDefault(), "isStartTripAllowed: %s, isActivityAllowStart: %s, isGpsEnabled: %s", isStartTripAllowed, isActivityAllowStart, isGpsEnabled));
        Logger.addRecordToLog(TAG, source + " deet -> ", String.format(Locale.getDefault(), "isActivityAllowStart: %s", mActivityDetectionManager.isInVehicle()));
        return isStartTripAllowed;
    }

    private boolean isStopTripAllowed() {
        // Ending a trip depends only on activity recognition, not on GPS state.
        boolean isActivityAllowStop = !mActivityDetectionManager.isInVehicle();
        String source = "isStopTripAllowed";
        Logger.addRecordToLog(TAG, source + " -> " + isActivityAllowStop, String.format(Locale.getDefault(), "isActivityAllowStop: %s", !mActivityDetectionManager.isInVehicle()));
        return isActivityAllowStop;
    }

    private Location getLastValidLocation() {
        // Between a stopped trip and the next buffer this list is empty, so the method returns
        // null and every speed, distance and timestamp check treats the next location as the
        // first.
        return !mTripLocations.isEmpty() ? mTripLocations.get(mTripLocations.size() - 1) : null;
    }

    /**
     * The handled extras are checked in priority order: activity, then location, then alarm. An
     * intent that carries several of them is handled only by the first one that matches.
     */
    public class DataBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Restarting the timer on any broadcast while the "is_trip_started" preference is true
            // pushes the timeout back. This runs even for a null intent, because it comes before
            // the null check.
            if (LocationUtils.getBooleanTripsPreference(context, "is_trip_started")) {
                mTripTimer.stopTimer();
                mTripTimer.startTimer();
            }

            if (intent == null) return;
            if (intent.hasExtra("com.fennera.milecatcherpro.ACTIVITY_EXTRA")) {
                if (isTripStarted()) {
                    if (isStopTripAllowed()) {
                        stopTrip();
                    }
                } else {
                    if (mTripLocations != null && !mTripLocations.isEmpty()) {
                        // A pre-trip buffer older than 480000 ms (8 minutes) is dropped before the
                        // start check, so a trip started here does not take a stale start time.
                        if ((System.currentTimeMillis() - mTripLocations.get(0).getTime()) > 480000L && !mUseMockData) {
                            stopAddingLocationsToBuffer();
                        }
                    }

                    if (isStartTripAllowed()) {
                        startTrip();
                        // After a start caused by activity, immediate location updates are
                        // requested so the first trip points arrive quickly. The request is
                        // skipped while the client is reconnecting.
                        if (isGoogleApiAvailable()) {
                            mLocationRequestManager.requestLocationUpdatesImmediate(mFusedLocationClient);
                            mActivityDetectionManager.requestActivityUpdates();
                        }
                    }
                }
            } else if (intent.hasExtra("com.fennera.milecatcherpro.LOCATION_EXTRA")) {
                Location location = intent.getParcelableExtra("com.fennera.milecatcherpro.LOCATION_EXTRA");
                if (location != null) {
                    handleCurrentLocation(location);
                }
            } else if (intent.hasExtra("com.fennera.milecatcherpro.ALARM_EXTRA")) {
                // Alarm ticks keep activity updates alive. With no client yet, they build one
                // instead.
                if (mGoogleApiClient != null) {
                    if (isGoogleApiAvailable()) {
                        mActivityDetectionManager.requestActivityUpdates();
                    }
                } else {
                    setUpGoogleAPI();
                }
            }
        }
    }

    private int getSpeedAverage() {
        // Uses a five-sample window, matching the five speeds that handleCurrentLocation keeps in
        // mLastSpeeds.
        return getSpeedAverage(5);
    }

    /**
     * Returns -1 until the window holds averagingVolume samples. "result += s" narrows to int
     * after every addition, and the divisor is always 5. Example: five samples of 3.9 give 3, 6,
     * 9, 12, 15, then 15 / 5 = 3.
     */
    private int getSpeedAverage(int averagingVolume) {
        int result = -1;
        if (mLastSpeeds == null || mLastSpeeds.size() < averagingVolume) {
            return result;
        } else {
            result = 0;
            for (Float s : mLastSpeeds) {
                result += s;
            }
            result = result / 5;
        }
        return result;
    }

    /**
     * Fetched again from the application component if the reference is null. onCreate sets it, so
     * normally the stored one is returned.
     */
    private TrackerInteractor getTrackerInteractor() {
        if (mTrackerInteractor == null) {
            mTrackerInteractor = ((App) getApplication()).getAppComponent().trackerInteractor();
        }
        return mTrackerInteractor;
    }

    private UserInteractor getUserInteractor() {
        if (mUserInteractor == null) {
            mUserInteractor = ((App) getApplication()).getAppComponent().userInteractor();
        }
        return mUserInteractor;
    }
}

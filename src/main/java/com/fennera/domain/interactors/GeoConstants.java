package com.fennera.domain.interactors;

/**
 * Defines app-wide constants and preferences keys
 */
public final class GeoConstants {

    /**
     * Every broadcast action, extra key and the trips preferences file name below is built on this
     * value, so changing it renames all of them and values saved under the old names are no longer
     * found.
     */
    private static final String PACKAGE_NAME = "com.fennera.milecatcherpro";

    /**
     * The name of the {@link android.content.SharedPreferences} used to persist trips in form.
     */
    public static final String TRIPS_SHARED_PREFERENCES = PACKAGE_NAME + ".trips_preferences";

    /**
     * Average acceleration speed while starting car
     */
    public static final float WARNING_ACCELERATION_SPEED = 7.5f;

    /**
     * Average braking speed while slowing down
     */
    public static final float WARNING_BRAKING_SPEED = 10.2f;

    /**
     * 30000 ms = 30 seconds.
     */
    public static final long EVERY_30_SEC_INTERVAL = 30000;

    public static final long SHORTEST_UPDATES_INTERVAL = 0;

    /**
     * Minimal speed that allows us to save location into database
     */
    public static final float MIN_SPEED = 3.2f;

    /**
     * Minimal distance between two points for starting a trip (minimal distance we believe user
     * walked between starting and entering the car), calculated in miles
     */
    public static final double MIN_DISTANCE_FOR_START = 0.06;

    /**
     * Current tour id key
     */
    public static final String CURRENT_TRIP_ID = "current_trip_id";

    /**
     * Key to trip max speed
     */
    public static final String TRIP_MAX_SPEED = "trip_max_speed";

    /**
     * Boolean flag that says, if we already started trip or not
     */
    public static final String IS_TRIP_STARTED = "is_trip_started";

    /**
     * Default distance interval for updating location in auto detecting
     */
    public static final long DEFAULT_DISTANCE_FOR_LOCATION_UPDATES = 5;

    /**
     * Time threshold in milliseconds for stopping monitoring motion in the car
     */
    public static final long THRESHOLD_LOCATION_TIME_STOP = 480000;

    /**
     * Key for location request status in trip recording
     */
    public static final String LOCATION_REQUEST_STATUS = "location_request_status";

    /**
     * Date milliseconds for first point in trip
     */
    public static final String FIRST_LOCATION = "first_location";

    /**
     * Time in ms for location updates in OnVehicle bicycle mode
     */
    public static final long ON_VEHICLE_BICYCLE_UPDATES_INTERVAL = 0;

    /**
     * Maximum speed difference in mph between two points to be counted for speed calculations
     */
    public static final float MAX_SPEED_DIFF_THRESHOLD = 9.5f;

    /**
     * Minimum distance in meters for the location to be counted for the speed calculation
     */
    public static final float MIN_DISTANCE_BETWEEN_LOCATIONS = 20f;

    /**
     * Minimum distance in meters for the location to be counted for the speed calculation
     */
    public static final double MIN_DISTANCE_FOR_SPEED_CALCULATION = 5;

    /**
     * Minimum time in seconds for the location to be counted for the speed calculation
     */
    public static final double MIN_TIME_FOR_SPEED_CALCULATION = 0;

    public static final String LOCATION_SERVICE = "LocationService";

    /**
     * Distance between zero and fist location
     */
    public static final String DISTANCE_BETWEEN_TWO_LOCATION = "distance_between_two_location";

    /**
     * Threshold in percentage for considering two bearings as equal
     */
    public static final float BEARING_THRESHOLD = 50.f;

    /**
     * The stored key text differs from the constant's name. Keep it as is, or flags saved under
     * the current key are no longer read.
     */
    public static final String IS_TIMER_STARTED = "is_timed_started";

    /**
     * Time in second between when location was fetched
     */
    public static final String LAST_LOCATION_TIME = "last_location_time";

    /**
     * These four keys and the action share the PACKAGE_NAME prefix, so they change together with
     * it.
     */
    public static final String BROADCAST_ACTION = PACKAGE_NAME + ".BROADCAST_ACTION";
    public static final String ACTIVITY_EXTRA = PACKAGE_NAME + ".ACTIVITY_EXTRA";
    public static final String LOCATION_EXTRA = PACKAGE_NAME + ".LOCATION_EXTRA";
    public static final String STOP_TRIP_EXTRA = PACKAGE_NAME + ".STOP_TRIP_EXTRA";
    public static final String ALARM_EXTRA = PACKAGE_NAME + ".ALARM_EXTRA";
    public static final String LATEST_POSITION = "latest_position";

    /**
     * In metres per second: 15 × 0.44704 = 6.7056. This is not final, so any code can reassign it
     * at runtime.
     */
    public static double SLOW_TRAFFIC_SPEED_THRESHOLD = 6.7056; //15mph -> 6.7056 m/s
    public static final String SLOW_TRAFFIC_TIME = "slow_traffic_time";
    public static final String START_SLOW_TRAFFIC_TIME = "start_slow_traffic_time";
    public static final String LAST_UPPER_LOCATION_TIME = "last_upper_location_time";
    public static final String UPPER_SPEED_LOCATION = "upper_speed_location";
    public static final String LAST_LOW_SPEED_LOCATION = "last_low_speed_location";
    public static final String IS_SLOW_TRAFFIC = "is_slow_traffic";
    public static final String IS_WARNING_TIMER_STARTED = "is_warning_timer_started";
    public static final long MIN_TIME_BETWEEN_TWO_POINTS = 3000; //3sec
    public static final String TRIP_MAX_SPEED_LOCATION = "max_speed_location";

    public static final float LOCATION_DISTANCE_INTERVAL = 10f;

    public static final long DETECTION_INTERVAL_WHILE_RECORD_TRIP = 0; //0 sec
    public static final long DETECTION_INTERVAL_DEFAULT = 10000; //10 sec
}

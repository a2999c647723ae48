/*
 * Gathers app-wide numeric thresholds, unit conversion factors, string keys, category labels and
 * status codes as static fields, plus three getters that pass stored values through
 * CriptUtils.decrypt with the key from getEncryptionKey. Every field except DEBUG_TRIP_LOGGING is
 * a static final constant expression, which Java inlines into the classes that read it, so
 * changing one means recompiling its users.
 */
package com.fennera.data.constants;

import com.fennera.utilities.CriptUtils;

public class Constants {

    /**
     * Kilometres per statute mile, so a kilometre value divided by it gives miles: 10 / 1.609344 ≈
     * 6.21.
     */
    public static final double CONVERT_TO_MI = 1.609344;
    /**
     * Reciprocal of CONVERT_TO_MI, so multiplying kilometres by it gives the same result: 10 ×
     * 0.621371192 ≈ 6.21 miles.
     */
    public static final double CONVERT_TO_MILES_VALUE = 0.621371192;
    public static final int SUCCESS_RESULT = 0;
    public static final String STATUS_OK = "Ok";
    /**
     * Converts metres per second to miles per hour: 10 m/s × 2.23693629 ≈ 22.37 mph.
     */
    public static final double CONVERT_MS_TO_MPH = 2.23693629;
    /**
     * Converts metres per second to kilometres per hour: 10 m/s × 3.6 = 36 km/h.
     */
    public static final double CONVERT_MS_TO_KMH = 3.6;
    public static final double MIN_DISTANCE_FOR_UPLOAD_TO_SERVER = 1;
    public static final double MIN_DISTANCE_FOR_MY_LOCATION = 200;
    public static final double MIN_DISTANCE_FOR_ADD_PREVIOUS_ADDRESS = 2000;
    public static final double MANUAL_TRIP_MAX_DISTANCE = 600;
    public static final boolean VISUALIZE_CACHED_LOCATIONS = false;
    public static final int POLYLINE_WIDTH = 4;
    public static final int ROUND_PRECISION = 2;
    public static final double MERGE_TRIP_MAX_DISTANCE = 600;
    public static final float MERGE_TRIP_MIN_DISTANCE = 400;
    public static final float MIN_DISTANCE_FOR_AUTOCOMPLETE_MY_LOCATION = 500;
    public static final float MIN_DISTANCE_CHANGE_FOR_PROCEED_LOCATION = 10;
    public static final int MAX_DISTANCE_TO_USE_CACHED_LOCATION = 100;
    public static final int MAX_CACHED_LOCATIONS_QUANTITY = 2000;
    public static final int MIN_COUNT_LOCATION_POINTS = 5;
    /**
     * Because this field is private, its stored form can be reached only through getWebServiceKey,
     * which passes it through CriptUtils.decrypt.
     */
    private static final String WEB_SERVICE_KEY = "";
    public static final int PASSWORD_LENGTH = 8;
    public static final String DEVICE_PLATFORM = "Android";
    public static final String EXTRAS_TRIP_ID = "TRIP_ID";
    public static final String EXTRAS_TRIP_TYPE = "TRIP_TYPE";
    public static final String IS_ACTIVE_TRAFFIC_WARNING_SWITCH = "is_active_traffic_warnings_switch";
    public static final String DB_CHECK_START_TIME = "db_check_start_time";
    public static final int TYPE_ADD_VEHICLE = 0;
    public static final int TYPE_EDIT_VEHICLE = 1;
    public static final String DEFAULT_UPDATED_AT_TIME = "";
    public static final double AIRPLANE_SPEED_THRESHOLD = 100;
    public static final String FB_APPLICATION_ID = "";
    /**
     * Equals 60 × 60 × 1000 milliseconds.
     */
    public static final long ONE_HOUR_IN_MILLIS = 3600000;
    public static final int TRIP_PERSONAL = 0;
    public static final int TRIP_BUSINESS = 1;
    /**
     * Arithmetic check: 9.722222 × CONVERT_MS_TO_KMH (3.6) ≈ 35.0.
     */
    public static final float DEFAULT_RECALC_TRIP_SPEED = 9.722222F;
    public static final String IS_SHOW_FIVE_SCREEN = "is_show_default_screen";
    public static final String LOCATION_TYPE_DEPARTURE = "location_type_departure";
    public static final String LOCATION_TYPE_DESTINATION = "location_type_destination";
    /**
     * Private like WEB_SERVICE_KEY, so it can be read only through getMapsApiKey.
     */
    private static final String MAPS_API_KEY = "";
    public static final String IN_APP_ID_MONTHLY = "com.fennera.milecatcherpro.monthly.paid";
    public static final String IN_APP_ID_YEAR = "com.fennera.milecatcherpro.annual.paid";
    public static final int REQUEST_CAMERA_PERMISSION = 0;
    public static final String MIX_PANEL_TOKEN = "";
    public static final String MIX_PANEL_SENDER_ID = "YOUR_MIX_PANEL_SENDER_ID";
    public static final String ADDRESS_TYPE_DEPARTURE = "type_departure";
    public static final String ADDRESS_TYPE_DESTINATION = "type_destination";
    public static final String SUPPLIER_VISIT = "Supplier Visit";
    public static final String CUSTOM_VISIT = "Customer Visit";
    public static final String MEETING = "Meeting";
    public static final String MEDICAL = "Medical";
    public static final String BETWEEN_OFFICES = "Between Offices";
    public static final String TEMPORARY_WORKPLACE = "Temporary Workplace";
    public static final String AIRPORT_TRAVEL = "Airport/Travel";
    public static final String ERRAND_SUPPLIES = "Errand/Supplies";
    public static final String COMMUTE = "Commute";
    public static final String CHARITY = "Charity";
    public static final String MOVING = "Moving";
    public static final String TRAVEL_AIRPORT = "Travel/Airport";
    public static final long PURPOSE_DEFAULT_ID = 0;
    public static final String PURPOSE_TYPE_BUSINESS = "business";
    public static final String PURPOSE_TYPE_CUSTOM = "custom";
    public static final String PURPOSE_TYPE_PERSONAL = "personal";
    public static final String PURPOSE_TYPE_UNCLASSIFIED = "unclassified";
    public static final String USER_METRIC = "metric";
    public static final String HEADER_AUTH = "Authorization";
    /**
     * Any class can assign this field, and it has no volatile or locking, so a write on one thread
     * is not guaranteed to be seen promptly by another thread.
     */
    public static boolean DEBUG_TRIP_LOGGING = false;
    /**
     * These two negative sentinels differ from each other and from every non-negative value.
     */
    public static final int WORK_HOURS_NO_ACTIONS = -1;
    public static final int WORK_HOURS_DO_NOT_LOG_TRIPS = -2;
    public static final int MAX_DISTANCE_BETWEEN_NOT_VALID_AND_CURRENT_TRIP = 500; //in meters
    /**
     * 480000 ms is 8 minutes.
     */
    public static final int MAX_TIME_BETWEEN_NOT_VALID_AND_CURRENT_TRIP = 480000; //in millis
    public static final long TRIP_LOGGING_DISABLE_DATE = 1551391200000L;
    public static final float MIN_DISTANCE_FOR_AUTO_CLASSIFY = 400;
    public static final long NEW_USER_THRESHOLD_DATE = 1527811200000L;
    public static final String SUBSCRIPTION_PLAN_MONTHLY = "monthly";
    public static final String SUBSCRIPTION_PLAN_ANNUAL = "annual";
    public static final String SUBSCRIPTION_PRODUCT_ID = "productId";
    public static final String SUBSCRIPTION_PURCHASE_TOKEN = "purchaseToken";
    /**
     * The product is computed in int arithmetic and only then widened to long. Its value,
     * 604,800,000, stays below Integer.MAX_VALUE (2,147,483,647), so it does not overflow. Growing
     * the product past that limit would wrap before the widening.
     */
    public static final long ONE_WEEK_IN_MILLIS = 1000 * 60 * 60 * 24 * 7;

    /**
     * These hold the same strings as the matching TYPE_* fields in TripConstants, so values from
     * either class compare equal.
     */
    public static final String TYPE_UNCLASSIFIED = "Unclassified";
    public static final String TYPE_AUTOCLASSIFY = "AutoClassify";
    public static final String TYPE_BUSINESS = "Business";
    public static final String TYPE_PERSONAL = "Personal";

    public static final String GATEWAY_PLAY_STORE = "play_store";

    public static final String TRIP_UPDATE = "trip_update";
    public static final String TRIP_RECLYSSIFY = "trip_reclyssify";

    public static final String USER_STATUS_TRIAL = "in_trial";
    public static final String USER_STATUS_ACTIVE_AFTER_TRIAL = "active";
    public static final String USER_STATUS_CANCELLED = "cancelled";
    public static final String USER_STATUS_NON_RENEWING = "non_renewing";
    public static final int WARNING_TYPE_HARD_BRAKE = 1;
    public static final int WARNING_TYPE_RAPID_ACCEL = 2;
    public static final int WARNING_MAX_SPEED = 0;

    public static final String IMPORT_STATUS = "import_status";
    public static final String IMPORT_STATUS_DONE = "done";
    public static final String IMPORT_STATUS_IN_PROGRESS = "IN_PROGRESS";
    public static final String IMPORT_ERROR = "import_error";
    public static final String IMPORT_INVALID_CREDENTIALS = "invalid_credentials";

    public static final int PUSH_NOTIFICATION_BUSINESS = 0;
    public static final int PUSH_NOTIFICATION_PERSONAL = 1;

    /**
     * The tab indices run from 0 to 3; FIRST_TAB is declared last of the four but holds 0.
     */
    public static final int SECOND_TAB = 1;
    public static final int THIRD_TAB = 2;
    public static final int FOURTH_TAB = 3;
    public static final int FIRST_TAB = 0;

    public static final float MAP_ZOOM_LEVEL = 14.0f;
    public static final int DEFAULT_TRIPS_COUNT = 10;
    public static final String FENNERA_WEB_SITE = "https://www.company.example";
    public static final int MERGE_TYPE_PREVIOUS = 0;
    public static final int MERGE_TYPE_NEXT = 1;
    public static final double START_ODOMETER_YEAR = 1970;
    /**
     * Pairs with SUCCESS_RESULT (0) to form a two-value result code.
     */
    public static final int FAILURE_RESULT = 1;

    /**
     * Builds a new String from an inline char array on every call; each of the three getters below
     * calls it.
     */
    public static String getEncryptionKey() {
        char[] array = new char[]{};
        return new String(array);
    }

    /**
     * Unlike the other two key fields, FB_APPLICATION_ID is public, so callers can read its stored
     * form directly as well as through this CriptUtils.decrypt result.
     */
    public static String getFbApplicationId() {
        return CriptUtils.decrypt(getEncryptionKey(), FB_APPLICATION_ID);
    }

    /**
     * Nothing is cached, so each call builds a fresh key and runs CriptUtils.decrypt again.
     */
    public static String getWebServiceKey() {
        return CriptUtils.decrypt(getEncryptionKey(), WEB_SERVICE_KEY);
    }

    /**
     * Follows the same pattern as getWebServiceKey, applied to MAPS_API_KEY.
     */
    public static String getMapsApiKey() {
        return CriptUtils.decrypt(getEncryptionKey(), MAPS_API_KEY);
    }
}

/*
 * Supplies sample location routes and activity data as Android Location and DetectedActivityMock
 * objects. Two hard-coded coordinate lists go through getTestRouteLocations, which turns them into
 * Locations with random accuracy and timestamps spaced one second apart from the current time. The
 * asset methods instead read one JSON file, chosen by the static tripType through
 * loadJSONFromAsset, and take its "locations", "activities" or "tripDuration" member. Each asset
 * method reads and parses the file again on every call, so no parsed state is shared between them.
 */
package com.fennera.presentation.tracking;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fennera.data.entities.DetectedActivityMock;
import com.fennera.presentation.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/** Test locations and mock activities, built in code or loaded from JSON assets.
    getTestRoute1 - many points
    getTestRoute2 - a few points
**/
public class TestRoutes {

    private static final String TAG = "TestRoutes";

    private ArrayList<Location> mLocationArrayList = new ArrayList<>();
    private LocationManager mLocationManager;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private String mProviderName = "test_provider";
    private int mCounterArray = 0;
    // Selects the asset file used by loadJSONFromAsset (1..5)
    private static int tripType = 2;


    /**
     * The context is ignored, and every public method is static and takes its own Context.
     */
    public TestRoutes(Context context){
    }

    /**
     * Points move along, pause in place, then continue; getTestRouteLocations turns each into a
     * Location with timestamps one second apart.
     */
    public static ArrayList<Location> getTestRoute1(){
        ArrayList<LatLng> testLatLngArray = new ArrayList<>();
        testLatLngArray.add(new LatLng(49.829700, 23.998200));
        testLatLngArray.add(new LatLng(49.830600, 23.999400));
        testLatLngArray.add(new LatLng(49.831900, 24.001500));
        testLatLngArray.add(new LatLng(49.833500, 24.004300));
        testLatLngArray.add(new LatLng(49.834500, 24.006700));
        testLatLngArray.add(new LatLng(49.834800, 24.009300));

        testLatLngArray.add(new LatLng(49.834704, 24.011181));
        testLatLngArray.add(new LatLng(49.834641, 24.013198));
        testLatLngArray.add(new LatLng(49.834628, 24.015269));
        testLatLngArray.add(new LatLng(49.834634, 24.017061));
        // Alternating between two nearby points to simulate standing still
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));
        testLatLngArray.add(new LatLng(49.833922, 24.017683));
        testLatLngArray.add(new LatLng(49.833869, 24.017697));

        // Movement resumes after the pause and continues through the remaining points to the end
        // of the route.
        testLatLngArray.add(new LatLng(49.832295, 24.018359));
        testLatLngArray.add(new LatLng(49.831465, 24.020000));
        testLatLngArray.add(new LatLng(49.830690, 24.021867));
        testLatLngArray.add(new LatLng(49.830026, 24.024442));
        testLatLngArray.add(new LatLng(49.829707, 24.026738));
        testLatLngArray.add(new LatLng(49.829707, 24.028777));
        testLatLngArray.add(new LatLng(49.830254, 24.031673));
        testLatLngArray.add(new LatLng(49.831119, 24.032778));
        testLatLngArray.add(new LatLng(49.832282, 24.033787));
        testLatLngArray.add(new LatLng(49.833451, 24.034055));
        testLatLngArray.add(new LatLng(49.834690, 24.034592));
        testLatLngArray.add(new LatLng(49.835984, 24.034967));
        testLatLngArray.add(new LatLng(49.835749, 24.037220));
        testLatLngArray.add(new LatLng(49.834716, 24.039399));
        testLatLngArray.add(new LatLng(49.834010, 24.040708));
        testLatLngArray.add(new LatLng(49.832910, 24.042628));
        testLatLngArray.add(new LatLng(49.831899, 24.044463));
        testLatLngArray.add(new LatLng(49.831152, 24.046877));
        testLatLngArray.add(new LatLng(49.829550, 24.046000));
        testLatLngArray.add(new LatLng(49.827816, 24.045784));
        testLatLngArray.add(new LatLng(49.826163, 24.043907));
        testLatLngArray.add(new LatLng(49.825208, 24.048562));

        testLatLngArray.add(new LatLng(49.824521, 24.049898));
        testLatLngArray.add(new LatLng(49.823322, 24.052658));

        testLatLngArray.add(new LatLng(49.822208, 24.054546));
        testLatLngArray.add(new LatLng(49.820982, 24.055716));
        testLatLngArray.add(new LatLng(49.819217, 24.057314));
        testLatLngArray.add(new LatLng(49.817930, 24.059278));
        testLatLngArray.add(new LatLng(49.816697, 24.061477));
        testLatLngArray.add(new LatLng(49.815126, 24.060458));
        testLatLngArray.add(new LatLng(49.813153, 24.060469));
        testLatLngArray.add(new LatLng(49.811277, 24.061037));
        testLatLngArray.add(new LatLng(49.808999, 24.061177));
        testLatLngArray.add(new LatLng(49.805828, 24.062153));

        testLatLngArray.add(new LatLng(49.804381, 24.063451));
        testLatLngArray.add(new LatLng(49.802753, 24.064717));

        testLatLngArray.add(new LatLng(49.801389, 24.066176));
        testLatLngArray.add(new LatLng(49.800191, 24.067614));

        return getTestRouteLocations(testLatLngArray);
    }


    /**
     * Seven closely spaced points that start at the same coordinate as route 1. With one-second
     * stamps, each step covers only a few metres; for example, the first step moves 0.000043 in
     * latitude and 0.000093 in longitude, which is roughly 5 m by 7 m at this latitude.
     */
    public static ArrayList<Location> getTestRoute2(){
        ArrayList<LatLng> testLatLngArray = new ArrayList<>();

        testLatLngArray.add(new LatLng(49.829700, 23.998200));
        testLatLngArray.add(new LatLng(49.829743, 23.998107));
        testLatLngArray.add(new LatLng(49.829794, 23.997999));
        testLatLngArray.add(new LatLng(49.829773, 23.997892));
        testLatLngArray.add(new LatLng(49.829721, 23.997785));
        testLatLngArray.add(new LatLng(49.829652, 23.997672));
        testLatLngArray.add(new LatLng(49.829607, 23.997608));

        return getTestRouteLocations(testLatLngArray);
    }

    /**
     * Turns each LatLng, in list order, into a Location with the provider "Test" and altitude 0.
     * Accuracy is drawn anew for each point from getRandomAccuracy, and the elapsed-realtime stamp
     * is read from SystemClock when each point is built.
     */
    private static ArrayList<Location> getTestRouteLocations(ArrayList<LatLng> locationArray){
        ArrayList<Location> testArray = new ArrayList<>();
        int timeFrame = 1000;
        Location location;
        for(LatLng el: locationArray){
            float accuracy = (float)getRandomAccuracy();
            float speed = (float) getRandomSpeed();
            location = new Location("Test");
            location.setLatitude(el.latitude);
            location.setLongitude(el.longitude);
            location.setAccuracy(accuracy);
            location.setAltitude(0);
            location.setSpeed(4);
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            // timeFrame starts at 1000 and grows before each use, so the first point is stamped
            // now+2000 ms and the second now+3000 ms. Because currentTimeMillis is read again for
            // each point, neighbouring stamps are at least one second apart.
            timeFrame += 1000;
            location.setTime(System.currentTimeMillis() + timeFrame);
            testArray.add(location);
        }
        return testArray;
    }

    /**
     * Returns a uniform integer from 10 to 89 inclusive: nextInt(80) gives 0 to 79, and the code
     * then adds 10.
     */
    private static int getRandomAccuracy(){
        int min = 10;
        int max = 89;
        Random random = new Random();

        return random.nextInt(max + 1 - min) + min;
    }

    /**
     * Returns a uniform integer from 1 to 11 inclusive: nextInt(11) gives 0 to 10, and the code
     * then adds 1.
     */
    private static int getRandomSpeed(){
        int min = 1;
        int max = 11;
        Random random = new Random();

        return random.nextInt(max + 1 - min) + min;
    }

    public static ArrayList<DetectedActivityMock> getTestActivitiesFromAssets(Context context){
        ArrayList<DetectedActivityMock> initDataActivityArray = null;

        // The same static tripType selects the file for all three asset readers, so activities,
        // locations and duration come from one trip.
        String jsonFileString = loadJSONFromAsset(context, tripType);

        JsonParser parser = new JsonParser();
        // Expects the top level of the file to be a JSON object.
        JsonObject jsonObject = parser.parse(jsonFileString).getAsJsonObject();
        // If "activities" is absent, Gson returns null and so does this method. Assigning the
        // result to an ArrayList works because Gson builds an ArrayList for a List type by
        // default.
        initDataActivityArray = new Gson().fromJson(jsonObject.get("activities"), new TypeToken<List<DetectedActivityMock>>() {}.getType());

        return initDataActivityArray;
    }

    public static ArrayList<Location> getTestRouteFromAssets(Context context){
        ArrayList<Location> testRouteFromAssets = new ArrayList<>();

        String jsonFileString = loadJSONFromAsset(context, tripType);

        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(jsonFileString).getAsJsonObject();
        // Gson fills each LocationHolder field only when a JSON key matches its name exactly, and
        // fields without a match stay 0.
        List<LocationHolder> initDataLocationHolderArray = new Gson().fromJson(jsonObject.get("locations"), new TypeToken<List<LocationHolder>>() {}.getType());


        // Each point's time is copied unchanged from the file rather than stamped relative to now
        // as in the hard-coded routes, and the elapsed-realtime stamp is not set.
        for(LocationHolder el: initDataLocationHolderArray){
            Location location = new Location("Test");
            location.setLatitude(el.latitude);
            location.setLongitude(el.longitude);
            location.setAccuracy(el.accuracy);
            location.setAltitude(0);
            location.setSpeed(el.speed);
            location.setTime(el.time);
            Logger.d(TAG, "Holder: " + el + ", Location: " + location);
            testRouteFromAssets.add(location);
        }

        return testRouteFromAssets;
    }

    public static long getTestDuration(Context context){
        String jsonFileString = loadJSONFromAsset(context, tripType);

        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(jsonFileString).getAsJsonObject();

        // Reads "tripDuration" as a Long. If the member is absent, Gson yields null, and the next
        // line turns that into 0.
        Long duration = new Gson().fromJson(jsonObject.get("tripDuration"), new TypeToken<Long>() {}.getType());
        return duration != null ? duration : 0;
    }


    /**
     * Maps trip numbers 1 to 5 to an asset file name, and any other number returns null without
     * opening an asset. The file is read whole into a buffer sized by available() and decoded as
     * UTF-8. An IOException is printed and also yields null.
     */
    public static String loadJSONFromAsset( Context context, int trip) {
        String json = null;
        String file = null;

        switch (trip){
            case 1:
                file = "locations_1 (Indeema - Vakoms).json";
            break;

            case 2:
                file = "locations_2 (Indeema - Metro).json";
            break;

            case 3:
                file = "locations_3 (Metro - Indeema).json";
            break;

            case 4:
                file = "locations_4 (With noises).json";
            break;

            case 5:
                file = "locations_5 (With noises (short)).json";
            break;

            default:
                return null;
        }

        try {
            InputStream is = context.getAssets().open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Gson target for one entry in the "locations" array. No naming annotations are used, so the
     * JSON keys must equal these field names.
     */
    class LocationHolder {
        public double latitude;
        public double longitude;
        public float accuracy;
        public float speed;
        public long time;

        @Override
        public String toString() {
            return "LocationHolder{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", accuracy=" + accuracy +
                    ", speed=" + speed +
                    ", time=" + time +
                    '}';
        }
    }



}

/*
 * Helpers for trip data: formatting and rounding distances, checking a minute of the day against
 * half-hour work rules, looking up mileage rates, decoding a trip's encoded polyline, smoothing
 * points with a cubic B-spline, and picking route-recalculation points. Rate lookup flows from
 * getRateForPurpose to getRate to getBusinessRateValue, where a user's custom business rate wins
 * over the purposes list. getEvenlySpreadPointsToRecalculate builds on
 * getLocationsFromTripWithTimestamps, and getPointsToRecalculate expects times that increase along
 * the list, as that method produces.
 */
package com.fennera.domain.interactors;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.TimeRange;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripPoint;
import com.fennera.data.entities.network.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Just a list of helper methods
 */

public class TripsUtils {

    private static final String TAG = TripsUtils.class.getSimpleName();

    /**
     * Formats with the pattern #.# in the English locale, so there is at most one decimal and no
     * trailing zero: 12.34 gives "12.3" and 3.0 gives "3". A null distance or any RuntimeException
     * while formatting yields "0".
     */
    public static String distanceToStringEngLocale(Double distance) {
        String result = "0";
        try {
            if (distance != null) {
                NumberFormat format
                        = NumberFormat.getInstance(Locale.ENGLISH);
                DecimalFormat decimalFormat
                        = (DecimalFormat) format;
                decimalFormat.applyPattern("#.#");

                result = format.format(distance).replace(",", ".");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rounding the double value
     *
     * @param value - variable to round
     * @param places - count of decimal places after the point
     * @return value rounded to the defined decimal places count
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // BigDecimal(double) keeps the exact binary value, so round(2.675, 2) gives 2.67, because
        // 2.675 is stored just below that value. NaN or infinity makes this constructor throw
        // NumberFormatException.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static boolean isInsideWorkHours(Day day, int minutesDay) {
        // Maps minutes to a half-hour slot index, which TimeRange from/to use with to exclusive.
        // For example, 9:45 is 585 minutes, which is slot 19 and falls inside an 18..34 rule. A
        // 0..48 rule matches on its own, and null or empty rules give false.
        int halfIntervalsCount = minutesDay / 30;
        if (day.getRules() != null && day.getRules().size() > 0) {
            for (TimeRange timeRange : day.getRules()) {
                if (timeRange.getFrom() == 0 && timeRange.getTo() == 48
                        || halfIntervalsCount >= timeRange.getFrom()
                        && halfIntervalsCount < timeRange.getTo()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first-range rate of the first purpose named Business with business type,
     * ignoring case. A null list, no such purpose or no mileage ranges give 0.0.
     */
    public static double getBusinessRate(List<Purpose> purposes) {
        if (purposes != null) {
            for (Purpose purpose : purposes) {
                if (purpose.getName().equalsIgnoreCase("Business")
                        && purpose.getType().equalsIgnoreCase("business")) {
                    if (purpose.getRate().getMileageRanges().size() > 0) {
                        return purpose.getRate().getMileageRanges().get(0).getRate();
                    } else {
                        return 0.0;
                    }
                }
            }
        }
        return 0.0;
    }

    public static double getRateForPurpose(User user, List<Purpose> purposes, Purpose currentPurpose) {
        return getRateForPurpose(user, purposes, currentPurpose, true);
    }

    /**
     * A null purpose, a business-type purpose, or the default Personal purpose when
     * useCustomPersonalRate is set all fall back to getRate, and so share the user's custom rate.
     * Any other purpose uses its own first mileage range rate, or 0.0 if it has no ranges.
     */
    public static double getRateForPurpose(User user, List<Purpose> purposes, Purpose currentPurpose, boolean useCustomPersonalRate) {
        if (currentPurpose == null) {
            return getRate(user, purposes);
        } else if (currentPurpose.getType().equalsIgnoreCase("business")) {
            return getRate(user, purposes);
        } else if (useCustomPersonalRate && currentPurpose.getType().equalsIgnoreCase("personal")
                && currentPurpose.getName().equalsIgnoreCase("Personal")) {
            return getRate(user, purposes);
        } else if (currentPurpose.getRate().getMileageRanges().size() > 0) {
            return currentPurpose.getRate().getMileageRanges().get(0).getRate();
        } else {
            return 0.0;
        }
    }

    public static double getRate(User user, List<Purpose> purposes) {
        Double rate;
        if (user != null) {
            rate = user.getCustomBusinessRateValue();
        } else {
            rate = null;
        }
        return rate != null ? rate : getBusinessRateValue(purposes);
    }

    /**
     * Same lookup as getBusinessRate, but purposes must not be null here because the list is
     * iterated directly.
     */
    public static double getBusinessRateValue(List<Purpose> purposes) {
        for (Purpose purpose : purposes) {
            if (purpose.getName().equalsIgnoreCase("Business")
                    && purpose.getType().equalsIgnoreCase("business")) {
                if (purpose.getRate().getMileageRanges().size() > 0) {
                    return purpose.getRate().getMileageRanges().get(0).getRate();
                } else {
                    return 0.0;
                }
            }
        }
        return 0.0;
    }

    public static List<TripPoint> getTripPoints(Trip trip) {
        List<LatLng> tripPolylines = PolyUtil.decode(trip.getPolyline());
        List<TripPoint> tripLocations = new ArrayList<>();
        Log.d(TAG, "getTripPoints -> tripLocations.size(): " + tripPolylines.size());
        for (int i = 0; i < tripPolylines.size(); i++) {
            tripLocations.add(new TripPoint(0, tripPolylines.get(i).latitude, tripPolylines.get(i).longitude));
        }
        return tripLocations;
    }

    /**
     * Smooths a track with a uniform cubic B-spline. Each window of points i-2..i+1 is evaluated
     * at t = j + 0.1, with j stepping by 0.2 while below 1, so samples lie inside (0, 1) and take
     * point i's speed. The original first and last points are kept at the ends. With fewer than
     * five points the loop never runs, leaving only the first and last points (the same point
     * twice for a single point); an empty list throws.
     */
    public static List<TripPoint> bSplineAlgorithm(List<TripPoint> trip) {
        List<TripPoint> resultTrip = new ArrayList<>();
        // Cubic B-spline coefficients: a0/a1 cubic, a2/a3 quadratic, b0/b1 linear, b2/b3 constant
        double a0, a1, a2, a3;
        double b0, b1, b2, b3;
        double x, y;
        for (int i = 2; i < trip.size() - 2; i++) {
            for (float j = 0; j < 1; j = (float) (j + 0.2)) {
                // Latitude plays x and longitude plays y. Each formula is a term of the standard
                // basis; for example, b2 = (P0 + 4·P1 + P2)/6 is the curve value at t = 0.
                a0 = (-trip.get(i - 2).getLat() + trip.get(i - 1).getLat() * 3 - trip.get(i).getLat() * 3 + trip.get(i + 1).getLat()) / 6;
                a1 = (-trip.get(i - 2).getLon() + trip.get(i - 1).getLon() * 3 - trip.get(i).getLon() * 3 + trip.get(i + 1).getLon()) / 6;

                a2 = (trip.get(i - 2).getLat() - trip.get(i - 1).getLat() * 2 + trip.get(i).getLat()) / 2;
                a3 = (trip.get(i - 2).getLon() - trip.get(i - 1).getLon() * 2 + trip.get(i).getLon()) / 2;

                b0 = (-trip.get(i - 2).getLat() + trip.get(i).getLat()) / 2;
                b1 = (-trip.get(i - 2).getLon() + trip.get(i).getLon()) / 2;

                b2 = (trip.get(i - 2).getLat() + trip.get(i - 1).getLat() * 4 + trip.get(i).getLat()) / 6;
                b3 = (trip.get(i - 2).getLon() + trip.get(i - 1).getLon() * 4 + trip.get(i).getLon()) / 6;

                x = a0 * Math.pow(j + 0.1, 3) + a2 * Math.pow(j + 0.1, 2) + b0 * (j + 0.1) + b2;
                y = a1 * Math.pow(j + 0.1, 3) + a3 * Math.pow(j + 0.1, 2) + b1 * (j + 0.1) + b3;

                resultTrip.add(new TripPoint(trip.get(i).getSpeed(), x, y));
            }
        }
        resultTrip.add(0, new TripPoint(trip.get(0).getSpeed(), trip.get(0).getLat(), trip.get(0).getLon()));
        resultTrip.add(resultTrip.size(), new TripPoint(trip.get(trip.size() - 1).getSpeed(), trip.get(trip.size() - 1).getLat(), trip.get(trip.size() - 1).getLon()));
        return resultTrip;
    }

    /**
     * Times are synthesized. The first point gets the current time, and each later point adds
     * distance / speed of the later point, or nothing when that speed is 0. The quotient is
     * truncated to whole seconds before ×
     * 1000, e.g. 100 m at 30 m/s → 3 s → 3000 ms. Points beyond the speeds list keep the default
     * speed.
     */
    public static List<Location> getLocationsFromTripWithTimestamps(Trip trip) {
        List<LatLng> latLngs = PolyUtil.decode(trip.getPolyline());
        List<Location> locations = new ArrayList<>();
        LatLng latLng;
        Location location;
        List<Float> speedList = trip.getSpeeds();
        for (int i = 0; i < latLngs.size(); i++) {
            latLng = latLngs.get(i);
            location = new Location("TRIP_RECALC");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            if (i < speedList.size()) {
                location.setSpeed(speedList.get(i));
            }
            location.setTime(System.currentTimeMillis());
            locations.add(location);
        }
        // This loop must run forward, because each time builds on the previous point's already
        // updated time.
        for (int i = 1; i < locations.size(); i++) {
            long addedTime;
            location = locations.get(i);
            Location prev = locations.get(i - 1);
            addedTime = location.getSpeed() > 0
                    ? (long) (prev.distanceTo(location) / location.getSpeed()) * 1000 : 0;
            location.setTime(addedTime + prev.getTime());
        }
        return locations;
    }

    /**
     * Picks ten points: the first, eight at indices (n−1)/10·i using integer division, and the
     * last. For n = 101 the step is 10, giving indices 10..80 and then 100. Below 11 points the
     * step is 0, so index 0 repeats.
     */
    public static List<Location> getEvenlySpreadPointsToRecalculate(Trip trip) {
        List<Location> locations = getLocationsFromTripWithTimestamps(trip);
        List<Location> resultList = new ArrayList<>();
        resultList.add(locations.get(0));
        for (int i = 1; i < 9; i++) {
            resultList.add(locations.get((locations.size() - 1) / 10 * i));
        }
        resultList.add(locations.get(locations.size() - 1));
        return resultList;
    }

    /**
     * Picks up to ten points from a non-empty, time-ordered list: up to three start points, four
     * middle samples and up to three end points. Each extra start point is the next point at least
     * 60 s after the last chosen start.
     */
    public static List<Location> getPointsToRecalculate(List<Location> points) {
        List<Location> finalList = new ArrayList<>();
        List<Location> startPoints = new ArrayList<>();
        startPoints.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            if (startPoints.size() == 3) {
                break;
            }
            Location location = points.get(i);
            long timeDiff = location.getTime() - startPoints.get(startPoints.size() - 1).getTime();
            if (timeDiff >= 60000L) {
                startPoints.add(location);
            }
        }

        List<Location> pointsWithoutStart = points.subList(points.indexOf(startPoints.get(startPoints.size() - 1)), points.size());
        List<Location> endPoints = new ArrayList<>();
        endPoints.add(pointsWithoutStart.get(pointsWithoutStart.size() - 1));
        // Scans backward from the last point, taking each point at least 60 s before the previous
        // pick, up to three. The scan stops before index 0, so the last start point is not picked
        // here.
        for (int i = pointsWithoutStart.size() - 2; i > 0; i--) {
            if (endPoints.size() == 3) {
                break;
            }
            Location location = pointsWithoutStart.get(i);
            long timeDiff = endPoints.get(endPoints.size() - 1).getTime() - location.getTime();
            if (timeDiff >= 60000L) {
                endPoints.add(location);
            }
        }
        // Reversed into time order, so endPoints.get(0) is the earliest end point and bounds the
        // middle range.
        Collections.reverse(endPoints);
        List<Location> middlePoints = pointsWithoutStart.subList(0, pointsWithoutStart.indexOf(endPoints.get(0)));
        finalList.addAll(startPoints);
        for (int i = 1; i < 5; i++) {
            // Middle samples lie from the last start point (inclusive) to the first end point
            // (exclusive), at step (m−1)/4: m = 9 gives indices 2, 4, 6 and 8. With 1..4 points
            // the step is 0, so index 0 repeats. An empty middle range throws.
            finalList.add(middlePoints.get((middlePoints.size() - 1) / 4 * i));
        }
        finalList.addAll(endPoints);
        return finalList;
    }
}

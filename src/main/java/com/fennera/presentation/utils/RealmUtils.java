/*
 * Builds the Realm migration that upgrades an on-device database schema from its stored version,
 * one version step at a time. The migration lambda tests oldVersion against 1 through 8 in turn,
 * runs that step and increments oldVersion, so a database stored at version 3 runs the steps to
 * versions 4, 5, 6, 7, 8 and 9 in one pass. The version 1 step does the most work. It calls
 * createV2Schema first so the classes that RealmPurpose, RealmTrip and RealmUser will link to
 * already exist, then rebuilds those classes, converts each trip's string fields through a dynamic
 * transform, and calls removeV2Schema last. The trip transform takes fallback ids from the static
 * sCurrentRealmTripId counter.
 */
package com.fennera.presentation.utils;

import android.util.Log;

import com.fennera.utilities.StringUtils;

import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

/**
 * Holds only static members; getRealmMigration is the entry point, and the private createV2Schema
 * to createV9Schema and removeV2Schema helpers are called from it in version order.
 */
public class RealmUtils {
    private static final String TAG = "RealmUtils";

    /**
     * A field rather than a local because the transform lambda increments it, and Java lambdas
     * cannot assign to captured local variables. It is reseeded before each run of the trip
     * transform, and the pre-increment means the first fallback id is the seed plus one.
     */
    private static long sCurrentRealmTripId;

    /**
     * Returns a new migration lambda on each call. The lambda works on a DynamicRealm, so classes
     * and fields are addressed by string name. Its blocks are chosen by oldVersion alone, and
     * newVersion is only logged.
     */
    public static RealmMigration getRealmMigration() {
        return (realm, oldVersion, newVersion) -> {
            Log.d(TAG, "getRealmMigration -> oldVersion: " + oldVersion + ", newVersion: " + newVersion);
            RealmSchema schema = realm.getSchema();

            // The order inside this block matters. createV2Schema must run before the schema.get
            // calls below, which look up RealmPurposeRate, RealmTripSpeed, RealmWarningPoint,
            // RealmTripPoint, RealmSetting, RealmSubscription and RealmAddress to build link
            // fields.
            if (oldVersion == 1) {
                createV2Schema(schema);

                // RealmRule is dropped and created again with an int primary key, so stored rule
                // objects are discarded, not converted.
                schema.remove("RealmRule");
                schema.create("RealmRule")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("purposeId", long.class)
                        .addField("vehicleId", long.class)
                        .addField("userId", long.class)
                        .addField("returnTrips", boolean.class)
                        .addField("departureAddress", String.class)
                        .addField("latStart", double.class)
                        .addField("lonStart", double.class)
                        .addField("destinationAddress", String.class)
                        .addField("latStop", double.class)
                        .addField("lonStop", double.class)
                        .addField("tollExpense", double.class)
                        .addField("parkingExpense", double.class)
                        .addField("notes", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class);

                // Deleting every purpose first leaves the class empty, so no existing row has to
                // receive a value for the new primary key "id" added below.
                realm.delete("RealmPurpose");
                // "type" and "rate" are removed and then added again under the same names with new
                // types: a String, and a link to RealmPurposeRate. The remove has to come before
                // the add because a class cannot hold two fields with one name.
                schema.get("RealmPurpose")
                        .removeField("_id")
                        .removeField("type")
                        .removeField("rate")
                        .removeField("deleted")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userId", long.class)
                        .addField("type", String.class)
                        .addRealmObjectField("rate", schema.get("RealmPurposeRate"));

                // Only trips with state equal to 2 and tripLoaded true are deleted here. Every
                // other trip stays and is converted by the transform below.
                RealmResults<DynamicRealmObject> uploadedTrips = realm.where("RealmTrip")
                        .equalTo("state", 2)
                        .equalTo("tripLoaded", true)
                        .findAll();
                Log.d(TAG, "uploaded realmTrips.size(): " + uploadedTrips.size());
                for (DynamicRealmObject uploadedTrip : uploadedTrips) {
                    uploadedTrip.deleteFromRealm();
                }

                // Trips whose old string id is not numeric get sequential ids starting from now
                sCurrentRealmTripId = System.currentTimeMillis();

                // String fields are copied into numeric "_tmp" fields, then renamed back
                schema.get("RealmTrip")
                        .removeField("lastUpdate")
                        .removeField("pointCount")
                        .removeField("startTimeMilliseconds")
                        .removeField("secondsFromGMT")
                        .removeField("fleetId")
                        .removeField("type")
                        .removeField("needToLoadStartTrip")
                        .addField("tripType", String.class)
                        .addField("device", String.class)
                        .addField("polyline", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addRealmListField("speeds", schema.get("RealmTripSpeed"))
                        .removePrimaryKey()
                        .addField("id", long.class)
                        .addField("userId_tmp", long.class)
                        .addField("vehicleId_tmp", long.class)
                        .addField("purposeId_tmp", long.class)
                        .addField("startTime_tmp", String.class)
                        .addField("endTime_tmp", String.class)
                        .addField("maxSpeed_tmp", float.class)
                        .addRealmListField("warningPoints_tmp", schema.get("RealmWarningPoint"))
                        .addRealmListField("tripPoints", schema.get("RealmTripPoint"))
                        .transform(trip -> {
                            // The new long id comes from the old string "_id". For example, "42"
                            // becomes 42. A string that StringUtils.isNumeric rejects gets the
                            // next counter value instead, so with a seed T, the first such trip
                            // gets T+1, the second T+2, and so on.
                            String tripId = trip.getString("_id");
                            if (StringUtils.isNumeric(tripId)) {
                                trip.setLong("id", Long.valueOf(tripId));
                            } else {
                                trip.setLong("id", sCurrentRealmTripId += 1);
                            }

                            // The same pattern applies to userId here and to vehicleId and
                            // purposeId below. The parsed value goes into the matching "_tmp" long
                            // field, and any string that isNumeric rejects becomes 0L.
                            String userId = trip.getString("userId");
                            if (StringUtils.isNumeric(userId)) {
                                trip.setLong("userId_tmp", Long.valueOf(userId));
                            } else {
                                trip.setLong("userId_tmp", 0L);
                            }

                            String vehicleId = trip.getString("vehicleId");
                            if (StringUtils.isNumeric(vehicleId)) {
                                trip.setLong("vehicleId_tmp", Long.valueOf(vehicleId));
                            } else {
                                trip.setLong("vehicleId_tmp", 0L);
                            }

                            String purposeId = trip.getString("purposeId");
                            if (StringUtils.isNumeric(purposeId)) {
                                trip.setLong("purposeId_tmp", Long.valueOf(purposeId));
                            } else {
                                trip.setLong("purposeId_tmp", 0L);
                            }

                            // startTime and endTime were stored as double seconds and become
                            // millisecond strings. The cast to long truncates the fraction, so
                            // 12.3456 gives 12345.6 and is stored as "12345".
                            trip.setString("startTime_tmp", String.valueOf((long) (trip.getDouble("startTime") * 1000.0)));
                            trip.setString("endTime_tmp", String.valueOf((long) (trip.getDouble("endTime") * 1000.0)));
                            // The double maxSpeed is narrowed to float to match the new field
                            // type.
                            trip.setFloat("maxSpeed_tmp", (float) trip.getDouble("maxSpeed"));

                            // Each old location point is copied into a new RealmTripPoint:
                            // latitude becomes lat, longitude becomes lon, and speed is narrowed
                            // to float. The point's tripId is parsed from its own string tripId,
                            // not taken from the trip's new id, so it is 0L whenever that string
                            // is not numeric.
                            RealmList<DynamicRealmObject> locationPoints = trip.getList("locationPoints");
                            RealmList<DynamicRealmObject> tripPoints = new RealmList<>();
                            for (DynamicRealmObject locationPoint : locationPoints) {
                                // RealmTripPoint has no primary key, so createObject needs only
                                // the class name.
                                DynamicRealmObject tripPoint = realm.createObject("RealmTripPoint");
                                String pointTripId = locationPoint.getString("tripId");
                                if (StringUtils.isNumeric(pointTripId)) {
                                    tripPoint.setLong("tripId", Long.valueOf(pointTripId));
                                } else {
                                    tripPoint.setLong("tripId", 0L);
                                }
                                tripPoint.setDouble("lat", locationPoint.getDouble("latitude"));
                                tripPoint.setDouble("lon", locationPoint.getDouble("longitude"));
                                tripPoint.setFloat("speed", (float) locationPoint.getDouble("speed"));
                                // Logs one line for every copied point.
                                Log.d(TAG, "tripPoint: " + tripPoint);
                                tripPoints.add(tripPoint);
                            }
                            // setList replaces whatever the new tripPoints list held with the
                            // converted points.
                            trip.setList("tripPoints", tripPoints);

                            // Warning points go to "warningPoints_tmp" because the old
                            // "warningPoints" field still exists with its old link type while the
                            // transform runs. After the transform, the chain removes it and
                            // renames the "_tmp" field onto its name.
                            RealmList<DynamicRealmObject> oldWarningPoints = trip.getList("warningPoints");
                            RealmList<DynamicRealmObject> warningPoints = new RealmList<>();
                            for (DynamicRealmObject oldWarningPoint : oldWarningPoints) {
                                DynamicRealmObject warningPoint = realm.createObject("RealmWarningPoint");
                                String pointTripId = oldWarningPoint.getString("tripId");
                                if (StringUtils.isNumeric(pointTripId)) {
                                    warningPoint.setLong("tripId", Long.valueOf(pointTripId));
                                } else {
                                    warningPoint.setLong("tripId", 0L);
                                }
                                // type, latitude and longitude keep the same names and types, so
                                // they are copied one to one.
                                warningPoint.setInt("type", oldWarningPoint.getInt("type"));
                                warningPoint.setDouble("latitude", oldWarningPoint.getDouble("latitude"));
                                warningPoint.setDouble("longitude", oldWarningPoint.getDouble("longitude"));
                                warningPoints.add(warningPoint);
                            }
                            // When the transform has run for every trip, the chain removes "_id"
                            // and sets the primary key on "id". This happens only then because
                            // each trip must first hold its assigned id. The chain then swaps
                            // every "_tmp" field onto its old name and renames "autoclassified"
                            // and "gasStationExpense".
                            trip.setList("warningPoints_tmp", warningPoints);
                        })
                        .removeField("warningPoints")
                        .removeField("_id")
                        .addPrimaryKey("id")
                        .removeField("userId")
                        .removeField("vehicleId")
                        .removeField("purposeId")
                        .removeField("startTime")
                        .removeField("endTime")
                        .removeField("maxSpeed")
                        .removeField("locationPoints")
                        .renameField("warningPoints_tmp", "warningPoints")
                        .renameField("userId_tmp", "userId")
                        .renameField("vehicleId_tmp", "vehicleId")
                        .renameField("purposeId_tmp", "purposeId")
                        .renameField("startTime_tmp", "startTime")
                        .renameField("endTime_tmp", "endTime")
                        .renameField("maxSpeed_tmp", "maxSpeed")
                        .renameField("autoclassified", "autoclassify")
                        .renameField("gasStationExpense", "tollExpense");

                // These three classes are dropped and created again, so their stored objects are
                // discarded.
                schema.remove("RealmUser");
                schema.remove("RealmWorkHours");
                schema.remove("RealmDay");

                // The classes are created in link order: RealmTimeRange, then RealmDay, then
                // RealmWorkHours, then RealmUser. Each schema.get below needs the class created
                // just before it. RealmTimeRange uses a String primary key.
                schema.create("RealmTimeRange")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("day", String.class)
                        .addField("dayId", int.class)
                        .addField("index", int.class)
                        .addField("from", int.class)
                        .addField("to", int.class);

                schema.create("RealmDay")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("day", String.class)
                        .addField("enabled", boolean.class)
                        .addRealmListField("ranges", schema.get("RealmTimeRange"));

                schema.create("RealmWorkHours")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("enabled", boolean.class)
                        .addRealmListField("days", schema.get("RealmDay"));

                // RealmUser links to the classes made by createV2Schema and to the RealmPurpose
                // class rebuilt above, so it has to be created after both.
                schema.create("RealmUser")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("role", String.class)
                        .addField("email", String.class)
                        .addField("name", String.class)
                        .addField("authToken", String.class)
                        .addField("countryCode", String.class)
                        .addField("country_id", String.class)
                        .addField("companyName", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addRealmObjectField("workHours", schema.get("RealmWorkHours"))
                        .addRealmObjectField("settings", schema.get("RealmSetting"))
                        .addRealmObjectField("subscription", schema.get("RealmSubscription"))
                        .addRealmObjectField("customBusinessRate", schema.get("RealmPurposeRate"))
                        .addRealmListField("addresses", schema.get("RealmAddress"))
                        .addRealmListField("purposes", schema.get("RealmPurpose"));

                // Drops the obsolete classes at the very end of the step, after the trip transform
                // has finished reading the old data.
                removeV2Schema(schema);
                // The increment lets the version 2 block run next in the same call, and each later
                // block moves the version on the same way.
                oldVersion++;
            }
            // Each of the following blocks applies exactly one step. For example, a database
            // stored at version 6 runs only the V7, V8 and V9 steps and leaves oldVersion at 9.
            if (oldVersion == 2) {
                createV3Schema(schema);
                oldVersion++;
            }
            if (oldVersion == 3) {
                createV4Schema(schema);
                oldVersion++;
            }
            if (oldVersion == 4) {
                createV5Schema(schema);
                oldVersion++;
            }
            if (oldVersion == 5) {
                createV6Schema(schema);
                oldVersion++;
            }
            if (oldVersion == 6) {
                createV7Schema(schema);
                oldVersion++;
            }
            if (oldVersion == 7) {
                createV8Schema(schema);
                oldVersion++;
            }
            // After this step oldVersion is 9. No block tests for 9, so a database stored at 9
            // passes through unchanged.
            if (oldVersion == 8) {
                createV9Schema(schema);
                oldVersion++;
            }
            // This block does not raise oldVersion. It runs only when the stored version is
            // exactly 10, and deletes every object of the class "RealmBreadCrumb".
            if (oldVersion == 10) {
                // Deletes the matched objects one by one and logs how many there were.
                RealmResults<DynamicRealmObject> realmBreadcrumbs = realm.where("RealmBreadCrumb")
                        .findAll();
                Log.d(TAG, "realmBreadcrumbs.size(): " + realmBreadcrumbs.size());
                for (DynamicRealmObject breadCrumb : realmBreadcrumbs) {
                    breadCrumb.deleteFromRealm();
                }
            }
        };
    }

    /**
     * Keeps the RealmObjectSchema returned by create, so the same RealmBreadCrumb class is used
     * for the list fields on both RealmTrip and RealmLogTrip. RealmBreadCrumb has no primary key.
     * RealmLogTrip must already exist; the V3 step creates it.
     */
    private static void createV9Schema(RealmSchema schema) {
        RealmObjectSchema breadCrumbSchema = schema.create("RealmBreadCrumb")
                .addField("compass", double.class)
                .addField("speed", double.class)
                .addField("latitude", double.class)
                .addField("longitude", double.class)
                .addField("timestamp", String.class);

        schema.get("RealmTrip")
                .addRealmListField("breadCrumbs", breadCrumbSchema);

        schema.get("RealmLogTrip")
                .addRealmListField("breadCrumbs", breadCrumbSchema);
    }

    /**
     * Every removal is guarded by contains, so a database that lacks any of these classes is
     * migrated without error.
     */
    private static void removeV2Schema(RealmSchema schema) {
        if (schema.contains("ActivityLogs")) {
            schema.remove("ActivityLogs");
        }
        if (schema.contains("LocationLogs")) {
            schema.remove("LocationLogs");
        }
        if (schema.contains("RealmWarningPoints")) {
            schema.remove("RealmWarningPoints");
        }
        if (schema.contains("RealmLocationPoints")) {
            schema.remove("RealmLocationPoints");
        }
        if (schema.contains("RealmRate")) {
            schema.remove("RealmRate");
        }
        if (schema.contains("RealmFullRate")) {
            schema.remove("RealmFullRate");
        }
        if (schema.contains("RealmOption")) {
            schema.remove("RealmOption");
        }
        if (schema.contains("RealmLogInfo")) {
            schema.remove("RealmLogInfo");
        }
    }

    /**
     * RealmAddress is removed only if it exists. RealmCountry, RealmVehicle, RealmOdometer and
     * RealmSummary are removed without a check before being created again. Creation follows link
     * order: RealmMileageRange before RealmPurposeRate and RealmCountryRate, RealmCountryRate
     * before RealmTaxPeriod, and RealmTaxPeriod before RealmCountry.
     */
    private static void createV2Schema(RealmSchema schema) {
        if (schema.contains("RealmAddress")) {
            schema.remove("RealmAddress");
        }

        schema.create("RealmAddress")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("address", String.class)
                .addField("lat", double.class)
                .addField("lon", double.class);

        schema.create("RealmSubscription")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("expiresOn", String.class)
                .addField("gateway", String.class)
                .addField("plan", String.class)
                .addField("status", String.class)
                .addField("toBeActivated", boolean.class);

        schema.create("RealmSetting")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("adminEmail", String.class)
                .addField("currency", String.class)
                .addField("metricMeasure", boolean.class)
                .addField("weeklyReport", boolean.class)
                .addField("monthlyReport", boolean.class)
                .addField("adminDeductibleTrips", boolean.class)
                .addField("secondUserAccess", boolean.class);

        schema.create("RealmMileageRange")
                .addField("start", double.class)
                .addField("end", double.class)
                .addField("rate", double.class);

        schema.create("RealmPurposeRate")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("metric", boolean.class)
                .addRealmListField("mileageRanges", schema.get("RealmMileageRange"));

        schema.create("RealmCountryRate")
                .addField("name", String.class)
                .addRealmListField("mileageRanges", schema.get("RealmMileageRange"));

        schema.create("RealmTaxPeriod")
                .addField("startDate", String.class)
                .addField("endDate", String.class)
                .addRealmListField("rates", schema.get("RealmCountryRate"));

        schema.remove("RealmCountry");
        schema.create("RealmCountry")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("updatedAt", String.class)
                .addField("countryCode", String.class)
                .addField("fullName", String.class)
                .addRealmListField("taxPeriods", schema.get("RealmTaxPeriod"));

        // Both classes are dropped, and RealmOdometer is created first because the odometers list
        // on RealmVehicle looks it up with schema.get.
        schema.remove("RealmVehicle");
        schema.remove("RealmOdometer");
        schema.create("RealmOdometer")
                .addField("year", int.class)
                .addField("miles", long.class);

        schema.create("RealmVehicle")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("userId", long.class)
                .addField("year", int.class)
                .addField("nickname", String.class)
                .addField("make", String.class)
                .addField("model", String.class)
                .addField("vin", String.class)
                .addField("isPrimary", boolean.class)
                .addRealmListField("odometers", schema.get("RealmOdometer"))
                .addField("createdAt", String.class)
                .addField("updatedAt", String.class)
                .addField("notes", String.class)
                .addField("engineSize", float.class);

        schema.remove("RealmSummary");
        // RealmSummary is keyed by the String "type", so each type value can appear at most once.
        schema.create("RealmSummary")
                .addField("type", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("deduction", double.class)
                .addField("allDistance", double.class)
                .addField("unClassifiedCount", int.class)
                .addField("unClassifiedDistance", double.class)
                .addField("unClassifiedPercentage", double.class)
                .addField("personalCount", int.class)
                .addField("personalDistance", double.class)
                .addField("personalPercentage", double.class)
                .addField("businessCount", int.class)
                .addField("businessDistance", double.class)
                .addField("businessPercentage", double.class)
                .addField("autoClassifiedTripCount", int.class)
                .addField("autoClassifiedDistance", double.class)
                .addField("autoClassifiedPercentage", double.class);

        schema.create("RealmTripSpeed")
                .addField("tripId", long.class)
                .addField("value", float.class);

        schema.create("RealmWarningPoint")
                .addField("tripId", long.class)
                .addField("type", int.class)
                .addField("latitude", double.class)
                .addField("longitude", double.class);

        schema.create("RealmTripPoint")
                .addField("tripId", long.class)
                .addField("lat", double.class)
                .addField("lon", double.class)
                .addField("speed", float.class);

        // All seven summary links point to the same RealmSummary class. RealmSummary must be
        // created above before this lookup.
        schema.create("RealmTripsSummary")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                .addRealmObjectField("lastWeek", schema.get("RealmSummary"))
                .addRealmObjectField("thisWeek", schema.get("RealmSummary"))
                .addRealmObjectField("lastMonth", schema.get("RealmSummary"))
                .addRealmObjectField("thisMonth", schema.get("RealmSummary"))
                .addRealmObjectField("lastThreeMonths", schema.get("RealmSummary"))
                .addRealmObjectField("thisYear", schema.get("RealmSummary"))
                .addRealmObjectField("lastYear", schema.get("RealmSummary"));

        // RealmSync uses the String syncId as its primary key and records timestamps as longs.
        schema.create("RealmSync")
                .addField("syncId", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("object", int.class)
                .addField("objectName", String.class)
                .addField("objectId", String.class)
                .addField("ownerId", String.class)
                .addField("state", int.class)
                .addField("stateName", String.class)
                .addField("lastSyncTime", long.class)
                .addField("lastLocalChangesTime", long.class);
    }

    /**
     * Creates log copies of the trip point classes. The returned RealmObjectSchema references are
     * passed straight to addRealmListField, so these classes need no schema.get lookup.
     */
    private static void createV3Schema(RealmSchema schema) {
        RealmObjectSchema logWarningPointScheme = schema.create("RealmLogWarningPoint")
                .addField("tripId", long.class)
                .addField("type", int.class)
                .addField("latitude", double.class)
                .addField("longitude", double.class);

        RealmObjectSchema logTripSpeedScheme = schema.create("RealmLogTripSpeed")
                .addField("tripId", long.class)
                .addField("value", float.class);

        RealmObjectSchema logTripPointScheme = schema.create("RealmLogTripPoint")
                .addField("tripId", long.class)
                .addField("lat", double.class)
                .addField("lon", double.class)
                .addField("speed", float.class);

        schema.create("RealmLogTrip")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("userId", long.class)
                .addField("vehicleId", long.class)
                .addField("purposeId", long.class)
                .addField("copied", boolean.class)
                .addField("reported", boolean.class)
                .addField("tripLoaded", boolean.class)
                .addField("state", int.class)
                .addField("notes", String.class)
                .addField("startTime", String.class)
                .addField("endTime", String.class)
                .addField("parkingExpense", double.class)
                .addField("tollExpense", double.class)
                .addField("expense", double.class)
                .addField("distance", double.class)
                .addField("destinationAddress", String.class)
                .addField("departureAddress", String.class)
                .addField("maxSpeed", float.class)
                .addField("slowTrafficTime", double.class)
                .addField("autoclassify", boolean.class)
                .addRealmListField("warningPoints", logWarningPointScheme)
                .addField("tripType", String.class)
                .addField("device", String.class)
                .addField("polyline", String.class)
                .addRealmListField("speeds", logTripSpeedScheme)
                .addRealmListField("tripPoints", logTripPointScheme)
                .addField("updatedAt", String.class)
                .addField("createdAt", String.class);
    }

    /**
     * Every change checks for the class and the field first, so a missing class or field is
     * skipped. The rename to "autoClassify" applies only to RealmLogTrip, and RealmTrip keeps
     * "autoclassify". The "speeds" list fields that link to the speed classes are dropped before
     * those classes are removed at the end.
     */
    private static void createV4Schema(RealmSchema schema) {
        RealmObjectSchema logTripScheme = schema.get("RealmLogTrip");
        if (logTripScheme != null) {
            if (logTripScheme.hasField("copied")) {
                logTripScheme.removeField("copied");
            }
            if (logTripScheme.hasField("speeds")) {
                logTripScheme.removeField("speeds");
            }
            if (logTripScheme.hasField("reported")) {
                logTripScheme.removeField("reported");
            }
            if (logTripScheme.hasField("tripLoaded")) {
                logTripScheme.removeField("tripLoaded");
            }
            if (logTripScheme.hasField("device")) {
                logTripScheme.removeField("device");
            }
            if (logTripScheme.hasField("polyline")) {
                logTripScheme.removeField("polyline");
            }
            if (logTripScheme.hasField("autoclassify")) {
                logTripScheme.renameField("autoclassify", "autoClassify");
            }
        }

        RealmObjectSchema tripScheme = schema.get("RealmTrip");
        if (tripScheme != null) {
            if (tripScheme.hasField("device")) {
                tripScheme.removeField("device");
            }
            if (tripScheme.hasField("speeds")) {
                tripScheme.removeField("speeds");
            }
        }

        schema.remove("RealmLogTripSpeed");
        schema.remove("RealmTripSpeed");
    }

    /**
     * Adds a long localId field to RealmTrip. Nothing changes if the class is absent.
     */
    private static void createV5Schema(RealmSchema schema) {
        RealmObjectSchema tripScheme = schema.get("RealmTrip");
        if (tripScheme == null) {
            return;
        }

        tripScheme.addField("localId", long.class);
    }

    /**
     * The boxed Double and Long fields are marked REQUIRED, so they cannot hold null.
     * addressString has no attribute and may be null.
     */
    private static void createV6Schema(RealmSchema schema) {
        schema.create("RealmReverseGeocodeAddress")
              .addField("addressString", String.class)
              .addField("longitude", Double.class, FieldAttribute.REQUIRED)
              .addField("latitude", Double.class, FieldAttribute.REQUIRED)
              .addField("creationTime", Long.class, FieldAttribute.REQUIRED);
    }

    /**
     * Renames the class and keeps its fields and stored objects.
     */
    public static void createV7Schema(RealmSchema schema) {
        schema.rename("RealmReverseGeocodeAddress", "RealmCachedLocation");
    }

    /**
     * Adds a boolean batterySaver field to RealmSetting. Nothing changes if the class is absent.
     */
    public static void createV8Schema(RealmSchema schema) {
        RealmObjectSchema settingsSchema = schema.get("RealmSetting");
        if (settingsSchema == null) {
            return;
        }

        settingsSchema.addField("batterySaver", boolean.class);
    }
}

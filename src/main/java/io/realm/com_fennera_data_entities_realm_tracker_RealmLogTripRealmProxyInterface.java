/*
 * Declares the accessor contract that a Realm proxy implements for a logged trip, with one
 * realmGet$/realmSet$ pair per persisted field. The scalar fields hold identifiers, addresses, a
 * state code, speed, distance and expense figures. Three RealmList fields link the trip to its
 * warning points, trip points and breadcrumbs. Nothing here has behaviour: every read and write
 * goes through the proxy that implements these methods.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmBreadCrumb;
import com.fennera.data.entities.realm.tracker.RealmLogTripPoint;
import com.fennera.data.entities.realm.tracker.RealmLogWarningPoint;

public interface com_fennera_data_entities_realm_tracker_RealmLogTripRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public long realmGet$vehicleId();
    public void realmSet$vehicleId(long value);
    /**
     * Start and end times, like createdAt and updatedAt, are held as Strings rather than a date
     * type, so any parsing or formatting happens outside these accessors.
     */
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$departureAddress();
    public void realmSet$departureAddress(String value);
    public String realmGet$destinationAddress();
    public void realmSet$destinationAddress(String value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public boolean realmGet$autoClassify();
    public void realmSet$autoClassify(boolean value);
    public float realmGet$maxSpeed();
    public void realmSet$maxSpeed(float value);
    /**
     * The three RealmList pairs expose links to other Realm objects instead of plain values.
     */
    public RealmList<RealmLogWarningPoint> realmGet$warningPoints();
    public void realmSet$warningPoints(RealmList<RealmLogWarningPoint> value);
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public double realmGet$slowTrafficTime();
    public void realmSet$slowTrafficTime(double value);
    public long realmGet$purposeId();
    public void realmSet$purposeId(long value);
    public String realmGet$tripType();
    public void realmSet$tripType(String value);
    /**
     * Three separate expense figures are kept, and nothing here combines them into a total.
     */
    public double realmGet$expense();
    public void realmSet$expense(double value);
    public double realmGet$parkingExpense();
    public void realmSet$parkingExpense(double value);
    public double realmGet$tollExpense();
    public void realmSet$tollExpense(double value);
    public RealmList<RealmLogTripPoint> realmGet$tripPoints();
    public void realmSet$tripPoints(RealmList<RealmLogTripPoint> value);
    public RealmList<RealmBreadCrumb> realmGet$breadCrumbs();
    public void realmSet$breadCrumbs(RealmList<RealmBreadCrumb> value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}

/*
 * Declares the accessor contract for a stored trip record: a realmGet$ read and a realmSet$ write
 * for each of 28 fields. The fields cover addresses, timestamps, numeric metrics, expense totals,
 * flags and three lists of point objects. Code that reads or writes a trip calls these methods
 * instead of touching fields, so an implementation can route each call to stored data. Getters
 * come first, and setters follow in the same field order, each taking the type its getter returns.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmBreadCrumb;
import com.fennera.data.entities.realm.RealmTripPoint;
import com.fennera.data.entities.realm.RealmWarningPoint;

public interface com_fennera_data_entities_realm_RealmTripRealmProxyInterface {
    /**
     * id and localId are declared as two separate long fields, each with its own accessor pair.
     */
    public long realmGet$id();
    /**
     * createdAt, startTime, endTime and updatedAt are typed as String, so any parsing or ordering
     * by time is left to callers.
     */
    public String realmGet$createdAt();
    public String realmGet$destinationAddress();
    public String realmGet$departureAddress();
    public String realmGet$startTime();
    public String realmGet$endTime();
    public String realmGet$polyline();
    public String realmGet$notes();
    public long realmGet$purposeId();
    public String realmGet$tripType();
    /**
     * maxSpeed is the only float here, while distance, the three expense values and
     * slowTrafficTime use double.
     */
    public float realmGet$maxSpeed();
    public double realmGet$distance();
    public long realmGet$vehicleId();
    public String realmGet$updatedAt();
    public long realmGet$localId();
    public boolean realmGet$autoclassify();
    public int realmGet$state();
    public long realmGet$userId();
    public boolean realmGet$copied();
    public double realmGet$expense();
    public double realmGet$tollExpense();
    public double realmGet$parkingExpense();
    /**
     * These three RealmList getters expose to-many relationships to trip points, bread crumbs and
     * warning points, so changes to a list on a managed trip need a Realm write transaction.
     */
    public RealmList<RealmTripPoint> realmGet$tripPoints();
    public RealmList<RealmBreadCrumb> realmGet$breadCrumbs();
    public RealmList<RealmWarningPoint> realmGet$warningPoints();
    public boolean realmGet$tripLoaded();
    public double realmGet$slowTrafficTime();
    public boolean realmGet$reported();
    public void realmSet$id(long value);
    public void realmSet$createdAt(String value);
    public void realmSet$destinationAddress(String value);
    public void realmSet$departureAddress(String value);
    public void realmSet$startTime(String value);
    public void realmSet$endTime(String value);
    public void realmSet$polyline(String value);
    public void realmSet$notes(String value);
    public void realmSet$purposeId(long value);
    public void realmSet$tripType(String value);
    public void realmSet$maxSpeed(float value);
    public void realmSet$distance(double value);
    public void realmSet$vehicleId(long value);
    public void realmSet$updatedAt(String value);
    public void realmSet$localId(long value);
    public void realmSet$autoclassify(boolean value);
    public void realmSet$state(int value);
    public void realmSet$userId(long value);
    public void realmSet$copied(boolean value);
    public void realmSet$expense(double value);
    public void realmSet$tollExpense(double value);
    public void realmSet$parkingExpense(double value);
    /**
     * List setters take a whole RealmList, which replaces the trip's collection rather than
     * appending to it.
     */
    public void realmSet$tripPoints(RealmList<RealmTripPoint> value);
    public void realmSet$breadCrumbs(RealmList<RealmBreadCrumb> value);
    public void realmSet$warningPoints(RealmList<RealmWarningPoint> value);
    public void realmSet$tripLoaded(boolean value);
    public void realmSet$slowTrafficTime(double value);
    public void realmSet$reported(boolean value);
}

/*
 * Maps trips between the network Trip model and a record Realm can store. The Trip constructor
 * copies scalar fields, uppercases the trip type, decodes the encoded polyline into RealmTripPoint
 * rows and wraps each WarningPoint. convert() runs the reverse: it rebuilds the polyline and a
 * parallel speed list from the stored points, and turns numeric time strings into formatted
 * timestamps. Public accessors go through the realmGet$/realmSet$ pair, so the same code serves
 * plain instances and Realm-managed proxies, and compareTo orders trips by start time with the
 * latest first.
 */
package com.fennera.data.entities.realm;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.RealmConstants;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.WarningPoint;
import com.fennera.utilities.StringUtils;
import com.fennera.utilities.old.TimestampUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fennera_data_entities_realm_RealmTripRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class RealmTrip extends RealmObject implements Comparable<RealmTrip>,
        com_fennera_data_entities_realm_RealmTripRealmProxyInterface {

    /**
     * Primary key; the id constructor and the Trip constructor set it, and the id constructor also
     * copies the same value into localId.
     */
    @PrimaryKey
    private long id;
    private long localId;
    private long userId;
    private long vehicleId;
    private long purposeId;
    private boolean copied;
    private boolean reported;
    private String notes;
    /**
     * Holds either a numeric millisecond string or a formatted time; convert() handles both
     * shapes.
     */
    private String startTime;
    private String endTime;
    private double parkingExpense;
    private double tollExpense;
    private double expense;
    private double distance;
    private String destinationAddress;
    private String departureAddress;
    private float maxSpeed;
    private double slowTrafficTime;
    private boolean autoclassify;
    /**
     * Warning points wrapped from a network Trip, each tagged with that trip's id.
     */
    private RealmList<RealmWarningPoint> warningPoints;
    private String tripType;
    /**
     * Polyline as received from the Trip; convert() does not read it back but re-encodes from
     * tripPoints instead.
     */
    private String polyline;
    /**
     * Ordered route points; convert() turns them into the outgoing polyline and speed list in this
     * order.
     */
    private RealmList<RealmTripPoint> tripPoints;
    /**
     * Breadcrumb rows; neither convert() nor toString() reads them.
     */
    private RealmList<RealmBreadCrumb> breadCrumbs;

    private String updatedAt;
    private String createdAt;
    /**
     * Starts false for a trip made by the id constructor.
     */
    private boolean tripLoaded;
    /**
     * Lifecycle state; the id constructor starts it at RealmConstants.TRIP_ACTIVE.
     */
    private int state;


    /**
     * The no-argument form Realm needs; giving the three lists empty instances means their getters
     * do not return null on a fresh unmanaged object.
     */
    public RealmTrip() {
        // managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setWarningPoints(new RealmList<>());
        this.setTripPoints(new RealmList<>());
        this.setBreadCrumbs(new RealmList<>());
    }

    /**
     * Starts a new local trip: id and localId share the given value, distance is 0, the start time
     * is formatted from the current clock, the type is UNCLASSIFIED, the state is active and the
     * trip is not yet loaded.
     */
    public RealmTrip(long id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setWarningPoints(new RealmList<>());
        this.setTripPoints(new RealmList<>());
        this.setBreadCrumbs(new RealmList<>());
        this.setId(id);
        this.setLocalId(id);
        this.setDistance(0.0);
        this.setStartTime(TimestampUtils.convertFromTimestampWithOffset(System.currentTimeMillis()));
        this.setTripType("Unclassified".toUpperCase());
        this.setState(RealmConstants.TRIP_ACTIVE);
        this.setTripLoaded(false);
    }

    /**
     * Builds a storable copy of a network Trip; the lists are initialised first so that every
     * getter below has a list to work on.
     */
    public RealmTrip(Trip trip) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setWarningPoints(new RealmList<>());
        this.setTripPoints(new RealmList<>());
        this.setBreadCrumbs(new RealmList<>());
        this.setId(trip.getId());
        this.setLocalId(trip.getLocalId());
        this.setCopied(trip.isCopied());
        this.setCreatedAt(trip.getCreatedAt());
        this.setDepartureAddress(trip.getDepartureAddress());
        this.setDestinationAddress(trip.getDestinationAddress());
        this.setDistance(trip.getDistance());
        this.setEndTime(trip.getEndTime());
        this.setExpense(trip.getExpense());
        this.setTollExpense(trip.getTollExpense());
        this.setMaxSpeed(trip.getMaxSpeed());
        this.setNotes(trip.getNotes());
        this.setParkingExpense(trip.getParkingExpense());
        this.setPurposeId(trip.getPurposeId());
        this.setReported(trip.isReported());
        this.setSlowTrafficTime(trip.getSlowTrafficTime());
        this.setStartTime(trip.getStartTime());
        this.setAutoclassify(trip.isAutoclassify());
        // An empty or null type falls back to "UNCLASSIFIED", otherwise for example "business" is
        // stored as "BUSINESS"; setTripType uppercases again, so stored types are uppercase on
        // every path.
        this.setTripType(TextUtils.isEmpty(trip.getTripType()) ? "Unclassified".toUpperCase() : trip.getTripType().toUpperCase());
        this.setUpdatedAt(trip.getUpdatedAt());
        this.setUserId(trip.getUserId());
        this.setVehicleId(trip.getVehicleId());
        this.setPolyline(trip.getPolyline());
        // Replaces the list set above with a fresh one before decoding, so the loop below appends
        // to this new list through getTripPoints().
        this.setTripPoints(new RealmList<>());
        // Each decoded LatLng becomes one RealmTripPoint tied to the trip id; the encoded polyline
        // carries no speed, so every point gets the same fixed value 9.722222F.
        List<LatLng> points = PolyUtil.decode(trip.getPolyline());
        for (int i = 0; i < points.size(); i++)
            this.getTripPoints().add(
                    new RealmTripPoint(trip.getId(),
                            points.get(i).latitude,
                            points.get(i).longitude,
                            9.722222F));
        // A null warning list leaves the empty list from the start of the constructor in place, so
        // getWarningPoints() is non-null on this path.
        if (trip.getWarningPoints() != null) {
            RealmList<RealmWarningPoint> warningPoints = new RealmList<>();
            for (WarningPoint warningPoint : trip.getWarningPoints()) {
                warningPoints.add(new RealmWarningPoint(trip.getId(), warningPoint));
            }
            this.setWarningPoints(warningPoints);
        }
    }

    /**
     * Rebuilds a network Trip from the stored record; ids, addresses and expense figures are
     * copied unchanged.
     */
    public Trip convert() {
        Trip trip = new Trip();
        trip.setId(this.realmGet$id());
        trip.setLocalId(this.realmGet$localId());
        trip.setUserId(this.realmGet$userId());
        trip.setVehicleId(this.realmGet$vehicleId());
        trip.setPurposeId(this.realmGet$purposeId());
        // Removes every '.' and 'E' and checks that the rest is numeric: "1700000000000" passes,
        // is parsed as milliseconds and formatted with convertFromTimestampWithOffset, while a
        // string containing characters such as '-' or ':' is copied unchanged.
        if (!TextUtils.isEmpty(this.realmGet$startTime()) && StringUtils.isNumeric(this.realmGet$startTime().replace(".", "").replace("E", "")))
            trip.setStartTime(TimestampUtils.convertFromTimestampWithOffset(Long.valueOf(this.realmGet$startTime().replace(".", "").replace("E", ""))));
        else
            trip.setStartTime(this.realmGet$startTime());
        // Same rule as the start time, applied to endTime; an empty or null end time is copied as
        // it is.
        if (!TextUtils.isEmpty(this.realmGet$endTime()) && StringUtils.isNumeric(this.realmGet$endTime().replace(".", "").replace("E", "")))
            trip.setEndTime(TimestampUtils.convertFromTimestampWithOffset(Long.valueOf(this.realmGet$endTime().replace(".", "").replace("E", ""))));
        else
            trip.setEndTime(this.realmGet$endTime());
        trip.setAutoclassify(this.realmGet$autoclassify());
        // The outgoing type is lowercased, so a stored "BUSINESS" becomes "business" and an empty
        // type becomes "unclassified".
        trip.setTripType((TextUtils.isEmpty(this.realmGet$tripType()) ? "Unclassified" : this.realmGet$tripType()).toLowerCase());
        trip.setDestinationAddress(this.realmGet$destinationAddress());
        trip.setDepartureAddress(this.realmGet$departureAddress());
        trip.setDistance(this.realmGet$distance());
        trip.setExpense(this.realmGet$expense());
        trip.setTollExpense(this.realmGet$tollExpense());
        trip.setParkingExpense(this.realmGet$parkingExpense());
        trip.setMaxSpeed(this.realmGet$maxSpeed());
        trip.setSlowTrafficTime(this.realmGet$slowTrafficTime());
        // latLngs and speeds are filled in one pass, so index i in both lists refers to the same
        // trip point; an empty point list gives an empty speed list and the encoding of no points.
        List<LatLng> latLngs = new ArrayList<>();
        List<Float> speeds = new ArrayList<>();
        for (RealmTripPoint tripPoint : this.realmGet$tripPoints()) {
            latLngs.add(new LatLng(tripPoint.getLat(), tripPoint.getLon()));
            speeds.add(tripPoint.getSpeed());
        }
        trip.setPolyline(PolyUtil.encode(latLngs));
        trip.setSpeeds(speeds);
        // When the list is null, the Trip's warning points are left unset rather than set to an
        // empty list.
        if (this.getWarningPoints() != null) {
            List<WarningPoint> warningPoints = new ArrayList<>();
            for (RealmWarningPoint warningPoint : this.realmGet$warningPoints()) {
                warningPoints.add(warningPoint.convert());
            }
            trip.setWarningPoints(warningPoints);
        }
        trip.setNotes(this.realmGet$notes());
        trip.setCopied(this.realmGet$copied());
        trip.setReported(this.realmGet$reported());
        trip.setCreatedAt(this.realmGet$createdAt());
        trip.setUpdatedAt(this.realmGet$updatedAt());
        return trip;
    }

    /**
     * Compares the other trip's start with this one's, reversing the usual order: with this
     * starting at 2000 ms and the other at 1000 ms, Long.compare(1000, 2000) is negative, so this
     * trip sorts first. Both start times must parse through getDateTimeFromUTCWithOffset.
     */
    @Override
    public int compareTo(RealmTrip trip) {
        return Long.compare(TimestampUtils.getDateTimeFromUTCWithOffset(trip.getStartTime()).getMillis(), TimestampUtils.getDateTimeFromUTCWithOffset(this.realmGet$startTime()).getMillis());
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public boolean isCopied() {
        return realmGet$copied();
    }

    public void setCopied(boolean copied) {
        realmSet$copied(copied);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getDepartureAddress() {
        return realmGet$departureAddress();
    }

    public void setDepartureAddress(String departureAddress) {
        realmSet$departureAddress(departureAddress);
    }

    public String getDestinationAddress() {
        return realmGet$destinationAddress();
    }

    public void setDestinationAddress(String destinationAddress) {
        realmSet$destinationAddress(destinationAddress);
    }

    public double getDistance() {
        return realmGet$distance();
    }

    public void setDistance(double distance) {
        realmSet$distance(distance);
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    public double getExpense() {
        return realmGet$expense();
    }

    public void setExpense(double expense) {
        realmSet$expense(expense);
    }

    public double getTollExpense() {
        return realmGet$tollExpense();
    }

    public void setTollExpense(double tollExpense) {
        realmSet$tollExpense(tollExpense);
    }

    public float getMaxSpeed() {
        return realmGet$maxSpeed();
    }

    public void setMaxSpeed(float maxSpeed) {
        realmSet$maxSpeed(maxSpeed);
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public double getParkingExpense() {
        return realmGet$parkingExpense();
    }

    public void setParkingExpense(double parkingExpense) {
        realmSet$parkingExpense(parkingExpense);
    }

    public String getPolyline() {
        return realmGet$polyline();
    }

    public void setPolyline(String polyline) {
        realmSet$polyline(polyline);
    }

    public long getPurposeId() {
        return realmGet$purposeId();
    }

    public void setPurposeId(long purposeId) {
        realmSet$purposeId(purposeId);
    }

    public boolean isReported() {
        return realmGet$reported();
    }

    public void setReported(boolean isReported) {
        realmSet$reported(isReported);
    }

    public double getSlowTrafficTime() {
        return realmGet$slowTrafficTime();
    }

    public void setSlowTrafficTime(double slowTrafficTime) {
        realmSet$slowTrafficTime(slowTrafficTime);
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public boolean isAutoclassify() {
        return realmGet$autoclassify();
    }

    public void setAutoclassify(boolean autoclassify) {
        realmSet$autoclassify(autoclassify);
    }

    public String getTripType() {
        return realmGet$tripType();
    }

    /**
     * Uppercases every value it stores, so callers must pass a non-null type; on the constructor
     * paths the value is already uppercase and this changes nothing.
     */
    public void setTripType(String tripType) {
        realmSet$tripType(tripType.toUpperCase());
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public long getVehicleId() {
        return realmGet$vehicleId();
    }

    public void setVehicleId(long vehicleId) {
        realmSet$vehicleId(vehicleId);
    }

    public RealmList<RealmWarningPoint> getWarningPoints() {
        return realmGet$warningPoints();
    }

    public void setWarningPoints(RealmList<RealmWarningPoint> warningPoints) {
        realmSet$warningPoints(warningPoints);
    }

    public boolean isTripLoaded() {
        return realmGet$tripLoaded();
    }

    public void setTripLoaded(boolean tripLoaded) {
        realmSet$tripLoaded(tripLoaded);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    public RealmList<RealmTripPoint> getTripPoints() {
        return realmGet$tripPoints();
    }

    public void setTripPoints(RealmList<RealmTripPoint> tripPoints) {
        realmSet$tripPoints(tripPoints);
    }

    public long getLocalId() {
        return realmGet$localId();
    }

    public void setLocalId(long localId) {
        realmSet$localId(localId);
    }

    /**
     * Prints every field except breadCrumbs; the lists appear through their own toString.
     */
    @Override
    public String toString() {
        return "RealmTrip{" +
                "id=" + realmGet$id() +
                ", localId=" + realmGet$localId() +
                ", userId=" + realmGet$userId() +
                ", vehicleId=" + realmGet$vehicleId() +
                ", purposeId=" + realmGet$purposeId() +
                ", copied=" + realmGet$copied() +
                ", reported=" + realmGet$reported() +
                ", tripLoaded=" + realmGet$tripLoaded() +
                ", state=" + realmGet$state() +
                ", notes='" + realmGet$notes() + '\'' +
                ", startTime='" + realmGet$startTime() + '\'' +
                ", endTime='" + realmGet$endTime() + '\'' +
                ", parkingExpense=" + realmGet$parkingExpense() +
                ", tollExpense=" + realmGet$tollExpense() +
                ", expense=" + realmGet$expense() +
                ", distance=" + realmGet$distance() +
                ", destinationAddress='" + realmGet$destinationAddress() + '\'' +
                ", departureAddress='" + realmGet$departureAddress() + '\'' +
                ", maxSpeed=" + realmGet$maxSpeed() +
                ", slowTrafficTime=" + realmGet$slowTrafficTime() +
                ", autoclassify=" + realmGet$autoclassify() +
                ", warningPoints=" + realmGet$warningPoints() +
                ", tripType='" + realmGet$tripType() + '\'' +
                ", polyline='" + realmGet$polyline() + '\'' +
                ", tripPoints=" + realmGet$tripPoints() +
                ", updatedAt='" + realmGet$updatedAt() + '\'' +
                ", createdAt='" + realmGet$createdAt() + '\'' +
                '}';
    }

    public RealmList<RealmBreadCrumb> getBreadCrumbs() {
        return realmGet$breadCrumbs();
    }

    public void setBreadCrumbs(RealmList<RealmBreadCrumb> breadCrumbs) {
        realmSet$breadCrumbs(breadCrumbs);
    }

    /**
     * On an unmanaged object these realmGet$ methods simply read the fields; Realm's proxy
     * subclass overrides them to read the database, which is why every public getter calls them
     * instead of the fields.
     */
    @Override
    public boolean realmGet$autoclassify() {
        return autoclassify;
    }

    @Override
    public RealmList<RealmBreadCrumb> realmGet$breadCrumbs() {
        return breadCrumbs;
    }

    @Override
    public boolean realmGet$copied() {
        return copied;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$departureAddress() {
        return departureAddress;
    }

    @Override
    public String realmGet$destinationAddress() {
        return destinationAddress;
    }

    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public double realmGet$expense() {
        return expense;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$localId() {
        return localId;
    }

    @Override
    public float realmGet$maxSpeed() {
        return maxSpeed;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public double realmGet$parkingExpense() {
        return parkingExpense;
    }

    @Override
    public String realmGet$polyline() {
        return polyline;
    }

    @Override
    public long realmGet$purposeId() {
        return purposeId;
    }

    @Override
    public boolean realmGet$reported() {
        return reported;
    }

    @Override
    public double realmGet$slowTrafficTime() {
        return slowTrafficTime;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public double realmGet$tollExpense() {
        return tollExpense;
    }

    @Override
    public boolean realmGet$tripLoaded() {
        return tripLoaded;
    }

    @Override
    public RealmList<RealmTripPoint> realmGet$tripPoints() {
        return tripPoints;
    }

    @Override
    public String realmGet$tripType() {
        return tripType;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public long realmGet$vehicleId() {
        return vehicleId;
    }

    @Override
    public RealmList<RealmWarningPoint> realmGet$warningPoints() {
        return warningPoints;
    }

    /**
     * Setter counterparts of the realmGet$ methods; the list setters take a raw RealmList, as the
     * proxy interface declares them. On a managed object Realm only allows these writes inside a
     * write transaction.
     */
    @Override
    public void realmSet$autoclassify(boolean autoclassify) {
        this.autoclassify = autoclassify;
    }

    @Override
    public void realmSet$breadCrumbs(RealmList breadCrumbs) {
        this.breadCrumbs = breadCrumbs;
    }

    @Override
    public void realmSet$copied(boolean copied) {
        this.copied = copied;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$departureAddress(String departureAddress) {
        this.departureAddress = departureAddress;
    }

    @Override
    public void realmSet$destinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    @Override
    public void realmSet$distance(double distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$expense(double expense) {
        this.expense = expense;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$localId(long localId) {
        this.localId = localId;
    }

    @Override
    public void realmSet$maxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public void realmSet$parkingExpense(double parkingExpense) {
        this.parkingExpense = parkingExpense;
    }

    @Override
    public void realmSet$polyline(String polyline) {
        this.polyline = polyline;
    }

    @Override
    public void realmSet$purposeId(long purposeId) {
        this.purposeId = purposeId;
    }

    @Override
    public void realmSet$reported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public void realmSet$slowTrafficTime(double slowTrafficTime) {
        this.slowTrafficTime = slowTrafficTime;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$tollExpense(double tollExpense) {
        this.tollExpense = tollExpense;
    }

    @Override
    public void realmSet$tripLoaded(boolean tripLoaded) {
        this.tripLoaded = tripLoaded;
    }

    /**
     * Swaps the reference held by the object; the old list is neither cleared nor copied.
     */
    @Override
    public void realmSet$tripPoints(RealmList tripPoints) {
        this.tripPoints = tripPoints;
    }

    @Override
    public void realmSet$tripType(String tripType) {
        this.tripType = tripType;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$vehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public void realmSet$warningPoints(RealmList warningPoints) {
        this.warningPoints = warningPoints;
    }
}

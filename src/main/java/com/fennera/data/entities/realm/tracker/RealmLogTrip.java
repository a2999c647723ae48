/*
 * Persists a tracked trip in Realm and translates it to and from the network Trip model. A trip
 * either starts locally through the id constructor, which marks it active and stamps the current
 * time, or is rebuilt from a server Trip. In that case the Trip's encoded polyline and speed list
 * are zipped into per-point RealmLogTripPoint rows. convert reverses that mapping, re-encoding the
 * points into a polyline and a parallel speed list. merge folds another trip into this one,
 * summing costs and distances and putting the other trip's points, warning points and bread crumbs
 * in front. Trip type is kept upper case here and sent lower case by convert.
 */
package com.fennera.data.entities.realm.tracker;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.RealmConstants;
import com.fennera.data.entities.network.BreadCrumb;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.WarningPoint;
import com.fennera.data.entities.realm.RealmBreadCrumb;
import com.fennera.utilities.StringUtils;
import com.fennera.utilities.old.TimestampUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip realm object which is used as base model for trip info
 */
public class RealmLogTrip extends RealmObject {
    /**
     * Realm primary key; merge keeps this trip's id and never takes the argument's.
     */
    @PrimaryKey
    private long id;
    private long userId;
    private long vehicleId;
    private long purposeId;
    /**
     * Holds RealmConstants.TRIP_ACTIVE for a trip started by the id constructor and TRIP_FINISHED
     * after a pending import or createRoundTrip; the no-arg constructor and a non-pending import
     * leave the int default of 0.
     */
    private int state;
    private String notes;
    /**
     * The id constructor writes the start time with TimestampUtils.convertFromTimestampWithOffset,
     * and the timestamp getters parse both time strings back with convertToTimestampWithOffset;
     * convert also accepts raw numeric text here and reformats it.
     */
    private String startTime;
    private String endTime;
    private double expense;
    private double parkingExpense;
    private double tollExpense;
    private double distance;
    private String departureAddress;
    private String destinationAddress;
    /**
     * merge keeps the larger of the two max speeds instead of summing them.
     */
    private float maxSpeed;
    private double slowTrafficTime;
    private boolean autoClassify;
    private RealmList<RealmLogWarningPoint> warningPoints;
    /**
     * Stored upper case because setTripType upper-cases its input; convert lowercases it for the
     * network model.
     */
    private String tripType;
    /**
     * Ordered path of the trip; when converting to or from a Trip, point i pairs with speed i of
     * the Trip's speed list.
     */
    private RealmList<RealmLogTripPoint> tripPoints;
    private RealmList<RealmBreadCrumb> breadCrumbs;

    private String updatedAt;
    private String createdAt;

    /**
     * Realm needs this no-arg constructor; the three lists are created so getTripPoints, which
     * convert iterates without a null check, returns a list.
     */
    public RealmLogTrip() {
        setTripPoints(new RealmList<RealmLogTripPoint>());
        setWarningPoints(new RealmList<RealmLogWarningPoint>());
        setBreadCrumbs(new RealmList<RealmBreadCrumb>());
    }

    /**
     * Starts a fresh locally recorded trip with distance zero, state TRIP_ACTIVE, type
     * UNCLASSIFIED and start time set to the current wall-clock time in the offset format used by
     * TimestampUtils.
     */
    public RealmLogTrip(long id) {
        setTripPoints(new RealmList<RealmLogTripPoint>());
        setWarningPoints(new RealmList<RealmLogWarningPoint>());
        setBreadCrumbs(new RealmList<RealmBreadCrumb>());

        setId(id);
        setDistance(0.0);
        setState(RealmConstants.TRIP_ACTIVE);
        setTripType("Unclassified".toUpperCase());
        setStartTime(TimestampUtils.convertFromTimestampWithOffset(System.currentTimeMillis()));
    }

    /**
     * Rebuilds a trip from a network Trip. Scalar fields are copied directly, and an empty or null
     * trip type becomes UNCLASSIFIED. Bread crumbs are not read from the Trip, so that list stays
     * empty. With isPending true the trip is marked TRIP_FINISHED; otherwise state keeps its
     * default.
     */
    public RealmLogTrip(Trip trip, boolean isPending) {
        setTripPoints(new RealmList<RealmLogTripPoint>());
        setWarningPoints(new RealmList<RealmLogWarningPoint>());
        setBreadCrumbs(new RealmList<RealmBreadCrumb>());

        setId(trip.getId());
        setNotes(trip.getNotes());
        setUserId(trip.getUserId());
        setEndTime(trip.getEndTime());
        setExpense(trip.getExpense());
        setDistance(trip.getDistance());
        setMaxSpeed(trip.getMaxSpeed());
        setCreatedAt(trip.getCreatedAt());
        setPurposeId(trip.getPurposeId());
        setStartTime(trip.getStartTime());
        setUpdatedAt(trip.getUpdatedAt());
        setVehicleId(trip.getVehicleId());
        setTollExpense(trip.getTollExpense());
        setAutoClassify(trip.isAutoclassify());
        setParkingExpense(trip.getParkingExpense());
        setSlowTrafficTime(trip.getSlowTrafficTime());
        setDepartureAddress(trip.getDepartureAddress());
        setDestinationAddress(trip.getDestinationAddress());
        setTripType(TextUtils.isEmpty(trip.getTripType()) ?
                "Unclassified".toUpperCase() : trip.getTripType().toUpperCase());

        // Replaces the list created above with a fresh one before filling it from the polyline.
        tripPoints = new RealmList<>();
        // PolyUtil.decode turns the encoded polyline into points in path order. trip.getSpeeds()
        // must not be null, since its size is read for each point. Speeds pair with points by
        // index: with 5 points and 3 speeds, points 0 to 2 take the recorded speeds and points 3
        // and 4 take the fallback.
        List<LatLng> latLngs = PolyUtil.decode(trip.getPolyline());
        for (int i = 0; i < latLngs.size(); i++) {
            // Points without a recorded speed fall back to a default value
            float speed = 9.722222f;
            if (i < trip.getSpeeds().size())
                speed = trip.getSpeeds().get(i);
            tripPoints.add(new RealmLogTripPoint(trip.getId(), latLngs.get(i).latitude, latLngs.get(i).longitude, speed));
        }
        // Warning points are copied only when the Trip has them; otherwise the empty list created
        // at the top of the constructor remains.
        if (trip.getWarningPoints() != null) {
            RealmList<RealmLogWarningPoint> warningPoints = new RealmList<>();
            for (WarningPoint warningPoint : trip.getWarningPoints()) {
                warningPoints.add(new RealmLogWarningPoint(trip.getId(), warningPoint));
            }
            setWarningPoints(warningPoints);
        }

        if (isPending)
            setState(RealmConstants.TRIP_FINISHED);
    }

    /**
     * Copies scalar fields into a new unmanaged object, but the three lists are assigned by
     * reference, so the copy shares its point, warning and bread-crumb lists with this trip.
     */
    private RealmLogTrip createCopy() {
        RealmLogTrip realmTrip = new RealmLogTrip();
        realmTrip.setId(this.getId());
        realmTrip.setNotes(this.getNotes());
        realmTrip.setUserId(this.getUserId());
        realmTrip.setEndTime(this.getEndTime());
        realmTrip.setExpense(this.getExpense());
        realmTrip.setDistance(this.getDistance());
        realmTrip.setMaxSpeed(this.getMaxSpeed());
        realmTrip.setCreatedAt(this.getCreatedAt());
        realmTrip.setPurposeId(this.getPurposeId());
        realmTrip.setStartTime(this.getStartTime());
        realmTrip.setUpdatedAt(this.getUpdatedAt());
        realmTrip.setVehicleId(this.getVehicleId());
        realmTrip.setTollExpense(this.getTollExpense());
        realmTrip.setAutoClassify(this.isAutoClassify());
        realmTrip.setParkingExpense(this.getParkingExpense());
        realmTrip.setSlowTrafficTime(this.getSlowTrafficTime());
        realmTrip.setDepartureAddress(this.getDepartureAddress());
        realmTrip.setDestinationAddress(this.getDestinationAddress());
        realmTrip.setTripType(TextUtils.isEmpty(this.getTripType()) ?
                "Unclassified".toUpperCase() : this.getTripType().toUpperCase());

        realmTrip.setTripPoints(this.getTripPoints());
        realmTrip.setWarningPoints(this.getWarningPoints());
        realmTrip.setBreadCrumbs(this.getBreadCrumbs());
        return realmTrip;
    }

    /**
     * Builds the network Trip from this record. State is not carried over, and the points are
     * split back into an encoded polyline plus a speed list of equal length in the same order.
     */
    public Trip convert() {
        Trip trip = new Trip();
        trip.setId(this.getId());
        trip.setUserId(this.getUserId());
        trip.setVehicleId(this.getVehicleId());
        trip.setPurposeId(this.getPurposeId());
        // getFormattedTime rewrites a numeric time into the TimestampUtils offset format and
        // passes any other string through unchanged.
        trip.setStartTime(this.getFormattedTime(this.getStartTime()));
        trip.setEndTime(this.getFormattedTime(this.getEndTime()));
        trip.setAutoclassify(this.isAutoClassify());

        // The network model gets a lower-case type, the reverse of the upper-casing done on the
        // way in.
        trip.setTripType(TextUtils.isEmpty(this.getTripType()) ?
                "Unclassified".toLowerCase() : this.getTripType().toLowerCase());

        trip.setDestinationAddress(this.getDestinationAddress());
        trip.setDepartureAddress(this.getDepartureAddress());
        trip.setDistance(this.getDistance());
        trip.setExpense(this.getExpense());
        trip.setTollExpense(this.getTollExpense());
        trip.setParkingExpense(this.getParkingExpense());
        trip.setMaxSpeed(this.getMaxSpeed());
        trip.setSlowTrafficTime(this.getSlowTrafficTime());
        trip.setNotes(this.getNotes());
        trip.setCreatedAt(this.getCreatedAt());
        trip.setUpdatedAt(this.getUpdatedAt());

        ArrayList<Float> speeds = new ArrayList<>();
        ArrayList<LatLng> latLngs = new ArrayList<>();
        // getTripPoints is read without a null check; every constructor sets it to a list.
        for (RealmLogTripPoint tripPoint : this.getTripPoints()) {
            latLngs.add(new LatLng(tripPoint.getLat(), tripPoint.getLon()));
            speeds.add(tripPoint.getSpeed());
        }
        trip.setPolyline(PolyUtil.encode(latLngs));
        trip.setSpeeds(speeds);
        // Warning points and bread crumbs are converted only when their lists exist; a null list
        // leaves the Trip's field unset.
        if (this.getWarningPoints() != null) {
            List<WarningPoint> warningPoints = new ArrayList<>();
            for (RealmLogWarningPoint warningPoint : this.getWarningPoints()) {
                warningPoints.add(warningPoint.convert());
            }
            trip.setWarningPoints(warningPoints);
        }
        if (this.getBreadCrumbs() != null) {
            List<BreadCrumb> breadCrumbs = new ArrayList<>();
            for (RealmBreadCrumb breadCrumb : this.getBreadCrumbs()) {
                breadCrumbs.add(breadCrumb.convert());
            }
            trip.setBreadCrumbs(breadCrumbs);
        }
        return trip;
    }

    /**
     * Folds the argument into this trip and returns this. Costs, distance and slow-traffic time
     * are summed, and maxSpeed takes the larger value. User, vehicle, purpose, creation time,
     * start time, departure address, auto-classify and trip type come from the argument. Id,
     * state, end time, destination address and update time stay as they were. The argument's notes
     * and points come first, matching its start time and departure address being kept.
     */
    public RealmLogTrip merge(RealmLogTrip trip) {
        // A null note on either side is skipped, so null and "x" merge to "x".
        setNotes(trip.getNotes() == null ? this.getNotes()
                : this.getNotes() == null ? trip.getNotes() : trip.getNotes() + " " + this.getNotes());
        setUserId(trip.getUserId());
        // Example: expenses of 3.5 and 2.0 merge to 5.5; distance, toll, parking and slow-traffic
        // time add up the same way.
        setExpense(trip.getExpense() + this.getExpense());
        setDistance(trip.getDistance() + this.getDistance());
        setMaxSpeed(trip.getMaxSpeed() > this.getMaxSpeed() ? trip.getMaxSpeed() : this.getMaxSpeed());
        setCreatedAt(trip.getCreatedAt());
        setPurposeId(trip.getPurposeId());
        setStartTime(trip.getStartTime());
        setVehicleId(trip.getVehicleId());
        setTollExpense(trip.getTollExpense() + this.getTollExpense());
        setAutoClassify(trip.isAutoClassify());
        setParkingExpense(trip.getParkingExpense() + this.getParkingExpense());
        setSlowTrafficTime(trip.getSlowTrafficTime() + this.getSlowTrafficTime());

        setDepartureAddress(trip.getDepartureAddress());

        // Trip type follows the argument even when the argument's type is empty, which sets this
        // trip to UNCLASSIFIED.
        setTripType(TextUtils.isEmpty(trip.getTripType()) ?
                "Unclassified".toUpperCase() : trip.getTripType().toUpperCase());

        // A null or empty list is replaced with a new one so the inserts below have a list to go
        // into; a non-empty list receives the inserts in place.
        if (this.getTripPoints() == null || this.getTripPoints().isEmpty())
            this.setTripPoints(new RealmList<RealmLogTripPoint>());

        // The argument's list must not be null. Inserting item i at index i puts the argument's
        // items, in their order, ahead of the existing ones: this [C, D] with argument [A, B]
        // becomes [A, C, D], then [A, B, C, D].
        RealmList<RealmLogTripPoint> tripPoints = trip.getTripPoints();
        for (int i = 0; i < tripPoints.size();i++) {
            this.getTripPoints().add(i, tripPoints.get(i));
        }
        // The argument's list is emptied after the move, so the argument keeps none of its points;
        // warning points and bread crumbs below follow the same copy-then-clear pattern.
        tripPoints.clear();

        if (this.getWarningPoints() == null || this.getWarningPoints().isEmpty())
            this.setWarningPoints(new RealmList<RealmLogWarningPoint>());

        RealmList<RealmLogWarningPoint> warningPoints = trip.getWarningPoints();
        for (int i = 0; i < warningPoints.size();i++) {
            this.getWarningPoints().add(i, warningPoints.get(i));
        }
        warningPoints.clear();

        if (this.getBreadCrumbs() == null || this.getBreadCrumbs().isEmpty())
            this.setBreadCrumbs(new RealmList<RealmBreadCrumb>());

        RealmList<RealmBreadCrumb> breadCrumbs = trip.getBreadCrumbs();
        for (int i = 0; i < breadCrumbs.size();i++) {
            this.getBreadCrumbs().add(i, breadCrumbs.get(i));
        }
        breadCrumbs.clear();
        return this;
    }

    /**
     * Only marks this trip TRIP_FINISHED and returns it; the passed Trip is not read.
     */
    public RealmLogTrip createRoundTrip(Trip trip) {
        setState(RealmConstants.TRIP_FINISHED);
        return this;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDepartureAddress() {
        return departureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        this.departureAddress = departureAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public double getTollExpense() {
        return tollExpense;
    }

    public void setTollExpense(double tollExpense) {
        this.tollExpense = tollExpense;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getParkingExpense() {
        return parkingExpense;
    }

    public void setParkingExpense(double parkingExpense) {
        this.parkingExpense = parkingExpense;
    }

    public long getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(long purposeId) {
        this.purposeId = purposeId;
    }

    public double getSlowTrafficTime() {
        return slowTrafficTime;
    }

    public void setSlowTrafficTime(double slowTrafficTime) {
        this.slowTrafficTime = slowTrafficTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Parses the stored start time string back to a long through TimestampUtils;
     * getStartTimeTimeStamp below does the same, and the end-time getters mirror both.
     */
    public long getStartTimeTimestamp(){
        return TimestampUtils.convertToTimestampWithOffset(getStartTime());
    }
    public long getEndTimeTimestamp(){
        return TimestampUtils.convertToTimestampWithOffset(getEndTime());
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeTimeStamp() {
        return TimestampUtils.convertToTimestampWithOffset(getStartTime());
    }

    public long getEndTimeTimeStamp() {
        return TimestampUtils.convertToTimestampWithOffset(getEndTime());
    }

    public boolean isAutoClassify() {
        return autoClassify;
    }

    public void setAutoClassify(boolean autoClassify) {
        this.autoClassify = autoClassify;
    }

    public String getTripType() {
        return tripType;
    }

    /**
     * Upper-cases every value it stores, so a null argument throws; the callers in this class
     * replace an empty or null type with UNCLASSIFIED first.
     */
    public void setTripType(String tripType) {
        this.tripType = tripType.toUpperCase();
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public RealmList<RealmLogWarningPoint> getWarningPoints() {
        return warningPoints;
    }

    public void setWarningPoints(RealmList<RealmLogWarningPoint> warningPoints) {
        this.warningPoints = warningPoints;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RealmList<RealmLogTripPoint> getTripPoints() {
        return tripPoints;
    }

    public void setTripPoints(RealmList<RealmLogTripPoint> tripPoints) {
        this.tripPoints = tripPoints;
    }

    /**
     * Returns the first point as a Location. When there are no points or the first one is null, it
     * returns an empty Location with provider name "Test" and zero coordinates.
     */
    public Location getStartTripLocation() {
        if (getTripPoints() != null && !getTripPoints().isEmpty() && getTripPoints().get(0) != null)
            return getTripPoints().get(0).getLocation();
        else
            return new Location("Test");
    }

    /**
     * Same fallback as getStartTripLocation, but for the last point in the list.
     */
    public Location getEndTripLocation() {
        if (getTripPoints() != null && !getTripPoints().isEmpty()
                && getTripPoints().get(getTripPoints().size() - 1) != null)
            return getTripPoints().get(getTripPoints().size() - 1).getLocation();
        else
            return new Location("Test");
    }

    /**
     * A time is numeric when StringUtils.isNumeric accepts it after every dot and every letter E
     * are removed; null and empty strings are rejected first.
     */
    private boolean isTimeValid(String time) {
        return !TextUtils.isEmpty(time) && StringUtils.isNumeric(time.replace(".", "").replace("E", ""));
    }

    /**
     * Numeric times are read as a long after the same dot and E removal and reformatted with
     * TimestampUtils. For example, "1500000000000" is converted, while a string holding letters
     * other than E passes through unchanged.
     */
    private String getFormattedTime(String time) {
        if (!isTimeValid(time)) {
            return time;
        }
        return TimestampUtils.convertFromTimestampWithOffset(Long.valueOf(time.replace(".", "").replace("E", "")));
    }

    @Override
    public String toString() {
        // Bread crumbs and destination address are left out of this text.
        return "RealmTrip{" +
                "id=" + id +
                ", userId=" + userId +
                ", vehicleId=" + vehicleId +
                ", purposeId=" + purposeId +
                ", state=" + state +
                ", notes='" + notes + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", parkingExpense=" + parkingExpense +
                ", tollExpense=" + tollExpense +
                ", expense=" + expense +
                ", distance=" + distance +
                ", departureAddress='" + departureAddress + '\'' +
                ", maxSpeed=" + maxSpeed +
                ", slowTrafficTime=" + slowTrafficTime +
                ", autoClassify=" + autoClassify +
                ", warningPoints=" + warningPoints +
                ", tripType='" + tripType + '\'' +
                ", tripPoints=" + tripPoints +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }

    public RealmList<RealmBreadCrumb> getBreadCrumbs() {
        return breadCrumbs;
    }

    public void setBreadCrumbs(RealmList<RealmBreadCrumb> breadCrumbs) {
        this.breadCrumbs = breadCrumbs;
    }
}

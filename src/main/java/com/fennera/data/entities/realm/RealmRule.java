/*
 * Mirrors a Rule from the network model as a Realm object with the same sixteen fields. The
 * constructor copies them one to one, and convert copies them back. Nothing is derived or checked
 * on the way: coordinates, expense amounts, the return-trip flag, timestamps, notes and addresses
 * pass through unchanged. A field added to Rule therefore needs a field and accessors here, plus a
 * line in both the constructor and convert, or it is lost in the round trip.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Rule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRule extends RealmObject {

    /**
     * Realm primary key, so ids must be unique across stored rules.
     */
    @PrimaryKey
    private int id;
    private int userId;
    /**
     * purposeId and vehicleId are longs while id and userId are ints. The matching Rule getters
     * must return a type that widens to these, and the Rule setters must accept them.
     */
    private long purposeId;
    private long vehicleId;
    /**
     * Start and stop points are separate latitude and longitude doubles. No range check is
     * applied, so any double value given by Rule is stored as is.
     */
    private double latStart;
    private double lonStart;
    private double latStop;
    private double lonStop;
    private String notes;
    /**
     * Amounts are stored exactly as Rule gives them, with no rounding and no currency attached at
     * this level.
     */
    private double parkingExpense;
    private double tollExpense;
    private boolean returnTrips;
    /**
     * Timestamps stay strings in whatever format Rule supplies, and nothing here parses or
     * compares them.
     */
    private String createdAt;
    private String updatedAt;
    private String departureAddress;
    private String destinationAddress;

    /**
     * No-argument constructor that Realm uses to create instances. The fields start at Java
     * defaults: 0, false and null.
     */
    public RealmRule() {
    }

    /**
     * Copies every field from the given Rule, which must be non-null. The new object is unmanaged
     * until it is stored through a Realm instance.
     */
    public RealmRule(Rule rule) {
        setId(rule.getId());
        setUserId(rule.getUserId());
        setPurposeId(rule.getPurposeId());
        setVehicleId(rule.getVehicleId());
        setLatStart(rule.getLatStart());
        setLonStart(rule.getLonStart());
        setLatStop(rule.getLatStop());
        setLonStop(rule.getLonStop());
        setNotes(rule.getNotes());
        setParkingExpense(rule.getParkingExpense());
        setTollExpense(rule.getTollExpense());
        setReturnTrips(rule.isReturnTrips());
        setCreatedAt(rule.getCreatedAt());
        setUpdatedAt(rule.getUpdatedAt());
        setDepartureAddress(rule.getDepartureAddress());
        setDestinationAddress(rule.getDestinationAddress());
    }

    /**
     * Builds a new Rule from the current field values, so later edits to the returned Rule do not
     * touch this Realm object. On a managed object this must run on the thread that owns its open
     * Realm.
     */
    public Rule convert() {
        Rule rule = new Rule();

        rule.setId(getId());
        rule.setUserId(getUserId());
        rule.setPurposeId(getPurposeId());
        rule.setVehicleId(getVehicleId());
        rule.setLatStart(getLatStart());
        rule.setLonStart(getLonStart());
        rule.setLatStop(getLatStop());
        rule.setLonStop(getLonStop());
        rule.setNotes(getNotes());
        rule.setParkingExpense(getParkingExpense());
        rule.setTollExpense(getTollExpense());
        rule.setReturnTrips(isReturnTrips());
        rule.setCreatedAt(getCreatedAt());
        rule.setUpdatedAt(getUpdatedAt());
        rule.setDepartureAddress(getDepartureAddress());
        rule.setDestinationAddress(getDestinationAddress());


        return rule;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(long purposeId) {
        this.purposeId = purposeId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLonStart() {
        return lonStart;
    }

    public void setLonStart(double lonStart) {
        this.lonStart = lonStart;
    }

    public double getLatStop() {
        return latStop;
    }

    public void setLatStop(double latStop) {
        this.latStop = latStop;
    }

    public double getLonStop() {
        return lonStop;
    }

    public void setLonStop(double lonStop) {
        this.lonStop = lonStop;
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

    public double getTollExpense() {
        return tollExpense;
    }

    public void setTollExpense(double tollExpense) {
        this.tollExpense = tollExpense;
    }

    public boolean isReturnTrips() {
        return returnTrips;
    }

    public void setReturnTrips(boolean returnTrips) {
        this.returnTrips = returnTrips;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDepartureAddress() {
        return departureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        this.departureAddress = departureAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }
}

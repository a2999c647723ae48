/*
 * Stores a snapshot of the network Summary trip totals in Realm, one row per type string supplied
 * by the caller. The two-argument constructor copies every value from a Summary into a new
 * unmanaged object, and convert copies them back into a fresh Summary. Data therefore flows from
 * the network object into Realm on save, and back out on read. The type key lives only on this
 * side: it is not taken from the Summary, nor written back to it.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Summary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Summary entity
 */
public class RealmSummary extends RealmObject {

    /**
     * Primary key, so Realm keeps at most one stored summary for each type value; set it before
     * the object is stored, because Realm rejects changing the primary key of a managed object.
     */
    @PrimaryKey
    private String type;
    /**
     * These fourteen values mirror Summary one for one. A new field has to be added here, to the
     * copying constructor and to convert, or it is silently dropped in one direction.
     */
    private double allDistance;
    private int autoClassifiedTripCount;
    private double autoClassifiedDistance;
    /**
     * Percentages are stored as received; nothing here derives them from the distances or checks
     * their range or their sum.
     */
    private double autoClassifiedPercentage;
    private int businessCount;
    private double businessDistance;
    private double businessPercentage;
    private double deduction;
    private int personalCount;
    private double personalDistance;
    private double personalPercentage;
    private int unClassifiedCount;
    private double unClassifiedDistance;
    private double unClassifiedPercentage;


    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public RealmSummary(){}

    /**
     * Copies all fourteen values through the setters and takes the key from the separate type
     * argument. summary must be non-null, or the first getter call throws NullPointerException
     * after type is already set. The result stays unmanaged until a Realm copies it in.
     */
    public RealmSummary(Summary summary, String type) {
        this.setType(type);
        this.setAllDistance(summary.getAllDistance());
        this.setAutoClassifiedTripCount(summary.getAutoClassifiedTripCount());
        this.setAutoClassifiedDistance(summary.getAutoClassifiedDistance());
        this.setAutoClassifiedPercentage(summary.getAutoClassifiedPercentage());
        this.setBusinessCount(summary.getBusinessCount());
        this.setBusinessDistance(summary.getBusinessDistance());
        this.setBusinessPercentage(summary.getBusinessPercentage());
        this.setDeduction(summary.getDeduction());
        this.setPersonalCount(summary.getPersonalCount());
        this.setPersonalDistance(summary.getPersonalDistance());
        this.setPersonalPercentage(summary.getPersonalPercentage());
        this.setUnClassifiedCount(summary.getUnClassifiedCount());
        this.setUnClassifiedDistance(summary.getUnClassifiedDistance());
        this.setUnClassifiedPercentage(summary.getUnClassifiedPercentage());
    }

    /**
     * Builds a detached Summary that later Realm changes do not affect. The type key is not set on
     * it, so callers that need it must read getType() separately.
     */
    public Summary convert() {
        Summary summary = new Summary();

        // Reads go through the getters, not the fields, because on a managed object Realm's
        // generated proxy serves values through the accessors while the fields themselves stay
        // unset.
        summary.setAllDistance(this.getAllDistance());
        summary.setAutoClassifiedTripCount(this.getAutoClassifiedTripCount());
        summary.setAutoClassifiedDistance(this.getAutoClassifiedDistance());
        summary.setAutoClassifiedPercentage(this.getAutoClassifiedPercentage());
        summary.setBusinessCount(this.getBusinessCount());
        summary.setBusinessDistance(this.getBusinessDistance());
        summary.setBusinessPercentage(this.getBusinessPercentage());
        summary.setDeduction(this.getDeduction());
        summary.setPersonalCount(this.getPersonalCount());
        summary.setPersonalDistance(this.getPersonalDistance());
        summary.setPersonalPercentage(this.getPersonalPercentage());
        summary.setUnClassifiedCount(this.getUnClassifiedCount());
        summary.setUnClassifiedDistance(this.getUnClassifiedDistance());
        summary.setUnClassifiedPercentage(this.getUnClassifiedPercentage());

        return summary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getAllDistance() {
        return allDistance;
    }

    public void setAllDistance(double allDistance) {
        this.allDistance = allDistance;
    }

    public int getAutoClassifiedTripCount() {
        return autoClassifiedTripCount;
    }

    public void setAutoClassifiedTripCount(int autoClassifiedTripCount) {
        this.autoClassifiedTripCount = autoClassifiedTripCount;
    }

    public double getAutoClassifiedDistance() {
        return autoClassifiedDistance;
    }

    public void setAutoClassifiedDistance(double autoClassifiedDistance) {
        this.autoClassifiedDistance = autoClassifiedDistance;
    }

    public double getAutoClassifiedPercentage() {
        return autoClassifiedPercentage;
    }

    public void setAutoClassifiedPercentage(double autoClassifiedPercentage) {
        this.autoClassifiedPercentage = autoClassifiedPercentage;
    }

    public int getBusinessCount() {
        return businessCount;
    }

    public void setBusinessCount(int businessCount) {
        this.businessCount = businessCount;
    }

    public double getBusinessDistance() {
        return businessDistance;
    }

    public void setBusinessDistance(double businessDistance) {
        this.businessDistance = businessDistance;
    }

    public double getBusinessPercentage() {
        return businessPercentage;
    }

    public void setBusinessPercentage(double businessPercentage) {
        this.businessPercentage = businessPercentage;
    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public int getPersonalCount() {
        return personalCount;
    }

    public void setPersonalCount(int personalCount) {
        this.personalCount = personalCount;
    }

    public double getPersonalDistance() {
        return personalDistance;
    }

    public void setPersonalDistance(double personalDistance) {
        this.personalDistance = personalDistance;
    }

    public double getPersonalPercentage() {
        return personalPercentage;
    }

    public void setPersonalPercentage(double personalPercentage) {
        this.personalPercentage = personalPercentage;
    }

    public int getUnClassifiedCount() {
        return unClassifiedCount;
    }

    public void setUnClassifiedCount(int unClassifiedCount) {
        this.unClassifiedCount = unClassifiedCount;
    }

    public double getUnClassifiedDistance() {
        return unClassifiedDistance;
    }

    public void setUnClassifiedDistance(double unClassifiedDistance) {
        this.unClassifiedDistance = unClassifiedDistance;
    }

    public double getUnClassifiedPercentage() {
        return unClassifiedPercentage;
    }

    public void setUnClassifiedPercentage(double unClassifiedPercentage) {
        this.unClassifiedPercentage = unClassifiedPercentage;
    }

}

/*
 * Carries one trip summary that Gson fills from JSON: a total distance, then a count, distance and
 * percentage for auto-classified, business, personal and unclassified trips, plus a deduction
 * amount. Nothing is computed here; every getter returns the stored value and every setter
 * overwrites its own field alone. So changing a distance through its setter does not update the
 * matching percentage or allDistance, and a caller that edits values must keep them consistent
 * itself. Missing keys leave numbers at 0.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class Summary {

    @SerializedName("all_distance")
    private double allDistance;

    /**
     * Counts are int fields, so Gson rejects a non-integral JSON number such as 3.5 here with a
     * parse error, while the distance and percentage fields accept any number.
     */
    @SerializedName("autoclassified_count")
    private int autoClassifiedTripCount;

    @SerializedName("autoclassified_distance")
    private double autoClassifiedDistance;

    /**
     * The scale of the percentage fields is whatever the server sends; this class does not convert
     * or check it.
     */
    @SerializedName("autoclassified_percentage")
    private double autoClassifiedPercentage;

    @SerializedName("business_count")
    private int businessCount;

    @SerializedName("business_distance")
    private double businessDistance;

    @SerializedName("business_percentage")
    private double businessPercentage;

    /**
     * Stored as a plain double with no currency or rounding attached.
     */
    @SerializedName("deduction")
    private double deduction;

    @SerializedName("personal_count")
    private int personalCount;

    @SerializedName("personal_distance")
    private double personalDistance;

    @SerializedName("personal_percentage")
    private double personalPercentage;

    /**
     * The Java names spell these unClassified while the JSON keys are unclassified; Gson matches
     * only on the annotation values.
     */
    @SerializedName("unclassified_count")
    private int unClassifiedCount;

    @SerializedName("unclassified_distance")
    private double unClassifiedDistance;

    @SerializedName("unclassified_percentage")
    private double unClassifiedPercentage;

    /**
     * Gson creates instances through this constructor before assigning the fields present in the
     * JSON.
     */
    public Summary() {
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

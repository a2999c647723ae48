/*
 * Holds one set of account settings that Gson maps to and from JSON by the SerializedName keys,
 * with plain getters and setters and no checks or derived values. When Gson fills an instance and
 * a key is missing, the report, unit and access booleans stay false, while the admin email and
 * currency stay null.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class Settings {

    @SerializedName("admin_email")
    private String adminEmail;

    @SerializedName("admin_deductible_trips")
    private boolean adminDeductibleTrips;

    @SerializedName("weekly_report")
    private boolean weeklyReport;

    @SerializedName("monthly_report")
    private boolean monthlyReport;

    /**
     * Gson matches on the annotation value, so the field can be renamed freely but the key string
     * must stay metric.
     */
    @SerializedName("metric")
    private boolean metricMeasure;

    @SerializedName("battery_saver")
    private boolean batterySaver;

    /**
     * Kept as the raw string received; nothing here checks its form.
     */
    @SerializedName("currency")
    private String currency;

    @SerializedName("second_user_access")
    private boolean secondUserAccess;

    public Settings() {
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    public boolean isAdminDeductibleTrips() {
        return adminDeductibleTrips;
    }

    public void setAdminDeductibleTrips(boolean adminDeductibleTrips) {
        this.adminDeductibleTrips = adminDeductibleTrips;
    }

    public boolean isWeeklyReport() {
        return weeklyReport;
    }

    public void setWeeklyReport(boolean weeklyReport) {
        this.weeklyReport = weeklyReport;
    }

    public boolean isMonthlyReport() {
        return monthlyReport;
    }

    public void setMonthlyReport(boolean monthlyReport) {
        this.monthlyReport = monthlyReport;
    }

    public boolean isMetricMeasure() {
        return metricMeasure;
    }

    public void setMetricMeasure(boolean metricMeasure) {
        this.metricMeasure = metricMeasure;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean getSecondUserAccess() {
        return secondUserAccess;
    }

    public void setSecondUserAccess(boolean secondUserAccess) {
        this.secondUserAccess = secondUserAccess;
    }

    public boolean isBatterySaver() {
        return batterySaver;
    }

    public void setBatterySaver(boolean batterySaver) {
        this.batterySaver = batterySaver;
    }
}

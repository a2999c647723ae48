/*
 * Holds the user's settings as a Realm object and converts them to and from the network Settings
 * model. The constructor takes the primary key separately from the Settings values. convert copies
 * the eight settings values back but not the id, so the key exists only on the stored side. The
 * caller decides which id a Settings is stored under and must pass that same id again to address
 * the same record.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Settings;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSetting extends RealmObject {

    /**
     * Primary key supplied by the caller rather than read from Settings.
     */
    @PrimaryKey
    private long id;
    private String adminEmail;
    private boolean adminDeductibleTrips;
    private boolean weeklyReport;
    private boolean monthlyReport;
    private boolean metricMeasure;
    /**
     * Kept as the string Settings provides, and no code here checks its format.
     */
    private String currency;
    private boolean secondUserAccess;
    private boolean batterySaver;

    /**
     * No-argument constructor that Realm uses to create instances. All flags start false and the
     * strings start null.
     */
    public RealmSetting() {
    }

    /**
     * Copies all eight values and assigns the given id. settings must be non-null.
     */
    public RealmSetting(Settings settings, long id) {
        setId(id);
        setAdminDeductibleTrips(settings.isAdminDeductibleTrips());
        setAdminEmail(settings.getAdminEmail());
        setWeeklyReport(settings.isWeeklyReport());
        setMonthlyReport(settings.isMonthlyReport());
        setMetricMeasure(settings.isMetricMeasure());
        setCurrency(settings.getCurrency());
        setSecondUserAccess(settings.getSecondUserAccess());
        setBatterySaver(settings.isBatterySaver());
    }

    /**
     * Returns a new Settings carrying the eight values. The id stays on this object, so a caller
     * that needs it must read getId() separately.
     */
    public Settings convert() {
        Settings settings = new Settings();
        settings.setAdminDeductibleTrips(isAdminDeductibleTrips());
        settings.setAdminEmail(getAdminEmail());
        settings.setWeeklyReport(isWeeklyReport());
        settings.setMonthlyReport(isMonthlyReport());
        settings.setMetricMeasure(isMetricMeasure());
        settings.setCurrency(getCurrency());
        settings.setSecondUserAccess(getSecondUserAccess());
        settings.setBatterySaver(getBatterySaver());

        return settings;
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

    /**
     * Uses a get prefix rather than is, and convert reads this value and batterySaver through
     * these getters.
     */
    public boolean getSecondUserAccess() {
        return secondUserAccess;
    }

    public void setSecondUserAccess(boolean secondUserAccess) {
        this.secondUserAccess = secondUserAccess;
    }

    public boolean getBatterySaver() {
        return batterySaver;
    }

    public void setBatterySaver(boolean batterySaver) {
        this.batterySaver = batterySaver;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

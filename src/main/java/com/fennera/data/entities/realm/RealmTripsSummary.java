/*
 * Stores a trip summary for seven periods as a Realm object and converts it to and from the
 * network TripsSummary. The TripsSummary constructor wraps each period in a RealmSummary tagged
 * with a period key string. convert() unwraps the seven periods into the same slots, and
 * getSummary() finds one period by that key. Public getters and setters delegate to the
 * realmGet$/realmSet$ accessors. On an unmanaged instance these read and write the plain fields,
 * and on a managed Realm proxy they are overridden so values come from the database.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.TripsSummary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmTripsSummary extends RealmObject
        implements com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface {
    /**
     * Primary key, supplied by the caller instead of taken from TripsSummary, so the caller
     * decides which record a snapshot occupies.
     */
    @PrimaryKey
    private long id;

    private RealmSummary lastWeek;

    private RealmSummary thisWeek;

    private RealmSummary lastMonth;

    private RealmSummary thisMonth;

    private RealmSummary lastThreeMonths;

    private RealmSummary thisYear;

    private RealmSummary lastYear;

    /**
     * No-argument constructor that Realm uses to create instances; it sets no fields.
     */
    public RealmTripsSummary() {
        // Only a managed proxy subclass needs its Realm context injected before use; a plain
        // instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * tripsSummary must be non-null because each of its seven getters is called directly; the id
     * becomes the primary key.
     */
    public RealmTripsSummary(TripsSummary tripsSummary, long id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(id);
        // Each key string passed here is the same literal that getSummary matches, so changing one
        // without the other breaks lookup by key.
        this.setLastWeek(new RealmSummary(tripsSummary.getLastWeek(), "last_week"));
        this.setThisWeek(new RealmSummary(tripsSummary.getThisWeek(), "this_week"));
        this.setLastMonth(new RealmSummary(tripsSummary.getLastMonth(), "last_month"));
        this.setThisMonth(new RealmSummary(tripsSummary.getThisMonth(), "this_month"));
        this.setLastThreeMonths(new RealmSummary(tripsSummary.getLastThreeMonths(), "last_3_month"));
        this.setThisYear(new RealmSummary(tripsSummary.getThisYear(), "this_year"));
        this.setLastYear(new RealmSummary(tripsSummary.getLastYear(), "last_year"));
    }

    /**
     * Builds a fresh TripsSummary field by field; every one of the seven periods must be set,
     * since each is converted without a null check.
     */
    public TripsSummary convert() {
        TripsSummary summary = new TripsSummary();
        summary.setLastWeek(getLastWeek().convert());
        summary.setThisWeek(getThisWeek().convert());
        summary.setLastMonth(getLastMonth().convert());
        summary.setThisMonth(getThisMonth().convert());
        summary.setLastThreeMonths(getLastThreeMonths().convert());
        summary.setThisYear(getThisYear().convert());
        summary.setLastYear(getLastYear().convert());

        return summary;
    }

    /**
     * Access goes through realmGet$ and realmSet$, not the field, so that a managed proxy's
     * overriding accessors are the ones used.
     */
    public RealmSummary getLastWeek() {
        return realmGet$lastWeek();
    }

    public void setLastWeek(RealmSummary lastWeek) {
        realmSet$lastWeek(lastWeek);
    }

    public RealmSummary getThisWeek() {
        return realmGet$thisWeek();
    }

    public void setThisWeek(RealmSummary thisWeek) {
        realmSet$thisWeek(thisWeek);
    }

    public RealmSummary getLastMonth() {
        return realmGet$lastMonth();
    }

    public void setLastMonth(RealmSummary lastMonth) {
        realmSet$lastMonth(lastMonth);
    }

    public RealmSummary getThisMonth() {
        return realmGet$thisMonth();
    }

    public void setThisMonth(RealmSummary thisMonth) {
        realmSet$thisMonth(thisMonth);
    }

    public RealmSummary getLastThreeMonths() {
        return realmGet$lastThreeMonths();
    }

    public void setLastThreeMonths(RealmSummary lastThreeMonths) {
        realmSet$lastThreeMonths(lastThreeMonths);
    }

    public RealmSummary getThisYear() {
        return realmGet$thisYear();
    }

    public void setThisYear(RealmSummary thisYear) {
        realmSet$thisYear(thisYear);
    }

    public RealmSummary getLastYear() {
        return realmGet$lastYear();
    }

    public void setLastYear(RealmSummary lastYear) {
        realmSet$lastYear(lastYear);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Matches summaryKey exactly and case-sensitively against the seven period keys; for example
     * "last_3_month" returns getLastThreeMonths(). Any unmatched key such as "next_week" falls
     * back to this year. The key must be non-null because equals is called on it.
     */
    public RealmSummary getSummary(String summaryKey) {
        // Default result when no branch below matches.
        RealmSummary summary = getThisYear();
        if (summaryKey.equals("this_year")) {
            summary = getThisYear();
        } else if (summaryKey.equals("last_year")) {
            summary = getLastYear();
        } else if (summaryKey.equals("this_month")) {
            summary = getThisMonth();
        } else if (summaryKey.equals("last_month")) {
            summary = getLastMonth();
        } else if (summaryKey.equals("last_3_month")) {
            summary = getLastThreeMonths();
        } else if (summaryKey.equals("this_week")) {
            summary = getThisWeek();
        } else if (summaryKey.equals("last_week")) {
            summary = getLastWeek();
        }

        return summary;
    }

    /**
     * Proxy-interface accessors that touch the fields directly; they are used only through the
     * public getters and setters above.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RealmSummary realmGet$lastMonth() {
        return lastMonth;
    }

    @Override
    public RealmSummary realmGet$lastThreeMonths() {
        return lastThreeMonths;
    }

    @Override
    public RealmSummary realmGet$lastWeek() {
        return lastWeek;
    }

    @Override
    public RealmSummary realmGet$lastYear() {
        return lastYear;
    }

    @Override
    public RealmSummary realmGet$thisMonth() {
        return thisMonth;
    }

    @Override
    public RealmSummary realmGet$thisWeek() {
        return thisWeek;
    }

    @Override
    public RealmSummary realmGet$thisYear() {
        return thisYear;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastMonth(RealmSummary lastMonth) {
        this.lastMonth = lastMonth;
    }

    @Override
    public void realmSet$lastThreeMonths(RealmSummary lastThreeMonths) {
        this.lastThreeMonths = lastThreeMonths;
    }

    @Override
    public void realmSet$lastWeek(RealmSummary lastWeek) {
        this.lastWeek = lastWeek;
    }

    @Override
    public void realmSet$lastYear(RealmSummary lastYear) {
        this.lastYear = lastYear;
    }

    @Override
    public void realmSet$thisMonth(RealmSummary thisMonth) {
        this.thisMonth = thisMonth;
    }

    @Override
    public void realmSet$thisWeek(RealmSummary thisWeek) {
        this.thisWeek = thisWeek;
    }

    @Override
    public void realmSet$thisYear(RealmSummary thisYear) {
        this.thisYear = thisYear;
    }
}

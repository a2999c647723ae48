/*
 * Declares accessors for one record that groups trip summaries by period: an id plus seven
 * RealmSummary links for this and last year, month and week, and for the last three months. Each
 * getter has a matching realmSet$ in the same order.
 */
package io.realm;

import com.fennera.data.entities.realm.RealmSummary;

public interface com_fennera_data_entities_realm_RealmTripsSummaryRealmProxyInterface {
    public long realmGet$id();
    /**
     * Each period is a single object link rather than a list, so a null return means no summary is
     * attached for that period.
     */
    public RealmSummary realmGet$thisYear();
    public RealmSummary realmGet$thisMonth();
    public RealmSummary realmGet$thisWeek();
    public RealmSummary realmGet$lastYear();
    public RealmSummary realmGet$lastMonth();
    public RealmSummary realmGet$lastWeek();
    public RealmSummary realmGet$lastThreeMonths();
    public void realmSet$id(long value);
    public void realmSet$thisYear(RealmSummary value);
    public void realmSet$thisMonth(RealmSummary value);
    public void realmSet$thisWeek(RealmSummary value);
    public void realmSet$lastYear(RealmSummary value);
    public void realmSet$lastMonth(RealmSummary value);
    public void realmSet$lastWeek(RealmSummary value);
    public void realmSet$lastThreeMonths(RealmSummary value);
}

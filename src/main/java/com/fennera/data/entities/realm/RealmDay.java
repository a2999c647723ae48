/*
 * Persists one day's schedule, an enabled flag, a day name and its time ranges, keyed by id, and
 * converts it to and from the network Day. On the way in, each rule becomes a RealmTimeRange that
 * also records the day name, the day id and its position in the list. convert() copies back only
 * the from and to of each range, rebuilding a TimeRange list in stored order.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.TimeRange;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class RealmDay extends RealmObject {

    @PrimaryKey
    private int id;
    private boolean enabled;
    private String day;
    private RealmList<RealmTimeRange> ranges;

    /**
     * Both constructors start with an empty list, so getRanges() is never null on a new instance.
     */
    public RealmDay() {
        setRanges(new RealmList<>());
    }

    public RealmDay(Day day) {
        setRanges(new RealmList<>());
        setId(day.getId());
        setEnabled(day.isEnabled());
        setDay(day.getDay());

        // The loop index becomes the range's position; a day with rules [r0, r1] yields ranges at
        // positions 0 and 1.
        for (int timeRangePosition = 0; timeRangePosition < day.getRules().size(); timeRangePosition++) {
            getRanges().add(new RealmTimeRange(day.getDay(), day.getId(), timeRangePosition, day.getRules().get(timeRangePosition)));
        }
    }

    public Day convert() {
        Day day = new Day();

        day.setId(getId());
        day.setEnabled(getEnabled());
        day.setDay(getDay());

        // The day name, id and position held by each RealmTimeRange are not carried back; each
        // TimeRange gets only from and to.
        List<TimeRange> ranges = new ArrayList<>();
        for (RealmTimeRange realmTimeRange : getRanges()) {
            TimeRange timeRange = new TimeRange();
            timeRange.setFrom(realmTimeRange.getFrom());
            timeRange.setTo(realmTimeRange.getTo());

            ranges.add(timeRange);
        }

        day.setRules(ranges);

        return day;
    }

    /**
     * Returns the same field as isEnabled().
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RealmList<RealmTimeRange> getRanges() {
        return ranges;
    }

    public void setRanges(RealmList<RealmTimeRange> ranges) {
        this.ranges = ranges;
    }
}

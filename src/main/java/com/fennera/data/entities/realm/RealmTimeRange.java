/*
 * Stores one time range of a day's schedule in Realm, identified by the day, the day id and the
 * range's position within that day, with from and to copied from a network TimeRange.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.TimeRange;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Time range class
 */
public class RealmTimeRange extends RealmObject{

    @PrimaryKey
    private String id;
    private String day;
    private int dayId;
    private int index;
    private int from;
    private int to;

    public RealmTimeRange() {
    }

    public RealmTimeRange(String day, int dayId, int index, TimeRange timeRange){
        // The key is plain string concatenation with no separator; for example day "Mon", dayId 1
        // and index 0 give "Mon10". A null day becomes the text "null" in the key.
        this.setId(day + dayId + index);
        this.setDay(day);
        this.setDayId(dayId);
        this.setIndex(index);
        // from and to are copied as given, with no check on their order or range; timeRange must
        // be non-null.
        this.setFrom(timeRange.getFrom());
        this.setTo(timeRange.getTo());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDayId() {
        return dayId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    @Override
    public String toString() {
        // Prints every field, quoting only the String fields id and day.
        return "RealmTimeRange{" +
                "id='" + id + '\'' +
                ", day='" + day + '\'' +
                ", dayId=" + dayId +
                ", index=" + index +
                ", from=" + from +
                ", to=" + to +
                '}';
    }
}

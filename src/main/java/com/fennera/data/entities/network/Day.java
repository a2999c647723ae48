/*
 * One day of a weekly schedule: an id, an enabled flag, a day name and a list of TimeRange rules,
 * plus a weekday number derived from the name. applyWeekDayIndex must run after the name is set
 * for that number to mean anything.
 */
package com.fennera.data.entities.network;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Day {
    private int id;

    private boolean enabled;

    private String day;

    /**
     * Starts empty so addRule works at once. setRules replaces the list, and passing null makes
     * both addRule and toString throw NullPointerException.
     */
    private List<TimeRange> rules = new ArrayList<>();

    /**
     * transient keeps this field out of Java serialization and, by Gson's default, out of JSON. It
     * stays 0 until applyWeekDayIndex or setWeekDayIndex sets it.
     */
    transient int weekDayIndex;

    public boolean isEnabled() {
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

    public List<TimeRange> getRules() {
        return rules;
    }

    public void setRules(List<TimeRange> rules) {
        this.rules = rules;
    }

    public void addRule(TimeRange timeRange) {
        rules.add(timeRange);
    }

    public int getWeekDayIndex() {
        return weekDayIndex;
    }

    public void setWeekDayIndex(int weekDayIndex) {
        this.weekDayIndex = weekDayIndex;
    }

    /**
     * Maps the day name case-insensitively to 1 for Monday through 7 for Sunday; for example,
     * "Friday" gives 5. Any other name leaves weekDayIndex unchanged, and a null day throws
     * NullPointerException from toLowerCase.
     */
    public void applyWeekDayIndex() {
        switch (day.toLowerCase()) {
            case "monday":
                weekDayIndex = 1;
                break;
            case "tuesday":
                weekDayIndex = 2;
                break;
            case "wednesday":
                weekDayIndex = 3;
                break;
            case "thursday":
                weekDayIndex = 4;
                break;
            case "friday":
                weekDayIndex = 5;
                break;
            case "saturday":
                weekDayIndex = 6;
                break;
            case "sunday":
                weekDayIndex = 7;
                break;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "Day{" +
                "id=" + id +
                ", enabled=" + enabled +
                ", day='" + day + '\'' +
                ", weekDayIndex=" + weekDayIndex +
                ", rules=" + Arrays.toString(rules.toArray()) +
                '}';
    }
}

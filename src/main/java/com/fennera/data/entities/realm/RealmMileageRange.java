/*
 * Stores one mileage band, its start, end and rate, in Realm and copies it field by field to and
 * from the network MileageRange. It has no primary key, and RealmCountryRate holds these in a
 * RealmList.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.MileageRange;

import io.realm.RealmObject;

public class RealmMileageRange extends RealmObject {

    /**
     * Plain doubles; nothing here checks that start is below end or that rate is positive.
     */
    private double start;
    private double end;
    private double rate;

    public RealmMileageRange() {
    }

    public RealmMileageRange(MileageRange mileageRange) {
        setStart(mileageRange.getStart());
        setEnd(mileageRange.getEnd());
        setRate(mileageRange.getRate());
    }

    public MileageRange convert() {
        MileageRange mileageRange = new MileageRange();

        mileageRange.setStart(getStart());
        mileageRange.setEnd(getEnd());
        mileageRange.setRate(getRate());

        return mileageRange;
    }

    public double getStart() {
        return start;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public double getEnd() {
        return end;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}

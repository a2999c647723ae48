/*
 * Stores a purpose rate from the network model as a Realm object and converts it back. The
 * constructor copies the id, name and metric flag, and wraps each mileage range in a
 * RealmMileageRange. convert rebuilds a PurposeRate with a plain list of ranges converted one by
 * one. Both directions keep the order of the ranges and leave per-range copying to
 * RealmMileageRange.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.MileageRange;
import com.fennera.data.entities.network.PurposeRate;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class RealmPurposeRate extends RealmObject {

    /**
     * Realm primary key, so ids must be unique among stored purpose rates.
     */
    @PrimaryKey
    private int id;
    private String name;
    private boolean metric;
    private RealmList<RealmMileageRange> mileageRanges;

    public RealmPurposeRate() {
    }

    public RealmPurposeRate(PurposeRate purposeRate) {
        setId(purposeRate.getId());
        setName(purposeRate.getName());
        setMetric(purposeRate.isMetric());
        // A fresh list is set before the loop because the field is still null at this point. The
        // source list must be non-null, or the for-each loop throws a NullPointerException.
        setMileageRanges(new RealmList<>());
        for (MileageRange mileageRange : purposeRate.getMileageRanges()) {
            getMileageRanges().add(new RealmMileageRange(mileageRange));
        }
    }

    public PurposeRate convert() {
        PurposeRate purposeRate = new PurposeRate();

        purposeRate.setId(getId());
        purposeRate.setName(getName());
        purposeRate.setMetric(isMetric());

        // Copies into an ArrayList so the returned PurposeRate holds network-model ranges and no
        // Realm list.
        List<MileageRange> mileageRanges = new ArrayList<>();
        for (RealmMileageRange mileageRange : getMileageRanges()) {
            mileageRanges.add(mileageRange.convert());
        }
        purposeRate.setMileageRanges(mileageRanges);

        return purposeRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMetric() {
        return metric;
    }

    public void setMetric(boolean metric) {
        this.metric = metric;
    }

    public RealmList<RealmMileageRange> getMileageRanges() {
        return mileageRanges;
    }

    public void setMileageRanges(RealmList<RealmMileageRange> mileageRanges) {
        this.mileageRanges = mileageRanges;
    }
}

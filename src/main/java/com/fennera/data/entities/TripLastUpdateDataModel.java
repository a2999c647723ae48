/*
 * Turns two long timestamps into strings once, at construction, through
 * TimestampUtils.convertFromTimestamp. Only the converted strings are kept, so the raw longs are
 * gone and the final fields cannot change afterwards.
 */
package com.fennera.data.entities;

import com.fennera.utilities.old.TimestampUtils;

public class TripLastUpdateDataModel {
    private final String updatedAt;
    private final String startDate;

    public TripLastUpdateDataModel(long updatedAt,
                                   long startDate) {
        this.updatedAt = TimestampUtils.convertFromTimestamp(updatedAt);
        this.startDate = TimestampUtils.convertFromTimestamp(startDate);
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getStartDate() {
        return startDate;
    }
}

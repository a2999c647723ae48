/*
 * Describes a change to a trips collection as an action code plus the affected indexes, which may
 * be null. The no-arg constructor starts at NONE with no indexes. setTripsAction replaces both
 * values in one call, so action and indexes are updated as a pair. toString labels the action for
 * logs.
 */
package com.fennera.data.entities.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public class TripsProviderMeta {
    public static final int NONE = 0;

    public static final int ADD = 1;

    public static final int SET = 2;

    public static final int REMOVE = 3;

    @TripsAction
    private int mTripsAction;
    /**
     * The array is stored as passed, not copied, so later changes to the caller's array show
     * through getIndexes.
     */
    private int[] mIndexes;

    public TripsProviderMeta() {
        this(NONE, null);
    }

    public TripsProviderMeta(@TripsAction int tripsAction, @Nullable int[] indexes) {
        mTripsAction = tripsAction;
        mIndexes = indexes;
    }

    public void setTripsAction(@TripsAction int tripsAction, @Nullable int[] indexes) {
        mTripsAction = tripsAction;
        mIndexes = indexes;
    }

    @TripsAction
    public int getTripsAction() {
        return mTripsAction;
    }

    /**
     * Any code other than ADD, SET or REMOVE, including out-of-range values, reads as "NONE".
     */
    public String getTripsActionToString() {
        switch (mTripsAction) {
            case ADD:
                return "ADD";
            case SET:
                return "SET";
            case REMOVE:
                return "REMOVE";
            default:
                return "NONE";
        }
    }

    @Nullable
    public int[] getIndexes() {
        return mIndexes;
    }

    @NonNull
    @Override
    public String toString() {
        return "TripsProviderMeta{" +
                "action=" + getTripsActionToString() +
                ", indexes=" + Arrays.toString(mIndexes) +
                '}';
    }
}

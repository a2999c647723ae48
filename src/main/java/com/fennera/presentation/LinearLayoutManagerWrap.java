/*
 * Lays out RecyclerView children like a standard LinearLayoutManager, but an
 * IndexOutOfBoundsException thrown during layout is logged instead of being allowed to propagate.
 */
package com.fennera.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.presentation.logger.Logger;

public class LinearLayoutManagerWrap extends LinearLayoutManager {

    public LinearLayoutManagerWrap(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrap(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the superclass layout throws, this layout pass ends early. The exception is recorded
        // in the app's Logger and in logcat, and is not rethrown.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {

            Logger.addRecordToLog("LinearLayoutManagerWrap", "onLayoutChildren", "IndexOutOfBoundsException: " + e.getMessage());
            Log.e("LinearLayoutManagerWrap", "onLayoutChildren -> IndexOutOfBoundsException: " + e.getMessage());
        }
    }
}

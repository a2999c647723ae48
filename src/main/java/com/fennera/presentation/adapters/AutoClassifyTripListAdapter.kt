/*
 * Sets the purpose label and type icon for rows in the auto-classify trip list. It fills in the
 * hooks that BaseTripListAdapter leaves open: the holder type, the per-row binding, a type name
 * and the row layout. Each row's icon depends on the purpose type, and its label on the purpose
 * name.
 */
package com.fennera.presentation.adapters

import android.content.Context
import android.view.View

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.User
import com.fennera.data.providers.VehiclesProvider
import com.fennera.data.providers.trips.TripsProvider
import com.fennera.presentation.R
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter
import com.fennera.presentation.adapters.trip_adapters.TripViewHolder
import com.fennera.presentation.widgets.trips_views.BaseFenneRaTripCallback

class AutoClassifyTripListAdapter(context: Context, user: User?, tripsProvider: TripsProvider?, vehiclesProvider: VehiclesProvider?, purposes: List<Purpose>?, viewCallback: BaseFenneRaTripCallback) : BaseTripListAdapter<TripViewHolder>(context, user, tripsProvider, vehiclesProvider, purposes, viewCallback) {


    override fun getViewHolder(view: View): TripViewHolder {
        return TripViewHolder(this, mViewCallback, view)
    }

    /**
     * A trip with no purpose is shown as personal, with ic_a as the background and the personal
     * string, upper-cased, as the label.
     */
    override fun onBindTripViewHolder(viewHolder: TripViewHolder, trip: Trip, tripPurpose: Purpose?, position: Int) {

        with(viewHolder) {
            if (tripPurpose != null) {

                // The type checks ignore case, so "PERSONAL" and "Personal" both take the ic_a
                // branch. Business, custom and any other type all end with ic_auto_purpose.
                if (tripPurpose.type.equals("personal", true)) {
                    mTypeIv.setBackgroundResource(R.drawable.ic_a);
                } else if (tripPurpose.type.equals("business", true)) {
                    mTypeIv.setBackgroundResource(R.drawable.ic_auto_purpose);
                } else if (tripPurpose.type.equals("custom", true)) {
                    mTypeIv.setBackgroundResource(R.drawable.ic_auto_purpose);
                } else {
                    mTypeIv.setBackgroundResource(R.drawable.ic_auto_purpose);
                }
                // toUpperCase with no argument uses the device's default locale, so the shown
                // label can differ by locale for some letters.
                mPurposeTypeTv.text = tripPurpose.name.toUpperCase()
            } else {
                mTypeIv.setBackgroundResource(R.drawable.ic_a);
                mPurposeTypeTv.text = mContext.getString(R.string.personal).toUpperCase()
            }

        }
    }

    override fun getAdapterType(): String {
        return "AutoClassify"
    }

    override fun getLayoutView(): Int {
        return R.layout.item_trip_list;
    }


}

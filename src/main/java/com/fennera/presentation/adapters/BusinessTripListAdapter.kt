/*
 * Binds rows of the business trip list for BaseTripListAdapter. Each row gets the gold business
 * icon and a label taken from the trip's purpose name, upper-cased. The adapter also names its
 * type "Business" and uses the shared item_trip_list layout.
 */
package com.fennera.presentation.adapters

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.User
import com.fennera.data.providers.VehiclesProvider
import com.fennera.data.providers.trips.TripsProvider
import com.fennera.presentation.R
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter
import com.fennera.presentation.adapters.trip_adapters.TripViewHolder
import com.fennera.presentation.widgets.trips_views.BaseFenneRaTripCallback

class BusinessTripListAdapter(context: Context, user: User?, tripsProvider: TripsProvider?, vehiclesProvider: VehiclesProvider?, purposes: List<Purpose>?, viewCallback: BaseFenneRaTripCallback) : BaseTripListAdapter<TripViewHolder>(context, user, tripsProvider, vehiclesProvider, purposes, viewCallback) {


    override fun getViewHolder(view: View): TripViewHolder {
        return TripViewHolder(this, mViewCallback, view)
    }

    override fun onBindTripViewHolder(viewHolder: TripViewHolder, trip: Trip, tripPurpose: Purpose?, position: Int) {

        with(viewHolder) {
            // With no purpose, the label falls back to the business string resource, so the row
            // still reads as business.
            if (tripPurpose != null) {
                mPurposeTypeTv.text = tripPurpose.name.toUpperCase()
            } else {
                mPurposeTypeTv.text = mContext.getString(R.string.business).toUpperCase()
            }
            // The icon does not depend on the purpose. Every row gets the same drawable, and it is
            // set as the image rather than the background.
            mTypeIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_business_gold_small));
        }
    }

    override fun getAdapterType(): String {
        return "Business"
    }

    public override fun getLayoutView(): Int {
        return R.layout.item_trip_list;
    }


}

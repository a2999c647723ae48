/*
 * Extends BaseTripViewHolder's binding of a trip row with departure and destination addresses, an
 * expense text supplied by TripViewHolderListener, and two click actions. The refresh button asks
 * the listener to unclassify the trip at the bound position, or shows a network error when there
 * is no connection. Tapping the bottom container passes the trip to the callback's onMoreClick.
 */
package com.fennera.presentation.adapters.trip_adapters

import android.location.Location
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.R
import com.fennera.presentation.widgets.trips_views.BaseFenneRaTripCallback
import com.fennera.utilities.ConnectivityUtils

import kotterknife.bindView

open class TripViewHolder(
        viewHolderListener: TripViewHolderListener,
        fenneRaViewListener: BaseFenneRaTripCallback,
        view: View
) : BaseTripViewHolder(viewHolderListener, fenneRaViewListener, view) {

    internal val mBottomItemsContainer: ConstraintLayout by bindView<ConstraintLayout>(
            R.id.item_trip_list_bottom_item_container)
    internal val mDestinationAddressTv by bindView<TextView>(R.id.layout_trip_info_destination_txt)
    internal val mRefreshIBtn by bindView<ImageButton>(R.id.item_trip_list_refresh_active_icon)
    internal val mDepartureAddressTv by bindView<TextView>(R.id.layout_trip_info_departure_txt)
    internal val mPurposeTypeTv by bindView<TextView>(R.id.item_trip_list_purpose_type_txt)
    internal val mTypeIv by bindView<ImageView>(R.id.item_trip_list_purpose_icon)

    override fun bind(
            trip: Trip,
            position: Int,
            tripPurpose: Purpose?,
            vehicles: List<Vehicle>?,
            cachedLocations: List<Location>?) {

        // The base bind runs first. mExpenseTv, mContext and both listeners used below are
        // inherited from BaseTripViewHolder.
        super.bind(trip, position, tripPurpose, vehicles, cachedLocations)

        mDestinationAddressTv.text = trip.destinationAddress
        mDepartureAddressTv.text = trip.departureAddress
        mExpenseTv.text = mViewHolderListener.getTripExpenseText(trip, tripPurpose)

        // Listeners are reassigned on every bind, so a reused holder captures the current position
        // and trip rather than those of an earlier row.
        mRefreshIBtn.setOnClickListener {
            if (ConnectivityUtils.checkInternetConnection(mContext)) {
                mViewHolderListener.setTripTypeUnClassify(position)
            } else {
                mFenneRaViewListener.showErrorMessage(mContext.getString(R.string.check_network_connection)
                        ?: "")
            }
        }

        mBottomItemsContainer.setOnClickListener {
            mFenneRaViewListener.onMoreClick(trip)
        }
    }
}

/*
 * Lists vehicles as selectable rows for one trip and marks the row whose id matches the trip's
 * vehicleId as active. Tapping an inactive row with a network available hands
 * VehicleListAdapterListener a copy of the trip carrying the new vehicleId. The adapter's own trip
 * stays as it was until setData is called with an updated trip, which redraws all rows. Without a
 * network, the listener gets an error text instead.
 */
package com.fennera.presentation.adapters.trip_adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.R
import com.fennera.utilities.kotlin_extensions.inflate
import com.fennera.utilities.kotlin_extensions.isNetworkAvailable

import kotterknife.bindView

class TripVehicleListAdapter(internal var data: List<Vehicle>?,
                             private var trip: Trip,
                             private val listener: VehicleListAdapterListener
) : RecyclerView.Adapter<TripVehicleListAdapter.TripVehicleViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once a holder has been
     * created. Click handlers use it for the network check and the error text.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripVehicleViewHolder {
        mContext = parent.context
        return TripVehicleViewHolder(parent.inflate(R.layout.item_trip_vehicle)!!)
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: TripVehicleViewHolder, position: Int) {
        data?.let {
            holder.bind(it[position])
        }
    }

    /**
     * Only the trip is replaced and the vehicle list stays the same. Redrawing moves the active
     * mark to the row matching the trip's new vehicleId.
     */
    fun setData(trip: Trip) {
        this.trip = trip
        this.notifyDataSetChanged()
    }

    inner class TripVehicleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val mVehicleTitleTxt by bindView<TextView>(R.id.item_trip_vehicle_txt)
        private val mCheckImg by bindView<ImageView>(R.id.item_trip_vehicle_img)

        fun bind(vehicle: Vehicle) {
            // A non-empty nickname wins. Otherwise make and model are joined by two spaces, so
            // make A and model B show as "A  B".
            mVehicleTitleTxt.text =
                    if (vehicle.nickname != null && vehicle.nickname!!.isNotEmpty()) vehicle.nickname
                    else "${vehicle.make}  ${vehicle.model}"

            if (vehicle.id == trip.vehicleId) {
                mCheckImg.setImageResource(R.drawable.ic_radio_button_settings_active)
                // The active row clears its listener because the holder may be reused from an
                // inactive row that had one.
                mCheckImg.setOnClickListener(null)
            } else {
                mCheckImg.setImageResource(R.drawable.ic_radio_button_settings)
                mCheckImg.setOnClickListener {
                    if (mContext.isNetworkAvailable()) {
                        val updateTrip = trip.createCopy()
                        updateTrip.vehicleId = vehicle.id
                        listener.onVehicleSelected(updateTrip, vehicle)
                    } else {
                        listener.showErrorMessage(mContext.getString(R.string.check_network_connection))
                    }
                }
            }
        }
    }

    interface VehicleListAdapterListener {
        fun onVehicleSelected(trip: Trip, vehicle: Vehicle)
        fun showErrorMessage(error: String)
    }
}

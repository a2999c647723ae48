/*
 * Hosts a vertical list of vehicles for one trip on a pager page and forwards the list adapter's
 * events to a trip callback. bind stores the trip and the two positions. On its first call it
 * creates TripVehicleListAdapter; after that it passes the new trip to setData. provideVehicles
 * later replaces the adapter's vehicle list, so bind must run before it. A vehicle selection sends
 * the trip upward through the callback, and error text is passed straight through.
 */
package com.fennera.presentation.widgets.trips_views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.R
import com.fennera.presentation.adapters.trip_adapters.TripVehicleListAdapter
import com.fennera.presentation.widgets.NestedRecyclerView

import kotterknife.bindView

/**
 * Trip page that lists vehicles. Selections and errors go to the callback set through
 * provideWithBaseFenneRaViewListener, which must be set before any adapter event arrives.
 */
class FenneRaTripVehiclesView : ConstraintLayout, TripVehicleListAdapter.VehicleListAdapterListener, BaseTripView {

    private lateinit var mListener: FenneRaTripVehiclesViewCallback
    val mRecyclerView: NestedRecyclerView by bindView(R.id.fennera_trip_vehicles_recycler)
    private lateinit var mTrip: Trip
    private var mCurrentAdapterPosition: Int = 0
    private lateinit var mAdapter: TripVehicleListAdapter
    override var viewPagerPosition: Int = 0

    init {
        View.inflate(context, R.layout.layout_fennera_trip_vehicles, this)

        mRecyclerView.enableDivider()
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun bind(trip: Trip, adapterPosition: Int, viewPagerPosition: Int) {
        mTrip = trip
        mCurrentAdapterPosition = adapterPosition
        this.viewPagerPosition = viewPagerPosition

        // The recycler has no adapter until the first bind, so later binds reuse mAdapter instead
        // of replacing it.
        when(mRecyclerView.adapter) {
            null -> {
                // Starts with an empty vehicle list; vehicles arrive afterwards through
                // provideVehicles.
                mAdapter = TripVehicleListAdapter(emptyList(), mTrip, this@FenneRaTripVehiclesView)
                mRecyclerView.adapter = mAdapter
            }
            else -> mAdapter.setData(trip)
        }

        mRecyclerView.enableParentScroll(mRecyclerView)
    }

    override fun onTabSwitched(currentPosition: Int) {
        // enableParentScroll is called again only when a different pager page has become current.
        if (currentPosition != viewPagerPosition) {
            mRecyclerView.enableParentScroll(mRecyclerView)
        }
    }

    /**
     * Any listener that does not implement FenneRaTripVehiclesViewCallback throws
     * IllegalArgumentException, so a wrong callback fails when it is attached rather than at the
     * first event.
     */
    override fun provideWithBaseFenneRaViewListener(listener: BaseFenneRaTripCallback) {
        when(listener) {
            is FenneRaTripVehiclesViewCallback -> mListener = listener
            else -> throw IllegalArgumentException("$listener must be inherited by ${FenneRaTripVehiclesViewCallback::class.java.simpleName}")
        }
    }

    override fun onVehicleSelected(trip: Trip, vehicle: Vehicle) {
        // Only the trip goes upward; the selected vehicle is not forwarded.
        mListener.updateTrip(trip)
    }

    override fun showErrorMessage(error: String) {
        mListener.showErrorMessage(error)
    }

    fun provideVehicles(vehicles: List<Vehicle>?) {
        // A null list is handed to the adapter as it is, and notifyDataSetChanged then rebinds
        // every row.
        mAdapter.data = vehicles
        mAdapter.notifyDataSetChanged()
    }

    interface FenneRaTripVehiclesViewCallback : BaseFenneRaTripCallback
}

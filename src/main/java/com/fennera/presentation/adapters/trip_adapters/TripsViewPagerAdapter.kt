/*
 * Holds a fixed set of trip views (map, vehicles, notes, menu) and serves them as pages of a
 * ViewPager. The views are built once in init and kept in mData for the adapter's whole life, so
 * instantiateItem only attaches an existing view and destroyItem only detaches it. bind pushes a
 * trip into every page, then gives vehicles to the vehicles view and cached locations to the map
 * view. Each view must implement BaseTripView, which addView enforces.
 */
package com.fennera.presentation.adapters.trip_adapters

import android.content.Context
import android.location.Location
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.widgets.trips_views.BaseFenneRaTripCallback
import com.fennera.presentation.widgets.trips_views.BaseTripView
import com.fennera.presentation.widgets.trips_views.FenneRaTripMapView
import com.fennera.presentation.widgets.trips_views.FenneRaTripMenuView
import com.fennera.presentation.widgets.trips_views.FenneRaTripNotesView
import com.fennera.presentation.widgets.trips_views.FenneRaTripVehiclesView

class TripsViewPagerAdapter(mContext: Context,
                            private val mViewListener: BaseFenneRaTripCallback,
                            private val mViewHolderListener: TripViewHolderListener
)
    : PagerAdapter() {
    /**
     * Page order equals insertion order, so init fixes the positions: map 0, vehicles 1, notes 2,
     * menu 3.
     */
    private val mData: MutableList<View> = mutableListOf()

    /**
     * Lets callers find a page by its view class rather than by position, so reordering init does
     * not break get(viewType).
     */
    enum class TripsViewType {
        MapViewType,
        NotesViewType,
        VehicleViewType,
        MenuViewType
    }

    init {
        addView(FenneRaTripMapView(mContext))
        addView(FenneRaTripVehiclesView(mContext))
        addView(FenneRaTripNotesView(mContext))
        // The menu view's merge callback is forwarded unchanged to mViewHolderListener.mergeTrip.
        addView(FenneRaTripMenuView(mContext, { trip, position, mergeType ->
            mViewHolderListener.mergeTrip(trip, position, mergeType)
        }))
    }

    /**
     * We assume that the view is already binded with data
     * See bind func below
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val currentView = mData[position]
        container.addView(currentView)
        (currentView as BaseTripView).onTabSwitched(position)
        // The view itself is the page key, which is why isViewFromObject can compare with ==.
        return currentView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Only detaches the view; mData keeps it, so the same instance comes back on the next
        // instantiateItem.
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Adds view to the pager list
     */
    fun addView(view: View) {
        if (view !is BaseTripView) {
            throw IllegalArgumentException("$view must implement BaseTripView")
        }

        view.provideWithBaseFenneRaViewListener(mViewListener)
        mData.add(view)
        // Tells the pager that getCount has grown.
        notifyDataSetChanged()
    }

    /**
     * Bind data to the views
     */
    fun bind(trip: Trip, vehicles: List<Vehicle>?, cachedLocations: List<Location>?, adapterPosition: Int) {
        mData.forEachIndexed { pos, view ->
            if (view is BaseTripView) {
                // Each view gets both the outer adapterPosition and its own page index pos.
                view.bind(trip, adapterPosition, pos)
            }
        }

        (get(TripsViewType.VehicleViewType) as FenneRaTripVehiclesView).provideVehicles(vehicles)
        val mapView = get(TripsViewType.MapViewType) as FenneRaTripMapView
        mapView.provideCachedLocations(cachedLocations)
    }

    /**
     * Get specific @param View from the ViewPager
     */
    operator fun get(viewType: TripsViewType): View? {
        return when (viewType) {
            TripsViewType.VehicleViewType -> mData.firstOrNull {  it is FenneRaTripVehiclesView }
            TripsViewType.NotesViewType -> mData.firstOrNull { it is FenneRaTripNotesView }
            TripsViewType.MenuViewType -> mData.firstOrNull { it is FenneRaTripMenuView }
            TripsViewType.MapViewType -> mData.firstOrNull { it is FenneRaTripMapView }
        }
    }

    /**
     * Get view by position
     */
    operator fun get(position: Int): View = mData[position]
}

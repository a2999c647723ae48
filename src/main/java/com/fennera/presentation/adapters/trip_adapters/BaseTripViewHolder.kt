/*
 * Base RecyclerView holder for one trip card, whose four buttons switch pages of a non-swipable
 * view pager. The pager's adapter is built once per holder and supplies the map page, which is
 * fetched from it on each access to forward freeUpResources and setAttached. Subclasses and the
 * list adapter call bind for each trip. It stores the trip, resets focus and the pager to the
 * first page, rebinds the pager adapter, then fills the date, time, distance and traffic texts
 * from the trip and preferences.
 */
package com.fennera.presentation.adapters.trip_adapters

import android.content.Context
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.MapView
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.Vehicle
import com.fennera.data.utils.PreferencesUtils
import com.fennera.domain.interactors.TripsUtils
import com.fennera.presentation.R
import com.fennera.presentation.utils.FenneraAppUtils
import com.fennera.presentation.widgets.NotSwipableViewPager
import com.fennera.presentation.widgets.SingleClickConstraintLayout
import com.fennera.presentation.widgets.trips_views.BaseFenneRaTripCallback
import com.fennera.presentation.widgets.trips_views.FenneRaTripMapView
import com.fennera.utilities.DateUtils
import com.fennera.utilities.kotlin_extensions.makeInvisible
import com.fennera.utilities.kotlin_extensions.makeVisible

import java.util.Calendar

import kotterknife.bindView

abstract class BaseTripViewHolder(
    protected val mViewHolderListener: TripViewHolderListener,
    protected val mFenneRaViewListener: BaseFenneRaTripCallback,
    view: View
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    internal val mButtonGroup: SingleClickConstraintLayout
            by bindView(R.id.item_trip_list_button_group)

    internal val mVehicleBtn: ImageButton
            by bindView(R.id.item_trip_list_vehicle_btn)

    internal val mMapBtn: ImageButton
            by bindView(R.id.item_trip_list_location_btn)

    internal val mNotesBtn: ImageButton
            by bindView(R.id.item_trip_list_notes_btn)

    internal val mMenuBtn: ImageButton
            by bindView(R.id.item_trip_list_menu)

    /**
     * Set only by bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTrip: Trip

    protected val mTrafficWarningsLl: LinearLayout
            by bindView(R.id.layout_trip_info_traffic_warnings_container)

    protected val mPotentialValueLl: LinearLayout
            by bindView(R.id.layout_trip_info_potential_value_container)

    protected val mSlowTrafficValueTv: TextView
            by bindView(R.id.layout_trip_info_slow_traffic_value_txt)

    protected val mWarningsValueTv: TextView
            by bindView(R.id.layout_trip_info_warnings_value_txt)

    protected val mAddressViewsRoot: ViewGroup
            by bindView(R.id.item_trip_list_main_container)

    protected val mStartTimeTv: TextView
            by bindView(R.id.layout_trip_info_start_time_txt)

    protected val mDistanceTv: TextView
            by bindView(R.id.layout_trip_info_distance_txt)

    protected val mEndTimeTv: TextView
            by bindView(R.id.layout_trip_info_end_time_txt)

    protected val mExpenseTv: TextView
            by bindView(R.id.layout_trip_info_expense)

    /**
     * Bound to the same view id as mAddressViewsRoot, so both fields reach one view.
     */
    protected val mTripCardMainContainer: ConstraintLayout
            by bindView(R.id.item_trip_list_main_container)

    protected val mViewPager: NotSwipableViewPager
            by bindView(R.id.item_trip_list_view_pager)

    protected val mDateTv: TextView
            by bindView(R.id.item_trip_list_date_txt)

    /**
     * Taken from itemView at construction and declared above mViewPagerAdapter, because Kotlin
     * runs property initializers in textual order and the adapter needs this context.
     */
    var mContext: Context = itemView.context
        protected set

    protected val mViewPagerAdapter: TripsViewPagerAdapter =
        TripsViewPagerAdapter(mContext, mFenneRaViewListener, mViewHolderListener)

    internal val mMapView: MapView
        get() = mFenneRaTripMapView.mMapView

    /**
     * Looked up from the adapter on every access, and the cast throws ClassCastException if that
     * page is not a FenneRaTripMapView.
     */
    internal val mFenneRaTripMapView: FenneRaTripMapView
        get() = mViewPagerAdapter[TripsViewPagerAdapter.TripsViewType.MapViewType] as FenneRaTripMapView

    fun freeUpResources() {
        mFenneRaTripMapView.freeUpResources()
    }

    fun setAttached(attached: Boolean){
        mFenneRaTripMapView.setAttached(attached)
    }

    /**
     * Runs after the property initializers above it, so the adapter already exists when it is
     * attached here.
     */
    init {
        mViewPager.adapter = mViewPagerAdapter
        // With the pager disabled, pages change only through onClick and bind.
        mViewPager.setEnabled(false)

        mVehicleBtn.setOnClickListener(this)
        mNotesBtn.setOnClickListener(this)
        mMenuBtn.setOnClickListener(this)
        mMapBtn.setOnClickListener(this)
    }

    // region UI Callbacks

    override fun onClick(v: View) {
        // Location, vehicle, notes and menu buttons select pages 0 to 3 in that order; any other
        // view id is ignored.
        when (v.id) {
            R.id.item_trip_list_location_btn -> {
                mViewPager.setCurrentItem(0)
            }
            R.id.item_trip_list_vehicle_btn -> {
                mViewPager.setCurrentItem(1)
            }
            R.id.item_trip_list_notes_btn -> {
                mViewPager.setCurrentItem(2)
            }
            R.id.item_trip_list_menu -> {
                mViewPager.setCurrentItem(3)
            }
        }
    }

    // endregion

    protected open fun clearKeyboardAndFocus() {
        // Requesting focus on the root first pulls focus away from any focused child, and clearing
        // it then leaves the root unfocused too.
        mFenneRaViewListener.hideKeyboard()
        mAddressViewsRoot.requestFocus()
        mAddressViewsRoot.clearFocus()
    }

    open fun bind(trip: Trip, position: Int, tripPurpose: Purpose? = null, vehicles: List<Vehicle>? = null, cachedLocations: List<Location>? = null) {
        mTrip = trip

        clearKeyboardAndFocus()

        // A recycled holder may still show a page chosen for an earlier trip, so it returns to
        // page 0 before the adapter is rebound.
        mViewPager.setCurrentItem(0)
        mViewPagerAdapter.bind(trip,
            vehicles = vehicles,
            cachedLocations = cachedLocations,
            adapterPosition = adapterPosition)

        // Marks the button group with the pager's current page, which is 0 after the reset above.
        mButtonGroup.setSelected(mViewPager.currentItem)

        // Exactly one of the two containers is visible; the other is made invisible rather than
        // removed, so the card layout keeps its space.
        val isTrafficWarningActive = PreferencesUtils.isActiveTrafficWarning(mContext)
        if (isTrafficWarningActive) {
            mPotentialValueLl.makeInvisible()
            mTrafficWarningsLl.makeVisible()
        } else {
            mTrafficWarningsLl.makeInvisible()
            mPotentialValueLl.makeVisible()
        }

        // The start time is parsed as an ISO-8601 timestamp with a zone offset and shown as
        // abbreviated weekday, month and day of month.
        mDateTv.text = DateUtils.convertDataFormat(
            trip.startTime,
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "EEE MMM dd")

        val startCal = DateUtils.getCalendar(trip.startTime, "yyyy-MM-dd'T'HH:mm:ssXXX")
        // Only the hour of day and minute are passed on, so convertTime decides the clock format
        // using the context.
        mStartTimeTv.text = DateUtils.convertTime(mContext, startCal.get(Calendar.HOUR_OF_DAY), startCal.get(Calendar.MINUTE))

        val endCal = DateUtils.getCalendar(trip.endTime, "yyyy-MM-dd'T'HH:mm:ssXXX")
        mEndTimeTv.text = DateUtils.convertTime(mContext, endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE))

        val serverDistance = trip.distance
        // The trip distance is shown unchanged as kilometres when metric is preferred, and
        // otherwise converted with kmToMiles, so it is treated as kilometres.
        mDistanceTv.text = if (PreferencesUtils.isUseMetric(mContext)) {
            mContext.getString(R.string.title_km_unformatted, serverDistance)
        } else {
            mContext.getString(R.string.title_miles_unformatted ,FenneraAppUtils.kmToMiles(serverDistance))
        }

        // slowTrafficTime is divided by 60 for the minutes string, and TripsUtils.round then
        // rounds it to two places.
        mSlowTrafficValueTv.text = mContext.getString(R.string.min_with_value, "${TripsUtils.round(trip.slowTrafficTime / 60, 2)}")

        // only warning points with a known (non-zero) type are counted
        val warningCount = trip.warningPoints.filter {
            it.type != 0
        }.size

        // Shows 0 when no warning point has a non-zero type.
        mWarningsValueTv.text = warningCount.toString()
    }
}

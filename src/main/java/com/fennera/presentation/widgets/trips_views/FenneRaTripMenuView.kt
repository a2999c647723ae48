/*
 * Shows a vertical list of actions for one trip inside a FrameLayout that acts as one page of a
 * pager. bind stores the trip and its positions and builds the list, and the list is built again
 * each time the window becomes visible. The adapter reports taps to onMenuItemClicked. The two
 * merge actions go to the lambda given to the two-argument constructor, and every other action
 * goes to the FenneRaTripMenuViewCallback set through provideWithBaseFenneRaViewListener.
 */
package com.fennera.presentation.widgets.trips_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennera.data.constants.Constants
import com.fennera.data.entities.TripMenu
import com.fennera.data.entities.network.Trip
import com.fennera.presentation.R
import com.fennera.presentation.adapters.trip_adapters.TripMenuListAdapter
import com.fennera.presentation.widgets.NestedRecyclerView
import kotterknife.bindView

class FenneRaTripMenuView : FrameLayout, BaseTripView, TripMenuListAdapter.TripMenuListener {

    private val mAdapter: TripMenuListAdapter

    val mRecyclerView: NestedRecyclerView by bindView(R.id.layout_trip_menu_main_container)

    override var viewPagerPosition: Int = 0

    private lateinit var mTrip: Trip

    private var mCurrentAdapterPosition: Int = 0

    private lateinit var mListener: FenneRaTripMenuViewCallback

    /**
     * Takes the trip, its adapter position and Constants.MERGE_TYPE_NEXT or MERGE_TYPE_PREVIOUS.
     * Only the two-argument constructor assigns it, so the merge items need a view built that way.
     */
    private lateinit var mMergeListener: (trip: Trip, position: Int, mergeWithNext: Int) -> Unit

    constructor(context: Context, mergeTripCallback: (trip: Trip, position: Int, mergeWithNext: Int) -> Unit) : super(context)  {
        inflate(context, R.layout.layout_trip_menu, this)
        mAdapter = TripMenuListAdapter(mutableListOf(), this)
        mRecyclerView.enableDivider()
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter

        this.mMergeListener = mergeTripCallback
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_trip_menu, this)
        mAdapter = TripMenuListAdapter(mutableListOf(), this)
        mRecyclerView.enableDivider()
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.layout_trip_menu, this)
        mAdapter = TripMenuListAdapter(mutableListOf(), this)
        mRecyclerView.enableDivider()
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
    }

    /**
     * Returning false keeps this frame from taking over gestures, so the list and its items get
     * them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Returning false leaves events this frame does not handle to its parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Visibility can change before bind runs, and this guard keeps mTrip from being read while
        // it is unset.
        if (!::mTrip.isInitialized) return;

        if (visibility == VISIBLE) {
            // Rebuilding asks hasRoundTrip again, so the round-trip item follows the listener's
            // current answer.
            updateValues()
        }
    }

    /**
     * Needs the callback from provideWithBaseFenneRaViewListener first, because updateValues
     * calls hasRoundTrip on it.
     */
    override fun bind(trip: Trip, adapterPosition: Int, viewPagerPosition: Int) {
        mTrip = trip
        mCurrentAdapterPosition = adapterPosition
        this.viewPagerPosition = viewPagerPosition
        updateValues()
    }

    override fun onTabSwitched(currentPosition: Int) {
        // Only the page that is not the current tab resets its list's parent scrolling.
        if (currentPosition != viewPagerPosition) {
            mRecyclerView.enableParentScroll(mRecyclerView)
        }
    }

    override fun onMenuItemClicked(menuItem: TripMenu, position: Int) {
        // Each item built in updateValues has its own titleResId, so the title resource identifies
        // the action, and an unknown id does nothing.
        when (menuItem.titleResId) {
            R.string.pop_up_menu_recalculate_trip -> {
                mListener.recalculateTrip(mTrip)
            }
            R.string.pop_up_menu_add_round_trip -> {
                mListener.addRoundTrip(mTrip)
            }

            R.string.pop_up_menu_auto_classify -> {
                mListener.onAddRuleClick(mTrip)
            }

            R.string.pop_up_menu_merge_trip_with_next -> {
                // The adapter position is passed so the receiver can find the neighbouring trip.
                mMergeListener.invoke(mTrip, mCurrentAdapterPosition, Constants.MERGE_TYPE_NEXT)
            }

            R.string.pop_up_menu_merge_trip_with_previous -> {
                mMergeListener.invoke(mTrip, mCurrentAdapterPosition, Constants.MERGE_TYPE_PREVIOUS)
            }

            R.string.pop_up_menu_delete_trip -> {
                mListener.deleteTrip(mTrip, mCurrentAdapterPosition)
            }
            else -> {

            }
        }
    }

    override fun provideWithBaseFenneRaViewListener(listener: BaseFenneRaTripCallback) {
        // Any other listener type throws IllegalArgumentException and leaves mListener unset.
        if (listener is FenneRaTripMenuViewCallback) {
            mListener = listener
        } else {
            throw IllegalArgumentException("$listener must be inherited by ${FenneRaTripMenuViewCallback::class.java.simpleName}")
        }
    }

    /**
     * Builds a new list on every call, so rebinding never doubles items. The base order is
     * auto-classify, merge previous, merge next, delete. With recalculation, the result is
     * [recalculate, round trip, auto-classify, previous, next, delete]. Without recalculation, the
     * round trip item lands after auto-classify.
     */
    private fun updateValues() {
        val menuItems = ArrayList<TripMenu>()

        menuItems.add(TripMenu(R.string.pop_up_menu_auto_classify, R.drawable.ic_auto_classify_trip_menu))
        menuItems.add(TripMenu(R.string.pop_up_menu_merge_trip_with_previous, R.drawable.ic_merge_with_previous_trip))
        menuItems.add(TripMenu(R.string.pop_up_menu_merge_trip_with_next, R.drawable.ic_merge_with_next_trip))
        menuItems.add(TripMenu(R.string.pop_up_menu_delete_trip, R.drawable.ic_delete))

        // Recalculation is offered only when the trip's average speed is not the fixed value 9.722222
        if (mTrip.averageSpeed != Constants.DEFAULT_RECALC_TRIP_SPEED) {
            // Index 0 puts recalculation first. This insert must run before the round-trip insert,
            // whose index 1 assumes the list as it stands at that point.
            menuItems.add(0, TripMenu(R.string.pop_up_menu_recalculate_trip, R.drawable.ic_recalculate_trip))
        }

        if (!mListener.hasRoundTrip(mTrip)) {
            menuItems.add(1, TripMenu(R.string.pop_up_menu_add_round_trip, R.drawable.ic_add_round_trip))
        }

        mAdapter.setData(menuItems)
        mRecyclerView.enableParentScroll(mRecyclerView)
    }

    /**
     * Receives the actions from this menu. Its hasRoundTrip answer also decides whether the add
     * round trip item appears.
     */
    interface FenneRaTripMenuViewCallback : BaseFenneRaTripCallback {
        fun recalculateTrip(currentTrip: Trip)
        fun onAddRuleClick(trip: Trip)
        fun deleteTrip(trip: Trip, position: Int)
        fun addRoundTrip(currentTrip: Trip)
        fun saveLocation(locationType: String, addressName: String, address: String, trip: Trip)
        fun updateLocation(locationType: String, addressName: String, trip: Trip)
        fun hasRoundTrip(trip: Trip): Boolean
    }
}

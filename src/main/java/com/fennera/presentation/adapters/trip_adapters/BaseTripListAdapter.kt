/*
 * Base RecyclerView adapter for trip cards, with subclasses supplying the holder type, layout and
 * adapter type. It keeps a snapshot list of trips taken from the trips provider, binds each row
 * with its matching purpose, the vehicles and the cached locations, and then calls a subclass
 * hook. Holder actions come back through TripViewHolderListener: reclassifying first removes the
 * trip from the provider, then either hands the updated trip to the view callback or, when
 * offline, puts it back. onDataChanged turns provider metadata into row-level or full
 * notifications.
 */
package com.fennera.presentation.adapters.trip_adapters

import android.content.Context
import android.location.Location
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.MapView
import com.fennera.data.constants.Constants
import com.fennera.data.entities.app.TripsProviderMeta
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.User
import com.fennera.data.providers.VehiclesProvider
import com.fennera.data.providers.trips.TripsProvider
import com.fennera.data.utils.PreferencesUtils
import com.fennera.domain.interactors.TripsUtils
import com.fennera.presentation.R
import com.fennera.presentation.widgets.trips_views.BaseFenneRaTripCallback
import com.fennera.utilities.ConnectivityUtils
import com.fennera.utilities.StringUtils
import com.fennera.utilities.kotlin_extensions.dpToPx
import com.fennera.utilities.kotlin_extensions.inflate
import com.fennera.utilities.kotlin_extensions.safeLet
import com.fennera.utilities.kotlin_extensions.safeWith

abstract class BaseTripListAdapter<T : BaseTripViewHolder>(protected var mContext: Context, protected var mUser: User?,
                                                           protected var mTripsProvider: TripsProvider?,
                                                           protected var mVehiclesProvider: VehiclesProvider?,
                                                           protected var mPurposes: List<Purpose>?, viewCallback: BaseFenneRaTripCallback)
    : RecyclerView.Adapter<T>(), TripViewHolderListener {
    companion object {
        const val TRIP_DATE_INPUT_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val TRIP_DATE_OUTPUT_PATTERN: String = "EEE MMM dd"
    }

    /**
     * Purpose ids stay 0 until definePurposeIds finds purposes named "Personal" or "Business",
     * matched case-insensitively.
     */
    @JvmField
    protected var mBusinessPurposeId: Long = 0
    @JvmField
    protected var mPersonalPurposeId: Long = 0
    protected val TAG: String = javaClass.simpleName
    var mViewCallback: BaseFenneRaTripCallback
        protected set
    @JvmField
    protected var mCachedLocations: List<Location> = emptyList()
    @JvmField
    var mMapViews: HashSet<MapView>? = hashSetOf()

    /**
     * Item count recorded after the last notification; onDataChanged treats 0 or less as a reason
     * for a full refresh.
     */
    @JvmField
    protected var mDataSize: Int = mTripsProvider?.get()?.data1?.size ?: 0
    @JvmField
    protected var mTripCardElevation: Int = mContext.dpToPx(4)

    /**
     * Snapshot of the trips that rows are bound from; only onDataChanged replaces it.
     */
    @JvmField
    protected var mTrips: List<Trip> = mTripsProvider?.get()?.data1 ?: emptyList()

    init {
        mViewCallback = viewCallback

        // When no purposes are given here, both purpose ids stay 0 until setPurposes is called.
        mPurposes?.let {
            definePurposeIds(it)
        }
    }

    override fun getItemCount(): Int = mTrips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        // The !! throws a NullPointerException if inflate returns null.
        val holder = getViewHolder(parent.inflate(getLayoutView())!!)

        mMapViews?.add(holder.mMapView)

        return holder
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        getTrip(position).safeLet(mPurposes, { trip, purposes ->
            val tripPurpose = purposes.find { it.id == trip.purposeId }

            holder.bind(trip, position, tripPurpose, mVehiclesProvider?.get(), mCachedLocations)

            onBindTripViewHolder(holder, trip, tripPurpose, position)
        })
    }

    override fun onViewAttachedToWindow(holder: T) {
        super.onViewAttachedToWindow(holder)

        holder.setAttached(true)
    }

    override fun onViewDetachedFromWindow(holder: T) {
        super.onViewDetachedFromWindow(holder)

        holder.setAttached(false)
    }

    protected abstract fun getViewHolder(view: View): T

    protected abstract fun onBindTripViewHolder(viewHolder: T, trip: Trip, tripPurpose: Purpose?, position: Int)

    protected abstract fun getLayoutView(): Int

    abstract fun getAdapterType(): String

    override fun getTripExpenseText(trip: Trip, tripPurpose: Purpose?): String {
        // Falls back to an empty string when the safeLet call yields null.
        return mUser.safeLet(mContext, { user, context ->
            val currencySymbol = StringUtils.getCurrencySymbol(user.settings.currency)

            context.getString(getExpenseTitle(tripPurpose), currencySymbol,
                    StringUtils.moneyFormat(getExpenses(trip, tripPurpose)))
        }) ?: ""
    }

    /**
     * Type and name are matched case-sensitively here. Personal purposes named Moving, Commute,
     * Medical or Charity get the deduction title, and other personal names get the potential
     * title. Business gets the deduction title, other types get the undefined title, and a null
     * purpose gets the potential title.
     */
    private fun getExpenseTitle(tripPurpose: Purpose?): Int {
        return tripPurpose.safeWith {
            when(type) {
                "personal" -> {
                    when(name){
                        "Personal" -> R.string.potential_value
                        "Moving" -> R.string.deduction_value
                        "Commute" -> R.string.deduction_value
                        "Medical" -> R.string.deduction_value
                        "Charity" -> R.string.deduction_value
                        else -> R.string.potential_value
                    }
                }
                "business" -> R.string.deduction_value
                else -> R.string.undefined_value
            }
        } ?: R.string.potential_value
    }

    private fun getExpenses(trip: Trip, tripPurpose: Purpose?): Double {
        // Distance is converted to miles unless the metric system is used
        val tripDistance = if (PreferencesUtils.isUseMetric(mContext))
            trip.distance
        else
            trip.distance * Constants.CONVERT_TO_MILES_VALUE
        // Business trips show their stored expense. Other types and a null purpose are recomputed,
        // e.g. metric on, distance 10, rate 0.5, toll 2, parking 1 gives 10*0.5+2+1 = 8.
        return tripPurpose.safeWith {
            if (type.equals("personal", true))
                tripDistance * getRateForPurpose(tripPurpose) + trip.tollExpense + trip.parkingExpense
            else if (type.equals("business", true))
                trip.expense
            else
                tripDistance * getRateForPurpose(tripPurpose) + trip.tollExpense + trip.parkingExpense
        } ?: (tripDistance * getRateForPurpose(tripPurpose) + trip.tollExpense + trip.parkingExpense)
    }

    private fun getRateForPurpose(tripPurpose: Purpose?): Double {
        return TripsUtils.getRateForPurpose(mUser, mPurposes, tripPurpose)
    }

    override fun setTripTypeUnClassify(position: Int) {
        // Unclassified trips use purpose id 0.
        reclassifyTrip(position, 0, "unclassified")
    }

    open fun setTripTypeBusiness(position: Int) {
        reclassifyTrip(position, mBusinessPurposeId, "business")
    }

    open fun setTripTypePersonal(position: Int) {
        reclassifyTrip(position, mPersonalPurposeId, "personal")
    }

    override fun mergeTrip(currentTrip: Trip, position: Int, mergeType: Int) {
        // MERGE_TYPE_PREVIOUS pairs with the row below (position+1) and MERGE_TYPE_NEXT with the
        // row above (position-1). At the list edges no neighbour is chosen, so nothing is sent;
        // for example, position 0 with MERGE_TYPE_NEXT does nothing.
        val nextTrip: Trip? = if (mergeType == Constants.MERGE_TYPE_PREVIOUS && (position < itemCount - 1))
            getTrip(position + 1)
        else if (mergeType == Constants.MERGE_TYPE_NEXT && position > 0)
            getTrip(position - 1)
        else
            null

        nextTrip?.let {
            mViewCallback.mergeTrips(currentTrip, nextTrip, mergeType)
        }
    }

    private fun reclassifyTrip(position: Int, purposeId: Long, purposeType: String) {
        // Out-of-range positions are ignored, so getTrip never sees a negative index from here.
        if (position < 0 || position > itemCount - 1) return

        getTrip(position).safeLet(mTripsProvider, mContext, { trip, tripsProvider, context ->
            tripsProvider.removeTrip(position)

            if (ConnectivityUtils.checkInternetConnection(mContext)) {
                val businessRate = TripsUtils.getBusinessRateValue(mPurposes)
                trip.purposeId = purposeId
                trip.tripType = purposeType
                // Reset autoclassify indicator
                trip.isAutoclassify = false
                // Reset expenses
                trip.expense = trip.distance * businessRate + trip.tollExpense + trip.parkingExpense

                // The updated trip goes to the callback first, and only then is a review
                // requested.
                mViewCallback.reclassifyTrip(trip)

                mViewCallback.requestReview()
            } else {
                mTripsProvider?.replaceOrAddTrip(trip)

                val networkConnectionError = context.getString(R.string.check_network_connection)
                mViewCallback.showErrorMessage(networkConnectionError)
            }
        })
    }

    /**
     * If several purposes match a name, the last one wins. If none match, the earlier ids are
     * kept.
     */
    private fun definePurposeIds(purposes: List<Purpose>) {
        for (purpose in purposes) {
            if (purpose.name.equals("Personal", true))
                mPersonalPurposeId = purpose.id
            else if (purpose.name.equals("Business", true))
                mBusinessPurposeId = purpose.id
        }
    }

    /**
     * Drops the map views, provider, purposes and user references. Bind and expense calls made
     * afterwards get nulls for these.
     */
    open fun destroy() {
        mMapViews?.clear()
        mMapViews = null

        mTripsProvider = null
        mPurposes = null
        mUser = null
    }

    open fun onDataChanged(trips: List<Trip>, meta: TripsProviderMeta) {
        Log.d(TAG, "onDataChanged -> meta: $meta")
        mTrips = trips

        // A full refresh is used when nothing was counted before, when the action is NONE, or when
        // the action is unknown.
        if (mDataSize <= 0 || meta.tripsAction == TripsProviderMeta.NONE) {
            notifyDataSetChanged()
        } else if (meta.tripsAction == TripsProviderMeta.ADD) {
            // Each non-negative index is notified on its own, e.g. ADD with indexes [0, -1] only
            // calls notifyItemInserted(0). Null indexes fall back to a full refresh.
            meta.indexes?.let {
                for (i in it) {
                    if (i >= 0) {
                        notifyItemInserted(i)
                    }
                }
            } ?: notifyDataSetChanged()
        } else if (meta.tripsAction == TripsProviderMeta.REMOVE) {
            meta.indexes?.let {
                for (i in it) {
                    if (i >= 0) notifyItemRemoved(i)
                }
            } ?: notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }

        // Kept for the next call, so the first non-empty load always takes the full-refresh path.
        mDataSize = itemCount
    }

    open fun setPurposes(purposes: List<Purpose>) {
        mPurposes = purposes
        // The ids are resolved again so that a new purpose list replaces the old ids.
        definePurposeIds(purposes)
        notifyDataSetChanged()
    }

    open fun setUser(user: User) {
        this.mUser = user
        notifyDataSetChanged()
    }

    /**
     * Positions at or past the end give null, which lets mergeTrip and onBindViewHolder skip
     * missing rows.
     */
    open fun getTrip(position: Int): Trip? = if (position < mTrips.size) mTrips[position] else null

    open fun provideCachedLocations(cachedLocations: List<Location>) {
        mCachedLocations = cachedLocations
        // A full refresh is used because every bound row gets the locations.
        notifyDataSetChanged()
    }
}

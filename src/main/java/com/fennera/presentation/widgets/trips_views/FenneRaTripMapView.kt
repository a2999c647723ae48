/*
 * Shows a trip's route on a non-interactive Google map inside a list or pager item. Each
 * constructor inflates the layout and starts the MapView by hand, and getMapAsync later calls
 * onMapReady, which sets up the map and draws the trip held in mTrip; bind redraws when the map
 * already exists. Drawing stores the camera move returned by TripHelper in an AtomicReference and
 * posts it on a Handler 2 seconds later, and rebinding, pausing or redrawing cancels a pending
 * move. bind and provideWithBaseFenneRaViewListener must both run before the map is ready, because
 * onMapReady and map clicks read the lateinit mTrip and mListener.
 */
package com.fennera.presentation.widgets.trips_views

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.fennera.data.entities.network.Trip
import com.fennera.presentation.R
import com.fennera.presentation.utils.TripHelper
import com.fennera.utilities.kotlin_extensions.safeLet
import kotterknife.bindView
import java.util.concurrent.atomic.AtomicReference

/**
 * Class representing FenneRaTripView with MapView as component for displaying
 * current Trip route
 */
class FenneRaTripMapView : ConstraintLayout, OnMapReadyCallback, BaseTripView {

    override var viewPagerPosition = 0

    internal val mMapView: MapView by bindView(R.id.item_trip_list_map_view)
    @JvmField
    var mGoogleMap: GoogleMap? = null

    private val mCameraUpdateRef = AtomicReference<CameraUpdate>()
    /**
     * Created on the constructing thread's looper, so the delayed camera move runs on that thread.
     */
    private val mHandler: Handler = Handler()
    private var mRunnable: Runnable? = null

    /**
     * Set by provideWithBaseFenneRaViewListener; the map click listener needs it.
     */
    private lateinit var mListener: FenneRaTripViewCallback
    private lateinit var mTrip: Trip
    private var mCurrentPosition: Int = 0
    /**
     * Read only in onMapReady, so cached locations are drawn only when the map first becomes
     * ready, not on later bind calls.
     */
    private var mCachedLocations: List<Location>? = null

    constructor(context: Context?) : super(context) {
        View.inflate(this.context, R.layout.layout_map_view, this)
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        mMapView.apply {
            // The MapView is not tied to a host lifecycle here, so onCreate and onResume are
            // called directly. getMapAsync then calls onMapReady once the map is available.
            onCreate(null)
            onResume()
            getMapAsync(this@FenneRaTripMapView)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(this.context, R.layout.layout_map_view, this)
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        mMapView.apply {
            onCreate(null)
            onResume()
            getMapAsync(this@FenneRaTripMapView)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        View.inflate(this.context, R.layout.layout_map_view, this)
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        mMapView.apply {
            onCreate(null)
            onResume()
            getMapAsync(this@FenneRaTripMapView)
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        MapsInitializer.initialize(context)

        mGoogleMap = googleMap

        googleMap?.apply {
            // Gestures are turned off below, so a tap counts as a click on the whole preview and
            // is forwarded with the trip bound at that moment.
            setOnMapClickListener { mListener.onTripMapClick(mTrip) }

            uiSettings.apply {
                isAllGesturesEnabled = false
                isMapToolbarEnabled = false
            }

            mapType = GoogleMap.MAP_TYPE_NORMAL
        }

        // Reads mTrip, which throws if bind has not run yet.
        setupGoogleMap(mTrip, mCachedLocations)
    }

    override fun bind(trip: Trip, adapterPosition: Int, viewPagerPosition: Int) {
        this.viewPagerPosition = viewPagerPosition
        this.mCurrentPosition = adapterPosition

        // Clearing the stored update and cancelling the runnable first keeps the previous trip's
        // camera move from firing on the new trip's map.
        mCameraUpdateRef.set(null)

        removeHandlerCallbacks()

        // If the map is not ready yet this does nothing, and onMapReady draws later. mTrip is
        // assigned afterwards, and onMapReady and map clicks use that value.
        setupGoogleMap(trip)

        mTrip = trip
    }

    override fun provideWithBaseFenneRaViewListener(listener: BaseFenneRaTripCallback) {
        // The subinterface is required because map clicks call onTripMapClick.
        if (listener is FenneRaTripViewCallback) {
            mListener = listener
        } else {
            throw IllegalArgumentException("$listener must be inherited by " +
                    FenneRaTripViewCallback::class.java.simpleName)
        }
    }

    fun provideCachedLocations(cachedLocation: List<Location>?) {
        mCachedLocations = cachedLocation
    }

    fun setAttached(attached: Boolean) {
        mMapView.apply {
            if (attached) {
                onResume()
            } else {
                onPause()
                // Cancels a pending camera move so it does not run on a paused map.
                removeHandlerCallbacks()
            }
        }
    }

    fun freeUpResources() {
        mGoogleMap?.clear()
        // bind does not restore the map type; only onMapReady sets MAP_TYPE_NORMAL.
        mGoogleMap?.mapType = GoogleMap.MAP_TYPE_NONE
    }

    private fun setupGoogleMap(trip: Trip, cachedLocation: List<Location>? = null) {
        mGoogleMap?.let {
            it.clear()

            val cameraUpdate = TripHelper.setTripMap(context, it, trip)
            mCameraUpdateRef.set(cameraUpdate)

            addCameraUpdateHandler()
        }

        // Runs only when both the map and the location list are non-null. Each location whose time
        // is not after the trip's createdAtTimestamp gets a 25 m circle. For example, with
        // createdAtTimestamp 1500, locations at times 1000 and 1500 are drawn and one at 2000 is
        // skipped.
        safeLet(mGoogleMap, cachedLocation, trip) { map, locationList, safeTrip ->
            locationList.forEach {
                if (safeTrip.createdAtTimestamp >= it.time) {
                    map.addCircle(CircleOptions()
                            .center(LatLng(it.latitude, it.longitude))
                            .radius(25.0)
                            .strokeColor(Color.GREEN)
                            .fillColor(Color.GRAY))
                }
            }
        }
    }

    private fun removeHandlerCallbacks() {
        // Setting mRunnable to null makes repeated calls do nothing.
        mRunnable?.let {
            mHandler.removeCallbacks(it)
            mRunnable = null
        }
    }

    /**
     * Moves the camera after a delay of 2 seconds, cancelling any pending camera update
     */
    private fun addCameraUpdateHandler() {
        removeHandlerCallbacks()

        mRunnable = Runnable {
            // The update is read when the runnable fires, not when it is posted, and a null
            // reference skips the move.
            safeLet(mGoogleMap,
                    mCameraUpdateRef.get()) { map: GoogleMap, cameraUpdate: CameraUpdate ->
                map.moveCamera(cameraUpdate)
            }
        }.also {
            mHandler.postDelayed(it, 2000)
        }
    }

    interface FenneRaTripViewCallback : BaseFenneRaTripCallback {

        /**
         * Callback for listening if FenneRaView has been clicked
         */
        fun onTripMapClick(trip: Trip)

    }
}

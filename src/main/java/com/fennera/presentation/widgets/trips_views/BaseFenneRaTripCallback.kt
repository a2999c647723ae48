package com.fennera.presentation.widgets.trips_views

import android.view.View
import com.fennera.data.entities.network.Trip

/**
 * General interface for getting callback from FenneRaTripView
 */
interface BaseFenneRaTripCallback {

    /**
     * Callback for reclassifying trip
     */
    fun reclassifyTrip(trip: Trip)

    /**
     * Callback for merging trips.
     * currentTrip - trip which will be merged, mergeTrip - trip which will be used as basis
     * for merging, mergeType - describes how the trips are merged
     */
    fun mergeTrips(currentTrip: Trip, mergeTrip: Trip, mergeType: Int)

    /**
     * Callback for handling updating Trip
     */
    fun updateTrip(trip: Trip)

    /**
     * Callback for handling more button click
     */
    fun onMoreClick(trip: Trip)

    /**
     * Callback for adding new location to trip
     */
    fun onAddLocation(trip: Trip, address: String, addressName: String, locationType: String)

    /**
     * Callback for showing error dialog
     */
    fun showErrorMessage(error: String)

    /**
     * Callback for showing application keyboard after switching to EditText view
     */
    fun showKeyboard(view: View)

    /**
     * Hides application keyboard displayed on the screen
     */
    fun hideKeyboard()

    /**
     * Callback for requesting review
     */
    fun requestReview()
}

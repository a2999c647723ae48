/*
 * Every trip-list tab shares these calls. Actions expose the trip and vehicle providers, load
 * trips by filter, page or refresh, edit, delete, merge, round-trip or recalculate one trip,
 * manage locations and check three features. View receives trip lists with provider meta, the
 * user, purposes, single-trip updates, and an allowed or denied callback pair for each checked
 * feature.
 */
package com.fennera.presentation.contracts.fragment

import android.location.Location
import com.fennera.data.entities.app.TripsProviderMeta
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.User
import com.fennera.data.providers.VehiclesProvider
import com.fennera.data.providers.trips.TripsProvider
import com.fennera.presentation.contracts.BaseViewContract

/**
 * Shared contract of the trip-list tabs; each tab's contract extends View and Actions.
 */
interface MainTripsFragmentContract {

    interface View : BaseViewContract.View {
        /**
         * Each list comes together with a nullable TripsProviderMeta.
         */
        fun onTripsListChanged(tripList: MutableList<Trip>?, meta: TripsProviderMeta?)
        fun getTripsFail()
        fun hideRefreshProgress()
        fun setUser(user: User?)
        fun setPurposes(purposes: MutableList<Purpose>?)
        fun updateRecyclerValues(trip: Trip?)
        /**
         * The more and add-rule checks in Actions each have a pair here: the allowed callback
         * carries the trip and the denied one carries nothing.
         */
        fun onMoreFeatureAllowed(trip: Trip?)
        fun onMoreFeatureDenied()
        fun onAddRuleFeatureAllowed(trip: Trip?)
        fun onAddRuleFeatureDenied()
        /**
         * The round-trip check follows the same pattern, and onRoundTripCreated delivers the
         * created trip separately.
         */
        fun onAddRoundTripFeatureAllowed(trip: Trip?)
        fun onAddRoundTripFeatureIsNotAllowed()
        fun onRoundTripCreated(trip: Trip?)
        /**
         * Carries the same trip, name, address and location type that checkIsNewLocation takes,
         * plus the Boolean saying whether the location is new.
         */
        fun onAddNewLocation(trip: Trip?, location: String?, address: String?, locationType: String?, isNewLocation: Boolean)
        fun showRecalculateTripResultDialog(trip: Trip?)
        fun onCachedLocationsReceived(cachedLocations: MutableList<Location>?)
    }

    interface Actions : BaseViewContract.Actions {
        /**
         * Both providers are returned as nullable types, so Kotlin callers must handle null before
         * use.
         */
        fun getTripsProvider(): TripsProvider?
        fun getTripsFromProvider(): List<Trip>?
        fun onViewCreated()
        fun checkIsMoreFeatureAllowed(trip: Trip?)
        fun checkIsAddRuleFeatureAllowed(trip: Trip?)
        fun checkIfAddRoundTripFeatureAllowed(tripToAddRound: Trip?)
        fun getUser()
        fun getPurpose()
        /**
         * Paging and refresh take isAutoClassify and a type string. A new filter takes a direction
         * string and a flag for refreshing the shown results.
         */
        fun getTripsByNewFilter(refreshResultsInList: Boolean, filterDirection: String?)
        fun getTripsNextPage(isAutoClassify: Boolean, type: String?, pagination: Int)
        fun refreshTrips(isAutoClassify: Boolean, type: String?)
        fun updateTrip(trip: Trip?, tripType: String?)
        fun deleteTrip(tripToDelete: Trip?)
        fun mergeTrips(firstTrip: Trip?, secondTrip: Trip?, mergeDirection: Int)
        fun createRoundTrip(tripToRound: Trip?)
        fun saveLocation(locType: String?, locName: String?, locationAddress: String?, trip: Trip?)
        fun recalculateTrip(trip: Trip?)
        fun checkIsNewLocation(trip: Trip?, selectedName: String?, selectedAddress: String?, locType: String?)
        fun updateLocation(locType: String?, selectedLocationName: String?, trip: Trip?)
        /**
         * Answers directly with a Boolean, unlike the check actions, which answer through View
         * callbacks.
         */
        fun hasRoundTrip(trip: Trip?): Boolean
        /**
         * Returns nothing; the locations come back through onCachedLocationsReceived as Android
         * Location objects.
         */
        fun getCachedLocations()
        fun getVehiclesProvider(): VehiclesProvider?
        fun getVehicles()
    }
}

/*
 * Actions drive the add-trip form: a connection check, loading purposes, vehicles and saved
 * locations, date and time entry, a route lookup between two LatLng points, expense recalculation
 * and saving. View setters mirror most of these with display values.
 */
package com.fennera.presentation.contracts.fragment

import com.google.android.gms.maps.model.LatLng
import com.fennera.data.entities.network.LocationAddress
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.contracts.BaseViewContract

interface AddTripFragmentContract {

    interface View : BaseViewContract.View {
        fun noInternetConnection()
        fun setStartTime(time: String?)
        fun setEndTime(time: String?)
        fun setDate(date: String?)
        fun setPurposeAdapter(purposes: MutableList<Purpose>?)
        fun setVehicleAdapter(vehicles: MutableList<Vehicle>?)
        fun setShortestRoute(shortestRoute: String?)
        fun setExpense(expense: Double)
        /**
         * The view exposes its current vehicle and purpose selections as Int positions that the
         * presenter can read on demand.
         */
        fun getVehicleClickItem(): Int
        fun getPurposeClickItem(): Int
        fun setLocationAddresses(locationAddresses: MutableList<LocationAddress>?)
        fun onTripCreated(trip: Trip?)
    }

    interface Actions : BaseViewContract.Actions {
        fun checkInternetConnection()
        fun onSaveTripClick(trip: Trip?)
        fun getPurposesDb()
        fun getVehicleDb()
        /**
         * Time and date arrive as raw hour, minute, year, month and day numbers; View has string
         * setters with the same names.
         */
        fun setStartTime(hour: Int, minute: Int)
        fun setEndTime(hour: Int, minute: Int)
        fun setDate(year: Int, month: Int, day: Int)
        fun getCurrentDate()
        fun setDataForPurposeSpinner(purposeList: MutableList<Purpose>?): List<String>?
        fun setDataForVehicleSpinner(vehicleList: MutableList<Vehicle>?): List<String>?
        fun getShortestRoute(startLatLon: LatLng?, endLatLon: LatLng?)
        /**
         * Only a position is passed here; the view's setExpense later takes a Double.
         */
        fun recalculateExpense(position: Int)
        /**
         * Maps one nullable distance string to another and returns it directly instead of through
         * View.
         */
        fun getDistanceString(distanceString: String?): String?
        fun getLocations()
    }
}

/*
 * Actions load purposes and vehicles, build spinner labels from them and save a rule for a trip.
 * View receives the loaded lists, a closing call with the old and new trip, and a rule-created
 * callback.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.contracts.BaseViewContract

interface AddRuleFragmentContract {

    interface View : BaseViewContract.View {
        fun setPurposes(purposesList: MutableList<Purpose>?)
        fun setVehicles(vehicleList: MutableList<Vehicle>?)
        fun closeFragment(oldTrip: Trip?, newTrip: Trip?)
        fun onRuleCreated(newTrip: Trip?)
    }

    interface Actions : BaseViewContract.Actions {
        /**
         * Vehicle and purpose arrive as Int positions rather than objects, together with the
         * return-trips flag.
         */
        fun saveRule(trip: Trip?, isReturnTrips: Boolean, vehiclePosition: Int, purposePosition: Int)
        fun getVehicleDb()
        fun getPurposesDb()
        fun setDataForPurposeSpinner(purposeList: MutableList<Purpose>?): List<String>?
        fun setDataForVehicleSpinner(vehicleList: MutableList<Vehicle>?): List<String>?
    }
}

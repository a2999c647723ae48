/*
 * Actions load purposes and update one trip. View gets a purpose list for an adapter, and
 * onTripUpdated carries no arguments.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.presentation.contracts.BaseViewContract

interface MoreOptionsFragmentContract {

    interface View : BaseViewContract.View {
        fun setPurposeAdapter(purposes: List<Purpose>?)
        fun onTripUpdated()
    }

    interface Actions : BaseViewContract.Actions {
        fun getPurposesDb()
        fun updateTrip(tripToUpdate: Trip?)
    }
}

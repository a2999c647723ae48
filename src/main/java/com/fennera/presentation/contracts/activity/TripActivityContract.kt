/*
 * Actions change a trip's purpose, given the trip, a purpose and a tab type string. View gets a
 * trip back through onTripUpdated, with all values nullable.
 */
package com.fennera.presentation.contracts.activity

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.presentation.contracts.BaseViewContract

interface TripActivityContract {

    interface View : BaseViewContract.View {
        fun onTripUpdated(trip: Trip?)
    }

    interface Actions : BaseViewContract.Actions {
        fun updateTripPurpose(trip: Trip?, purpose: Purpose?, tripsTabType: String?)
    }
}

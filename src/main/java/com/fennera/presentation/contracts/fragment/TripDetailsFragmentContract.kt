/*
 * Declares one request and its reply: getCachedLocations returns nothing, so the locations,
 * possibly null, reach the view through onCachedLocationsReceived.
 */
package com.fennera.presentation.contracts.fragment

import android.location.Location
import com.fennera.presentation.contracts.BaseViewContract

interface TripDetailsFragmentContract {

    interface View : BaseViewContract.View {
        fun onCachedLocationsReceived(locations: MutableList<Location>?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getCachedLocations()
    }
}

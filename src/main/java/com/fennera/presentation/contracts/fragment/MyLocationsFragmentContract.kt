/*
 * Actions list and remove saved locations, with removal taking a whole LocationAddress. View gets
 * the list through updateListData, and null is allowed.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.LocationAddress
import com.fennera.presentation.contracts.BaseViewContract

interface MyLocationsFragmentContract {

    interface View : BaseViewContract.View {
        fun updateListData(locations: MutableList<LocationAddress>?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getLocations()
        fun removeLocation(locationAddress: LocationAddress?)
    }
}

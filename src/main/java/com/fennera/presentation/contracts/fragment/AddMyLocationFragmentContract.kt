/*
 * Actions save a nullable LocationAddress. View has one callback, onMyLocationsUpdated, which
 * carries no data.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.LocationAddress
import com.fennera.presentation.contracts.BaseViewContract

interface AddMyLocationFragmentContract {

    interface View : BaseViewContract.View {
        fun onMyLocationsUpdated()
    }

    interface Actions : BaseViewContract.Actions {
        fun saveLocation(locationAddress: LocationAddress?)
    }
}

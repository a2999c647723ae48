/*
 * Actions load vehicles through getUserVehicles or directly from the database or the server,
 * update one Vehicle, and delete one by its long id. View gets the list for its adapter.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.contracts.BaseViewContract

interface MyGarageFragmentContract {

    interface View : BaseViewContract.View {
        fun updateAdapter(vehicles: MutableList<Vehicle>?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getUserVehicles()
        fun getUserVehiclesFromDb()
        fun getUserVehiclesFromServer()
        fun updateVehicle(vehicleToUpdate: Vehicle?)
        fun deleteVehicle(vehicleId: Long)
    }
}

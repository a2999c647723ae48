/*
 * Actions save, update or look up a vehicle by id and check a car make field, with the check
 * returning a Boolean at once. View gets the created or updated vehicle, a vehicle to fill the
 * form, and an error message for createInvalidVinCodeDialog.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.contracts.BaseViewContract

interface AddVehicleFragmentContract {

    interface View : BaseViewContract.View {
        fun onVehicleCreated(vehicle: Vehicle?)
        fun onVehicleUpdated(vehicle: Vehicle?)
        fun fillUiFromData(data: Vehicle?)
        fun createInvalidVinCodeDialog(errorMessage: String?)
    }

    interface Actions : BaseViewContract.Actions {
        fun saveVehicle(vehicle: Vehicle?)
        fun updateVehicle(vehicle: Vehicle?)
        fun checkDataFromField(carMake: String?): Boolean
        fun getUserVehicleById(id: Long)
    }
}

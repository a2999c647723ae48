/*
 * Both interfaces are empty extensions of BaseViewContract's View and Actions.
 */
package com.fennera.presentation.contracts.activity

import com.fennera.presentation.contracts.BaseViewContract

interface AddVehicleActivityContract {

    interface View : BaseViewContract.View

    interface Actions : BaseViewContract.Actions
}

/*
 * Declares the calls between a work-hours view and its actions. Actions return nothing, so the
 * feature check answers through onWorkHoursFeatureAllowed or onWorkHoursFeatureDisallowed, and
 * loaded data through setUserWorkHours and setUserPurposes. updateWorkHoursEnable takes only the
 * on/off flag, while updateWorkHours sends the days together with it.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Day
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.WorkHours
import com.fennera.presentation.contracts.BaseViewContract

interface WorkHoursFragmentContract {

    interface View : BaseViewContract.View {
        fun onWorkHoursFeatureAllowed()
        fun onWorkHoursFeatureDisallowed()
        fun setUserWorkHours(workHours: WorkHours?)
        fun setHiddenViewVisible(visible: Boolean)
        fun onWorkHoursStateUpdated()
        fun setUserPurposes(purposes: MutableList<Purpose>?)
    }

    interface Actions : BaseViewContract.Actions {
        fun checkIsWorkHoursFeatureAllowed()
        fun getUserPurposes()
        fun getUserWorkHours()
        fun updateWorkHoursEnable(isEnabled: Boolean)
        fun updateWorkHours(days: MutableList<Day>?, isEnabled: Boolean)
    }
}

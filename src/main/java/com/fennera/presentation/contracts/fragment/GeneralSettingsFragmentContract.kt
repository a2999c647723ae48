/*
 * Actions load the user's Settings and switch the weekly report, monthly report and battery saver
 * settings one Boolean at a time. View shows the Settings and a report alert.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Settings
import com.fennera.presentation.contracts.BaseViewContract

interface GeneralSettingsFragmentContract {

    interface View : BaseViewContract.View {
        fun setSettings(settings: Settings?)
        fun showCreateReportAlert()
    }

    interface Actions : BaseViewContract.Actions {
        fun getUserSettings()
        fun updateWeeklyReportSettings(isEnable: Boolean)
        fun updateMonthlyReportSettings(isEnable: Boolean)
        fun updateBatterySaverSettings(isEnable: Boolean)
    }
}

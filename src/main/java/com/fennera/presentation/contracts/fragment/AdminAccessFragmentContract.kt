/*
 * Actions check whether the admin access feature is allowed, load Settings and change three
 * things: second-user access with an email, trips for the user, and the second user's email. View
 * gets allowed or disallowed, the Settings to show, and disableAccess.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Settings
import com.fennera.presentation.contracts.BaseViewContract

interface AdminAccessFragmentContract {

    interface View : BaseViewContract.View {
        fun onAdminAccessFeatureAllowed()
        fun onAdminAccessFeatureDisallowed()
        fun updateView(settings: Settings?)
        fun disableAccess()
    }

    interface Actions : BaseViewContract.Actions {
        fun checkIsAdminAccessFeatureAllowed()
        fun getSettings()
        fun changeAllowSecondUser(isAllowAccess: Boolean, email: String?)
        fun changeTripsForUser(tripsForUser: Boolean)
        fun changeSecondUserEmail(email: String?)
    }
}

/*
 * Declares the calls between a profile view and its actions. getUserInfo returns nothing, so a
 * user reaches the view only through updateUserView, possibly as null. updateProfileData takes
 * every field at once, whatever its updateType.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.User
import com.fennera.presentation.contracts.BaseViewContract

interface ProfileFragmentContract {

    interface View : BaseViewContract.View {
        fun onUserProfileUpdated()
        fun updateUserView(user: User?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getUserInfo()
        fun updateProfileData(updateType: Int, userFullName: String?, userEmail: String?, currentPassword: String?, newPassword: String?, confirmPassword: String?)
        fun onForgotPasswordClick(userEmail: String?)
    }
}

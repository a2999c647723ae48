/*
 * Actions take an email and password on click. View gets field errors, a logged-in user id, or a
 * legacy user detected with an email and password.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.presentation.contracts.BaseViewContract

interface LoginFragmentContract {

    interface View : BaseViewContract.View {
        fun setInvalidEmailError(errorMsg: String?)
        fun setEmptyPasswordError(errorMsg: String?)
        fun onUserLoggedIn(userId: Long)
        fun onLegacyUserDetected(email: String?, password: String?)
    }

    interface Actions : BaseViewContract.Actions {
        fun onLoginClick(email: String?, password: String?)
    }
}

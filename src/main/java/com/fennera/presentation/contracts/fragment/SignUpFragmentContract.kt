/*
 * Declares the sign-up calls: onSignUpClick takes the email and password as entered, possibly
 * null, and the view hears back per-field errors or a user id.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.presentation.contracts.BaseViewContract

interface SignUpFragmentContract {

    interface View : BaseViewContract.View {
        fun setInvalidEmailError(message: String?)
        fun setInvalidPasswordError(message: String?)
        fun onUserSignedUp(userId: Long)
    }

    interface Actions : BaseViewContract.Actions {
        fun onSignUpClick(email: String?, password: String?)
    }
}

/*
 * Actions take an email on click, and View gets an invalid-email message or onPasswordReset.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.presentation.contracts.BaseViewContract

interface ForgotPasswordFragmentContract {

    interface View : BaseViewContract.View {
        fun setInvalidEmailError(errorMsg: String?)
        fun onPasswordReset()
    }

    interface Actions : BaseViewContract.Actions {
        fun onForgotPasswordClick(email: String?)
    }
}

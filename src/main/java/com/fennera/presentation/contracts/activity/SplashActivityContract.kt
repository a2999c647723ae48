/*
 * Actions hold two checks, app version and user. View holds the outcomes: a valid or invalid
 * version, and a start of the auth or main screen.
 */
package com.fennera.presentation.contracts.activity

import com.fennera.presentation.contracts.BaseViewContract

interface SplashActivityContract {

    interface View : BaseViewContract.View {
        fun startAuthActivity()
        fun startMainActivity()
        fun validAppVersion()
        fun invalidAppVersion()
    }

    interface Actions : BaseViewContract.Actions {
        fun checkAppVersion()
        fun checkUser()
    }
}

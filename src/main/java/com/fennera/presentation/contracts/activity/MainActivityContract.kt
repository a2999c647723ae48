/*
 * Extends the base contract with one view callback for back presses and two presenter actions, one
 * of which takes a nullable billing Purchase.
 */
package com.fennera.presentation.contracts.activity

import com.android.billingclient.api.Purchase
import com.fennera.presentation.contracts.BaseViewContract

interface MainActivityContract {

    interface View : BaseViewContract.View {
        fun onBackPress()
    }

    interface Actions : BaseViewContract.Actions {
        fun generateTestTrip()
        fun updateUserSubscription(purchase: Purchase?)
    }
}

/*
 * Actions ask for the trip detection state and the user's subscription. View receives the state as
 * an Int and the subscription inside a nullable User.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.User
import com.fennera.presentation.contracts.BaseViewContract

interface NavigationFragmentContract {

    interface View : BaseViewContract.View {
        fun setTripDetectionState(tripRecordingStatus: Int)
        fun onUserSubscriptionReceived(user: User?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getTripDetectionState()
        fun getUserSubscription()
    }
}

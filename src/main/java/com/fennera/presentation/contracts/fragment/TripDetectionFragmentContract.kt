/*
 * Declares one request and its reply: getTripDetectionState returns nothing, and the state reaches
 * the view as an Int through setTripDetectionState.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.presentation.contracts.BaseViewContract

interface TripDetectionFragmentContract {

    interface View : BaseViewContract.View {
        fun setTripDetectionState(state: Int)
    }

    interface Actions : BaseViewContract.Actions {
        fun getTripDetectionState()
    }
}

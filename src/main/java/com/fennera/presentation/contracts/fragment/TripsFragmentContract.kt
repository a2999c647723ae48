/*
 * Declares the calls between a trips summary view and its actions. Only hasCurrentSummary returns
 * a value, at once; getSummary and getCurrentSummary answer through updateTripsStats, which takes
 * the summary together with a currency symbol.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Summary
import com.fennera.presentation.contracts.BaseViewContract

interface TripsFragmentContract {

    interface View : BaseViewContract.View {
        fun updateTripsStats(summary: Summary?, currencySymbol: String?)
        fun onAutoclassifyFeatureDisallowed()
    }

    interface Actions : BaseViewContract.Actions {
        fun hasCurrentSummary(): Boolean
        fun getSummary()
        fun getCurrentSummary()
        fun checkIsAutoclassifyFeatureAllowed()
    }
}

/*
 * Declares the calls between a rates settings view and its actions. Each getter action returns
 * nothing, and its answer reaches the view through the matching setter. updateCustomBusinessRate
 * takes the rate as a String, not a number.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Country
import com.fennera.presentation.contracts.BaseViewContract

interface RatesSettingsFragmentContract {

    interface View : BaseViewContract.View {
        fun setCurrencySymbol(currencySymbol: String?)
        fun setCountryRates(country: Country?)
        fun setCustomBusinessRate(rateFormat: String?, rateMeasures: String?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getCurrencySymbol()
        fun getCountryRates()
        fun getCountryRatesFromCache()
        fun getCustomBusinessRate()
        fun updateCustomBusinessRate(rate: String?)
    }
}

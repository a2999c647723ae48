/*
 * Adds no methods to the base view and actions contracts.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.presentation.contracts.BaseViewContract

interface SettingsFragmentContract {

    interface View : BaseViewContract.View

    interface Actions : BaseViewContract.Actions
}

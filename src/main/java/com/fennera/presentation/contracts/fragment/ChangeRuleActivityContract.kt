/*
 * Declares how the rule-editing screen and its presenter talk: Actions holds the requests the
 * screen sends (delete, load purposes, change check, update), and View holds the results sent
 * back.
 */
package com.fennera.presentation.contracts.fragment

import com.google.android.gms.maps.model.LatLng
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Rule
import com.fennera.presentation.contracts.BaseViewContract

interface ChangeRuleActivityContract {

    interface View : BaseViewContract.View {
        fun onRuleDeleted()
        fun setPurposes(purposes: MutableList<out Purpose>)
        fun onRuleUpdated(rule: Rule)
    }

    interface Actions : BaseViewContract.Actions {
        fun deleteRule(ruleId: Int)
        fun setDataForPurposeSpinner(purposes: List<Purpose>): List<String?>
        /**
         * Either point may be null.
         */
        fun isDataChanged(rule: Rule, selectedPurposeName: String, pointALatLng: LatLng?, pointBLatLng: LatLng?): Boolean
        fun getPurposes()
        fun updateUserRule(rule: Rule, purposeName: String)
    }
}

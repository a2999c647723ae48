/*
 * Declares the calls between a rules list view and its actions. Actions return nothing, so each
 * result reaches the view through its callbacks, and rules are identified by Int ids in both
 * deleteRule and onRuleDeleted.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Rule
import com.fennera.presentation.contracts.BaseViewContract

interface RulesFragmentContract {

    interface View : BaseViewContract.View {
        fun onRulesFeatureDisallowed()
        fun setRules(rules: MutableList<Rule>?)
        fun hideSwipeProgress()
        fun onRuleDeleted(ruleId: Int)
        fun onRulesListChanged(rules: MutableList<Rule>?)
    }

    interface Actions : BaseViewContract.Actions {
        fun checkIsRulesFeatureAllowed()
        fun getRules()
        fun getRulesFromCache()
        fun getRulesFromServer()
        fun deleteRule(ruleId: Int)
    }
}

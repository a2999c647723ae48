/*
 * Presenter for editing a rule. It loads purposes from the interactor's cache and keeps them in
 * mPurposes. The cached list maps a spinner's purpose name back to a purpose id, both when a rule
 * is updated and when checking for unsaved edits. getPurposes must have delivered its result
 * before updateUserRule or isDataChanged runs, because both read the lateinit list. Update and
 * delete show loading, call the interactor, and hide loading in their success callbacks.
 */
package com.fennera.presentation.presenters.activity

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Rule
import com.fennera.domain.interactors.interfaces.AppDataInteractor
import com.fennera.presentation.contracts.fragment.ChangeRuleActivityContract
import com.fennera.presentation.presenters.BaseViewPresenter
import com.fennera.utilities.kotlin_extensions.safeWith

class ChangeRuleActivityPresenter(context: Context,
                                  // Interactors
                                  private val mAppDataInteractor: AppDataInteractor)
    : BaseViewPresenter<ChangeRuleActivityContract.View>(context), ChangeRuleActivityContract.Actions {

    // Cached purposes
    private lateinit var mPurposes: MutableList<Purpose>

    /////////////////////////////////// Data manipulations (public render data methods)

    override fun setDataForPurposeSpinner(purposes: List<Purpose>): List<String> {
        // Just return names list for the purposes spinner
        return purposes.map { purpose -> purpose.name }
    }

    ////////////////////////////////// User Actions

    override fun getPurposes() {
        mAppDataInteractor.getPurposesFromCache({purposes ->
            mPurposes = purposes
            // The view receives the same list instance that is cached here.
            mView?.setPurposes(mPurposes)
        }, getDefaultOnErrorAction())
    }

    override fun updateUserRule(rule: Rule, purposeName: String) {
        mView?.showLoading()
        // Lookup is by name, so if two purposes share a name, the first one in the list wins.
        val selectedPurpose = mPurposes.firstOrNull { purpose -> purpose.name == purposeName }
        // If no purpose matches, the rule keeps its previous purpose name and id and is still sent
        // for update.
        selectedPurpose.safeWith {
            rule.purposeName = purposeName
            rule.purposeId = id
        }

        mAppDataInteractor.updateRule(rule, {
            rule ->
            mView.safeWith {
                hideLoading()
                onRuleUpdated(rule)
            }
        }, {
            // On failure this only hides loading. It passes no error to the view, whereas
            // deleteRule uses the default error action.
            mView?.hideLoading()
        })
    }

    override fun deleteRule(ruleId: Int) {
        mView?.showLoading()

        mAppDataInteractor.deleteRule(ruleId, {
            mView.safeWith {
                hideLoading()
                onRuleDeleted()
            }
        }, getDefaultOnErrorAction())
    }

    ////////////////////////////////// Helpers

    override fun isDataChanged(rule: Rule, selectedPurposeName: String, pointALatLng: LatLng?, pointBLatLng: LatLng?): Boolean {
        var purposeIdChanged = false
        var latLngChanged = rule.startPointLatLng != pointALatLng || rule.endPointLatLng != pointBLatLng
        // A moved point already counts as a change, so the purpose lookup is skipped.
        if (!latLngChanged) {
            // find purpose by selected purpose name
            val selectedPurpose = mPurposes.firstOrNull { purpose -> purpose.name == selectedPurposeName }
            // A selected name missing from the cache counts as a change. For example, with
            // rule.purposeId 3, a name that maps to id 3 gives false, while an unknown name gives
            // true.
            purposeIdChanged = selectedPurpose == null || selectedPurpose.id != rule.purposeId
        }

        return latLngChanged || purposeIdChanged
    }
}

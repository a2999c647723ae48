/*
 * Declares the calls between a purposes settings view and its actions. No action returns a value,
 * so results reach the view only through setPurposes and setUser. Purposes are addressed by Long
 * ids, and updatePurposesIndexes takes the whole reordered list back rather than single positions.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.User
import com.fennera.presentation.contracts.BaseViewContract

interface PurposesSettingsFragmentContract {

    interface View : BaseViewContract.View {
        fun setPurposes(purposes: MutableList<Purpose>?)
        fun setUser(user: User?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getUser()
        fun getPurposes()
        fun getPurposesFromCache()
        fun createPurpose(title: String?, rate: String?, type: Int)
        fun deletePurpose(purposeId: Long)
        fun updatePurposeVisibility(purposeId: Long, isHidden: Boolean)
        fun updatePurposesIndexes(purposes: MutableList<Purpose>?)
        fun uploadPurposes()
    }
}

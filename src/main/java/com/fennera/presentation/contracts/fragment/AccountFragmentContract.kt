/*
 * Actions request user info through getUserInfo, and View shows a nullable User through
 * updateStatusText.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.User
import com.fennera.presentation.contracts.BaseViewContract

interface AccountFragmentContract {

    interface View : BaseViewContract.View {
        fun updateStatusText(user: User?)
    }

    interface Actions : BaseViewContract.Actions {
        fun getUserInfo()
    }
}

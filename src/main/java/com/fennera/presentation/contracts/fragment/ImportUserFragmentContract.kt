/*
 * Actions start a fetch and create an import job from an email, a password, a new password and a
 * confirmation. View gets an imported user id, a login failure or import error, password field
 * errors, and progress updates.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.presentation.contracts.BaseViewContract

interface ImportUserFragmentContract {

    interface View : BaseViewContract.View {
        fun onUserImported(userId: Long)
        fun onImportedUserLoginFail()
        fun onImportUserError()
        fun setInvalidPasswordError(errorMsg: String?)
        fun setInvalidConfirmPasswordError(errorMsg: String?)
        /**
         * updateStatus takes an Int status, and setStatusDone takes a Long animation time.
         */
        fun updateStatus(status: Int)
        fun setStatusDone(animTime: Long)
        fun showProgressError()
        fun showProgressView()
        fun updateErrorStatus(message: String?)
    }

    interface Actions : BaseViewContract.Actions {
        fun startFetchImport()
        fun createImportJob(email: String?, password: String?, newPassword: String?, confirmPassword: String?)
    }
}

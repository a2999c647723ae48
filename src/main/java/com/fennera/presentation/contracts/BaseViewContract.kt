package com.fennera.presentation.contracts

/**
 * Base of every screen contract: screens implement View, presenters implement Actions, and the
 * screen forwards its lifecycle to Actions.
 */
interface BaseViewContract {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showDialog(title: String?, message: String?)
        fun showSnackBarInfo(message: String?)
        fun showSnackBarError(message: String?)
    }

    interface Actions {
        fun <V : BaseViewContract.View> onViewAttached(view: V)
        fun <V : BaseViewContract.View> onCreate(view: V)
        fun onStart()
        fun onStop()
        fun onViewDetached()
        fun onViewDestroyed()
    }
}

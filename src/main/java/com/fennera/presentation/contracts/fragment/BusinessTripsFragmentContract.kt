/*
 * Both interfaces extend MainTripsFragmentContract's View and Actions without adding members.
 */
package com.fennera.presentation.contracts.fragment

interface BusinessTripsFragmentContract {

    interface View : MainTripsFragmentContract.View

    interface Actions : MainTripsFragmentContract.Actions
}

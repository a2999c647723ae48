/*
 * Adds nothing: both interfaces reuse MainTripsFragmentContract's View and Actions unchanged.
 */
package com.fennera.presentation.contracts.fragment

interface AutoClassifyTripsFragmentContract {

    interface View : MainTripsFragmentContract.View

    interface Actions : MainTripsFragmentContract.Actions
}

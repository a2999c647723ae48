/*
 * Gives the View and Actions of MainTripsFragmentContract, unchanged, a name of their own.
 */
package com.fennera.presentation.contracts.fragment

interface UnclassifiedTripsFragmentContract {

    interface View : MainTripsFragmentContract.View

    interface Actions : MainTripsFragmentContract.Actions
}

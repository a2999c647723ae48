package com.fennera.presentation.presenters.fragment

import android.content.Context
import com.fennera.data.providers.UserProvider
import com.fennera.data.utils.PreferencesUtils
import com.fennera.domain.interactors.interfaces.UserInteractor
import com.fennera.presentation.contracts.BaseViewContract
import com.fennera.presentation.contracts.fragment.NavigationFragmentContract
import com.fennera.presentation.presenters.BaseViewPresenter
import com.fennera.presentation.tracking.TrackerService
import com.fennera.utilities.isServiceRunning

class NavigationFragmentPresenter(appContext: Context,
                                  // Interactors
                                  private val mUserInteractor: UserInteractor,
                                  // Providers
                                  private val mUserProvider: UserProvider)
    : BaseViewPresenter<NavigationFragmentContract.View>(appContext), NavigationFragmentContract.Actions{

    /**
     * Each attach subscribes under presenterKey, and onViewDestroyed removes that same
     * subscription.
     */
    override fun <View : BaseViewContract.View> onViewAttached(view: View) {
        super.onViewAttached(view)
        // Subscribe to the user data changes via provider
        subscribeOnUserDataChange()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        //unsubscribe from the user data changes
        mUserProvider.unsubscribeFromDataChange(presenterKey)
    }

    override fun getTripDetectionState() {
        mUserInteractor.getTripDetectionState(
                {
                    state -> mView?.setTripDetectionState(state)
                }, 
                {
                    // fall back to state 1 on error
                    mView?.setTripDetectionState(1)
                })
    }

    override fun getUserSubscription() {
        // This returns the provider's current user at once without waiting for a change.
        mView?.onUserSubscriptionReceived(mUserProvider.get())
    }

    private fun subscribeOnUserDataChange() {
        // Subscribe presenter to the User data change in UserProvider. We do not need onResult & onError callback here
        mUserProvider.subscribeOnDataChange(presenterKey, {
            // Keep TrackerService in line with isTripLoggingAllowed, and check whether it is
            // running first so it is only started or stopped when its state differs.
            user ->
            if (!user.isTripLoggingAllowed) {
                // stop service if trip logging is not allowed
                if (mAppContext.isServiceRunning(TrackerService::class.java)) {
                    TrackerService.stopService(mAppContext, TAG, "subscribeOnUserDataChange")
                }
            } else {
                //start service if it's not running
                if (!mAppContext.isServiceRunning(TrackerService::class.java)) {
                    TrackerService.startService(mAppContext, TAG, "subscribeOnUserDataChange")
                }
            }
            mView?.onUserSubscriptionReceived(user)
            // The preference is written before the detection state is requested again, so the view
            // is refreshed after every user change.
            PreferencesUtils.setTripDetection(mAppContext, user.isTripLoggingAllowed)
            getTripDetectionState()
        }, null, null)
    }
}

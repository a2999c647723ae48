/*
 * Drives a rules screen by loading rule lists through the app-data interactor (from cache, from
 * the server, or by the interactor's own choice), deleting single rules and telling the view when
 * the subscription blocks the feature. Each asynchronous result reaches the view only while it is
 * still attached, so callbacks that arrive after detach are dropped. Attaching registers a change
 * listener with the rules provider under the presenter key, and destroying the view removes it, so
 * rule list changes made elsewhere also reach the view.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.util.Log;

import com.fennera.data.providers.RulesProvider;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.BaseViewContract;
import com.fennera.presentation.contracts.fragment.RulesFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class RulesFragmentPresenter extends BaseViewPresenter<RulesFragmentContract.View> implements RulesFragmentContract.Actions {

    private AppDataInteractor mAppDataInteractor;
    private UserInteractor mUserInteractor;
    private RulesProvider mRulesProvider;

    public RulesFragmentPresenter(Context context, AppDataInteractor appDataInteractor, UserInteractor userInteractor, RulesProvider rulesProvider) {
        super(context);
        this.mAppDataInteractor = appDataInteractor;
        this.mUserInteractor = userInteractor;
        this.mRulesProvider = rulesProvider;
    }

    /**
     * Runs the base attach first, then registers for rule changes; registration skips itself if
     * the provider already holds one for this presenter key, so a repeated attach adds no
     * duplicate listener.
     */
    @Override
    public <View extends BaseViewContract.View> void onViewAttached(View view) {
        super.onViewAttached(view);
        subscribeOnRulesDataChange();
    }

    /**
     * Removes the provider listener stored under this presenter's key, matching the registration
     * made on attach.
     */
    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        unSubscribeOnRulesDataChange();
    }


    /**
     * Only a false answer or a failed check tells the view the feature is disallowed; a true
     * answer makes no view call at all.
     */
    @Override
    public void checkIsRulesFeatureAllowed() {
        mUserInteractor.checkUserSubscription(subscribed -> {
            if(isViewAttached()) {
                if (!subscribed) {
                    mView.onRulesFeatureDisallowed();
                }
            }
        }, throwable -> {
            if(isViewAttached()) {
                mView.onRulesFeatureDisallowed();
            }
        });
    }

    @Override
    public void getRules() {
        mAppDataInteractor.getRules(rules -> {
            if(isViewAttached()) {
                mView.setRules(rules);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getRulesFromCache() {
        mAppDataInteractor.getRulesFromCache(rules -> {
            if(isViewAttached()) {
                mView.setRules(rules);
            }
        }, getDefaultOnErrorAction());
    }

    /**
     * Unlike the other loads, a server result also stops the swipe-to-refresh indicator.
     */
    @Override
    public void getRulesFromServer() {
        mAppDataInteractor.getRulesFromAPI(rules -> {
            if(isViewAttached()) {
                mView.setRules(rules);
                mView.hideSwipeProgress();
            }
        }, getDefaultOnErrorAction());
    }

    /**
     * Loading is shown before the request, and both callbacks hide it again while the view is
     * attached. The view is told the id was removed whatever boolean the interactor returns, since
     * that value is only logged.
     */
    @Override
    public void deleteRule(int ruleId) {
        Log.d(TAG, "deleteRule -> ruleId: " + ruleId);

        mView.showLoading();

        mAppDataInteractor.deleteRule(ruleId,
                isDeleted -> {
                    Log.d(TAG, "deleteRule -> Next: " + isDeleted);
                    if(isViewAttached()) {
                        mView.hideLoading();
                        mView.onRuleDeleted(ruleId);
                    }
                },
                throwable -> {
                    Log.d(TAG, "deleteRule -> Error: " + throwable.getMessage());
                    if(isViewAttached()) {
                        mView.hideLoading();
                        mView.showSnackBarError(throwable.getMessage());
                    }
                });
    }

    /**
     * The presenter key is checked first so the same key never registers twice; each pushed list
     * goes straight to onRulesListChanged.
     */
    private void subscribeOnRulesDataChange() {
        boolean alreadySubscribed = mRulesProvider.isSubscribed(getPresenterKey());
        if (alreadySubscribed) {
            return;
        }
        mRulesProvider.subscribeOnDataChange(getPresenterKey(), rules -> mView.onRulesListChanged(rules), null, null);
    }


    private void unSubscribeOnRulesDataChange() {
        mRulesProvider.unsubscribeFromDataChange(getPresenterKey());
    }

}

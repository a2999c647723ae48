/*
 * Base class for the screen presenters. It holds the screen's view from attach or create until
 * detach or destroy. Callbacks check isViewAttached before using the view, so results that arrive
 * after the screen is gone are dropped.
 */
package com.fennera.presentation.presenters;

import android.content.Context;

import com.fennera.presentation.contracts.BaseViewContract;

public abstract class BaseViewPresenter<V extends BaseViewContract.View> implements BaseViewContract.Actions {
    protected V mView;
    protected final String TAG = getClass().getSimpleName();
    protected Context mAppContext;

    public BaseViewPresenter(Context context) {
        // Only the application context is kept, so the presenter never holds on to the activity
        // that was passed in.
        mAppContext = context.getApplicationContext();
    }

    @Override
    public <View extends BaseViewContract.View> void onViewAttached(View view) {
        mView = (V) view;
    }

    @Override
    public <View extends BaseViewContract.View> void onCreate(View view) {
        mView = (V) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onViewDetached() {
        mView = null;
    }

    @Override
    public void onViewDestroyed() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public com.fennera.data.actions.Error getDefaultOnErrorAction() {

        // The returned action hides loading and shows the throwable's message, but only while a
        // view is attached.
        return throwable -> {

            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        };
    }

    protected String getPresenterKey() {
        // The subclass's simple name is followed by the identity hash, so two instances of the
        // same presenter get different keys.
        return TAG + hashCode();
    }
}

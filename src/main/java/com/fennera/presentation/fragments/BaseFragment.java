/*
 * Base fragment that binds an Actions object of type A and passes lifecycle callbacks to it. It
 * also sends loading, dialog, snackbar and toolbar requests to the host activity. A subclass's
 * inject() fills mActions during onAttach. After that, attach, create, start, stop, detach and
 * destroy are each passed on while mActions is set, and onDestroy drops the reference. The toolbar
 * helpers act only when the host is a BaseToolbarActivity and otherwise do nothing.
 */
package com.fennera.presentation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.fennera.presentation.activities.BaseActivity;
import com.fennera.presentation.activities.BaseToolbarActivity;
import com.fennera.presentation.contracts.BaseViewContract;

import javax.inject.Inject;

public abstract class BaseFragment<A extends BaseViewContract.Actions> extends Fragment implements BaseViewContract.View {

    /**
     * Argument bundle keys shared by subclasses; WebHelpFragment stores its title under ARG_TITLE.
     */
    public static final String ARG_TITLE = "TITLE";
    public static final String ARG_IS_TOOLBAR_SHOW = "IS_TOOLBAR_SHOW";
    public static final String ARG_USER_EMAIL = "USER_EMAIL";
    public static final String ARG_USER_PASSWORD = "USER_PASSWORD";

    /**
     * Evaluated per instance from the runtime class, so each subclass gets its own simple name
     * here rather than BaseFragment's.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    @Inject
    A mActions;

    /**
     * Expected to populate mActions; an empty body, as in WebHelpFragment, leaves it null and
     * makes every relay below a no-op.
     */
    protected abstract void inject();

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach so mActions is already set when the attach notification below
        // is sent.
        inject();
        super.onAttach(context);

        if (mActions != null) {
            mActions.onViewAttached(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (mActions != null) {
            mActions.onCreate(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mActions != null) {
            mActions.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mActions != null) {
            mActions.onStop();
        }
    }

    @Override
    public void onDetach() {

        // Notified before super.onDetach, while the fragment is still attached to its host.
        if (mActions != null) {
            mActions.onViewDetached();
        }

        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (mActions != null) {
            mActions.onViewDestroyed();
        }
        // Dropped after the notification so the destroyed fragment no longer references the
        // Actions.
        mActions = null;
        super.onDestroy();
    }

    /**
     * Requires the host to be a BaseActivity; the cast fails otherwise.
     */
    protected GoogleApiClient getGoogleApiClient() {
        return ((BaseActivity) getActivity()).getGoogleApiClient();
    }

    @Override
    public void showLoading() {
        // Skipped while the fragment is detached from the UI; showDialog and the snackbar methods
        // below have no such check and cast the host directly.
        if (!this.isDetached()) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (!this.isDetached()) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showDialog(String title, String message) {
        ((BaseActivity) getActivity()).showDialog(title, message);
    }

    @Override
    public void showSnackBarInfo(String message) {
        ((BaseActivity) getActivity()).showSnackBarInfo(message);
    }

    @Override
    public void showSnackBarError(String message) {
        ((BaseActivity) getActivity()).showSnackBarError(message);
    }

    public void setToolbarTitle(String title) {
        // Passes false and null, so it also hides the title arrow and removes any title click
        // listener set earlier.
        setToolbarTitle(title, false, null);

    }

    public void setToolbarTitle(String title, boolean showArrow, View.OnClickListener listener) {

        // Text, arrow and click listener are set together, so a null listener here clears the
        // previous one.
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).setLabelText(title);
            ((BaseToolbarActivity) getActivity()).setTitleArrowVisibility(showArrow);
            ((BaseToolbarActivity) getActivity()).getTitleLayout().setOnClickListener(listener);
        }
    }

    public void setToolbarTitleOnClickListener(View.OnClickListener listener){
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).getTitleLayout().setOnClickListener(listener);
        }
    }

    public void showToolbarBackButton() {
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).showBackBtn();
        }
    }

    public void hideToolbarBackButton() {
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).hideBackBtn();
        }
    }

    public void showToolbarRightButton(int imageRes) {
        // The image is applied before the button is shown, so it appears with the requested icon.
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).getRightBtn().setImageResource(imageRes);
            ((BaseToolbarActivity) getActivity()).showRightBtn();
        }
    }

    public void setToolbarRightButtonOnClickListener(View.OnClickListener listener){
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).getRightBtn().setOnClickListener(listener);
        }
    }

    public void hideToolbarRightButton() {
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).hideRightBtn();
        }
    }

    /**
     * Null before onAttach's injection, after onDestroy, and for fragments whose inject() leaves
     * it unset.
     */
    public A getActions(){
        return mActions;
    }
}

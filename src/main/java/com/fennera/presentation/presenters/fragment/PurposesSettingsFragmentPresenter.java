/*
 * Presenter for the purposes settings screen. It loads the user and the purpose list, either
 * through getPurposes or from the cache, into the view. Creating or deleting a purpose shows a
 * spinner, and on success posts UpdatePurposesEvent(true) on the default EventBus whether or not
 * the view is still attached. Visibility, index and upload changes pass null for both callbacks,
 * so the view gets no result or error from them.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.entities.network.CreatePurpose;
import com.fennera.data.entities.network.Purpose;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.fragment.PurposesSettingsFragmentContract;
import com.fennera.presentation.events.UpdatePurposesEvent;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.presenters.BaseViewPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurposesSettingsFragmentPresenter
        extends BaseViewPresenter<PurposesSettingsFragmentContract.View>
        implements PurposesSettingsFragmentContract.Actions {
    private UserInteractor mUserInteractor;
    private AppDataInteractor mAppDataInteractor;

    public PurposesSettingsFragmentPresenter(Context context, UserInteractor userInteractor, AppDataInteractor appDataInteractor) {
        super(context);
        mUserInteractor = userInteractor;
        mAppDataInteractor = appDataInteractor;
    }

    @Override
    public void getUser() {
        // Errors go to the base class's default error action; success sets the user only while
        // attached.
        mUserInteractor.getUser(user -> {
            if (isViewAttached()) {
                mView.setUser(user);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getPurposes() {
        // TAG comes from the base presenter; this line only logs.
        Logger.d(TAG, "getPurposes...");

        // Both this and getPurposesFromCache end in setPurposes; the difference is which
        // interactor method supplies the list.
        mAppDataInteractor.getPurposes(userPurposes -> {
            if (isViewAttached()) {
                mView.setPurposes(userPurposes);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getPurposesFromCache() {
        Logger.d(TAG, "getPurposesFromCache...");

        mAppDataInteractor.getPurposesFromCache(userPurposes -> {
            if (isViewAttached()) {
                mView.setPurposes(userPurposes);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void createPurpose(String title, String rate, int type) {
        mView.showLoading();

        // The rate text must parse as a double, e.g. "0.58" becomes 0.58. The parse happens after
        // the spinner is already shown, and type is passed through untouched.
        CreatePurpose createPurposeModel = new CreatePurpose(title, Double.parseDouble(rate), type);

        mAppDataInteractor.addPurpose(createPurposeModel, purpose -> {
            // The event is posted before the attach check, so listeners refresh even if this view
            // has detached.
            EventBus.getDefault().post(new UpdatePurposesEvent(true));
            if (isViewAttached()) {
                mView.hideLoading();
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    @Override
    public void deletePurpose(long purposeId) {
        mView.showLoading();

        mAppDataInteractor.deletePurpose(purposeId, deleted -> {
            // Same ordering as creation: notify subscribers first, then hide the spinner only if
            // the view remains.
            EventBus.getDefault().post(new UpdatePurposesEvent(true));
            if (isViewAttached()) {
                mView.hideLoading();
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    @Override
    public void updatePurposeVisibility(long purposeId, boolean isHidden) {
        // Both callbacks are null, so this presenter neither waits for nor reports the outcome of
        // the visibility change.
        mAppDataInteractor.updateUserPurposeVisibility(purposeId, isHidden, null, null);
    }

    @Override
    public void updatePurposesIndexes(List<Purpose> purposes) {
        // The list is passed as the caller ordered it, with no callbacks; the view is not told
        // whether the indexes were saved.
        mAppDataInteractor.updateUserPurposeIndexes(purposes, null, null);
    }

    @Override
    public void uploadPurposes() {
        Logger.d(TAG, "uploadPurposes...");

        // There are no callbacks and no spinner, so nothing on screen reflects whether the upload
        // succeeded.
        mAppDataInteractor.uploadPurposes(null, null);
    }
}

/*
 * Drives the account-import screen: it validates the entered credentials, asks the user interactor
 * to create an import job, then polls that job until it finishes and logs the user in with the new
 * password. The job id, email, new password and import status are kept in preferences, so
 * startFetchImport takes no arguments and reads the job id back from there. handleResponse calls
 * startFetchImport again one second after each progress reply, which forms the polling loop, and a
 * stored status of "done" ends it. Async results touch the view only when isViewAttached is true,
 * and failures end with onImportUserError after a short delay.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.fennera.data.entities.network.CreateImportJobRequestBody;
import com.fennera.data.entities.network.CreateImportModel;
import com.fennera.data.entities.network.Import;
import com.fennera.data.errors.AppError;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.ImportUserFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.FenneraAppUtils;

public class ImportUserFragmentPresenter extends BaseViewPresenter<ImportUserFragmentContract.View> implements ImportUserFragmentContract.Actions {

    private UserInteractor mUserInteractor;

    public ImportUserFragmentPresenter(Context appContext, UserInteractor userInteractor) {
        super(appContext);
        this.mUserInteractor = userInteractor;
    }

    @Override
    public void startFetchImport() {
        // Each terminal reply in handleResponse stores "done", so once the job has ended, any
        // later call returns here without a network request.
        String importStatus = PreferencesUtils.getImportStatus(mAppContext);
        if (importStatus.equalsIgnoreCase("done")) {
            return;
        }
        String importJobId = PreferencesUtils.getImportJobId(mAppContext);
        // A successful fetch goes to handleResponse, which may schedule this method again.
        mUserInteractor.fetchImportUserJob(importJobId, this::handleResponse, throwable -> {
            if (isViewAttached()) {
                mView.updateErrorStatus(throwable.getMessage());
                mView.showProgressError();
                // The error stays on screen for 3 seconds before the view is told the import
                // failed. The attached check is repeated inside the delayed task because the view
                // can detach while it waits.
                new Handler().postDelayed(() -> {
                    if (isViewAttached()) {
                        mView.onImportUserError();
                    }
                }, 3000);
            }
        });
    }

    @Override
    public void createImportJob(String email, String password, String newPassword, String confirmPassword) {
        // A null result means every check passed, and TextUtils.isEmpty treats null as empty.
        String error = validateImportUserData(email, password, newPassword, confirmPassword);
        if (TextUtils.isEmpty(error)) {
            CreateImportModel createImportModel = new CreateImportModel(email, password, newPassword);
            mUserInteractor.createImportUserJob(new CreateImportJobRequestBody(
                            createImportModel), importData -> {
                        // These values are saved before the view check, so they are stored even if
                        // the view has detached. logInImportedUser later reads the email and new
                        // password from here.
                        PreferencesUtils.setImportUserEmail(mAppContext, email);
                        PreferencesUtils.setImportUserNewPassword(mAppContext, newPassword);
                        // Any value other than "done" lets startFetchImport go on to poll.
                        PreferencesUtils.setImportStatus(mAppContext, "IN_PROGRESS");
                        PreferencesUtils.setImportJobId(mAppContext, importData.getUuid());

                        if (isViewAttached()) {
                            mView.hideLoading();
                            mView.showProgressView();
                            startFetchImport();
                        }
                    }, throwable -> {
                        // Known error codes show a status message for 3 seconds before failing.
                        // Other codes skip the status message and fail after 1 second, with only
                        // the snackbar shown.
                        if (isViewAttached()) {
                            mView.hideLoading();
                            mView.showSnackBarError(throwable.getMessage());
                            // 3003: incorrect password, 3002: import error
                            if (throwable.getApiError().getErrorCode() == AppError.IMPORT_INVALID_CREDENTIALS) {
                                mView.updateErrorStatus(mAppContext.getString(R.string.error_incorrect_password));
                                mView.showProgressError();
                                new Handler().postDelayed(() -> {
                                    if (isViewAttached()) {
                                        mView.onImportUserError();
                                    }
                                }, 3000);
                            } else if (throwable.getApiError().getErrorCode() == AppError.IMPORT_ERROR) {
                                mView.updateErrorStatus(mAppContext.getString(R.string.import_error));
                                mView.showProgressError();
                                new Handler().postDelayed(() -> {
                                    if (isViewAttached()) {
                                        mView.onImportUserError();
                                    }
                                }, 3000);
                            } else {
                                new Handler().postDelayed(() -> {
                                    if (isViewAttached()) {
                                        mView.onImportUserError();
                                    }
                                }, 1000);
                            }
                        }
                    }
            );
        } else {
            // The validation message goes to the snackbar. Field-level errors may already have
            // been set during validation.
            mView.showSnackBarError(error);
        }
    }

    /**
     * Maps the job status to the screen. "import_error", "invalid_credentials" and "done" are
     * terminal and store "done". Any other status counts as still running and schedules another
     * poll.
     */
    private void handleResponse(Import importData) {
        Log.d(TAG, "handleResponse -> importData: " + importData);
        switch (importData.getStatus()) {
            case "import_error":
                PreferencesUtils.setImportStatus(mAppContext, "done");
                if (isViewAttached()) {
                    mView.showProgressError();
                    mView.updateErrorStatus(mAppContext.getString(R.string.import_error));
                    // An import error stays on screen for 5 seconds, longer than the 3 used
                    // elsewhere.
                    new Handler().postDelayed(() -> {
                        if (isViewAttached()) {
                            mView.onImportUserError();
                        }
                    }, 5000);
                }
                break;
            case "invalid_credentials":
                PreferencesUtils.setImportStatus(mAppContext, "done");
                if (isViewAttached()) {
                    mView.updateErrorStatus(mAppContext.getString(R.string.error_incorrect_password));
                    mView.showProgressError();
                    new Handler().postDelayed(() -> {
                        if (isViewAttached()) {
                            mView.onImportUserError();
                        }
                    }, 3000);
                }
                break;
            case "done":
                PreferencesUtils.setImportStatus(mAppContext, "done");
                if (isViewAttached()) {
                    // The bar is shown full, then the login starts one second later.
                    mView.updateStatus(100);
                    new Handler().postDelayed(() -> {
                                if (isViewAttached()) {
                                    logInImportedUser();
                                }
                            }
                            , 1000);
                }
                break;
            default:
                // The progress string is parsed as a double and truncated by the int cast. For
                // example, "42.7" shows 42.
                double progress = Double.valueOf(importData.getProgress());
                Log.d(TAG, "handleResponse -> import progress: " + progress);
                if (isViewAttached()) {
                    mView.updateStatus((int) progress);
                    // The poll repeats every second until a terminal status arrives or the view
                    // detaches.
                    new Handler().postDelayed(() -> {
                                if (isViewAttached()) {
                                    startFetchImport();
                                }
                            }
                            , 1000);
                }
                break;
        }
    }

    /**
     * Uses the email and new password that createImportJob stored, not the current password typed
     * by the user.
     */
    private void logInImportedUser() {
        String email = PreferencesUtils.getImportUserEmail(mAppContext);
        String password = PreferencesUtils.getImportUserNewPassword(mAppContext);
        logInWithNewPassword(email, password);
    }

    private void logInWithNewPassword(String email, String password) {
        Log.d(TAG, "onLoginClick -> email: " + email);
        // On success, the user is recorded on the App object and the view gets the user id. This
        // relies on the application context being an App. On failure, the message is shown and
        // onImportedUserLoginFail is called.
        mUserInteractor.login(email, password, user -> {
            Log.d(TAG, "onLoginClick -> Next -> user: " + user);
            ((App) mAppContext).setCrashlyticsInfo(user);
            if (isViewAttached()) {
                this.mView.onUserImported(user.getId());
            }
        }, throwable -> {
            if (isViewAttached()) {
                this.mView.showSnackBarError(throwable.getMessage());
                this.mView.onImportedUserLoginFail();
            }
        });
    }

    /**
     * The checks run in a fixed order and the first failure's message is returned, or null if all
     * pass. For example, an empty new password together with a mismatched confirmation reports
     * only the empty-new-password message. New-password and confirmation failures also mark the
     * matching field when a view is set.
     */
    private String validateImportUserData(String email, String password, String newPassword, String confirmPassword) {
        String errorMessage = null;
        if (email.isEmpty()) {
            errorMessage = mAppContext.getString(R.string.error_empty_email);
        } else if (!FenneraAppUtils.isValidEmail(email)) {
            errorMessage = mAppContext.getString(R.string.error_invalid_email);
        } else if (password.isEmpty()) {
            errorMessage = mAppContext.getString(R.string.incorrect_empty_current_password);
        } else if (newPassword.isEmpty()) {
            errorMessage = mAppContext.getString(R.string.incorrect_empty_new_password);
            if (mView != null) {
                mView.setInvalidPasswordError(errorMessage);
            }
        } else if (newPassword.contains(" ")) {
            errorMessage = mAppContext.getString(R.string.error_spaces_in_password);
            if (mView != null) {
                mView.setInvalidPasswordError(errorMessage);
            }
        } else if (!FenneraAppUtils.isLegalPassword(newPassword)) {
            errorMessage = mAppContext.getString(R.string.invalid_password_chars);
            if (mView != null) {
                mView.setInvalidPasswordError(errorMessage);
            }
        } else if (newPassword.length() < mAppContext.getResources().
                getInteger(R.integer.password_min_length)) {
            errorMessage = mAppContext.getString(R.string.pass_length_error);
            if (mView != null) {
                mView.setInvalidPasswordError(errorMessage);
            }
        } else if (!newPassword.equals(confirmPassword)) {
            errorMessage = mAppContext.getString(R.string.passwords_should_be_equal);
            if (mView != null) {
                mView.setInvalidConfirmPasswordError(errorMessage);
            }
        } else if (password.equals(newPassword)) {
            errorMessage = mAppContext.getString(R.string.passwords_should_not_be_equal);
        }
        return errorMessage;
    }
}

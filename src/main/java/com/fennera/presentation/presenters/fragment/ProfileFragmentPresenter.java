package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.UpdatePasswordRequestBody;
import com.fennera.data.entities.network.UpdateProfileModel;
import com.fennera.data.entities.network.UserRequestBody;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;
import com.fennera.presentation.fragments.profile.ProfileFragment;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.FenneraAppUtils;

/**
 * Controls ProfileFragment's logic
 *
 * @see ProfileFragmentContract
 */
public class ProfileFragmentPresenter
        extends BaseViewPresenter<ProfileFragmentContract.View>
        implements ProfileFragmentContract.Actions {
    private UserInteractor mUserInteractor;

    public ProfileFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void getUserInfo() {
        mUserInteractor.getUser(user -> {
            if (isViewAttached()) {
                mView.updateUserView(user);
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }

    /**
     * Update User
     *
     * @param updateType          0 - profile info only, 1 - password only, 2 - profile info and password
     * @param userFullName    user full name
     * @param userEmail       user email
     * @param currentPassword user current password
     * @param newPassword     user new password
     * @param confirmPassword user confirm password
     */
    @Override
    public void updateProfileData(int updateType, String userFullName, final String userEmail, final String currentPassword, final String newPassword, final String confirmPassword) {
        // Update types 0 and 2 validate and send name and email first, 1 goes straight to the password
        // step, and any other value does nothing.
        if (updateType == ProfileFragment.UPDATE_PROFILE_DATA
                || updateType == ProfileFragment.UPDATE_ALL_DATA) {
            String status = getCredentialsStatus(userFullName, userEmail);

            // The validators return the literal "Ok" on success and a localized message otherwise,
            // which is shown as is.
            if (status.equals("Ok")) {
                mView.showLoading();

                UserRequestBody<UpdateProfileModel> requestBody = new UserRequestBody<>(new UpdateProfileModel(userFullName, userEmail));

                mUserInteractor.updateUser(requestBody, user -> {
                    // For update type 2 the password step starts only after the profile update
                    // succeeds, and it runs even if the view has detached; the spinner stays up
                    // until that step ends.
                    if (updateType == ProfileFragment.UPDATE_ALL_DATA) {
                        updateUserPassword(currentPassword, newPassword, confirmPassword);
                    } else if (isViewAttached()) {
                        mView.hideLoading();
                        mView.onUserProfileUpdated();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        mView.hideLoading();

                        mView.showSnackBarError(throwable.getLocalizedMessage());
                    }
                });
            } else {
                mView.showSnackBarError(status);
            }
        } else if (updateType == ProfileFragment.UPDATE_PASSWORD_DATA) {
            updateUserPassword(currentPassword, newPassword, confirmPassword);
        }
    }

    /**
     * @param userEmail user email
     */
    @Override
    public void onForgotPasswordClick(String userEmail) {
        String status = getCredentialsStatus(userEmail);

        if (status.equals("Ok")) {
            mView.showLoading();

            mUserInteractor.forgotPassword(userEmail, message -> {
                if (isViewAttached()) {
                    mView.hideLoading();

                    // The message returned by the interactor is shown in a dialog with an empty
                    // title.
                    mView.showDialog("", message);
                }
            }, throwable -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getMessage());
                }
            });
        } else {
            mView.showSnackBarError(status);
        }
    }

    /**
     * @param currentPassword user current password
     * @param newPassword     user new password
     * @param confirmPassword user confirm password
     */
    private void updateUserPassword(final String currentPassword, final String newPassword, String confirmPassword) {
        String status = getPassValidationStatus(currentPassword, newPassword, confirmPassword);

        if (status.equals("Ok")) {
            mView.showLoading();

            UserRequestBody<UpdatePasswordRequestBody> requestBody = new UserRequestBody<>(new UpdatePasswordRequestBody(currentPassword, newPassword, confirmPassword));

            mUserInteractor.updateUserPassword(requestBody, message -> {
                if (isViewAttached()) {
                    mView.hideLoading();

                    // On success the view both gets the message dialog and is told the profile was
                    // updated, the same callback update type 0 ends with.
                    mView.showDialog("", message);

                    mView.onUserProfileUpdated();
                }
            }, throwable -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getMessage());
                }
            });
        } else {
            // Hiding here ends the spinner left over from the profile step when the update type is 2
            // and password validation fails.
            mView.hideLoading();
            mView.showSnackBarError(status);
        }
    }

    /**
     * @param userEmail the email of user
     * @return string result
     */
    private String getCredentialsStatus(String userEmail) {
        // Only the email format is checked here; there is no separate empty-field message as in
        // the two-argument overload.
        if (!FenneraAppUtils.isValidEmail(userEmail)) {
            return mAppContext.getString(R.string.invalid_email);
        }

        return "Ok";
    }

    /**
     * @param userFullName the full name of user
     * @param userEmail    the email of user
     * @return string result
     */
    private String getCredentialsStatus(String userFullName, String userEmail) {
        // Checks run in order and return the first failing message, so only one error is shown at
        // a time; name and email must not be null.
        if (userFullName.isEmpty()) {
            return mAppContext.getString(R.string.full_name_empty_error);
        } else if (userEmail.isEmpty()) {
            return mAppContext.getString(R.string.error_empty_email);
        } else if (!FenneraAppUtils.isValidEmail(userEmail)) {
            return mAppContext.getString(R.string.invalid_email);
        }

        return "Ok";
    }

    /**
     * @param oldPass     old user password
     * @param newPass     new user password
     * @param confirmPass confirm user password
     * @return string result
     */
    private String getPassValidationStatus(String oldPass, String newPass, String confirmPass) {
        // Order: current not empty, new not empty, new at least 8 characters, legal characters,
        // differs from current, matches confirmation. Example: "abc" fails on length before the
        // character check.
        if (oldPass.isEmpty()) {
            return mAppContext.getString(R.string.incorrect_empty_current_password);
        } else if (newPass.isEmpty()) {
            return mAppContext.getString(R.string.incorrect_empty_new_password);
        } else if (newPass.length() < Constants.PASSWORD_LENGTH) {
            return mAppContext.getString(R.string.pass_length_error);
        } else if (!FenneraAppUtils.isLegalPassword(newPass)) {
            return mAppContext.getString(R.string.invalid_password_chars);
        } else if (oldPass.equals(newPass)) {
            return mAppContext.getString(R.string.passwords_should_not_be_equal);
        } else if (!newPass.equals(confirmPass)) {
            return mAppContext.getString(R.string.passwords_should_be_equal);
        }

        return "Ok";
    }
}

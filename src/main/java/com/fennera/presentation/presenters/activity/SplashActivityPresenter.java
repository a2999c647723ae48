package com.fennera.presentation.presenters.activity;

import android.content.Context;
import android.util.Log;

import com.fennera.data.entities.network.Version;
import com.fennera.domain.interactors.interfaces.AppInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.App;
import com.fennera.presentation.contracts.activity.SplashActivityContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class SplashActivityPresenter extends BaseViewPresenter<SplashActivityContract.View> implements SplashActivityContract.Actions {

    private AppInteractor mAppInteractor;
    private UserInteractor mUserInteractor;

    public SplashActivityPresenter(Context context, AppInteractor appInteractor, UserInteractor userInteractor) {
        super(context);

        mAppInteractor = appInteractor;
        mUserInteractor = userInteractor;
    }

    @Override
    public void checkAppVersion() {
        mAppInteractor.checkAppVersion(
                response -> {
                    // Non-digit, non-dot characters are stripped, then the dots are removed, so
                    // "2.5.32" becomes 2532.0.
                    double currentVersion = Double.parseDouble("2.5.32"
                            .replaceAll("[^\\d.]", "").replace(".", ""));

                    // Stays invalid when the response lists no versions
                    boolean versionValid = false;

                    // Only a required Android entry above the current build breaks out with false.
                    // Any other entry sets the flag to true.
                    for (Version version : response.getVersions()) {
                        // The dots are removed the same way as for the current version before the
                        // two are compared.
                        double requiredVersion = Double.parseDouble(version.getVersion().replace(".", ""));

                        if (version.getPlatform().equalsIgnoreCase("Android")) {
                            if (currentVersion < requiredVersion) {
                                if (version.getRequired()) {
                                    versionValid = false;
                                    break;
                                }
                            }
                        }

                        versionValid = true;
                    }

                    if (isViewAttached()) {
                        if (versionValid) {
                            mView.validAppVersion();
                        } else {
                            mView.invalidAppVersion();
                        }
                    }
                },
                throwable -> {
                    if (isViewAttached()) {
                        mView.validAppVersion();
                    }
                }
        );
    }

    @Override
    public void checkUser() {
        Log.d(TAG, "checkUser...");

        mUserInteractor.checkUserToken(
                user -> {
                    if (!user.isEmpty()) {
                        ((App) mAppContext).setCrashlyticsInfo(user);

                        if (isViewAttached()) {
                            mView.startMainActivity();
                        }
                    } else {
                        if (isViewAttached()) {
                            mView.startAuthActivity();
                        }
                    }
                },
                throwable -> {
                    Log.d(TAG, "checkUser -> Error: " + throwable.getMessage());

                    if (isViewAttached()) {
                        mView.startAuthActivity();
                    }
                }
        );
    }
}

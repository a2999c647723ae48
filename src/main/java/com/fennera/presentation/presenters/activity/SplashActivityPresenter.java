/*
 * Presenter for the splash screen, running two independent startup checks. checkAppVersion
 * compares the built-in version with the list from the app interactor and tells the view whether
 * the app may continue. checkUser asks for the stored user and sends the view to the main or auth
 * screen. Every callback uses the view only while it is attached.
 */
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
                    // Non-digit, non-dot characters are stripped, then the version is split at its
                    // dots, so "2.5.32" becomes the parts 2, 5 and 32.
                    String[] currentVersion = "2.5.32".replaceAll("[^\\d.]", "").split("\\.");

                    // Stays invalid when the response lists no versions
                    boolean versionValid = false;

                    // Each entry, whatever its platform, sets versionValid to true unless it ends
                    // the loop first. The result is false only for an empty list, or for a
                    // required Android entry whose version is above the current one; that entry
                    // stops the loop. Example: Android 2.4 required plus Android 2.6 optional
                    // gives true, while Android 2.6 required gives false.
                    for (Version version : response.getVersions()) {
                        // The parts are compared as numbers one by one, a missing part counting as
                        // 0, so "2.6.1" and "3.0" are above "2.5.32".
                        String[] requiredVersion = version.getVersion().split("\\.");
                        int compared = 0;
                        // The loop stops at the first unequal part, so compared ends negative,
                        // zero or positive. Integer.parseInt throws on any non-numeric part of the
                        // required version string.
                        for (int i = 0; compared == 0 && i < Math.max(currentVersion.length, requiredVersion.length); i++) {
                            compared = Integer.compare(i < currentVersion.length ? Integer.parseInt(currentVersion[i]) : 0,
                                    i < requiredVersion.length ? Integer.parseInt(requiredVersion[i]) : 0);
                        }

                        if (version.getPlatform().equalsIgnoreCase("Android")) {
                            if (compared < 0) {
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
                    // A failed request is treated as a valid version, so the app goes on when the
                    // list can't be fetched.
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
                    // A non-empty user counts as logged in. It is passed to App's crash-report
                    // info before the main screen opens; the cast needs the application object to
                    // be App. An empty user goes to the auth screen.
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
                    // Any error in the token check is handled the same way as an empty user.
                    Log.d(TAG, "checkUser -> Error: " + throwable.getMessage());

                    if (isViewAttached()) {
                        mView.startAuthActivity();
                    }
                }
        );
    }
}

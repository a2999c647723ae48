/*
 * Decides where the app goes at launch. The presenter is injected only outside development builds,
 * or once a server choice has been stored. A development build without that choice asks for it
 * through a dialog, saves it and restarts the process. Otherwise the presenter's version check
 * calls back validAppVersion or invalidAppVersion. A valid version shows the intro on first run,
 * or goes to the user check, which opens the auth or main screen. A launch marked as coming from a
 * notification goes straight to the user check.
 */
package com.fennera.presentation.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.activity.SplashActivityContract;
import com.fennera.presentation.dialogs.ApiChooserDialog;
import com.fennera.presentation.fragments.intro.SplashIntroFragment;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.utils.FenneraAppUtils;

import io.realm.RealmConfiguration;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<SplashActivityContract.Actions> implements SplashActivityContract.View,
        SplashIntroFragment.OnFragmentListener {

    /**
     * Intent extra key; only a true boolean stored under it makes onCreate skip the version check.
     */
    public static final String EXTRAS_FROM_NOTIFICATION = "FROM_NOTIFICATION";

    /**
     * Request code that onRequestPermissionsResult matches to pick out the storage request from
     * any other.
     */
    private static final int REQUEST_STORAGE_PERMISSIONS = 1001;

    @Inject
    RealmConfiguration mRealmConfiguration;

    @Override
    protected void inject() {
        // In a development build injection waits until isUseStagingServer returns a non-null
        // value; until then mActions stays null, which onCreate takes as the cue to show the
        // server chooser.
        if (!getResources().getBoolean(R.bool.is_development) || PreferencesUtils.isUseStagingServer(this) != null) {
            ((App) getApplication()).getSplashActivityComponent().inject(this);
        }
    }

    @Override
    protected void releaseActivityComponent() {
        mRealmConfiguration = null;
        ((App) getApplication()).releaseSplashActivityComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView();

        if (getResources().getBoolean(R.bool.is_development)) {
            // Initialize logger only for development builds
            Logger.initialize(this, true);
        }

        if (mActions == null) {
            // A development build without a stored server choice asks for one first; saving it
            // restarts the app, which then injects the presenter.
            ApiChooserDialog dialog = ApiChooserDialog.newInstance();
            dialog.setListener((stagingChecked, versionChecked) -> saveSettings(true, stagingChecked, versionChecked));
            dialog.show(getSupportFragmentManager(), ApiChooserDialog.class.getSimpleName());
            return;
        }

        // Example: an intent with FROM_NOTIFICATION set to false, or with no such extra, runs
        // checkAppVersion; only a true value takes the else branch.
        if (getIntent() == null || !getIntent().hasExtra(EXTRAS_FROM_NOTIFICATION) || !getIntent().getBooleanExtra(EXTRAS_FROM_NOTIFICATION, false)) {
            mActions.checkAppVersion();
        } else {
            // Opened from a notification: skip the version check
            mActions.checkUser();
        }
    }

    private void saveSettings(boolean restartRequired, boolean useStagingServerChecked, boolean useDebugServSwitchChecked) {
        PreferencesUtils.setUseStagingServer(this, useStagingServerChecked);
        PreferencesUtils.setUseAPIVersions(this, useDebugServSwitchChecked);
        if (restartRequired) {
            restart();
        }
    }


    private void requestStoragePermissions(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                REQUEST_STORAGE_PERMISSIONS);
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSIONS) {
            // Restart the app whatever the permission result
            restart();
        }
    }

    @Override
    protected void onReceiveInvalidTokenError() {
        startAuthActivity();
    }

    /**
     * Starts a new SplashActivity in a cleared task and then kills the current process, so the
     * next launch builds the app and its injection again from the newly saved preferences.
     */
    private void restart() {
        Intent i = new Intent(this, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        Process.killProcess(Process.myPid());
    }

    @Override
    public void startAuthActivity() {
        AuthActivity.start(this);
    }

    @Override
    public void startMainActivity() {
        MainActivity.start(this);
    }

    @Override
    public void validAppVersion() {
        // The first-run flag is cleared before the intro is shown, so a later launch goes to
        // checkUser even if the intro was never finished; a finished intro reaches checkUser
        // through onIntroEnded.
        if (PreferencesUtils.isAppFirstRun(this)) {
            // Trip detection is enabled by default before showing the intro
            PreferencesUtils.setTripDetection(this, true);

            PreferencesUtils.setAppFirstRun(this, false);
            // No fragment is added once the activity is finishing, because this callback can
            // arrive after the user has left the screen.
            if (!isFinishing()) {
                setFragment(SplashIntroFragment.newInstance(), false, true);
            }
        } else {
            mActions.checkUser();
        }
    }

    @Override
    public void invalidAppVersion() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upgrade_new_version);
        // The dialog can't be cancelled, and OK only opens the store listing without dismissing
        // it, so the app can't be used past this point with an outdated version.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dialogOk).setOnClickListener(v -> FenneraAppUtils.openAppInMarket(this));
        dialog.show();
    }

    @Override
    public void onIntroEnded() {
        mActions.checkUser();
    }
}

/*
 * Gives screens a shared base that forwards its lifecycle to an injected actions object and wraps
 * every content view in one layout with a content frame and a loading overlay. onCreate runs
 * inject() before the superclass call. Each lifecycle event (create, attach, start, stop, detach,
 * destroy) then reaches mActions while it is non-null. While resumed, the activity listens for
 * local API-error broadcasts; an invalid token or an unsupported app version leads to clearing
 * user data and opening the sign-in screen. Permission results and checkHardwareState lead into
 * connectToGoogleAPI, whose success callback stores the client and may start the trip-tracking
 * scheduler.
 */
package com.fennera.presentation.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.fennera.data.errors.AppError;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.WifiStateManager;
import com.fennera.presentation.contracts.BaseViewContract;
import com.fennera.presentation.interfaces.GoogleApiClientListener;
import com.fennera.presentation.interfaces.MPermissionCheck;
import com.fennera.presentation.interfaces.PermissionCheck;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.services.ClearDataService;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.GoogleApiConnection;
import com.fennera.presentation.tracking.TrackerService;
import com.fennera.presentation.tracking.intefraces.GoogleConnectionCallBack;
import com.fennera.presentation.tracking.managers.hardware.GpsStateManager;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.utilities.AnimationUtils;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.FragmentUtils;
import com.fennera.utilities.ServiceUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BaseViewContract.Actions> extends AppCompatActivity implements BaseViewContract.View, PermissionCheck, GoogleApiClientListener, GoogleConnectionCallBack {

    /**
     * Uses the runtime class's simple name, so each subclass logs under its own name and passes
     * that name as the caller label to the tracker services.
     */
    protected final String TAG = this.getClass().getSimpleName();

    public static final String EXTRAS_TYPE = "EXTRAS_TYPE";
    public static final String EXTRAS_URL = "EXTRAS_URL";
    public static final String EXTRAS_TITLE = "EXTRAS_TITLE";
    public static final String EXTRAS_TRIP = "EXTRAS_TRIP";
    public static final String EXTRAS_TRIPS_TAB_TYPE = "EXTRAS_TRIPS_TAB_TYPE";

    /**
     * Filled in by the member injector when a subclass's inject() runs. Every use checks for null
     * because onDestroy clears it.
     */
    @Inject
    T mActions;

    /**
     * Epoch milliseconds of the last back press that showed the hint toast. It starts at zero, so
     * the first press always shows the toast.
     */
    protected long mTimeOfLastBackPress;
    /**
     * Both overlay fields are assigned only in setChildContentView, so the loading and snackbar
     * methods need a content view set first.
     */
    protected FrameLayout mBaseContentLayout;
    protected FrameLayout mLoadLayout;
    private MPermissionCheck mPermissionCheck;
    /**
     * The connection exists from the first connectToGoogleAPI call until onDestroy, while
     * mGoogleApiClient is stored only after a successful connect.
     */
    private GoogleApiConnection mGoogleApiConnection;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Called first in onCreate, before super.onCreate, so mActions is in place before state is
     * restored and before mActions.onCreate.
     */
    protected abstract void inject();

    /**
     * Called from onDestroy after mActions and the Google connection have been released.
     */
    protected abstract void releaseActivityComponent();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The child is inflated with no parent, so its root layout_ attributes are dropped and it
        // takes the frame's default match-parent size.
        setChildContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    protected void setBaseContentView() {
        // Shows the base layout with an empty content frame, which the fragment helpers can fill.
        setChildContentView(null);
    }

    protected void setChildContentView(View childView) {
        // Each call builds a fresh wrapper and reassigns both frame fields, so calling again
        // replaces the whole screen.
        View mainLayout = getLayoutInflater().inflate(R.layout.activity_base, null);
        mBaseContentLayout = mainLayout.findViewById(R.id.base_content_layout);
        mLoadLayout = mainLayout.findViewById(R.id.load_layout);
        if (childView != null) {
            mBaseContentLayout.addView(childView);
        }
        // Calls the superclass directly so the wrapper itself becomes the window content rather
        // than being wrapped again.
        super.setContentView(mainLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();

        super.onCreate(savedInstanceState);
        // This is a process-wide switch that lets vector drawables load from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // The preference can be unset and so null. Only a development build with the preference
        // set to true gets the dark gray bar; every other combination gets the primary color.
        Boolean useStagingServer = PreferencesUtils.isUseStagingServer(this);
        if (getResources().getBoolean(R.bool.is_development) && useStagingServer != null && useStagingServer) {
            setStatusBarColor(ContextCompat.getColor(this, R.color.colorDarkGray));
        } else {
            setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        if (mActions != null) {
            mActions.onCreate(this);
        }

    }

    private void handleUncaughtException(Thread.UncaughtExceptionHandler defaultHandler, Thread thread, Throwable throwable) {
        onAppCrash(throwable);
        defaultHandler.uncaughtException(thread, throwable);
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mActions != null) {
            // Hands the view to mActions once the window exists.
            mActions.onViewAttached(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mActions != null) {
            mActions.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mActions != null) {
            mActions.onStop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // mActions is told before the superclass detaches, so it can still reach the view while it
        // reacts.
        if (mActions != null) {
            mActions.onViewDetached();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onResume() {
        // The receiver is registered only between onResume and onPause, so error broadcasts sent
        // while the activity is paused are not handled here. The register call must stay paired
        // with the unregister call in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(mApiErrorMessageReceiver, new IntentFilter("ACTION_API_RESPONSE_ERROR"));
        super.onResume();
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mApiErrorMessageReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mActions != null) {
            // mActions is notified first and then dropped, so any later callback skips it through
            // the null checks.
            mActions.onViewDestroyed();
            mActions = null;
        }
        if (mGoogleApiConnection != null) {
            // The connection is disconnected and both fields are cleared, so a later connect would
            // build from scratch.
            mGoogleApiConnection.disconnect();
            mGoogleApiConnection = null;
            mGoogleApiClient = null;
        }
        releaseActivityComponent();
        super.onDestroy();
    }

    /**
     * Example: with the last press at 0 and a press at 10000, a toast shows and the stored time
     * becomes 10000. A press at 11500 is within 2000 ms, so the activity goes back. A press at
     * 12500 instead would show the toast again and reset the stored time.
     */
    protected void onDoubleBackPressed(String message) {
        long time = new Date().getTime();
        if (time <= mTimeOfLastBackPress + 2000) { // if back have been pressed less than 2 sec ago
            parentOnBackPressed();
        } else {
            mTimeOfLastBackPress = time;
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Calls AppCompatActivity's onBackPressed directly, bypassing any subclass override such as
     * the drawer-closing one.
     */
    public void parentOnBackPressed() {
        super.onBackPressed();
    }

    public Fragment getCurrentFragment() {
        // Returns null when nothing has been placed in the container.
        return getSupportFragmentManager().findFragmentById(getFragmentLayoutId());
    }

    protected void setFragment(Fragment fragment) {
        // Every fragment helper hands the support fragment manager to FragmentUtils. Overloads
        // without a layout id use getFragmentLayoutId().
        FragmentUtils.setFragment(getSupportFragmentManager(), fragment, getFragmentLayoutId());
    }

    protected void setFragment(Fragment fragment, boolean addToBackStack, boolean needAnimation) {
        FragmentUtils.setFragment(getSupportFragmentManager(), fragment, getFragmentLayoutId(), addToBackStack, needAnimation);
    }

    protected void setFragment(Fragment fragment, @IdRes int layoutId) {
        FragmentUtils.setFragment(getSupportFragmentManager(), fragment, layoutId);
    }

    protected void replaceFragment(Fragment fragment, boolean addToBackStack) {
        // The short replace forms always animate and pass 0 as the navigation item.
        replaceFragment(fragment, getFragmentLayoutId(), 0, addToBackStack, true);
    }

    protected void replaceFragment(Fragment fragment, int navigationItem, boolean addToBackStack) {
        replaceFragment(fragment, getFragmentLayoutId(), navigationItem, addToBackStack, true);
    }

    protected void replaceFragment(Fragment fragment, @IdRes int layoutId, int navigationItem, boolean addToBackStack, boolean needAnimation) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, layoutId, navigationItem, addToBackStack, needAnimation);
    }

    protected void replaceFragmentSharedElement(Fragment fragment, boolean addToBackStack, List<FragmentUtils.SharedElement> sharedElements) {
        FragmentUtils.replaceFragmentSharedElement(getSupportFragmentManager(), fragment, getFragmentLayoutId(), addToBackStack, sharedElements);
    }

    protected void replaceFragmentSharedElement(Fragment fragment, @IdRes int layoutId, boolean addToBackStack, List<FragmentUtils.SharedElement> sharedElements) {
        FragmentUtils.replaceFragmentSharedElement(getSupportFragmentManager(), fragment, layoutId, addToBackStack, sharedElements);
    }

    protected @IdRes
    int getFragmentLayoutId() {
        // Subclasses may override this to move fragments elsewhere; getCurrentFragment and the
        // default-container helpers follow it.
        return R.id.base_content_layout;
    }

    public FrameLayout getContentLayout() {
        return this.mBaseContentLayout;
    }

    @Override
    public void showLoading() {
        // Closes the soft keyboard, then fades the overlay in.
        DisplayUtils.hideKeyboard(this);
        AnimationUtils.fadeInView(mLoadLayout);
    }

    @Override
    public void hideLoading() {
        // The overlay is set to GONE only when the fade-out finishes, through the callback.
        AnimationUtils.fadeOutView(mLoadLayout, () -> mLoadLayout.setVisibility(View.GONE));
    }

    @Override
    public void showDialog(String title, String message) {
        DialogUtils.showDialog(this, title, message);
    }

    @Override
    public void showSnackBarInfo(String message) {
        createSnackBar(Color.WHITE, ContextCompat.getColor(this, R.color.colorPrimary), message);
    }

    @Override
    public void showSnackBarError(String message) {
        createSnackBar(Color.WHITE, ContextCompat.getColor(this, R.color.error_light_red), message);
    }

    private void createSnackBar(int textColor, int bgColor, String message) {
        // The snackbar is anchored to the content frame and lasts LENGTH_LONG; the text is white
        // and the background is the given color.
        Snackbar snackbar = Snackbar.make(getContentLayout(), message,
                Snackbar.LENGTH_LONG);
        // Changing message text color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(bgColor);

        // snackbar_text is the Material snackbar's own message view, found through the app's
        // merged resources, and its text is centered here.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    public T getActions() {
        return this.mActions;
    }

    /**
     * Kept in a field so that onResume registers and onPause unregisters the same instance.
     */
    private BroadcastReceiver mApiErrorMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "mApiErrorMessageReceiver.onReceive...");
            onReceiveApiErrorMessage(context, intent);
        }
    };

    private void onReceiveApiErrorMessage(Context context, Intent intent) {
        // The overlay is hidden for every error, including codes the switch below ignores.
        hideLoading();

        String action = intent.getAction();
        Log.d(TAG, "onReceiveApiErrorMessage -> action: " + action);
        // A missing ERROR_CODE extra falls back to AppError.UNKNOWN. Codes other than the two
        // cases below cause nothing beyond hiding the overlay.
        int errorCode = intent.getIntExtra("ERROR_CODE", AppError.UNKNOWN);
        switch (errorCode) {
            case AppError.INVALID_TOKEN:
                // The snackbar text is taken from the "ACTION" string extra.
                showSnackBarError(intent.getStringExtra("ACTION"));
                onReceiveInvalidTokenError();
                break;
            case AppError.APP_VERSION_NOT_SUPPORTED:
                onReceiveUnsupportedAppVersionError();
                break;
        }
    }

    /**
     * The default behavior clears user data and sends the user to sign in; subclasses may override
     * it.
     */
    protected void onReceiveInvalidTokenError() {
        Log.d(TAG, "onReceiveInvalidTokenError...");
        clearAppDataAndStartAuthActivity();
    }

    protected void onReceiveUnsupportedAppVersionError() {
        Log.d(TAG, "onReceiveUnsupportedAppVersionError...");
        SpannableString message = new SpannableString(getResources().getString(R.string.error_update_app));

        // OK opens the app's store listing. Cancel clears data and returns to sign-in.
        DialogUtils.showDialog(this,
                getResources().getString(R.string.app_name),
                message,
                getResources().getString(R.string.action_ok),
                (dialog, which) -> FenneraAppUtils.openAppInMarket(this),
                getResources().getString(R.string.action_cancel),
                (dialog, which) -> clearAppDataAndStartAuthActivity(),
                false);
    }

    private void clearAppDataAndStartAuthActivity() {
        // Stop tracking, clear user data and ask to authorize again
        if (ServiceUtils.isServiceRunning(this, TrackerService.class)) {
            TrackerService.stopService(this, TAG, "clearDataAndStartAuthActivity");
        }
        startService(new Intent(this, ClearDataService.class));
        AuthActivity.start(this);
    }

    protected void setStatusBarColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // A window color for the status bar takes effect only with the translucent flag
            // cleared and the system-bar-background flag set. Below Lollipop, nothing changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void setPermissionListener(MPermissionCheck permissionListener) {
        // Only one listener is held; each call replaces the last one, and null is allowed because
        // every use checks it.
        mPermissionCheck = permissionListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Request code 0 needs the first two results granted. An empty result array counts
                // as a refusal and reaches onPermissionNotAccepted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (mPermissionCheck != null) {
                        mPermissionCheck.onPermissionAccepted();
                    }
                } else {
                    if (mPermissionCheck != null) {
                        mPermissionCheck.onPermissionNotAccepted();
                    }
                }
                break;
            case 4:
                // For request code 4, a grant checks the GPS state and runs the overridable grant
                // hook; a denial only shows a snackbar. Other request codes are ignored.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GpsStateManager.checkGpsState(this);
                    onAccessLocationPermissionGranted();
                } else {
                    showSnackBarError(getString(R.string.gps_permission_rejected));
                }
                break;
        }
    }

    /**
     * Subclasses can override this hook, but the default behavior is needed to connect to Google
     * APIs after the grant.
     */
    protected void onAccessLocationPermissionGranted() {
        connectToGoogleAPI();
    }

    public void checkHardwareState() {
        // Same as passing true, so the Wi-Fi check runs.
        checkHardwareState(true);
    }

    public void checkHardwareState(boolean isPhoneStatePermissionRequired) {
        // The flag gates only the Wi-Fi check.
        if (isPhoneStatePermissionRequired) {
            //Check the WIFI state
            WifiStateManager.checkWifiState(this);
        }
        // Every branch ends in connectToGoogleAPI even while permission requests are still
        // pending. A second call after the grant is absorbed by the guard in connectToGoogleAPI.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only ask for these permissions on runtime when running Android 6.0 or higher
            GpsStateManager.checkGpsPermission(this);
            if(Build.VERSION.SDK_INT >= 29) {
                GpsStateManager.checkActivityPermission(this);
                // When checkBackgroundPermission returns true, a non-cancelable dialog offers the
                // location settings screen; the negative button just closes it.
                if(GpsStateManager.checkBackgroundPermission(this, getApplicationContext())) {
                    Context context = getApplicationContext();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            this, android.R.style.Theme_Material_Light_Dialog_Alert);
                    alertDialogBuilder.setMessage(context.getString(R.string.gps_background_needed)).setCancelable(false)
                            .setPositiveButton(context.getString(R.string.go_to_settings),
                                    (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                            .setNegativeButton(context.getString(R.string.cancel),
                                    (dialog, id) -> dialog.cancel());
                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                }
            }
            connectToGoogleAPI();
        } else {
            GpsStateManager.checkGpsState(this);
            connectToGoogleAPI();
        }
    }

    @Override
    public GoogleApiClient getGoogleApiClient() {
        // Prefers the connected client. While a connection is pending, it falls back to that
        // connection's client. It returns null before any connection is built or after onDestroy.
        if(mGoogleApiClient != null) {
            return mGoogleApiClient;
        } else if (mGoogleApiConnection != null) {
            return mGoogleApiConnection.getGoogleApiClient();
        } else {
            return null;
        }
    }

    /**
     * mGoogleApiClient is set only once a connection succeeds. So while one is pending, no second
     * one is built. A stored client that has since disconnected causes a rebuild, after the old
     * connection is disconnected here.
     */
    private void connectToGoogleAPI() {
        //Build a new connection unless one is pending or already connected
        if (mGoogleApiConnection == null || (mGoogleApiClient != null && !mGoogleApiClient.isConnected())) {
            if (mGoogleApiConnection != null) {
                mGoogleApiConnection.disconnect();
            }
            // Clearing the client makes getGoogleApiClient fall back to the new connection until
            // onConnected stores a client again.
            mGoogleApiClient = null;
            mGoogleApiConnection = GoogleApiConnection.newInstance(this);
            mGoogleApiConnection.buildGoogleApiClient(this);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle, GoogleApiClient googleApiClient) {
        Log.i(TAG, "connectToGoogleAPI -> onConnected -> googleApiClient: " + googleApiClient);

        // Goes through the overridable hook so subclasses can react to the connected client.
        onConnectedToGoogleAPI(googleApiClient);
    }

    @Override
    public void onFailed(ConnectionResult connectionResult) {
        // The error code also serves as the request code of the resolution dialog, so a resolution
        // result returns to onActivityResult under that code.
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), this, connectionResult.getErrorCode());
        dialog.show();
    }

    /**
     * Overrides should call super; otherwise the client is never stored and the tracking check
     * never runs.
     */
    protected void onConnectedToGoogleAPI(GoogleApiClient googleApiClient) {
        Log.i(TAG, "onConnectedToGoogleAPI -> googleApiClient: "+googleApiClient);
        mGoogleApiClient = googleApiClient;

        checkLocationService();
    }

    /**
     * The scheduler starts only when trip detection is on, TrackerService is not running and GPS
     * is enabled; otherwise nothing happens.
     */
    private void checkLocationService() {
        //If trip detector enabled
        if (PreferencesUtils.isTripDetection(this)) {

            //check is service initialized
            if (!ServiceUtils.isServiceRunning(this, TrackerService.class)) {
                //check GPS state
                if (GpsStateManager.isGpsEnabled(this)) {
                    TrackerSchedulerService.startService(this, this.TAG, "checkLocationService");
                }
            }
        }
    }

    private void onAppCrash(Throwable e) {
        // Only the throwable's toString, its class and message, is recorded under the "AppCrash"
        // label with this activity's tag.
        Logger.addRecordToLog("AppCrash", TAG, e.toString());
    }
}

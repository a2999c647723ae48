/*
 * Serves as the Android Application object and owns app-wide setup and dependency graphs. onCreate
 * sets up Firebase Analytics, installs a default uncaught-exception handler, builds the Dagger
 * AppComponent with network and job modules, and configures Realm from that component. On API 26
 * and later it also creates notification channels. Per-screen subcomponents are built lazily from
 * the AppComponent and cached in fields until their release method clears them. A static flag
 * tracks screen visibility, and API errors reported through CommonAppErrorListener become local
 * broadcasts carrying the message and code.
 */
package com.fennera.presentation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.User;
import com.fennera.data.errors.AppError;
import com.fennera.data.errors.CommonAppErrorListener;
import com.fennera.presentation.di.components.AddMyLocationActivityComponent;
import com.fennera.presentation.di.components.AddRuleActivityComponent;
import com.fennera.presentation.di.components.AddVehicleActivityComponent;
import com.fennera.presentation.di.components.AppComponent;
import com.fennera.presentation.di.components.AuthActivityComponent;
import com.fennera.presentation.di.components.ChangeRuleActivityComponent;
import com.fennera.presentation.di.components.DaggerAppComponent;
import com.fennera.presentation.di.components.MainActivityComponent;
import com.fennera.presentation.di.components.ProfileActivityComponent;
import com.fennera.presentation.di.components.SplashActivityComponent;
import com.fennera.presentation.di.components.TripActivityComponent;
import com.fennera.presentation.di.modules.AddMyLocationActivityModule;
import com.fennera.presentation.di.modules.AddRuleActivityModule;
import com.fennera.presentation.di.modules.AddVehicleActivityModule;
import com.fennera.presentation.di.modules.AppModule;
import com.fennera.presentation.di.modules.AuthActivityModule;
import com.fennera.presentation.di.modules.ChangeRuleActivityModule;
import com.fennera.presentation.di.modules.JobModule;
import com.fennera.presentation.di.modules.MainActivityModule;
import com.fennera.presentation.di.modules.NetworkModule;
import com.fennera.presentation.di.modules.ProfileActivityModule;
import com.fennera.presentation.di.modules.SplashActivityModule;
import com.fennera.presentation.di.modules.TripActivityModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class App extends MultiDexApplication implements CommonAppErrorListener {

    /**
     * Intent action for API-error broadcasts; receivers registered with LocalBroadcastManager must
     * filter on this exact string.
     */
    public static final String ACTION_API_RESPONSE_ERROR = "ACTION_API_RESPONSE_ERROR";
    /**
     * Despite its name, this extra key carries the error message, not an action.
     */
    public static final String ACTION = "ACTION";
    public static final String ERROR_CODE = "ERROR_CODE";
    /**
     * Built from getClass(), so a subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * This is one process-wide flag, not a count of visible screens: whichever of activityResumed
     * or activityPaused was called last decides its value.
     */
    private static boolean sActivityVisible;
    private FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Calls MixpanelAPI.getInstance on every request; no instance is stored in this class.
     */
    public MixpanelAPI getMixpanelAPI() {
        return MixpanelAPI.getInstance(this, Constants.MIX_PANEL_TOKEN);
    }

    /**
     * Built lazily by getAppComponent and set back to null by releaseAppComponent, after which the
     * next get builds a new graph.
     */
    private AppComponent mAppComponent;
    private SplashActivityComponent mSplashActivityComponent;
    private AuthActivityComponent mAuthActivityComponent;
    private MainActivityComponent mMainActivityComponent;
    private ProfileActivityComponent mProfileActivityComponent;
    private AddVehicleActivityComponent mAddVehicleActivityComponent;
    private AddMyLocationActivityComponent mAddMyLocationActivityComponent;
    private AddRuleActivityComponent mAddRuleActivityComponent;
    private TripActivityComponent mTripActivityComponent;
    private ChangeRuleActivityComponent mChangeRuleActivityComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Order matters here. Firebase comes first so mFirebaseAnalytics exists before
        // setCrashlyticsInfo can run. The handler is installed while still on the main thread so
        // that thread's id can be recorded. The injector comes before Realm because initRealmDB
        // reads its configuration from the AppComponent.
        initializeFirebase();
        handleKnownPlayServicesCrash();
        initializeInjector();
        initRealmDB();
        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initializeNotificationChannels();
        }
    }

    /**
     * Ignores the known Play Services "Results have already been set" crash when it happens
     * on a background thread; every other uncaught exception goes to the original handler.
     */
    private void handleKnownPlayServicesCrash() {
        // The previous handler is kept so that any exception not matched below still gets its
        // normal handling.
        final Thread.UncaughtExceptionHandler defaultExceptionHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        // onCreate runs on the main thread, so this records the main thread's id; any crash on
        // that thread is always forwarded.
        final long uiThreadId =
                Thread.currentThread().getId();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // The exception is swallowed only when every check passes: a non-null throwable on
                // a thread other than the main one, whose top stack frame mentions
                // com.google.android.gms and whose message contains the given text. For example, a
                // worker-thread exception from a gms frame with that message returns here, so the
                // original handler never sees it. The same exception on the main thread falls
                // through.
                if ( //Known Play Services crash on a background thread.
                        throwable != null &&
                                thread.getId() != uiThreadId &&
                                throwable.getStackTrace() != null &&
                                throwable.getStackTrace().length > 0 &&
                                throwable.getStackTrace()[0].toString().contains("com.google.android.gms") &&
                                throwable.getMessage() != null &&
                                throwable.getMessage().contains("Results have already been set")
                        ) {
                    return;
                }
                //Pass control to the original exception handler.
                if (defaultExceptionHandler != null) {
                    // Reached only for unmatched exceptions; if no handler existed before, nothing
                    // more happens to them.
                    defaultExceptionHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }


    private void initializeFirebase() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Needs onCreate to have run so mFirebaseAnalytics is set, and needs a non-null user. It
     * writes the Firebase Analytics user id plus email and name properties.
     */
    public void setCrashlyticsInfo(User user) {
        mFirebaseAnalytics.setUserId(String.valueOf(user.getId()));
        mFirebaseAnalytics.setUserProperty("email", user.getEmail());
        mFirebaseAnalytics.setUserProperty("name", user.getName());
    }

    private void initRealmDB() {
        // Realm.init must come before the default configuration is set and an instance is opened.
        Realm.init(getApplicationContext());
        RealmConfiguration realmConfiguration = getAppComponent().realmConfiguration();
        Realm.setDefaultConfiguration(realmConfiguration);
        // Opens the default instance once at start-up with the configuration just set; the
        // returned instance is not kept.
        Realm.getDefaultInstance();
    }

    private void initializeInjector() {
        // Every call creates a new JobManager for the JobModule, along with 3 seconds converted to
        // 3000 milliseconds. Rebuilding after releaseAppComponent therefore also builds another
        // JobManager.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule("2.5.32", ""))
                .jobModule(new JobModule(createJobManager(), TimeUnit.SECONDS.toMillis(3)))
                .build();
    }

    private void initializeNotificationChannels() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        List<NotificationChannel> notificationChannels = new ArrayList<>();
        // The tracker channel uses default importance and the trip-completed channel uses high
        // importance; both names join the app_name string with a suffix.
        NotificationChannel trackerNotificationChannel = new NotificationChannel(
                "com.fennera.app.TRACKER_NOTIFICATION_CHANNEL", getString(R.string
                .app_name) + " Tracker", NotificationManager.IMPORTANCE_DEFAULT);
        trackerNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannels.add(trackerNotificationChannel);
        notificationChannels.add(new NotificationChannel(
                "com.fennera.app.TRIP_COMPLETED_NOTIFICATION_CHANNEL", getString(R.string
                .app_name) + " Trip", NotificationManager.IMPORTANCE_HIGH));
        // Every channel in the list gets public lock-screen visibility before it is registered
        // with the NotificationManager.
        for (NotificationChannel notificationChannel : notificationChannels) {
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            initializeInjector();
        }
        return mAppComponent;
    }

    /**
     * Cached screen components are not cleared here, so each stays tied to the graph that built it
     * until its own release method runs.
     */
    public void releaseAppComponent() {
        mAppComponent = null;
    }

    /**
     * Like every screen getter below, this builds the component from the current AppComponent with
     * a fresh module on first request. Afterwards it returns the cached one until the matching
     * release nulls the field.
     */
    public SplashActivityComponent getSplashActivityComponent() {
        if (mSplashActivityComponent == null) {
            // getAppComponent() is used rather than the field, so a released graph is rebuilt
            // before the subcomponent is added to it.
            mSplashActivityComponent = getAppComponent().addSplashActivityComponent(new
                    SplashActivityModule());
        }
        return mSplashActivityComponent;
    }

    public void releaseSplashActivityComponent() {
        mSplashActivityComponent = null;
    }

    public AuthActivityComponent getAuthActivityComponent() {
        if (mAuthActivityComponent == null) {
            mAuthActivityComponent = getAppComponent().addAuthActivityComponent(new
                    AuthActivityModule());
        }
        return mAuthActivityComponent;
    }

    public void releaseAuthActivityComponent() {
        mAuthActivityComponent = null;
    }

    public MainActivityComponent getMainActivityComponent() {
        if (mMainActivityComponent == null) {
            mMainActivityComponent = getAppComponent().addMainActivityComponent(new
                    MainActivityModule());
        }
        return mMainActivityComponent;
    }

    public void releaseMainActivityComponent() {
        mMainActivityComponent = null;
    }

    public ProfileActivityComponent getProfileActivityComponent() {
        if (mProfileActivityComponent == null) {
            mProfileActivityComponent = getAppComponent().addProfileActivityComponent(new
                    ProfileActivityModule());
        }
        return mProfileActivityComponent;
    }

    public void releaseProfileActivityComponent() {
        mProfileActivityComponent = null;
    }

    public AddVehicleActivityComponent getAddVehicleActivityComponent() {
        if (mAddVehicleActivityComponent == null) {
            mAddVehicleActivityComponent = getAppComponent().addAddVehicleActivityComponent(new
                    AddVehicleActivityModule());
        }
        return mAddVehicleActivityComponent;
    }

    public void releaseAddVehicleActivityComponent() {
        mAddVehicleActivityComponent = null;
    }

    public AddMyLocationActivityComponent getAddMyLocationActivityComponent() {
        if (mAddMyLocationActivityComponent == null) {
            mAddMyLocationActivityComponent = getAppComponent()
                    .addAddMyLocationActivityComponent(new AddMyLocationActivityModule());
        }
        return mAddMyLocationActivityComponent;
    }

    public void releaseAddMyLocationActivityComponent() {
        mAddMyLocationActivityComponent = null;
    }

    public AddRuleActivityComponent getAddRuleActivityComponent() {
        if (mAddRuleActivityComponent == null) {
            mAddRuleActivityComponent = getAppComponent()
                    .addAddRuleActivityComponent(new AddRuleActivityModule());
        }
        return mAddRuleActivityComponent;
    }

    public void releaseAddRuleActivityComponent() {
        mAddRuleActivityComponent = null;
    }

    public TripActivityComponent getTripActivityComponent() {
        if (mTripActivityComponent == null) {
            mTripActivityComponent = getAppComponent()
                    .addTripActivityComponent(new TripActivityModule());
        }
        return mTripActivityComponent;
    }

    public void releaseTripActivityComponent() {
        mTripActivityComponent = null;
    }

    public ChangeRuleActivityComponent getChangeRuleActivityComponent() {
        if (mChangeRuleActivityComponent == null) {
            mChangeRuleActivityComponent = getAppComponent()
                    .addChangeRuleActivityComponent(new ChangeRuleActivityModule());
        }
        return mChangeRuleActivityComponent;
    }

    public void releaseChangeRuleActivityComponent() {
        mChangeRuleActivityComponent = null;
    }

    /**
     * Starts false and holds whatever the most recent resume or pause call set.
     */
    public static boolean isActivityVisible() {
        return sActivityVisible;
    }

    public static void activityResumed() {
        sActivityVisible = true;
    }

    /**
     * If one screen's pause is reported after another screen's resume, the flag reads false while
     * a screen is showing.
     */
    public static void activityPaused() {
        sActivityVisible = false;
    }

    /**
     * Builds the job queue handed to JobModule, with a logger that writes debug and error text
     * under the JOBS tag and drops verbose output.
     */
    private JobManager createJobManager() {
        CustomLogger logger = new CustomLogger() {
            private static final String TAG = "JOBS";

            @Override
            public boolean isDebugEnabled() {
                return true;
            }

            @Override
            public void d(String text, Object... args) {
                Log.d(TAG, String.format(text, args));
            }

            @Override
            public void e(Throwable t, String text, Object... args) {
                Log.e(TAG, String.format(text, args), t);
            }

            @Override
            public void e(String text, Object... args) {
                Log.e(TAG, String.format(text, args));
            }

            @Override
            public void v(String text, Object... args) {
                // intentionally empty
            }
        };
        // Consumer count stays between one and three, and loadFactor 3 lets each consumer account
        // for three pending jobs before another is added.
        Configuration.Builder builder = new Configuration.Builder(this)
                .customLogger(logger)
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120);//wait 2 minute
        return new JobManager(builder.build());
    }

    /**
     * Turns an AppError into a local broadcast of its message and integer code.
     */
    @Override
    public void onApiError(AppError errorAppError) {
        sendApiErrorBroadcast(errorAppError.getErrorMessage(), errorAppError.getErrorCode());
    }

    private void sendApiErrorBroadcast(String errorMessage, int errorCode) {
        // Logs before broadcasting, so the error appears in the debug log even when no receiver is
        // registered.
        Log.d(TAG, "sendApiErrorBroadcast -> errorCode: " + errorCode + ", message: " + errorMessage);
        sendBroadcast(ACTION_API_RESPONSE_ERROR, errorMessage, errorCode);
    }

    /**
     * Goes through LocalBroadcastManager, so only receivers registered with it in this process get
     * the intent, not system-wide receivers.
     */
    private void sendBroadcast(String action, String errorMessage, int errorCode) {
        Intent intent = new Intent(action);
        // The message goes under the ACTION key and the code under ERROR_CODE; receivers must read
        // them with these keys.
        intent.putExtra(ACTION, errorMessage);
        intent.putExtra(ERROR_CODE, errorCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

}

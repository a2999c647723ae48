/*
 * Hosts the main screen: a drawer holding NavigationFragment and a content area whose fragment is
 * swapped by drawer menu clicks and by callbacks from hosted fragments through the listener
 * interfaces implemented here. It also runs subscription billing: onStart creates the
 * BillingClient, onResume forwards owned subscriptions to the injected Actions, createSubscription
 * launches a purchase flow, and onPurchasesUpdated records, acknowledges and reloads after
 * completed purchases. billingClient is assigned only in onStart, so onResume and the purchase
 * paths rely on onStart having run first. onStart also opens a location consent screen when a
 * permission is denied, and it starts trip syncing after a delay.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.fennera.data.entities.network.Rule;
import com.fennera.presentation.App;
import com.fennera.presentation.FireBase;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.activity.MainActivityContract;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.fragments.garage.MyGarageFragment;
import com.fennera.presentation.fragments.locations.MyLocationsFragment;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.menu.CustomReportFragment;
import com.fennera.presentation.fragments.menu.HelpAndSupportFragment;
import com.fennera.presentation.fragments.menu.TripDetectionFragment;
import com.fennera.presentation.fragments.menu.WorkHoursFragment;
import com.fennera.presentation.fragments.profile.AccountFragment;
import com.fennera.presentation.fragments.profile.ComparePlansFragment;
import com.fennera.presentation.fragments.rules.RulesFragment;
import com.fennera.presentation.fragments.settings.SettingsFragment;
import com.fennera.presentation.fragments.trips.MainTripsFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.presentation.services.SyncTripsService;
import com.fennera.presentation.services.SyncUserDataService;
import com.fennera.presentation.services.TrackerSchedulerService;
import com.fennera.presentation.tracking.managers.hardware.GpsStateManager;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.presentation.utils.NotificationUtils;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each fragment listener interface implemented here lets hosted fragments call navigation and
 * billing methods on this activity directly. PurchasesUpdatedListener receives purchase results
 * once createBillingClient registers this activity with the client.
 */
public class MainActivity extends BaseDrawerActivity<MainActivityContract.Actions>
        implements MainActivityContract.View,
        NavigationFragment.OnFragmentListener,
        AccountFragment.OnFragmentListener,
        WorkHoursFragment.OnFragmentListener,
        TripsFragment.OnFragmentListener,
        TripDetectionFragment.OnFragmentListener,
        HelpAndSupportFragment.OnFragmentListener,
        MainTripsFragment.OnFragmentListener,
        RulesFragment.OnFragmentListener,
        PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener {

    /**
     * Request codes for started activities; of these, only REQUEST_CODE_ADD_TRIP is checked in
     * onActivityResult here.
     */
    public static final int REQUEST_CODE_UPDATE_PROFILE = 6002;

    public static final int REQUEST_CODE_ADD_MY_LOCATION = 3001;
    public static final int REQUEST_CODE_UPDATE_MY_LOCATION = 3002;

    public static final int REQUEST_CODE_ADD_VEHICLE = 2001;
    public static final int REQUEST_CODE_UPDATE_VEHICLE = 2002;

    public static final int REQUEST_CODE_ADD_TRIP = 5001;
    public static final int REQUEST_CODE_UPDATE_TRIP = 5002;
    public static final int REQUEST_CODE_ADD_RULE = 4001;
    public static final int REQUEST_CODE_BILLING = 1001;


    /**
     * Replaced with a new client on each onStart; onResume, createSubscription and
     * acknowledgePurchase all read it, so it is null until the first onStart.
     */
    private BillingClient billingClient;
    private long mLastPurchaseClickTime = 0;
    private static final int BILLING_API_VERSION = 3;

    /**
     * Filled in onCreate with the monthly and annual subscription ids, the same ids that
     * onPaidMonthlyClick and onPaidAnnuallyClick pass to createSubscription.
     */
    private List<String> mSkuList = new ArrayList<>();
    private List<SkuDetails> mSkuDetailsList = new ArrayList<>();

    /**
     * Builds a client that allows pending purchases and delivers purchase results to
     * onPurchasesUpdated on this activity, then starts connecting. The connection completes
     * asynchronously, and neither setup callback here acts on its result.
     */
    public BillingClient createBillingClient() {

        BillingClient newBillingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build();

        newBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) { }

            @Override
            public void onBillingServiceDisconnected() { }
        });

        return newBillingClient;
    }

    /**
     * Schedules the tracker service, opens this screen and finishes the caller, so Back from the
     * main screen doesn't return to the activity that started it.
     */
    public static void start(Activity activity) {
        TrackerSchedulerService.startService(activity, "MainActivity", "start");
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Fills this activity's injected members from the component held by App;
     * releaseActivityComponent below hands that component back to App.
     */
    @Override
    protected void inject() {
        ((App) getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    protected void releaseActivityComponent() {
        ((App) getApplication()).releaseMainActivityComponent();
    }

    //region LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TripsFragment is the first content screen and the one that onBackPressed treats as home.
        setBaseContentView();
        setFragment(TripsFragment.newInstance());
        FireBase.setEmail((App) getApplication());
        // User data sync is queued once per activity creation, not on every start.
        startSyncService();

        mSkuList.add("com.fennera.milecatcherpro.monthly.paid");
        mSkuList.add("com.fennera.milecatcherpro.annual.paid");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart...");

        // Both results are read as "permission denied". Foreground denial wins: if both are
        // denied, only the foreground consent screen opens. The hardware check runs only when
        // neither permission is denied.
        boolean isDeniedBackground = GpsStateManager.checkBackgroundPermission(this, getApplicationContext());
        boolean isDeniedForeground = GpsStateManager.checkForegroundPermission(this, getApplicationContext());

        if (isDeniedForeground) {
            Intent intent = new Intent(this, LocationConsentActivity.class);
            intent.putExtra("permission", "foreground");
            startActivity(intent);
        } else if(isDeniedBackground) {
            Intent intent = new Intent(this, LocationConsentActivity.class);
            intent.putExtra("permission", "background");
            startActivity(intent);
        }

        if(!isDeniedBackground && !isDeniedForeground) {
            checkHardwareState();
        }

        billingClient = createBillingClient();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) { }

            @Override
            public void onBillingServiceDisconnected() { }
        });

        // Runs on every start, unlike the user data sync queued in onCreate.
        startSyncTripsService();
    }

    private void startSyncService() {
        Intent intent = new Intent(this, SyncUserDataService.class);
        SyncUserDataService.enqueueWork(this, intent);
    }

    /*
     * Starting sync trips service after 3 seconds delay with runnable
     */
    private void startSyncTripsService() {
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // here, so the delayed check runs on that thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Skipping the start when the service already runs keeps repeated onStart calls from
            // starting it again.
            if (!ServiceUtils.isServiceRunning(this, SyncTripsService.class)) {
                SyncTripsService.startService(this, TAG, "startSyncTripsService");
            }
        }, 3000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume...");

        // Returning to the screen clears any pending new-trip notification.
        NotificationUtils.cancelNewTripNotification(this);

        // queryPurchases returns the cached subscription purchases synchronously, without a
        // network request.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);

        // Only PURCHASED entries are forwarded, so pending ones are skipped; nothing is
        // acknowledged on this path, only in onPurchasesUpdated.
        if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    getActions().updateUserSubscription(purchase);
                }
            }
        } else {
            Log.d(TAG, "Failed to load purchases in MainActivity:onResume(), error code: " + purchasesResult.getResponseCode());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause...");
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop...");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy...");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back rules: on TripsFragment, Back first collapses an open filter or stats panel and
        // otherwise leaves as usual. On any other fragment, it replaces the content with a new
        // TripsFragment, using navigation item 2, instead of popping. With no content fragment,
        // the default behavior runs.
        final Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            if (currentFragment instanceof TripsFragment) {
                TripsFragment tripsFragment = (TripsFragment) currentFragment;
                if (!tripsFragment.isFilterPanelExpanded() && !tripsFragment.isStatsPanelExpanded()) {
                    super.onBackPressed();
                } else {
                    tripsFragment.closeTripFilterPanel();
                }
                return;
            }

            replaceMainFragment(TripsFragment.newInstance(), 2);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult -> requestCode: " + requestCode + ", resultCode: " + resultCode);

        // Only a successful add-trip result is handled: UpdateExpenseEvent(true) is posted to the
        // default EventBus 400 ms later from a main-thread handler, not at once.
        if (requestCode == REQUEST_CODE_ADD_TRIP && resultCode == RESULT_OK) {
            new Handler().postDelayed(() -> EventBus.getDefault().post(new UpdateExpenseEvent(true)), 400L);
        }
    }

    //endregion

    //region Internal


    private void acknowledgePurchase(String purchaseToken) {
        // Acknowledges a completed purchase by its token; Play refunds purchases that stay
        // unacknowledged for three days.
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        // The callback only logs the response code.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            Log.d(TAG, "Purchase acknowledged");
            Log.d(TAG, "Purchase, billing result: " + billingResult.getResponseCode());
        });
    }

    //endregion

    //region NavigationFragment.OnFragmentListener -----------------------------------------------------------------------------------------------

    @Override
    public void onMenuItemClick(int item) {
        // The drawer and keyboard close first, whatever item was tapped.
        Log.d(TAG, "onMenuItemClick -> item: " + item);

        mDrawerLayout.closeDrawers();
        DisplayUtils.hideKeyboard(this);
        Fragment currentFragment = getCurrentFragment();

        // Each screen case swaps content only when a fragment is shown and it is not already the
        // target type, so tapping the current screen's item does nothing. With no content
        // fragment, nothing is replaced. An unknown id matches no case and does nothing.
        switch (item) {
            case NavigationFragment.WORK_HOURS: {
                if (currentFragment != null && !(currentFragment instanceof WorkHoursFragment)) {
                    replaceMainFragment(WorkHoursFragment.newInstance());
                }
                break;
            }

            case NavigationFragment.ACCOUNT: {
                if (currentFragment != null && !(currentFragment instanceof AccountFragment)) {
                    replaceMainFragment(AccountFragment.newInstance());
                }
                break;
            }

            case NavigationFragment.TRIPS: {
                if (currentFragment != null && !(currentFragment instanceof TripsFragment)) {
                    replaceMainFragment(TripsFragment.newInstance());
                }
                break;
            }
            case NavigationFragment.AUTOCLASSIFY: {
                if (currentFragment != null && !(currentFragment instanceof RulesFragment)) {
                    replaceMainFragment(RulesFragment.newInstance());
                }
                break;
            }
            case NavigationFragment.SETTINGS: {
                if (currentFragment != null && !(currentFragment instanceof SettingsFragment)) {
                    replaceMainFragment(SettingsFragment.newInstance(0));
                }
                break;
            }

            case NavigationFragment.MY_LOCATION: {
                if (currentFragment != null && !(currentFragment instanceof MyLocationsFragment)) {
                    replaceMainFragment(MyLocationsFragment.newInstance());
                }
                break;
            }

            case NavigationFragment.MY_GARAGE: {
                if (currentFragment != null && !(currentFragment instanceof MyGarageFragment)) {
                    replaceMainFragment(MyGarageFragment.newInstance());
                }
                break;
            }

            case NavigationFragment.REPORTS: {
                if (currentFragment != null && !(currentFragment instanceof CustomReportFragment)) {
                    // The drawer opens reports with true, while navigateToCustomReport passes
                    // false.
                    replaceMainFragment(CustomReportFragment.newInstance(true));
                }
                break;
            }

            case NavigationFragment.TRIP_DETECTION: {
                if (currentFragment != null && !(currentFragment instanceof TripDetectionFragment)) {
                    replaceMainFragment(TripDetectionFragment.newInstance());
                }
                break;
            }

            case NavigationFragment.ABOUT: {
                if (currentFragment != null && !(currentFragment instanceof HelpAndSupportFragment)) {
                    replaceMainFragment(HelpAndSupportFragment.newInstance());
                }
                break;
            }

            case NavigationFragment.RATE_APP: {
                // Rate app opens the store listing without changing the content screen.
                FenneraAppUtils.openAppInMarket(this);
                break;
            }
        }
    }

    //endregion

    //region BaseActivity -----------------------------------------------------------------------------------------------

    @Override
    protected void initDrawerContent() {
        // The navigation fragment lives in drawer_content_layout, apart from the main content;
        // setTripDetectionState and updateDetectionState look it up there.
        setFragment(NavigationFragment.newInstance(), R.id.drawer_content_layout);
    }

    /**
     * The one-argument form uses navigation item 1 and no back stack.
     */
    protected void replaceMainFragment(Fragment fragment) {
        replaceMainFragment(fragment, 1);
    }

    protected void replaceMainFragment(Fragment fragment, int navigationItem) {
        replaceMainFragment(fragment, navigationItem, false);
    }

    /**
     * Every overload ends here, so the toolbar's right button starts out hidden after every
     * content swap.
     */
    protected void replaceMainFragment(Fragment fragment, int item, boolean addToBackStack) {
        hideRightBtn();
        replaceFragment(fragment, item, addToBackStack);
    }

    //endregion


    //region MainTripsFragment.OnFragmentListener -----------------------------------------------------------------------------------------------

    @Override
    public void navigateToCustomReport() {
        replaceMainFragment(CustomReportFragment.newInstance(false));
    }

    //endregion

    //region WorkHoursFragment.OnFragmentListener -----------------------------------------------------------------------------------------------

    @Override
    public void navigateToWorkHours() {
        replaceMainFragment(WorkHoursFragment.newInstance());
    }

    //endregion

    //region TripsFragment.OnFragmentListener --------------------------

    @Override
    public void navigateToAddTrip() {
        // The outcome comes back to onActivityResult under REQUEST_CODE_ADD_TRIP, where a
        // successful add triggers the expense update event.
        TripActivity.startAddTripForResult(this, REQUEST_CODE_ADD_TRIP);
    }

    @Override
    public void generateTestTrip() {
        // Test trip creation is left to the Actions object.
        getActions().generateTestTrip();
    }


    //endregion


    private void createAlertSubscription() {
        // Shown by onPurchasesUpdated when billing reports that the subscription is already owned;
        // no title is passed.
        DialogUtils.showDialog(this, null, getString(R.string.subscription_is_active_text));
    }


    //region AccountFragment.OnFragmentListener -----------------------------------------------------------------------------------------------

    @Override
    public void onBackPress() {
        // Applies the same Back rules as the system Back button, so from the account screen it
        // returns to TripsFragment.
        onBackPressed();
    }

    //endregion

    @Override
    public void onComparePlansClick() {
        // Opens ProfileActivity in compare-plans mode through its EXTRAS_TYPE extra.
        ProfileActivity.startComparePlans(this);
    }

    @Override
    public void onEditProfileClick() {
        // Opens ProfileActivity in profile mode the same way.
        ProfileActivity.startProfile(this);
    }

    @Override
    public void onPaidMonthlyClick() {
        Log.d(TAG, "onPaidMonthlyClick...");
        createSubscription("com.fennera.milecatcherpro.monthly.paid");
    }

    @Override
    public void onPaidAnnuallyClick() {
        Log.d(TAG, "onPaidAnnuallyClick...");
        createSubscription("com.fennera.milecatcherpro.annual.paid");
    }

    /**
     * Asks billing for details of the single subscription id, then launches a purchase flow for
     * each detail returned, which for one id is normally one flow. An empty list launches nothing,
     * and an error code is only logged. The purchase outcome does not come back here; it is
     * delivered to onPurchasesUpdated.
     */
    private void createSubscription(String subscriptionSku) {
        List<String> skuList = new ArrayList<>();
        skuList.add(subscriptionSku);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        MainActivity activity = this;

        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();
                    billingClient.launchBillingFlow(activity, flowParams);
                }
            } else {
                Log.d(TAG, "onSkuDetailsResponse: Got error when trying to make purchase: " + billingResult.getResponseCode());
            }
        });
    }

    @Override
    public void onShowFAQsClick() {
        // Opens the support page with whatever app handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/support"));
        startActivity(intent);
    }

    @Override
    public void onShowHelpClick(String title, String text) {
        // Opens the contact page the same way.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/contact-us"));
        startActivity(intent);
    }

    @Override
    public void onReplayIntroClick() {
        // Replays the intro as its own activity.
        IntroActivity.start(this);
    }

    /**
     * Shows a non-cancelable subscribe prompt that closes only through its three controls. The
     * compare link opens ComparePlansFragment, subscribe opens the account screen, and cancel
     * sends SettingsFragment back to its previous tab.
     */
    public void createCompareAlertDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe_required);
        dialog.setCancelable(false);

        Button cancelButton = dialog.findViewById(R.id.dialogCancel);
        Button subscribeButton = dialog.findViewById(R.id.dialogSubscribe);
        TextView textView = dialog.findViewById(R.id.tv_compare);

        textView.setOnClickListener(v -> {
            dialog.dismiss();
            replaceMainFragment(ComparePlansFragment.newInstance());
        });

        subscribeButton.setOnClickListener(v -> {
            dialog.dismiss();
            Fragment currentFragment = getCurrentFragment();
            // If the account screen is already shown, subscribe only dismisses the dialog.
            if (currentFragment != null && !(currentFragment instanceof AccountFragment)) {
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so Back
                // after subscribing doesn't return to the screens stacked before.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceMainFragment(AccountFragment.newInstance());
            }
        });
        dialog.show();

        // Attaching this after show() still works, because the listener is read when the button is
        // clicked.
        cancelButton.setOnClickListener(v -> {
            Fragment currentFragment = getCurrentFragment();
            // Outside SettingsFragment, cancel only dismisses the dialog.
            if (currentFragment != null && currentFragment instanceof SettingsFragment) {
                ((SettingsFragment) currentFragment).switchToPreviousTab();
            }
            dialog.dismiss();
        });
    }

    //region TripDetectionFragment.OnFragmentListener

    @Override
    public void setTripDetectionState(int state) {
        // The navigation fragment is looked up in the drawer container, not in the main content;
        // if it is missing or of another type, the state change is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.drawer_content_layout);
        if (fragment != null && fragment instanceof NavigationFragment) {
            ((NavigationFragment) fragment).setTripDetectionState(state);
        }
    }

    @Override
    public void updateDetectionState() {
        // Uses the same lookup as setTripDetectionState and asks the drawer to refresh its
        // detection state.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.drawer_content_layout);
        if (fragment != null && fragment instanceof NavigationFragment) {
            ((NavigationFragment) fragment).updateDetectionState();
        }
    }

    //endregion

    @Override
    public void showChangeRuleActivity(Rule rule) {
        // Rule editing happens in ChangeRuleActivity rather than in a fragment here.
        ChangeRuleActivity.start(this, rule);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // On OK, each PURCHASED item is sent to Actions, acknowledged if it has not been yet, and
        // followed by recreate(); pending items are logged and skipped. Example: a completed,
        // unacknowledged monthly purchase gets updateUserSubscription, then acknowledgePurchase
        // with its token, then a recreate.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "onPurchasesUpdated -> purchase not completed, state: " + purchase.getPurchaseState());
                    continue;
                }
                getActions().updateUserSubscription(purchase);
                if (!purchase.isAcknowledged()) {
                    acknowledgePurchase(purchase.getPurchaseToken());
                }
                recreate();
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned means the user holds this subscription, so a dialog says so instead of
            // an error.
            createAlertSubscription();
            Log.d(TAG, "onPurchasesUpdated -> non already owned response" + billingResult.getResponseCode());
        } else {
            // Handle any other error codes.
            showSnackBarError(getString(R.string.failed_to_parse_subscription));
            Log.d(TAG, "onPurchasesUpdated -> non OK response -> responseCode: " + billingResult.getResponseCode());
        }

    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) { }
}

/*
 * Exercises the Play billing paths. Most tests hand MainActivity.onPurchasesUpdated a
 * BillingResult and purchases built by the helpers at the end. They then read the test backend's
 * subscription request for the signed-up address to see what the app sent. One test taps the
 * monthly plan button and expects nothing sent and the free view kept; another opens the admin
 * access tab, whose subscription-required dialog must lead to compare plans or to the account
 * screen.
 */
package com.fennera.subscription;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.profile.AccountFragment;
import com.fennera.presentation.fragments.profile.ComparePlansFragment;
import com.fennera.presentation.fragments.settings.AdminAccessFragment;
import com.fennera.settings.SignedInTest;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a subscription through Play billing, and the "subscription required" dialog. */
public class SubscriptionPurchaseTest extends SignedInTest {

    @Test
    public void aMonthlyPlanAttemptThatBuysNothingSendsNoReceiptAndTheAccountStaysFree() {
        signUp();
        MainActivity main = startMain();
        AccountFragment account = open(main, NavigationFragment.ACCOUNT, AccountFragment.class);
        account.getView().findViewById(R.id.paid_monthly_image_btn).performClick();
        // Waits until the main looper is idle, so whatever was posted there in answer to the tap
        // has run before the absence checks below.
        waitUntil("the store's answer handled", () -> shadowOf(Looper.getMainLooper()).isIdle());
        assertNull(TestBackend.getSubscriptionRequest(EMAIL));
        assertNull(snackbarText(main));
        assertEquals(View.GONE, account.getView().findViewById(R.id.account_fragment_premium_account_view).getVisibility());
        assertEquals(main.getString(R.string.account_fragment_subscription_status_logging_disabled),
                ((TextView) account.getView().findViewById(R.id.account_subscription_layout_title)).getText().toString());
    }

    @Test
    public void purchaseFromTheStoreIsSentWithItsPlanAndReceipt() throws JSONException {
        signUp();
        MainActivity main = startMain();
        // With purchase state 0 and the annual product id, the request must name the play_store
        // gateway, the annual plan and the token as receipt.
        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(
                purchase("com.fennera.milecatcherpro.annual.paid", "token-1", 0)));
        waitUntil("the receipt on the server", () -> TestBackend.getSubscriptionRequest(EMAIL) != null);
        JsonObject sent = TestBackend.getSubscriptionRequest(EMAIL);
        assertEquals("play_store", sent.get("gateway").getAsString());
        assertEquals("annual", sent.get("plan").getAsString());
        assertEquals("token-1", sent.get("receipt").getAsString());
    }

    @Test
    public void pendingPurchaseIsNotSentAndStoreRefusalsAreShown() throws JSONException {
        signUp();
        MainActivity main = startMain();
        // With purchase state 4 the test expects only a log line saying the purchase is not
        // completed, and no request to the backend.
        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(
                purchase("com.fennera.milecatcherpro.monthly.paid", "token-2", 4)));
        waitUntil("the pending purchase passed over", () -> ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.contains("purchase not completed")));
        assertNull(TestBackend.getSubscriptionRequest(EMAIL));

        // Refusals come with a null purchase list. ITEM_ALREADY_OWNED must show a dialog whose
        // visible text holds the active-subscription string, and ITEM_UNAVAILABLE must show a
        // snackbar with the parse-failure message.
        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        waitUntil("the already-owned alert", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(main.getString(R.string.subscription_is_active_text))));

        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE), null);
        waitUntil("the failure message", () -> snackbarText(main) != null);
        assertEquals(main.getString(R.string.failed_to_parse_subscription), snackbarText(main));
    }

    @Test
    public void subscriptionRequiredDialogLeadsToComparePlansOrToTheAccountScreen() {
        signUp();
        MainActivity main = startMain();
        // Tab 3 is the admin access page; for this free user a dialog is expected over it, found
        // by its compare view.
        openSettingsTab(main, 3, AdminAccessFragment.class);
        dialogWith(R.id.tv_compare).findViewById(R.id.tv_compare).performClick();
        waitUntil("compare plans", () -> main.getCurrentFragment() instanceof ComparePlansFragment);

        // Opening the tab again gives a fresh dialog, found this time by its subscribe view;
        // tapping subscribe must also dismiss it.
        Dialog second = openAdminGate(main);
        second.findViewById(R.id.dialogSubscribe).performClick();
        waitUntil("the account screen", () -> main.getCurrentFragment() instanceof AccountFragment);
        assertTrue(!second.isShowing());
    }

    private Dialog openAdminGate(MainActivity main) {
        openSettingsTab(main, 3, AdminAccessFragment.class);
        return dialogWith(R.id.dialogSubscribe);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Builds a Purchase from a JSON string with product id, token, purchase state and acknowledged
     * false; the constructor parses that string, hence the JSONException.
     */
    private static Purchase purchase(String sku, String token, int state) throws JSONException {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}", "signature");
    }
}

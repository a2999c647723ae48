package com.fennera.subscription;

import android.app.Dialog;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.fragments.profile.AccountFragment;
import com.fennera.presentation.fragments.profile.ComparePlansFragment;
import com.fennera.presentation.fragments.settings.AdminAccessFragment;
import com.fennera.settings.SignedInTest;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** K1: buying a subscription through Play billing, and the "subscription required" dialog. */
public class SubscriptionPurchaseTest extends SignedInTest {

    @Test
    public void monthlyPlanFindsNothingOnSaleSoNoReceiptReachesTheServer() {
        signUp();
        MainActivity main = startMain();
        AccountFragment account = open(main, 100, AccountFragment.class);
        account.getView().findViewById(R.id.paid_monthly_image_btn).performClick();
        waitUntil("the store's answer", () -> true);
        assertNull(server.getSubscriptionRequest(EMAIL));
        assertNull(snackbarText(main));
        assertEquals("none", storedUser().getSubscription().getStatus());
    }

    @Test
    public void purchaseFromTheStoreIsSentWithItsPlanAndReceipt() throws JSONException {
        signUp();
        MainActivity main = startMain();
        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(
                purchase("com.fennera.milecatcherpro.annual.paid", "token-1", 0)));
        waitUntil("the receipt on the server", () -> server.getSubscriptionRequest(EMAIL) != null);
        JsonObject sent = server.getSubscriptionRequest(EMAIL);
        assertEquals("play_store", sent.get("gateway").getAsString());
        assertEquals("annual", sent.get("plan").getAsString());
        assertEquals("token-1", sent.get("receipt").getAsString());
    }

    @Test
    public void pendingPurchaseIsNotSentAndStoreRefusalsAreShown() throws JSONException {
        signUp();
        MainActivity main = startMain();
        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(
                purchase("com.fennera.milecatcherpro.monthly.paid", "token-2", 4)));
        waitUntil("the main looper", () -> true);
        assertNull(server.getSubscriptionRequest(EMAIL));

        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        waitUntil("the already-owned alert", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.subscription_is_active_text)));

        main.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE), null);
        waitUntil("the failure message", () -> snackbarText(main) != null);
        assertEquals(main.getString(R.string.failed_to_parse_subscription), snackbarText(main));
    }

    @Test
    public void subscriptionRequiredDialogLeadsToComparePlansOrToTheAccountScreen() {
        signUp();
        MainActivity main = startMain();
        openSettingsTab(main, 3, AdminAccessFragment.class);
        waitUntil("the subscription dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_compare).performClick();
        waitUntil("compare plans", () -> main.getCurrentFragment() instanceof ComparePlansFragment);

        Dialog second = openAdminGate(main);
        second.findViewById(R.id.dialogSubscribe).performClick();
        waitUntil("the account screen", () -> main.getCurrentFragment() instanceof AccountFragment);
        assertTrue(!second.isShowing());
    }

    private Dialog openAdminGate(MainActivity main) {
        Dialog first = ShadowDialog.getLatestDialog();
        openSettingsTab(main, 3, AdminAccessFragment.class);
        waitUntil("the subscription dialog again", () -> ShadowDialog.getLatestDialog() != first);
        return ShadowDialog.getLatestDialog();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static Purchase purchase(String sku, String token, int state) throws JSONException {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}", "signature");
    }

    private static java.util.List<String> visibleTexts(Dialog dialog) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(android.view.View view, java.util.List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

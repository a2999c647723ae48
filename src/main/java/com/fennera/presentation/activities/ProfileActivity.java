/*
 * Shows either the profile screen or the compare-plans screen inside one toolbar activity, chosen
 * by the integer EXTRAS_TYPE extra that startProfile and startComparePlans set. A missing or
 * unrecognized type finishes the activity at once, before any fragment is added.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennera.presentation.App;
import com.fennera.presentation.contracts.activity.ProfileActivityContract;
import com.fennera.presentation.fragments.profile.ComparePlansFragment;
import com.fennera.presentation.fragments.profile.ProfileFragment;

public class ProfileActivity extends BaseToolbarActivity<ProfileActivityContract.Actions>
        implements ProfileActivityContract.View {

    /**
     * These values are only compared with each other in onCreate, so any two distinct values work
     * as long as neither is 0, the default that getIntExtra returns there.
     */
    private static final int TYPE_PROFILE = 1000;
    private static final int TYPE_COMPARE_PLANS = 2000;

    public static void startProfile(Activity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("EXTRAS_TYPE", TYPE_PROFILE);
        activity.startActivity(intent);
    }

    public static void startComparePlans(Activity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("EXTRAS_TYPE", TYPE_COMPARE_PLANS);
        activity.startActivity(intent);
    }

    /**
     * Fills injected members from App's profile component; releaseActivityComponent returns that
     * component to App.
     */
    @Override
    protected void inject() {
        ((App) getApplication()).getProfileActivityComponent().inject(this);
    }

    @Override
    protected void releaseActivityComponent() {
        ((App) getApplication()).releaseProfileActivityComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView();
        showBackBtn();

        if (getIntent().hasExtra("EXTRAS_TYPE")) {

            int type = getIntent().getIntExtra("EXTRAS_TYPE", 0);
            if (type == TYPE_PROFILE) {
                setFragment(ProfileFragment.newInstance());
            } else if (type == TYPE_COMPARE_PLANS) {
                setFragment(ComparePlansFragment.newInstance());
            } else {
                finish();
            }

        } else {
            finish();
        }
    }


    /**
     * Reports RESULT_CANCELED before closing; startProfile and startComparePlans use
     * startActivity, so their callers receive no result.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void sendResult() {
        setResult(RESULT_OK);
        finish();
    }
}

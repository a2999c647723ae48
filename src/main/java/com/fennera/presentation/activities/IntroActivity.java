/*
 * Hosts the intro sequence. onCreate sets the base layout and shows a SplashIntroFragment. When
 * that fragment reports the end through onIntroEnded, the activity finishes.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennera.presentation.fragments.intro.SplashIntroFragment;

/**
 * See {@link IntroActivity#start(Activity)}
 */
public class IntroActivity extends BaseActivity implements SplashIntroFragment.OnFragmentListener {

    /**
     * Use to start this Activity
     *
     * @param activity the activity context
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IntroActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void releaseActivityComponent() {

    }

    @Override
    protected void inject() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView();

        setFragment(SplashIntroFragment.newInstance());
    }

    @Override
    public void onIntroEnded() {
        // Called by the splash fragment through its listener interface; the activity closes with
        // no result set.
        finish();
    }
}

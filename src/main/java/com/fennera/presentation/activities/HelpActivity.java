/*
 * Shows a web help page inside the toolbar frame. start packs a title and a url into the launch
 * intent. onCreate reads them back and hands them to a WebHelpFragment placed in the content area,
 * with the back button made visible.
 */
package com.fennera.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennera.presentation.fragments.WebHelpFragment;

/**
 * See {@link HelpActivity#start(Activity, String, String)}
 */
public class HelpActivity extends BaseToolbarActivity {

    /**
     * Both values travel as string extras under fixed keys that onCreate reads back; a null
     * argument still counts for hasExtra and so reaches the fragment as null.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("EXTRAS_TITLE", title);
        intent.putExtra("EXTRAS_URL", url);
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
        showBackBtn();

        // A missing extra falls back to an empty string, as when the activity is launched without
        // going through start.
        String title = getIntent().hasExtra("EXTRAS_TITLE") ? getIntent().getStringExtra("EXTRAS_TITLE") : "";
        String url = getIntent().hasExtra("EXTRAS_URL") ? getIntent().getStringExtra("EXTRAS_URL") : "";

        setFragment(WebHelpFragment.newInstance(title, url));
    }

}

/*
 * Concrete intro screen that fills the shared intro layout with texts and a lesson video taken
 * from a raw resource. It logs a Firebase Analytics "tutorial_begin" event when its view is
 * created and "tutorial_complete" when the user moves past the video, and leaving the screen
 * clears the host's back stack.
 */
package com.fennera.presentation.fragments.intro;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennera.presentation.R;

public class IntroFragment extends MainIntroFragment {

    /**
     * Creates new instance of {@code IntroFragment}.
     *
     * @return {@link IntroFragment}
     */
    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("tutorial_begin", new Bundle());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setData() {
        // Builds an android.resource URI from the app package name and the raw resource id so that
        // VideoView can load the bundled video.
        Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.classification_lesson);
        setTextIntoFields(
                getString(R.string.intro_title),
                getString(R.string.continue_btn),
                getString(R.string.classify_is_easy),
                getString(R.string.intro_description),
                uri);
    }


    @Override
    protected void onNextButtonClick() {
        // Covers the video with the blank view before the back stack is popped.
        mBlankView.setVisibility(View.VISIBLE);
        FirebaseAnalytics.getInstance(getContext()).logEvent("tutorial_complete", new Bundle());
        // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack,
        // not just this fragment.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}

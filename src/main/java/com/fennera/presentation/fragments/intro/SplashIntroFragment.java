/*
 * Intro variant for a host that must implement OnFragmentListener. It keeps the inherited layout,
 * texts and start event, but the next button reports the end of the intro to the host instead of
 * logging completion and popping the back stack. Attaching to any other context throws a
 * RuntimeException, and detaching clears the listener.
 */
package com.fennera.presentation.fragments.intro;

import android.content.Context;

public class SplashIntroFragment extends IntroFragment {

    private OnFragmentListener mListener;

    /**
     * Creates new instance of {@code SplashIntroFragment}.
     *
     * @return {@link SplashIntroFragment}
     */
    public static SplashIntroFragment newInstance() {
        return new SplashIntroFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement SplashIntroFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void onNextButtonClick() {
        mListener.onIntroEnded();
    }

    public interface OnFragmentListener {
        void onIntroEnded();
    }
}

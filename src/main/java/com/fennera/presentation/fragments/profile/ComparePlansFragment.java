package com.fennera.presentation.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennera.presentation.R;
import com.fennera.presentation.fragments.BaseFragment;

/**
 * Shows what the free and the premium plan offer, side by side, under its toolbar title. The
 * comparison itself is the layout's text; subscribing happens on the account screen.
 */
public class ComparePlansFragment extends BaseFragment {

    public static ComparePlansFragment newInstance() {
        return new ComparePlansFragment();
    }

    /**
     * Injects nothing, so mActions stays null and the base lifecycle forwards are skipped.
     */
    @Override
    protected void inject() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.compare_plans_title));
        return inflater.inflate(R.layout.fragment_compare_plans, container, false);
    }
}

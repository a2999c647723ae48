/*
 * Fragment base that reacts to back-stack changes. When the host's current fragment is of its own
 * class, it restores its toolbar title from getFragmentTitle and then runs the
 * onFragmentBackToStackTop hook.
 */
package com.fennera.presentation.fragments;

import androidx.fragment.app.FragmentManager;

import com.fennera.presentation.activities.BaseActivity;
import com.fennera.presentation.contracts.BaseViewContract;

public abstract class BaseMenuFragment<T extends BaseViewContract.Actions> extends BaseFragment<T> implements FragmentManager.OnBackStackChangedListener{

    public BaseMenuFragment() {
    }

    protected abstract String getFragmentTitle();

    /**
     * No-op by default; called right after the title is reset.
     */
    protected void onFragmentBackToStackTop(){}

    @Override
    public void onBackStackChanged() {
        // Matching is by class name, so another instance of the same class on top triggers this
        // too.
        if(getActivity() != null
                && getActivity() instanceof BaseActivity
                && ((BaseActivity) getActivity()).getCurrentFragment().getClass().getName().equals(this.getClass().getName())){ //react only on this fragment

            setToolbarTitle(getFragmentTitle());
            onFragmentBackToStackTop();
        }
    }
}

/*
 * Adds no state or actions beyond the base view presenter and passes only the context up to it.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;

import com.fennera.presentation.contracts.fragment.SettingsFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class SettingsFragmentPresenter extends BaseViewPresenter<SettingsFragmentContract.View> implements SettingsFragmentContract.Actions {

    public SettingsFragmentPresenter(Context context) {
        super(context);
    }

}

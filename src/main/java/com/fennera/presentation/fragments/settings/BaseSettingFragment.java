/*
 * Base for settings fragments; adds the abstract onFragmentSelected hook, which
 * AdminAccessFragment uses to start its feature check.
 */
package com.fennera.presentation.fragments.settings;

import com.fennera.presentation.contracts.BaseViewContract;
import com.fennera.presentation.fragments.BaseFragment;

public abstract class BaseSettingFragment<A extends BaseViewContract.Actions> extends BaseFragment<A> implements BaseViewContract.View {
    protected abstract void onFragmentSelected();
}

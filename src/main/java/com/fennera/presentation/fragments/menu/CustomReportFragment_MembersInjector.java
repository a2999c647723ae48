/*
 * Dagger MembersInjector that supplies the fragment's Actions dependency. Each injectMembers call
 * takes one value from the provider and passes it to BaseFragment_MembersInjector.injectMActions,
 * which sets the actions field declared in the base class. create is a static factory that does
 * the same as the constructor.
 */
package com.fennera.presentation.fragments.menu;

import com.fennera.presentation.contracts.fragment.CustomReportFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomReportFragment_MembersInjector implements MembersInjector<CustomReportFragment> {
    private final Provider<CustomReportFragmentContract.Actions> mActionsProvider;

    public CustomReportFragment_MembersInjector(Provider<CustomReportFragmentContract.Actions> mActionsProvider) {

        this.mActionsProvider = mActionsProvider;
    }

    public static MembersInjector<CustomReportFragment> create(Provider<CustomReportFragmentContract.Actions> actionsProvider) {

        return new CustomReportFragment_MembersInjector(actionsProvider);
    }


    @Override
    public void injectMembers(CustomReportFragment instance) {
        BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    }

}

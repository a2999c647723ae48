/*
 * Dagger member injector for WorkHoursFragment: create wraps a provider of the fragment's actions.
 * Each injectMembers call takes one instance from that provider and passes it to the base fragment
 * injector, which stores it in the field the fragment inherits.
 */
package com.fennera.presentation.fragments.menu;

import com.fennera.presentation.contracts.fragment.WorkHoursFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkHoursFragment_MembersInjector implements MembersInjector<WorkHoursFragment> {
    private final Provider<WorkHoursFragmentContract.Actions> mActionsProvider;

    public WorkHoursFragment_MembersInjector(Provider<WorkHoursFragmentContract.Actions> mActionsProvider) {
        this.mActionsProvider = mActionsProvider;
    }

    public static MembersInjector<WorkHoursFragment> create(Provider<WorkHoursFragmentContract.Actions> mActionsProvider) {
        return new WorkHoursFragment_MembersInjector(mActionsProvider);
    }

    @Override
    public void injectMembers(WorkHoursFragment instance) {
        // A fresh get() is made for each injected fragment, so whether fragments share one actions
        // object depends on how the provider is bound.
        BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    }
}

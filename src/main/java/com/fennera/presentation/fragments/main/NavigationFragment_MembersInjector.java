/*
 * Dagger members injector for NavigationFragment: each injectMembers call takes a value from the
 * Actions provider and hands it to BaseFragment's injector, which sets the inherited actions
 * field.
 */
package com.fennera.presentation.fragments.main;

import com.fennera.presentation.contracts.fragment.NavigationFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  private final Provider<NavigationFragmentContract.Actions> mActionsProvider;

  public NavigationFragment_MembersInjector(Provider<NavigationFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<NavigationFragment> create(Provider<NavigationFragmentContract.Actions> mActionsProvider) {
    return new NavigationFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    // Only the inherited mActions field is set; NavigationFragment has no injected fields of its
    // own.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

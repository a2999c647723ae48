/*
 * Fills AdminAccessFragment's actions field from a Provider by handing the value to
 * BaseFragment_MembersInjector.injectMActions; create is a static factory equal to the
 * constructor.
 */
package com.fennera.presentation.fragments.settings;

import com.fennera.presentation.contracts.fragment.AdminAccessFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminAccessFragment_MembersInjector implements MembersInjector<AdminAccessFragment> {
  private final Provider<AdminAccessFragmentContract.Actions> mActionsProvider;

  public AdminAccessFragment_MembersInjector(
      Provider<AdminAccessFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AdminAccessFragment> create(
      Provider<AdminAccessFragmentContract.Actions> mActionsProvider) {
    return new AdminAccessFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AdminAccessFragment instance) {
    // Takes one value from the provider per injection; the provider's scope decides whether
    // fragments share one actions instance.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

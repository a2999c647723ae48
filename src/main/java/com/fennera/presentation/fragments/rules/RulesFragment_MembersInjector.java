/*
 * Fills RulesFragment's actions field from a Provider by handing the value to
 * BaseFragment_MembersInjector.injectMActions; the static create is a factory equal to the
 * constructor.
 */
package com.fennera.presentation.fragments.rules;

import com.fennera.presentation.contracts.fragment.RulesFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesFragment_MembersInjector implements MembersInjector<RulesFragment> {
  private final Provider<RulesFragmentContract.Actions> mActionsProvider;

  public RulesFragment_MembersInjector(Provider<RulesFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<RulesFragment> create(
      Provider<RulesFragmentContract.Actions> mActionsProvider) {
    return new RulesFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(RulesFragment instance) {
    // Calls get() once per injection, so whether fragments share an actions instance depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Dagger members injector for AddRuleFragment. create or the constructor stores a provider of
 * AddRuleFragmentContract.Actions, and injectMembers takes a value from it and hands it, with the
 * fragment, to BaseFragment_MembersInjector.injectMActions.
 */
package com.fennera.presentation.fragments.rules;

import com.fennera.presentation.contracts.fragment.AddRuleFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRuleFragment_MembersInjector implements MembersInjector<AddRuleFragment> {
  private final Provider<AddRuleFragmentContract.Actions> mActionsProvider;

  public AddRuleFragment_MembersInjector(Provider<AddRuleFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AddRuleFragment> create(
      Provider<AddRuleFragmentContract.Actions> mActionsProvider) {
    return new AddRuleFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AddRuleFragment instance) {
    // The provider is queried on each injectMembers call, so each injection uses whatever it
    // returns then.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Supplies the Actions dependency of an AddTripFragment. Each injectMembers call takes one
 * instance from the provider given to the constructor or to create, and stores it through
 * BaseFragment_MembersInjector.injectMActions.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.AddTripFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTripFragment_MembersInjector implements MembersInjector<AddTripFragment> {
  private final Provider<AddTripFragmentContract.Actions> mActionsProvider;

  public AddTripFragment_MembersInjector(Provider<AddTripFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AddTripFragment> create(Provider<AddTripFragmentContract.Actions> mActionsProvider) {
      return new AddTripFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AddTripFragment instance) {
    // Provider.get runs once per injection, so whether fragments share an Actions instance depends
    // on the provider.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

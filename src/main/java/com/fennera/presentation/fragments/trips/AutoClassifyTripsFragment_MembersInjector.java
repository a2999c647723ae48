/*
 * Injects an AutoClassifyTripsFragment. The injector keeps a provider of the fragment's Actions.
 * Each injectMembers call takes one Actions object from that provider and passes it to the base
 * fragment's injector method, so the field that gets set is the one BaseFragment_MembersInjector
 * handles.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.AutoClassifyTripsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoClassifyTripsFragment_MembersInjector
    implements MembersInjector<AutoClassifyTripsFragment> {
  private final Provider<AutoClassifyTripsFragmentContract.Actions> mActionsProvider;

  public AutoClassifyTripsFragment_MembersInjector(
      Provider<AutoClassifyTripsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AutoClassifyTripsFragment> create(
      Provider<AutoClassifyTripsFragmentContract.Actions> mActionsProvider) {
    return new AutoClassifyTripsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AutoClassifyTripsFragment instance) {
    // get() is called once for each injection.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.UnclassifiedTripsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the fragment's actions through the base fragment's injector.
 */
public final class UnclassifiedTripsFragment_MembersInjector
    implements MembersInjector<UnclassifiedTripsFragment> {
  private final Provider<UnclassifiedTripsFragmentContract.Actions> mActionsProvider;

  public UnclassifiedTripsFragment_MembersInjector(
      Provider<UnclassifiedTripsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<UnclassifiedTripsFragment> create(
      Provider<UnclassifiedTripsFragmentContract.Actions> mActionsProvider) {
    return new UnclassifiedTripsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(UnclassifiedTripsFragment instance) {
    // Calls get() on every injection, so the provider's scope decides whether fragments share one
    // actions instance.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Dagger member injector for TripDetectionFragment. It keeps a provider of the fragment's actions,
 * and each injectMembers call takes one instance from that provider and hands it to the base
 * fragment's injector, which stores it as the fragment's actions.
 */
package com.fennera.presentation.fragments.menu;

import com.fennera.presentation.contracts.fragment.TripDetectionFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetectionFragment_MembersInjector implements
        MembersInjector<TripDetectionFragment> {
  private final Provider<TripDetectionFragmentContract.Actions> mActionsProvider;

  public TripDetectionFragment_MembersInjector(
      Provider<TripDetectionFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<TripDetectionFragment> create(
      Provider<TripDetectionFragmentContract.Actions> mActionsProvider) {
    return new TripDetectionFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(TripDetectionFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

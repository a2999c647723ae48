/*
 * Injects the fragment's Actions presenter. injectMembers takes a fresh value from the provider on
 * each call and stores it, through BaseFragment's injector, in the field the fragment inherits.
 * The fragment's inject method triggers this through the trip activity component.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.TripDetailsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsFragment_MembersInjector implements MembersInjector<TripDetailsFragment> {
  private final Provider<TripDetailsFragmentContract.Actions> mActionsProvider;

  public TripDetailsFragment_MembersInjector(
      Provider<TripDetailsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<TripDetailsFragment> create(
      Provider<TripDetailsFragmentContract.Actions> mActionsProvider) {
    return new TripDetailsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(TripDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

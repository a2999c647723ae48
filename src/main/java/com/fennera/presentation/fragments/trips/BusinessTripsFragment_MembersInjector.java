/*
 * Injects a BusinessTripsFragment. Each injectMembers call takes one Actions object from the
 * stored provider and hands it to the base fragment's injector method, so the field that gets set
 * is the one BaseFragment_MembersInjector handles.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.BusinessTripsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessTripsFragment_MembersInjector
    implements MembersInjector<BusinessTripsFragment> {
  private final Provider<BusinessTripsFragmentContract.Actions> mActionsProvider;

  public BusinessTripsFragment_MembersInjector(
      Provider<BusinessTripsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  /**
   * This factory only wraps the provider, and nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BusinessTripsFragment> create(
      Provider<BusinessTripsFragmentContract.Actions> mActionsProvider) {
    return new BusinessTripsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(BusinessTripsFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

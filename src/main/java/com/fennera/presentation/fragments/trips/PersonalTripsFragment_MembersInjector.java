/*
 * Injects a PersonalTripsFragment. Each injectMembers call takes one Actions object from the
 * stored provider and passes it to the base fragment's injector method, so the field that gets set
 * is the one BaseFragment_MembersInjector handles.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.PersonalTripsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalTripsFragment_MembersInjector
    implements MembersInjector<PersonalTripsFragment> {
  private final Provider<PersonalTripsFragmentContract.Actions> mActionsProvider;

  public PersonalTripsFragment_MembersInjector(
      Provider<PersonalTripsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  /**
   * This factory only wraps the provider, and nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<PersonalTripsFragment> create(
      Provider<PersonalTripsFragmentContract.Actions> mActionsProvider) {
    return new PersonalTripsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(PersonalTripsFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

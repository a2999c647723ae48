/*
 * Generic injector for any MainTripsFragment whose Actions type is A. Each injectMembers call
 * takes one A from the provider and passes it to the base fragment's injector method.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.MainTripsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTripsFragment_MembersInjector<A extends MainTripsFragmentContract.Actions>
    implements MembersInjector<MainTripsFragment<A>> {
  private final Provider<A> mActionsProvider;

  public MainTripsFragment_MembersInjector(Provider<A> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  /**
   * The type argument A is inferred from the provider passed in.
   */
  public static <A extends MainTripsFragmentContract.Actions>
      MembersInjector<MainTripsFragment<A>> create(Provider<A> mActionsProvider) {
    return new MainTripsFragment_MembersInjector<A>(mActionsProvider);
  }

  @Override
  public void injectMembers(MainTripsFragment<A> instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

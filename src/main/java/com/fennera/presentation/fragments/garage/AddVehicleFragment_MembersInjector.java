/*
 * Gives an AddVehicleFragment its actions object. The provider handed to create or to the
 * constructor is asked for a value on every injectMembers call, and that value is stored through
 * the base fragment's injector, the same route the other fragments use.
 */
package com.fennera.presentation.fragments.garage;

import com.fennera.presentation.contracts.fragment.AddVehicleFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVehicleFragment_MembersInjector
    implements MembersInjector<AddVehicleFragment> {
  private final Provider<AddVehicleFragmentContract.Actions> mActionsProvider;

  public AddVehicleFragment_MembersInjector(
      Provider<AddVehicleFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AddVehicleFragment> create(
      Provider<AddVehicleFragmentContract.Actions> mActionsProvider) {
    return new AddVehicleFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AddVehicleFragment instance) {
    // get() runs once per injection, so each fragment instance receives whatever the provider
    // supplies at that moment.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

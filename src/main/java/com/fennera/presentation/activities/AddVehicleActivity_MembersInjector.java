/*
 * Supplies an AddVehicleActivity with its Actions dependency. create wraps a Provider, and
 * injectMembers asks it for a value on every call. It forwards that value to
 * BaseActivity_MembersInjector.injectMActions.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.AddVehicleActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVehicleActivity_MembersInjector implements MembersInjector<AddVehicleActivity> {
  private final Provider<AddVehicleActivityContract.Actions> mActionsProvider;

  public AddVehicleActivity_MembersInjector(
      Provider<AddVehicleActivityContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AddVehicleActivity> create(
      Provider<AddVehicleActivityContract.Actions> mActionsProvider) {
    
    return new AddVehicleActivity_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AddVehicleActivity instance) {
    
    com.fennera.presentation.activities.BaseActivity_MembersInjector
      .injectMActions(instance, mActionsProvider.get());
  }
}

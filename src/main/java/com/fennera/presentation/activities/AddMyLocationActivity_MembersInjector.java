/*
 * Supplies an AddMyLocationActivity with its Actions dependency. create wraps a Provider, and
 * injectMembers asks that Provider for a value on every call. It then passes the value to
 * BaseActivity_MembersInjector.injectMActions for the base activity.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.AddMyLocationActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMyLocationActivity_MembersInjector implements MembersInjector<AddMyLocationActivity> {
  private final Provider<AddMyLocationActivityContract.Actions> mActionsProvider;

  public AddMyLocationActivity_MembersInjector(
      Provider<AddMyLocationActivityContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AddMyLocationActivity> create(
      Provider<AddMyLocationActivityContract.Actions> mActionsProvider) {
    
    return new AddMyLocationActivity_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AddMyLocationActivity instance) {
    
    com.fennera.presentation.activities.BaseActivity_MembersInjector
      .injectMActions(instance, mActionsProvider.get());
  }
}

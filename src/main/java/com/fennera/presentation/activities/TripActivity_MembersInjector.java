/*
 * Injects a TripActivity with one dependency. Each injectMembers call takes a new presenter from
 * the provider and hands it to the base activity's injector, which sets the presenter field that
 * the activity reads through getActions.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.TripActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TripActivity_MembersInjector implements MembersInjector<TripActivity> {
  private final Provider<TripActivityContract.Actions> mActionsProvider;

  public TripActivity_MembersInjector(Provider<TripActivityContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<TripActivity> create(
      Provider<TripActivityContract.Actions> mActionsProvider) {
    return new TripActivity_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(TripActivity instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Dagger members injector for MainActivity: injectMembers asks the provider for a
 * MainActivityContract.Actions and stores it through the injector for BaseActivity, which owns
 * that field.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.MainActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityContract.Actions> mActionsProvider;

  public MainActivity_MembersInjector(Provider<MainActivityContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityContract.Actions> mActionsProvider) {
    return new MainActivity_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every call, so each injected activity receives whatever instance the provider
    // returns at that time.
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Supplies an AuthActivity with its Actions dependency. create wraps a Provider, and injectMembers
 * asks it for a value on each call. It passes that value to
 * BaseActivity_MembersInjector.injectMActions.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.AuthActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthActivityContract.Actions> mActionsProvider;

  public AuthActivity_MembersInjector(Provider<AuthActivityContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<AuthActivityContract.Actions> mActionsProvider) {
    
    return new AuthActivity_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    
    com.fennera.presentation.activities.BaseActivity_MembersInjector
      .injectMActions(instance, mActionsProvider.get());
  }
}

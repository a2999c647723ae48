/*
 * Supplies LoginFragment with its actions object. The provider is kept from the constructor or the
 * static create factory. Each injectMembers call takes one value from it and sets that value on
 * the fragment through BaseFragment_MembersInjector.injectMActions.
 */
package com.fennera.presentation.fragments.auth;

import com.fennera.presentation.contracts.fragment.LoginFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentContract.Actions> mActionsProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginFragmentContract.Actions> mActionsProvider) {
    return new LoginFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // get() runs once for every fragment injected.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Supplies ForgotPasswordFragment with its actions object. The provider is stored at construction,
 * or via the static create factory. Each injectMembers call takes one value from it and hands that
 * value to BaseFragment_MembersInjector.injectMActions, which sets it on the fragment.
 */
package com.fennera.presentation.fragments.auth;

import com.fennera.presentation.contracts.fragment.ForgotPasswordFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordFragmentContract.Actions> mActionsProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ForgotPasswordFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordFragmentContract.Actions> mActionsProvider) {
    return new ForgotPasswordFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // get() is called on every injection, so whether fragments share one actions object depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

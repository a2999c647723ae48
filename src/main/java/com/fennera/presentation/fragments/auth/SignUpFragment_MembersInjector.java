/*
 * Gives a SignUpFragment its actions object. The provider passed to create or to the constructor
 * is asked for a value on every injectMembers call, and that value is stored through the base
 * fragment's injector.
 */
package com.fennera.presentation.fragments.auth;

import com.fennera.presentation.contracts.fragment.SignUpFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector
    implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpFragmentContract.Actions> mActionsProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpFragmentContract.Actions> mActionsProvider) {
    return new SignUpFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // get() runs per call, so each fragment receives whatever the provider yields at that moment,
    // shared or new.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

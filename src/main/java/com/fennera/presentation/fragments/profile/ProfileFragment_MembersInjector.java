/*
 * Dagger members injector for ProfileFragment. create or the constructor stores a provider of
 * ProfileFragmentContract.Actions, and injectMembers takes a value from it and hands it, with the
 * fragment, to BaseFragment_MembersInjector.injectMActions.
 */
package com.fennera.presentation.fragments.profile;

import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileFragmentContract.Actions> mActionsProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfileFragmentContract.Actions> mActionsProvider) {
    return new ProfileFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is queried on each injectMembers call.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

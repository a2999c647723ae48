/*
 * Dagger members injector for ProfileActivity: injectMembers asks the provider for a
 * ProfileActivityContract.Actions and stores it through the injector for BaseActivity, which owns
 * that field.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.ProfileActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The provider is queried on each injectMembers call, not at construction.
   */
  private final Provider<ProfileActivityContract.Actions> mActionsProvider;

  public ProfileActivity_MembersInjector(Provider<ProfileActivityContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileActivityContract.Actions> mActionsProvider) {
    return new ProfileActivity_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

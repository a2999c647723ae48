/*
 * Dagger members injector for PurposesSettingsFragment. On each injectMembers call it takes an
 * Actions instance from the provider and passes it to BaseFragment_MembersInjector.injectMActions,
 * which stores it in the fragment's base-class field.
 */
package com.fennera.presentation.fragments.settings;

import com.fennera.presentation.contracts.fragment.PurposesSettingsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurposesSettingsFragment_MembersInjector
    implements MembersInjector<PurposesSettingsFragment> {
  private final Provider<PurposesSettingsFragmentContract.Actions> mActionsProvider;

  public PurposesSettingsFragment_MembersInjector(
      Provider<PurposesSettingsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<PurposesSettingsFragment> create(
      Provider<PurposesSettingsFragmentContract.Actions> mActionsProvider) {
    return new PurposesSettingsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(PurposesSettingsFragment instance) {
    // The provider is read on every injection. Whether each fragment gets its own Actions depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

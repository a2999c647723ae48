/*
 * Dagger members injector for GeneralSettingsFragment. On each injectMembers call it takes an
 * Actions instance from the provider and hands it to BaseFragment_MembersInjector.injectMActions,
 * which stores it in the fragment's base-class field.
 */
package com.fennera.presentation.fragments.settings;

import com.fennera.presentation.contracts.fragment.GeneralSettingsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsFragment_MembersInjector
    implements MembersInjector<GeneralSettingsFragment> {
  private final Provider<GeneralSettingsFragmentContract.Actions> mActionsProvider;

  public GeneralSettingsFragment_MembersInjector(
      Provider<GeneralSettingsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<GeneralSettingsFragmentContract.Actions> mActionsProvider) {
    return new GeneralSettingsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    // The provider is queried on every injection, not once at construction. Whether the instance
    // is shared depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Gives a SettingsFragment its actions object through Dagger's MembersInjector: each injectMembers
 * call asks the stored provider for a value and passes it, with the fragment, to the base-fragment
 * setter, and create and the constructor only keep the provider.
 */
package com.fennera.presentation.fragments.settings;

import com.fennera.presentation.contracts.fragment.SettingsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsFragmentContract.Actions> mActionsProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsFragmentContract.Actions> mActionsProvider) {
    return new SettingsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

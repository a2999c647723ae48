/*
 * Gives a RatesSettingsFragment its actions object through Dagger's MembersInjector: the
 * constructor and create only keep the provider, and each injectMembers call asks that provider
 * for a value and hands it, with the fragment, to the base-fragment setter.
 */
package com.fennera.presentation.fragments.settings;

import com.fennera.presentation.contracts.fragment.RatesSettingsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatesSettingsFragment_MembersInjector implements MembersInjector<RatesSettingsFragment> {
  private final Provider<RatesSettingsFragmentContract.Actions> mActionsProvider;

  public RatesSettingsFragment_MembersInjector(
      Provider<RatesSettingsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<RatesSettingsFragment> create(
      Provider<RatesSettingsFragmentContract.Actions> mActionsProvider) {
    return new RatesSettingsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(RatesSettingsFragment instance) {
    // The only field filled is the actions field declared on the base fragment; the provider is
    // queried again on every call.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

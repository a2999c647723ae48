/*
 * Injects a MoreOptionsFragment. The stored provider yields one Actions object per injectMembers
 * call, and that object goes to the base fragment's injector method, so the field that gets set is
 * the one BaseFragment_MembersInjector handles.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.MoreOptionsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreOptionsFragment_MembersInjector
    implements MembersInjector<MoreOptionsFragment> {
  private final Provider<MoreOptionsFragmentContract.Actions> mActionsProvider;

  public MoreOptionsFragment_MembersInjector(
      Provider<MoreOptionsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<MoreOptionsFragment> create(
      Provider<MoreOptionsFragmentContract.Actions> mActionsProvider) {
    return new MoreOptionsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(MoreOptionsFragment instance) {
    // There is one get() call per injection, and whether instances repeat depends on the
    // provider's binding.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

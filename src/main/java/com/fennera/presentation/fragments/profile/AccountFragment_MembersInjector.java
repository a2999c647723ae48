/*
 * Dagger member injector for AccountFragment. It holds a provider of the fragment's actions, and
 * on each injectMembers call it takes one instance and passes it to the base fragment injector,
 * which stores it in the inherited field before the fragment uses it.
 */
package com.fennera.presentation.fragments.profile;

import com.fennera.presentation.contracts.fragment.AccountFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountFragmentContract.Actions> mActionsProvider;

  public AccountFragment_MembersInjector(Provider<AccountFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AccountFragment> create(Provider<AccountFragmentContract.Actions> mActionsProvider) {
    return new AccountFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

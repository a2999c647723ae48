/*
 * Supplies ImportUserFragment with its actions object. The provider is stored once, through the
 * constructor or the static create factory. Each injectMembers call takes one value from it and
 * sets that value on the fragment through BaseFragment_MembersInjector.injectMActions.
 */
package com.fennera.presentation.fragments.auth;

import com.fennera.presentation.contracts.fragment.ImportUserFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportUserFragment_MembersInjector implements MembersInjector<ImportUserFragment> {
  private final Provider<ImportUserFragmentContract.Actions> mActionsProvider;

  public ImportUserFragment_MembersInjector(
      Provider<ImportUserFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ImportUserFragment> create(
      Provider<ImportUserFragmentContract.Actions> mActionsProvider) {
    return new ImportUserFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ImportUserFragment instance) {
    // A new get() runs for every fragment injected; sharing depends on the provider's scope.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

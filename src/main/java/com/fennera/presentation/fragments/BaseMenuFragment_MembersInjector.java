/*
 * Dagger members injector for BaseMenuFragment. The only injected field, mActions, is declared in
 * BaseFragment, so injectMembers takes an instance from the provider and hands it to
 * BaseFragment_MembersInjector.injectMActions.
 */
package com.fennera.presentation.fragments;

import com.fennera.presentation.contracts.BaseViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMenuFragment_MembersInjector<T extends BaseViewContract.Actions>
    implements MembersInjector<BaseMenuFragment<T>> {
  private final Provider<T> mActionsProvider;

  public BaseMenuFragment_MembersInjector(Provider<T> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static <T extends BaseViewContract.Actions> MembersInjector<BaseMenuFragment<T>> create(
      Provider<T> mActionsProvider) {
    return new BaseMenuFragment_MembersInjector<T>(mActionsProvider);
  }

  @Override
  public void injectMembers(BaseMenuFragment<T> instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

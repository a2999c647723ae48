/*
 * Dagger members injector for BaseFragment: injectMembers takes an A from the provider on each
 * call and stores it in the package-private mActions field. The static injectMActions does only
 * the assignment, which lets BaseMenuFragment's injector reuse it.
 */
package com.fennera.presentation.fragments;

import com.fennera.presentation.contracts.BaseViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<A extends BaseViewContract.Actions>
    implements MembersInjector<BaseFragment<A>> {
  private final Provider<A> mActionsProvider;

  public BaseFragment_MembersInjector(Provider<A> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static <A extends BaseViewContract.Actions> MembersInjector<BaseFragment<A>> create(
      Provider<A> mActionsProvider) {
    return new BaseFragment_MembersInjector<A>(mActionsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<A> instance) {
    injectMActions(instance, mActionsProvider.get());
  }

  public static <A extends BaseViewContract.Actions> void injectMActions(
      BaseFragment<A> instance, A mActions) {
    instance.mActions = mActions;
  }
}

/*
 * Fills the Dagger-injected members of a BaseToolbarActivity. The injector holds one Provider of
 * the actions type. Each injectMembers call takes a fresh value from it and passes it to
 * BaseActivity_MembersInjector.injectMActions, so only the inherited actions member is set.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.BaseViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolbarActivity_MembersInjector<T extends BaseViewContract.Actions>
    implements MembersInjector<BaseToolbarActivity<T>> {
  private final Provider<T> mActionsProvider;

  public BaseToolbarActivity_MembersInjector(Provider<T> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static <T extends BaseViewContract.Actions> MembersInjector<BaseToolbarActivity<T>> create(
      Provider<T> mActionsProvider) {
    return new BaseToolbarActivity_MembersInjector<T>(mActionsProvider);
  }

  @Override
  public void injectMembers(BaseToolbarActivity<T> instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

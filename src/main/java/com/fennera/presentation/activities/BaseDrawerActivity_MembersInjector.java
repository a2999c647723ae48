/*
 * Assigns the mActions field declared in BaseActivity on a BaseDrawerActivity, taking a new value
 * from the provider on each injectMembers call. The field can be reached because both classes
 * share a package.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.BaseViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDrawerActivity_MembersInjector<T extends BaseViewContract.Actions> implements MembersInjector<BaseDrawerActivity<T>> {
  private final Provider<T> mActionsProvider;

  public BaseDrawerActivity_MembersInjector(Provider<T> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static <T extends BaseViewContract.Actions> MembersInjector<BaseDrawerActivity<T>> create(
      Provider<T> mActionsProvider) {
    return new BaseDrawerActivity_MembersInjector<T>(mActionsProvider);
  }

  @Override
  public void injectMembers(BaseDrawerActivity<T> instance) {
    instance.mActions = mActionsProvider.get();
  }

}

/*
 * Assigns BaseActivity's mActions field. injectMembers takes a new value from the provider for
 * each activity it is given, while injectMActions assigns a value passed in. create is a static
 * factory that wraps the constructor.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.BaseViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseViewContract.Actions> implements MembersInjector<BaseActivity<T>> { private final Provider<T> mActionsProvider;

  public BaseActivity_MembersInjector(Provider<T> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static <T extends BaseViewContract.Actions> MembersInjector<BaseActivity<T>> create(
      Provider<T> mActionsProvider) {
    return new BaseActivity_MembersInjector<T>(mActionsProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // This works because mActions is package-private and this class is in the same package.
    instance.mActions = mActionsProvider.get();
  }

  public static <T extends BaseViewContract.Actions> void injectMActions(
      BaseActivity<T> instance, T mActions) {
    instance.mActions = mActions;
  }
}

/*
 * Generic injector for any BaseSettingFragment. It takes an actions value of type A from the
 * Provider and passes it to BaseFragment_MembersInjector.injectMActions; create is a static
 * factory equal to the constructor.
 */
package com.fennera.presentation.fragments.settings;

import com.fennera.presentation.contracts.BaseViewContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSettingFragment_MembersInjector<A extends BaseViewContract.Actions> implements MembersInjector<BaseSettingFragment<A>> {
  private final Provider<A> mActionsProvider;

  public BaseSettingFragment_MembersInjector(Provider<A> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static <A extends BaseViewContract.Actions> MembersInjector<BaseSettingFragment<A>> create(
      Provider<A> mActionsProvider) {
    return new BaseSettingFragment_MembersInjector<>(mActionsProvider);
  }

  @Override
  public void injectMembers(BaseSettingFragment<A> instance) {
    // Calls get() once per injection; whether instances are shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Supplies MyGarageFragment with its Actions dependency through Dagger. The provider given at
 * construction is asked for a fresh value on each injectMembers call, and the field is set through
 * the base fragment's static injector, because the field belongs to the superclass.
 */
package com.fennera.presentation.fragments.garage;

import com.fennera.presentation.contracts.fragment.MyGarageFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGarageFragment_MembersInjector implements MembersInjector<MyGarageFragment> {
  private final Provider<MyGarageFragmentContract.Actions> mActionsProvider;

  public MyGarageFragment_MembersInjector(
      Provider<MyGarageFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<MyGarageFragment> create(
      Provider<MyGarageFragmentContract.Actions> mActionsProvider) {
    return new MyGarageFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(MyGarageFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

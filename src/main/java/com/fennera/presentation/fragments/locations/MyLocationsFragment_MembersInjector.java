/*
 * Fills the single injected dependency of MyLocationsFragment: the actions object declared in the
 * base fragment, set through BaseFragment_MembersInjector. The provider is asked for a value once
 * per injectMembers call, and create is the factory entry point for building the injector.
 */
package com.fennera.presentation.fragments.locations;

import com.fennera.presentation.contracts.fragment.MyLocationsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLocationsFragment_MembersInjector implements MembersInjector<MyLocationsFragment> {
  private final Provider<MyLocationsFragmentContract.Actions> mActionsProvider;

  public MyLocationsFragment_MembersInjector(Provider<MyLocationsFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<MyLocationsFragment> create(Provider<MyLocationsFragmentContract.Actions> mActionsProvider) {
    return new MyLocationsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(MyLocationsFragment instance) {
    // The fragment declares no @Inject fields of its own, so only the base-class field is set.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}

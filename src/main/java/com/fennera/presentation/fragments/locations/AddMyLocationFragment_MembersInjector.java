/*
 * Fills the @Inject fields of AddMyLocationFragment: the actions object declared in the base
 * fragment is set through BaseFragment_MembersInjector, and mJobManagerWrap is assigned directly.
 * Each injectMembers call asks both providers for a value once, in that order.
 */
package com.fennera.presentation.fragments.locations;

import com.fennera.presentation.contracts.fragment.AddMyLocationFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;
import com.fennera.presentation.jobs.JobManagerWrap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMyLocationFragment_MembersInjector
    implements MembersInjector<AddMyLocationFragment> {
  private final Provider<AddMyLocationFragmentContract.Actions> mActionsProvider;
  private final Provider<JobManagerWrap> mJobManagerWrapProvider;

  public AddMyLocationFragment_MembersInjector(
      Provider<AddMyLocationFragmentContract.Actions> mActionsProvider,
      Provider<JobManagerWrap> mJobManagerWrapProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mJobManagerWrapProvider = mJobManagerWrapProvider;
  }

  public static MembersInjector<AddMyLocationFragment> create(
      Provider<AddMyLocationFragmentContract.Actions> mActionsProvider,
      Provider<JobManagerWrap> mJobManagerWrapProvider) {
    return new AddMyLocationFragment_MembersInjector(mActionsProvider, mJobManagerWrapProvider);
  }

  @Override
  public void injectMembers(AddMyLocationFragment instance) {
    // The base class's field is set first, then this class's own field, so both levels of the
    // hierarchy are filled by one call.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    injectMJobManagerWrap(instance, mJobManagerWrapProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why mJobManagerWrap in the fragment is not
   * private.
   */
  public static void injectMJobManagerWrap(
      AddMyLocationFragment instance, JobManagerWrap mJobManagerWrap) {
    instance.mJobManagerWrap = mJobManagerWrap;
  }
}

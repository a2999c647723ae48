/*
 * Injects a ChangeRuleActivity's dependencies through Dagger. Two Providers are held, and
 * injectMembers pulls one value from each and stores it. The actions go through the shared
 * BaseActivity injector and the JobManagerWrap through the static injectMJobManagerWrap.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.fragment.ChangeRuleActivityContract;
import com.fennera.presentation.jobs.JobManagerWrap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeRuleActivity_MembersInjector implements MembersInjector<ChangeRuleActivity> {
  private final Provider<ChangeRuleActivityContract.Actions> mActionsProvider;

  private final Provider<JobManagerWrap> mJobManagerWrapProvider;

  public ChangeRuleActivity_MembersInjector(
      Provider<ChangeRuleActivityContract.Actions> mActionsProvider,
      Provider<JobManagerWrap> mJobManagerWrapProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mJobManagerWrapProvider = mJobManagerWrapProvider;
  }

  public static MembersInjector<ChangeRuleActivity> create(
      Provider<ChangeRuleActivityContract.Actions> mActionsProvider,
      Provider<JobManagerWrap> mJobManagerWrapProvider) {
    return new ChangeRuleActivity_MembersInjector(mActionsProvider, mJobManagerWrapProvider);
  }

  @Override
  public void injectMembers(ChangeRuleActivity instance) {
    // The inherited actions member is set before the activity's own field, and every injectMembers
    // call asks both providers anew.
    BaseActivity_MembersInjector.injectMActions(
        instance, mActionsProvider.get());
    injectMJobManagerWrap(instance, mJobManagerWrapProvider.get());
  }

  /**
   * Assigns straight to the activity's field, so that field cannot be private; a null value is
   * stored as is.
   */
  public static void injectMJobManagerWrap(ChangeRuleActivity instance, JobManagerWrap mJobManagerWrap) {
    instance.mJobManagerWrap = mJobManagerWrap;
  }
}

/*
 * Supplies an AddRuleActivity with its Actions dependency. create wraps a Provider, and
 * injectMembers asks it for a value on every call. It passes that value to
 * BaseActivity_MembersInjector.injectMActions.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.AddRuleActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRuleActivity_MembersInjector implements MembersInjector<AddRuleActivity> {
  private final Provider<AddRuleActivityContract.Actions> mActionsProvider;

  public AddRuleActivity_MembersInjector(
      Provider<AddRuleActivityContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AddRuleActivity> create(
      Provider<AddRuleActivityContract.Actions> mActionsProvider) {
    
    return new AddRuleActivity_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AddRuleActivity instance) {
    
    com.fennera.presentation.activities.BaseActivity_MembersInjector
      .injectMActions(instance, mActionsProvider.get());
  }
}

/*
 * Fills a SplashActivity's injected fields from two providers. injectMembers takes a presenter,
 * which it sets through the base activity's injector, and a Realm configuration, which it writes
 * straight into the activity's package-visible field. Each call asks both providers again, so
 * their scoping decides whether instances are shared between activities.
 */
package com.fennera.presentation.activities;

import com.fennera.presentation.contracts.activity.SplashActivityContract;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashActivityContract.Actions> mActionsProvider;

  private final Provider<RealmConfiguration> mRealmConfigurationProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashActivityContract.Actions> mActionsProvider,
      Provider<RealmConfiguration> mRealmConfigurationProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mRealmConfigurationProvider = mRealmConfigurationProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashActivityContract.Actions> mActionsProvider,
      Provider<RealmConfiguration> mRealmConfigurationProvider) {
    return new SplashActivity_MembersInjector(mActionsProvider, mRealmConfigurationProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    injectMRealmConfiguration(instance, mRealmConfigurationProvider.get());
  }

  public static void injectMRealmConfiguration(SplashActivity instance,
      RealmConfiguration mRealmConfiguration) {
    // The direct field write works because the field has package visibility and this class sits in
    // the same package.
    instance.mRealmConfiguration = mRealmConfiguration;
  }
}

/*
 * Supplies PurposesProvider for injection by taking a PurposesDBUC from its provider and passing
 * it to ProviderModule.providePurposesProvider, which wraps it in a new PurposesProvider. get()
 * hands off to the static provideInstance, which resolves the DBUC once per call and calls
 * proxyProvidePurposesProvider. create builds the factory. This class keeps no result, so each
 * get() builds a new provider.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.usecaces.realm.PurposesDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvidePurposesProviderFactory
    implements Factory<PurposesProvider> {
  private final ProviderModule module;

  /**
   * Resolved on every get(); the factory does not hold the DBUC itself.
   */
  private final Provider<PurposesDBUC> purposesDBUCProvider;

  public ProviderModule_ProvidePurposesProviderFactory(
      ProviderModule module, Provider<PurposesDBUC> purposesDBUCProvider) {
    this.module = module;
    this.purposesDBUCProvider = purposesDBUCProvider;
  }

  @Override
  public PurposesProvider get() {
    return provideInstance(module, purposesDBUCProvider);
  }

  public static PurposesProvider provideInstance(
      ProviderModule module, Provider<PurposesDBUC> purposesDBUCProvider) {
    return proxyProvidePurposesProvider(module, purposesDBUCProvider.get());
  }

  public static ProviderModule_ProvidePurposesProviderFactory create(
      ProviderModule module, Provider<PurposesDBUC> purposesDBUCProvider) {
    return new ProviderModule_ProvidePurposesProviderFactory(module, purposesDBUCProvider);
  }

  public static PurposesProvider proxyProvidePurposesProvider(
      ProviderModule instance, PurposesDBUC dbuc) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePurposesProvider(dbuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

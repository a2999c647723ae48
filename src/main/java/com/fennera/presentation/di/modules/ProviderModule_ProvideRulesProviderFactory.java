/*
 * Supplies RulesProvider for injection by taking a RulesDBUC from its provider and passing it to
 * ProviderModule.provideRulesProvider, which wraps it in a new RulesProvider. get() hands off to
 * the static provideInstance, which resolves the DBUC once per call and calls
 * proxyProvideRulesProvider. create builds the factory. This class keeps no result, so each get()
 * builds a new provider.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.RulesProvider;
import com.fennera.data.usecaces.realm.RulesDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideRulesProviderFactory
    implements Factory<RulesProvider> {
  private final ProviderModule module;

  /**
   * Resolved on every get(); the factory does not hold the DBUC itself.
   */
  private final Provider<RulesDBUC> rulesDBUCProvider;

  public ProviderModule_ProvideRulesProviderFactory(
      ProviderModule module, Provider<RulesDBUC> rulesDBUCProvider) {
    this.module = module;
    this.rulesDBUCProvider = rulesDBUCProvider;
  }

  @Override
  public RulesProvider get() {
    return provideInstance(module, rulesDBUCProvider);
  }

  public static RulesProvider provideInstance(
      ProviderModule module, Provider<RulesDBUC> rulesDBUCProvider) {
    return proxyProvideRulesProvider(module, rulesDBUCProvider.get());
  }

  public static ProviderModule_ProvideRulesProviderFactory create(
      ProviderModule module, Provider<RulesDBUC> rulesDBUCProvider) {
    return new ProviderModule_ProvideRulesProviderFactory(module, rulesDBUCProvider);
  }

  public static RulesProvider proxyProvideRulesProvider(
      ProviderModule instance, RulesDBUC dbuc) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRulesProvider(dbuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

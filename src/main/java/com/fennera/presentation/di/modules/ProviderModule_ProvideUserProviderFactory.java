/*
 * Builds a UserProvider for injection. get() resolves a UserDBUC from the held Provider at call
 * time and hands it, with the ProviderModule, to the module's provideUserProvider. Nothing is
 * cached here, so each get() fetches a UserDBUC anew and calls the module again.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.UserProvider;
import com.fennera.data.usecaces.realm.UserDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideUserProviderFactory implements Factory<UserProvider> {
  private final ProviderModule module;

  private final Provider<UserDBUC> userDBUCProvider;

  public ProviderModule_ProvideUserProviderFactory(ProviderModule module,
      Provider<UserDBUC> userDBUCProvider) {
    this.module = module;
    this.userDBUCProvider = userDBUCProvider;
  }

  @Override
  public UserProvider get() {
    return provideInstance(module, userDBUCProvider);
  }

  public static UserProvider provideInstance(ProviderModule module,
      Provider<UserDBUC> userDBUCProvider) {
    // The UserDBUC is pulled here rather than in the constructor, so the dependency is resolved on
    // each request and not when the factory is built.
    return proxyProvideUserProvider(module, userDBUCProvider.get());
  }

  public static ProviderModule_ProvideUserProviderFactory create(ProviderModule module,
      Provider<UserDBUC> userDBUCProvider) {
    return new ProviderModule_ProvideUserProviderFactory(module, userDBUCProvider);
  }

  public static UserProvider proxyProvideUserProvider(ProviderModule instance, UserDBUC userDBUC) {
    return Preconditions.checkNotNull(instance.provideUserProvider(userDBUC), "Cannot return null from a non-@Nullable @Provides method");
  }
}

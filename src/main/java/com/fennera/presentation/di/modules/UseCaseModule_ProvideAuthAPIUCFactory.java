/*
 * Supplies AuthAPIUC by resolving an AuthApiService and passing it to
 * UseCaseModule.provideAuthAPIUC. Every get() repeats both the resolution and the module call, and
 * the proxy refuses a null result. The class stores only the module and the provider, so it holds
 * no cached use case.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.AuthApiService;
import com.fennera.data.usecaces.api.AuthAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAuthAPIUCFactory implements Factory<AuthAPIUC> {
    private final UseCaseModule module;

    private final Provider<AuthApiService> authApiServiceProvider;

    public UseCaseModule_ProvideAuthAPIUCFactory(UseCaseModule module, Provider<AuthApiService> authApiServiceProvider) {
        this.module = module;
        this.authApiServiceProvider = authApiServiceProvider;
    }

    @Override
    public AuthAPIUC get() {
        return provideInstance(module, authApiServiceProvider);
    }

    public static AuthAPIUC provideInstance(UseCaseModule module, Provider<AuthApiService> authApiServiceProvider) {
        // The provider is asked for the service here, and the resolved service is handed straight
        // to the proxy.
        return proxyProvideAuthAPIUC(module, authApiServiceProvider.get());
    }

    public static UseCaseModule_ProvideAuthAPIUCFactory create(UseCaseModule module, Provider<AuthApiService> authApiServiceProvider) {
        // Resolves nothing, only captures the module and the provider for later get() calls.
        return new UseCaseModule_ProvideAuthAPIUCFactory(module, authApiServiceProvider);
    }

    public static AuthAPIUC proxyProvideAuthAPIUC(UseCaseModule instance, AuthApiService apiService) {
        // A null from provideAuthAPIUC becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAuthAPIUC(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

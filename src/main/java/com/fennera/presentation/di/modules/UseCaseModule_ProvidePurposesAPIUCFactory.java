/*
 * Supplies PurposesAPIUC by resolving a UserApiService and passing it to
 * UseCaseModule.providePurposesAPIUC. Each get() resolves the service again and asks the module
 * for a new use case. The null check in the proxy means callers never receive null. Any single
 * shared instance depends on the code that wraps this factory.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.PurposesAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePurposesAPIUCFactory implements Factory<PurposesAPIUC> {
    private final UseCaseModule module;

    private final Provider<UserApiService> userApiServiceProvider;

    public UseCaseModule_ProvidePurposesAPIUCFactory(UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
        this.module = module;
        this.userApiServiceProvider = userApiServiceProvider;
    }

    @Override
    public PurposesAPIUC get() {
        return provideInstance(module, userApiServiceProvider);
    }

    public static PurposesAPIUC provideInstance(UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
        // The UserApiService is resolved per call, just before the module method runs.
        return proxyProvidePurposesAPIUC(module, userApiServiceProvider.get());
    }

    public static UseCaseModule_ProvidePurposesAPIUCFactory create(UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
        // Builds the factory from the module and an unresolved provider.
        return new UseCaseModule_ProvidePurposesAPIUCFactory(module, userApiServiceProvider);
    }

    public static PurposesAPIUC proxyProvidePurposesAPIUC(UseCaseModule instance, UserApiService apiService) {
        // Rejects a null module result with a NullPointerException and this message.
        return Preconditions.checkNotNull(instance.providePurposesAPIUC(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

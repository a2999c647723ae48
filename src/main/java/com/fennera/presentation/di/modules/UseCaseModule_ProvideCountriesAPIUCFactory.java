/*
 * Supplies CountriesAPIUC by resolving a UserApiService and calling
 * UseCaseModule.provideCountriesAPIUC. It depends on the same UserApiService binding that the
 * other user-based API use cases use. get() runs provideInstance and the proxy on every call, and
 * nothing is kept between calls.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.UserApiService;
import com.fennera.data.usecaces.api.CountriesAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCountriesAPIUCFactory implements Factory<CountriesAPIUC> {
    private final UseCaseModule module;

    private final Provider<UserApiService> userApiServiceProvider;

    public UseCaseModule_ProvideCountriesAPIUCFactory(UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
        this.module = module;
        this.userApiServiceProvider = userApiServiceProvider;
    }

    @Override
    public CountriesAPIUC get() {
        return provideInstance(module, userApiServiceProvider);
    }

    public static CountriesAPIUC provideInstance(UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
        // Resolves the shared UserApiService at call time. If that provider is scoped, every
        // countries use case built here sees the same service.
        return proxyProvideCountriesAPIUC(module, userApiServiceProvider.get());
    }

    public static UseCaseModule_ProvideCountriesAPIUCFactory create(UseCaseModule module, Provider<UserApiService> userApiServiceProvider) {
        // Stores the provider unresolved for later get() calls.
        return new UseCaseModule_ProvideCountriesAPIUCFactory(module, userApiServiceProvider);
    }

    public static CountriesAPIUC proxyProvideCountriesAPIUC(UseCaseModule instance, UserApiService apiService) {
        // The module result must be non-null, otherwise NullPointerException with this message is
        // thrown.
        return Preconditions.checkNotNull(instance.provideCountriesAPIUC(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

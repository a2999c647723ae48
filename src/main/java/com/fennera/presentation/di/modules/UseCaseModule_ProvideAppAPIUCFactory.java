/*
 * Supplies the singleton-annotated AppAPIUC binding by resolving a FenneRaApiService and passing
 * it to UseCaseModule.provideAppAPIUC. get() resolves the service and calls the module each time
 * it runs, and the result is checked for null. Any once-only behaviour for @Singleton comes from
 * whatever holds this factory, because this class stores no result.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.FenneRaApiService;
import com.fennera.data.usecaces.api.AppAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAppAPIUCFactory implements Factory<AppAPIUC> {
    private final UseCaseModule module;

    private final Provider<FenneRaApiService> fenneRaApiServiceProvider;

    public UseCaseModule_ProvideAppAPIUCFactory(UseCaseModule module, Provider<FenneRaApiService> fenneRaApiServiceProvider) {
        this.module = module;
        this.fenneRaApiServiceProvider = fenneRaApiServiceProvider;
    }

    @Override
    public AppAPIUC get() {
        return provideInstance(module, fenneRaApiServiceProvider);
    }

    public static AppAPIUC provideInstance(UseCaseModule module, Provider<FenneRaApiService> fenneRaApiServiceProvider) {
        // The service is resolved just before the module call, so a failing FenneRaApiService
        // provider prevents the use case from being built.
        return proxyProvideAppAPIUC(module, fenneRaApiServiceProvider.get());
    }

    public static UseCaseModule_ProvideAppAPIUCFactory create(UseCaseModule module, Provider<FenneRaApiService> fenneRaApiServiceProvider) {
        return new UseCaseModule_ProvideAppAPIUCFactory(module, fenneRaApiServiceProvider);
    }

    public static AppAPIUC proxyProvideAppAPIUC(UseCaseModule instance, FenneRaApiService apiService) {
        // Turns a null module result into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAppAPIUC(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

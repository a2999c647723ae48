/*
 * Supplies AppDBUC by resolving an AppDBService and calling UseCaseModule.provideAppDBUC. get()
 * goes through provideInstance to the proxy on each call. It keeps no instance, so sharing one
 * AppDBUC relies on how the factory is used.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.AppDBService;
import com.fennera.data.usecaces.realm.AppDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAppDBUCFactory implements Factory<AppDBUC> {
    private final UseCaseModule module;

    private final Provider<AppDBService> appDBServiceProvider;

    public UseCaseModule_ProvideAppDBUCFactory(UseCaseModule module, Provider<AppDBService> appDBServiceProvider) {
        this.module = module;
        this.appDBServiceProvider = appDBServiceProvider;
    }

    @Override
    public AppDBUC get() {
        return provideInstance(module, appDBServiceProvider);
    }

    public static AppDBUC provideInstance(UseCaseModule module, Provider<AppDBService> appDBServiceProvider) {
        // Resolves AppDBService at call time, not when the factory is built, so the service
        // binding may be created lazily.
        return proxyProvideAppDBUC(module, appDBServiceProvider.get());
    }

    public static UseCaseModule_ProvideAppDBUCFactory create(UseCaseModule module, Provider<AppDBService> appDBServiceProvider) {
        return new UseCaseModule_ProvideAppDBUCFactory(module, appDBServiceProvider);
    }

    public static AppDBUC proxyProvideAppDBUC(UseCaseModule instance, AppDBService realmService) {
        // Rejects a null result from the module with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.provideAppDBUC(realmService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

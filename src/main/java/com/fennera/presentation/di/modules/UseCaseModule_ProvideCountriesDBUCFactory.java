/*
 * Supplies CountriesDBUC by resolving a RealmDataService and calling
 * UseCaseModule.provideCountriesDBUC. RealmDataService is the same binding used by the other
 * Realm-based use cases in the module. get() passes through provideInstance to the proxy each time
 * and keeps no instance. The proxy throws when the module returns null.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.realm.CountriesDBUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCountriesDBUCFactory implements Factory<CountriesDBUC> {
    private final UseCaseModule module;

    private final Provider<RealmDataService> realmDataServiceProvider;

    public UseCaseModule_ProvideCountriesDBUCFactory(UseCaseModule module, Provider<RealmDataService> realmDataServiceProvider) {
        this.module = module;
        this.realmDataServiceProvider = realmDataServiceProvider;
    }

    @Override
    public CountriesDBUC get() {
        return provideInstance(module, realmDataServiceProvider);
    }

    public static CountriesDBUC provideInstance(UseCaseModule module, Provider<RealmDataService> realmDataServiceProvider) {
        // Asks the provider for the Realm service only now, so building the factory never opens or
        // creates that service.
        return proxyProvideCountriesDBUC(module, realmDataServiceProvider.get());
    }

    public static UseCaseModule_ProvideCountriesDBUCFactory create(UseCaseModule module, Provider<RealmDataService> realmDataServiceProvider) {
        // Captures the module and the provider without resolving anything.
        return new UseCaseModule_ProvideCountriesDBUCFactory(module, realmDataServiceProvider);
    }

    public static CountriesDBUC proxyProvideCountriesDBUC(UseCaseModule instance, RealmDataService realmService) {
        // Null from the module method is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideCountriesDBUC(realmService), "Cannot return null from a non-@Nullable @Provides method");
    }
}

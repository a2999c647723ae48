/*
 * Declares the data-layer providers for injection, each marked @Singleton so the component hands
 * out one instance per component. UserProvider, PurposesProvider, RulesProvider and
 * VehiclesProvider each wrap the matching realm DBUC that the graph supplies. The four trip
 * providers (unclassified, personal, business, auto-classified) are built with no arguments.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.RulesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.data.usecaces.realm.PurposesDBUC;
import com.fennera.data.usecaces.realm.RulesDBUC;
import com.fennera.data.usecaces.realm.UserDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ProviderModule {
    @Provides
    @Singleton
    UserProvider provideUserProvider(UserDBUC dbuc) {
        return new UserProvider(dbuc);
    }

    @Provides
    @Singleton
    PurposesProvider providePurposesProvider(PurposesDBUC dbuc) {
        return new PurposesProvider(dbuc);
    }

    /**
     * Takes no dependencies, so its factory needs no providers beyond the module.
     */
    @Provides
    @Singleton
    UnclassifiedTripsProvider provideUnclassifiedTripsProvider() {
        return new UnclassifiedTripsProvider();
    }

    @Provides
    @Singleton
    PersonalTripsProvider providePersonalTripsProvider() {
        return new PersonalTripsProvider();
    }

    @Provides
    @Singleton
    BusinessTripsProvider provideBusinessTripsProvider() {
        return new BusinessTripsProvider();
    }

    @Provides
    @Singleton
    AutoClassifiedTripsProvider provideAutoClassifiedTripsProvider() {
        return new AutoClassifiedTripsProvider();
    }

    @Provides
    @Singleton
    RulesProvider provideRulesProvider(RulesDBUC dbuc) {
        return new RulesProvider(dbuc);
    }

    @Provides
    @Singleton
    VehiclesProvider provideVehiclesProvider(VehiclesDBUC dbuc) {
        return new VehiclesProvider(dbuc);
    }
}

/*
 * Supplies a TripActivityContract.Actions by resolving an Application, a TripsInteractor and four
 * trip providers, then calling TripActivityModule.provideTripActivityActions with them. The
 * constructor holds the seven collaborators without touching them. get() delegates to the static
 * provideInstance, which unwraps each Provider and hands the plain objects to the proxy. The proxy
 * invokes the module and rejects a null result. Nothing is cached here, so two get() calls produce
 * two module calls, and each one re-asks all six providers.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.presentation.contracts.activity.TripActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripActivityModule_ProvideTripActivityActionsFactory implements Factory<TripActivityContract.Actions> {
    private final TripActivityModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<TripsInteractor> tripsInteractorProvider;

    /**
     * The four trip providers (unclassified, personal, business, auto-classified) are separate
     * bindings, and each is passed to the module as its own argument.
     */
    private final Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider;

    private final Provider<PersonalTripsProvider> personalTripsProvider;

    private final Provider<BusinessTripsProvider> businessTripsProvider;

    private final Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider;

    /**
     * Only stores references. The argument order here must match create and provideInstance,
     * because all three take the same sequence of providers.
     */
    public TripActivityModule_ProvideTripActivityActionsFactory(TripActivityModule module, Provider<Application> applicationProvider, Provider<TripsInteractor> tripsInteractorProvider, Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider, Provider<PersonalTripsProvider> personalTripsProvider, Provider<BusinessTripsProvider> businessTripsProvider, Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.tripsInteractorProvider = tripsInteractorProvider;
        this.unclassifiedTripsProvider = unclassifiedTripsProvider;
        this.personalTripsProvider = personalTripsProvider;
        this.businessTripsProvider = businessTripsProvider;
        this.autoClassifiedTripsProvider = autoClassifiedTripsProvider;
    }

    @Override
    public TripActivityContract.Actions get() {
        // Routes through the static method so that the same resolution path is used whether the
        // factory instance or the static helpers are called.
        return provideInstance(module, applicationProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider);
    }

    public static TripActivityContract.Actions provideInstance(TripActivityModule module, Provider<Application> applicationProvider, Provider<TripsInteractor> tripsInteractorProvider, Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider, Provider<PersonalTripsProvider> personalTripsProvider, Provider<BusinessTripsProvider> businessTripsProvider, Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider) {
        // Six Provider.get() calls happen here, in parameter order from application to
        // auto-classified. Any of them failing aborts the build before the module is reached.
        return proxyProvideTripActivityActions(module, applicationProvider.get(), tripsInteractorProvider.get(), unclassifiedTripsProvider.get(), personalTripsProvider.get(), businessTripsProvider.get(), autoClassifiedTripsProvider.get());
    }

    /**
     * Builds the factory without resolving anything, so the trip providers may themselves be lazy
     * or scoped elsewhere.
     */
    public static TripActivityModule_ProvideTripActivityActionsFactory create(TripActivityModule module, Provider<Application> applicationProvider, Provider<TripsInteractor> tripsInteractorProvider, Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider, Provider<PersonalTripsProvider> personalTripsProvider, Provider<BusinessTripsProvider> businessTripsProvider, Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider) {
        return new TripActivityModule_ProvideTripActivityActionsFactory(module, applicationProvider, tripsInteractorProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider);
    }

    public static TripActivityContract.Actions proxyProvideTripActivityActions(TripActivityModule instance, Application application, TripsInteractor tripsInteractor, UnclassifiedTripsProvider unclassifiedTripsProvider, PersonalTripsProvider personalTripsProvider, BusinessTripsProvider businessTripsProvider, AutoClassifiedTripsProvider autoClassifiedTripsProvider) {
        // Accepts already-resolved objects, so a caller holding concrete instances can skip the
        // Provider layer. A null from the module throws NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(instance.provideTripActivityActions(application, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}

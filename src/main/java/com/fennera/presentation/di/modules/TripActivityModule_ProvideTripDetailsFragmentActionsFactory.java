/*
 * Produces a TripDetailsFragmentContract.Actions from an Application and a TripsInteractor by
 * calling TripActivityModule.provideTripDetailsFragmentActions. get() resolves both providers
 * through provideInstance on every call, and the proxy then asks the module for a fresh result, so
 * any reuse depends on code outside this class.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.presentation.contracts.fragment.TripDetailsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripActivityModule_ProvideTripDetailsFragmentActionsFactory implements Factory<TripDetailsFragmentContract.Actions> {
    private final TripActivityModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<TripsInteractor> tripsInteractorProvider;

    public TripActivityModule_ProvideTripDetailsFragmentActionsFactory(TripActivityModule module, Provider<Application> applicationProvider, Provider<TripsInteractor> tripsInteractorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.tripsInteractorProvider = tripsInteractorProvider;
    }

    @Override
    public TripDetailsFragmentContract.Actions get() {
        return provideInstance(module, applicationProvider, tripsInteractorProvider);
    }

    public static TripDetailsFragmentContract.Actions provideInstance(TripActivityModule module, Provider<Application> applicationProvider, Provider<TripsInteractor> tripsInteractorProvider) {
        // The Application is resolved before the TripsInteractor, so the order of any side effects
        // in those providers follows the arguments.
        return proxyProvideTripDetailsFragmentActions(module, applicationProvider.get(), tripsInteractorProvider.get());
    }

    public static TripActivityModule_ProvideTripDetailsFragmentActionsFactory create(TripActivityModule module, Provider<Application> applicationProvider, Provider<TripsInteractor> tripsInteractorProvider) {
        // Stores the providers unresolved.
        return new TripActivityModule_ProvideTripDetailsFragmentActionsFactory(module, applicationProvider, tripsInteractorProvider);
    }

    public static TripDetailsFragmentContract.Actions proxyProvideTripDetailsFragmentActions(TripActivityModule instance, Application application, TripsInteractor tripsInteractor) {
        // A null from the module method raises NullPointerException with this message, so callers
        // of get() never receive null.
        return Preconditions.checkNotNull(instance.provideTripDetailsFragmentActions(application, tripsInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}

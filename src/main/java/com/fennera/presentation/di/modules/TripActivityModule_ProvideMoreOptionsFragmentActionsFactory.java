/*
 * Builds a MoreOptionsFragmentContract.Actions for injection by resolving an Application, an
 * AppDataInteractor and a TripsInteractor and passing them to
 * TripActivityModule.provideMoreOptionsFragmentActions. The constructor only stores the module and
 * the providers. Work happens when get() runs: it goes through provideInstance and then the proxy
 * method. Every get() asks each provider again and calls the module method again, so this class
 * keeps no instance between calls.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.presentation.contracts.fragment.MoreOptionsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripActivityModule_ProvideMoreOptionsFragmentActionsFactory implements Factory<MoreOptionsFragmentContract.Actions> {
    private final TripActivityModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<AppDataInteractor> appDataInteractorProvider;

    private final Provider<TripsInteractor> tripsInteractorProvider;

    public TripActivityModule_ProvideMoreOptionsFragmentActionsFactory(TripActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appDataInteractorProvider = appDataInteractorProvider;
        this.tripsInteractorProvider = tripsInteractorProvider;
    }

    @Override
    public MoreOptionsFragmentContract.Actions get() {
        return provideInstance(module, applicationProvider, appDataInteractorProvider, tripsInteractorProvider);
    }

    public static MoreOptionsFragmentContract.Actions provideInstance(TripActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider) {
        // The providers are resolved in argument order (application, app data, trips), so if an
        // earlier provider throws, the later ones are never asked.
        return proxyProvideMoreOptionsFragmentActions(module, applicationProvider.get(), appDataInteractorProvider.get(), tripsInteractorProvider.get());
    }

    /**
     * Static entry point that wires the factory from providers. It also resolves nothing up front,
     * so it can be built before any dependency exists.
     */
    public static TripActivityModule_ProvideMoreOptionsFragmentActionsFactory create(TripActivityModule module, Provider<Application> applicationProvider, Provider<AppDataInteractor> appDataInteractorProvider, Provider<TripsInteractor> tripsInteractorProvider) {
        return new TripActivityModule_ProvideMoreOptionsFragmentActionsFactory(module, applicationProvider, appDataInteractorProvider, tripsInteractorProvider);
    }

    public static MoreOptionsFragmentContract.Actions proxyProvideMoreOptionsFragmentActions(TripActivityModule instance, Application application, AppDataInteractor appDataInteractor, TripsInteractor tripsInteractor) {
        // A null result from the module method is turned into a NullPointerException carrying this
        // message, so a null Actions never reaches a fragment.
        return Preconditions.checkNotNull(instance.provideMoreOptionsFragmentActions(application, appDataInteractor, tripsInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}

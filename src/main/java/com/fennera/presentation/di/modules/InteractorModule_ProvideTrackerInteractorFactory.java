/*
 * Supplies TrackerInteractor instances by resolving a Context and a TrackerDBUC on each get() and
 * passing both to InteractorModule.provideTrackerInteractor, rejecting a null result.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.fennera.data.usecaces.realm.TrackerDBUC;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideTrackerInteractorFactory implements Factory<TrackerInteractor> {
    private final InteractorModule module;
    private final Provider<Context> contextProvider;
    private final Provider<TrackerDBUC> trackerDBUCProvider;

    /**
     * Stores the module and both providers as given, and nothing is resolved until get().
     */
    public InteractorModule_ProvideTrackerInteractorFactory(InteractorModule module,
                                                            Provider<Context> contextProvider,
                                                            Provider<TrackerDBUC> trackerDBUCProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.trackerDBUCProvider = trackerDBUCProvider;
    }

    @Override
    public TrackerInteractor get() {
        // Nothing is cached: each call resolves both providers again and calls the module again.
        return provideInstance(module, contextProvider, trackerDBUCProvider);
    }

    public static TrackerInteractor provideInstance(InteractorModule module,
                                                    Provider<Context> contextProvider,
                                                    Provider<TrackerDBUC> trackerDBUCProvider) {
        // The context is resolved before the TrackerDBUC because Java evaluates arguments left to
        // right, so if contextProvider throws, trackerDBUCProvider is never called.
        return proxyProvideTrackerInteractor(module, contextProvider.get(), trackerDBUCProvider.get());
    }

    public static InteractorModule_ProvideTrackerInteractorFactory create(InteractorModule module,
                                                                          Provider<Context> contextProvider,
                                                                          Provider<TrackerDBUC> trackerDBUCProvider) {
        return new InteractorModule_ProvideTrackerInteractorFactory(module, contextProvider, trackerDBUCProvider);
    }

    public static TrackerInteractor proxyProvideTrackerInteractor(InteractorModule instance,
                                                                  Context context,
                                                                  TrackerDBUC trackerDBUC) {
        // A null from provideTrackerInteractor becomes a NullPointerException carrying this
        // message instead of a null return.
        return Preconditions.checkNotNull(
                instance.provideTrackerInteractor(context, trackerDBUC), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies AppInteractor instances by resolving a Context, an AppAPIUC and an AppDBUC from their
 * providers on every get() call and passing them to InteractorModule.provideAppInteractor, which
 * turns a null result into an exception.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.fennera.data.usecaces.api.AppAPIUC;
import com.fennera.data.usecaces.realm.AppDBUC;
import com.fennera.domain.interactors.interfaces.AppInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAppInteractorFactory implements Factory<AppInteractor> {
    private final InteractorModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppAPIUC> appAPIUCProvider;
    private final Provider<AppDBUC> appDBUCProvider;

    /**
     * Keeps the module and the three providers without resolving or null-checking them, so a
     * problem with any of them shows up only on get().
     */
    public InteractorModule_ProvideAppInteractorFactory(InteractorModule module,
                                                        Provider<Context> contextProvider,
                                                        Provider<AppAPIUC> appAPIUCProvider,
                                                        Provider<AppDBUC> appDBUCProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appAPIUCProvider = appAPIUCProvider;
        this.appDBUCProvider = appDBUCProvider;
    }

    @Override
    public AppInteractor get() {
        return provideInstance(module, contextProvider, appAPIUCProvider, appDBUCProvider);
    }

    /**
     * Static, so the resolve-and-build step can run with any set of providers, not only those
     * stored in a factory object.
     */
    public static AppInteractor provideInstance(InteractorModule module,
                                                Provider<Context> contextProvider,
                                                Provider<AppAPIUC> appAPIUCProvider,
                                                Provider<AppDBUC> appDBUCProvider) {
        // Arguments are evaluated left to right, so the context is resolved before
        // appAPIUCProvider and appDBUCProvider, and an exception from one stops the later ones.
        return proxyProvideAppInteractor(module, contextProvider.get(), appAPIUCProvider.get(), appDBUCProvider.get());
    }

    public static InteractorModule_ProvideAppInteractorFactory create(InteractorModule module,
                                                                      Provider<Context> contextProvider,
                                                                      Provider<AppAPIUC> appAPIUCProvider,
                                                                      Provider<AppDBUC> appDBUCProvider) {
        // Gives the same result as calling the constructor directly.
        return new InteractorModule_ProvideAppInteractorFactory(module, contextProvider, appAPIUCProvider, appDBUCProvider);
    }

    public static AppInteractor proxyProvideAppInteractor(InteractorModule instance,
                                                          Context context,
                                                          AppAPIUC appAPIUC,
                                                          AppDBUC appDBUC) {
        // Throws a NullPointerException with this message if provideAppInteractor returns null, so
        // a caller of get() never receives null.
        return Preconditions.checkNotNull(
                instance.provideAppInteractor(context, appAPIUC, appDBUC), "Cannot return null from a non-@Nullable @Provides method");
    }
}

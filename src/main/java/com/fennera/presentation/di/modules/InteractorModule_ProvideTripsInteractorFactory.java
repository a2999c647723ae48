/*
 * Supplies TripsInteractor instances to Dagger from the InteractorModule and fifteen providers:
 * the context, the user, purposes, four kinds of trip source, rules and seven database or API use
 * cases. get() hands the stored providers to provideInstance, which resolves each one once. It
 * passes the results to proxyProvideTripsInteractor, which calls provideTripsInteractor and
 * rejects a null result. Nothing is cached, so every get() resolves all fifteen providers and
 * calls the module again.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.RulesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.data.usecaces.api.TripsAPIUC;
import com.fennera.data.usecaces.realm.PurposesDBUC;
import com.fennera.data.usecaces.realm.RulesDBUC;
import com.fennera.data.usecaces.realm.SyncDBUC;
import com.fennera.data.usecaces.realm.TrackerDBUC;
import com.fennera.data.usecaces.realm.TripsDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;
import com.fennera.domain.interactors.interfaces.TripsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideTripsInteractorFactory
        implements Factory<TripsInteractor> {
    /**
     * The same module object serves every get(), and its provideTripsInteractor method decides
     * what the returned interactor contains.
     */
    private final InteractorModule module;
    /**
     * Resolved first of all the dependencies on every get().
     */
    private final Provider<Context> contextProvider;
    /**
     * Named after the wrapped type, so userProvider.get() returns a UserProvider, and the same
     * applies to the purposes, trip and rules provider fields.
     */
    private final Provider<UserProvider> userProvider;
    private final Provider<PurposesProvider> purposesProvider;
    private final Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider;
    private final Provider<PersonalTripsProvider> personalTripsProvider;
    private final Provider<BusinessTripsProvider> businessTripsProvider;
    private final Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider;
    private final Provider<RulesProvider> rulesProvider;
    /**
     * Only tripsAPIUCProvider wraps an API use case. syncDBUCProvider and the five fields after
     * tripsAPIUCProvider wrap DB use cases.
     */
    private final Provider<SyncDBUC> syncDBUCProvider;
    private final Provider<TripsAPIUC> tripsAPIUCProvider;
    private final Provider<TripsDBUC> tripsDBUCProvider;
    private final Provider<TrackerDBUC> trackerDBUCProvider;
    private final Provider<VehiclesDBUC> vehiclesDBUCProvider;
    private final Provider<PurposesDBUC> purposesDBUCProvider;
    private final Provider<RulesDBUC> rulesDBUCProvider;

    /**
     * Takes the module and fifteen providers and stores them unchecked. A null provider or module
     * shows up only when get() runs, and a null module only after every provider has been
     * resolved.
     */
    public InteractorModule_ProvideTripsInteractorFactory(
            InteractorModule module,
            Provider<Context> contextProvider,
            Provider<UserProvider> userProvider,
            Provider<PurposesProvider> purposesProvider,
            Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
            Provider<PersonalTripsProvider> personalTripsProvider,
            Provider<BusinessTripsProvider> businessTripsProvider,
            Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
            Provider<RulesProvider> rulesProvider,
            Provider<SyncDBUC> syncDBUCProvider,
            Provider<TripsAPIUC> tripsAPIUCProvider,
            Provider<TripsDBUC> tripsDBUCProvider,
            Provider<TrackerDBUC> trackerDBUCProvider,
            Provider<VehiclesDBUC> vehiclesDBUCProvider,
            Provider<PurposesDBUC> purposesDBUCProvider,
            Provider<RulesDBUC> rulesDBUCProvider) {
        // All sixteen fields are final, so the factory's wiring is fixed once it is constructed.
        this.module = module;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.purposesProvider = purposesProvider;
        this.unclassifiedTripsProvider = unclassifiedTripsProvider;
        this.personalTripsProvider = personalTripsProvider;
        this.businessTripsProvider = businessTripsProvider;
        this.autoClassifiedTripsProvider = autoClassifiedTripsProvider;
        this.rulesProvider = rulesProvider;
        this.syncDBUCProvider = syncDBUCProvider;
        this.tripsAPIUCProvider = tripsAPIUCProvider;
        this.tripsDBUCProvider = tripsDBUCProvider;
        this.trackerDBUCProvider = trackerDBUCProvider;
        this.vehiclesDBUCProvider = vehiclesDBUCProvider;
        this.purposesDBUCProvider = purposesDBUCProvider;
        this.rulesDBUCProvider = rulesDBUCProvider;
    }

    /**
     * Delegates to provideInstance with the stored fields in constructor order, passing providers
     * rather than resolved values so each get() resolves them afresh.
     */
    @Override
    public TripsInteractor get() {
        return provideInstance(
                module,
                contextProvider,
                userProvider,
                purposesProvider,
                unclassifiedTripsProvider,
                personalTripsProvider,
                businessTripsProvider,
                autoClassifiedTripsProvider,
                rulesProvider,
                syncDBUCProvider,
                tripsAPIUCProvider,
                tripsDBUCProvider,
                trackerDBUCProvider,
                vehiclesDBUCProvider,
                purposesDBUCProvider,
                rulesDBUCProvider);
    }

    /**
     * Resolves every provider exactly once per call and forwards the objects. Because it is
     * static, it can run against any providers, not only those held by a factory instance.
     */
    public static TripsInteractor provideInstance(
            InteractorModule module,
            Provider<Context> contextProvider,
            Provider<UserProvider> userProvider,
            Provider<PurposesProvider> purposesProvider,
            Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
            Provider<PersonalTripsProvider> personalTripsProvider,
            Provider<BusinessTripsProvider> businessTripsProvider,
            Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
            Provider<RulesProvider> rulesProvider,
            Provider<SyncDBUC> syncDBUCProvider,
            Provider<TripsAPIUC> tripsAPIUCProvider,
            Provider<TripsDBUC> tripsDBUCProvider,
            Provider<TrackerDBUC> trackerDBUCProvider,
            Provider<VehiclesDBUC> vehiclesDBUCProvider,
            Provider<PurposesDBUC> purposesDBUCProvider,
            Provider<RulesDBUC> rulesDBUCProvider) {
        // Arguments are evaluated left to right, so contextProvider is resolved first and
        // rulesDBUCProvider last. If, for example, syncDBUCProvider throws, the eight providers
        // before it have been resolved, the six after it never are, and the module is not called.
        return proxyProvideTripsInteractor(
                module,
                contextProvider.get(),
                userProvider.get(),
                purposesProvider.get(),
                unclassifiedTripsProvider.get(),
                personalTripsProvider.get(),
                businessTripsProvider.get(),
                autoClassifiedTripsProvider.get(),
                rulesProvider.get(),
                syncDBUCProvider.get(),
                tripsAPIUCProvider.get(),
                tripsDBUCProvider.get(),
                trackerDBUCProvider.get(),
                vehiclesDBUCProvider.get(),
                purposesDBUCProvider.get(),
                rulesDBUCProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same sixteen arguments in the same order
     * and adding no checks.
     */
    public static InteractorModule_ProvideTripsInteractorFactory create(
            InteractorModule module,
            Provider<Context> contextProvider,
            Provider<UserProvider> userProvider,
            Provider<PurposesProvider> purposesProvider,
            Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
            Provider<PersonalTripsProvider> personalTripsProvider,
            Provider<BusinessTripsProvider> businessTripsProvider,
            Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
            Provider<RulesProvider> rulesProvider,
            Provider<SyncDBUC> syncDBUCProvider,
            Provider<TripsAPIUC> tripsAPIUCProvider,
            Provider<TripsDBUC> tripsDBUCProvider,
            Provider<TrackerDBUC> trackerDBUCProvider,
            Provider<VehiclesDBUC> vehiclesDBUCProvider,
            Provider<PurposesDBUC> purposesDBUCProvider,
            Provider<RulesDBUC> rulesDBUCProvider) {
        return new InteractorModule_ProvideTripsInteractorFactory(
                module,
                contextProvider,
                userProvider,
                purposesProvider,
                unclassifiedTripsProvider,
                personalTripsProvider,
                businessTripsProvider,
                autoClassifiedTripsProvider,
                rulesProvider,
                syncDBUCProvider,
                tripsAPIUCProvider,
                tripsDBUCProvider,
                trackerDBUCProvider,
                vehiclesDBUCProvider,
                purposesDBUCProvider,
                rulesDBUCProvider);
    }

    /**
     * Works on already-resolved objects, so a caller holding all fifteen dependencies can build
     * the interactor through the module without any providers. The arguments must follow
     * provideTripsInteractor's parameter order.
     */
    public static TripsInteractor proxyProvideTripsInteractor(
            InteractorModule instance,
            Context context,
            UserProvider userProvider,
            PurposesProvider purposesProvider,
            UnclassifiedTripsProvider unclassifiedTripsProvider,
            PersonalTripsProvider personalTripsProvider,
            BusinessTripsProvider businessTripsProvider,
            AutoClassifiedTripsProvider autoClassifiedTripsProvider,
            RulesProvider rulesProvider,
            SyncDBUC syncDBUC,
            TripsAPIUC tripsAPIUC,
            TripsDBUC tripsDBUC,
            TrackerDBUC trackerDBUC,
            VehiclesDBUC vehiclesDBUC,
            PurposesDBUC purposesDBUC,
            RulesDBUC rulesDBUC) {
        // Preconditions.checkNotNull throws a NullPointerException with the message below when the
        // module returns null, and otherwise returns the interactor unchanged, so get() never
        // yields null.
        return Preconditions.checkNotNull(
                instance.provideTripsInteractor(
                        context,
                        userProvider,
                        purposesProvider,
                        unclassifiedTripsProvider,
                        personalTripsProvider,
                        businessTripsProvider,
                        autoClassifiedTripsProvider,
                        rulesProvider,
                        syncDBUC,
                        tripsAPIUC,
                        tripsDBUC,
                        trackerDBUC,
                        vehiclesDBUC,
                        purposesDBUC,
                        rulesDBUC),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

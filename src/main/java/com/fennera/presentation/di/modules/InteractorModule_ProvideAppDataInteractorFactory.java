/*
 * Supplies AppDataInteractor instances to Dagger from an InteractorModule and twenty providers. A
 * call to get() passes the stored providers to provideInstance. That method resolves each provider
 * once and hands the resulting objects to proxyProvideAppDataInteractor, which calls the module's
 * provideAppDataInteractor and rejects a null result. The constructor and the static create method
 * produce the same object, and the static methods let a caller reach either stage without an
 * instance of this class. Nothing is cached here, so every get() resolves all twenty providers
 * again and calls the module again.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.RulesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.data.usecaces.api.PurposesAPIUC;
import com.fennera.data.usecaces.api.ReportAPIUC;
import com.fennera.data.usecaces.api.RulesAPIUC;
import com.fennera.data.usecaces.api.TripsAPIUC;
import com.fennera.data.usecaces.api.VehiclesAPIUC;
import com.fennera.data.usecaces.api.WorkHoursAPIUC;
import com.fennera.data.usecaces.realm.PurposesDBUC;
import com.fennera.data.usecaces.realm.RulesDBUC;
import com.fennera.data.usecaces.realm.TripsDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;
import com.fennera.data.usecaces.realm.WorkHoursDBUC;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAppDataInteractorFactory implements Factory<AppDataInteractor> {
    /**
     * The module's provideAppDataInteractor method does the construction, and the same module
     * object serves every get() call.
     */
    private final InteractorModule module;
    /**
     * Provider fields are resolved lazily, only inside provideInstance and never in the
     * constructor, so a dependency that fails to build shows up when get() is called, not when the
     * factory is created.
     */
    private final Provider<Context> contextProvider;
    /**
     * Field names follow the wrapped type, so userProvider is a javax.inject.Provider whose get()
     * returns a UserProvider object. The same holds for purposesProvider through vehiclesProvider,
     * while the use-case fields add a Provider suffix after the type name.
     */
    private final Provider<UserProvider> userProvider;
    private final Provider<PurposesProvider> purposesProvider;
    private final Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider;
    private final Provider<PersonalTripsProvider> personalTripsProvider;
    private final Provider<BusinessTripsProvider> businessTripsProvider;
    private final Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider;
    private final Provider<RulesProvider> rulesProvider;
    private final Provider<VehiclesProvider> vehiclesProvider;
    /**
     * The use-case providers come in API and DB pairs for vehicles, purposes, rules, work hours
     * and trips, and reportAPIUCProvider is the one API use case here without a DB counterpart.
     */
    private final Provider<VehiclesAPIUC> vehiclesAPIUCProvider;
    private final Provider<VehiclesDBUC> vehiclesDBUCProvider;
    private final Provider<ReportAPIUC> reportAPIUCProvider;
    private final Provider<PurposesAPIUC> purposesAPIUCProvider;
    private final Provider<PurposesDBUC> purposesDBUCProvider;
    private final Provider<RulesAPIUC> rulesAPIUCProvider;
    private final Provider<RulesDBUC> rulesDBUCProvider;
    private final Provider<WorkHoursAPIUC> workHoursAPIUCProvider;
    private final Provider<WorkHoursDBUC> workHoursDBUCProvider;
    private final Provider<TripsAPIUC> tripsAPIUCProvider;
    private final Provider<TripsDBUC> tripsDBUCProvider;

    /**
     * Stores each argument as given, with no null check. A null provider surfaces only as a
     * NullPointerException on the first get(), and a null module fails only after all twenty
     * providers have been resolved.
     */
    public InteractorModule_ProvideAppDataInteractorFactory(InteractorModule module,
                                                            Provider<Context> contextProvider,
                                                            Provider<UserProvider> userProvider,
                                                            Provider<PurposesProvider> purposesProvider,
                                                            Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
                                                            Provider<PersonalTripsProvider> personalTripsProvider,
                                                            Provider<BusinessTripsProvider> businessTripsProvider,
                                                            Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
                                                            Provider<RulesProvider> rulesProvider,
                                                            Provider<VehiclesProvider> vehiclesProvider,
                                                            Provider<VehiclesAPIUC> vehiclesAPIUCProvider,
                                                            Provider<VehiclesDBUC> vehiclesDBUCProvider,
                                                            Provider<ReportAPIUC> reportAPIUCProvider,
                                                            Provider<PurposesAPIUC> purposesAPIUCProvider,
                                                            Provider<PurposesDBUC> purposesDBUCProvider,
                                                            Provider<RulesAPIUC> rulesAPIUCProvider,
                                                            Provider<RulesDBUC> rulesDBUCProvider,
                                                            Provider<WorkHoursAPIUC> workHoursAPIUCProvider,
                                                            Provider<WorkHoursDBUC> workHoursDBUCProvider,
                                                            Provider<TripsAPIUC> tripsAPIUCProvider,
                                                            Provider<TripsDBUC> tripsDBUCProvider) {
        // The fields are final, so after construction the factory's dependencies cannot be
        // replaced, and every later get() uses exactly these twenty-one references.
        this.module = module;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.purposesProvider = purposesProvider;
        this.unclassifiedTripsProvider = unclassifiedTripsProvider;
        this.personalTripsProvider = personalTripsProvider;
        this.businessTripsProvider = businessTripsProvider;
        this.autoClassifiedTripsProvider = autoClassifiedTripsProvider;
        this.rulesProvider = rulesProvider;
        this.vehiclesProvider = vehiclesProvider;
        this.vehiclesAPIUCProvider = vehiclesAPIUCProvider;
        this.vehiclesDBUCProvider = vehiclesDBUCProvider;
        this.reportAPIUCProvider = reportAPIUCProvider;
        this.purposesAPIUCProvider = purposesAPIUCProvider;
        this.purposesDBUCProvider = purposesDBUCProvider;
        this.rulesAPIUCProvider = rulesAPIUCProvider;
        this.rulesDBUCProvider = rulesDBUCProvider;
        this.workHoursAPIUCProvider = workHoursAPIUCProvider;
        this.workHoursDBUCProvider = workHoursDBUCProvider;
        this.tripsAPIUCProvider = tripsAPIUCProvider;
        this.tripsDBUCProvider = tripsDBUCProvider;
    }

    /**
     * Satisfies Factory, and through it javax.inject.Provider, by delegating to the static
     * provideInstance with the stored fields in the order they were passed in.
     */
    @Override
    public AppDataInteractor get() {
        // Passes the providers themselves rather than resolved values, so each call to get()
        // resolves every provider afresh.
        return provideInstance(module, contextProvider, userProvider, purposesProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, rulesProvider, vehiclesProvider, vehiclesAPIUCProvider, vehiclesDBUCProvider, reportAPIUCProvider, purposesAPIUCProvider, purposesDBUCProvider, rulesAPIUCProvider, rulesDBUCProvider, workHoursAPIUCProvider, workHoursDBUCProvider, tripsAPIUCProvider, tripsDBUCProvider);
    }

    /**
     * Resolves every provider exactly once per call and forwards the results. Taking providers as
     * parameters lets this step run on providers that were never stored in a factory object.
     */
    public static AppDataInteractor provideInstance(InteractorModule module,
                                                    Provider<Context> contextProvider,
                                                    Provider<UserProvider> userProvider,
                                                    Provider<PurposesProvider> purposesProvider,
                                                    Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
                                                    Provider<PersonalTripsProvider> personalTripsProvider,
                                                    Provider<BusinessTripsProvider> businessTripsProvider,
                                                    Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
                                                    Provider<RulesProvider> rulesProvider,
                                                    Provider<VehiclesProvider> vehiclesProvider,
                                                    Provider<VehiclesAPIUC> vehiclesAPIUCProvider,
                                                    Provider<VehiclesDBUC> vehiclesDBUCProvider,
                                                    Provider<ReportAPIUC> reportAPIUCProvider,
                                                    Provider<PurposesAPIUC> purposesAPIUCProvider,
                                                    Provider<PurposesDBUC> purposesDBUCProvider,
                                                    Provider<RulesAPIUC> rulesAPIUCProvider,
                                                    Provider<RulesDBUC> rulesDBUCProvider,
                                                    Provider<WorkHoursAPIUC> workHoursAPIUCProvider,
                                                    Provider<WorkHoursDBUC> workHoursDBUCProvider,
                                                    Provider<TripsAPIUC> tripsAPIUCProvider,
                                                    Provider<TripsDBUC> tripsDBUCProvider) {
        // Java evaluates these arguments left to right, so contextProvider is resolved first and
        // tripsDBUCProvider last, and if any get() throws, the providers after it are not called
        // and the module is never reached. For example, a failure in reportAPIUCProvider leaves
        // eleven providers already resolved and eight untouched.
        return proxyProvideAppDataInteractor(module, contextProvider.get(), userProvider.get(), purposesProvider.get(), unclassifiedTripsProvider.get(), personalTripsProvider.get(), businessTripsProvider.get(), autoClassifiedTripsProvider.get(), rulesProvider.get(), vehiclesProvider.get(), vehiclesAPIUCProvider.get(), vehiclesDBUCProvider.get(), reportAPIUCProvider.get(), purposesAPIUCProvider.get(), purposesDBUCProvider.get(), rulesAPIUCProvider.get(), rulesDBUCProvider.get(), workHoursAPIUCProvider.get(), workHoursDBUCProvider.get(), tripsAPIUCProvider.get(), tripsDBUCProvider.get());
    }

    /**
     * Static entry equivalent to the constructor, with no validation or extra work, so either one
     * can be used to wire the factory.
     */
    public static InteractorModule_ProvideAppDataInteractorFactory create(InteractorModule module,
                                                                          Provider<Context> contextProvider,
                                                                          Provider<UserProvider> userProvider,
                                                                          Provider<PurposesProvider> purposesProvider,
                                                                          Provider<UnclassifiedTripsProvider> unclassifiedTripsProvider,
                                                                          Provider<PersonalTripsProvider> personalTripsProvider,
                                                                          Provider<BusinessTripsProvider> businessTripsProvider,
                                                                          Provider<AutoClassifiedTripsProvider> autoClassifiedTripsProvider,
                                                                          Provider<RulesProvider> rulesProvider,
                                                                          Provider<VehiclesProvider> vehiclesProvider,
                                                                          Provider<VehiclesAPIUC> vehiclesAPIUCProvider,
                                                                          Provider<VehiclesDBUC> vehiclesDBUCProvider,
                                                                          Provider<ReportAPIUC> reportAPIUCProvider,
                                                                          Provider<PurposesAPIUC> purposesAPIUCProvider,
                                                                          Provider<PurposesDBUC> purposesDBUCProvider,
                                                                          Provider<RulesAPIUC> rulesAPIUCProvider,
                                                                          Provider<RulesDBUC> rulesDBUCProvider,
                                                                          Provider<WorkHoursAPIUC> workHoursAPIUCProvider,
                                                                          Provider<WorkHoursDBUC> workHoursDBUCProvider,
                                                                          Provider<TripsAPIUC> tripsAPIUCProvider,
                                                                          Provider<TripsDBUC> tripsDBUCProvider) {
        // Argument order is the constructor's order: the module first, then the twenty providers
        // in the same sequence as the fields.
        return new InteractorModule_ProvideAppDataInteractorFactory(module, contextProvider, userProvider, purposesProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, rulesProvider, vehiclesProvider, vehiclesAPIUCProvider, vehiclesDBUCProvider, reportAPIUCProvider, purposesAPIUCProvider, purposesDBUCProvider, rulesAPIUCProvider, rulesDBUCProvider, workHoursAPIUCProvider, workHoursDBUCProvider, tripsAPIUCProvider, tripsDBUCProvider);
    }

    /**
     * Final stage, which works on already-resolved objects rather than providers. A caller holding
     * all twenty dependencies can build the interactor through the module directly, and the
     * argument order must match provideAppDataInteractor's parameter list.
     */
    public static AppDataInteractor proxyProvideAppDataInteractor(InteractorModule instance,
                                                                  Context context,
                                                                  UserProvider userProvider,
                                                                  PurposesProvider purposesProvider,
                                                                  UnclassifiedTripsProvider unclassifiedTripsProvider,
                                                                  PersonalTripsProvider personalTripsProvider,
                                                                  BusinessTripsProvider businessTripsProvider,
                                                                  AutoClassifiedTripsProvider autoClassifiedTripsProvider,
                                                                  RulesProvider rulesProvider,
                                                                  VehiclesProvider vehiclesProvider,
                                                                  VehiclesAPIUC vehiclesAPIUC,
                                                                  VehiclesDBUC vehiclesDBUC,
                                                                  ReportAPIUC reportAPIUC,
                                                                  PurposesAPIUC purposesAPIUC,
                                                                  PurposesDBUC purposesDBUC,
                                                                  RulesAPIUC rulesAPIUC,
                                                                  RulesDBUC rulesDBUC,
                                                                  WorkHoursAPIUC workHoursAPIUC,
                                                                  WorkHoursDBUC workHoursDBUC,
                                                                  TripsAPIUC tripsAPIUC,
                                                                  TripsDBUC tripsDBUC) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module returns null, and otherwise returns the interactor unchanged, so get() never
        // hands back a null AppDataInteractor.
        return Preconditions.checkNotNull(
                instance.provideAppDataInteractor(context, userProvider, purposesProvider, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, rulesProvider, vehiclesProvider, vehiclesAPIUC, vehiclesDBUC, reportAPIUC, purposesAPIUC, purposesDBUC, rulesAPIUC, rulesDBUC, workHoursAPIUC, workHoursDBUC, tripsAPIUC, tripsDBUC), "Cannot return null from a non-@Nullable @Provides method");
    }
}

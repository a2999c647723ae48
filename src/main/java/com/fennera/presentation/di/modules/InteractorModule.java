/*
 * Dagger module that builds the app's five interactors from the data-layer providers and the APIUC
 * and DBUC classes it receives. Every method is marked @Singleton, so within a component with that
 * scope Dagger calls each method at most once and gives the same interactor to every consumer.
 * Those consumers include the activity-module factories that ask for AppDataInteractor or
 * UserInteractor. Each method takes a Context and passes all of its arguments straight to the
 * matching Impl constructor, with no checks.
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
import com.fennera.data.usecaces.api.AppAPIUC;
import com.fennera.data.usecaces.api.AuthAPIUC;
import com.fennera.data.usecaces.api.CountriesAPIUC;
import com.fennera.data.usecaces.api.PurposesAPIUC;
import com.fennera.data.usecaces.api.ReportAPIUC;
import com.fennera.data.usecaces.api.RulesAPIUC;
import com.fennera.data.usecaces.api.TripsAPIUC;
import com.fennera.data.usecaces.api.UserAPIUC;
import com.fennera.data.usecaces.api.UserImportAPIUC;
import com.fennera.data.usecaces.api.VehiclesAPIUC;
import com.fennera.data.usecaces.api.WorkHoursAPIUC;
import com.fennera.data.usecaces.realm.AppDBUC;
import com.fennera.data.usecaces.realm.CountriesDBUC;
import com.fennera.data.usecaces.realm.PurposesDBUC;
import com.fennera.data.usecaces.realm.RulesDBUC;
import com.fennera.data.usecaces.realm.SyncDBUC;
import com.fennera.data.usecaces.realm.TrackerDBUC;
import com.fennera.data.usecaces.realm.TripsDBUC;
import com.fennera.data.usecaces.realm.UserDBUC;
import com.fennera.data.usecaces.realm.VehiclesDBUC;
import com.fennera.data.usecaces.realm.WorkHoursDBUC;
import com.fennera.domain.interactors.implementations.AppDataInteractorImpl;
import com.fennera.domain.interactors.implementations.AppInteractorImpl;
import com.fennera.domain.interactors.implementations.TrackerInteractorImpl;
import com.fennera.domain.interactors.implementations.TripsInteractorImpl;
import com.fennera.domain.interactors.implementations.UserInteractorImpl;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.AppInteractor;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class InteractorModule {
    @Provides
    @Singleton
    AppInteractor provideAppInteractor(Context context, AppAPIUC appAPIUC, AppDBUC appDBUC) {
        return new AppInteractorImpl(context, appAPIUC, appDBUC);
    }

    @Provides
    @Singleton
    UserInteractor provideUserInteractor(Context context, UserProvider userProvider, PurposesProvider purposesProvider, AuthAPIUC authAPIUC, UserAPIUC userAPIUC,
                                         UserDBUC userDBUC, UserImportAPIUC userImportAPIUC, VehiclesAPIUC vehiclesAPIUC, VehiclesDBUC vehiclesDBUC,
                                         WorkHoursDBUC workHoursDBUC, CountriesAPIUC countriesAPIUC, CountriesDBUC countriesDBUC) {
        return new UserInteractorImpl(context, userProvider, purposesProvider, authAPIUC, userAPIUC, userDBUC, userImportAPIUC, vehiclesAPIUC, vehiclesDBUC,
                workHoursDBUC, countriesAPIUC, countriesDBUC);
    }

    @Provides
    @Singleton
    TrackerInteractor provideTrackerInteractor(Context context, TrackerDBUC trackerDBUC) {
        return new TrackerInteractorImpl(context, trackerDBUC);
    }

    @Provides
    @Singleton
    TripsInteractor provideTripsInteractor(Context context, UserProvider userProvider, PurposesProvider purposesProvider,
                                           UnclassifiedTripsProvider unclassifiedTripsProvider, PersonalTripsProvider personalProvider,
                                           BusinessTripsProvider businessProvider, AutoClassifiedTripsProvider autoClassifiedProvider, RulesProvider rulesProvider,
                                           SyncDBUC syncDBUC, TripsAPIUC tripsAPIUC, TripsDBUC tripsDBUC, TrackerDBUC trackerDBUC,
                                           VehiclesDBUC vehiclesDBUC, PurposesDBUC purposesDBUC, RulesDBUC rulesDBUC) {
        return new TripsInteractorImpl(context, userProvider, purposesProvider, unclassifiedTripsProvider, personalProvider,
                businessProvider, autoClassifiedProvider, rulesProvider, syncDBUC, tripsAPIUC, tripsDBUC, trackerDBUC, vehiclesDBUC,
                purposesDBUC, rulesDBUC);
    }

    @Provides
    @Singleton
    AppDataInteractor provideAppDataInteractor(Context context, UserProvider userProvider, PurposesProvider purposesProvider,
                                               UnclassifiedTripsProvider unclassifiedTripsProvider, PersonalTripsProvider personalProvider,
                                               BusinessTripsProvider businessProvider, AutoClassifiedTripsProvider autoClassifiedProvider,
                                               RulesProvider rulesProvider, VehiclesProvider vehiclesProvider, VehiclesAPIUC vehiclesAPIUC,
                                               VehiclesDBUC vehiclesDBUC, ReportAPIUC reportAPIUC, PurposesAPIUC purposesAPIUC, PurposesDBUC purposesDBUC,
                                               RulesAPIUC rulesAPIUC, RulesDBUC rulesDBUC, WorkHoursAPIUC workHoursAPIUC, WorkHoursDBUC workHoursDBUC,
                                               TripsAPIUC tripsAPIUC, TripsDBUC tripsDBUC) {
        // Arguments go to the constructor in the same order as the parameters above, so a new
        // dependency has to be inserted in both lists at the position the constructor expects.
        return new AppDataInteractorImpl(context, userProvider, purposesProvider, unclassifiedTripsProvider, personalProvider,
                businessProvider, autoClassifiedProvider,rulesProvider, vehiclesProvider, vehiclesAPIUC, vehiclesDBUC, reportAPIUC,
                purposesAPIUC, purposesDBUC, rulesAPIUC, rulesDBUC, workHoursAPIUC, workHoursDBUC, tripsAPIUC, tripsDBUC);
    }
}

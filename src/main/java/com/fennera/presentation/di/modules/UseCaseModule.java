/*
 * Declares how each API and database use case object is built from a service. Each method wraps
 * one service in a new use case, except UserAPIUC, which wraps two. Because every method is
 * @Singleton, a component with that scope builds each use case once and hands the same instance to
 * all dependents. Several use cases share one service type: nine API use cases take UserApiService
 * and six DB use cases take RealmDataService. A change to how those services are bound therefore
 * reaches all of them.
 */
package com.fennera.presentation.di.modules;

import com.fennera.data.services.api.AuthApiService;
import com.fennera.data.services.api.FenneRaApiService;
import com.fennera.data.services.api.TripsApiService;
import com.fennera.data.services.api.UserApiService;
import com.fennera.data.services.api.UserApiServiceSerializeNulls;
import com.fennera.data.services.realm.AppDBService;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.services.realm.TrackerDBService;
import com.fennera.data.services.realm.TripsDBService;
import com.fennera.data.usecaces.api.AppAPIUC;
import com.fennera.data.usecaces.api.AuthAPIUC;
import com.fennera.data.usecaces.api.CountriesAPIUC;
import com.fennera.data.usecaces.api.PurposesAPIUC;
import com.fennera.data.usecaces.api.ReportAPIUC;
import com.fennera.data.usecaces.api.RulesAPIUC;
import com.fennera.data.usecaces.api.TripsAPIUC;
import com.fennera.data.usecaces.api.UserAPIUC;
import com.fennera.data.usecaces.api.UserImportAPIUC;
import com.fennera.data.usecaces.api.VehicleVinAPIUC;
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

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module responsible for creation of different UseCases APIs/DBs
 */
@Module
public class UseCaseModule {

    /*
        APIs
    */
    @Provides
    @Singleton
    AppAPIUC provideAppAPIUC(FenneRaApiService apiService) {
        return new AppAPIUC(apiService);
    }

    /**
     * Authentication calls get their own AuthApiService rather than the shared UserApiService.
     */
    @Provides
    @Singleton
    AuthAPIUC provideAuthAPIUC(AuthApiService apiService) {
        return new AuthAPIUC(apiService);
    }

    /**
     * The only provider here with two inputs: the plain UserApiService, and a
     * UserApiServiceSerializeNulls that is passed second under the name mapsAPIService.
     */
    @Provides
    @Singleton
    UserAPIUC provideUserAPIUC(UserApiService apiService, UserApiServiceSerializeNulls mapsAPIService) {
        return new UserAPIUC(apiService, mapsAPIService);
    }

    /**
     * Shares the same UserApiService binding as UserAPIUC, so in a singleton-scoped component both
     * talk to one service instance if that service is itself singleton-bound.
     */
    @Provides
    @Singleton
    UserImportAPIUC provideUserImportAPIUC(UserApiService apiService) {
        return new UserImportAPIUC(apiService);
    }

    /**
     * Trips calls use TripsApiService, which keeps them apart from the UserApiService group.
     */
    @Provides
    @Singleton
    TripsAPIUC provideTripsAPIUC(TripsApiService apiService) {
        return new TripsAPIUC(apiService);
    }

    /**
     * From here down to VehicleVinAPIUC, every API use case is built on UserApiService. The use
     * cases differ only in which class wraps that service.
     */
    @Provides
    @Singleton
    VehiclesAPIUC provideVehiclesAPIUC(UserApiService apiService) {
        return new VehiclesAPIUC(apiService);
    }

    @Provides
    @Singleton
    RulesAPIUC provideRulesAPIUC(UserApiService apiService) {
        return new RulesAPIUC(apiService);
    }

    @Provides
    @Singleton
    WorkHoursAPIUC provideWorkHoursAPIUC(UserApiService apiService) {
        return new WorkHoursAPIUC(apiService);
    }

    @Provides
    @Singleton
    CountriesAPIUC provideCountriesAPIUC(UserApiService apiService) {
        return new CountriesAPIUC(apiService);
    }

    @Provides
    @Singleton
    PurposesAPIUC providePurposesAPIUC(UserApiService apiService) {
        return new PurposesAPIUC(apiService);
    }

    @Provides
    @Singleton
    ReportAPIUC provideReportAPIUC(UserApiService apiService) {
        return new ReportAPIUC(apiService);
    }

    @Provides
    @Singleton
    VehicleVinAPIUC provideVehicleVinAPIUC(UserApiService apiService) {
        return new VehicleVinAPIUC(apiService);
    }

    /*
        DBs
    */
    @Provides
    @Singleton
    AppDBUC provideAppDBUC(AppDBService realmService) {
        // AppDBUC takes AppDBService, the same type SyncDBUC receives below, so both wrap whatever
        // AppDBService the graph binds.
        return new AppDBUC(realmService);
    }

    /**
     * This and the next five DB use cases (vehicles, purposes, rules, work hours, countries) all
     * take RealmDataService.
     */
    @Provides
    @Singleton
    UserDBUC provideUserDBUC(RealmDataService realmService) {
        return new UserDBUC(realmService);
    }

    @Provides
    @Singleton
    VehiclesDBUC provideVehiclesDBUC(RealmDataService realmService) {
        return new VehiclesDBUC(realmService);
    }

    @Provides
    @Singleton
    PurposesDBUC providePurposesDBUC(RealmDataService realmService) {
        return new PurposesDBUC(realmService);
    }

    @Provides
    @Singleton
    RulesDBUC provideRulesDBUC(RealmDataService realmService) {
        return new RulesDBUC(realmService);
    }

    @Provides
    @Singleton
    WorkHoursDBUC provideWorkHoursDBUC(RealmDataService realmService) {
        return new WorkHoursDBUC(realmService);
    }

    @Provides
    @Singleton
    CountriesDBUC provideCountriesDBUC(RealmDataService realmService) {
        return new CountriesDBUC(realmService);
    }

    /**
     * Trips and tracker storage use dedicated services instead of RealmDataService.
     */
    @Provides
    @Singleton
    TripsDBUC provideTripsDBUC(TripsDBService tripsDBService) {
        return new TripsDBUC(tripsDBService);
    }

    @Provides
    @Singleton
    TrackerDBUC provideTrackerDBUC(TrackerDBService trackerDBService) {
        return new TrackerDBUC(trackerDBService);
    }

    /**
     * Sync shares AppDBService with AppDBUC rather than having a service of its own.
     */
    @Provides
    @Singleton
    SyncDBUC provideSyncDBUC(AppDBService appDBService) {
        return new SyncDBUC(appDBService);
    }

}

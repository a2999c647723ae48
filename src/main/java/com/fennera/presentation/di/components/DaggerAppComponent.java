/*
 * Builds and holds the application's dependency graph and hands out its shared objects. The
 * Builder collects module instances, and the constructor turns them into a chain of caching
 * providers. Each provider is built only on its first get() and is reused for the life of this
 * component. The graph runs from context, Gson, OkHttp and Retrofit through Realm services and API
 * or database use cases to the interactors and data providers. Per-screen subcomponents are inner
 * classes that read the outer provider fields to build each screen's Actions object and place it
 * into activities and fragments through their members injectors.
 */
package com.fennera.presentation.di.components;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.fennera.data.providers.PurposesProvider;
import com.fennera.data.providers.RulesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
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
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.AppInteractor;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.activities.AddMyLocationActivity;
import com.fennera.presentation.activities.AddRuleActivity;
import com.fennera.presentation.activities.AddVehicleActivity;
import com.fennera.presentation.activities.AuthActivity;
import com.fennera.presentation.activities.BaseActivity_MembersInjector;
import com.fennera.presentation.activities.ChangeRuleActivity;
import com.fennera.presentation.activities.ChangeRuleActivity_MembersInjector;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.activities.ProfileActivity;
import com.fennera.presentation.activities.SplashActivity;
import com.fennera.presentation.activities.SplashActivity_MembersInjector;
import com.fennera.presentation.activities.TripActivity;
import com.fennera.presentation.contracts.activity.AddMyLocationActivityContract;
import com.fennera.presentation.contracts.activity.AddRuleActivityContract;
import com.fennera.presentation.contracts.activity.AddVehicleActivityContract;
import com.fennera.presentation.contracts.activity.AuthActivityContract;
import com.fennera.presentation.contracts.activity.MainActivityContract;
import com.fennera.presentation.contracts.activity.ProfileActivityContract;
import com.fennera.presentation.contracts.activity.SplashActivityContract;
import com.fennera.presentation.contracts.activity.TripActivityContract;
import com.fennera.presentation.contracts.fragment.AccountFragmentContract;
import com.fennera.presentation.contracts.fragment.AddMyLocationFragmentContract;
import com.fennera.presentation.contracts.fragment.AddRuleFragmentContract;
import com.fennera.presentation.contracts.fragment.AddTripFragmentContract;
import com.fennera.presentation.contracts.fragment.AddVehicleFragmentContract;
import com.fennera.presentation.contracts.fragment.AdminAccessFragmentContract;
import com.fennera.presentation.contracts.fragment.AutoClassifyTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.BusinessTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.ChangeRuleActivityContract;
import com.fennera.presentation.contracts.fragment.CustomReportFragmentContract;
import com.fennera.presentation.contracts.fragment.ForgotPasswordFragmentContract;
import com.fennera.presentation.contracts.fragment.GeneralSettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.ImportUserFragmentContract;
import com.fennera.presentation.contracts.fragment.LoginFragmentContract;
import com.fennera.presentation.contracts.fragment.MoreOptionsFragmentContract;
import com.fennera.presentation.contracts.fragment.MyGarageFragmentContract;
import com.fennera.presentation.contracts.fragment.MyLocationsFragmentContract;
import com.fennera.presentation.contracts.fragment.NavigationFragmentContract;
import com.fennera.presentation.contracts.fragment.PersonalTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;
import com.fennera.presentation.contracts.fragment.PurposesSettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.RatesSettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.RulesFragmentContract;
import com.fennera.presentation.contracts.fragment.SettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.SignUpFragmentContract;
import com.fennera.presentation.contracts.fragment.TripDetailsFragmentContract;
import com.fennera.presentation.contracts.fragment.TripDetectionFragmentContract;
import com.fennera.presentation.contracts.fragment.TripsFragmentContract;
import com.fennera.presentation.contracts.fragment.UnclassifiedTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.WorkHoursFragmentContract;
import com.fennera.presentation.di.modules.AddMyLocationActivityModule;
import com.fennera.presentation.di.modules.AddMyLocationActivityModule_ProvideAddMyLocationActivityActionsFactory;
import com.fennera.presentation.di.modules.AddMyLocationActivityModule_ProvideAddMyLocationFragmentActionsFactory;
import com.fennera.presentation.di.modules.AddRuleActivityModule;
import com.fennera.presentation.di.modules.AddRuleActivityModule_ProvideAddRuleActivityActionsFactory;
import com.fennera.presentation.di.modules.AddRuleActivityModule_ProvideAddRuleFragmentActionsFactory;
import com.fennera.presentation.di.modules.AddVehicleActivityModule;
import com.fennera.presentation.di.modules.AddVehicleActivityModule_ProvideAddVehicleActivityActionsFactory;
import com.fennera.presentation.di.modules.AddVehicleActivityModule_ProvideAddVehicleFragmentActionsFactory;
import com.fennera.presentation.di.modules.AppModule;
import com.fennera.presentation.di.modules.AppModule_ProvideApplicationFactory;
import com.fennera.presentation.di.modules.AppModule_ProvideContextFactory;
import com.fennera.presentation.di.modules.AuthActivityModule;
import com.fennera.presentation.di.modules.AuthActivityModule_ProvideForgotPasswordFragmentActionsFactory;
import com.fennera.presentation.di.modules.AuthActivityModule_ProvideImportUserFragmentActionsFactory;
import com.fennera.presentation.di.modules.AuthActivityModule_ProvideLoginFragmentActionsFactory;
import com.fennera.presentation.di.modules.AuthActivityModule_ProvideSignUpFragmentActionsFactory;
import com.fennera.presentation.di.modules.AuthActivityModule_ProvideSplashActivityActionsFactory;
import com.fennera.presentation.di.modules.ChangeRuleActivityModule;
import com.fennera.presentation.di.modules.ChangeRuleActivityModule_ProvideChangeRuleActivityActionsFactory;
import com.fennera.presentation.di.modules.InteractorModule;
import com.fennera.presentation.di.modules.InteractorModule_ProvideAppDataInteractorFactory;
import com.fennera.presentation.di.modules.InteractorModule_ProvideAppInteractorFactory;
import com.fennera.presentation.di.modules.InteractorModule_ProvideTrackerInteractorFactory;
import com.fennera.presentation.di.modules.InteractorModule_ProvideTripsInteractorFactory;
import com.fennera.presentation.di.modules.InteractorModule_ProvideUserInteractorFactory;
import com.fennera.presentation.di.modules.JobModule;
import com.fennera.presentation.di.modules.JobModule_ProvideJobManagerWrapFactory;
import com.fennera.presentation.di.modules.MainActivityModule;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideAccountFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideAdminAccessFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideAutoClassifyTripsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideBusinessTripsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideCustomReportFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideGeneralSettingsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideMainActivityActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideMyGarageFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideMyLocationsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideNavigationFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvidePersonalTripsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideProfileFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvidePurposesSettingsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideRatesSettingsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideRulesFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideSettingsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideTripDetectionFragmenActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideTripsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideUnclassifiedTripsFragmentActionsFactory;
import com.fennera.presentation.di.modules.MainActivityModule_ProvideWorkHoursFragmentActionsFactory;
import com.fennera.presentation.di.modules.NetworkModule;
import com.fennera.presentation.di.modules.NetworkModule_ProvideAuthApiServiceFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideGsonFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideFenneRaApiServiceFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideOkHttpCacheFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideRetrofitSerializeNullsFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideTripsApiServiceFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideUserApiServiceFactory;
import com.fennera.presentation.di.modules.NetworkModule_ProvideUserApiServiceSerializeNullsFactory;
import com.fennera.presentation.di.modules.ProfileActivityModule;
import com.fennera.presentation.di.modules.ProfileActivityModule_ProvideProfileActivityActionsFactory;
import com.fennera.presentation.di.modules.ProfileActivityModule_ProvideProfileFragmentActionsFactory;
import com.fennera.presentation.di.modules.ProviderModule;
import com.fennera.presentation.di.modules.ProviderModule_ProvideAutoClassifiedTripsProviderFactory;
import com.fennera.presentation.di.modules.ProviderModule_ProvideBusinessTripsProviderFactory;
import com.fennera.presentation.di.modules.ProviderModule_ProvidePersonalTripsProviderFactory;
import com.fennera.presentation.di.modules.ProviderModule_ProvidePurposesProviderFactory;
import com.fennera.presentation.di.modules.ProviderModule_ProvideRulesProviderFactory;
import com.fennera.presentation.di.modules.ProviderModule_ProvideUnclassifiedTripsProviderFactory;
import com.fennera.presentation.di.modules.ProviderModule_ProvideUserProviderFactory;
import com.fennera.presentation.di.modules.ProviderModule_ProvideVehiclesProviderFactory;
import com.fennera.presentation.di.modules.RealmModule;
import com.fennera.presentation.di.modules.RealmModule_ProvideAppDBServiceFactory;
import com.fennera.presentation.di.modules.RealmModule_ProvideRealmConfigurationFactory;
import com.fennera.presentation.di.modules.RealmModule_ProvideRealmDataServiceFactory;
import com.fennera.presentation.di.modules.RealmModule_ProvideTrackerDBServiceFactory;
import com.fennera.presentation.di.modules.RealmModule_ProvideTripsDBServiceFactory;
import com.fennera.presentation.di.modules.SplashActivityModule;
import com.fennera.presentation.di.modules.SplashActivityModule_ProvideSplashActivityActionsFactory;
import com.fennera.presentation.di.modules.TripActivityModule;
import com.fennera.presentation.di.modules.TripActivityModule_ProvideAddTripFragmentActionsFactory;
import com.fennera.presentation.di.modules.TripActivityModule_ProvideMoreOptionsFragmentActionsFactory;
import com.fennera.presentation.di.modules.TripActivityModule_ProvideTripActivityActionsFactory;
import com.fennera.presentation.di.modules.TripActivityModule_ProvideTripDetailsFragmentActionsFactory;
import com.fennera.presentation.di.modules.UseCaseModule;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideAppAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideAppDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideAuthAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideCountriesAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideCountriesDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvidePurposesAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvidePurposesDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideReportAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideRulesAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideRulesDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideSyncDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideTrackerDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideTripsAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideTripsDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideUserAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideUserDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideUserImportAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideVehiclesAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideVehiclesDBUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideWorkHoursAPIUCFactory;
import com.fennera.presentation.di.modules.UseCaseModule_ProvideWorkHoursDBUCFactory;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;
import com.fennera.presentation.fragments.auth.ForgotPasswordFragment;
import com.fennera.presentation.fragments.auth.ImportUserFragment;
import com.fennera.presentation.fragments.auth.LoginFragment;
import com.fennera.presentation.fragments.auth.SignUpFragment;
import com.fennera.presentation.fragments.garage.AddVehicleFragment;
import com.fennera.presentation.fragments.garage.MyGarageFragment;
import com.fennera.presentation.fragments.locations.AddMyLocationFragment;
import com.fennera.presentation.fragments.locations.AddMyLocationFragment_MembersInjector;
import com.fennera.presentation.fragments.locations.MyLocationsFragment;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.menu.CustomReportFragment;
import com.fennera.presentation.fragments.menu.TripDetectionFragment;
import com.fennera.presentation.fragments.menu.WorkHoursFragment;
import com.fennera.presentation.fragments.profile.AccountFragment;
import com.fennera.presentation.fragments.profile.ProfileFragment;
import com.fennera.presentation.fragments.rules.AddRuleFragment;
import com.fennera.presentation.fragments.rules.RulesFragment;
import com.fennera.presentation.fragments.settings.AdminAccessFragment;
import com.fennera.presentation.fragments.settings.GeneralSettingsFragment;
import com.fennera.presentation.fragments.settings.PurposesSettingsFragment;
import com.fennera.presentation.fragments.settings.RatesSettingsFragment;
import com.fennera.presentation.fragments.settings.SettingsFragment;
import com.fennera.presentation.fragments.trips.AddTripFragment;
import com.fennera.presentation.fragments.trips.AutoClassifyTripsFragment;
import com.fennera.presentation.fragments.trips.BusinessTripsFragment;
import com.fennera.presentation.fragments.trips.MoreOptionsFragment;
import com.fennera.presentation.fragments.trips.PersonalTripsFragment;
import com.fennera.presentation.fragments.trips.TripDetailsFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.presentation.fragments.trips.UnclassifiedTripsFragment;
import com.fennera.presentation.jobs.JobManagerWrap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Instances can only come from Builder.build(), which runs the constructor, so every provider
 * field below is assigned before any accessor or add...Component method can be called.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field here is read outside initialize, by an accessor or a subcomponent;
   * providers used only while wiring stay local variables in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One RealmConfiguration is shared by the app, trips and tracker database services and by the
   * Realm data service, and is also injected into SplashActivity, so they all open the same Realm.
   */
  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  /**
   * Application provider passed to the OkHttp cache and to every screen Actions factory in the
   * subcomponents.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Each interactor field is a caching provider, so every caller and screen of this component
   * shares a single interactor instance.
   */
  private Provider<AppInteractor> provideAppInteractorProvider;

  private Provider<AppDataInteractor> provideAppDataInteractorProvider;

  private Provider<TrackerInteractor> provideTrackerInteractorProvider;

  private Provider<TripsInteractor> provideTripsInteractorProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  /**
   * Kept as a field because appDBUC() exposes it; the AppDBService behind it is the same one
   * SyncDBUC uses.
   */
  private Provider<AppDBUC> provideAppDBUCProvider;

  /**
   * Shared by the AppData, Trips and User interactors and by NavigationFragment's Actions, which
   * all get the single cached instance.
   */
  private Provider<UserProvider> provideUserProvider;

  /**
   * The four trip-list providers need only the provider module, and each is one instance shared by
   * interactors, MainActivity fragment Actions and TripActivity Actions.
   */
  private Provider<UnclassifiedTripsProvider> provideUnclassifiedTripsProvider;

  private Provider<PersonalTripsProvider> providePersonalTripsProvider;

  private Provider<BusinessTripsProvider> provideBusinessTripsProvider;

  private Provider<AutoClassifiedTripsProvider> provideAutoClassifiedTripsProvider;

  /**
   * Fed by the rules database use case and shared with the RulesFragment Actions.
   */
  private Provider<RulesProvider> provideRulesProvider;

  private Provider<VehiclesProvider> provideVehiclesProvider;

  /**
   * Built from JobModule alone; handed to ChangeRuleActivity, AddMyLocationFragment and the
   * WorkHoursFragment Actions, and it is the same object in each.
   */
  private Provider<JobManagerWrap> provideJobManagerWrapProvider;

  /**
   * Reachable only from Builder.build(), which has already checked or defaulted every module, so
   * initialize never sees a null module field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; appModule, networkModule and jobModule must be set on it before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together and builds no object itself. Order matters: a provider must be
   * assigned before a later factory takes it as an argument, otherwise a field would be passed as
   * null or a local would not compile.
   */
  private void initialize(final Builder builder) {

    // Root of the graph; Realm configuration, Retrofit, the database services and all five
    // interactors take this Context provider.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule));

    // Depends on the context provider above, which is why the context is wired first.
    this.provideRealmConfigurationProvider =
        DoubleCheck.provider(
            RealmModule_ProvideRealmConfigurationFactory.create(
                builder.realmModule, provideContextProvider));

    // A single Gson instance feeds the main Retrofit and the app, data and trips database
    // services; the serialize-nulls Retrofit does not take it.
    Provider<Gson> provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    // The logging interceptor and the cache below both go into the one OkHttpClient.
    Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpLoggingInterceptorFactory.create(builder.networkModule));

    // Assigned here because the OkHttp cache just below needs it; the subcomponents also read this
    // field.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // Built from the Application, so the cache is created on the first OkHttpClient request and
    // not before.
    Provider<Cache> provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpCacheFactory.create(
                builder.networkModule, provideApplicationProvider));

    // One OkHttpClient, with its cache and logging interceptor, is shared by both Retrofit
    // instances, the main one and the serialize-nulls one.
    Provider<OkHttpClient> provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule, provideHttpLoggingInterceptorProvider, provideOkHttpCacheProvider));

    // The main Retrofit. FenneRaApiService, UserApiService, TripsApiService and AuthApiService
    // are all created from it.
    Provider<Retrofit> provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule,
                provideContextProvider,
                provideGsonProvider,
                provideOkHttpClientProvider));

    // Each API service provider is cached, so every use case built on it shares one service object
    // from the main Retrofit.
    Provider<FenneRaApiService> provideFenneRaApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFenneRaApiServiceFactory.create(
                builder.networkModule, provideRetrofitProvider));

    // AppAPIUC is consumed only by AppInteractor here.
    Provider<AppAPIUC> provideAppAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideAppAPIUCFactory.create(
                builder.useCaseModule, provideFenneRaApiServiceProvider));

    // One AppDBService backs both AppDBUC and SyncDBUC, so state kept inside the service is shared
    // by the two.
    Provider<AppDBService> provideAppDBServiceProvider =
        DoubleCheck.provider(
            RealmModule_ProvideAppDBServiceFactory.create(
                builder.realmModule, provideGsonProvider, provideRealmConfigurationProvider));

    // Stored as a field rather than a local because appDBUC() returns it and AppInteractor takes
    // it.
    this.provideAppDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideAppDBUCFactory.create(builder.useCaseModule, provideAppDBServiceProvider));

    // Calling appInteractor() for the first time builds this whole chain. That includes Gson, the
    // logging interceptor, the cache, the OkHttpClient, Retrofit, FenneRaApiService, AppAPIUC,
    // the Realm configuration, AppDBService and AppDBUC.
    this.provideAppInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideAppInteractorFactory.create(
                builder.interactorModule,
                provideContextProvider,
                provideAppAPIUCProvider,
                provideAppDBUCProvider));

    // A single RealmDataService backs six database use cases (user, purposes, rules, vehicles,
    // work hours, countries); however many of them are requested, this service is created at most
    // once.
    Provider<RealmDataService> provideRealmDataServiceProvider =
        DoubleCheck.provider(
            RealmModule_ProvideRealmDataServiceFactory.create(
                builder.realmModule,
                provideContextProvider,
                provideGsonProvider,
                provideRealmConfigurationProvider));

    // Used by UserProvider and UserInteractor, which therefore share the same UserDBUC object.
    Provider<UserDBUC> provideUserDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideUserDBUCFactory.create(
                builder.useCaseModule, provideRealmDataServiceProvider));

    // UserProvider is built from the user database use case, so asking for it first also builds
    // RealmDataService, Gson, the Realm configuration and the context.
    this.provideUserProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideUserProviderFactory.create(
                builder.providerModule, provideUserDBUCProvider));

    // Shared by PurposesProvider and by all three of the AppData, Trips and User interactors.
    Provider<PurposesDBUC> providePurposesDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvidePurposesDBUCFactory.create(
                builder.useCaseModule, provideRealmDataServiceProvider));

    // Kept local, yet captured by three interactor factories, so it is still a single shared
    // instance.
    Provider<PurposesProvider> providePurposesProvider =
        DoubleCheck.provider(
            ProviderModule_ProvidePurposesProviderFactory.create(
                builder.providerModule, providePurposesDBUCProvider));

    // No dependencies besides the provider module; because the object is cached, a change made
    // through one holder is seen by every other holder.
    this.provideUnclassifiedTripsProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideUnclassifiedTripsProviderFactory.create(
                builder.providerModule));

    this.providePersonalTripsProvider =
        DoubleCheck.provider(
            ProviderModule_ProvidePersonalTripsProviderFactory.create(builder.providerModule));

    this.provideBusinessTripsProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideBusinessTripsProviderFactory.create(builder.providerModule));

    this.provideAutoClassifiedTripsProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideAutoClassifiedTripsProviderFactory.create(builder.providerModule));

    // The rules database use case reaches RulesProvider, AppDataInteractor and TripsInteractor.
    Provider<RulesDBUC> provideRulesDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideRulesDBUCFactory.create(
                builder.useCaseModule, provideRealmDataServiceProvider));

    this.provideRulesProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideRulesProviderFactory.create(
                builder.providerModule, provideRulesDBUCProvider));

    // VehiclesDBUC is passed to VehiclesProvider and to the AppData, Trips and User interactors.
    Provider<VehiclesDBUC> provideVehiclesDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideVehiclesDBUCFactory.create(
                builder.useCaseModule, provideRealmDataServiceProvider));

    this.provideVehiclesProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideVehiclesProviderFactory.create(
                builder.providerModule, provideVehiclesDBUCProvider));

    // Built on the main Retrofit; eight API use cases below take this one UserApiService.
    Provider<UserApiService> provideUserApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideUserApiServiceFactory.create(
                builder.networkModule, provideRetrofitProvider));

    // The vehicles, report, purposes, rules and work-hours API use cases each wrap the shared
    // UserApiService.
    Provider<VehiclesAPIUC> provideVehiclesAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideVehiclesAPIUCFactory.create(
                builder.useCaseModule, provideUserApiServiceProvider));

    Provider<ReportAPIUC> provideReportAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideReportAPIUCFactory.create(
                builder.useCaseModule, provideUserApiServiceProvider));

    Provider<PurposesAPIUC> providePurposesAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvidePurposesAPIUCFactory.create(
                builder.useCaseModule, provideUserApiServiceProvider));

    Provider<RulesAPIUC> provideRulesAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideRulesAPIUCFactory.create(
                builder.useCaseModule, provideUserApiServiceProvider));

    Provider<WorkHoursAPIUC> provideWorkHoursAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideWorkHoursAPIUCFactory.create(
                builder.useCaseModule, provideUserApiServiceProvider));

    // Work-hours database use case, shared by AppDataInteractor and UserInteractor.
    Provider<WorkHoursDBUC> provideWorkHoursDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideWorkHoursDBUCFactory.create(
                builder.useCaseModule, provideRealmDataServiceProvider));

    // TripsApiService comes from the main Retrofit, like the other API services except the
    // serialize-nulls one.
    Provider<TripsApiService> provideTripsApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTripsApiServiceFactory.create(
                builder.networkModule, provideRetrofitProvider));

    // TripsAPIUC reaches both AppDataInteractor and TripsInteractor.
    Provider<TripsAPIUC> provideTripsAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideTripsAPIUCFactory.create(
                builder.useCaseModule, provideTripsApiServiceProvider));

    // The trips database service has its own instance, separate from RealmDataService, but uses
    // the same RealmConfiguration and Gson.
    Provider<TripsDBService> provideTripsDBServiceProvider =
        DoubleCheck.provider(
            RealmModule_ProvideTripsDBServiceFactory.create(
                builder.realmModule,
                provideContextProvider,
                provideGsonProvider,
                provideRealmConfigurationProvider));

    // Shared by AppDataInteractor and TripsInteractor, so both read and write through one
    // TripsDBService.
    Provider<TripsDBUC> provideTripsDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideTripsDBUCFactory.create(builder.useCaseModule, provideTripsDBServiceProvider));

    // Takes twenty providers. The first get() builds any of them not yet created, and objects
    // already built for another interactor are reused, not copied.
    this.provideAppDataInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideAppDataInteractorFactory.create(
                builder.interactorModule,
                provideContextProvider,
                provideUserProvider,
                providePurposesProvider,
                provideUnclassifiedTripsProvider,
                providePersonalTripsProvider,
                provideBusinessTripsProvider,
                provideAutoClassifiedTripsProvider,
                provideRulesProvider,
                provideVehiclesProvider,
                provideVehiclesAPIUCProvider,
                provideVehiclesDBUCProvider,
                provideReportAPIUCProvider,
                providePurposesAPIUCProvider,
                providePurposesDBUCProvider,
                provideRulesAPIUCProvider,
                provideRulesDBUCProvider,
                provideWorkHoursAPIUCProvider,
                provideWorkHoursDBUCProvider,
                provideTripsAPIUCProvider,
                provideTripsDBUCProvider));

    // Unlike the other database services it is not given Gson; only the context and the Realm
    // configuration.
    Provider<TrackerDBService> provideTrackerDBServiceProvider =
        DoubleCheck.provider(
            RealmModule_ProvideTrackerDBServiceFactory.create(
                builder.realmModule, provideContextProvider, provideRealmConfigurationProvider));

    // TrackerDBUC is shared by TrackerInteractor and TripsInteractor.
    Provider<TrackerDBUC> provideTrackerDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideTrackerDBUCFactory.create(
                builder.useCaseModule, provideTrackerDBServiceProvider));

    // TrackerInteractor depends only on the context and the tracker database use case, so it can
    // be built without touching the network stack.
    this.provideTrackerInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideTrackerInteractorFactory.create(
                builder.interactorModule, provideContextProvider, provideTrackerDBUCProvider));

    // Reuses the AppDBService provider from above, so sync and app database work share one service
    // object.
    Provider<SyncDBUC> provideSyncDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideSyncDBUCFactory.create(
                builder.useCaseModule, provideAppDBServiceProvider));

    // Wired after the tracker and sync use cases because both are among its arguments; reordering
    // them below this point would pass uninitialized locals.
    this.provideTripsInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideTripsInteractorFactory.create(
                builder.interactorModule,
                provideContextProvider,
                provideUserProvider,
                providePurposesProvider,
                provideUnclassifiedTripsProvider,
                providePersonalTripsProvider,
                provideBusinessTripsProvider,
                provideAutoClassifiedTripsProvider,
                provideRulesProvider,
                provideSyncDBUCProvider,
                provideTripsAPIUCProvider,
                provideTripsDBUCProvider,
                provideTrackerDBUCProvider,
                provideVehiclesDBUCProvider,
                providePurposesDBUCProvider,
                provideRulesDBUCProvider));

    // AuthApiService is built from the main Retrofit and used only by AuthAPIUC.
    Provider<AuthApiService> provideAuthApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAuthApiServiceFactory.create(
                builder.networkModule, provideRetrofitProvider));

    Provider<AuthAPIUC> provideAuthAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideAuthAPIUCFactory.create(
                builder.useCaseModule, provideAuthApiServiceProvider));

    // A second Retrofit that shares the OkHttpClient but takes only the context and the client,
    // not the shared Gson provider; it exists alongside the main Retrofit and both can be in use
    // at once.
    Provider<Retrofit> provideRetrofitSerializeNullsProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitSerializeNullsFactory.create(
                builder.networkModule, provideContextProvider, provideOkHttpClientProvider));

    // The only service built on the serialize-nulls Retrofit.
    Provider<UserApiServiceSerializeNulls> provideUserApiServiceSerializeNullsProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideUserApiServiceSerializeNullsFactory.create(
                builder.networkModule, provideRetrofitSerializeNullsProvider));

    // UserAPIUC gets both the main UserApiService and the serialize-nulls variant, so it can send
    // requests through either Retrofit.
    Provider<UserAPIUC> provideUserAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideUserAPIUCFactory.create(
                builder.useCaseModule,
                provideUserApiServiceProvider,
                provideUserApiServiceSerializeNullsProvider));

    // Import and countries API use cases both wrap the same UserApiService.
    Provider<UserImportAPIUC> provideUserImportAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideUserImportAPIUCFactory.create(
                builder.useCaseModule, provideUserApiServiceProvider));

    Provider<CountriesAPIUC> provideCountriesAPIUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideCountriesAPIUCFactory.create(
                builder.useCaseModule, provideUserApiServiceProvider));

    // Countries database use case on the shared RealmDataService; only UserInteractor takes it.
    Provider<CountriesDBUC> provideCountriesDBUCProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideCountriesDBUCFactory.create(
                builder.useCaseModule, provideRealmDataServiceProvider));

    // Wired last among the interactors because it needs the auth, user, import and countries use
    // cases declared just above it.
    this.provideUserInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideUserInteractorFactory.create(
                builder.interactorModule,
                provideContextProvider,
                provideUserProvider,
                providePurposesProvider,
                provideAuthAPIUCProvider,
                provideUserAPIUCProvider,
                provideUserDBUCProvider,
                provideUserImportAPIUCProvider,
                provideVehiclesAPIUCProvider,
                provideVehiclesDBUCProvider,
                provideWorkHoursDBUCProvider,
                provideCountriesAPIUCProvider,
                provideCountriesDBUCProvider));

    // JobManagerWrap depends on nothing else in the graph; it is assigned before any subcomponent
    // can read the field because the constructor finishes first.
    this.provideJobManagerWrapProvider =
        DoubleCheck.provider(
            JobModule_ProvideJobManagerWrapFactory.create(builder.jobModule));
  }

  /**
   * Accessors call get() on cached providers: the first call builds the object and its
   * dependencies, and later calls return that same instance.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public RealmConfiguration realmConfiguration() {
    return provideRealmConfigurationProvider.get();
  }

  @Override
  public AppInteractor appInteractor() {
    return provideAppInteractorProvider.get();
  }

  @Override
  public AppDataInteractor appDataInteractor() {
    return provideAppDataInteractorProvider.get();
  }

  @Override
  public TrackerInteractor trackerInteractor() {
    return provideTrackerInteractorProvider.get();
  }

  @Override
  public TripsInteractor tripsInteractor() {
    return provideTripsInteractorProvider.get();
  }

  @Override
  public UserInteractor userInteractor() {
    return provideUserInteractorProvider.get();
  }

  @Override
  public AppDBUC appDBUC() {
    return provideAppDBUCProvider.get();
  }

  /**
   * Each call makes a new subcomponent with its own Actions providers, so screen Actions are
   * cached per subcomponent instance, while everything from the outer graph stays shared.
   */
  @Override
  public SplashActivityComponent addSplashActivityComponent(SplashActivityModule splashActivityModule) {
    return new SplashActivityComponentImpl(splashActivityModule);
  }

  @Override
  public AuthActivityComponent addAuthActivityComponent(AuthActivityModule authActivityModule) {
    return new AuthActivityComponentImpl(authActivityModule);
  }

  @Override
  public MainActivityComponent addMainActivityComponent(MainActivityModule mainActivityModule) {
    // A fresh MainActivityComponentImpl per call; fragments injected through one instance share
    // its cached Actions, and fragments injected through another instance get new ones.
    return new MainActivityComponentImpl(mainActivityModule);
  }

  @Override
  public ProfileActivityComponent addProfileActivityComponent(ProfileActivityModule profileActivityModule) {
    return new ProfileActivityComponentImpl(profileActivityModule);
  }

  @Override
  public AddVehicleActivityComponent addAddVehicleActivityComponent(AddVehicleActivityModule addVehicleActivityModule) {
    return new AddVehicleActivityComponentImpl(addVehicleActivityModule);
  }

  @Override
  public AddMyLocationActivityComponent addAddMyLocationActivityComponent(AddMyLocationActivityModule addMyLocationActivityModule) {
    return new AddMyLocationActivityComponentImpl(addMyLocationActivityModule);
  }

  @Override
  public AddRuleActivityComponent addAddRuleActivityComponent(AddRuleActivityModule addRuleActivityModule) {
    return new AddRuleActivityComponentImpl(addRuleActivityModule);
  }

  @Override
  public TripActivityComponent addTripActivityComponent(TripActivityModule tripActivityModule) {
    return new TripActivityComponentImpl(tripActivityModule);
  }

  /**
   * Same pattern as the other add...Component methods: a new instance per call, with null-checking
   * of the module done in the subcomponent's initialize.
   */
  @Override
  public ChangeRuleActivityComponent addChangeRuleActivityComponent(ChangeRuleActivityModule changeRuleActivityModule) {
    return new ChangeRuleActivityComponentImpl(changeRuleActivityModule);
  }

  /**
   * Collects module instances; build() runs once per call and every call creates a separate
   * component, whose caches are separate too.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException if this was never set.
     */
    private AppModule appModule;

    private RealmModule realmModule;

    private NetworkModule networkModule;

    private InteractorModule interactorModule;

    private UseCaseModule useCaseModule;

    private ProviderModule providerModule;

    private JobModule jobModule;

    /**
     * Private so that builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Three modules are mandatory (app, network, job) and four get default instances (realm, use
     * case, interactor, provider). The defaults are written into this Builder, so a second build()
     * reuses those same module objects.
     */
    public AppComponent build() {
      // Checked first, so with both app and network missing the message names AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaulted rather than required; a RealmModule set explicitly replaces the default.
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      // NetworkModule must be supplied; it is never defaulted.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      // Checked after the defaults are filled in, so a missing JobModule still leaves the defaults
      // assigned on this Builder when the exception is thrown.
      if (jobModule == null) {
        throw new IllegalStateException(JobModule.class.getCanonicalName() + " must be set");
      }
      // Every module field is non-null here, which initialize relies on.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails at the setter, not
     * at build(); calling a setter again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder jobModule(JobModule jobModule) {
      this.jobModule = Preconditions.checkNotNull(jobModule);
      return this;
    }

    public Builder providerModule(ProviderModule providerModule) {
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }
  }

  /**
   * Inner class, so it reads the outer component's provider fields directly; its own provider
   * caches one ChangeRuleActivity Actions per instance.
   */
  private final class ChangeRuleActivityComponentImpl implements ChangeRuleActivityComponent {
    private ChangeRuleActivityModule changeRuleActivityModule;

    private Provider<ChangeRuleActivityContract.Actions> provideChangeRuleActivityActionsProvider;

    /**
     * The module null check happens inside initialize, so a null module throws
     * NullPointerException while constructing.
     */
    private ChangeRuleActivityComponentImpl(ChangeRuleActivityModule changeRuleActivityModule) {
      initialize(changeRuleActivityModule);
    }

    private void initialize(final ChangeRuleActivityModule changeRuleActivityModule) {

      // The assignment inside the argument both stores the module and null-checks it; the factory
      // then gets the same non-null object.
      this.provideChangeRuleActivityActionsProvider =
          DoubleCheck.provider(
              ChangeRuleActivityModule_ProvideChangeRuleActivityActionsFactory.create(
                  this.changeRuleActivityModule = Preconditions.checkNotNull(changeRuleActivityModule),
                  provideApplicationProvider,
                  provideAppDataInteractorProvider));
    }

    @Override
    public void inject(ChangeRuleActivity changeRuleActivity) {
      injectChangeRuleActivity(changeRuleActivity);
    }

    /**
     * Sets the Actions first, then the JobManagerWrap; the returned instance is ignored by
     * inject().
     */
    private ChangeRuleActivity injectChangeRuleActivity(ChangeRuleActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideChangeRuleActivityActionsProvider.get());
      // ChangeRuleActivity is the only activity here that also gets a JobManagerWrap.
      ChangeRuleActivity_MembersInjector.injectMJobManagerWrap(
          instance, provideJobManagerWrapProvider.get());
      return instance;
    }
  }

  /**
   * Builds splash Actions from the Application, AppInteractor and UserInteractor, so injecting a
   * SplashActivity builds both interactors.
   */
  private final class SplashActivityComponentImpl implements SplashActivityComponent {
    private SplashActivityModule splashActivityModule;

    private Provider<SplashActivityContract.Actions> provideSplashActivityActionsProvider;

    private SplashActivityComponentImpl(SplashActivityModule splashActivityModule) {
      initialize(splashActivityModule);
    }

    private void initialize(final SplashActivityModule splashActivityModule) {

      // The Actions are cached per subcomponent, so a second SplashActivity injected through the
      // same instance gets the same Actions object.
      this.provideSplashActivityActionsProvider =
          DoubleCheck.provider(
              SplashActivityModule_ProvideSplashActivityActionsFactory.create(
                  this.splashActivityModule = Preconditions.checkNotNull(splashActivityModule),
                  provideApplicationProvider,
                  provideAppInteractorProvider,
                  provideUserInteractorProvider));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideSplashActivityActionsProvider.get());
      // SplashActivity alone also receives the shared RealmConfiguration, in addition to its
      // Actions.
      SplashActivity_MembersInjector.injectMRealmConfiguration(
          instance, provideRealmConfigurationProvider.get());
      return instance;
    }
  }

  /**
   * One subcomponent serves AuthActivity and its four fragments; every Actions here is built from
   * the Application and UserInteractor.
   */
  private final class AuthActivityComponentImpl implements AuthActivityComponent {
    private AuthActivityModule authActivityModule;

    /**
     * Holds the AuthActivityContract.Actions injected into AuthActivity; it is separate from the
     * field of the same name in SplashActivityComponentImpl.
     */
    private Provider<AuthActivityContract.Actions> provideSplashActivityActionsProvider;

    private Provider<LoginFragmentContract.Actions> provideLoginFragmentActionsProvider;

    private Provider<SignUpFragmentContract.Actions> provideSignUpFragmentActionsProvider;

    private Provider<ForgotPasswordFragmentContract.Actions> provideForgotPasswordFragmentActionsProvider;

    private Provider<ImportUserFragmentContract.Actions> provideImportUserFragmentActionsProvider;

    private AuthActivityComponentImpl(AuthActivityModule authActivityModule) {
      initialize(authActivityModule);
    }

    private void initialize(final AuthActivityModule authActivityModule) {

      // Stores and null-checks the module in the first factory call; the later factories use the
      // parameter, which has passed that check by then.
      this.provideSplashActivityActionsProvider =
          DoubleCheck.provider(
              AuthActivityModule_ProvideSplashActivityActionsFactory.create(
                  this.authActivityModule = Preconditions.checkNotNull(authActivityModule),
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      // Login, sign-up, forgot-password and import-user Actions are separate cached objects even
      // though they take the same two providers.
      this.provideLoginFragmentActionsProvider =
          DoubleCheck.provider(
              AuthActivityModule_ProvideLoginFragmentActionsFactory.create(
                  authActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      this.provideSignUpFragmentActionsProvider =
          DoubleCheck.provider(
              AuthActivityModule_ProvideSignUpFragmentActionsFactory.create(
                  authActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      this.provideForgotPasswordFragmentActionsProvider =
          DoubleCheck.provider(
              AuthActivityModule_ProvideForgotPasswordFragmentActionsFactory.create(
                  authActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      this.provideImportUserFragmentActionsProvider =
          DoubleCheck.provider(
              AuthActivityModule_ProvideImportUserFragmentActionsFactory.create(
                  authActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));
    }

    /**
     * Each inject overload chooses the matching injector by the argument's static type.
     */
    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      injectSignUpFragment(signUpFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(ImportUserFragment importUserFragment) {
      injectImportUserFragment(importUserFragment);
    }

    /**
     * Only mActions is set for AuthActivity; it gets no other fields here.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideSplashActivityActionsProvider.get());
      return instance;
    }

    /**
     * Fragments go through BaseFragment_MembersInjector, activities through
     * BaseActivity_MembersInjector.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideLoginFragmentActionsProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideSignUpFragmentActionsProvider.get());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideForgotPasswordFragmentActionsProvider.get());
      return instance;
    }

    private ImportUserFragment injectImportUserFragment(ImportUserFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideImportUserFragmentActionsProvider.get());
      return instance;
    }
  }

  /**
   * Serves MainActivity and nineteen fragments, with one cached Actions provider per screen type.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private MainActivityModule mainActivityModule;

    /**
     * MainActivity's Actions take both the User and Trips interactors.
     */
    private Provider<MainActivityContract.Actions> provideMainActivityActionsProvider;

    private Provider<TripsFragmentContract.Actions> provideTripsFragmentActionsProvider;

    private Provider<UnclassifiedTripsFragmentContract.Actions> provideUnclassifiedTripsFragmentActionsProvider;

    private Provider<PersonalTripsFragmentContract.Actions> providePersonalTripsFragmentActionsProvider;

    private Provider<BusinessTripsFragmentContract.Actions> provideBusinessTripsFragmentActionsProvider;

    private Provider<AutoClassifyTripsFragmentContract.Actions> provideAutoClassifyTripsFragmentActionsProvider;

    private Provider<AccountFragmentContract.Actions> provideAccountFragmentActionsProvider;

    private Provider<ProfileFragmentContract.Actions> provideProfileFragmentActionsProvider;

    private Provider<MyGarageFragmentContract.Actions> provideMyGarageFragmentActionsProvider;

    private Provider<MyLocationsFragmentContract.Actions> provideMyLocationsFragmentActionsProvider;

    private Provider<CustomReportFragmentContract.Actions> provideCustomReportFragmentActionsProvider;

    private Provider<RulesFragmentContract.Actions> provideRulesFragmentActionsProvider;

    private Provider<WorkHoursFragmentContract.Actions> provideWorkHoursFragmentActionsProvider;

    private Provider<TripDetectionFragmentContract.Actions> provideTripDetectionFragmenActionsProvider;

    private Provider<NavigationFragmentContract.Actions> provideNavigationFragmentActionsProvider;

    private Provider<SettingsFragmentContract.Actions> provideSettingsFragmentActionsProvider;

    private Provider<GeneralSettingsFragmentContract.Actions> provideGeneralSettingsFragmentActionsProvider;

    private Provider<PurposesSettingsFragmentContract.Actions> providePurposesSettingsFragmentActionsProvider;

    private Provider<RatesSettingsFragmentContract.Actions> provideRatesSettingsFragmentActionsProvider;

    private Provider<AdminAccessFragmentContract.Actions> provideAdminAccessFragmentActionsProvider;

    private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
      initialize(mainActivityModule);
    }

    private void initialize(final MainActivityModule mainActivityModule) {

      // Null-checks and stores the module; every later factory in this method reuses the
      // parameter.
      this.provideMainActivityActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideMainActivityActionsFactory.create(
                  this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule),
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideTripsInteractorProvider));

      // TripsFragment Actions get the same three providers as MainActivity Actions but are a
      // separate cached object.
      this.provideTripsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideTripsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideTripsInteractorProvider));

      // The four trip-list Actions take the same ten providers, so they share the interactors, the
      // four trip-list providers and the vehicles provider while each screen keeps its own
      // Actions.
      this.provideUnclassifiedTripsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideUnclassifiedTripsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideAppDataInteractorProvider,
                  provideTripsInteractorProvider,
                  provideUnclassifiedTripsProvider,
                  providePersonalTripsProvider,
                  provideBusinessTripsProvider,
                  provideAutoClassifiedTripsProvider,
                  provideVehiclesProvider));

      this.providePersonalTripsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvidePersonalTripsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideAppDataInteractorProvider,
                  provideTripsInteractorProvider,
                  provideUnclassifiedTripsProvider,
                  providePersonalTripsProvider,
                  provideBusinessTripsProvider,
                  provideAutoClassifiedTripsProvider,
                  provideVehiclesProvider));

      this.provideBusinessTripsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideBusinessTripsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideAppDataInteractorProvider,
                  provideTripsInteractorProvider,
                  provideUnclassifiedTripsProvider,
                  providePersonalTripsProvider,
                  provideBusinessTripsProvider,
                  provideAutoClassifiedTripsProvider,
                  provideVehiclesProvider));

      this.provideAutoClassifyTripsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideAutoClassifyTripsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideAppDataInteractorProvider,
                  provideTripsInteractorProvider,
                  provideUnclassifiedTripsProvider,
                  providePersonalTripsProvider,
                  provideBusinessTripsProvider,
                  provideAutoClassifiedTripsProvider,
                  provideVehiclesProvider));

      // Account and profile Actions both take only the Application and UserInteractor.
      this.provideAccountFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideAccountFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      this.provideProfileFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideProfileFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      // The garage screen takes AppDataInteractor rather than UserInteractor.
      this.provideMyGarageFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideMyGarageFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideAppDataInteractorProvider));

      this.provideMyLocationsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideMyLocationsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      this.provideCustomReportFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideCustomReportFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideAppDataInteractorProvider,
                  provideUserInteractorProvider));

      // RulesFragment Actions also get RulesProvider, the same object AppDataInteractor and
      // TripsInteractor hold.
      this.provideRulesFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideRulesFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideAppDataInteractorProvider,
                  provideUserInteractorProvider,
                  provideRulesProvider));

      // The only Main screen Actions that take JobManagerWrap, the same one injected into
      // ChangeRuleActivity and AddMyLocationFragment.
      this.provideWorkHoursFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideWorkHoursFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideJobManagerWrapProvider,
                  provideAppDataInteractorProvider,
                  provideUserInteractorProvider));

      this.provideTripDetectionFragmenActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideTripDetectionFragmenActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      // NavigationFragment Actions also receive the shared UserProvider.
      this.provideNavigationFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideNavigationFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideUserProvider));

      // SettingsFragment Actions depend on the Application alone, so building them never builds an
      // interactor.
      this.provideSettingsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideSettingsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider));

      this.provideGeneralSettingsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideGeneralSettingsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      // Purposes settings take both UserInteractor and AppDataInteractor; rates, general and
      // admin-access settings take only UserInteractor.
      this.providePurposesSettingsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvidePurposesSettingsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider,
                  provideAppDataInteractorProvider));

      this.provideRatesSettingsFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideRatesSettingsFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));

      this.provideAdminAccessFragmentActionsProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideAdminAccessFragmentActionsFactory.create(
                  mainActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(TripsFragment tripsFragment) {
      injectTripsFragment(tripsFragment);
    }

    @Override
    public void inject(UnclassifiedTripsFragment unclassifiedTripsFragment) {
      injectUnclassifiedTripsFragment(unclassifiedTripsFragment);
    }

    @Override
    public void inject(PersonalTripsFragment personalTripsFragment) {
      injectPersonalTripsFragment(personalTripsFragment);
    }

    @Override
    public void inject(BusinessTripsFragment businessTripsFragment) {
      injectBusinessTripsFragment(businessTripsFragment);
    }

    @Override
    public void inject(AutoClassifyTripsFragment autoClassifyTripsFragment) {
      injectAutoClassifyTripsFragment(autoClassifyTripsFragment);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    /**
     * ProfileFragment can also be injected through ProfileActivityComponentImpl, which supplies
     * different Actions from ProfileActivityModule.
     */
    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(MyGarageFragment myGarageFragment) {
      injectMyGarageFragment(myGarageFragment);
    }

    @Override
    public void inject(MyLocationsFragment myLocationsFragment) {
      injectMyLocationsFragment(myLocationsFragment);
    }

    @Override
    public void inject(CustomReportFragment customReportFragment) {
      injectCustomReportFragment(customReportFragment);
    }

    @Override
    public void inject(RulesFragment rulesFragment) {
      injectRulesFragment(rulesFragment);
    }

    @Override
    public void inject(WorkHoursFragment workHoursFragment) {
      injectWorkHoursFragment(workHoursFragment);
    }

    @Override
    public void inject(TripDetectionFragment tripDetectionFragment) {
      injectTripDetectionFragment(tripDetectionFragment);
    }

    @Override
    public void inject(NavigationFragment navigationFragment) {
      injectNavigationFragment(navigationFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(GeneralSettingsFragment generalSettingsFragment) {
      injectGeneralSettingsFragment(generalSettingsFragment);
    }

    @Override
    public void inject(PurposesSettingsFragment purposesSettingsFragment) {
      injectPurposesSettingsFragment(purposesSettingsFragment);
    }

    @Override
    public void inject(RatesSettingsFragment ratesSettingsFragment) {
      injectRatesSettingsFragment(ratesSettingsFragment);
    }

    @Override
    public void inject(AdminAccessFragment adminAccessFragment) {
      injectAdminAccessFragment(adminAccessFragment);
    }

    /**
     * The first injection of MainActivity builds its Actions and, through them, the User and Trips
     * interactors if they are not yet built.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideMainActivityActionsProvider.get());
      return instance;
    }

    /**
     * Each fragment injector fetches from its own provider, so injecting the same fragment type
     * twice through this instance gives both the same Actions.
     */
    private TripsFragment injectTripsFragment(TripsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideTripsFragmentActionsProvider.get());
      return instance;
    }

    private UnclassifiedTripsFragment injectUnclassifiedTripsFragment(UnclassifiedTripsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideUnclassifiedTripsFragmentActionsProvider.get());
      return instance;
    }

    private PersonalTripsFragment injectPersonalTripsFragment(PersonalTripsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, providePersonalTripsFragmentActionsProvider.get());
      return instance;
    }

    private BusinessTripsFragment injectBusinessTripsFragment(BusinessTripsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideBusinessTripsFragmentActionsProvider.get());
      return instance;
    }

    private AutoClassifyTripsFragment injectAutoClassifyTripsFragment(AutoClassifyTripsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideAutoClassifyTripsFragmentActionsProvider.get());
      return instance;
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideAccountFragmentActionsProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideProfileFragmentActionsProvider.get());
      return instance;
    }

    private MyGarageFragment injectMyGarageFragment(MyGarageFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideMyGarageFragmentActionsProvider.get());
      return instance;
    }

    private MyLocationsFragment injectMyLocationsFragment(MyLocationsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideMyLocationsFragmentActionsProvider.get());
      return instance;
    }

    private CustomReportFragment injectCustomReportFragment(CustomReportFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideCustomReportFragmentActionsProvider.get());
      return instance;
    }

    private RulesFragment injectRulesFragment(RulesFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideRulesFragmentActionsProvider.get());
      return instance;
    }

    /**
     * Fetching these Actions also builds JobManagerWrap if nothing has built it yet.
     */
    private WorkHoursFragment injectWorkHoursFragment(WorkHoursFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideWorkHoursFragmentActionsProvider.get());
      return instance;
    }

    private TripDetectionFragment injectTripDetectionFragment(TripDetectionFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideTripDetectionFragmenActionsProvider.get());
      return instance;
    }

    private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideNavigationFragmentActionsProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideSettingsFragmentActionsProvider.get());
      return instance;
    }

    private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideGeneralSettingsFragmentActionsProvider.get());
      return instance;
    }

    private PurposesSettingsFragment injectPurposesSettingsFragment(PurposesSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, providePurposesSettingsFragmentActionsProvider.get());
      return instance;
    }

    private RatesSettingsFragment injectRatesSettingsFragment(RatesSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideRatesSettingsFragmentActionsProvider.get());
      return instance;
    }

    private AdminAccessFragment injectAdminAccessFragment(AdminAccessFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideAdminAccessFragmentActionsProvider.get());
      return instance;
    }
  }

  /**
   * A separate subcomponent for ProfileActivity and ProfileFragment; its profile Actions are not
   * shared with the ones in MainActivityComponentImpl.
   */
  private final class ProfileActivityComponentImpl implements ProfileActivityComponent {
    private ProfileActivityModule profileActivityModule;

    private Provider<ProfileActivityContract.Actions> provideProfileActivityActionsProvider;

    private Provider<ProfileFragmentContract.Actions> provideProfileFragmentActionsProvider;

    private ProfileActivityComponentImpl(ProfileActivityModule profileActivityModule) {
      initialize(profileActivityModule);
    }

    private void initialize(final ProfileActivityModule profileActivityModule) {

      // ProfileActivity Actions need only the Application.
      this.provideProfileActivityActionsProvider =
          DoubleCheck.provider(
              ProfileActivityModule_ProvideProfileActivityActionsFactory.create(
                  this.profileActivityModule = Preconditions.checkNotNull(profileActivityModule),
                  provideApplicationProvider));

      // ProfileFragment Actions here come from ProfileActivityModule, so a ProfileFragment gets
      // different Actions depending on which subcomponent injects it.
      this.provideProfileFragmentActionsProvider =
          DoubleCheck.provider(
              ProfileActivityModule_ProvideProfileFragmentActionsFactory.create(
                  profileActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideProfileActivityActionsProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideProfileFragmentActionsProvider.get());
      return instance;
    }
  }

  /**
   * Vehicle-adding screens; the activity Actions take only the Application, and the fragment
   * Actions add AppDataInteractor.
   */
  private final class AddVehicleActivityComponentImpl implements AddVehicleActivityComponent {
    private AddVehicleActivityModule addVehicleActivityModule;

    private Provider<AddVehicleActivityContract.Actions> provideAddVehicleActivityActionsProvider;

    private Provider<AddVehicleFragmentContract.Actions> provideAddVehicleFragmentActionsProvider;

    private AddVehicleActivityComponentImpl(AddVehicleActivityModule addVehicleActivityModule) {
      initialize(addVehicleActivityModule);
    }

    private void initialize(final AddVehicleActivityModule addVehicleActivityModule) {

      this.provideAddVehicleActivityActionsProvider =
          DoubleCheck.provider(
              AddVehicleActivityModule_ProvideAddVehicleActivityActionsFactory.create(
                  this.addVehicleActivityModule = Preconditions.checkNotNull(addVehicleActivityModule),
                  provideApplicationProvider));

      // AddVehicleFragment Actions use AppDataInteractor, the same instance the garage screen in
      // MainActivity uses.
      this.provideAddVehicleFragmentActionsProvider =
          DoubleCheck.provider(
              AddVehicleActivityModule_ProvideAddVehicleFragmentActionsFactory.create(
                  addVehicleActivityModule,
                  provideApplicationProvider,
                  provideAppDataInteractorProvider));
    }

    @Override
    public void inject(AddVehicleActivity addVehicleActivity) {
      injectAddVehicleActivity(addVehicleActivity);
    }

    @Override
    public void inject(AddVehicleFragment addVehicleFragment) {
      injectAddVehicleFragment(addVehicleFragment);
    }

    private AddVehicleActivity injectAddVehicleActivity(AddVehicleActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideAddVehicleActivityActionsProvider.get());
      return instance;
    }

    private AddVehicleFragment injectAddVehicleFragment(AddVehicleFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideAddVehicleFragmentActionsProvider.get());
      return instance;
    }
  }

  /**
   * Location-adding screens; the fragment here gets both Actions and JobManagerWrap.
   */
  private final class AddMyLocationActivityComponentImpl implements AddMyLocationActivityComponent {
    private AddMyLocationActivityModule addMyLocationActivityModule;

    private Provider<AddMyLocationActivityContract.Actions> provideAddMyLocationActivityActionsProvider;

    private Provider<AddMyLocationFragmentContract.Actions> provideAddMyLocationFragmentActionsProvider;

    private AddMyLocationActivityComponentImpl(AddMyLocationActivityModule addMyLocationActivityModule) {
      initialize(addMyLocationActivityModule);
    }

    private void initialize(final AddMyLocationActivityModule addMyLocationActivityModule) {

      this.provideAddMyLocationActivityActionsProvider =
          DoubleCheck.provider(
              AddMyLocationActivityModule_ProvideAddMyLocationActivityActionsFactory.create(
                  this.addMyLocationActivityModule = Preconditions.checkNotNull(addMyLocationActivityModule),
                  provideApplicationProvider));

      // Location fragment Actions use UserInteractor, like MyLocationsFragment in MainActivity.
      this.provideAddMyLocationFragmentActionsProvider =
          DoubleCheck.provider(
              AddMyLocationActivityModule_ProvideAddMyLocationFragmentActionsFactory.create(
                  addMyLocationActivityModule,
                  provideApplicationProvider,
                  provideUserInteractorProvider));
    }

    @Override
    public void inject(AddMyLocationActivity addMyLocationActivity) {
      injectAddMyLocationActivity(addMyLocationActivity);
    }

    @Override
    public void inject(AddMyLocationFragment addMyLocationFragment) {
      injectAddMyLocationFragment(addMyLocationFragment);
    }

    private AddMyLocationActivity injectAddMyLocationActivity(AddMyLocationActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideAddMyLocationActivityActionsProvider.get());
      return instance;
    }

    /**
     * Actions are set first, then the shared JobManagerWrap, the same order as in
     * ChangeRuleActivity.
     */
    private AddMyLocationFragment injectAddMyLocationFragment(AddMyLocationFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideAddMyLocationFragmentActionsProvider.get());
      AddMyLocationFragment_MembersInjector.injectMJobManagerWrap(
          instance, provideJobManagerWrapProvider.get());
      return instance;
    }
  }

  /**
   * Rule-adding screens; the fragment Actions use AppDataInteractor, the same instance that feeds
   * RulesFragment.
   */
  private final class AddRuleActivityComponentImpl implements AddRuleActivityComponent {
    private AddRuleActivityModule addRuleActivityModule;

    private Provider<AddRuleActivityContract.Actions> provideAddRuleActivityActionsProvider;

    private Provider<AddRuleFragmentContract.Actions> provideAddRuleFragmentActionsProvider;

    private AddRuleActivityComponentImpl(AddRuleActivityModule addRuleActivityModule) {
      initialize(addRuleActivityModule);
    }

    private void initialize(final AddRuleActivityModule addRuleActivityModule) {

      this.provideAddRuleActivityActionsProvider =
          DoubleCheck.provider(
              AddRuleActivityModule_ProvideAddRuleActivityActionsFactory.create(
                  this.addRuleActivityModule = Preconditions.checkNotNull(addRuleActivityModule),
                  provideApplicationProvider));

      this.provideAddRuleFragmentActionsProvider =
          DoubleCheck.provider(
              AddRuleActivityModule_ProvideAddRuleFragmentActionsFactory.create(
                  addRuleActivityModule,
                  provideApplicationProvider,
                  provideAppDataInteractorProvider));
    }

    @Override
    public void inject(AddRuleActivity addRuleActivity) {
      injectAddRuleActivity(addRuleActivity);
    }

    @Override
    public void inject(AddRuleFragment addRuleFragment) {
      injectAddRuleFragment(addRuleFragment);
    }

    private AddRuleActivity injectAddRuleActivity(AddRuleActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideAddRuleActivityActionsProvider.get());
      return instance;
    }

    private AddRuleFragment injectAddRuleFragment(AddRuleFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideAddRuleFragmentActionsProvider.get());
      return instance;
    }
  }

  /**
   * Trip screens; the activity Actions get TripsInteractor plus the four trip-list providers, and
   * the fragments combine the interactors.
   */
  private final class TripActivityComponentImpl implements TripActivityComponent {
    private TripActivityModule tripActivityModule;

    private Provider<TripActivityContract.Actions> provideTripActivityActionsProvider;

    private Provider<TripDetailsFragmentContract.Actions> provideTripDetailsFragmentActionsProvider;

    private Provider<MoreOptionsFragmentContract.Actions> provideMoreOptionsFragmentActionsProvider;

    private Provider<AddTripFragmentContract.Actions> provideAddTripFragmentActionsProvider;

    private TripActivityComponentImpl(TripActivityModule tripActivityModule) {
      initialize(tripActivityModule);
    }

    private void initialize(final TripActivityModule tripActivityModule) {

      // TripActivity Actions share the four trip-list providers with the MainActivity trip
      // fragments, so changes made there are visible here.
      this.provideTripActivityActionsProvider =
          DoubleCheck.provider(
              TripActivityModule_ProvideTripActivityActionsFactory.create(
                  this.tripActivityModule = Preconditions.checkNotNull(tripActivityModule),
                  provideApplicationProvider,
                  provideTripsInteractorProvider,
                  provideUnclassifiedTripsProvider,
                  providePersonalTripsProvider,
                  provideBusinessTripsProvider,
                  provideAutoClassifiedTripsProvider));

      this.provideTripDetailsFragmentActionsProvider =
          DoubleCheck.provider(
              TripActivityModule_ProvideTripDetailsFragmentActionsFactory.create(
                  tripActivityModule,
                  provideApplicationProvider,
                  provideTripsInteractorProvider));

      // More-options Actions take AppData and Trips interactors but not UserInteractor.
      this.provideMoreOptionsFragmentActionsProvider =
          DoubleCheck.provider(
              TripActivityModule_ProvideMoreOptionsFragmentActionsFactory.create(
                  tripActivityModule,
                  provideApplicationProvider,
                  provideAppDataInteractorProvider,
                  provideTripsInteractorProvider));

      // AddTripFragment Actions take the most interactors of the trip screens: AppData, User and
      // Trips.
      this.provideAddTripFragmentActionsProvider =
          DoubleCheck.provider(
              TripActivityModule_ProvideAddTripFragmentActionsFactory.create(
                  tripActivityModule,
                  provideApplicationProvider,
                  provideAppDataInteractorProvider,
                  provideUserInteractorProvider,
                  provideTripsInteractorProvider));
    }

    @Override
    public void inject(TripActivity tripActivity) {
      injectTripActivity(tripActivity);
    }

    @Override
    public void inject(TripDetailsFragment tripDetailsFragment) {
      injectTripDetailsFragment(tripDetailsFragment);
    }

    @Override
    public void inject(MoreOptionsFragment moreOptionsFragment) {
      injectMoreOptionsFragment(moreOptionsFragment);
    }

    @Override
    public void inject(AddTripFragment addTripFragment) {
      injectAddTripFragment(addTripFragment);
    }

    private TripActivity injectTripActivity(TripActivity instance) {
      BaseActivity_MembersInjector.injectMActions(
          instance, provideTripActivityActionsProvider.get());
      return instance;
    }

    private TripDetailsFragment injectTripDetailsFragment(TripDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideTripDetailsFragmentActionsProvider.get());
      return instance;
    }

    private MoreOptionsFragment injectMoreOptionsFragment(MoreOptionsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideMoreOptionsFragmentActionsProvider.get());
      return instance;
    }

    /**
     * As with the other injectors, only mActions is set and the returned instance is unused by
     * inject().
     */
    private AddTripFragment injectAddTripFragment(AddTripFragment instance) {
      BaseFragment_MembersInjector.injectMActions(
          instance, provideAddTripFragmentActionsProvider.get());
      return instance;
    }
  }
}

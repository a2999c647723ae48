/*
 * Maps each screen contract's Actions interface to a concrete presenter, handing it the
 * Application plus the interactors and data providers that presenter needs. None of the methods is
 * scoped, so the injector calls the method again, and creates a new presenter, each time an
 * Actions dependency is requested. The four trip-list screens (unclassified, personal, business,
 * auto-classify) share one identical nine-argument signature; the other screens take a short
 * subset, and SettingsFragmentPresenter gets only the Application. The module has no fields, so
 * any instance of it behaves the same.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.data.providers.RulesProvider;
import com.fennera.data.providers.UserProvider;
import com.fennera.data.providers.VehiclesProvider;
import com.fennera.data.providers.trips.AutoClassifiedTripsProvider;
import com.fennera.data.providers.trips.BusinessTripsProvider;
import com.fennera.data.providers.trips.PersonalTripsProvider;
import com.fennera.data.providers.trips.UnclassifiedTripsProvider;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.MainActivityContract;
import com.fennera.presentation.contracts.fragment.AccountFragmentContract;
import com.fennera.presentation.contracts.fragment.AdminAccessFragmentContract;
import com.fennera.presentation.contracts.fragment.AutoClassifyTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.BusinessTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.CustomReportFragmentContract;
import com.fennera.presentation.contracts.fragment.GeneralSettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.MyGarageFragmentContract;
import com.fennera.presentation.contracts.fragment.MyLocationsFragmentContract;
import com.fennera.presentation.contracts.fragment.NavigationFragmentContract;
import com.fennera.presentation.contracts.fragment.PersonalTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.ProfileFragmentContract;
import com.fennera.presentation.contracts.fragment.PurposesSettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.RatesSettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.RulesFragmentContract;
import com.fennera.presentation.contracts.fragment.SettingsFragmentContract;
import com.fennera.presentation.contracts.fragment.TripDetectionFragmentContract;
import com.fennera.presentation.contracts.fragment.TripsFragmentContract;
import com.fennera.presentation.contracts.fragment.UnclassifiedTripsFragmentContract;
import com.fennera.presentation.contracts.fragment.WorkHoursFragmentContract;
import com.fennera.presentation.jobs.JobManagerWrap;
import com.fennera.presentation.presenters.activity.MainActivityPresenter;
import com.fennera.presentation.presenters.fragment.AccountFragmentPresenter;
import com.fennera.presentation.presenters.fragment.AdminAccessFragmentPresenter;
import com.fennera.presentation.presenters.fragment.AutoClassifyTripsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.BusinessTripsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.CustomReportFragmentPresenter;
import com.fennera.presentation.presenters.fragment.GeneralSettingsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.MyGarageFragmentPresenter;
import com.fennera.presentation.presenters.fragment.MyLocationsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.NavigationFragmentPresenter;
import com.fennera.presentation.presenters.fragment.PersonalTripsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.ProfileFragmentPresenter;
import com.fennera.presentation.presenters.fragment.PurposesSettingsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.RatesSettingsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.RulesFragmentPresenter;
import com.fennera.presentation.presenters.fragment.SettingsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.TripDetectionFragmentPresenter;
import com.fennera.presentation.presenters.fragment.TripsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.UnclassifiedTripsFragmentPresenter;
import com.fennera.presentation.presenters.fragment.WorkHoursFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

	/**
	 * The main screen presenter needs the user and trips interactors but none of the per-category
	 * trip providers that the list screens receive.
	 */
	@Provides
	MainActivityContract.Actions provideMainActivityActions(Application application,
	                                                        UserInteractor userInteractor,
	                                                        TripsInteractor tripsInteractor) {
		return new MainActivityPresenter(application, userInteractor, tripsInteractor);
	}

	/**
	 * The unclassified list receives all four trip-category providers plus the vehicles provider,
	 * so it has access to every category and not only its own. The constructor call passes the
	 * arguments in exactly the order they are declared here.
	 */
	@Provides
	UnclassifiedTripsFragmentContract.Actions provideUnclassifiedTripsFragmentActions(Application application,
	                                                                                  UserInteractor userInteractor,
	                                                                                  AppDataInteractor appDataInteractor,
	                                                                                  TripsInteractor tripsInteractor,
	                                                                                  UnclassifiedTripsProvider unclassifiedTripsProvider,
	                                                                                  PersonalTripsProvider personalTripsProvider,
	                                                                                  BusinessTripsProvider businessTripsProvider,
	                                                                                  AutoClassifiedTripsProvider autoClassifiedTripsProvider,
	                                                                                  VehiclesProvider vehiclesProvider) {
		return new UnclassifiedTripsFragmentPresenter(application, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
	}

	/**
	 * The personal list takes the same nine dependencies, in the same order, as the unclassified
	 * presenter. There is no shared helper, so a dependency added to the trip-list screens has to
	 * be added to each of the four methods separately.
	 */
	@Provides
	PersonalTripsFragmentContract.Actions providePersonalTripsFragmentActions(Application application,
	                                                                          UserInteractor userInteractor,
	                                                                          AppDataInteractor appDataInteractor,
	                                                                          TripsInteractor tripsInteractor,
	                                                                          UnclassifiedTripsProvider unclassifiedTripsProvider,
	                                                                          PersonalTripsProvider personalTripsProvider,
	                                                                          BusinessTripsProvider businessTripsProvider,
	                                                                          AutoClassifiedTripsProvider autoClassifiedTripsProvider,
	                                                                          VehiclesProvider vehiclesProvider) {
		return new PersonalTripsFragmentPresenter(application, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
	}

	/**
	 * The business list repeats the full dependency set, so this presenter also receives the
	 * unclassified, personal and auto-classified providers alongside the business one.
	 */
	@Provides
	BusinessTripsFragmentContract.Actions provideBusinessTripsFragmentActions(Application application,
	                                                                          UserInteractor userInteractor,
	                                                                          AppDataInteractor appDataInteractor,
	                                                                          TripsInteractor tripsInteractor,
	                                                                          UnclassifiedTripsProvider unclassifiedTripsProvider,
	                                                                          PersonalTripsProvider personalTripsProvider,
	                                                                          BusinessTripsProvider businessTripsProvider,
	                                                                          AutoClassifiedTripsProvider autoClassifiedTripsProvider,
	                                                                          VehiclesProvider vehiclesProvider) {
		return new BusinessTripsFragmentPresenter(application, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
	}

	/**
	 * The auto-classify screen also takes the full set, including all three other category
	 * providers, not just AutoClassifiedTripsProvider.
	 */
	@Provides
	AutoClassifyTripsFragmentContract.Actions provideAutoClassifyTripsFragmentActions(Application application,
	                                                                                  UserInteractor userInteractor,
	                                                                                  AppDataInteractor appDataInteractor,
	                                                                                  TripsInteractor tripsInteractor,
	                                                                                  UnclassifiedTripsProvider unclassifiedTripsProvider,
	                                                                                  PersonalTripsProvider personalTripsProvider,
	                                                                                  BusinessTripsProvider businessTripsProvider,
	                                                                                  AutoClassifiedTripsProvider autoClassifiedTripsProvider,
	                                                                                  VehiclesProvider vehiclesProvider) {
		return new AutoClassifyTripsFragmentPresenter(application, userInteractor, appDataInteractor, tripsInteractor, unclassifiedTripsProvider, personalTripsProvider, businessTripsProvider, autoClassifiedTripsProvider, vehiclesProvider);
	}

	/**
	 * The trips container screen gets only the Application and two interactors, with none of the
	 * per-category providers, so category data does not reach this presenter through its
	 * constructor.
	 */
	@Provides
	TripsFragmentContract.Actions provideTripsFragmentActions(Application application, UserInteractor userInteractor, TripsInteractor tripsInteractor) {
		return new TripsFragmentPresenter(application, userInteractor, tripsInteractor);
	}

	/**
	 * The account screen is built from the Application and UserInteractor alone.
	 */
	@Provides
	AccountFragmentContract.Actions provideAccountFragmentActions(Application application, UserInteractor userInteractor) {
		return new AccountFragmentPresenter(application, userInteractor);
	}

	/**
	 * Takes the same two arguments as the account screen but builds a different presenter type, so
	 * the two screens never share an object.
	 */
	@Provides
	ProfileFragmentContract.Actions provideProfileFragmentActions(Application application, UserInteractor userInteractor) {
		return new ProfileFragmentPresenter(application, userInteractor);
	}

	/**
	 * The garage screen relies on AppDataInteractor alone, with no UserInteractor.
	 */
	@Provides
	MyGarageFragmentContract.Actions provideMyGarageFragmentActions(Application application, AppDataInteractor appDataInteractor) {
		return new MyGarageFragmentPresenter(application, appDataInteractor);
	}

	/**
	 * The locations screen uses UserInteractor only.
	 */
	@Provides
	MyLocationsFragmentContract.Actions provideMyLocationsFragmentActions(Application application, UserInteractor userInteractor) {
		return new MyLocationsFragmentPresenter(application, userInteractor);
	}

	/**
	 * Here AppDataInteractor comes before UserInteractor, the reverse of the purposes settings
	 * method; the constructor call follows this method's own order.
	 */
	@Provides
	CustomReportFragmentContract.Actions provideCustomReportFragmentActions(Application application, AppDataInteractor appDataInteractor, UserInteractor userInteractor) {
		return new CustomReportFragmentPresenter(application, appDataInteractor, userInteractor);
	}

	/**
	 * The rules screen gets RulesProvider in addition to both interactors. RulesProvider has to be
	 * bound somewhere else in the graph, because this module does not provide it.
	 */
	@Provides
	RulesFragmentContract.Actions provideRulesFragmentActions(Application application,
	                                                          AppDataInteractor appDataInteractor,
	                                                          UserInteractor userInteractor,
	                                                          RulesProvider rulesProvider) {
		return new RulesFragmentPresenter(application, appDataInteractor, userInteractor, rulesProvider);
	}

	@Provides
	WorkHoursFragmentContract.Actions provideWorkHoursFragmentActions(Application application,
	                                                                  JobManagerWrap jobManagerWrap,
	                                                                  AppDataInteractor appDataInteractor,
	                                                                  UserInteractor userInteractor) {
		return new WorkHoursFragmentPresenter(application, jobManagerWrap, appDataInteractor, userInteractor);
	}

	/**
	 * The trip detection screen depends on UserInteractor alone.
	 */
	@Provides
	TripDetectionFragmentContract.Actions provideTripDetectionFragmenActions(Application application, UserInteractor userInteractor) {
		return new TripDetectionFragmentPresenter(application, userInteractor);
	}

	/**
	 * The navigation presenter receives UserProvider directly as well as UserInteractor, so it
	 * reaches that provider without going through the interactor.
	 */
	@Provides
	NavigationFragmentContract.Actions provideNavigationFragmentActions(Application application,
	                                                                    UserInteractor userInteractor,
	                                                                    UserProvider userProvider) {
		return new NavigationFragmentPresenter(application, userInteractor, userProvider);
	}

	/**
	 * The settings root takes only the Application and has no interactor dependency at all.
	 */
	@Provides
	SettingsFragmentContract.Actions provideSettingsFragmentActions(Application application) {
		return new SettingsFragmentPresenter(application);
	}

	/**
	 * General settings take the Application and UserInteractor.
	 */
	@Provides
	GeneralSettingsFragmentContract.Actions provideGeneralSettingsFragmentActions(Application application, UserInteractor userInteractor) {
		return new GeneralSettingsFragmentPresenter(application, userInteractor);
	}

	/**
	 * Purposes settings combine UserInteractor and AppDataInteractor, in that order.
	 */
	@Provides
	PurposesSettingsFragmentContract.Actions providePurposesSettingsFragmentActions(Application application,
	                                                                                UserInteractor userInteractor,
	                                                                                AppDataInteractor appDataInteractor) {
		return new PurposesSettingsFragmentPresenter(application, userInteractor, appDataInteractor);
	}

	/**
	 * Rates settings use UserInteractor only.
	 */
	@Provides
	RatesSettingsFragmentContract.Actions provideRatesSettingsFragmentActions(Application application, UserInteractor userInteractor) {
		return new RatesSettingsFragmentPresenter(application, userInteractor);
	}

	/**
	 * Admin access uses UserInteractor only; like every method here it is unscoped, so each new
	 * injection yields a fresh presenter.
	 */
	@Provides
	AdminAccessFragmentContract.Actions provideAdminAccessFragmentActions(Application application, UserInteractor userInteractor) {
		return new AdminAccessFragmentPresenter(application, userInteractor);
	}
}

/*
 * Dagger subcomponent for the main activity and the nineteen fragments listed below, covering
 * garage, locations, navigation, menu, profile, rules, settings and trip lists. Every inject call
 * resolves presenters from the MainActivityModule passed to AppComponent and all other
 * dependencies from the root graph.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.di.modules.MainActivityModule;
import com.fennera.presentation.fragments.garage.MyGarageFragment;
import com.fennera.presentation.fragments.locations.MyLocationsFragment;
import com.fennera.presentation.fragments.main.NavigationFragment;
import com.fennera.presentation.fragments.menu.CustomReportFragment;
import com.fennera.presentation.fragments.menu.TripDetectionFragment;
import com.fennera.presentation.fragments.menu.WorkHoursFragment;
import com.fennera.presentation.fragments.profile.AccountFragment;
import com.fennera.presentation.fragments.profile.ProfileFragment;
import com.fennera.presentation.fragments.rules.RulesFragment;
import com.fennera.presentation.fragments.settings.AdminAccessFragment;
import com.fennera.presentation.fragments.settings.GeneralSettingsFragment;
import com.fennera.presentation.fragments.settings.PurposesSettingsFragment;
import com.fennera.presentation.fragments.settings.RatesSettingsFragment;
import com.fennera.presentation.fragments.settings.SettingsFragment;
import com.fennera.presentation.fragments.trips.AutoClassifyTripsFragment;
import com.fennera.presentation.fragments.trips.BusinessTripsFragment;
import com.fennera.presentation.fragments.trips.PersonalTripsFragment;
import com.fennera.presentation.fragments.trips.TripsFragment;
import com.fennera.presentation.fragments.trips.UnclassifiedTripsFragment;

import dagger.Subcomponent;

@Subcomponent (modules = MainActivityModule.class)
public interface MainActivityComponent {
	// Dagger picks the inject overload by the argument's static type, so a subclass passed as one
	// of these types gets only the fields that type declares.
	void inject (MainActivity activity);
	
	void inject (MyGarageFragment fragment);
	
	void inject (MyLocationsFragment fragment);
	
	void inject (NavigationFragment fragment);
	
	void inject (CustomReportFragment fragment);
	
	void inject (TripDetectionFragment fragment);
	
	void inject (WorkHoursFragment fragment);
	
	void inject (AccountFragment fragment);
	
	// ProfileFragment also has an inject method on ProfileActivityComponent; whichever component
	// the caller uses decides which module's presenter bindings fill its fields.
	void inject (ProfileFragment fragment);
	
	void inject (RulesFragment fragment);
	
	// Settings screens: each of the fragments below must have every injected field satisfiable
	// from this component or the root graph, or the graph fails to compile.
	void inject (AdminAccessFragment fragment);
	
	void inject (GeneralSettingsFragment fragment);
	
	void inject (PurposesSettingsFragment fragment);
	
	void inject (RatesSettingsFragment fragment);
	
	void inject (SettingsFragment fragment);
	
	void inject (AutoClassifyTripsFragment fragment);
	
	void inject (BusinessTripsFragment fragment);
	
	void inject (PersonalTripsFragment fragment);
	
	void inject (TripsFragment fragment);
	
	void inject (UnclassifiedTripsFragment fragment);
	
	
}

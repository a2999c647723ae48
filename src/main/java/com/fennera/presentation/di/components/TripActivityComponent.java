/*
 * Dagger subcomponent for the trip activity and its three fragments for adding a trip, extra
 * options and trip details; all share the one TripActivityModule instance handed to AppComponent
 * when the child is built.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.TripActivity;
import com.fennera.presentation.di.modules.TripActivityModule;
import com.fennera.presentation.fragments.trips.AddTripFragment;
import com.fennera.presentation.fragments.trips.MoreOptionsFragment;
import com.fennera.presentation.fragments.trips.TripDetailsFragment;

import dagger.Subcomponent;

@Subcomponent (modules = TripActivityModule.class)
public interface TripActivityComponent {
	void inject (TripActivity activity);
	
	void inject (AddTripFragment fragment);
	
	void inject (MoreOptionsFragment fragment);
	
	void inject (TripDetailsFragment fragment);
}

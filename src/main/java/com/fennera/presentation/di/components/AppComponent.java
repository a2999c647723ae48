/*
 * Root Dagger graph: it merges seven modules into one singleton-scoped component, exposes shared
 * objects such as the Realm configuration and the interactors through provision methods, and
 * builds each of nine per-activity subcomponents. A caller obtains a child by passing a module
 * instance to the matching add method and then calls inject on it; the child resolves its own
 * @Provides methods from that module and every other dependency from this graph.
 */
package com.fennera.presentation.di.components;

import android.content.Context;

import com.fennera.data.usecaces.realm.AppDBUC;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.AppInteractor;
import com.fennera.domain.interactors.interfaces.TrackerInteractor;
import com.fennera.domain.interactors.interfaces.TripsInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.di.modules.AddMyLocationActivityModule;
import com.fennera.presentation.di.modules.AddRuleActivityModule;
import com.fennera.presentation.di.modules.AddVehicleActivityModule;
import com.fennera.presentation.di.modules.AppModule;
import com.fennera.presentation.di.modules.AuthActivityModule;
import com.fennera.presentation.di.modules.ChangeRuleActivityModule;
import com.fennera.presentation.di.modules.InteractorModule;
import com.fennera.presentation.di.modules.JobModule;
import com.fennera.presentation.di.modules.MainActivityModule;
import com.fennera.presentation.di.modules.NetworkModule;
import com.fennera.presentation.di.modules.ProfileActivityModule;
import com.fennera.presentation.di.modules.ProviderModule;
import com.fennera.presentation.di.modules.RealmModule;
import com.fennera.presentation.di.modules.SplashActivityModule;
import com.fennera.presentation.di.modules.TripActivityModule;
import com.fennera.presentation.di.modules.UseCaseModule;

import dagger.Component;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@Singleton
@Component (
		modules = {
				AppModule.class,
				NetworkModule.class,
				RealmModule.class,
				InteractorModule.class,
				UseCaseModule.class,
				JobModule.class,
				ProviderModule.class
		}
)
public interface AppComponent {
	
	Context context ();
	RealmConfiguration realmConfiguration ();
	AppDBUC appDBUC ();
	
	// These are the same interactor bindings the child modules receive, e.g. UserInteractor in the
	// add-location fragment presenter and AppDataInteractor in the add-rule and add-vehicle ones.
	AppInteractor appInteractor ();
	AppDataInteractor appDataInteractor ();
	UserInteractor userInteractor ();
	TripsInteractor tripsInteractor ();
	TrackerInteractor trackerInteractor ();
	
	AddMyLocationActivityComponent addAddMyLocationActivityComponent (AddMyLocationActivityModule module);
	AddRuleActivityComponent addAddRuleActivityComponent (AddRuleActivityModule module);
	AddVehicleActivityComponent addAddVehicleActivityComponent (AddVehicleActivityModule module);
	AuthActivityComponent addAuthActivityComponent (AuthActivityModule module);
	ChangeRuleActivityComponent addChangeRuleActivityComponent (ChangeRuleActivityModule module);
	MainActivityComponent addMainActivityComponent (MainActivityModule module);
	ProfileActivityComponent addProfileActivityComponent (ProfileActivityModule module);
	SplashActivityComponent addSplashActivityComponent (SplashActivityModule module);
	TripActivityComponent addTripActivityComponent (TripActivityModule module);
}

/*
 * Supplies the add-vehicle activity and fragment presenters behind their contract Actions
 * interfaces, with Application and AppDataInteractor coming from AppComponent.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.activity.AddVehicleActivityContract;
import com.fennera.presentation.contracts.fragment.AddVehicleFragmentContract;
import com.fennera.presentation.presenters.activity.AddVehicleActivityPresenter;
import com.fennera.presentation.presenters.fragment.AddVehicleFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddVehicleActivityModule {
	
	/**
	 * Unscoped provider, so every request builds a separate presenter.
	 */
	@Provides
	AddVehicleActivityContract.Actions provideAddVehicleActivityActions (Application application) {
		return new AddVehicleActivityPresenter (application);
	}
	
	/**
	 * Same shape as the activity provider, plus AppDataInteractor, which only the fragment
	 * presenter receives.
	 */
	@Provides
	AddVehicleFragmentContract.Actions provideAddVehicleFragmentActions (Application application,
	                                                                     AppDataInteractor appDataInteractor) {
		return new AddVehicleFragmentPresenter (application, appDataInteractor);
	}
}

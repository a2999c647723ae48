/*
 * Dagger subcomponent for the add-vehicle activity and fragment, built through AppComponent so
 * that its module's presenter providers can reach Application and AppDataInteractor.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.AddVehicleActivity;
import com.fennera.presentation.di.modules.AddVehicleActivityModule;
import com.fennera.presentation.fragments.garage.AddVehicleFragment;

import dagger.Subcomponent;

@Subcomponent (modules = AddVehicleActivityModule.class)
public interface AddVehicleActivityComponent {
	void inject (AddVehicleActivity activity);
	
	void inject (AddVehicleFragment fragment);
}

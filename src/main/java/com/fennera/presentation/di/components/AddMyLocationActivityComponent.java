/*
 * Dagger subcomponent that performs member injection on the add-location activity and its
 * fragment, drawing presenters from its module and everything else from AppComponent.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.AddMyLocationActivity;
import com.fennera.presentation.di.modules.AddMyLocationActivityModule;
import com.fennera.presentation.fragments.locations.AddMyLocationFragment;

import dagger.Subcomponent;

@Subcomponent (modules = AddMyLocationActivityModule.class)
public interface AddMyLocationActivityComponent {
	void inject (AddMyLocationActivity activity);
	
	void inject (AddMyLocationFragment fragment);
}

/*
 * Dagger subcomponent injecting the profile activity and ProfileFragment with presenters from
 * ProfileActivityModule; the same fragment type can also be injected through
 * MainActivityComponent.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.ProfileActivity;
import com.fennera.presentation.di.modules.ProfileActivityModule;
import com.fennera.presentation.fragments.profile.ProfileFragment;

import dagger.Subcomponent;

@Subcomponent (modules = ProfileActivityModule.class)
public interface ProfileActivityComponent {
	void inject (ProfileActivity activity);
	
	void inject (ProfileFragment fragment);
}

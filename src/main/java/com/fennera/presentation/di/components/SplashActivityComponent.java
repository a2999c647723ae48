/*
 * Dagger subcomponent with a single inject method, filling the splash activity's fields from
 * SplashActivityModule and the root graph.
 */
package com.fennera.presentation.di.components;

import com.fennera.presentation.activities.SplashActivity;
import com.fennera.presentation.di.modules.SplashActivityModule;

import dagger.Subcomponent;

@Subcomponent (modules = SplashActivityModule.class)
public interface SplashActivityComponent {
	void inject (SplashActivity activity);
}

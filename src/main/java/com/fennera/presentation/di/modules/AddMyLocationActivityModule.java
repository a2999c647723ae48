/*
 * Supplies the presenters for the add-location activity and fragment, which reach them only
 * through their contract Actions interfaces.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.contracts.activity.AddMyLocationActivityContract;
import com.fennera.presentation.contracts.fragment.AddMyLocationFragmentContract;
import com.fennera.presentation.presenters.activity.AddMyLocationActivityPresenter;
import com.fennera.presentation.presenters.fragment.AddMyLocationFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddMyLocationActivityModule {
	
	/**
	 * Unscoped, so every request builds a new presenter; Application is resolved from the parent
	 * graph, as this module does not provide it.
	 */
	@Provides
	AddMyLocationActivityContract.Actions provideAddMyLocationActivityActions (Application application) {
		return new AddMyLocationActivityPresenter (application);
	}
	
	/**
	 * UserInteractor also comes from AppComponent; the fragment presenter gets it, the activity
	 * presenter does not.
	 */
	@Provides
	AddMyLocationFragmentContract.Actions provideAddMyLocationFragmentActions (Application application,
	                                                                           UserInteractor userInteractor) {
		return new AddMyLocationFragmentPresenter (application, userInteractor);
	}
}

/*
 * Supplies the add-rule screen's two presenters behind their contract Actions interfaces, taking
 * Application and AppDataInteractor from the parent graph.
 */
package com.fennera.presentation.di.modules;

import android.app.Application;

import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.presentation.contracts.activity.AddRuleActivityContract;
import com.fennera.presentation.contracts.fragment.AddRuleFragmentContract;
import com.fennera.presentation.presenters.activity.AddRuleActivityPresenter;
import com.fennera.presentation.presenters.fragment.AddRuleFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddRuleActivityModule {
	
	/**
	 * No scope annotation, so each injection target gets its own presenter instance.
	 */
	@Provides
	AddRuleActivityContract.Actions provideAddRuleActivityActions (Application application) {
		return new AddRuleActivityPresenter (application);
	}
	
	/**
	 * Only the fragment presenter needs AppDataInteractor; both receive the same Application
	 * binding.
	 */
	@Provides
	AddRuleFragmentContract.Actions provideAddRuleFragmentActions (Application application,
	                                                               AppDataInteractor appDataInteractor) {
		return new AddRuleFragmentPresenter (application, appDataInteractor);
	}
}

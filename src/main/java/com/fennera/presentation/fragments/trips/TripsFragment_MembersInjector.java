/*
 * Fills TripsFragment's injected presenter. On each call, injectMembers asks the stored provider
 * for a TripsFragmentContract.Actions and passes it to
 * BaseFragment_MembersInjector.injectMActions, which sets the field on the base fragment. create
 * is a static factory for this injector.
 */
package com.fennera.presentation.fragments.trips;

import com.fennera.presentation.contracts.fragment.TripsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripsFragment_MembersInjector implements MembersInjector<TripsFragment> {
	private final Provider<TripsFragmentContract.Actions> mActionsProvider;

	public TripsFragment_MembersInjector(Provider<TripsFragmentContract.Actions> mActionsProvider) {
		this.mActionsProvider = mActionsProvider;
	}

	public static MembersInjector<TripsFragment> create(Provider<TripsFragmentContract.Actions> mActionsProvider) {
		return new TripsFragment_MembersInjector(mActionsProvider);
	}

	@Override
	public void injectMembers(TripsFragment instance) {
		BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
	}
}

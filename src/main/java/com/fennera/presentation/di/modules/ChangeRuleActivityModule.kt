/*
 * Binds ChangeRuleActivityContract.Actions to ChangeRuleActivityPresenter for the rule-editing
 * screen. Application and AppDataInteractor come from the enclosing graph.
 */
package com.fennera.presentation.di.modules

import android.app.Application

import com.fennera.domain.interactors.interfaces.AppDataInteractor
import com.fennera.presentation.contracts.fragment.ChangeRuleActivityContract
import com.fennera.presentation.di.scopes.ChangeRuleActivityScope
import com.fennera.presentation.presenters.activity.ChangeRuleActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class ChangeRuleActivityModule {

    @Provides
    @ChangeRuleActivityScope
    fun provideChangeRuleActivityActions(
            application: Application,
            appDataInteractor: AppDataInteractor
    ): ChangeRuleActivityContract.Actions {
        return ChangeRuleActivityPresenter(application, appDataInteractor)
    }
}

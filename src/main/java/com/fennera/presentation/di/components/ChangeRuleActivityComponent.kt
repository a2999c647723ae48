/*
 * Dagger subcomponent that injects ChangeRuleActivity using ChangeRuleActivityModule, with
 * bindings scoped per component instance.
 */
package com.fennera.presentation.di.components

import com.fennera.presentation.activities.ChangeRuleActivity
import com.fennera.presentation.di.modules.ChangeRuleActivityModule
import com.fennera.presentation.di.scopes.ChangeRuleActivityScope

import dagger.Subcomponent

@ChangeRuleActivityScope
@Subcomponent(modules = [
    ChangeRuleActivityModule::class])
interface ChangeRuleActivityComponent {
    fun inject(activity: ChangeRuleActivity)
}
